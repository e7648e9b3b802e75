// Stand-in for the game SDK host's login manager: the login data the host fills after its own login check.
package com.jiuwan.sdk.login;

import java.util.HashMap;
import java.util.Map;

public class LoginManager {
    private static final LoginManager instance = new LoginManager();
    private final Map<String, Object> loginData = new HashMap<>();

    public static LoginManager getInstance() {
        return instance;
    }

    public Map<String, Object> getLoginData() {
        return loginData;
    }
}

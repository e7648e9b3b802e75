// Stand-in for the game SDK host's plug-in interface: the calls the host makes on a channel plug-in.
package com.jiuwan.sdk.plugin;

import android.content.Context;

import com.jiuwan.sdk.callback.ExitListener;
import com.jiuwan.sdk.callback.RealNameCallBack;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public interface PluginProtocol {
    void initApplication(Context context);

    void initActivity(Context context);

    void onDestory(Context context);

    boolean isLogined();

    void login(Context context);

    void login(Context context, int loginType);

    void accountSwitch(Context context);

    void logout();

    void startCustomService();

    void pay(JSONObject data) throws JSONException;

    void verifyRealName(RealNameCallBack callBack);

    void passPayInfo(Map datas);

    void uploadRole(Map param);

    void splashAction(Context context);

    void onExit(ExitListener exitListener);

    HashMap<String, Object> getLoginExt();

    HashMap<String, Object> getLoginResult();

    HashMap<String, Object> getPayExt();

    HashMap<String, Object> geyPayResult();

    JSONObject getLoginData();

    JSONObject getPayData();

    void ownLogined(JSONObject data);

    void loginDataCallback(JSONObject loginInfo);
}

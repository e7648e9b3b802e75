// Stand-in for the game SDK host's channel manager: hands a channel's login and pay status on to the game.
package com.jiuwan.sdk.manager;

import com.jiuwan.sdk.wrapper.ChannelListenerContainer;

import org.json.JSONObject;

public class ChannelSdkManager {
    private static final ChannelSdkManager instance = new ChannelSdkManager();

    public static ChannelSdkManager getInstance() {
        return instance;
    }

    /** Status 1 success, 2 failure, 3 cancel reach the game as codes 1, 2, 3. */
    public void onChannelLogined(int status, String msg, JSONObject data) {
        ChannelListenerContainer.getInstance().onResult(status, msg, data);
    }

    /** Status 1 success, 2 failure, 3 cancel reach the game as codes 4, 5, 6. */
    public void onChannelPay(int status, String msg, JSONObject data) {
        ChannelListenerContainer.getInstance().onResult(status + 3, msg, data);
    }
}

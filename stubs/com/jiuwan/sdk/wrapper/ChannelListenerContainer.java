// Stand-in for the game SDK host's holder of the game's listener.
package com.jiuwan.sdk.wrapper;

import org.json.JSONObject;

public class ChannelListenerContainer {
    private static final ChannelListenerContainer instance = new ChannelListenerContainer();
    private Listener listener;

    public interface Listener {
        void onResult(int code, String msg, JSONObject data);
    }

    public static ChannelListenerContainer getInstance() {
        return instance;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void onResult(int code, String msg, JSONObject data) {
        if (listener != null)
            listener.onResult(code, msg, data);
    }
}

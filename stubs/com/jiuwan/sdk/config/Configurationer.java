// Stand-in for the game SDK host's settings: all read from the one JSON config the host hands to init at start.
package com.jiuwan.sdk.config;

import org.json.JSONException;
import org.json.JSONObject;

public class Configurationer {
    private static final Configurationer instance = new Configurationer();
    private static final ChannelConf channelConf = new ChannelConf();
    private static JSONObject config = new JSONObject();

    public static void init(JSONObject hostConfig) {
        config = hostConfig;
    }

    public static Configurationer getInstance() {
        return instance;
    }

    public static ChannelConf getChannelConf() {
        return channelConf;
    }

    public String getGame_appid() {
        return config.optString("game_appid");
    }

    public String getChannel_id() {
        return config.optString("channel_id");
    }

    /** The channel's own settings, the "channel_conf" object of the config. */
    public static class ChannelConf {
        public Object getValue(String key) throws JSONException {
            return config.getJSONObject("channel_conf").get(key);
        }
    }
}

// Stand-in for the channel SDK's logger.
package com.xiaomi.gamecenter.sdk.log;

import android.util.Log;

public class Logger {
    public static final String a = "GameCenterSDK";

    public static void c(String tag, String msg) {
        Log.i(tag, msg);
    }
}

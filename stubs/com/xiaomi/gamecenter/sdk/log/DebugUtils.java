// Stand-in for the channel SDK's debug switch: on when the SDK's log tag is loggable at DEBUG.
package com.xiaomi.gamecenter.sdk.log;

import android.util.Log;

public class DebugUtils {
    public static boolean a() {
        return Log.isLoggable(Logger.a, Log.DEBUG);
    }
}

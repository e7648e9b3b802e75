package com.xiaomi.gamecenter.sdk.utils;

import android.os.SystemProperties;
import android.text.TextUtils;

/**
 * Tells the device's ROM from the system properties.
 */
public class OSUtils {
    public enum ROM {
        MIUI, Other;

        private int a = -1;
        private String b;

        /** -1 when unknown. */
        public int getBaseVersion() {
            return a;
        }

        /** null when unknown. */
        public String getVersion() {
            return b;
        }
    }

    public static ROM a() {
        String code = SystemProperties.get("ro.miui.ui.version.code");
        String name = SystemProperties.get("ro.miui.ui.version.name");
        if (TextUtils.isEmpty(code) && TextUtils.isEmpty(name))
            return ROM.Other;
        ROM rom = ROM.MIUI;
        try {
            rom.a = Integer.parseInt(code);
        } catch (NumberFormatException e) {
            rom.a = -1;
        }
        rom.b = TextUtils.isEmpty(name) ? null : name;
        return rom;
    }
}

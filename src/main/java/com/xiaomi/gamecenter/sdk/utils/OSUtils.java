/*
 * Reads two MIUI version system properties and returns ROM.MIUI with the parsed code and name, or
 * ROM.Other when both are empty. Enum constants are single instances, so each call to a()
 * overwrites the version fields of the one MIUI constant.
 */
package com.xiaomi.gamecenter.sdk.utils;

import android.os.SystemProperties;
import android.text.TextUtils;

/**
 * Tells the device's ROM from the system properties.
 */
public class OSUtils {
    public enum ROM {
        MIUI, Other;

        private int baseVersion = -1;
        private String version;

        /** -1 when unknown. */
        public int getBaseVersion() {
            return baseVersion;
        }

        /** null when unknown. */
        public String getVersion() {
            return version;
        }
    }

    public static ROM a() {
        String code = SystemProperties.get("ro.miui.ui.version.code");
        String name = SystemProperties.get("ro.miui.ui.version.name");
        if (TextUtils.isEmpty(code) && TextUtils.isEmpty(name))
            return ROM.Other;
        ROM rom = ROM.MIUI;
        try {
            // A code of "12" gives 12; an empty or non-numeric code, as when only the name is set,
            // gives -1.
            rom.baseVersion = Integer.parseInt(code);
        } catch (NumberFormatException e) {
            rom.baseVersion = -1;
        }
        rom.version = TextUtils.isEmpty(name) ? null : name;
        return rom;
    }
}

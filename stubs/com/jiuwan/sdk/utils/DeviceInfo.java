// Replacement for the game SDK host's device info: the IMEI as the phone service gives it.
package com.jiuwan.sdk.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class DeviceInfo {
    private final Context context;

    private DeviceInfo(Context context) {
        this.context = context;
    }

    public static DeviceInfo instance(Context context) {
        return new DeviceInfo(context);
    }

    /** "" when the device has no IMEI or refuses to give it. */
    public String getMImei() {
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = telephony == null ? null : telephony.getImei();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }
}

// Stand-in for the game SDK host's device-id service: no such service here, so the OAID is "" unless set.
package com.jiuwan.sdk.mdidbridge;

public class MdidHandler {
    private static String oaid = "";

    public static String getOaid() {
        return oaid;
    }

    public static void setOaid(String value) {
        oaid = value;
    }
}

// Stand-in for the game SDK host's device-id service: no such service here, so there is no OAID.
package com.jiuwan.sdk.mdidbridge;

public class MdidHandler {
    public static String getOaid() {
        return "";
    }
}

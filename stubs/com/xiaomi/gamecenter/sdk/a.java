// Stand-in for the channel SDK's device fields, plain holders: no device-id service fills them here.
package com.xiaomi.gamecenter.sdk;

public class a {
    public static String d;
    public static String f;
    public static String g;
    public static String i;
    public static String j;
    public static String m;
}

package com.xiaomi.gamecenter.sdk.utils;

import java.util.Arrays;

/**
 * Posted by a(String, String, long): one event of kind "value" on the current page, carrying the value.
 */
class ValueEventTask extends EventTask {
    ValueEventTask(long value, String s1, String s2) {
        super("value", value, Arrays.asList(s1, s2), null);
    }
}

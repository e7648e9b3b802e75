// Replacement for the game SDK host's parameter formatting.
package com.jiuwan.sdk.utils;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

public class CharUtils {
    /** Keys in ascending order, key=value joined by &, values URL-encoded; a null value is left out. */
    public static String getSortString(Map map) {
        StringBuilder sorted = new StringBuilder();
        for (Map.Entry<?, ?> entry : new TreeMap<Object, Object>(map).entrySet()) {
            if (entry.getValue() == null)
                continue;
            if (sorted.length() > 0)
                sorted.append('&');
            sorted.append(entry.getKey()).append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), StandardCharsets.UTF_8));
        }
        return sorted.toString();
    }
}

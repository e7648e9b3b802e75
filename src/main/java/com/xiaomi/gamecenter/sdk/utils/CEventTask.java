package com.xiaomi.gamecenter.sdk.utils;

import com.xiaomi.gamecenter.gamesdk.datasdk.bean.ItemBean;

import java.util.Arrays;
import java.util.List;

/**
 * Posted by the c family: one event of kind "c" on the current page.
 */
class CEventTask extends EventTask {
    CEventTask(String s1, String s2, String s3, String s4, String s5, String s6, String s7, List<ItemBean> list) {
        super("c", null, Arrays.asList(s1, s2, s3, s4, s5, s6, s7), list);
    }
}

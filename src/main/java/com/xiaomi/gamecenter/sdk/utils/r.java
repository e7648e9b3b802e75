package com.xiaomi.gamecenter.sdk.utils;

import com.xiaomi.gamecenter.gamesdk.datasdk.bean.EventBean;
import com.xiaomi.gamecenter.gamesdk.datasdk.bean.ItemBean;
import com.xiaomi.gamecenter.gamesdk.datasdk.datasdk.DataSDK;

import java.util.Arrays;
import java.util.List;

/**
 * Posted by the b family: one event of kind "b" on the current page, kept in lastEvent. s and t post their own kinds
 * through it.
 */
class r implements Runnable {
    private final String a;
    private final Long b;
    private final List<String> c;
    private final List<ItemBean> d;

    r(String s1, String s2, String s3, String s4, String s5, String s6, String s7, List<ItemBean> list) {
        this("b", null, Arrays.asList(s1, s2, s3, s4, s5, s6, s7), list);
    }

    r(String kind, Long value, List<String> values, List<ItemBean> list) {
        a = kind;
        b = value;
        c = values;
        d = list;
    }

    @Override
    public void run() {
        ReportData.lastEvent = new EventBean(a, ReportData.currentPage, c, d, b);
        DataSDK.send(ReportData.lastEvent);
    }
}

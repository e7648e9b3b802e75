package com.xiaomi.gamecenter.sdk.utils;

import com.xiaomi.gamecenter.gamesdk.datasdk.bean.EventBean;
import com.xiaomi.gamecenter.gamesdk.datasdk.bean.ItemBean;
import com.xiaomi.gamecenter.gamesdk.datasdk.datasdk.DataSDK;

import java.util.Arrays;
import java.util.List;

/**
 * Posted by the b family: one event of kind "b" on the current page, kept in lastEvent.
 * CEventTask and ValueEventTask post their own kinds through it.
 */
class EventTask implements Runnable {
    private final String kind;
    private final Long value;
    private final List<String> values;
    private final List<ItemBean> items;

    EventTask(String s1, String s2, String s3, String s4, String s5, String s6, String s7, List<ItemBean> list) {
        this("b", null, Arrays.asList(s1, s2, s3, s4, s5, s6, s7), list);
    }

    EventTask(String kind, Long value, List<String> values, List<ItemBean> items) {
        this.kind = kind;
        this.value = value;
        this.values = values;
        this.items = items;
    }

    @Override
    public void run() {
        ReportData.lastEvent = new EventBean(kind, ReportData.currentPage, values, items, value);
        DataSDK.send(ReportData.lastEvent);
    }
}

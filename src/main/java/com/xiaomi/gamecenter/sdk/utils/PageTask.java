package com.xiaomi.gamecenter.sdk.utils;

import com.xiaomi.gamecenter.gamesdk.datasdk.bean.ItemBean;
import com.xiaomi.gamecenter.gamesdk.datasdk.bean.PageBean;
import com.xiaomi.gamecenter.gamesdk.datasdk.datasdk.DataSDK;

import java.util.Arrays;
import java.util.List;

/**
 * Posted by the a family: one page. The page before it moves to previousPage, this one becomes currentPage and
 * joins the queue pages.
 */
class PageTask implements Runnable {
    private final List<String> values;
    private final List<ItemBean> items;

    PageTask(String s1, String s2, String s3, String s4, String s5, String s6, String s7, List<ItemBean> list) {
        values = Arrays.asList(s1, s2, s3, s4, s5, s6, s7);
        items = list;
    }

    @Override
    public void run() {
        PageBean page = new PageBean(values, items);
        ReportData.previousPage = ReportData.currentPage;
        ReportData.currentPage = page;
        ReportData.pages.add(page);
        DataSDK.send(page);
    }
}

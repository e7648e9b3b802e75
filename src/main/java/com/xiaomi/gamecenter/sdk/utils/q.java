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
class q implements Runnable {
    private final List<String> a;
    private final List<ItemBean> b;

    q(String s1, String s2, String s3, String s4, String s5, String s6, String s7, List<ItemBean> list) {
        a = Arrays.asList(s1, s2, s3, s4, s5, s6, s7);
        b = list;
    }

    @Override
    public void run() {
        PageBean page = new PageBean(a, b);
        ReportData.previousPage = ReportData.currentPage;
        ReportData.currentPage = page;
        ReportData.pages.add(page);
        DataSDK.send(page);
    }
}

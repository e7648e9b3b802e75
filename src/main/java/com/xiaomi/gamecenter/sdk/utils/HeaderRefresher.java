package com.xiaomi.gamecenter.sdk.utils;

import com.xiaomi.gamecenter.gamesdk.datasdk.datasdk.DataSDK;

/**
 * Handed to DataSDK.initHeader, which calls it before each event to refresh ReportData's shared header.
 */
class HeaderRefresher implements DataSDK.HeaderUpdater {
    @Override
    public void update() {
        ReportData.refreshHeader();
    }
}

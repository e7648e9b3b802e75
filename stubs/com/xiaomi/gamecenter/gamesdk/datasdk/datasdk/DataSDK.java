// Replacement for the channel SDK's data SDK. There is no data server here: each event is written to the log,
// under the tag DataSDK, as one JSON line with the trace id, the header and the event, in place of the upload.
package com.xiaomi.gamecenter.gamesdk.datasdk.datasdk;

import android.content.Context;
import android.util.Log;

import com.xiaomi.gamecenter.gamesdk.datasdk.bean.EventBean;
import com.xiaomi.gamecenter.gamesdk.datasdk.bean.HBean;
import com.xiaomi.gamecenter.gamesdk.datasdk.bean.PageBean;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class DataSDK {
    private static final String TAG = "DataSDK";
    private static boolean logEnabled;
    private static HeaderUpdater headerUpdater;
    private static HBean header = new HBean();
    private static String traceId = UUID.randomUUID().toString();

    /** Refreshes the shared header; called before each event is sent. */
    public interface HeaderUpdater {
        void update();
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void initHeader(HeaderUpdater updater) {
        headerUpdater = updater;
    }

    public static void initDataSDK(Context context, HBean bean) {
        header = bean;
        if (logEnabled)
            Log.d(TAG, "initDataSDK " + context + " " + bean.toJson());
    }

    public static HBean getHeader() {
        return header;
    }

    public static void updataTraceId() {
        traceId = UUID.randomUUID().toString();
    }

    public static void send(PageBean page) {
        send(page.toJson());
    }

    public static void send(EventBean event) {
        send(event.toJson());
    }

    private static void send(JSONObject event) {
        if (headerUpdater != null)
            headerUpdater.update();
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("traceId", traceId);
        line.put("header", header.toJson());
        line.put("event", event);
        Log.i(TAG, new JSONObject(line).toString());
    }
}

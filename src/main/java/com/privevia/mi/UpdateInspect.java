/*
 * Sends one tracking request per reported event to a logging endpoint over HTTP GET. report is the
 * only public entry point: it gets a lazily created singleton and delegates to doReport. doReport
 * picks a path and fields by event type, adds device and game identifiers, and fires the request
 * without acting on the response. Types 0 to 3 are activation, login, pay and role; any other
 * value sends nothing.
 */
package com.privevia.mi;

import android.content.Context;
import android.text.TextUtils;

import com.jiuwan.sdk.config.Configurationer;
import com.jiuwan.sdk.login.LoginManager;
import com.jiuwan.sdk.mdidbridge.MdidHandler;
import com.jiuwan.sdk.net.HttpClient;
import com.jiuwan.sdk.net.RequestBase;
import com.jiuwan.sdk.net.RequestManager;
import com.jiuwan.sdk.net.Response;
import com.jiuwan.sdk.utils.CharUtils;
import com.jiuwan.sdk.utils.DeviceInfo;

import java.util.HashMap;
import java.util.Map;

public class UpdateInspect {
    /**
     * Cached device id, filled on first use by getImei.
     */
    private String imei;

    private static UpdateInspect reporter;

    private static final String REPORT_URL =
            "https://reporting.example/logstores/";


    /**
     * Lazily created. Because report is static synchronized, creation happens under the class
     * lock.
     */
    private static UpdateInspect getInstance() {
        if (reporter == null)
            reporter = new UpdateInspect();
        return reporter;
    }

    private synchronized void doReport(Context context, int type, String amount, String order, String role_id) {
        Map map = new HashMap();

        map.put("APIVersion", "0.6.0");

        // Example: type 2 gives REPORT_URL + "xiaomi-pay/track", with sendType "pay" plus the uid,
        // amount and order.
        StringBuilder url = new StringBuilder(REPORT_URL);
        //激活
        if (type == 0) {
            url.append("xiaomi-activation/track");
            map.put("sendType", "activation");
        } else if (type == 1) { //登录
            url.append("xiaomi-login/track");
            map.put("sendType", "login");
            // Login, pay and role events read the uid from LoginManager's current login data, so
            // they carry whatever login that manager holds.
            map.put("uid", LoginManager.getInstance().getLoginData().get("uid"));
        } else if (type == 2) { //充值
            url.append("xiaomi-pay/track");
            map.put("sendType", "pay");
            map.put("uid", LoginManager.getInstance().getLoginData().get("uid"));
            map.put("amount", amount);
            map.put("order", order);
        } else if (type == 3) { //角色
            url.append("xiaomi-role/track");
            map.put("sendType", "role");
            map.put("uid", LoginManager.getInstance().getLoginData().get("uid"));
            map.put("role_id", role_id);
        } else
            return;

        // These fields are added to every event that passed the type check above.
        map.put("oaid", MdidHandler.getOaid());
        map.put("time", System.currentTimeMillis());
        map.put("imei", getImei(context));
        map.put("game_appid", Configurationer.getInstance().getGame_appid());
        map.put("channel_id", Configurationer.getInstance().getChannel_id());

        RequestBase requestBody = new RequestBase();
        // The request uses GET with a 5000 ms timeout. Both callbacks are empty, so the outcome of
        // a send is not acted on.
        requestBody.setReportFailed(false);
        requestBody.setUrlString(url.toString());
        requestBody.setTimeOut(5000);
        requestBody.setMethod("GET");
        requestBody.setParams(CharUtils.getSortString(map));

        RequestManager.getInstance().excute(new HttpClient(), requestBody, new Response<String>() {
            @Override
            public void onSuccess(int requestId, String message, String data) {

            }

            @Override
            public void onFailure(int errorNo, String errorMessage) {

            }
        });
    }

    public synchronized static void report(Context context, int type, String amount, String order, String role_id) {
        getInstance().doReport(context, type, amount, order, role_id);
    }

    private String getImei(Context context) {
        // An empty result is not cached, so the next call asks DeviceInfo again.
        if (TextUtils.isEmpty(imei))
            imei = DeviceInfo.instance(context).getMImei();
        return imei;
    }
}

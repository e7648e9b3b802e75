/*
 * Adapts the host SDK's plugin interface to the Xiaomi game-center SDK and forwards selected
 * events to UpdateInspect. initActivity must run first, because it stores the Activity that login,
 * pay and exit hand to MiCommplatform, and it also sends the activation report. A successful login
 * keeps the Xiaomi uid and session id in fields that getLoginData and getPayData read later. Login
 * and payment results come back on Xiaomi listeners. They are turned into ChannelSdkManager
 * callbacks with status 1 for success, 2 for failure and 3 for cancel.
 */
package com.jw.sdk.mi;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.privevia.mi.UpdateInspect;
import com.jiuwan.sdk.callback.ExitListener;
import com.jiuwan.sdk.callback.RealNameCallBack;
import com.jiuwan.sdk.config.Configurationer;
import com.jiuwan.sdk.manager.ChannelSdkManager;
import com.jiuwan.sdk.plugin.PluginProtocol;
import com.jiuwan.sdk.wrapper.ChannelListenerContainer;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.xiaomi.gamecenter.sdk.entry.MiReportOrder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MiPlugin implements PluginProtocol {

    /**
     * Set only by initActivity. login(Context), pay and onExit all pass it to MiCommplatform, so
     * they depend on initActivity having run.
     */
    private Activity activity;

    /**
     * Holds the session id of the last successful login, next to uid below. Both stay null until a
     * login succeeds.
     */
    private String token;
    private String uid;

    private String balance = "0";
    private String vip = "0";
    private String role_name = "无";
    private String role_level = "0";
    private String party_name = "无";

    @Override
    public void initApplication(Context context) {
    }

    /**
     * Casts the context to Activity, so a non-Activity context throws ClassCastException. It then
     * sends the type 0 activation report with empty amount, order and role id.
     */
    @Override
    public void initActivity(Context context) {
        this.activity = (Activity) context;
        UpdateInspect.report(context, 0, "", "", "");

    }

    @Override
    public void onDestory(Context context) {

    }

    @Override
    public boolean isLogined() {
        return false;
    }

    @Override
    public void login(Context context) {
        // Records the user's agreement before logging in, using the stored Activity rather than
        // the passed context.
        MiCommplatform.getInstance().onUserAgreed(activity);
        login(context, 0);
    }

    @Override
    public void login(Context context, int loginType) {

        // The result arrives asynchronously through finishLoginProcess, and nothing is reported to
        // the host before that.
        MiCommplatform.getInstance().miLogin((Activity) context, new OnLoginProcessListener() {

            /**
             * 登录成功登录时返回登录信息MiAccountInfo
             */
            @Override
            public void finishLoginProcess(int code, MiAccountInfo userAccountInfo) {
                Log.e("sdkiiii", "login:" + code);
                switch (code) {
                    /**
                     * 0	成功
                     * -12	取消
                     * -18006	正在登录
                     */
                    case 0:
                        uid = userAccountInfo.getUid();
                        token = userAccountInfo.getSessionId();
                        // Status 1 signals success. The uid and session stored just above are what
                        // getLoginData returns from then on.
                        ChannelSdkManager.getInstance().onChannelLogined(1, "login success", null);
                        Log.e("sdkiiii", "login success:" + code);
                        break;
                    case -12:
                        ChannelSdkManager.getInstance().onChannelLogined(3, "login canel", null);
                        break;
                    // A login already in progress is ignored, so this attempt produces no host
                    // callback and the host relies on the running attempt.
                    case -18006:
                        break;
                    // Any other code is reported as status 2. For example, -1 gives the message
                    // "login fail:-1".
                    default:
                        ChannelSdkManager.getInstance().onChannelLogined(2, "login fail:" + code, null);
                }
            }
        });
    }

    @Override
    public void accountSwitch(Context context) {

    }

    @Override
    public void logout() {
        // Logout is not sent to Xiaomi. The host listener is told directly, with result code 7.
        ChannelListenerContainer.getInstance().onResult(7, null, null);
    }

    @Override
    public void startCustomService() {

    }

    @Override
    public void pay(JSONObject data) throws JSONException {
        // This channel config flag chooses the purchase mode, and only the exact text "true"
        // selects product mode.
        String isPoint = Configurationer.getChannelConf().getValue("is_point").toString();
        MiBuyInfo miBuyInfo = new MiBuyInfo();
        // getString throws JSONException if amount is missing, so such a request fails before
        // reaching Xiaomi. order and ext fall back to "" through optString.
        String amount = data.getString("amount");
        String order = data.optString("order");
        miBuyInfo.setCpOrderId(order);
        miBuyInfo.setCpUserInfo(data.optString("ext"));
        // Product mode sends product_id with a count of 1. Otherwise the amount text is sent as a
        // whole number: "600" becomes 600, while text such as "6.00" makes parseInt throw
        // NumberFormatException.
        if (isPoint.equals("true")) {
            miBuyInfo.setProductCode(data.getString("product_id"));
            miBuyInfo.setCount(1);
        } else {
            miBuyInfo.setAmount(Integer.parseInt(amount));
        }

        // 在此处调用sdk的统一支付接口
        MiCommplatform.getInstance().miUniPay(activity, miBuyInfo, new OnPayProcessListener() {

            @Override
            public void finishPayProcess(int code) {
                // 根据返回状态码来进行相关动作
                switch (code) {
                    case 0:
                        ChannelSdkManager.getInstance().onChannelPay(1, "pay success", null);
                        // After success, the order is reported back to Xiaomi as delivered. The
                        // pay event then goes to UpdateInspect with the original amount text and
                        // order id.
                        MiReportOrder miReportOrder = new MiReportOrder();
                        miReportOrder.setCpOrderId(order);
                        // 订单的发货情况
                        miReportOrder.setDelivery(true);
                        miReportOrder.setErrMsg("发货成功");
                        // 上报订单发货情况
                        MiCommplatform.getInstance().miReportOrder(miReportOrder);
                        UpdateInspect.report(activity, 2, amount, order, "");
                        break;
                    // -18004 counts as a user cancel (status 3), -18006 produces no callback, and
                    // any other code is status 2.
                    case -18004:
                        ChannelSdkManager.getInstance().onChannelPay(3, "pay cancel", null);
                        break;
                    case -18006:
                        break;
                    default:
                        ChannelSdkManager.getInstance().onChannelPay(2, "pay fail:" + code, null);
                        break;
                }
            }

        });
    }

    @Override
    public void verifyRealName(RealNameCallBack callBack) {

    }

    @Override
    public void passPayInfo(Map datas) {

    }

    @Override
    public void uploadRole(Map param) {
        // Only role creation is reported. A missing or empty role_id is sent as "0".
        String type = safelyGet(param, "type", "unknown");
        String role_id = safelyGet(param, "role_id", "0");
        if (type.equals("create")) {
            UpdateInspect.report(activity, 3, "", "", role_id);
        }
    }

    @Override
    public void splashAction(Context context) {
    }

    @Override
    public void onExit(final ExitListener exitListener) {
        // Xiaomi decides whether the game exits. Only code 10001 confirms; every other code
        // cancels.
        MiCommplatform.getInstance().miAppExit(activity, new OnExitListner() {

            @Override
            public void onExit(int code) {
                // code==10001 游戏退出
                if (code == 10001) {
                    exitListener.onConfirm();
                } else {
                    exitListener.onCancel();
                }
            }
        });
    }

    @Override
    public HashMap<String, Object> getLoginExt() {
        // Carries the channel SDK version read from config. If reading it throws JSONException,
        // the map comes back empty.
        HashMap<String, Object> loginExt = new HashMap();
        try {
            loginExt.put("channel_sdk_version", Configurationer.getChannelConf().getValue("channel_sdk_version").toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return loginExt;
    }

    @Override
    public HashMap<String, Object> getLoginResult() {
        return null;
    }

    @Override
    public HashMap<String, Object> getPayExt() {
        HashMap<String, Object> payExt = new HashMap();
        try {
            payExt.put("channel_sdk_version", Configurationer.getChannelConf().getValue("channel_sdk_version").toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return payExt;
    }

    @Override
    public HashMap<String, Object> geyPayResult() {
        return null;
    }


    @Override
    public JSONObject getLoginData() {
        // org.json removes a key whose value is null, so before a successful login this returns an
        // empty object.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", uid);
            jsonObject.put("session", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public JSONObject getPayData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public void ownLogined(JSONObject data) {
        try {
            // The params object must exist, or getJSONObject throws JSONException, which is caught
            // and only printed.
            JSONObject jsonObject = data.getJSONObject("params");
            int code = jsonObject.optInt("errcode");
            if (code == 200) {
                int adult = jsonObject.optInt("adult");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loginDataCallback(JSONObject loginInfo) {
        // Sends the login report. UpdateInspect takes the uid from LoginManager, not from this
        // class.
        UpdateInspect.report(activity, 1, "", "", "");
    }

    /**
     * Returns defaultValue when the key is missing or maps to null (String.valueOf then gives
     * "null"), when the value is "", or when the lookup throws, as with a null map. Example:
     * {"type": null} yields "unknown" for type.
     */
    private String safelyGet(Map map, String key, String defaultValue) {
        String s = defaultValue;
        try {
            s = String.valueOf(map.get(key));
            if (s.equals("") || s.equals("null"))
                s = defaultValue;
        } catch (Exception e) {

        }
        return s;
    }
}

/*
 * Checks MiPlugin against the host and Mi platform imitations by reading two things: the codes
 * that reach the game listener and the log lines under the tags "RequestManager" and
 * "MiCommplatform". Each logged request is the method, the URL and the sorted query. This lets the
 * tests match a report without any network. setUp runs initActivity, which logs one activation
 * request. The count tests therefore treat a single RequestManager line as "nothing reported
 * since".
 */
package com.jw.sdk.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jiuwan.sdk.callback.ExitListener;
import com.jiuwan.sdk.config.Configurationer;
import com.jiuwan.sdk.login.LoginManager;
import com.jiuwan.sdk.wrapper.ChannelListenerContainer;
import com.privevia.mi.UpdateInspect;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MiPluginTest {
    /**
     * Prefix of every logged report line; the logstore name and "/track" follow it.
     */
    private static final String URL = "GET https://reporting.example/logstores/";
    /**
     * Game listener codes in arrival order: 1 to 3 come from login, 4 to 6 from pay, and 7 from
     * logout.
     */
    private final List<Integer> codes = new ArrayList<>();
    private final MiPlugin plugin = new MiPlugin();
    private Activity activity;

    @Before
    public void setUp() throws JSONException {
        configure("{\"is_point\": \"false\", \"channel_sdk_version\": \"3.5.2\"}");
        ChannelListenerContainer.getInstance().setListener((code, msg, data) -> codes.add(code));
        // LoginManager is a single shared instance, so uids put there by earlier tests are
        // cleared.
        LoginManager.getInstance().getLoginData().clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        plugin.initActivity(activity);
    }

    /**
     * Replaces the whole host config. Only channel_conf varies; the app id stays 1001 and the
     * channel id 42.
     */
    private static void configure(String channelConf) throws JSONException {
        Configurationer.init(new JSONObject("{\"game_appid\": \"1001\", \"channel_id\": \"42\", \"channel_conf\": "
                + channelConf + "}"));
    }

    private static List<String> logs(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
            lines.add(item.msg);
        return lines;
    }

    /**
     * Never empty after setUp, since the activation request is always logged there.
     */
    private static String lastRequest() {
        List<String> requests = logs("RequestManager");
        return requests.get(requests.size() - 1);
    }

    @Test
    public void initActivitySendsTheActivationReportWithSortedParameters() {
        assertEquals(1, logs("RequestManager").size());
        // The parameters come out in key order with imei and oaid empty, and the time is any run
        // of digits.
        assertTrue(lastRequest(), lastRequest().matches(URL + "xiaomi-activation/track\\?APIVersion=0\\.6\\.0"
                + "&channel_id=42&game_appid=1001&imei=&oaid=&sendType=activation&time=\\d+"));
    }

    @Test
    public void reportOfAnUnknownTypeSendsNothing() {
        // Report type 4 is not one the plug-in sends, so only the activation line stays logged.
        UpdateInspect.report(activity, 4, "6", "order", "role");
        assertEquals(1, logs("RequestManager").size());
    }

    @Test
    public void loginTellsTheHostByCodeAndKeepsTheAccount() throws JSONException {
        assertFalse(plugin.getLoginData().has("uid"));
        MiCommplatform.getInstance().setLoginResult(0, new MiAccountInfo("u-1", "s-1"));
        plugin.login(activity);
        // Logged once on this first login; the three further logins leave it at one line.
        assertEquals(Collections.singletonList("onUserAgreed " + activity), logs("MiCommplatform"));
        assertEquals("u-1", plugin.getLoginData().getString("uid"));
        assertEquals("s-1", plugin.getLoginData().getString("session"));
        assertEquals("u-1", plugin.getPayData().getString("uid"));

        for (int code : new int[]{-12, -18006, -5}) {
            MiCommplatform.getInstance().setLoginResult(code, null);
            plugin.login(activity, 0);
        }
        // Four logins give three codes in the order success, cancel, failure, so one of them tells
        // the game nothing.
        assertEquals(Arrays.asList(1, 3, 2), codes);
        assertEquals(1, logs("MiCommplatform").size());
    }

    @Test
    public void loginDataCallbackReportsTheUidOfTheHostsLoginData() {
        LoginManager.getInstance().getLoginData().put("uid", "host-uid");
        // The argument is empty, yet uid=host-uid is reported, so the uid comes from the host's
        // login data.
        plugin.loginDataCallback(new JSONObject());
        assertTrue(lastRequest(), lastRequest().startsWith(URL + "xiaomi-login/track?"));
        assertTrue(lastRequest(), lastRequest().matches(".*&sendType=login&time=\\d+&uid=host-uid"));
    }

    @Test
    public void paidOrderByAmountIsDeliveredAndReported() throws JSONException {
        LoginManager.getInstance().getLoginData().put("uid", "host-uid");
        // Pay code 0 leads to delivery: the order is reported to Mi as delivered, code 4 reaches
        // the game, and a pay report follows.
        MiCommplatform.getInstance().setPayCode(0);
        plugin.pay(new JSONObject("{\"amount\": \"6\", \"order\": \"o-1\", \"ext\": \"x\"}"));
        assertEquals(Arrays.asList("miUniPay cpOrderId=o-1, cpUserInfo=x, productCode=null, count=0, amount=6",
                "miReportOrder cpOrderId=o-1, delivery=true, errMsg=发货成功"), logs("MiCommplatform"));
        assertEquals(Collections.singletonList(4), codes);
        assertTrue(lastRequest(), lastRequest().matches(URL + "xiaomi-pay/track\\?APIVersion=0\\.6\\.0&amount=6"
                + "&channel_id=42&game_appid=1001&imei=&oaid=&order=o-1&sendType=pay&time=\\d+&uid=host-uid"));
    }

    @Test
    public void pointModeBuysTheProductOnce() throws JSONException {
        // In point mode, the plug-in buys product_id with count 1 and amount 0 and leaves the
        // order and user info empty. An amount of "6.00" is accepted here, although it is rejected
        // in amount mode.
        configure("{\"is_point\": \"true\"}");
        MiCommplatform.getInstance().setPayCode(-18004);
        plugin.pay(new JSONObject("{\"amount\": \"6.00\", \"product_id\": \"gem\"}"));
        assertEquals(Collections.singletonList("miUniPay cpOrderId=, cpUserInfo=, productCode=gem, count=1, amount=0"),
                logs("MiCommplatform"));
    }

    @Test
    public void unpaidCodesTellTheHostWithoutReporting() throws JSONException {
        // Three failed pays give only cancel (6) and then failure (5), and no pay report joins the
        // activation line.
        for (int code : new int[]{-18004, -18006, -7}) {
            MiCommplatform.getInstance().setPayCode(code);
            plugin.pay(new JSONObject("{\"amount\": \"6\"}"));
        }
        assertEquals(Arrays.asList(6, 5), codes);
        assertEquals(1, logs("RequestManager").size());
    }

    @Test
    public void payRejectsAMissingOrFractionalAmount() {
        // A missing amount throws JSONException; "6.00" throws NumberFormatException, so the
        // amount must be a whole number.
        assertThrows(JSONException.class, () -> plugin.pay(new JSONObject()));
        assertThrows(NumberFormatException.class, () -> plugin.pay(new JSONObject("{\"amount\": \"6.00\"}")));
    }

    @Test
    public void onlyRoleCreationIsReportedWithRoleIdFallingBackToZero() {
        Map<String, Object> role = new HashMap<>();
        role.put("type", "levelup");
        // A "levelup" role logs no request.
        plugin.uploadRole(role);
        assertEquals(1, logs("RequestManager").size());
        role.put("type", "create");
        // The string "null" as role_id is reported as 0.
        role.put("role_id", "null");
        plugin.uploadRole(role);
        assertTrue(lastRequest(), lastRequest().startsWith(URL + "xiaomi-role/track?"));
        assertTrue(lastRequest(), lastRequest().contains("&role_id=0&sendType=role&"));
    }

    @Test
    public void exitConfirmsOnlyOnCode10001() {
        List<String> answers = new ArrayList<>();
        ExitListener listener = new ExitListener() {
            @Override
            public void onConfirm() {
                answers.add("confirm");
            }

            @Override
            public void onCancel() {
                answers.add("cancel");
            }
        };
        // Exit code 10001 confirms, and 0 cancels.
        MiCommplatform.getInstance().setExitCode(10001);
        plugin.onExit(listener);
        MiCommplatform.getInstance().setExitCode(0);
        plugin.onExit(listener);
        assertEquals(Arrays.asList("confirm", "cancel"), answers);
    }

    @Test
    public void logoutHandsCode7ToTheGame() {
        plugin.logout();
        assertEquals(Collections.singletonList(7), codes);
    }

    @Test
    public void extrasCarryTheChannelSdkVersionOrStayEmpty() throws JSONException {
        assertEquals("3.5.2", plugin.getLoginExt().get("channel_sdk_version"));
        assertEquals("3.5.2", plugin.getPayExt().get("channel_sdk_version"));
        // With no channel_sdk_version in channel_conf, both extras come back empty rather than
        // failing.
        configure("{}");
        assertTrue(plugin.getLoginExt().isEmpty());
        assertTrue(plugin.getPayExt().isEmpty());
    }
}

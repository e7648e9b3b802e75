/*
 * Drives MiPlugin through the host's calls in order: init, login, login data, pay, role upload,
 * exit and logout. It prints what reaches the game listener, then starts ReportData and makes one
 * call of each family. Nothing is asserted, and the output goes to standard out. ReportData's
 * calls only post tasks, so its pages and events are sent only when the loopers are idled at the
 * end.
 */
package com.jw.sdk.mi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.jiuwan.sdk.callback.ExitListener;
import com.jiuwan.sdk.config.Configurationer;
import com.jiuwan.sdk.login.LoginManager;
import com.jiuwan.sdk.wrapper.ChannelListenerContainer;
import com.xiaomi.gamecenter.gamesdk.datasdk.bean.ItemBean;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.utils.ReportData;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: does the game SDK host's part and no more, then calls ReportData as the channel SDK would.
 * Run it with mvn -q test -Dtest=HostExample.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    @Test
    public void run() throws Exception {
        // Android log lines, such as each logged report request, also print to the console.
        ShadowLog.stream = System.out;
        Configurationer.init(new JSONObject("{\"game_appid\": \"1001\", \"channel_id\": \"42\","
                + " \"channel_conf\": {\"is_point\": \"false\", \"channel_sdk_version\": \"3.5.2\"}}"));
        ChannelListenerContainer.getInstance().setListener(
                (code, msg, data) -> System.out.println("game listener: code " + code + ", " + msg));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        MiPlugin plugin = new MiPlugin();
        plugin.initActivity(activity);
        // Queues a success result with this account for the next login call.
        MiCommplatform.getInstance().setLoginResult(0, new MiAccountInfo("example-uid", "example-session"));
        plugin.login(activity);
        JSONObject loginData = plugin.getLoginData();
        // loginDataCallback reports the uid from the host's LoginManager data, not from its
        // argument, so the channel uid is copied there first.
        LoginManager.getInstance().getLoginData().put("uid", loginData.getString("uid"));
        plugin.loginDataCallback(loginData);
        System.out.println("login ext: " + plugin.getLoginExt());
        plugin.pay(new JSONObject("{\"amount\": \"6\", \"order\": \"order-1\", \"ext\": \"example\"}"));
        Map<String, Object> role = new HashMap<>();
        role.put("type", "create");
        role.put("role_id", "role-7");
        plugin.uploadRole(role);
        plugin.onExit(new ExitListener() {
            @Override
            public void onConfirm() {
                System.out.println("exit listener: confirm");
            }

            @Override
            public void onCancel() {
                System.out.println("exit listener: cancel");
            }
        });
        plugin.logout();

        // Sets the app id and the jar, service and client versions into the header that every
        // later event carries.
        ReportData.a(RuntimeEnvironment.getApplication(), "1001", "3.5.2", "1.0", "1.0.0");
        // sdkType 3 and then fuid 12345 go into the header of later events.
        ReportData.a(3);
        ReportData.a(12345L);
        ReportData.a("home", "main", Collections.singletonList(new ItemBean("level", "1")));
        ReportData.b("shop", "open");
        // Sent as a "b" event with the third argument moved to the last of seven values: buy,
        // sword, 50, three nulls, coins.
        ReportData.c("buy", "sword", "coins", "50");
        // Sent as a "c" event whose values keep this order.
        ReportData.d("level", "up", "2");
        // Sent as a "value" event on the current page, with values coins and shop, carrying 50.
        ReportData.a("coins", "shop", 50L);
        // Runs everything ReportData posted, in posting order.
        for (Looper looper : ShadowLooper.getAllLoopers())
            shadowOf(looper).idle();
    }
}

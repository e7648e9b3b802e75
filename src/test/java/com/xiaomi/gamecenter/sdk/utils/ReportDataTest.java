/*
 * Checks ReportData end to end through the data SDK imitation, which logs each sent item as one
 * JSON line under the tag "DataSDK". start() builds the header, and sent() idles the loopers so
 * ReportData's posted tasks run, then reads the lines. The lines build up over a test, so indexes
 * count from the first item sent. Static state such as the header, the page queue and the patch
 * field lives in ReportData, and removePatch clears the patch after each test.
 */
package com.xiaomi.gamecenter.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.xiaomi.gamecenter.gamesdk.datasdk.bean.ItemBean;
import com.xiaomi.gamecenter.gamesdk.datasdk.datasdk.DataSDK;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
public class ReportDataTest {

    /**
     * changeQuickRedirect is static; a patch left in place would take calls away from later tests.
     */
    @After
    public void removePatch() {
        ReportData.changeQuickRedirect = null;
    }

    /**
     * sdkType is set on both sides of init, and the header JSON is read after both.
     */
    private static JSONObject start(int sdkType) throws JSONException {
        ReportData.a(sdkType);
        ReportData.a(RuntimeEnvironment.getApplication(), "app-1", "jar-1", "service-1", "client-1");
        ReportData.a(sdkType);
        return DataSDK.getHeader().toJson();
    }

    /** What the data SDK wrote, once ReportData's thread has run all that was posted to it. */
    private static List<JSONObject> sent() throws JSONException {
        // Tasks posted by ReportData run only when their looper is idled; until then nothing is
        // logged.
        for (Looper looper : ShadowLooper.getAllLoopers())
            shadowOf(looper).idle();
        List<JSONObject> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DataSDK"))
            lines.add(new JSONObject(item.msg));
        return lines;
    }

    private static String event(JSONObject line) throws JSONException {
        JSONObject event = line.getJSONObject("event");
        // Kind, then the values array, then the value. opt gives null when there is no value, so
        // "value[\"g1\",\"g2\"]5" becomes "page[...]null" for a page.
        return event.getString("kind") + event.getJSONArray("values") + event.opt("value");
    }

    @Test
    public void initFillsTheHeader() throws JSONException {
        // Robolectric's defaults apply: SDK 15, no MIUI properties (so "Other"), and an English US
        // locale.
        JSONObject header = start(2);
        assertEquals(2, header.getInt("sdkType"));
        assertEquals("15", header.getString("android"));
        assertEquals("Other", header.getString("os"));
        assertEquals("en", header.getString("lang"));
        assertEquals("US", header.getString("region"));
        assertEquals(TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT), header.getString("timeZone"));
        assertEquals("app-1", header.getString("devAppId"));
        assertEquals("jar-1", header.getString("sdkJarVersion"));
        assertEquals("service-1", header.getString("sdkServiceVersion"));
        assertEquals("client-1", header.getString("clientVersion"));
    }

    @Test
    public void romStringLeavesOutWhatIsUnknown() throws JSONException {
        ShadowSystemProperties.override("ro.miui.ui.version.code", "12");
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V125");
        // The os string is "MIUI", then the code and then the name, joined by "|".
        assertEquals("MIUI|12|V125", start(2).getString("os"));
        ShadowSystemProperties.override("ro.miui.ui.version.code", "");
        // An empty code parses to baseVersion -1 and is left out.
        assertEquals("MIUI|V125", start(2).getString("os"));
        ShadowSystemProperties.override("ro.miui.ui.version.code", "12");
        ShadowSystemProperties.override("ro.miui.ui.version.name", "");
        // An empty name gives a null version and is left out.
        assertEquals("MIUI|12", start(2).getString("os"));
    }

    @Test
    public void dataSdkStartsEvenWhenFillingTheHeaderFails() throws JSONException {
        start(2);
        // A null context makes filling fail. The header still gets android but has no devAppId,
        // not even app-1 from the first start, so init starts from a fresh header.
        ReportData.a(null, "app-2", "jar-2", "service-2", "client-2");
        JSONObject header = DataSDK.getHeader().toJson();
        assertEquals("15", header.getString("android"));
        assertFalse(header.has("devAppId"));
    }

    @Test
    public void traceSdkTypeAndFuidReachEachEvent() throws JSONException {
        start(2);
        // The new sdkType and fuid reach the header of the event sent after a().
        ReportData.a(7);
        ReportData.a(99L);
        ReportData.a("page-1", "x");
        String firstTrace = sent().get(0).getString("traceId");
        // Empties the page queue and starts a new trace; ReportData's header stays the one DataSDK
        // holds.
        ReportData.a();
        assertTrue(ReportData.pages.isEmpty());
        assertSame(DataSDK.getHeader(), ReportData.header);
        ReportData.b("event-1");
        List<JSONObject> lines = sent();
        JSONObject header = lines.get(1).getJSONObject("header");
        assertEquals(7, header.getInt("sdkType"));
        assertEquals("99", header.getString("fuid"));
        // The event sent after a() has a different traceId from the page before it.
        assertNotEquals(firstTrace, lines.get(1).getString("traceId"));
    }

    @Test
    public void familiesPostTheirTasksInOrderWithArgumentsMoved() throws JSONException {
        start(2);
        // The two strings become the first and third of the page's seven values.
        ReportData.a("a1", "a2");
        ReportData.b("b1", "b2", "b3");
        // The third argument is moved to the seventh place.
        ReportData.c("c1", "c2", "c3", "c4");
        ReportData.d("d1", "d2", "d3");
        ReportData.b("e1");
        ReportData.a("f1", Collections.singletonList(new ItemBean("level", "1")));
        ReportData.a("g1", "g2", 5L);
        List<String> events = new ArrayList<>();
        for (JSONObject line : sent())
            events.add(event(line));
        assertEquals(Arrays.asList(
                "page[\"a1\",null,\"a2\",null,null,null,null]null",
                "page[\"b1\",\"b2\",\"b3\",null,null,null,null]null",
                "b[\"c1\",\"c2\",\"c4\",null,null,null,\"c3\"]null",
                "c[\"d1\",\"d2\",\"d3\",null,null,null,null]null",
                "c[\"e1\",null,null,null,null,null,null]null",
                "b[\"f1\",null,null,null,null,null,null]null",
                "value[\"g1\",\"g2\"]5"), events);
        // Only the two page calls joined the queue. The older page is at its head and is also
        // previousPage.
        assertEquals(2, ReportData.pages.size());
        assertSame(ReportData.pages.peek(), ReportData.previousPage);
        // The value event was sent on the latest page, the b1 page.
        assertEquals("[\"b1\",\"b2\",\"b3\",null,null,null,null]",
                sent().get(6).getJSONObject("event").getJSONObject("page").getJSONArray("values").toString());
        // Items go out as name and value pairs on the event.
        assertEquals("{\"name\":\"level\",\"value\":\"1\"}",
                sent().get(5).getJSONObject("event").getJSONArray("items").get(0).toString());
    }

    @Test
    public void anInstalledPatchTakesTheCallsItSupports() throws JSONException {
        start(2);
        List<Integer> taken = new ArrayList<>();
        // A patch takes each call whose number it supports; the call then goes to accessDispatch
        // instead of running.
        ReportData.changeQuickRedirect = new ChangeQuickRedirect() {
            @Override
            public boolean isSupported(int methodNumber, Object[] args) {
                return methodNumber == 1710 || methodNumber == 1727;
            }

            @Override
            public void accessDispatch(int methodNumber, Object[] args) {
                taken.add(methodNumber);
            }
        };
        ReportData.a(9);
        ReportData.a("taken");
        ReportData.a("page-1", "x");
        List<JSONObject> lines = sent();
        // a(9) and a("taken") were taken in call order. So sdkType stays 2 and only the
        // unsupported page call is sent.
        assertEquals(Arrays.asList(1710, 1727), taken);
        assertEquals(1, lines.size());
        assertEquals(2, lines.get(0).getJSONObject("header").getInt("sdkType"));
    }
}

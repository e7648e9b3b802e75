/*
 * Queues analytics page views and events for Xiaomi's DataSDK on one background HandlerThread and
 * keeps the shared report header. a() or a(int) must run before updateHeader, since they create
 * the header and the page queue. a(Application, ...) builds the initial header bean and
 * initialises DataSDK. The many short overloads pad missing arguments with null and funnel into
 * four posting methods, which wrap the arguments in ValueEventTask, PageTask, EventTask or
 * CEventTask. Every method first asks PatchProxy whether a patch took the call, and does its own
 * work only when it did not.
 */
package com.xiaomi.gamecenter.sdk.utils;

import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import com.xiaomi.gamecenter.gamesdk.datasdk.bean.EventBean;
import com.xiaomi.gamecenter.gamesdk.datasdk.bean.HBean;
import com.xiaomi.gamecenter.gamesdk.datasdk.bean.ItemBean;
import com.xiaomi.gamecenter.gamesdk.datasdk.bean.PageBean;
import com.xiaomi.gamecenter.gamesdk.datasdk.datasdk.DataSDK;
import com.xiaomi.gamecenter.sdk.log.DebugUtils;
import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;

import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentLinkedQueue;

public class ReportData {
    /**
     * Shared header. It is replaced by a() and a(int) and stamped by updateHeader.
     */
    static HBean header;
    public static ChangeQuickRedirect changeQuickRedirect;
    static PageBean currentPage;
    static EventBean lastEvent;
    static PageBean previousPage;
    /**
     * Replaced with a fresh empty queue on each a() or a(int), which drops earlier entries.
     */
    static ConcurrentLinkedQueue<PageBean> pages;
    private static String fuid;
    private static String i;
    private static String j;
    private static String k;
    static final String TAG = Logger.a + ".ReportData";
    /**
     * Starts at 2 and changes only through a(int). a(Application, ...) and updateHeader both copy
     * it into a header.
     */
    private static int sdkType = 2;
    private static HandlerThread thread = new HandlerThread(TAG);
    /**
     * Created in the static block from the thread's looper. Every task post goes through it.
     */
    private static Handler handler;

    static {
        // The thread is started before its looper is read, so handler exists before any method posts.
        // Posted tasks run one at a time, in posting order.
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    // Each method first gives an installed hot-fix patch the chance to handle the call
    public static void a() {
        // Resets tracking: DataSDK gets a new trace id, the page queue is emptied, and the header
        // is fetched again from DataSDK. Each method passes its own numeric id to PatchProxy.
        if (!PatchProxy.a(new Object[0], null, changeQuickRedirect, true, 1709, new Class[0], Void.TYPE).a) {
            DataSDK.updataTraceId();
            pages = new ConcurrentLinkedQueue<>();
            header = DataSDK.getHeader();
        }
    }

    /**
     * Same reset as a(), and it also records the SDK type that updateHeader() later writes into the header.
     */
    public static void a(int sdkType) {
        if (!PatchProxy.a(new Object[]{sdkType}, null, changeQuickRedirect, true, 1710, new Class[]{Integer.TYPE}, Void.TYPE).a) {
            DataSDK.updataTraceId();
            pages = new ConcurrentLinkedQueue<>();
            header = DataSDK.getHeader();
            ReportData.sdkType = sdkType;
        }
    }

    public static void a(long fuid) {
        if (!PatchProxy.a(new Object[]{fuid}, null, changeQuickRedirect, true, 1707, new Class[]{Long.TYPE}, Void.TYPE).a) {
            // Stored as text and copied into the header by updateHeader(), so 12345 becomes "12345". It stays
            // null until this is called.
            ReportData.fuid = String.valueOf(fuid);
        }
    }

    /**
     * Builds the base header from the device build, ROM, locale and time zone plus the given app
     * id and versions, then hands it to DataSDK.
     */
    public static void a(Application application, String devAppId, String sdkJarVersion, String sdkServiceVersion, String clientVersion) {
        if (!PatchProxy.a(new Object[]{application, devAppId, sdkJarVersion, sdkServiceVersion, clientVersion}, null, changeQuickRedirect, true, 1708, new Class[]{Application.class, String.class, String.class, String.class, String.class}, Void.TYPE).a) {
            HBean bean = new HBean();
            try {
                DataSDK.setLogEnabled(DebugUtils.a());
                DataSDK.initHeader(new HeaderRefresher());
                // The header gets the SDK type as it is at this moment. A later a(int) reaches the
                // header only through updateHeader().
                bean.setSdkType(sdkType);
                bean.setAndroid(Build.VERSION.RELEASE);
                OSUtils.ROM rom = OSUtils.a();
                // The ROM text adds the base version and version only when present. Base 9 with
                // version null gives "NAME|9", and a negative base version is left out.
                bean.setOs(rom.name() + (rom.getBaseVersion() < 0 ? "" : "|" + rom.getBaseVersion()) + (rom.getVersion() != null ? "|" + rom.getVersion() : ""));
                Locale locale = application.getResources().getConfiguration().locale;
                bean.setLang(locale.getLanguage());
                bean.setRegion(locale.getCountry());
                // Uses the short, standard-time name of the default time zone, ignoring daylight
                // saving.
                bean.setTimeZone(TimeZone.getDefault().getDisplayName(false, 0));
                bean.setImeiMd5(com.xiaomi.gamecenter.sdk.a.f);
                bean.setImeiSha1(com.xiaomi.gamecenter.sdk.a.d);
                bean.setImeiSha2(com.xiaomi.gamecenter.sdk.a.i);
                bean.setUa(com.xiaomi.gamecenter.sdk.a.g);
                bean.setOaid(com.xiaomi.gamecenter.sdk.a.m);
                bean.setDevAppId(devAppId);
                bean.setSdkJarVersion(sdkJarVersion);
                bean.setSdkServiceVersion(sdkServiceVersion);
                bean.setClientVersion(clientVersion);
                Logger.c(TAG, "initDataSDK  " + application);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            } finally {
                // The data SDK is initialised even when filling the header failed
                try {
                    DataSDK.initDataSDK(application, bean);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    public static void a(String s1) {
        if (!PatchProxy.a(new Object[]{s1}, null, changeQuickRedirect, true, 1727, new Class[]{String.class}, Void.TYPE).a) {
            // A one-argument event: the other six slots are filled with null, and the call ends in
            // an EventTask through the b family.
            b(s1, null, null, null, null, null, null);
        }
    }

    public static void a(String s1, String s2) {
        if (!PatchProxy.a(new Object[]{s1, s2}, null, changeQuickRedirect, true, 1719, new Class[]{String.class, String.class}, Void.TYPE).a) {
            // s2 goes into the third slot, so a(x, y) posts a page with x first, y third and every
            // other field null.
            a(s1, null, s2, null, null, null, null);
        }
    }

    public static synchronized void a(String s1, String s2, long value) {
        if (!PatchProxy.a(new Object[]{s1, s2, value}, null, changeQuickRedirect, true, 1732, new Class[]{String.class, String.class, Long.TYPE}, Void.TYPE).a) {
            // Posts a ValueEventTask with the numeric value first, then s1 and s2.
            handler.post(new ValueEventTask(value, s1, s2));
        }
    }

    public static void a(String s1, String s2, String s3) {
        if (!PatchProxy.a(new Object[]{s1, s2, s3}, null, changeQuickRedirect, true, 1720, new Class[]{String.class, String.class, String.class}, Void.TYPE).a) {
            a(s1, s2, s3, null, null, null, null);
        }
    }

    public static void a(String s1, String s2, String s3, String s4) {
        if (!PatchProxy.a(new Object[]{s1, s2, s3, s4}, null, changeQuickRedirect, true, 1721, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).a) {
            // s1 to s4 keep their slots and the last three become null.
            a(s1, s2, s3, s4, null, null, null);
        }
    }

    public static void a(String s1, String s2, String s3, String s4, String s5, String s6, String s7) {
        if (!PatchProxy.a(new Object[]{s1, s2, s3, s4, s5, s6, s7}, null, changeQuickRedirect, true, 1711, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).a) {
            // Adds a null item list; the page itself is built in the eight-argument method.
            a(s1, s2, s3, s4, s5, s6, s7, null);
        }
    }

    public static void a(String s1, String s2, String s3, String s4, String s5, String s6, String s7, List<ItemBean> list) {
        if (!PatchProxy.a(new Object[]{s1, s2, s3, s4, s5, s6, s7, list}, null, changeQuickRedirect, true, 1712, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class, List.class}, Void.TYPE).a) {
            // Every page overload of the a family ends here. The task runs later on the background
            // thread, so callers never wait for it.
            handler.post(new PageTask(s1, s2, s3, s4, s5, s6, s7, list));
        }
    }

    public static void a(String s1, String s2, List<ItemBean> list) {
        if (!PatchProxy.a(new Object[]{s1, s2, list}, null, changeQuickRedirect, true, 1718, new Class[]{String.class, String.class, List.class}, Void.TYPE).a) {
            // The list keeps its place while s2 moves to the third slot, as in a(String, String).
            a(s1, null, s2, null, null, null, null, list);
        }
    }

    public static void a(String s1, List<ItemBean> list) {
        if (!PatchProxy.a(new Object[]{s1, list}, null, changeQuickRedirect, true, 1726, new Class[]{String.class, List.class}, Void.TYPE).a) {
            // Forwards to the eight-argument b, so it becomes an EventTask carrying the list.
            b(s1, null, null, null, null, null, null, list);
        }
    }

    public static void b(String s1) {
        if (!PatchProxy.a(new Object[]{s1}, null, changeQuickRedirect, true, 1731, new Class[]{String.class}, Void.TYPE).a) {
            // Goes to the c family, so it becomes a CEventTask rather than an EventTask.
            c(s1, null, null, null, null, null, null);
        }
    }

    public static void b(String s1, String s2) {
        if (!PatchProxy.a(new Object[]{s1, s2}, null, changeQuickRedirect, true, 1728, new Class[]{String.class, String.class}, Void.TYPE).a) {
            // Same slot layout as a(String, String), but posted as an event rather than a page.
            b(s1, null, s2, null, null, null, null);
        }
    }

    public static void b(String s1, String s2, String s3) {
        if (!PatchProxy.a(new Object[]{s1, s2, s3}, null, changeQuickRedirect, true, 1722, new Class[]{String.class, String.class, String.class}, Void.TYPE).a) {
            // Unlike the other b overloads, this one goes to the a family, which posts a PageTask
            // instead of an EventTask.
            a(s1, s2, s3, null, null, null, null);
        }
    }

    public static void b(String s1, String s2, String s3, String s4) {
        if (!PatchProxy.a(new Object[]{s1, s2, s3, s4}, null, changeQuickRedirect, true, 1724, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).a) {
            // s1 to s4 keep their slots and the last three become null.
            b(s1, s2, s3, s4, null, null, null);
        }
    }

    public static synchronized void b(String s1, String s2, String s3, String s4, String s5, String s6, String s7) {
        if (!PatchProxy.a(new Object[]{s1, s2, s3, s4, s5, s6, s7}, null, changeQuickRedirect, true, 1713, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).a) {
            b(s1, s2, s3, s4, s5, s6, s7, null);
        }
    }

    public static synchronized void b(String s1, String s2, String s3, String s4, String s5, String s6, String s7, List<ItemBean> list) {
        if (!PatchProxy.a(new Object[]{s1, s2, s3, s4, s5, s6, s7, list}, null, changeQuickRedirect, true, 1714, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class, List.class}, Void.TYPE).a) {
            // Every EventTask comes from here. The method is static synchronized, so posts from it
            // hold the class lock.
            handler.post(new EventTask(s1, s2, s3, s4, s5, s6, s7, list));
        }
    }

    /**
     * Forwards to updateHeader(), which passes through the patch check again under its own id.
     */
    static void refreshHeader() {
        if (!PatchProxy.a(new Object[0], null, changeQuickRedirect, true, 1733, new Class[0], Void.TYPE).a) {
            updateHeader();
        }
    }

    /**
     * Refreshes the shared header. It must already have been set by a() or a(int), or the first
     * call throws NullPointerException.
     */
    static void updateHeader() {
        if (!PatchProxy.a(new Object[0], null, changeQuickRedirect, true, 1715, new Class[0], Void.TYPE).a) {
            // Stamps the current time, then copies the stored fuid (null before a(long)) and
            // sdkType. The next report therefore reflects the latest values.
            header.setLocalTime(System.currentTimeMillis());
            header.setNetwork(com.xiaomi.gamecenter.sdk.a.j);
            header.setFuid(fuid);
            header.setSdkType(sdkType);
        }
    }

    public static void c(String s1, String s2) {
        if (!PatchProxy.a(new Object[]{s1, s2}, null, changeQuickRedirect, true, 1729, new Class[]{String.class, String.class}, Void.TYPE).a) {
            // Puts s2 in the third slot, like a(String, String), but stays in the c family and
            // ends in a CEventTask.
            c(s1, null, s2, null, null, null, null);
        }
    }

    public static void c(String s1, String s2, String s3) {
        if (!PatchProxy.a(new Object[]{s1, s2, s3}, null, changeQuickRedirect, true, 1723, new Class[]{String.class, String.class, String.class}, Void.TYPE).a) {
            // Unlike the two-argument c, this forwards to b and so posts an EventTask.
            b(s1, s2, s3, null, null, null, null);
        }
    }

    public static void c(String s1, String s2, String s3, String s4) {
        if (!PatchProxy.a(new Object[]{s1, s2, s3, s4}, null, changeQuickRedirect, true, 1725, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).a) {
            // Reorders its arguments: s4 moves to the third slot and s3 to the seventh. For
            // example, c("p","q","r","s") becomes b("p","q","s",null,null,null,"r").
            b(s1, s2, s4, null, null, null, s3);
        }
    }

    public static void c(String s1, String s2, String s3, String s4, String s5, String s6, String s7) {
        if (!PatchProxy.a(new Object[]{s1, s2, s3, s4, s5, s6, s7}, null, changeQuickRedirect, true, 1716, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).a) {
            c(s1, s2, s3, s4, s5, s6, s7, null);
        }
    }

    public static void c(String s1, String s2, String s3, String s4, String s5, String s6, String s7, List<ItemBean> list) {
        if (!PatchProxy.a(new Object[]{s1, s2, s3, s4, s5, s6, s7, list}, null, changeQuickRedirect, true, 1717, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class, List.class}, Void.TYPE).a) {
            // Every CEventTask is posted here. b(String), c(String, String), the seven-argument c
            // and d all reach it.
            handler.post(new CEventTask(s1, s2, s3, s4, s5, s6, s7, list));
        }
    }

    public static void d(String s1, String s2, String s3) {
        if (!PatchProxy.a(new Object[]{s1, s2, s3}, null, changeQuickRedirect, true, 1730, new Class[]{String.class, String.class, String.class}, Void.TYPE).a) {
            // Unlike c(String, String, String), this three-argument form stays in the c family and
            // posts a CEventTask.
            c(s1, s2, s3, null, null, null, null);
        }
    }
}

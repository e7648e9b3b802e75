// Stand-in for the channel's sign-in and billing SDK: no account or payment service is reached. Each call is
// answered with the code set on it; billing answers unpaid unless a test's own call sets a code.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.xiaomi.gamecenter.sdk.entry.MiReportOrder;

public class MiCommplatform {
    private static final String TAG = "MiCommplatform";
    /** No sign-in, no payment: the answers until something else is set. */
    private static final int NOT_DONE = -1;
    private static final MiCommplatform instance = new MiCommplatform();
    private int loginCode = NOT_DONE;
    private MiAccountInfo account;
    private int payCode = NOT_DONE;
    private int exitCode = 10001;

    public static MiCommplatform getInstance() {
        return instance;
    }

    public void setLoginResult(int code, MiAccountInfo account) {
        this.loginCode = code;
        this.account = account;
    }

    public void setPayCode(int code) {
        this.payCode = code;
    }

    public void setExitCode(int code) {
        this.exitCode = code;
    }

    public void onUserAgreed(Activity activity) {
        Log.i(TAG, "onUserAgreed " + activity);
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        listener.finishLoginProcess(loginCode, loginCode == 0 ? account : null);
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        Log.i(TAG, "miUniPay " + buyInfo);
        listener.finishPayProcess(payCode);
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        listener.onExit(exitCode);
    }

    public void miReportOrder(MiReportOrder order) {
        Log.i(TAG, "miReportOrder " + order);
    }
}

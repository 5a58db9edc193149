package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Stand-in for Xiaomi's game SDK (sign-in and billing services are not rebuilt here). Init
 * finishes at once; a login answers 0 with this device's account and a new session; the
 * real-name dialog answers success. A payment answers UNPAID, a failure, unless a test's own call
 * set the next pay result.
 */
public class MiCommplatform {

    /** Xiaomi's code for a payment that did not go through. */
    public static final int UNPAID = -18003;

    private static final MiCommplatform INSTANCE = new MiCommplatform();
    private static final String UID = "" + Math.abs(UUID.randomUUID().getMostSignificantBits() % 1000000000L);
    private static Integer nextPayResult;
    private static Integer nextLoginResult;

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    public static void setNeedCheckPayment(boolean need) {
    }

    public static void Init(Context context, MiAppInfo info, OnInitProcessListener listener) {
        listener.finishInitProcess(new ArrayList<String>(), 0);
    }

    /** For tests only: the code the next payment answers (0 paid, -18004 cancelled). */
    public static void setNextPayResultForTest(int code) {
        nextPayResult = code;
    }

    /** For tests only: the code the next login answers (-12 cancelled). */
    public static void setNextLoginResultForTest(int code) {
        nextLoginResult = code;
    }

    public void onMainActivityCreate(Activity activity) {
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        int code = nextLoginResult == null ? 0 : nextLoginResult;
        nextLoginResult = null;
        listener.finishLoginProcess(code, code == 0 ? new MiAccountInfo(UID, UUID.randomUUID().toString()) : null);
    }

    public void miUniPay(Activity activity, MiBuyInfo info, OnPayProcessListener listener) {
        int code = nextPayResult == null ? UNPAID : nextPayResult;
        nextPayResult = null;
        System.out.println("[Xiaomi] pay " + info + " -> " + code);
        listener.finishPayProcess(code);
    }

    public void realNameVerify(Activity activity, OnRealNameVerifyProcessListener listener) {
        listener.onSuccess();
    }
}

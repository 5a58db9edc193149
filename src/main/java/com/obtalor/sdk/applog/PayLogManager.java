/*
 * Records one payment session in memory and writes it to SharedPreferences after every change.
 * startSession begins a session. addEvent and addRetStatus extend it. send uploads it on the
 * ThreadPool and ends it. The kept copy is deleted only once the server answers status 1. flush,
 * called when no session is live, re-sends a copy left over from an earlier run. Every method that
 * touches mSession holds the class lock, and upload's cleanup takes the same lock.
 */
package com.obtalor.sdk.applog;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.obtalor.sdk.base.SDKConfig;
import com.obtalor.sdk.base.utils.ThreadPool;
import com.obtalor.sdk.user.UserAPI;
import com.support.utils.Support;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 支付日志: one pay session (charge, its events and result), kept in preferences as it grows so
 * that a session an earlier run could not send is sent by flush().
 */
public class PayLogManager {

    private static final String URL_PAY_LOG = "http://api.sdkhost.example/paylog/upload";
    private static final String SP_FILE = "__pay_log__";
    private static final String KEY_SESSION = "session";

    private static JSONObject mSession;

    /**
     * Any session already in progress is replaced without being sent, and its kept copy is
     * overwritten by the new one. context is not read.
     */
    public static synchronized void startSession(Context context, int chargeIndex, String price, String platform) {
        try {
            mSession = new JSONObject();
            mSession.put("charge_index", chargeIndex);
            mSession.put("price", price);
            mSession.put("platform", platform);
            mSession.put("uid", UserAPI.getUid());
            mSession.put("time", System.currentTimeMillis());
            mSession.put("events", new JSONArray());
            keep();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A later call overwrites the status and msg of an earlier one. Once the session is sent or
     * not yet started, the call does nothing.
     */
    public static synchronized void addRetStatus(int status, String msg) {
        if (mSession == null) {
            return;
        }
        try {
            mSession.put("status", status);
            mSession.put("msg", msg);
            keep();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static synchronized void addEvent(String tag, String value) {
        if (mSession == null) {
            return;
        }
        try {
            // Events are appended in call order under the "events" array that startSession
            // created.
            mSession.getJSONArray("events").put(new JSONObject().put("tag", tag).put("value", value));
            keep();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the session and ends it; unsent, it stays kept for flush().
     */
    public static synchronized void send() {
        if (mSession == null) {
            return;
        }
        // upload gets the JSON text as it is now. Clearing mSession afterwards makes later
        // addEvent and addRetStatus calls no-ops until the next startSession.
        upload(mSession.toString());
        mSession = null;
    }

    /**
     * Sends the session an earlier run left unsent, if any.
     */
    public static synchronized void flush() {
        // Sends nothing while a session is live, so the session in progress is not uploaded twice.
        // The kept copy stays until its upload succeeds.
        String left = sp().getString(KEY_SESSION, "");
        if (mSession == null && !TextUtils.isEmpty(left)) {
            upload(left);
        }
    }

    private static void upload(final String session) {
        ThreadPool.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String ret = Support.post2(URL_PAY_LOG, new JSONObject(session));
                    if (new JSONObject(ret).optInt("status", 0) == 1) {
                        synchronized (PayLogManager.class) {
                            // Deletes the kept copy only if it is still exactly the text that was
                            // sent. If a newer session was kept meanwhile, the strings differ and
                            // the newer one survives.
                            if (session.equals(sp().getString(KEY_SESSION, ""))) {
                                sp().edit().remove(KEY_SESSION).apply();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private static void keep() {
        // Callers must hold the class lock and have a non-null mSession. apply writes
        // asynchronously.
        sp().edit().putString(KEY_SESSION, mSession.toString()).apply();
    }

    private static SharedPreferences sp() {
        // Needs SDKConfig.getApp() to be set, which means SDKConfig.doModuleInit must have run.
        return SDKConfig.getApp().getSharedPreferences(SP_FILE, Context.MODE_PRIVATE);
    }
}

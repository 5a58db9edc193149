/*
 * Logs the device in by its id and keeps the resulting user for the process. waitForLoginResult is
 * the entry point. It answers at once when a user is known; otherwise it queues the callback and
 * starts at most one background login, whose result is stored and handed to every queued callback
 * on the main thread. mUser, mLogging and mWaiters are shared by the caller, the pool thread, the
 * main thread and the timeout timer, and are changed only under the UserAPI class lock.
 */
package com.obtalor.sdk.user;

import android.text.TextUtils;

import com.obtalor.gamecenter.sdk.p307.UserMgr;
import com.obtalor.sdk.base.GHandler;
import com.obtalor.sdk.base.GLog;
import com.obtalor.sdk.base.config.GameBaseConfig;
import com.obtalor.sdk.base.utils.ThreadPool;
import com.obtalor.sdk.inf.GAction;
import com.obtalor.sdk.user.model.UserModel;
import com.support.utils.Support;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * UID登录: the device id is posted to the SDK server, which answers the game's uid for it.
 */
public class UserAPI {

    private static final String URL_UID_LOGIN = "http://api.sdkhost.example/uid/login";

    /**
     * Null until a login succeeds; a failed login writes null here too, so a later autoLogin call
     * tries again.
     */
    private static UserModel mUser;
    /**
     * True from the start of a login until its result is applied on the main thread; later callers
     * join that login.
     */
    private static boolean mLogging = false;
    /**
     * Callbacks waiting for the running login, each answered once, either by the login or by its
     * own timeout.
     */
    private static final ArrayList<GAction<UserModel>> mWaiters = new ArrayList<>();

    public static String getUid() {
        // Gives an empty string while no user is known.
        return mUser == null ? "" : mUser.getUserId();
    }

    /**
     * Answers at once when logged in. Otherwise, with autoLogin, logs in on the pool (one login for
     * all waiters) and answers on the main thread, null on failure; without it answers null. A
     * positive timeout (ms) answers null when the login has not ended by then.
     */
    public static synchronized void waitForLoginResult(boolean autoLogin, int timeout, final GAction<UserModel> callback) {
        // Answers at once in two cases: a user is known, or autoLogin is off and no login runs.
        // With autoLogin off but a login running, the caller still waits for it. The answer runs
        // on the caller's thread while the lock is held.
        if (mUser != null || (!autoLogin && !mLogging)) {
            if (callback != null) {
                callback.onResult(mUser);
            }
            return;
        }
        if (callback != null) {
            mWaiters.add(callback);
            if (timeout > 0) {
                // The timer and the login race to take the callback out of mWaiters under the
                // lock, and whichever removes it answers, so no callback is answered twice.
                // Example: with timeout 3000 and a login taking 5 s, the timer removes the
                // callback and answers null, and the later login no longer finds it.
                GHandler.waitForSecondMillis(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (UserAPI.class) {
                            if (!mWaiters.remove(callback)) {
                                return;
                            }
                        }
                        callback.onResult(null);
                    }
                }, timeout);
            }
        }
        // A login is already running; this caller only waits for it.
        if (mLogging) {
            return;
        }
        mLogging = true;
        ThreadPool.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // The network call runs on the pool, off the main thread.
                final UserModel user = doLogin();
                GHandler.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // State is changed and the waiters are copied under the lock, but they are
                        // called outside it. A callback that calls waitForLoginResult again
                        // therefore sees the new state and doesn't alter the list being walked.
                        ArrayList<GAction<UserModel>> waiters;
                        synchronized (UserAPI.class) {
                            mUser = user;
                            mLogging = false;
                            waiters = new ArrayList<>(mWaiters);
                            mWaiters.clear();
                        }
                        for (GAction<UserModel> waiter : waiters) {
                            waiter.onResult(user);
                        }
                    }
                });
            }
        });
    }

    private static UserModel doLogin() {
        try {
            JSONObject req = new JSONObject();
            req.put("device_id", UserMgr.getUUID());
            req.put("game_id", GameBaseConfig.getInstance().getAppId());
            req.put("channel_id", GameBaseConfig.getInstance().getChannelId());
            JSONObject ret = new JSONObject(Support.post2(URL_UID_LOGIN, req));
            // Only status 1 counts as success: {"status":1,"data":{"uid":"u7"}} gives
            // UserModel("u7"); any other status, or a missing uid, gives null.
            String uid = ret.optInt("status", 0) == 1 ? ret.getJSONObject("data").optString("uid", "") : "";
            GLog.i("UID登录: " + ret);
            return TextUtils.isEmpty(uid) ? null : new UserModel(uid);
        } catch (Exception e) {
            GLog.e("UID登录失败: " + e);
            return null;
        }
    }
}

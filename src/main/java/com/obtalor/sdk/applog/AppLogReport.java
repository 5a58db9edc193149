/*
 * Each log is sent on its own, as a one-element array under "logs".
 */
package com.obtalor.sdk.applog;

import com.obtalor.sdk.base.SDKConfig;
import com.obtalor.sdk.base.utils.ThreadPool;
import com.support.utils.Support;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends logs to the log server on the pool; what can't be sent goes to AppLogCache.
 */
class AppLogReport {

    private static final String URL_LOG = "http://api.sdkhost.example/applog/upload";

    /**
     * Returns at once; the send and any caching happen on a pool thread.
     */
    static void sendLog(final GameLog log) {
        ThreadPool.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                JSONArray logs = new JSONArray().put(log.json);
                if (!upload(logs)) {
                    AppLogCache.save(SDKConfig.getApp(), logs);
                }
            }
        });
    }

    /**
     * True when the server took the logs (status 1).
     */
    static boolean upload(JSONArray logs) {
        try {
            String ret = Support.post2(URL_LOG, new JSONObject().put("logs", logs));
            // A reply that is not JSON, has no status, or has any status other than 1 counts as a
            // failure; for example, {"status":0} leaves the logs in the cache.
            return new JSONObject(ret).optInt("status", 0) == 1;
        } catch (Exception e) {
            return false;
        }
    }
}

/*
 * Keeps unsent logs as one JSON array string in a preferences file of its own. save appends under
 * the class lock, while flushLog takes the whole array out, clears it and tries to upload it,
 * putting the array back if the upload fails. The lock is held only while reading and clearing, so
 * saves from other threads can go on during the upload.
 */
package com.obtalor.sdk.applog;

import android.content.Context;
import android.content.SharedPreferences;

import com.obtalor.sdk.base.utils.ThreadPool;

import org.json.JSONArray;

/**
 * Logs that could not be sent, kept in preferences until flushLog sends them.
 */
class AppLogCache {

    private static final String SP_FILE = "__app_log_cache__";
    private static final String KEY = "logs";

    static synchronized void save(Context context, JSONArray logs) {
        JSONArray all = read(context);
        for (int i = 0; i < logs.length(); i++) {
            // opt keeps each element as it is, so JSON objects are appended as objects, not as
            // their string form.
            all.put(logs.opt(i));
        }
        sp(context).edit().putString(KEY, all.toString()).apply();
    }

    /**
     * Sends the kept logs on the pool; they stay kept when the server can't take them.
     */
    static void flushLog(final Context context) {
        ThreadPool.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                JSONArray logs;
                synchronized (AppLogCache.class) {
                    logs = read(context);
                    // Cleared before the upload so that a save made during it isn't wiped; on
                    // failure the taken logs are appended after any such save.
                    sp(context).edit().remove(KEY).apply();
                }
                if (logs.length() > 0 && !AppLogReport.upload(logs)) {
                    save(context, logs);
                }
            }
        });
    }

    private static JSONArray read(Context context) {
        try {
            return new JSONArray(sp(context).getString(KEY, "[]"));
        } catch (Exception e) {
            // A corrupt stored string is treated as empty, and the next save overwrites it.
            return new JSONArray();
        }
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_FILE, Context.MODE_PRIVATE);
    }
}

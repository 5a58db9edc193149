/*
 * Sends logs through AppLog and PayLogManager and counts them in the bodies the server received at
 * /applog/upload and /paylog/upload. Positive results are polled with TestKit.waitFor. Fixed idles
 * are used only where a test checks that something did not arrive or lets a failed send settle.
 * Two tests point the server address property at a port where nothing listens so that uploads
 * fail, then restore it and flush, which checks that failed logs are kept and resent.
 */
package com.obtalor.sdk.applog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obtalor.sdk.TestKit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Http;
import standin.StandInServer;

/** App logs and pay logs at the log server. */
@RunWith(RobolectricTestRunner.class)
public class AppLogTest {

    private StandInServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = TestKit.server();
        activity = TestKit.startApp();
    }

    /** True once a log with this action has arrived. */
    private boolean arrived(String action) throws Exception {
        // Gives waitFor's result, so false means the action did not show up before the wait ended.
        return TestKit.waitFor(() -> count(action) > 0);
    }

    private int count(String action) throws Exception {
        int n = 0;
        // Counts every matching entry in every logs array received so far, so a log sent twice
        // counts 2 and one never sent counts 0.
        for (JSONObject body : server.received("/applog/upload")) {
            for (int i = 0; i < body.getJSONArray("logs").length(); i++) {
                n += action.equals(body.getJSONArray("logs").getJSONObject(i).optString("action")) ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    public void sdkEventsAndCrashesArrive() throws Exception {
        AppLog.reportSDKEvents("_payFail", "7");
        AppLog.reportCrashLog("crashTitle", "java.lang.ArithmeticException: / by zero");
        assertTrue(arrived("_payFail"));
        assertTrue(arrived("crashTitle"));
    }

    @Test
    public void logsKeptWhileServerIsDownAreSentByFlush() throws Exception {
        System.setProperty(Http.SERVER_PROPERTY, "http://127.0.0.1:1");
        AppLog.reportSDKEvents("_offlineEvent", "1");
        // While uploads fail, the event is kept in the __app_log_cache__ preferences under the key
        // logs.
        TestKit.waitFor(() -> activity.getSharedPreferences("__app_log_cache__", 0).getString("logs", "").contains("_offlineEvent"));
        System.setProperty(Http.SERVER_PROPERTY, server.url());
        AppLogCache.flushLog(activity);
        assertTrue(arrived("_offlineEvent"));
    }

    @Test
    public void gameLogsFollowTheEventSwitch() throws Exception {
        server.switchedOnEvents.add("levelup");
        GameEventsSwitchManager.doInit();
        // The switch list holds "levelup" yet "LevelUp" is allowed, so the names match regardless
        // of case. doInit answers later, hence the wait.
        assertTrue(TestKit.waitFor(() -> GameEventsSwitchManager.checkCanUpload("LevelUp")));
        assertFalse(GameEventsSwitchManager.checkCanUpload("shop"));
        AppLog.reportGameLog("shop", "1");
        AppLog.reportGameLog("LevelUp", "5");
        assertTrue(arrived("LevelUp"));
        // LevelUp has arrived, and the extra 500 ms gives a shop log time to arrive, if one was
        // sent, before its count is checked.
        TestKit.idle(500);
        assertEquals(0, count("shop"));
    }

    @Test
    public void paySessionArrivesWithSend_andAfterAFailureWithFlush() throws Exception {
        PayLogManager.startSession(activity, 3, "6.0", "MI");
        PayLogManager.addEvent("step", "order");
        PayLogManager.addRetStatus(100, "成功");
        PayLogManager.send();
        JSONObject session = session(3);
        assertEquals(100, session.getInt("status"));
        assertEquals("order", session.getJSONArray("events").getJSONObject(0).getString("value"));

        System.setProperty(Http.SERVER_PROPERTY, "http://127.0.0.1:1");
        PayLogManager.startSession(activity, 4, "1.0", "MI");
        PayLogManager.addRetStatus(102, "取消支付");
        PayLogManager.send();
        // The failing send gets time to finish before the address is restored, so flush has to
        // resend the kept session.
        TestKit.idle(1000);
        System.setProperty(Http.SERVER_PROPERTY, server.url());
        PayLogManager.flush();
        assertEquals(102, session(4).getInt("status"));
    }

    /** The pay session of this charge point that arrived at the log server, once it has. */
    private JSONObject session(int chargeIndex) throws Exception {
        final JSONObject[] found = new JSONObject[1];
        TestKit.waitFor(() -> {
            for (JSONObject s : server.received("/paylog/upload")) {
                // Later matches overwrite earlier ones, so the last session with this charge_index
                // is returned, or null if none arrives within the wait.
                found[0] = s.getInt("charge_index") == chargeIndex ? s : found[0];
            }
            return found[0] != null;
        });
        return found[0];
    }
}

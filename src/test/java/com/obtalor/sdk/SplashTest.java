/*
 * Checks the splash against the parameters it fetches from the server. The cases are the normal
 * path into the game, a blacklisted user, an unreachable server with retry, and a forced update.
 * The server is shared across tests, so setUp resets black to 0 and clears versionCheck, and each
 * test then sets only what it needs.
 */
package com.obtalor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.obtalor.sdk.base.ParamManager;
import com.obtalor.sdk.base.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Http;
import standin.StandInServer;

/** The start through the splash, and its stops. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestKit.server();
        server.params.put("black", 0);
        server.versionCheck = null;
    }

    @Test
    public void startShowsLogosThenOpensGameWithServerParams() throws Exception {
        server.params.put("toOperatorName", "MI");
        Activity splash = TestKit.startApp();
        Intent game = TestKit.nextActivity(splash);
        // The game is opened by an action within the app's own package, not by an explicit class.
        assertEquals("joym.intent.action.SPLASH", game.getAction());
        assertEquals(splash.getPackageName(), game.getPackage());
        // The value handed to the server must have reached ParamManager.
        assertEquals("MI", ParamManager.getParamsKey("toOperatorName", ""));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void blackListedUserGetsTipsAndNoGame() throws Exception {
        server.params.put("black", 1);
        Activity splash = TestKit.startApp();
        assertNotNull(TestKit.dialogWith("你的当前账号异常，请联系客服"));
        // A further second of looper time shows that no game starts later either.
        TestKit.idle(1000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void unreachableServerOffersRetryThatGoesOn() throws Exception {
        // Port 1 on localhost makes the requests fail. The property is pointed back at the server
        // before retry so the retry succeeds, and the next setUp resets it through TestKit.server
        // as well.
        System.setProperty(Http.SERVER_PROPERTY, "http://127.0.0.1:1");
        Activity splash = TestKit.startApp();
        Dialog retry = TestKit.dialogWith("网络连接失败，请检查网络后重试");
        assertNotNull(retry);
        System.setProperty(Http.SERVER_PROPERTY, server.url());
        retry.findViewById(R.id.tips_button).performClick();
        assertEquals("joym.intent.action.SPLASH", TestKit.nextActivity(splash).getAction());
    }

    @Test
    public void forcedUpdateStops() throws Exception {
        server.versionCheck = new JSONObject().put("versionCode", 2).put("force", 1).put("msg", "请更新到新版本");
        Activity splash = TestKit.startApp();
        // The dialog is found by the msg text the server was given.
        assertNotNull(TestKit.dialogWith("请更新到新版本"));
        TestKit.idle(1000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}

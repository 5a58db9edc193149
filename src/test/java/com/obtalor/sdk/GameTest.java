/*
 * Starts the game through the splash and checks the button column it shows, the account login on
 * start, the UID login that follows with its retry, and two of the buttons. setUp clears UserAPI's
 * mUser so every test begins with no logged-in user. loginIn creates an account directly in the
 * server's users map and types it into the login dialog. button finds a child of the content's
 * first column by its text.
 */
package com.obtalor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.obtalor.sdk.account.impl.R;
import com.obtalor.sdk.base.config.GameBaseConfig;
import com.obtalor.sdk.user.UserAPI;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The game screen, its auto login and its buttons. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestKit.server();
        TestKit.setStatic(UserAPI.class, "mUser", null);
    }

    private static View button(Activity game, String label) {
        // Assumes the content view's first child is the column of buttons. A child matches only
        // when its whole text equals the label plus the newline texts appends, so a label that is
        // only part of a button's text does not match.
        ViewGroup column = (ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < column.getChildCount(); i++) {
            if (TestKit.texts(column.getChildAt(i)).equals(label + "\n")) {
                return column.getChildAt(i);
            }
        }
        return null;
    }

    private String loginIn(Dialog login) throws Exception {
        // The nanoTime remainder keeps at most 8 digits after the g and makes clashes between
        // tests unlikely. For example, 123456789012 gives g56789012.
        String name = "g" + System.nanoTime() % 100000000L;
        // The account exists only in the server's map, with the same password typed below and a
        // guid derived from the name.
        server.users.put(name, new JSONObject().put("password", "secret1").put("guid", "g-" + name).put("phone", ""));
        ((EditText) login.findViewById(R.id.sdk_login_et_username)).setText(name);
        ((EditText) login.findViewById(R.id.sdk_login_et_pwd)).setText("secret1");
        login.findViewById(R.id.sdk_login_tv_commit).performClick();
        return name;
    }

    @Test
    public void offlineStartShowsButtonsAndAccountLoginThenUidLoginWithRetry() throws Exception {
        // The UID login is down from the start, so the retry dialog must appear after the account
        // login; the path is restored before retry is clicked.
        server.downPaths.add("/uid/login");
        Activity game = TestKit.startGame(true);
        // texts lists the button labels in layout order, one per line.
        assertEquals("登录\n实名\n支付\n退出\n闪退\n", TestKit.texts(game.findViewById(android.R.id.content)));
        Dialog login = TestKit.dialogWith("注册账号");
        assertNotNull(login);
        // There is no UID until the account login has happened.
        assertEquals("", UserAPI.getUid());
        loginIn(login);

        Dialog retry = TestKit.dialogWith("网络连接失败，请检查网络后重试");
        assertNotNull(retry);
        server.downPaths.remove("/uid/login");
        retry.findViewById(com.obtalor.sdk.base.R.id.tips_button).performClick();
        assertTrue(TestKit.waitFor(() -> !UserAPI.getUid().isEmpty()));
    }

    @Test
    public void onlineStartOnlyWaitsForUidLogin() throws Exception {
        TestKit.startApp();
        // Set after startApp and before startGame; the finally puts it back to false so later
        // tests see the offline game again.
        TestKit.setField(GameBaseConfig.getInstance(), "isOnLineGame", true);
        try {
            int before = server.received("/uid/login").size();
            TestKit.startGame(true);
            assertTrue(TestKit.waitFor(() -> !UserAPI.getUid().isEmpty()));
            // Exactly one more /uid/login request: the online start logs in once.
            assertEquals(before + 1, server.received("/uid/login").size());
            // Gives a late account dialog 2.5 s of looper time to appear before the check that
            // none did.
            TestKit.idle(2500);
            // texts(null) returns an empty string, so having no dialog at all also passes.
            assertFalse(TestKit.texts(ShadowDialog.getLatestDialog() == null ? null
                    : ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("注册账号"));
        } finally {
            TestKit.setField(GameBaseConfig.getInstance(), "isOnLineGame", false);
        }
    }

    @Test
    public void loginButtonShowsTheGameUid() throws Exception {
        Activity game = TestKit.startGame(false);
        button(game, "登录").performClick();
        String name = loginIn(TestKit.dialogWith("注册账号"));
        // The toast is expected to end with the login name the test typed, not with the guid
        // stored for it.
        assertTrue(TestKit.waitFor(() -> ("登录的游戏UID=>" + name).equals(ShadowToast.getTextOfLatestToast())));
    }

    /**
     * The crash button's exception has to come straight out of performClick on the test thread for
     * this expectation to hold.
     */
    @Test(expected = ArithmeticException.class)
    public void crashButtonCrashes() throws Exception {
        button(TestKit.startGame(false), "闪退").performClick();
    }
}

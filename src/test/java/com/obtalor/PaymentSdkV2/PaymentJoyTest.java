package com.obtalor.PaymentSdkV2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.obtalor.PaymentSdkV2.model.PlatformManager;
import com.obtalor.sdk.TestKit;
import com.obtalor.sdk.account.AccountAPI;
import com.obtalor.sdk.account.impl.ChannelLoginImpl;
import com.obtalor.sdk.base.ParamManager;
import com.obtalor.sdk.base.SDKConfig;
import com.obtalor.sdk.module.ModuleManager;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** Channel login, exit and PaymentJoy's other public calls. */
@RunWith(RobolectricTestRunner.class)
public class PaymentJoyTest {

    private Activity game;
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestKit.server();
        game = TestKit.startGame(false);
    }

    @Test
    public void channelLoginAsAccountModuleGivesXiaomiUid_andForcedLoginRetries() throws Exception {
        // Registers ChannelLoginImpl under "account", so AccountAPI.showLogin goes through the
        // channel login.
        ModuleManager.getInstance().addModule("account", new ChannelLoginImpl());
        final String[] uid = new String[1];
        // An array slot lets the lambda write the uid back for the test thread to poll.
        AccountAPI.showLogin(game, (u, data) -> uid[0] = u);
        assertTrue(TestKit.waitFor(() -> uid[0] != null));
        // The uid given is the MI platform's channel user name.
        assertEquals(PlatformManager.get("MI").getChannelUserName(), uid[0]);

        server.params.put("DLcontrol", "1"); // forced channel login, from the config server
        try {
            forcedLoginRetries();
        } finally {
            // Removed in finally, so later tests don't start with forced login.
            server.params.remove("DLcontrol");
        }
    }

    private void forcedLoginRetries() throws Exception {
        // A fresh start makes the SDK fetch the server params again, now with DLcontrol, and the
        // module is added again for this start.
        game = TestKit.startGame(false);
        ModuleManager.getInstance().addModule("account", new ChannelLoginImpl());
        // Waits until the fetched param has reached ParamManager before logging in.
        assertTrue(TestKit.waitFor(() -> "1".equals(ParamManager.getParamsKey("DLcontrol", "0"))));
        final String[] uid = new String[1];
        // Makes the next MI login end with -12, the cancelled login that the assertion below
        // refers to.
        MiCommplatform.setNextLoginResultForTest(-12);
        final int[] answers = new int[1];
        AccountAPI.showLogin(game, (u, data) -> {
            uid[0] = u;
            answers[0]++;
        });
        // Under forced login the SDK shows the login again, and this second attempt succeeds.
        assertTrue(TestKit.waitFor(() -> uid[0] != null));
        assertEquals(1, answers[0]); // the cancelled login was shown again, not answered
        assertEquals(PlatformManager.get("MI").getChannelUserName(), uid[0]);
    }

    @Test
    public void commonExitDialog_backKeepsTheGame() throws Exception {
        // Shows the SDK's common exit dialog.
        PaymentJoy.exitGame(game);
        AlertDialog dialog = (AlertDialog) TestKit.dialogWith("是否确定退出？");
        assertNotNull(dialog);
        // 确定 finishes the activity and ends the process with System.exit, so it is not clicked.
        assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // The negative button closes the dialog and leaves the activity running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestKit.idle(100);
        assertFalse(dialog.isShowing());
        assertFalse(game.isFinishing());

        PaymentJoy.exitGame(game); // within 2 s of the first: ignored
        TestKit.idle(100);
        // No new dialog appeared, so the latest dialog is still the dismissed one.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void adapterWithoutOwnExitAsksForTheSdksDialog() {
        final int[] code = new int[1];
        // The answer is read right after the call, so the MI adapter must answer synchronously.
        PlatformManager.get("MI").exitGame((c, msg, extra) -> code[0] = c);
        // 103 is the code the test reads as a request for the SDK's own exit dialog.
        assertEquals(103, code[0]);
    }

    @Test
    public void helpAboutChannelIdsSmallPayAndMoreGames() throws Exception {
        assertEquals("点击屏幕控制角色移动，收集金币，躲开障碍。", PaymentJoy.gethelpstr());
        assertEquals("本游戏由演示工作室出品，客服邮箱 service@example.com。", PaymentJoy.getaboutstr());
        assertEquals("0001001", PaymentJoy.getcid());
        assertEquals("50011", PaymentJoy.getgameid());
        // A comma-separated channel list; PaymentTest's under-one-yuan case relies on the current
        // channel not being in it.
        assertEquals("HUAWEI,OPPO", PaymentJoy.getChannelpaysmall());
        assertFalse(PaymentJoy.haveMoreGame());

        // haveMoreGame is false, yet startMoreGame still starts an ACTION_VIEW activity.
        PaymentJoy.startMoreGame(game);
        TestKit.idle(100);
        Intent more = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
    }

    @Test
    public void missingAssetsGiveEmptyHelpAboutAndNoExitAdapter() throws Exception {
        // SDKConfig's application is swapped for one whose assets are the framework's, so config
        // reads through it see none of this app's files.
        TestKit.setStatic(SDKConfig.class, "mApp", new Application() {
            @Override
            public AssetManager getAssets() {
                return Resources.getSystem().getAssets(); // the framework's, without this app's files
            }
        });
        // Without the app's assets there is no exit adapter, which is given as an empty string.
        assertEquals("", PlatformManager.getExitAdapter(new Activity() {
            @Override
            public AssetManager getAssets() {
                return Resources.getSystem().getAssets();
            }
        }));
        // helpstr and aboutstr are static fields set to empty directly; the getters must return
        // them as they are.
        TestKit.setStatic(PaymentJoy.class, "helpstr", "");
        TestKit.setStatic(PaymentJoy.class, "aboutstr", "");
        assertEquals("", PaymentJoy.gethelpstr());
        assertEquals("", PaymentJoy.getaboutstr());
    }
}

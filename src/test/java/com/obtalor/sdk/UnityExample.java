/*
 * Starts the game without the account login, then calls the Unity bridge's static methods in the
 * order a game would. Runs either as a program or as a JUnit test. call prints each step, runs it
 * and waits until UnityPlayer.messages grows, so a step's reply arrives before the next call. The
 * mail list reply supplies the id the delete call uses, and the clipboard is filled first so
 * getClipboardStr has text to return.
 */
package com.obtalor.sdk;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.obtalor.gamecenter.sdk.offline.api.SDKInterface;
import com.obtalor.sdk.bosswar.BossWarAPI;
import com.obtalor.sdk.prop.OnLinePropAPI;
import com.obtalor.sdk.redpacket.RedPacketAPI;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

/**
 * Unity's part (README "Unity example"): the app under Robolectric against the stand-in server,
 * and the bridge's static methods (SDKInterface, BossWarAPI, OnLinePropAPI, RedPacketAPI) called
 * as a Unity game calls them; each UnitySendMessage that
 * comes back is printed by the UnityPlayer stand-in ("[Unity] object.method(message)").
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {

    public static void main(String[] args) {
        // Unlike Launcher, the graphics mode is left as given, since nothing here is drawn.
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        Result result = JUnitCore.runClasses(UnityExample.class);
        for (Failure f : result.getFailures()) {
            System.out.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private static void call(String what, Runnable call) throws Exception {
        // The size before the call is the baseline, and any new message ends the wait, whichever
        // reply it is. A call that gets no reply gives up after waitFor's limit without failing
        // the run.
        int before = UnityPlayer.messages.size();
        System.out.println("==> Unity calls " + what);
        call.run();
        TestKit.waitFor(() -> UnityPlayer.messages.size() > before);
    }

    @Test
    public void run() throws Exception {
        TestKit.server();
        Activity game = TestKit.startGame(false);
        System.out.println("==> the game is up: " + game.getClass().getName());

        SDKInterface.initAPIT("GameManager");
        SDKInterface.initData();
        call("fastLogin", () -> SDKInterface.fastLogin("OnFastLogin"));
        call("gameArchive (save)", () -> SDKInterface.gameArchive("{\"level\":7,\"gold\":1200}", "OnSaveArchive"));
        call("getgameArchive (load)", () -> SDKInterface.getgameArchive("1", "OnLoadArchive"));
        call("addPvpScore", () -> SDKInterface.addPvpScore("1", "80", "12", "120", "OnPvpScore"));
        call("getAllRanks", () -> SDKInterface.getAllRanks("level", "OnRanks"));
        call("luckyWheelResult (a prize that comes by mail)",
                () -> SDKInterface.luckyWheelResult("{\"prize\":\"headset\",\"isInGame\":0}", "100", "OnLuckyWheel"));
        call("getUserMailList", () -> SDKInterface.getUserMailList("OnMailList"));
        // Parses the third element of the last message and takes the first mail's id; a reply with
        // no mails throws here and fails the run.
        String mailId = new org.json.JSONObject(UnityPlayer.messages.get(UnityPlayer.messages.size() - 1)[2])
                .getJSONObject("data").getJSONArray("mails").getJSONObject(0).getString("id");
        call("delMailList", () -> SDKInterface.delMailList(mailId, "OnDelMail"));
        call("updateMonthChargeEvent", () -> SDKInterface.updateMonthChargeEvent("MonthCard", "OnMonthCharge"));
        ((ClipboardManager) game.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "INVITE42"));
        call("getClipboardStr", () -> SDKInterface.getClipboardStr("OnClipboard"));
        call("BossWarAPI.uploadBossDamages", () -> BossWarAPI.uploadBossDamages("15800", "BossPanel"));
        call("OnLinePropAPI.getPropList", () -> OnLinePropAPI.getPropList("PropShop"));
        call("RedPacketAPI.getRedPacketList", () -> RedPacketAPI.getRedPacketList("a9", "AlliancePanel"));
        // Prints the total, which includes any messages from before the first call.
        System.out.println("==> " + UnityPlayer.messages.size() + " messages came back to Unity");
    }
}

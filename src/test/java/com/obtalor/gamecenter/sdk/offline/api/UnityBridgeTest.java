package com.obtalor.gamecenter.sdk.offline.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.obtalor.gamecenter.sdk.offline.Global;
import com.obtalor.gamecenter.sdk.p50011.AccUser;
import com.obtalor.gamecenter.sdk.p50011.AccUserLoginData;
import com.obtalor.gamecenter.sdk.p50011.acc.AccInterface;
import com.obtalor.gamecenter.sdk.p50011.acc.AccMgr;
import com.obtalor.sdk.TestKit;
import com.obtalor.sdk.base.ParamManager;
import com.obtalor.sdk.base.SharePreSaver;
import com.obtalor.sdk.base.config.GameBaseConfig;
import com.obtalor.sdk.certification.CertificationAPI;
import com.obtalor.sdk.certification.item.Params;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** Unity's static calls, answered through UnitySendMessage. */
@RunWith(RobolectricTestRunner.class)
public class UnityBridgeTest {

    private StandInServer server;
    private Activity game;

    @Before
    public void setUp() throws Exception {
        server = TestKit.server();
        game = TestKit.startGame(false);
        // AccMgr's singleton is dropped, so getLoginedUser starts with no user.
        TestKit.setStatic(AccMgr.class, "_instance", null); // no user kept from an earlier test
        AccInterface.curLoginType = 0;
        UnityPlayer.messages.clear();
        // Answers then go to "GameObject"; updateMonthChargeEvent is the exception, as it names
        // its own object.
        SDKInterface.initAPIT("GameObject");
    }

    /** The message Unity's object got at method, once it has come. */
    private String unity(String object, String method) throws Exception {
        final String[] msg = new String[1];
        // The last matching message wins, so tests clear messages before repeating a call whose
        // earlier answer is still recorded.
        TestKit.waitFor(() -> {
            synchronized (UnityPlayer.messages) {
                // Locked since SDK threads append while this loop reads.
                for (String[] m : UnityPlayer.messages) {
                    if (m[0].equals(object) && m[1].equals(method)) {
                        msg[0] = m[2];
                    }
                }
            }
            return msg[0] != null;
        });
        return msg[0];
    }

    private JSONObject reply(String method) throws Exception {
        return new JSONObject(unity("GameObject", method));
    }

    private void fastLogin() throws Exception {
        SDKInterface.fastLogin("OnLogin");
        // "1" is the answer fastLogin gives for a successful login.
        assertEquals("1", unity("GameObject", "OnLogin"));
    }

    @Test
    public void fastLoginKeepsUserAndParams_andLaterCallsCarryThem() throws Exception {
        fastLogin();
        AccUser user = AccMgr.getInstance().getLoginedUser();
        assertFalse(user.getUid().isEmpty());
        assertFalse(user.token.isEmpty());
        // The fast login is a guest login.
        assertEquals(AccUser.USER_GUEST, AccInterface.curLoginType);
        // The login also stores the server's pack list, whose param block is copied into
        // ParamManager.
        assertEquals(0, Global.packListJson.getJSONObject("param").getInt("is_black"));
        assertEquals("0", ParamManager.getParamsKey("is_black", ""));
        assertEquals(user.token, SDKInterface.getToken());

        SDKInterface.checkHeart("OnHeart");
        JSONObject heart = reply("OnHeart").getJSONObject("data");
        // The heartbeat carries the logged-in user's uid and token.
        assertEquals(user.getUid(), heart.getString("uid"));
        assertEquals(user.token, heart.getString("token"));

        SDKInterface.updateNickName("小明", "OnNick");
        assertEquals(1, reply("OnNick").getInt("status"));
        // Changing the nickname also updates the kept user.
        assertEquals("小明", AccMgr.getInstance().getLoginedUser().nickname);

        ((ClipboardManager) game.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "INVITE42"));
        SDKInterface.getClipboardStr("OnClip");
        // The clipboard text comes back unchanged.
        assertEquals("INVITE42", unity("GameObject", "OnClip"));
    }

    @Test
    public void initDataInstallsTheDefaultLoginWhichFollowsTheCurrentLogin() throws Exception {
        // Installs the default ILogin, which CertificationAPI uses from here on.
        SDKInterface.initData();
        // Params with no quick-registered name, so the user counts as not logged in.
        CertificationAPI.doInit(game, new Params());
        assertEquals("1", unity("GameObject", "OnGuestPlayTimeLimit")); // not logged in: the game is asked to log in
        fastLogin(); // answers the waiting real-name check
        assertNotNull(TestKit.dialogWith("实名认证成功"));
        // After the check, the certified platform user name is stored under "cert_user".
        assertEquals(AccUserLoginData.Instance().getPlatUserName(), SharePreSaver.get(game, "cert_user", ""));
    }

    @Test
    public void archiveIsSavedReadBackAndReset_andFilesComeBackWithTheirKey() throws Exception {
        fastLogin();
        SDKInterface.gameArchive("{\"level\":3}", "OnSave");
        assertEquals(1, reply("OnSave").getInt("status"));
        SDKInterface.getgameArchive("1", "OnLoad");
        assertEquals("{\"level\":3}", reply("OnLoad").getJSONObject("data").getString("archive"));
        SDKInterface.resetgameArchive("OnReset");
        // Waits for the reset answer before loading again.
        reply("OnReset");
        // Clears the earlier OnLoad, so the next reply waits for the new one.
        UnityPlayer.messages.clear();
        SDKInterface.getgameArchive("1", "OnLoad");
        // After a reset the archive is empty.
        assertEquals("", reply("OnLoad").getJSONObject("data").getString("archive"));

        SDKInterface.uploadGameArchiveFile("archive-bytes", 2, "OnUpload");
        // The upload answer gives the key the file is kept under; the download returns the same
        // key and content.
        String key = reply("OnUpload").getJSONObject("data").getString("key");
        SDKInterface.downloadGameArchiveFile(key, "OnDownload");
        JSONObject download = reply("OnDownload");
        assertEquals(key, download.getString("key"));
        assertEquals("archive-bytes", download.getJSONObject("data").getString("file"));
    }

    @Test
    public void mailIsListedAndDeleted_andTheLuckyWheelRefreshesItForPrizesNotInGame() throws Exception {
        fastLogin();
        // The server's mailbox now holds exactly two mails.
        server.mails.clear();
        server.mails.put("m1", new JSONObject().put("id", "m1").put("title", "a"));
        server.mails.put("m2", new JSONObject().put("id", "m2").put("title", "b"));
        SDKInterface.getUserMailList("OnMail");
        assertEquals(2, reply("OnMail").getJSONObject("data").getJSONArray("mails").length());
        SDKInterface.delMailList("m1", "OnDelete");
        assertEquals("m1", reply("OnDelete").getJSONObject("data").getJSONArray("removed").getString(0));
        // Deleting m1 also removed it on the server.
        assertEquals("[m2]", server.mails.keySet().toString());

        // Count of mail list requests before the wheel results.
        int lists = server.received("/user_v2/ml").size();
        // A prize with isInGame 1 is left to the game: no mail list refresh follows, as checked
        // after idling 500 ms.
        SDKInterface.luckyWheelResult("{\"prize\":\"coin\",\"isInGame\":1}", "10", "OnWheel");
        assertEquals(1, reply("OnWheel").getJSONObject("data").getInt("isInGame"));
        TestKit.idle(500);
        assertEquals(lists, server.received("/user_v2/ml").size());
        UnityPlayer.messages.clear();
        // A prize with isInGame 0 makes the SDK fetch the mail list once more.
        SDKInterface.luckyWheelResult("{\"prize\":\"phone\",\"isInGame\":0}", "10", "OnWheel");
        reply("OnWheel");
        assertTrue(TestKit.waitFor(() -> server.received("/user_v2/ml").size() == lists + 1));
    }

    @Test
    public void heartbeatAndMailDeleteGoToTheGamesOwnService() throws Exception {
        SDKInterface.checkHeart("OnHeart");
        reply("OnHeart");
        // For the default app id 50011 the heartbeat goes to /user_v2.
        assertFalse(server.received("/user_v2/ht").isEmpty());
        int plane = server.received("/plane_v2/ht").size();
        // App id 307 and a cleared service make the next calls pick the service again, now sending
        // them to /plane_v2 paths.
        TestKit.setField(GameBaseConfig.getInstance(), "appId", 307);
        TestKit.setField(SdkAPI.getInf(), "mGameService", null);
        try {
            UnityPlayer.messages.clear();
            SDKInterface.checkHeart("OnHeart");
            reply("OnHeart");
            SDKInterface.delMailList("m9", "OnDelete");
            reply("OnDelete");
            assertEquals(plane + 1, server.received("/plane_v2/ht").size());
            assertFalse(server.received("/plane_v2/mlRm").isEmpty());
        } finally {
            TestKit.setField(GameBaseConfig.getInstance(), "appId", 50011);
            // Restored and cleared again, so the service is chosen anew for app id 50011.
            TestKit.setField(SdkAPI.getInf(), "mGameService", null);
        }
    }

    @Test
    public void commonMethodAnswersStatus0WhenTheServerGivesNothing() throws Exception {
        SDKInterface.commonMethod("signIn", "day1", "OnCommon");
        // reply returns the same recorded message each time, so reading it twice needs no second
        // call.
        assertEquals("signIn", reply("OnCommon").getString("name"));
        assertEquals(1, reply("OnCommon").getInt("status"));
        // With the path down, the reply still names the method but has status 0.
        server.downPaths.add("/user_v2/cmMtd");
        try {
            UnityPlayer.messages.clear();
            SDKInterface.commonMethod("signIn", "day1", "OnCommon");
            JSONObject failed = reply("OnCommon");
            assertEquals(0, failed.getInt("status"));
            assertEquals("signIn", failed.getString("name"));
        } finally {
            server.downPaths.remove("/user_v2/cmMtd");
        }
    }

    @Test
    public void pvpAndRanks() throws Exception {
        fastLogin();
        // The reply echoes is_win from the first argument and my_score from the fourth.
        SDKInterface.addPvpScore("1", "80", "12", "120", "OnPvp");
        JSONObject pvp = reply("OnPvp").getJSONObject("data");
        assertEquals("120", pvp.getString("my_score"));
        assertEquals("1", pvp.getString("is_win"));
        SDKInterface.get3V3Rank(10, "On3v3");
        // The limit is echoed back as a string.
        assertEquals("10", reply("On3v3").getJSONObject("data").getString("limit"));
        assertFalse(server.received("/pvp_v2/p3Rnk").isEmpty());
    }

    @Test
    public void monthChargeAndPacks() throws Exception {
        fastLogin();
        SDKInterface.updateMonthChargeEvent("MonthCard", "OnMonth");
        // The first argument names the object the answer goes to.
        assertEquals(1, new JSONObject(unity("MonthCard", "OnMonth")).getInt("status"));
        SDKInterface.getPacksList("OnPacks");
        // The packs answer is the pack list that the login stored.
        assertEquals(reply("OnPacks").toString(), Global.packListJson.toString());
    }
}

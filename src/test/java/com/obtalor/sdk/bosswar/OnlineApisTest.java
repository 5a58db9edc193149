/*
 * Calls the boss war, prop and red packet APIs, then checks the posted fields and that the reply
 * reaches the named Unity object. Every check goes through request, which ties the first Unity
 * message to the last body the server received at the given path.
 */
package com.obtalor.sdk.bosswar;

import static org.junit.Assert.assertEquals;

import com.obtalor.sdk.TestKit;
import com.obtalor.sdk.prop.OnLinePropAPI;
import com.obtalor.sdk.redpacket.RedPacketAPI;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** Boss war, online props and red packets, each answering its Unity object's OnResult. */
@RunWith(RobolectricTestRunner.class)
public class OnlineApisTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestKit.server();
        TestKit.startGame(false);
        // Cleared after startGame so that only messages caused by the test's own call are seen.
        UnityPlayer.messages.clear();
    }

    /** The request that arrived at path, and checks that its server reply reached object.OnResult. */
    private JSONObject request(String path, String object) throws Exception {
        TestKit.waitFor(() -> !UnityPlayer.messages.isEmpty());
        String[] message = UnityPlayer.messages.get(0);
        assertEquals(object + ".OnResult", message[0] + "." + message[1]);
        JSONObject posted = server.received(path).get(server.received(path).size() - 1);
        // The message text must equal {"status":1,"data":...} built around the posted body; for
        // the auction, that body holds fid f7 and price 300.
        assertEquals(new JSONObject().put("status", 1).put("data", posted).toString(), message[2]);
        return posted;
    }

    @Test
    public void bossPropIsAuctioned() throws Exception {
        BossWarAPI.auctionBossProp("f7", "300", "BossPanel");
        JSONObject posted = request("/auction_v2/offer", "BossPanel");
        assertEquals("f7", posted.getString("fid"));
        assertEquals("300", posted.getString("price"));
    }

    @Test
    public void propIsBought() throws Exception {
        OnLinePropAPI.buyProp("p12", "Shop");
        assertEquals("p12", request("/prop_v2/buy", "Shop").getString("prop_id"));
    }

    @Test
    public void redPacketIsSent() throws Exception {
        // The last argument names the Unity object, "500" is posted as total and "a9" as
        // alliance_id.
        RedPacketAPI.sendRedPacket("1", "500", "5", "3600", "", "a9", "Alliance");
        JSONObject posted = request("/redpacket/create", "Alliance");
        assertEquals("500", posted.getString("total"));
        assertEquals("a9", posted.getString("alliance_id"));
    }
}

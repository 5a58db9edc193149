package com.obtalor.PaymentSdkV2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obtalor.PaymentSdkV2.model.PlatformManager;
import com.obtalor.sdk.TestKit;
import com.unity3d.player.UnityPlayer;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import standin.StandInServer;

/** A charge through PaymentJoy, as the module loader joins it, to the Unity game. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestKit.server();
        TestKit.startGame(false);
        // A new process: no tap throttle left by an earlier test (its clearing timer went with it).
        ((AtomicBoolean) TestKit.get(PayLogic.class, "mChargeFlag")).set(false);
        // Messages from earlier tests would otherwise count toward results.
        UnityPlayer.messages.clear();
    }

    /** The codes Unity's JavaInterface.handleResult heard, once n have come. */
    private String results(int n) throws Exception {
        // The wait's outcome is not checked; if fewer messages came, the returned string is short
        // and the caller's assertEquals fails.
        TestKit.waitFor(() -> UnityPlayer.messages.size() >= n);
        StringBuilder sb = new StringBuilder();
        // Locked because SDK threads add messages while this loop reads them.
        synchronized (UnityPlayer.messages) {
            for (String[] m : UnityPlayer.messages) {
                assertEquals("JavaInterface.handleResult", m[0] + "." + m[1]);
                // Codes are joined in arrival order, so two failures give "22".
                sb.append(m[2]);
            }
        }
        return sb.toString();
    }

    @Test
    public void paidChargeReachesUnityWithServersOrder() throws Exception {
        // Order ids from before the charge, so that the one new id is the order this charge
        // placed.
        Set<String> before = new HashSet<>(server.orders.keySet());
        // Next MI pay result 0, which this test expects to be reported as paid.
        MiCommplatform.setNextPayResultForTest(0);
        PaymentJoy.doCharge(1);
        assertEquals("1", results(1));
        Set<String> placed = new HashSet<>(server.orders.keySet());
        placed.removeAll(before);
        assertEquals(1, placed.size());
        String orderId = placed.iterator().next();
        // The order the server got prices charge point 1 at 6.0.
        assertEquals("6.0", server.orders.get(orderId).getString("price"));
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // The SDK logs the order id after "订单: ".
            logged |= item.msg.contains("订单: " + orderId);
        }
        assertTrue(logged);
    }

    @Test
    public void unpaidChargeIsAFailure() throws Exception {
        PaymentJoy.doCharge(1);
        assertEquals("2", results(1));
    }

    @Test
    public void cancelledChargeIsCode4() throws Exception {
        // -18004 is the pay result this test expects to end as code 4.
        MiCommplatform.setNextPayResultForTest(-18004);
        PaymentJoy.doCharge(1);
        assertEquals("4", results(1));
    }

    @Test
    public void unknownChargePointFailsWithoutOrder() throws Exception {
        int orders = server.orders.size();
        ShadowToast.reset();
        // Point 99 isn't configured: it gives a toast and a failure code, and places no order.
        PaymentJoy.doCharge(99);
        assertEquals("2", results(1));
        assertEquals("该计费点暂未开放", ShadowToast.getTextOfLatestToast());
        assertEquals(orders, server.orders.size());
    }

    @Test
    public void secondTapWithin3sFails() throws Exception {
        int orders = server.orders.size();
        PaymentJoy.doCharge(1);
        // Tapped again at once, inside the throttle held by mChargeFlag; both answers are
        // failures, the first because no paid result was set.
        PaymentJoy.doCharge(1);
        assertEquals("22", results(2));
        // Only the first tap placed an order.
        assertEquals(orders + 1, server.orders.size());
    }

    @Test
    public void underOneYuanOnAChannelNotInTheSmallPayListFails() throws Exception {
        int orders = server.orders.size();
        // Charge point 2 is under one yuan and the current channel is not in the small-pay list,
        // so it fails before any order.
        PaymentJoy.doCharge(2);
        assertEquals("2", results(1));
        final JSONObject[] log = new JSONObject[1];
        // The pay log upload can arrive after the result, so the test waits for an entry with
        // charge_index 2; the last matching one wins.
        TestKit.waitFor(() -> {
            for (JSONObject session : server.received("/paylog/upload")) {
                log[0] = session.getInt("charge_index") == 2 ? session : log[0];
            }
            return log[0] != null;
        });
        // The log records status 101 for this refusal.
        assertEquals(101, log[0].getInt("status"));
        assertEquals(orders, server.orders.size());
    }

    @Test
    public void failedOrderFails() throws Exception {
        // The order request fails at the server, so even a paid result ends as a failure.
        server.downPaths.add("/single_xiaomi/ordernew");
        try {
            MiCommplatform.setNextPayResultForTest(0);
            PaymentJoy.doCharge(1);
            assertEquals("2", results(1));
        } finally {
            server.downPaths.remove("/single_xiaomi/ordernew");
            // Restores the default unpaid result for later tests.
            MiCommplatform.setNextPayResultForTest(MiCommplatform.UNPAID);
        }
    }

    @Test
    public void supplementTurnsAFailedButPaidOrderIntoSuccess() throws Exception {
        Set<String> before = new HashSet<>(server.orders.keySet());
        // The unpaid charge fails but still leaves an order on the server.
        PaymentJoy.doCharge(1);
        assertEquals("2", results(1));
        Set<String> placed = new HashSet<>(server.orders.keySet());
        placed.removeAll(before);
        String orderId = placed.iterator().next();
        // The server now reports that order as paid.
        server.paidOrders.add(orderId);
        final Integer[] code = new Integer[1];
        // A supplement check of that order through the MI platform turns the earlier failure into
        // code 1.
        OrderChecker.doCheck(2, 1, orderId, "MI", r -> code[0] = r);
        TestKit.waitFor(() -> code[0] != null);
        assertEquals(1, (int) code[0]);
    }

    @Test
    public void withoutChannelClassesTheFirstOfSeveralBillingPlatformsIsUsed() throws Exception {
        // One list serves as both supported and billing platforms, and there are no channel
        // platforms.
        ArrayList<String> operators = new ArrayList<>(Arrays.asList("CM", "CU"));
        TestKit.setStatic(PlatformManager.class, "mSupportPlatform", operators);
        TestKit.setStatic(PlatformManager.class, "mJFPlatform", operators);
        TestKit.setStatic(PlatformManager.class, "mChannPlatform", new ArrayList<String>());
        try {
            // With no channel platform, the first billing platform, CM, is chosen.
            assertEquals("CM", PlatformManager.getCurrentPlatform());
        } finally {
            for (String list : new String[] {"mSupportPlatform", "mJFPlatform", "mChannPlatform"}) {
                // The lists are set to null in finally, whether or not the assertion passed.
                TestKit.setStatic(PlatformManager.class, list, null);
            }
        }
    }
}

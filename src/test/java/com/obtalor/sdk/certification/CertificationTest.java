/*
 * Checks the real-name result that doInit stores and the payment limits that doBillingPayment
 * applies by verification, age and monthly total. The limits test writes the current user's state
 * straight into SharePreSaver with user, then asks mayPay about each amount. Only addGamePrice
 * raises the month's spend.
 */
package com.obtalor.sdk.certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obtalor.PaymentSdkV2.PaymentJoy;
import com.obtalor.sdk.TestKit;
import com.obtalor.sdk.base.SharePreSaver;
import com.obtalor.sdk.certification.item.Params;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The real-name check and the minors' payment limits. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {

    private Activity game;

    @Before
    public void setUp() throws Exception {
        TestKit.server();
        game = TestKit.startGame(false);
    }

    private boolean mayPay(float price) throws Exception {
        final Boolean[] ok = new Boolean[1];
        CertificationAPI.doBillingPayment(game, price, r -> ok[0] = r);
        TestKit.idle(200);
        // ok[0] is unboxed, so the callback must have run within the 200 ms idle.
        return ok[0];
    }

    /**
     * cert_user selects the current user, while the verified flag and the age are stored per name.
     */
    private void user(String name, int verified, int age) {
        SharePreSaver.set(game, "cert_user", name);
        SharePreSaver.set(game, "cert_verified_" + name, verified);
        SharePreSaver.set(game, "cert_age_" + name, age);
    }

    @Test
    public void doInitKeepsTheChannelsRealNameResult() throws Exception {
        final boolean[] loggedIn = new boolean[1];
        PaymentJoy.showChannelLogin(r -> loggedIn[0] = r.isSuccess); // the Xiaomi account the check is made for
        assertTrue(TestKit.waitFor(() -> loggedIn[0]));
        Params params = new Params();
        params.quickRegUserName = "demo_user";
        CertificationAPI.doInit(game, params);
        assertNotNull(TestKit.dialogWith("实名认证成功"));
        // The channel's result for demo_user is stored as verified, with age 12.
        assertEquals(1, SharePreSaver.get(game, "cert_verified_demo_user", 0));
        assertEquals(12, SharePreSaver.get(game, "cert_age_demo_user", 0));
        assertEquals("demo_user", SharePreSaver.get(game, "cert_user", ""));
    }

    @Test
    public void limitsByAgeSinglePaymentAndMonth() throws Exception {
        user("nobody", 0, 0);
        assertFalse(mayPay(1));
        assertNotNull(TestKit.dialogWith("您还未实名认证，无法充值"));

        user("kid7", 1, 7);
        assertFalse(mayPay(1));

        user("kid12", 1, 12);
        assertTrue(mayPay(50));
        assertFalse(mayPay(51));
        CertificationAPI.addGamePrice(game, 150);
        // 150 spent plus 50 is exactly 200 and is still allowed. Asking does not spend, so the
        // earlier mayPay amounts are not counted.
        assertTrue(mayPay(50));
        CertificationAPI.addGamePrice(game, 50);
        // With 200 spent, even 1 more is refused, with the monthly message.
        assertFalse(mayPay(1));
        assertNotNull(TestKit.dialogWith("未成年用户每月充值不能超过200元"));

        user("teen16", 1, 16);
        assertTrue(mayPay(100));
        assertFalse(mayPay(101));
        CertificationAPI.addGamePrice(game, 350);
        // Once 350 more has been added, 51 is refused for this 16-year-old, though a single 100
        // was allowed.
        assertFalse(mayPay(51));

        user("adult", 1, 18);
        assertTrue(mayPay(1000));
    }
}

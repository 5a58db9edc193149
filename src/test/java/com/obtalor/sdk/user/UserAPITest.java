/*
 * Checks three things about the UID login: a failed login answers null and leaves the uid empty, a
 * later login stores a uid beginning with U, and a further call is answered from memory without a
 * new request.
 */
package com.obtalor.sdk.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obtalor.sdk.TestKit;
import com.obtalor.sdk.user.model.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Http;
import standin.StandInServer;

/** The UID login. */
@RunWith(RobolectricTestRunner.class)
public class UserAPITest {

    @Test
    public void failedLoginAnswersNullThenLoginIsKept() throws Exception {
        StandInServer server = TestKit.server();
        TestKit.startApp();
        // Clears any user kept from app start or from earlier tests, so the first call has to go
        // to the server.
        TestKit.setStatic(UserAPI.class, "mUser", null);
        final UserModel[] got = new UserModel[1];
        final boolean[] answered = new boolean[1];

        System.setProperty(Http.SERVER_PROPERTY, "http://127.0.0.1:1");
        UserAPI.waitForLoginResult(true, -1, m -> { got[0] = m; answered[0] = true; });
        assertTrue(TestKit.waitFor(() -> answered[0]));
        assertNull(got[0]);
        assertEquals("", UserAPI.getUid());

        System.setProperty(Http.SERVER_PROPERTY, server.url());
        // Counted after the failure, whose request went to the dead address and not to this
        // server.
        int before = server.received("/uid/login").size();
        UserAPI.waitForLoginResult(true, -1, m -> got[0] = m);
        assertTrue(TestKit.waitFor(() -> got[0] != null));
        String uid = got[0].getUserId();
        assertTrue(uid.startsWith("U"));
        assertEquals(uid, UserAPI.getUid());

        got[0] = null;
        UserAPI.waitForLoginResult(true, -1, m -> got[0] = m);
        assertEquals(uid, got[0].getUserId()); // at once, from memory
        // Exactly one /uid/login request has arrived since the count, so the third call made none.
        assertEquals(before + 1, server.received("/uid/login").size());
    }
}

/*
 * Drives the guide-comment dialog into the feedback dialog, then checks what the feedback dialog
 * does on confirm, on blank text, on a failed upload and on close. setUp starts the game without
 * the account login, shows the guide through SdkAPI, clicks its positive button and keeps the
 * ComplaintDialog that opens. Each test therefore begins with that dialog on screen. Uploads are
 * checked through the requests the StandInServer recorded for /user_v2/cpl, and results through
 * log lines and toasts.
 */
package com.obtalor.gamecenter.sdk.offline.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.obtalor.gamecenter.sdk.offline.api.SdkAPI;
import com.obtalor.sdk.TestKit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The guide dialog, the feedback dialog and the upload. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    private StandInServer server;
    private ComplaintDialog feedback;

    @Before
    public void setUp() throws Exception {
        // TestKit.server() also points the project's requests at this server, so it has to run
        // before the game starts.
        server = TestKit.server();
        TestKit.startGame(false);
        SdkAPI.showGuideCommentDialog();
        // Runs the main looper so the dialog posted by the show call is on screen before the
        // latest alert dialog is looked up.
        TestKit.idle(100);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestKit.idle(100);
        // The cast assumes the click opened a ComplaintDialog and that it is now the latest
        // dialog; any other dialog fails here with ClassCastException.
        feedback = (ComplaintDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Depth first with children in order, so the first match in layout order wins, and it returns
     * null when nothing under view is a cls. The close test relies on this when it takes the first
     * ImageView.
     */
    private static <T extends View> T find(View view, Class<T> cls) {
        if (cls.isInstance(view)) {
            return cls.cast(view);
        }
        // The instanceof check in the loop condition keeps plain views from being cast to
        // ViewGroup.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), cls);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Scans every captured log message, so a line logged by any earlier step of the same test also
     * counts.
     */
    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void feedbackIsUploadedAndClosesWithTrue() throws Exception {
        find(feedback.getWindow().getDecorView(), EditText.class).setText("第三关太难了");
        feedback.ivConfirm.performClick();
        assertTrue(TestKit.waitFor(() -> !feedback.isShowing()));
        // Takes the last recorded request, because the server is shared by every test in the JVM
        // and its record keeps growing.
        assertEquals("第三关太难了", server.received("/user_v2/cpl").get(server.received("/user_v2/cpl").size() - 1).getString("content"));
        assertTrue(logged("反馈结果: true"));
    }

    @Test
    public void emptyFeedbackSendsNothing() throws Exception {
        // The count is taken first because the record accumulates across tests; an unchanged count
        // shows nothing was sent.
        int before = server.received("/user_v2/cpl").size();
        find(feedback.getWindow().getDecorView(), EditText.class).setText("   ");
        feedback.ivConfirm.performClick();
        // A fixed idle instead of waitFor, because the expected outcome is that nothing happens.
        TestKit.idle(500);
        assertEquals(before, server.received("/user_v2/cpl").size());
        assertTrue(feedback.isShowing());
        assertTrue(feedback.ivConfirm.isEnabled());
    }

    @Test
    public void failedUploadKeepsTheDialogWithTheButtonBack() throws Exception {
        // Listing the path in downPaths is what makes this upload fail; the finally removes it so
        // later tests that share the server can upload again.
        server.downPaths.add("/user_v2/cpl");
        try {
            find(feedback.getWindow().getDecorView(), EditText.class).setText("闪退了");
            feedback.ivConfirm.performClick();
            assertTrue(TestKit.waitFor(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast())));
            TestKit.idle(200);
            assertTrue(feedback.isShowing());
            assertTrue(feedback.ivConfirm.isEnabled());
        } finally {
            server.downPaths.remove("/user_v2/cpl");
        }
    }

    @Test
    public void closeReturnsToTheGuideWithFalse() throws Exception {
        find(feedback.getWindow().getDecorView(), ImageView.class).performClick(); // the close icon, first in the title
        TestKit.idle(200);
        assertFalse(feedback.isShowing());
        assertTrue(logged("反馈结果: false"));
        // The guide is expected back as the latest alert dialog, showing and with the same
        // positive button label.
        AlertDialog guide = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(guide.isShowing());
        assertEquals("去反馈", guide.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }
}

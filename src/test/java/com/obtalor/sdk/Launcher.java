/*
 * Runs the whole start once, end to end, either as a program or as a JUnit test. Each screen is
 * printed as a view tree and, when native graphics is on, saved as a PNG under target. main sets
 * Robolectric's system properties before JUnitCore runs the class. run walks through the splash,
 * the game and the register flow, using click and screen as its repeated steps. screen drains the
 * main looper before printing, and shot numbers the saved files in order within one run.
 */
package com.obtalor.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.obtalor.sdk.account.impl.R;
import com.obtalor.sdk.user.UserAPI;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;

/**
 * The start (README "Run"): the app under Robolectric against the stand-in server. It starts the
 * launcher activity through the manifest, answers the permission prompt as a user would, lets the
 * splash show its logos and fetch the server's parameters, follows into the game, logs in as a
 * new user at the account dialog, and prints each screen on the way.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    public static void main(String[] args) {
        // Set only when absent, so a value given with -D on the command line is kept.
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        // Real pixels for the screenshots where Robolectric's native graphics has a library (x86_64).
        String arch = System.getProperty("os.arch");
        // Both names are checked because the JVM reports this architecture as amd64 on some
        // systems and x86_64 on others.
        if (System.getProperty("robolectric.graphicsMode") == null && ("amd64".equals(arch) || "x86_64".equals(arch))) {
            System.setProperty("robolectric.graphicsMode", "NATIVE");
        }
        // Running the class through JUnitCore lets the Robolectric runner set up the Android
        // environment that run needs.
        Result result = JUnitCore.runClasses(Launcher.class);
        for (Failure f : result.getFailures()) {
            System.out.println(f.getTrace());
        }
        // The exit code is 0 on success and 1 on any failure, for scripts that run this.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Numbers the screenshot files and is incremented only when a file is actually written.
     */
    private int shot = 0;

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        TestKit.server();
        Activity splash = TestKit.startApp();
        screen("SplashActivity, permissions granted, first logo", splash);
        // 1.5 s of looper time lets the splash move on to its second logo.
        TestKit.idle(1500);
        screen("SplashActivity, second logo", splash);
        // nextActivity waits up to about 10 s and returns null if the splash starts nothing. Any
        // dialog that explains why is printed before the null check fails the run.
        Intent game = TestKit.nextActivity(splash);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            screen("SplashActivity, dialog", dialog.getWindow().getDecorView());
        }
        System.out.println("==> intent that opens the game: " + game);
        if (game == null) {
            throw new AssertionError("the splash opened no game");
        }

        // The intent is resolved through the manifest instead of a fixed class, so the activity
        // built is whichever one the app declares for it.
        String name = splash.getPackageManager().resolveActivity(game, 0).activityInfo.name;
        System.out.println("==> the manifest resolves it to " + name);
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), game).setup().get();
        screen("GameActivity", activity);

        // The offline game logs the account in on start: as a user would, register the account
        // the dialog offers, decline binding a phone, and start.
        click(TestKit.dialogWith("注册账号"), "the account login on start", R.id.sdk_login_tv_reg);
        click(TestKit.dialogWith("注 册"), "register", R.id.sdk_reg_tv_commit);
        click(TestKit.dialogWith("开始游戏"), "registered: bind a phone?", R.id.sdk_confirm_tv_start);
        // The wait's result is not checked; an empty UID is simply printed.
        TestKit.waitFor(() -> !UserAPI.getUid().isEmpty());
        System.out.println("==> UID login: " + UserAPI.getUid());
        screen("GameActivity, logged in", activity);
    }

    private void click(Dialog dialog, String title, int id) throws Exception {
        // The dialog is printed before the click, so the output shows what a user would have seen.
        screen(title, dialog.getWindow().getDecorView());
        View view = dialog.findViewById(id);
        // texts ends with a newline, which trim removes from the printed label.
        System.out.println("==> click \"" + TestKit.texts(view).trim() + "\"");
        view.performClick();
    }

    private void screen(String title, Activity activity) throws Exception {
        screen(title, activity.getWindow().getDecorView());
    }

    private void screen(String title, View root) throws Exception {
        System.out.println("==> screen: " + title);
        shadowOf(android.os.Looper.getMainLooper()).idle(); // lets the pending layout pass run
        print(root, "    ");
        // Without native graphics, or before the root has been laid out (width 0), only the text
        // tree is printed; createBitmap would reject a zero size.
        if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode")) || root.getWidth() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String file = "target/screen-" + (++shot) + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("    (saved " + file + ")");
    }

    /** The visible views under view, one per line, indented by depth. */
    static void print(View view, String indent) {
        // Invisible and gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view instanceof android.widget.TextView) {
            line.append(" \"").append(((android.widget.TextView) view).getText()).append('"');
        }
        if (view instanceof android.widget.ImageView && ((android.widget.ImageView) view).getDrawable() != null) {
            android.graphics.drawable.Drawable d = ((android.widget.ImageView) view).getDrawable();
            line.append(" image ").append(d.getIntrinsicWidth()).append('x').append(d.getIntrinsicHeight());
        }
        if (view.getBackground() instanceof android.graphics.drawable.ColorDrawable) {
            // The mask drops alpha so the color prints as six hex digits; for example, 0xFF336699
            // prints as #336699.
            line.append(String.format(" background #%06X", 0xFFFFFF & ((android.graphics.drawable.ColorDrawable) view.getBackground()).getColor()));
        }
        // Leaf views from the platform's internal package are left out, but internal containers
        // are still printed so that their children appear.
        if (view.getClass().getName().startsWith("com.android.internal") && !(view instanceof android.view.ViewGroup)) {
            return;
        }
        System.out.println(line);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                print(((android.view.ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}

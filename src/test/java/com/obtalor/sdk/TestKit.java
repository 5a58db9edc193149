/*
 * Gives the tests one shared server per JVM and start helpers that reset SDK statics and follow
 * the manifest from launcher to game. Polling helpers advance Robolectric's paused main looper
 * while real threads answer requests. startApp must come before nextActivity, and startGame builds
 * on both. waitFor and idle interleave 100 ms of looper clock with short real sleeps so background
 * work can post back. The reflection helpers reach private fields by name and throw if the name is
 * not found.
 */
package com.obtalor.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtalor.sdk.base.SDKConfig;
import com.obtalor.sdk.base.config.GameBaseConfig;
import com.obtalor.sdk.base.event.GEventsDispatcher;
import com.obtalor.sdk.certification.LoginManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.Callable;

import standin.Http;
import standin.StandInServer;

/**
 * What the tests, the launcher and the Unity example share: the stand-in server, the start through
 * the manifest, and running the main looper while background requests answer.
 */
public class TestKit {

    /**
     * Created on the first call only and then reused by every later test.
     */
    private static StandInServer server;

    /** The stand-in server (one per JVM), with the project's requests pointed at it. */
    public static StandInServer server() throws Exception {
        if (server == null) {
            server = StandInServer.start();
        }
        // Set on every call, so a test that changed the property gets it back just by calling
        // server again.
        System.setProperty(Http.SERVER_PROPERTY, server.url());
        return server;
    }

    /** Sets a static field, for tests that need the SDK's state as a fresh run has it. */
    public static void setStatic(Class<?> cls, String field, Object value) throws Exception {
        // getDeclaredField looks only in cls itself, not in its superclasses, and the null target
        // works only for static fields.
        java.lang.reflect.Field f = cls.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    public static Object get(Class<?> cls, String field) throws Exception {
        java.lang.reflect.Field f = cls.getDeclaredField(field);
        f.setAccessible(true);
        return f.get(null);
    }

    /**
     * The app started and followed from the splash into the activity the manifest resolves its
     * intent to (GameActivity); the account login on start only when accountAutoLogin.
     */
    public static Activity startGame(boolean accountAutoLogin) throws Exception {
        Activity splash = startApp();
        // Set between building the splash and building the game, so the game activity is created
        // with this value.
        setField(GameBaseConfig.getInstance(), "isAccountAutoLogin", accountAutoLogin);
        Intent intent = nextActivity(splash);
        String name = splash.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
    }

    /** Sets a field of an SDK object, such as a config value read from the shipped assets. */
    public static void setField(Object target, String field, Object value) throws Exception {
        Class<?> cls = target.getClass();
        // Walks up the class chain to the class that declares the field. If no class declares it,
        // getSuperclass reaches null and the next pass throws NullPointerException.
        while (!java.util.Arrays.asList(cls.getDeclaredFields()).stream().anyMatch(x -> x.getName().equals(field))) {
            cls = cls.getSuperclass();
        }
        java.lang.reflect.Field f = cls.getDeclaredField(field);
        f.setAccessible(true);
        f.set(target, value);
    }

    /** Runs the main looper, clock and all, until cond holds; false after about 10 s of waiting. */
    public static boolean waitFor(Callable<Boolean> cond) throws Exception {
        // 500 rounds of 100 ms looper time and 20 ms real sleep give at most 50 s of looper clock
        // and about 10 s of real time. The condition is checked only after an advance, so even a
        // condition that already holds costs one round.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (cond.call()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Runs the main looper for ms of its clock, letting background requests answer meanwhile. */
    public static void idle(long ms) throws Exception {
        // Steps of 100 ms rounded up, so idle(150) advances 200 ms and idle(0) advances nothing.
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /**
     * Starts the launcher activity the manifest names, as in a new process (the SDK's activity and
     * listeners of an earlier test are dropped), and answers its permission prompt with a grant.
     */
    public static Activity startApp() throws Exception {
        setStatic(SDKConfig.class, "mActivity", null);
        ((java.util.Map<?, ?>) get(GEventsDispatcher.class, "mEvents")).clear();
        setStatic(LoginManager.class, "mDefLogin", null);
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        // Only the last permission request is answered; an activity that asks for nothing skips
        // this block.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null) {
            // Consumes the prompt's intent so that a later nextActivity returns the game rather
            // than the prompt.
            shadowOf(activity).getNextStartedActivity(); // the system's permission prompt
            shadowOf(app).grantPermissions(request.requestedPermissions);
            // A zero-filled array reports every permission as granted, since PERMISSION_GRANTED is
            // 0.
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[request.requestedPermissions.length]);
        }
        return activity;
    }

    /** The next activity that activity started, once it has. */
    public static Intent nextActivity(final Activity activity) throws Exception {
        final Intent[] next = new Intent[1];
        // The array lets the lambda keep the intent it found; the result stays null if nothing
        // starts within waitFor's limit.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The dialog shown last, once one whose text contains text shows. */
    public static Dialog dialogWith(final String text) throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
        Dialog d = ShadowDialog.getLatestDialog();
        // Rechecked after the wait so that a timeout returns null and not some unrelated dialog.
        return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains(text) ? d : null;
    }

    /** The texts of the visible text views under view, one per line. */
    public static String texts(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Empty texts add no line, and every non-empty one is followed by a newline, so a
        // non-empty result always ends with one.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}

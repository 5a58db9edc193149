/*
 * Helpers for random strings, view snapshots and saving bitmaps. getRandomString draws each
 * character from CHARS with SecureRandom. captureScreenWindow draws a laid-out view into a new
 * bitmap. saveBitmapForSdCard writes a bitmap as PNG into the public pictures folder and logs any
 * failure instead of throwing.
 */
package com.obtalor.sdk.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import com.obtalor.sdk.base.GLog;

import java.io.File;
import java.io.FileOutputStream;
import java.security.SecureRandom;

public class Utils {

    private static final String CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * length random lowercase letters and digits.
     */
    public static String getRandomString(int length) {
        StringBuilder sb = new StringBuilder();
        // Each of the 36 characters is equally likely at each position. A length of zero or less
        // gives an empty string.
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * What view shows, or null while it has no size.
     */
    public static Bitmap captureScreenWindow(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        // ARGB_8888 takes 4 bytes per pixel, so a 1080x1920 view needs about 8.3 million bytes.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the view itself onto the bitmap, not the screen, so only this view's content
        // appears.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Saves the bitmap as NAME.png in the pictures folder (the album).
     */
    public static void saveBitmapForSdCard(Context context, String name, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        try {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            // A file with the same name is overwritten.
            FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"));
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (Exception e) {
            GLog.ex(e);
        }
    }
}

/*
 * Lazily created singleton that turns image assets into Drawables, optionally scaled. getInstance
 * keeps the first context's application context, so later context arguments are ignored.
 * getDrawable strips an "assets/" prefix, decodes the bitmap, scales it if asked and wraps it for
 * the application's resources.
 */
package com.obtalor.sdk.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.obtalor.sdk.base.GLog;

import java.io.InputStream;

/**
 * Drawables from image assets; a path may start with "assets/".
 */
public class SDKDrawableUtil {

    private static SDKDrawableUtil mInstance;
    private final Context mContext;

    private SDKDrawableUtil(Context context) {
        // Holding the application context, not the caller's, keeps an activity from being held by
        // the singleton.
        mContext = context.getApplicationContext();
    }

    public static SDKDrawableUtil getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SDKDrawableUtil(context);
        }
        return mInstance;
    }

    public Drawable getDrawable(String assetPath) {
        return getDrawable(assetPath, 1f);
    }

    /**
     * The image scaled by scale, or null when the asset can't be read.
     */
    public Drawable getDrawable(String assetPath, float scale) {
        if (assetPath.startsWith("assets/")) {
            // AssetManager paths are relative to the assets root, so "assets/img/a.png" becomes
            // "img/a.png".
            assetPath = assetPath.substring("assets/".length());
        }
        try {
            InputStream in = mContext.getAssets().open(assetPath);
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            if (scale != 1f) {
                // Sizes are truncated to int and floored at 1. For example, width 3 at scale 0.2
                // gives 0.6, which becomes 0 and then 1. Filtering is on.
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                        Math.max(1, (int) (bitmap.getHeight() * scale)), true);
            }
            return new BitmapDrawable(mContext.getResources(), bitmap);
        } catch (Exception e) {
            GLog.e("getDrawable " + assetPath + ": " + e);
            // Any failure, from open to decode or scale, is logged and gives null.
            return null;
        }
    }
}

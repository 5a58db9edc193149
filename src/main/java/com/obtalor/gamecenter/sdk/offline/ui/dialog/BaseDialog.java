/*
 * A base for dialogs whose subclasses size their views through the protected fields and getWidth,
 * all fixed when the dialog is constructed.
 */
package com.obtalor.gamecenter.sdk.offline.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;

import com.obtalor.sdk.base.utils.SDKDrawableUtil;

/**
 * A dialog laid out in code for a 1080-pixel design: its context, the screen's size, the scale
 * from the design to the screen's shorter side, and the asset images.
 */
public class BaseDialog extends Dialog {

    private static final float DESIGN_WIDTH = 1080f;

    protected Context context;
    protected int width;
    protected int height;
    protected float scale;
    protected SDKDrawableUtil util;

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Captured once at construction; a later rotation does not update width, height or scale.
        width = dm.widthPixels;
        height = dm.heightPixels;
        // Uses the shorter side so portrait and landscape give the same scale; for example, a
        // 720x1280 screen gives 720 / 1080 ≈ 0.667.
        scale = Math.min(width, height) / DESIGN_WIDTH;
        util = SDKDrawableUtil.getInstance(context);
    }

    /**
     * A size of the design, on this screen.
     */
    protected int getWidth(int designSize) {
        // The cast truncates toward zero: 100 design pixels at a scale of 0.667 give 66, not 67.
        return (int) (designSize * scale);
    }
}

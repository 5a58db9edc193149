/*
 * Builds a simple screen of full-width buttons stacked in one column. onCreate must run first,
 * because addButton uses the activity and layout that it sets.
 */
package com.obtalor.sdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.obtalor.sdk.inf.GAction;

/**
 * The demo game's screen: a column of buttons.
 */
public class ActivityHelper {

    public Activity mContext;
    private LinearLayout mLayout;

    /**
     * Sets the (empty) column as the activity's content, then calls back to fill it.
     */
    public void onCreate(Activity activity, GAction callback) {
        mContext = activity;
        mLayout = new LinearLayout(activity);
        mLayout.setOrientation(LinearLayout.VERTICAL);
        activity.setContentView(mLayout);
        // The callback runs after setContentView, so buttons it adds appear straight away; it
        // receives null.
        callback.onResult(null);
    }

    public void addButton(String label, View.OnClickListener listener) {
        Button button = new Button(mContext);
        button.setText(label);
        button.setOnClickListener(listener);
        // Each button fills the width and takes the height its label needs; buttons appear in the
        // order they are added.
        mLayout.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}

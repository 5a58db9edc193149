package com.fxlib.util.android;

import android.content.Context;

import com.fxlib.util.FJFile;

import org.json.JSONObject;

/**
 * Stand-in for fxlib's FAJson: a JSON asset, read by dotted path ("miConfig.appId").
 */
public class FAJson {

    private JSONObject mJson;

    public FAJson(Context context, String assetName) {
        try {
            mJson = new JSONObject(FJFile.read(context.getAssets().open(assetName)));
        } catch (Exception e) {
            System.out.println("FAJson " + assetName + ": " + e);
            mJson = new JSONObject();
        }
    }

    /**
     * The string at the path, or "" when any step is missing.
     */
    public String optString(String path) {
        String[] keys = path.split("\\.");
        JSONObject node = mJson;
        for (int i = 0; i < keys.length - 1 && node != null; i++) {
            node = node.optJSONObject(keys[i]);
        }
        return node == null ? "" : node.optString(keys[keys.length - 1], "");
    }
}

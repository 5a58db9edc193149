/*
 * Reads a file's whole text, and its JSON object on top of that, turning every failure into "" or
 * null so callers test a single value.
 */
package com.obtalor.gamecenter.sdk.offline.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;

import org.json.JSONObject;

public class FileUtil {

    /**
     * The file's text, or "" when it is missing or unreadable.
     */
    public static String readFile(File file) {
        if (file == null || !file.exists()) {
            return "";
        }
        try {
            return com.obtalor.sdk.base.utils.FileUtil.readStream(new FileInputStream(file), true);
        } catch (Exception e) {
            Log.printStackTrace(e);
            return "";
        }
    }

    /**
     * The file's JSON object, or null when it is missing or not JSON.
     */
    public static JSONObject readJSONObject(File file) {
        String text = readFile(file);
        // An empty file, an unreadable one and a missing one all arrive here as "", so all three
        // give null.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            // Text that holds a JSON array instead of an object also throws and gives null.
            return new JSONObject(text);
        } catch (Exception e) {
            Log.printStackTrace(e);
            return null;
        }
    }
}

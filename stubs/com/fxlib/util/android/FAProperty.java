package com.fxlib.util.android;

import android.content.Context;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Properties;

/**
 * Stand-in for fxlib's FAProperty: a properties asset, read as UTF-8; empty when it is missing.
 */
public class FAProperty extends Properties {

    public static FAProperty getProperty(Context context, String assetName) {
        FAProperty property = new FAProperty();
        try {
            Reader reader = new InputStreamReader(context.getAssets().open(assetName), "UTF-8");
            property.load(reader);
            reader.close();
        } catch (Exception e) {
            System.out.println("FAProperty " + assetName + ": " + e);
        }
        return property;
    }
}

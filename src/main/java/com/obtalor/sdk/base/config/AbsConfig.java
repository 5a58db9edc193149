/*
 * Base class for configs read from a properties asset. The constructor loads the asset through
 * FAProperty using SDKConfig.getApp(), so subclasses must be built after doModuleInit. The get
 * overloads convert values to string, int or boolean and fall back to a default.
 */
package com.obtalor.sdk.base.config;

import android.text.TextUtils;

import com.fxlib.util.android.FAProperty;
import com.obtalor.sdk.base.SDKConfig;

import java.util.Properties;

/**
 * Typed reads over a properties asset; a missing asset or key gives the default.
 */
public abstract class AbsConfig {

    protected final Properties mProperties;

    /**
     * @param isEncrypt the configs shipped here are plain properties, and no decoder is written, so
     *                  the flag changes nothing.
     */
    public AbsConfig(String assetName, boolean isEncrypt) {
        mProperties = FAProperty.getProperty(SDKConfig.getApp(), assetName);
    }

    protected String get(String key, String defValue) {
        String value = mProperties.getProperty(key);
        // Values are trimmed, so " abc " reads as "abc".
        return value == null ? defValue : value.trim();
    }

    protected int get(String key, int defValue) {
        try {
            // A missing key parses the default's own text, which gives defValue back. A value such
            // as "12x" throws and also yields defValue.
            return Integer.parseInt(get(key, "" + defValue));
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    protected boolean get(String key, boolean defValue) {
        String value = get(key, "");
        if (TextUtils.isEmpty(value)) {
            return defValue;
        }
        // Only "true" in any case, or "1", counts as true, so "yes" reads false. A missing key or
        // a blank value gives defValue.
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }
}

/*
 * Reads a platform's charge point table from an asset file and returns one entry by its index key.
 */
package com.obtalor.PaymentSdkV2.config;

import android.content.Context;

import com.obtalor.sdk.base.utils.FileUtil;

import org.json.JSONObject;

/**
 * A platform's charge points, from payment_res/joy_payment_PLATFORM.txt ("chargePoints").
 */
public class PlatformConfig {

    /**
     * The charge point's {goodsName, goodsPrice, platIndex}, or null when there is none.
     */
    public static JSONObject getPaymentChargeInfo(Context context, String platform, String index) {
        try {
            // The platform name is lower-cased into the file name, e.g. "ABC" reads
            // payment_res/joy_payment_abc.txt.
            String text = FileUtil.readAssets(context, "payment_res/joy_payment_" + platform.toLowerCase() + ".txt");
            return new JSONObject(text).getJSONObject("chargePoints").optJSONObject(index);
        } catch (Exception e) {
            // A missing file, bad JSON, an absent chargePoints object or a null platform all end
            // here as null, the same as an unknown index.
            return null;
        }
    }
}

/*
 * Phone-operator helpers. getOpName delegates to Utils using the Application. isOperatorType reads
 * the cha.chg properties afresh on each call.
 */
package com.obtalor.sdk.base.utils;

import com.fxlib.util.android.FAProperty;
import com.obtalor.gamecenter.sdk.offline.utils.Utils;
import com.obtalor.sdk.base.SDKConfig;

public class TelephonyUtil {

    /**
     * The SIM's operator: CM, CU, CT, or NOSIM.
     */
    public static String getOpName() {
        return Utils.getOpName(SDKConfig.getApp());
    }

    /**
     * An operator build (cha.chg "operator=1") takes every operator platform, not only the SIM's.
     */
    public static boolean isOperatorType() {
        // A missing key reads as "0", which means false. The value is trimmed, so " 1 " counts as
        // 1.
        return "1".equals(FAProperty.getProperty(SDKConfig.getApp(), "cha.chg").getProperty("operator", "0").trim());
    }
}

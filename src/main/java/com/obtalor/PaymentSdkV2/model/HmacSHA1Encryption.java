/*
 * Computes an HMAC-SHA1 signature with the JDK Mac API over UTF-8 bytes and renders it as
 * lowercase hex.
 */
package com.obtalor.PaymentSdkV2.model;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacSHA1Encryption {

    /**
     * HMAC-SHA1 of data under key, as lowercase hex.
     */
    public static String HmacSHA1Encrypt(String data, String key) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA1"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(data.getBytes("UTF-8"))) {
            // b & 0xff turns the byte into an int from 0 to 255, so %02x always gives two digits,
            // e.g. -1 gives "ff" and 10 gives "0a".
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}

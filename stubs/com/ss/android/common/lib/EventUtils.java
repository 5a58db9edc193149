package com.ss.android.common.lib;

/** Stand-in for Toutiao's report SDK (ad services are not rebuilt here): logs the call. */
public class EventUtils {
    public static void setPurchase(String type, String name, String id, int num, String channel,
                                   String currency, boolean isSuccess, int amount) {
        // The real SDK reports the purchase; here only num, amount and the success flag are
        // printed.
        System.out.println("[EventUtils] setPurchase " + num + " x " + amount + ", success " + isSuccess);
    }
}

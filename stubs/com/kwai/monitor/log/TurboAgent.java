package com.kwai.monitor.log;

/** Stand-in for Kuaishou's report SDK (ad services are not rebuilt here): logs the call. */
public class TurboAgent {
    /**
     * The real SDK reports this payment; nothing is sent here.
     */
    public static void onPay(float price) {
        System.out.println("[TurboAgent] onPay " + price);
    }
}

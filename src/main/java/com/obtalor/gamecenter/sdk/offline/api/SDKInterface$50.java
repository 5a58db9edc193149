package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$50 extends Thread {
    private final SDKInterface sdkInterface;
    private final int limit;
    private final String callback;

    /**
     * Here limit is an int and the last constructor parameter is the callback.
     */
    SDKInterface$50(SDKInterface sdki, int i, String string1) {
        sdkInterface = sdki;
        limit = i;
        callback = string1;
    }

    public void run() {
        String result = sdkInterface.get3V3Rank(limit);
        SingleAPI.sendMessageToUnity(callback, result);
    }
}

package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$8 extends Thread {
    private final SDKInterface sdkInterface;
    private final String cdkey;
    private final String callback;

    SDKInterface$8(SDKInterface sdki, String str, String l) {
        sdkInterface = sdki;
        cdkey = str;
        callback = l;
    }

    /**
     * The key string is passed as entered, and the reply goes unchecked to the callback.
     */
    public void run() {
        String result = sdkInterface.getCDKey(cdkey);
        SingleAPI.sendMessageToUnity(callback, result);
    }
}

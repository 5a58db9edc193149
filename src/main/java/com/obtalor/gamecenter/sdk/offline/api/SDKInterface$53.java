package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$53 extends Thread {
    private final SDKInterface sdkInterface;
    private final String type;
    private final String callback;

    SDKInterface$53(SDKInterface sdki, String str, String string1) {
        sdkInterface = sdki;
        type = str;
        callback = string1;
    }

    /**
     * type is passed as given to getAllRanks, and the reply is forwarded unchecked.
     */
    public void run() {
        String result = sdkInterface.getAllRanks(type);
        SingleAPI.sendMessageToUnity(callback, result);
    }
}

package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$46 extends Thread {
    private final SDKInterface sdkInterface;
    private final String data;
    private final String callback;

    SDKInterface$46(SDKInterface sdki, String string1, String l) {
        sdkInterface = sdki;
        data = string1;
        callback = l;
    }

    /**
     * The data string is saved as given, and the save reply is forwarded to the callback.
     */
    public void run() {
        String result = sdkInterface.save3V3Archive(data);
        SingleAPI.sendMessageToUnity(callback, result);
    }
}

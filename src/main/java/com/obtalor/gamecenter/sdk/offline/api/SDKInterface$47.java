package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$47 extends Thread {
    private final SDKInterface sdkInterface;
    private final String callback;

    SDKInterface$47(SDKInterface sdki, String l) {
        sdkInterface = sdki;
        callback = l;
    }

    /**
     * Takes no input. The random pick result is forwarded unchecked to the callback.
     */
    public void run() {
        String result = sdkInterface.get3V3RandomByRange();
        SingleAPI.sendMessageToUnity(callback, result);
    }
}

package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$49 extends Thread {
    private final SDKInterface sdkInterface;
    private final String callback;

    SDKInterface$49(SDKInterface sdki, String l) {
        sdkInterface = sdki;
        callback = l;
    }

    /**
     * Takes no input. The top-ten result is forwarded unchecked to the callback.
     */
    public void run() {
        String result = sdkInterface.get3V3Top10();
        SingleAPI.sendMessageToUnity(callback, result);
    }
}

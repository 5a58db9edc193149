package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$35 extends Thread {
    private final SDKInterface sdkInterface;
    private final String callback;

    SDKInterface$35(SDKInterface sdki, String l) {
        sdkInterface = sdki;
        callback = l;
    }

    /**
     * Takes no input. The reset reply is forwarded unchecked to the callback.
     */
    public void run() {
        String data = sdkInterface.resetgameArchive();
        SingleAPI.sendMessageToUnity(callback, data);
    }
}

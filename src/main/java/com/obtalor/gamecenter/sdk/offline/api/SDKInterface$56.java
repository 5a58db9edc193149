package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$56 extends Thread {
    private final SDKInterface sdkInterface;
    private final String callback;

    SDKInterface$56(SDKInterface sdki, String l) {
        sdkInterface = sdki;
        callback = l;
    }

    public void run() {
        // Replies through the dynamic-object send. The arena list passes through unchanged.
        String data = sdkInterface.getArenaList();
        SingleAPI.sendDyamicObjectMessageToUnity(callback,data);
    }
}

package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$57 extends Thread {
    private final SDKInterface sdkInterface;
    private final String callback;

    SDKInterface$57(SDKInterface sdki, String l) {
        sdkInterface = sdki;
        callback = l;
    }

    public void run() {
        // Replies through the dynamic-object send. The rival data passes through unchanged.
        String data = sdkInterface.getArenaRival();
        SingleAPI.sendDyamicObjectMessageToUnity(callback,data);
    }
}

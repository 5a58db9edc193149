package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$59 extends Thread {
    private final SDKInterface sdkInterface;
    private final String callback;

    SDKInterface$59(SDKInterface sdki, String l) {
        sdkInterface = sdki;
        callback = l;
    }

    public void run() {
        // Replies through the dynamic-object send. The share info passes through unchanged.
        String data = sdkInterface.getShareInfo();
        SingleAPI.sendDyamicObjectMessageToUnity(callback,data);
    }
}

package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$20 extends Thread {
    private final SDKInterface sdkInterface;
    private final String resName;
    private final String resource_version;
    private final String callback;

    SDKInterface$20(SDKInterface sdki, String s, String s1, String l) {
        sdkInterface = sdki;
        resName = s;
        resource_version = s1;
        callback = l;
    }

    /**
     * Replies through the dynamic-object send rather than sendMessageToUnity. The version string
     * passes through unchanged.
     */
    public void run() {
        String str = sdkInterface.getGameResourceVersion(resName, resource_version);
        SingleAPI.sendDyamicObjectMessageToUnity(callback, str);
    }
}

package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$28 extends Thread{
    private final SDKInterface sdkInterface;
    private final String context;
    private final String callback;

    SDKInterface$28(SDKInterface sdki, String s, String l) {
        sdkInterface = sdki;
        context = s;
        callback = l;
    }

    /**
     * The content check reply is sent exactly as returned. Nothing here interprets it.
     */
    public void run() {
        String isInvalid = sdkInterface.checkInvalidContentT(context);
        SingleAPI.sendMessageToUnity(callback, isInvalid);
    }
}

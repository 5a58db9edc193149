package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$60 extends Thread {
    private final SDKInterface sdkInterface;
    private final String invite_code;
    private final String callback;

    SDKInterface$60(SDKInterface sdki, String string, String l) {
        sdkInterface = sdki;
        invite_code = string;
        callback = l;
    }

    public void run() {
        // The invite code is passed as given, and the reply uses the dynamic-object send.
        String data = sdkInterface.submitShareInfo(invite_code);
        SingleAPI.sendDyamicObjectMessageToUnity(callback,data);
    }
}

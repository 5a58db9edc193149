package com.obtalor.gamecenter.sdk.offline.api;

import org.json.JSONObject;

class SDKInterface$54 extends Thread {
    private final SDKInterface sdkInterface;
    private final String callback;

    SDKInterface$54(SDKInterface sdki, String l) {
        sdkInterface = sdki;
        callback = l;
    }

    public void run() {
        JSONObject data = sdkInterface.getUserMailList();
        // A null mail list is sent as an empty string rather than the text "null".
        SingleAPI.sendMessageToUnity(callback, data == null ? "" : data.toString());
    }
}

package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$22 extends Thread {
    private final SDKInterface sdkInterface;
    private final String data;
    private final String callback;

    SDKInterface$22(SDKInterface sdki, String str, String l) {
        sdkInterface = sdki;
        data = str;
        callback = l;
    }

    /**
     * The log data goes to addRechargeLog as is, and its reply is forwarded to the callback.
     */
    public void run() {
        String s = sdkInterface.addRechargeLog(data);
        SingleAPI.sendMessageToUnity(callback, s);
    }
}

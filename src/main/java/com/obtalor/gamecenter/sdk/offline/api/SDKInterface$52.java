package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$52 extends Thread {
    private final SDKInterface sdkInterface;
    private final String type;
    private final String value;
    private final String callback;

    /**
     * Constructor order is type then value. The parameter named type1 fills value.
     */
    SDKInterface$52(SDKInterface sdki, String str, String type1, String string1) {
        sdkInterface = sdki;
        type = str;
        value = type1;
        callback = string1;
    }

    public void run() {
        String result = sdkInterface.setAllRanks(type, value);
        SingleAPI.sendMessageToUnity(callback, result);
    }
}

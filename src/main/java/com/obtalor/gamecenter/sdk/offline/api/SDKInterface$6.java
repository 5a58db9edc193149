package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$6 extends Thread {
    private final SDKInterface sdkInterface;
    private final String type;
    private final String callback;

    SDKInterface$6(SDKInterface sdki, String str, String l) {
        sdkInterface = sdki;
        type = str;
        callback = l;
    }

    /**
     * type is passed as given to pkBaomin, and its result is forwarded unchecked to the callback.
     */
    public void run() {
        String result = sdkInterface.pkBaomin(type);
        SingleAPI.sendMessageToUnity(callback, result);
    }
}

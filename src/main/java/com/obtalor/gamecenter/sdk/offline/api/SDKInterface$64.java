package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$64 extends Thread {
    private final SDKInterface sdkInterface;
    private final String type;
    private final String callback;

    SDKInterface$64(SDKInterface sdki, String str, String l) {
        sdkInterface = sdki;
        type = str;
        callback = l;
    }

    /**
     * type is passed as given, and the model config reply is forwarded unchecked to the callback.
     */
    public void run() {
        String result = sdkInterface.getModelConfig(type);
        SingleAPI.sendMessageToUnity(callback, result);
    }
}

package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$19 extends Thread{
    private final SDKInterface sdkInterface;
    private final String type;
    private final String callback;

    SDKInterface$19(SDKInterface sdki, String str, String l) {
        sdkInterface = sdki;
        type = str;
        callback = l;
    }

    /**
     * type is passed as given to getAddRank, and the reply goes unchecked to the callback.
     */
    public void run() {
        String callbackStr = sdkInterface.getAddRank(type);
        SingleAPI.sendMessageToUnity(callback, callbackStr);
    }
}

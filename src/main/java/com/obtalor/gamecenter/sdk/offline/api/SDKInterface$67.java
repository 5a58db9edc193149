package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$67 extends Thread {
    private final SDKInterface sdkInterface;
    private final String type;
    private final String callback;

    SDKInterface$67(SDKInterface sdki, String str, String l) {
        sdkInterface = sdki;
        type = str;
        callback = l;
    }

    /**
     * type is passed as given to addRewards, and its reply is forwarded unchecked to the callback.
     */
    public void run() {
        String result = sdkInterface.addRewards(type);
        SingleAPI.sendMessageToUnity(callback, result);
    }
}

package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$51 extends Thread {
    private final SDKInterface sdkInterface;
    private final String type;
    private final String callback;

    SDKInterface$51(SDKInterface sdki, String str, String string1) {
        sdkInterface = sdki;
        type = str;
        callback = string1;
    }

    /**
     * type is passed as given, and the reward list reply is forwarded unchecked to the callback.
     */
    public void run() {
        String result = sdkInterface.getPVPWarRewardList(type);
        SingleAPI.sendMessageToUnity(callback, result);
    }
}

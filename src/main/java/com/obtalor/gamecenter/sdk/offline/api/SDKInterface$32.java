package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$32 extends Thread{
    private final SDKInterface sdkInterface;
    private final String callback;

    SDKInterface$32(SDKInterface sdki, String l) {
        sdkInterface = sdki;
        callback = l;
    }

    /**
     * Takes no input. The reward result is forwarded unchecked to the callback.
     */
    public void run() {
        String result = sdkInterface.getJingJiReward();
        SingleAPI.sendMessageToUnity(callback, result);

    }
}

package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$7 extends Thread{
    private final SDKInterface sdkInterface;
    private final String score;
    private final String callback;

    SDKInterface$7(SDKInterface sdki, String str, String l) {
        sdkInterface = sdki;
        score = str;
        callback = l;
    }

    /**
     * The score string goes to addPkScore as is, and the result is forwarded unchecked to the
     * callback.
     */
    public void run() {
        String result = sdkInterface.addPkScore(score);
        SingleAPI.sendMessageToUnity(callback, result);
    }
}

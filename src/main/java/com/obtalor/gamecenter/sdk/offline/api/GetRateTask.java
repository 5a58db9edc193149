/*
 * Sends a score to getRate on a separate thread once started and forwards the rating reply to the
 * Unity callback; score and callback are fixed at construction.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class GetRateTask extends Thread{
    private final SDKInterface sdkInterface;
    private final String score;
    private final String callback;

    GetRateTask(SDKInterface sdkInterface, String score, String callback) {
        this.sdkInterface = sdkInterface;
        this.score = score;
        this.callback = callback;
    }

    /**
     * The score string goes to getRate, and whatever comes back is forwarded unchecked.
     */
    public void run() {
        String callbackStr = sdkInterface.getRate(score);
        SingleAPI.sendMessageToUnity(callback, callbackStr);
    }
}

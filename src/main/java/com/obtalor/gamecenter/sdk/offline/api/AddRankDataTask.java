/*
 * Thread that submits a score string through addRankData and sends the returned string to the
 * receiver named by callBack; callers start() it so the blocking call stays off their thread.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class AddRankDataTask extends Thread{
    private final SDKInterface sdkInterface;
    private final String score;
    private final String callBack;

    AddRankDataTask(SDKInterface sdkInterface, String score, String callBack) {
        this.sdkInterface = sdkInterface;
        this.score = score;
        this.callBack = callBack;
    }

    /**
     * Adds rank data off the caller's thread and forwards the reply unchecked to the callback.
     */
    public void run() {
        String callbackStr = sdkInterface.addRankData(score);
        SingleAPI.sendMessageToUnity(callBack, callbackStr);
    }
}

/*
 * Thread that submits a score string and sends the reply to the callBack name; it is
 * AddRankDataTask with only the SDKInterface method changed.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class AddRankDataNewTask extends Thread {
    private final SDKInterface sdkInterface;
    private final String score;
    private final String callBack;

    AddRankDataNewTask(SDKInterface sdkInterface, String score, String callBack) {
        this.sdkInterface = sdkInterface;
        this.score = score;
        this.callBack = callBack;
    }

    /**
     * Calls addRankDataNew rather than addRankData, and forwards the reply unchecked to the
     * callback.
     */
    public void run() {
        String callbackStr = sdkInterface.addRankDataNew(score);
        SingleAPI.sendMessageToUnity(callBack, callbackStr);
    }
}

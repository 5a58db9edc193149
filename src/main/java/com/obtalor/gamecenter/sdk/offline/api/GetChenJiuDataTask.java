/*
 * Thread that fetches getChenJiuData off the caller's thread; all its replies share one receiver,
 * so replies from two concurrent tasks cannot be told apart by name.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class GetChenJiuDataTask extends Thread {
    private final SDKInterface sdkInterface;

    GetChenJiuDataTask(SDKInterface sdkInterface) {
        this.sdkInterface = sdkInterface;
    }

    public void run() {
        String data = sdkInterface.getChenJiuData();
        // Always replies to the fixed name getAchievementRank, since there is no callback
        // parameter.
        SingleAPI.sendMessageToUnity("getAchievementRank", data);
    }
}

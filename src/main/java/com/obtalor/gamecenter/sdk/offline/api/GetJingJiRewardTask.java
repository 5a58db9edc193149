/*
 * Requests the JingJi reward on a separate thread once started and passes the reward reply to the
 * Unity callback; the callback name is the only state kept here.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class GetJingJiRewardTask extends Thread{
    private final SDKInterface sdkInterface;
    private final String callback;

    GetJingJiRewardTask(SDKInterface sdkInterface, String callback) {
        this.sdkInterface = sdkInterface;
        this.callback = callback;
    }

    /**
     * Takes no input. The reward result is forwarded unchecked to the callback.
     */
    public void run() {
        String result = sdkInterface.getJingJiReward();
        SingleAPI.sendMessageToUnity(callback, result);

    }
}

/*
 * Fetches the PvP war reward list for one type on a separate thread once started, then sends the
 * reply to the Unity callback; both strings are fixed at construction.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class GetPVPWarRewardListTask extends Thread {
    private final SDKInterface sdkInterface;
    private final String type;
    private final String callback;

    GetPVPWarRewardListTask(SDKInterface sdkInterface, String type, String callback) {
        this.sdkInterface = sdkInterface;
        this.type = type;
        this.callback = callback;
    }

    /**
     * type is passed as given, and the reward list reply is forwarded unchecked to the callback.
     */
    public void run() {
        String result = sdkInterface.getPVPWarRewardList(type);
        SingleAPI.sendMessageToUnity(callback, result);
    }
}

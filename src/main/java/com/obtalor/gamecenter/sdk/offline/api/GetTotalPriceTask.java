/*
 * Requests the total price over a start and end time on a separate thread once started, then sends
 * the reply to the Unity callback chosen at construction.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class GetTotalPriceTask extends Thread{
    private final SDKInterface sdkInterface;
    private final String starttime;
    private final String endtime;
    private final String callback;

    /**
     * getTotelPrice posts starttime under the key start_time and endtime under end_time.
     */
    GetTotalPriceTask(SDKInterface sdkInterface, String starttime, String endtime, String callback) {
        this.sdkInterface = sdkInterface;
        this.starttime = starttime;
        this.endtime = endtime;
        this.callback = callback;
    }

    public void run() {
        // Start and end times pass through as strings. No format or ordering check happens here.
        String result = sdkInterface.getTotelPrice(starttime, endtime);
        SingleAPI.sendMessageToUnity(callback, result);
    }
}

/*
 * Thread that asks activityConfig for data and payLimit and sends the answer to the named Unity
 * callback.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class ActivityConfigTask extends Thread {
    private final SDKInterface sdkInterface;
    private final String data;
    private final String payLimit;
    private final String callback;

    ActivityConfigTask(SDKInterface sdkInterface, String data, String payLimit, String callback) {
        this.sdkInterface = sdkInterface;
        this.data = data;
        this.payLimit = payLimit;
        this.callback = callback;
    }

    /**
     * The call blocks whichever thread runs it, so callers must start() the task, not call run(),
     * to keep it off their own thread.
     */
    public void run() {
        // Both the call and the send sit inside the try, so any exception means Unity receives
        // nothing.
        try {
            String result = sdkInterface.activityConfig(data,payLimit);
            SingleAPI.sendMessageToUnity(callback, result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

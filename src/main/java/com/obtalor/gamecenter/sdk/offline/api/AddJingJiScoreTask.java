/*
 * Thread that submits data through addJingJiScore and sends the returned rank data to the named
 * callback.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class AddJingJiScoreTask extends Thread{
    private final SDKInterface sdkInterface;
    private final String data;
    private final String callback;

    AddJingJiScoreTask(SDKInterface sdkInterface, String data, String callback) {
        this.sdkInterface = sdkInterface;
        this.data = data;
        this.callback = callback;
    }

    public void run() {
        // Both the call and the send sit inside the try, so any exception leaves Unity without a
        // reply.
        try {
            String rankData = sdkInterface.addJingJiScore(data);
            SingleAPI.sendMessageToUnity(callback, rankData);
        } catch (Exception e) {
            // The exception goes only to System.err through printStackTrace.
            e.printStackTrace();
        }
    }
}

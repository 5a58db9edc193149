/*
 * Thread that submits data and type through addZhengBaiSaiScore and sends the returned score to
 * the named callback.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class AddZhengBaiSaiScoreTask extends Thread{
    private final SDKInterface sdkInterface;
    private final String data;
    private final String type;
    private final String callback;

    /**
     * Constructor order is data then type, the same order addZhengBaiSaiScore takes them.
     */
    AddZhengBaiSaiScoreTask(SDKInterface sdkInterface, String data, String type, String callback) {
        this.sdkInterface = sdkInterface;
        this.data = data;
        this.type = type;
        this.callback = callback;
    }

    public void run() {
        // An exception here is not caught, so the callback then receives nothing.
        String score = sdkInterface.addZhengBaiSaiScore(data, type);
        SingleAPI.sendMessageToUnity(callback, score);
    }
}

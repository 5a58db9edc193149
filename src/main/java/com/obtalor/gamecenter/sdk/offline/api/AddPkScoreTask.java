/*
 * Thread that submits a pk score string and replies to the named callback. It has no try, so an
 * exception from addPkScore ends the thread uncaught.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class AddPkScoreTask extends Thread{
    private final SDKInterface sdkInterface;
    private final String score;
    private final String callback;

    AddPkScoreTask(SDKInterface sdkInterface, String score, String callback) {
        this.sdkInterface = sdkInterface;
        this.score = score;
        this.callback = callback;
    }

    /**
     * The score string goes to addPkScore as is, and the result is forwarded unchecked to the
     * callback.
     */
    public void run() {
        String result = sdkInterface.addPkScore(score);
        SingleAPI.sendMessageToUnity(callback, result);
    }
}

/*
 * Thread that submits an int score through addChenJiuScore; unlike most sibling tasks, it holds no
 * callback name.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class AddChenJiuScoreTask extends Thread{
    private final SDKInterface sdkInterface;
    private final int score;

    AddChenJiuScoreTask(SDKInterface sdkInterface, int score) {
        this.sdkInterface = sdkInterface;
        this.score = score;
    }

    /**
     * Fire-and-forget: the int score is submitted and nothing is sent back.
     */
    public void run() {
        sdkInterface.addChenJiuScore(score);
    }
}

package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$70 extends Thread{
    private final SDKInterface sdkInterface;
    private final int score;

    SDKInterface$70(SDKInterface sdki, int l) {
        sdkInterface = sdki;
        score = l;
    }

    /**
     * Fire-and-forget: the int score is submitted and nothing is sent back.
     */
    public void run() {
        sdkInterface.addChenJiuScore(score);
    }
}

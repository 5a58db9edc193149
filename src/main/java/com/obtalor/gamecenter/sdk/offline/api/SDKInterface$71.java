package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$71 extends Thread {
    private final SDKInterface sdkInterface;

    SDKInterface$71(SDKInterface sdki) {
        sdkInterface = sdki;
    }

    public void run() {
        String data = sdkInterface.getChenJiuData();
        // Always replies to the fixed name getAchievementRank, since there is no callback
        // parameter.
        SingleAPI.sendMessageToUnity("getAchievementRank", data);
    }
}

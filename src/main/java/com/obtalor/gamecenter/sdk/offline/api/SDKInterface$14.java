package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$14 extends Thread{
    private final SDKInterface sdkInterface;
    private final String gamejson;

    SDKInterface$14(SDKInterface sdki, String gamejson1) {
        sdkInterface = sdki;
        gamejson = gamejson1;
    }

    /**
     * Fire-and-forget: the game JSON is handed over and nothing is sent back to Unity.
     */
    public void run() {
        sdkInterface.getGameParamData(gamejson);
    }
}

/*
 * Hands a game JSON string to getGameParamData on a separate thread once started, so whatever
 * thread starts it is not held up by the request.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class GetGameParamDataTask extends Thread{
    private final SDKInterface sdkInterface;
    private final String gamejson;

    GetGameParamDataTask(SDKInterface sdkInterface, String gamejson) {
        this.sdkInterface = sdkInterface;
        this.gamejson = gamejson;
    }

    /**
     * Fire-and-forget: the game JSON is handed over and nothing is sent back to Unity.
     */
    public void run() {
        sdkInterface.getGameParamData(gamejson);
    }
}

package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$33 extends Thread {
    private final SDKInterface sdkInterface;
    private final String gameData;
    private final String callback;

    SDKInterface$33(SDKInterface sdki, String gameDataStr, String l) {
        sdkInterface = sdki;
        gameData = gameDataStr;
        callback = l;
    }

    /**
     * The game data string is archived as given, and the reply goes unchecked to the callback.
     */
    public void run() {
        String data = sdkInterface.gameArchive(gameData);
        SingleAPI.sendMessageToUnity(callback, data);
    }
}

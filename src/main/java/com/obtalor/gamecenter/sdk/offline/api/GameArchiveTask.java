/*
 * Thread that hands gameData to gameArchive and sends the returned string to the named callback;
 * unlike DownloadGameArchiveFileTask, the reply is not parsed or tagged.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class GameArchiveTask extends Thread {
    private final SDKInterface sdkInterface;
    private final String gameData;
    private final String callback;

    GameArchiveTask(SDKInterface sdkInterface, String gameData, String callback) {
        this.sdkInterface = sdkInterface;
        this.gameData = gameData;
        this.callback = callback;
    }

    /**
     * The game data string is archived as given, and the reply goes unchecked to the callback.
     */
    public void run() {
        String data = sdkInterface.gameArchive(gameData);
        SingleAPI.sendMessageToUnity(callback, data);
    }
}

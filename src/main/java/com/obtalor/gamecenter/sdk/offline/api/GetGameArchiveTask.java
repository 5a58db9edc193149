/*
 * Fetches one saved game archive of the given type, on a separate thread once started, and hands
 * the reply string straight to the Unity callback named at construction.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class GetGameArchiveTask extends Thread {
    private final SDKInterface sdkInterface;
    private final String archive_type;
    private final String callback;

    /**
     * The archive type is passed as given to getgameArchive.
     */
    GetGameArchiveTask(SDKInterface sdkInterface, String archive_type, String callback) {
        this.sdkInterface = sdkInterface;
        this.archive_type = archive_type;
        this.callback = callback;
    }

    public void run() {
        String data = sdkInterface.getgameArchive(archive_type);
        SingleAPI.sendMessageToUnity(callback, data);
    }
}

package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$34 extends Thread {
    private final SDKInterface sdkInterface;
    private final String archive_type;
    private final String callback;

    /**
     * The parameter named gameDataStr holds the archive type that gets passed to getgameArchive.
     */
    SDKInterface$34(SDKInterface sdki, String gameDataStr, String l) {
        sdkInterface = sdki;
        archive_type = gameDataStr;
        callback = l;
    }

    public void run() {
        String data = sdkInterface.getgameArchive(archive_type);
        SingleAPI.sendMessageToUnity(callback, data);
    }
}

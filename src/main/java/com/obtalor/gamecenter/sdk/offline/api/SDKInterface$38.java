package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$38 extends Thread {
    private final SDKInterface sdkInterface;
    private final String file;
    private final int vipLevel;
    private final String callback;

    SDKInterface$38(SDKInterface sdki, String gameFile, int level, String l) {
        sdkInterface = sdki;
        file = gameFile;
        vipLevel = level;
        callback = l;
    }

    /**
     * vipLevel goes along with the file to uploadGameArchiveFile, and the result is forwarded
     * unchanged.
     */
    public void run() {
        String uploadf = sdkInterface.uploadGameArchiveFile(file, vipLevel);
        SingleAPI.sendMessageToUnity(callback, uploadf);
    }
}

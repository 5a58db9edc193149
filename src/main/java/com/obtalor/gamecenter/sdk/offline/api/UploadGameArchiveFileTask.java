/*
 * Uploads a save archive through uploadGameArchiveFile on its own thread so the caller isn't
 * blocked, and hands the reply to a method of the Unity object registered at init.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class UploadGameArchiveFileTask extends Thread {
    private final SDKInterface sdkInterface;
    /**
     * Passed on as a string; this class neither opens nor checks it.
     */
    private final String file;
    private final int vipLevel;
    private final String callback;

    UploadGameArchiveFileTask(SDKInterface sdkInterface, String file, int vipLevel, String callback) {
        this.sdkInterface = sdkInterface;
        this.file = file;
        this.vipLevel = vipLevel;
        this.callback = callback;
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

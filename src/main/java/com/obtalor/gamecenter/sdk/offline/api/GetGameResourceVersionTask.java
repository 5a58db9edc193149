/*
 * Asks for the version of one named resource on a separate thread once started, sending the name
 * and the caller's version string, then delivers the reply to a Unity callback.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class GetGameResourceVersionTask extends Thread {
    private final SDKInterface sdkInterface;
    private final String resName;
    private final String resource_version;
    private final String callback;

    /**
     * Stores the arguments unchanged; run passes resName before resource_version, matching the
     * parameter order of getGameResourceVersion.
     */
    GetGameResourceVersionTask(SDKInterface sdkInterface, String resName, String resource_version, String callback) {
        this.sdkInterface = sdkInterface;
        this.resName = resName;
        this.resource_version = resource_version;
        this.callback = callback;
    }

    /**
     * Replies through the dynamic-object send rather than sendMessageToUnity. The version string
     * passes through unchanged.
     */
    public void run() {
        String str = sdkInterface.getGameResourceVersion(resName, resource_version);
        SingleAPI.sendDynamicObjectMessageToUnity(callback, str);
    }
}

/*
 * Thread that calls checkHeart and sends its string to the named callback, keeping the blocking
 * call off the thread that starts it.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class CheckHeartTask extends Thread {
    private final SDKInterface sdkInterface;
    private final String callback;

    CheckHeartTask(SDKInterface sdkInterface, String callback) {
        this.sdkInterface = sdkInterface;
        this.callback = callback;
    }

    /**
     * Takes no input. The heart check result is sent straight to the callback.
     */
    public void run() {
        String result = sdkInterface.checkHeart();
        SingleAPI.sendMessageToUnity(callback, result);
    }
}

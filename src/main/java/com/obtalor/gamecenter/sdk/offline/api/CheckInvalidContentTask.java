/*
 * Thread that checks a text through checkInvalidContentT and sends the verdict string to the named
 * callback; the field named context holds that text, not an Android Context.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class CheckInvalidContentTask extends Thread{
    private final SDKInterface sdkInterface;
    private final String context;
    private final String callback;

    CheckInvalidContentTask(SDKInterface sdkInterface, String context, String callback) {
        this.sdkInterface = sdkInterface;
        this.context = context;
        this.callback = callback;
    }

    /**
     * The content check reply is sent exactly as returned. Nothing here interprets it.
     */
    public void run() {
        String isInvalid = sdkInterface.checkInvalidContentT(context);
        SingleAPI.sendMessageToUnity(callback, isInvalid);
    }
}

/*
 * Thread that passes mail_ids to delMailList and sends the returned string to the named callback,
 * so the blocking call runs on this thread rather than the caller's.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class DelMailListTask extends Thread {
    private final SDKInterface sdkInterface;
    private final String mail_ids;
    private final String callback;

    DelMailListTask(SDKInterface sdkInterface, String mail_ids, String callback) {
        this.sdkInterface = sdkInterface;
        this.mail_ids = mail_ids;
        this.callback = callback;
    }

    /**
     * mail_ids travels as a single string and is not split here. The reply goes to the callback.
     */
    public void run() {
        String data = sdkInterface.delMailList(mail_ids);
        SingleAPI.sendMessageToUnity(callback, data);
    }
}

/*
 * Thread that runs AccountUtils.fastLogin, then getAllParam through the shared SdkAPI interface,
 * then signals the callback; it holds no SDKInterface of its own.
 */
package com.obtalor.gamecenter.sdk.offline.api;

import com.obtalor.gamecenter.sdk.support.AccountUtils;

class FastLoginTask extends Thread{
    private final String callback;

    FastLoginTask(String callback) {
        this.callback = callback;
    }

    /**
     * Login and the parameter fetch both finish before Unity hears "1", which is sent whatever
     * they return.
     */
    public void run() {
        AccountUtils.fastLogin();
        SdkAPI.getInf().getAllParam();
        SingleAPI.sendMessageToUnity(callback, "1");
    }
}

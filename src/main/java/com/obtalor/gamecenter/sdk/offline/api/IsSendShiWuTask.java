/*
 * Posts a ShiWu request built from a gid, data, pay limit and integer type on a separate thread
 * once started, then reports the server's reply string to a Unity callback.
 */
package com.obtalor.gamecenter.sdk.offline.api;

import com.obtalor.gamecenter.sdk.offline.biz.MailBiz;

class IsSendShiWuTask extends Thread {
    private final SDKInterface sdkInterface;
    private final String gid;
    private final String data;
    private final String payLimit;
    /**
     * Kept as an int because it is both sent in the request and compared with 1 in run.
     */
    private final int type;
    private final String callback;

    IsSendShiWuTask(SDKInterface sdkInterface, String gid, String data, String payLimit, int type, String callback) {
        this.sdkInterface = sdkInterface;
        this.gid = gid;
        this.data = data;
        this.payLimit = payLimit;
        this.type = type;
        this.callback = callback;
    }

    public void run() {
        try {
            String result = sdkInterface.isSendShiWu(gid,data,payLimit,type);
            // When type is 1 the mail list is refreshed before Unity hears the result, so the
            // reply waits for the refresh. Any exception is printed and no reply is sent.
            if(type==1){
                // The mail list this returns is discarded here; only the refresh matters before
                // the reply goes out.
                MailBiz.getInstance().getMailList(SDKInterface.getToken());
            }
            SingleAPI.sendMessageToUnity(callback, result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

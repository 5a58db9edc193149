package com.obtalor.gamecenter.sdk.offline.api;

import com.obtalor.gamecenter.sdk.offline.biz.MailBiz;

class SDKInterface$65 extends Thread {
    private final SDKInterface sdkInterface;
    private final String gid;
    private final String data;
    private final String payLimit;
    private final int type;
    private final String callback;

    SDKInterface$65(SDKInterface sdki, String string,String string1, String string2, int type1, String l) {
        sdkInterface = sdki;
        gid = string;
        data=string1;
        payLimit=string2;
        type=type1;
        callback = l;
    }

    public void run() {
        try {
            String rank = sdkInterface.isSendShiWu(gid,data,payLimit,type);
            // When type is 1 the mail list is refreshed before Unity hears the result, so the
            // reply waits for the refresh. Any exception is printed and no reply is sent.
            if(type==1){
                MailBiz.getInstance().getMailList(SDKInterface.getToken());
            }
            SingleAPI.sendMessageToUnity(callback, rank);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

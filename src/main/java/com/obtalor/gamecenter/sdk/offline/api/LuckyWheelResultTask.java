/*
 * Posts a lucky-wheel result with data and a pay limit on a separate thread once started, sends
 * the parsed reply to Unity, and may then refresh the mail list. The reply is parsed once; Unity
 * gets the re-serialised object, and only afterwards is the nested data object read for isInGame
 * to decide on the refresh.
 */
package com.obtalor.gamecenter.sdk.offline.api;

import android.text.TextUtils;

import com.obtalor.gamecenter.sdk.offline.biz.MailBiz;

import org.json.JSONObject;

class LuckyWheelResultTask extends Thread {
    private final SDKInterface sdkInterface;
    private final String data;
    private final String payLimit;
    private final String callback;

    LuckyWheelResultTask(SDKInterface sdkInterface, String data, String payLimit, String callback) {
        this.sdkInterface = sdkInterface;
        this.data = data;
        this.payLimit = payLimit;
        this.callback = callback;
    }

    public void run() {
        try {
            String result = sdkInterface.luckyWheelResult(data,payLimit);
            JSONObject j;
            // A null or empty result is sent to Unity as an empty string.
            if(TextUtils.isEmpty(result)){
                j=null;
            }else{
                // Because the reply is parsed here, Unity later receives j.toString(), so spacing
                // and key order can differ from the raw reply text.
                j = new JSONObject(result);
            }
            if (j==null){
                SingleAPI.sendMessageToUnity(callback, "");
                return;
            }
            // Unity gets the whole reply before the mail refresh starts.
            SingleAPI.sendMessageToUnity(callback, j.toString());
            if(j.has("data")){
                // getJSONObject throws if data holds something other than an object; run then ends
                // in the catch after Unity already has the reply, so no mail refresh happens.
                j = j.getJSONObject("data");
                if (j!=null&&j.has("isInGame")){
                    // getInt throws if isInGame can't be read as a number, though a numeric string
                    // such as "0" is coerced. Example: {"data":{"isInGame":0}} refreshes mail,
                    // {"data":{"isInGame":1}} does not.
                    int isInGame = j.getInt("isInGame");
                    // The mail list is refreshed only when data.isInGame exists and isn't 1. A
                    // reply that isn't valid JSON is caught, and then nothing is sent.
                    if (isInGame != 1){
                        MailBiz.getInstance().getMailList(SDKInterface.getToken());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

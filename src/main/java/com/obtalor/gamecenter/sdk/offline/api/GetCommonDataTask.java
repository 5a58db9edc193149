/*
 * Thread that asks getCommonData about the data string and sends the answer to the named callback
 * only when both the callback and the answer are present.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class GetCommonDataTask extends Thread{
    private final SDKInterface sdkInterface;
    private final String data;
    private final String callback;

    GetCommonDataTask(SDKInterface sdkInterface, String data, String callback) {
        this.sdkInterface = sdkInterface;
        this.data = data;
        this.callback = callback;
    }

    public void run() {
        // Unlike CommonMethodTask, no JSON is parsed and no name is added; the result goes out
        // exactly as returned.
        String result = sdkInterface.getCommonData(data);
        // Nothing is sent when the callback or the result is null. An empty result is still
        // forwarded.
        if(callback!=null){
            if(result!=null){
                SingleAPI.sendMessageToUnity(callback, result);
            }
        }
    }
}

/*
 * Thread that runs a generic SDKInterface call keyed by methodKey with methodValue and sends JSON
 * to the callback, tagged with name set to methodKey. A JSON reply is passed on with name added.
 * An empty reply, or one that is not JSON, becomes the fallback object with status 0, empty data
 * and the name.
 */
package com.obtalor.gamecenter.sdk.offline.api;

import org.json.JSONException;
import org.json.JSONObject;

class CommonMethodTask extends Thread {
    private final SDKInterface sdkInterface;
    private final String methodKey;
    private final String methodValue;
    private final String callback;
    CommonMethodTask(SDKInterface sdkInterface, String methodKey, String methodValue, String callback) {
        this.sdkInterface = sdkInterface;
        this.methodKey = methodKey;
        this.methodValue = methodValue;
        this.callback = callback;
    }

    public void run() {
        String result = sdkInterface.commonMethod(methodKey,methodValue);
        // An empty result becomes status 0, empty data and name set to methodKey, and is sent only
        // when a callback exists.
        if("".equals(result)){
            if(callback!=null){
                try {
                    JSONObject data=new JSONObject();
                    data.put("status",0);
                    data.put("data","");
                    data.put("name",methodKey);
                    SingleAPI.sendMessageToUnity(callback, data.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return;
        }
        try {
            // For example, result {"status":1} for key "share" is sent as
            // {"status":1,"name":"share"}; put replaces any name the result already carried.
            JSONObject json=new JSONObject(result);
            // Every reply carries name so Unity can tell which method answered.
            json.put("name",methodKey);
            if(callback!=null){
                SingleAPI.sendMessageToUnity(callback, json.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                // A result that isn't JSON gets the same status 0 reply as an empty result.
                JSONObject data=new JSONObject();
                data.put("status",0);
                data.put("data","");
                data.put("name",methodKey);
                SingleAPI.sendMessageToUnity(callback, data.toString());
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
    }
}

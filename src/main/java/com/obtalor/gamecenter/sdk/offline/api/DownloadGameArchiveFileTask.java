/*
 * Thread that fetches a game archive by key and returns it to the callback as a JSON object with
 * that key added.
 */
package com.obtalor.gamecenter.sdk.offline.api;

import org.json.JSONObject;

class DownloadGameArchiveFileTask extends Thread {
    private final SDKInterface sdkInterface;
    private final String key;
    private final String callback;

    DownloadGameArchiveFileTask(SDKInterface sdkInterface, String key, String callback) {
        this.sdkInterface = sdkInterface;
        this.key = key;
        this.callback = callback;
    }

    public void run() {
        // The download runs even when callback is null; only the reply is skipped.
        String archive = sdkInterface.downloadGameArchiveFile(key);
        // A null callback means nothing is sent at all.
        if(callback!=null){
            JSONObject result=null;
            try{
                // For example, archive {"data":"x"} for key "slot1" is sent as
                // {"data":"x","key":"slot1"}.
                result = new JSONObject(archive);
                // Adds the requested key so Unity can match the reply to its request. If the
                // download isn't a JSON object, Unity gets an empty string.
                result.put("key", key);
            }catch(Exception e){

            }
            SingleAPI.sendMessageToUnity(callback, result == null ? "" : result.toString());
        }
    }
}

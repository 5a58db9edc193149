/*
 * Parses a pack-list reply into the shared Global.packListJson; when parsing fails, for example on
 * an empty reply, the previously stored object is kept.
 */
package com.obtalor.gamecenter.sdk.offline.api;

import com.obtalor.gamecenter.sdk.offline.Global;
import com.obtalor.gamecenter.sdk.offline.utils.Log;

import org.json.JSONObject;

class SDKUtils {

    /**
     * Keeps the pack list the game server answered; one that is not JSON is left out.
     */
    static void onGetPacksList(String packsList) {
        try {
            Global.packListJson = new JSONObject(packsList);
        } catch (Exception e) {
            Log.e("Unity", "pack list: " + e);
        }
    }
}

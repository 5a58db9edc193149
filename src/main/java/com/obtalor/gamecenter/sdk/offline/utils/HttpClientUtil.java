/*
 * Builds every game-server request body in one place. Callers pass a URL and their own fields;
 * post adds the app, channel and device uuid, optionally the login, then the game user's params,
 * and sends the body through Support.post2. postJSON and postValid differ only in whether uid and
 * token are added.
 */
package com.obtalor.gamecenter.sdk.offline.utils;

import com.obtalor.gamecenter.sdk.offline.api.SdkAPI;
import com.obtalor.gamecenter.sdk.p307.UserMgr;
import com.obtalor.gamecenter.sdk.p50011.AccUser;
import com.obtalor.gamecenter.sdk.p50011.acc.AccMgr;
import com.support.utils.Support;

import org.json.JSONObject;

/**
 * Game-server requests: the body with the base params (app, channel, device uuid and the game
 * user's fields) as JSON; the reply's text, "" on failure.
 */
public class HttpClientUtil {

    /**
     * For a logged-in user's calls: also its uid and token.
     */
    public static String postJSON(String url, JSONObject json) {
        return post(url, json, true);
    }

    /**
     * For the login calls, made before a user exists.
     */
    public static String postValid(String url, JSONObject json) {
        return post(url, json, false);
    }

    private static String post(String url, JSONObject json, boolean withUser) {
        try {
            // A null body is replaced, so callers may pass null for a request that carries only
            // the base params.
            if (json == null) {
                json = new JSONObject();
            }
            json.put("app_id", SdkAPI.getAppId());
            json.put("channel_id", SdkAPI.getChannelId());
            json.put("uuid", UserMgr.getUUID());
            AccUser user = AccMgr.getInstance().getLoginedUser();
            // If withUser is true but nobody is logged in, the request is still sent, just without
            // uid and token.
            if (withUser && user != null) {
                json.put("uid", user.getUid());
                json.put("token", user.token);
            }
            SdkAPI.getInf().getGameUser().fillBaseParams(json);
        } catch (Exception e) {
            Log.printStackTrace(e);
        }
        return Support.post2(url, json);
    }
}

/*
 * Calls the plane game's heartbeat and mail-delete endpoints through HttpClientUtil.postJSON, so
 * each request carries the base params and the logged-in user's uid and token.
 */
package com.obtalor.gamecenter.sdk.p307;

import com.obtalor.gamecenter.sdk.offline.utils.HttpClientUtil;
import com.obtalor.gamecenter.sdk.offline.utils.Log;

import org.json.JSONObject;

/**
 * The plane game's (307) own server.
 */
public class PlaneOnLineBiz {
    private static final String URL_HEART = "http://plane.service.example/plane_v2/ht";
    private static final String URL_DEL_MAIL = "http://plane.service.example/plane_v2/mlRm";

    public String checkHeart() {
        return HttpClientUtil.postJSON(URL_HEART, new JSONObject());
    }

    public String delMailList(String mail_ids) {
        try {
            // mail_ids goes over as a single string in whatever format the caller built; if
            // building the body fails, the method returns "".
            return HttpClientUtil.postJSON(URL_DEL_MAIL, new JSONObject().put("mail_ids", mail_ids));
        } catch (Exception e) {
            Log.printStackTrace(e);
        }
        return "";
    }
}

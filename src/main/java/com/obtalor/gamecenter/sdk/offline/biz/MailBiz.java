/*
 * Fetches the user's mail list by posting the token through HttpClientUtil.postJSON, which also
 * adds the shared base params and the logged-in uid.
 */
package com.obtalor.gamecenter.sdk.offline.biz;

import com.obtalor.gamecenter.sdk.offline.utils.HttpClientUtil;
import com.obtalor.gamecenter.sdk.offline.utils.Log;
import com.obtalor.gamecenter.sdk.p50011.acc.Urls;

import org.json.JSONObject;

public class MailBiz {

    private static MailBiz _instance;

    /**
     * Created lazily; synchronized so two threads cannot each create an instance.
     */
    public static synchronized MailBiz getInstance() {
        if (_instance == null) {
            _instance = new MailBiz();
        }
        return _instance;
    }

    /**
     * The user's mail from the game server, or null when it can't be had.
     */
    public JSONObject getMailList(String token) {
        try {
            // An empty or non-JSON reply makes the JSONObject parse throw, so it also ends in the
            // catch and returns null.
            return new JSONObject(HttpClientUtil.postJSON(Urls.MAIL_LIST, new JSONObject().put("token", token)));
        } catch (Exception e) {
            Log.printStackTrace(e);
            return null;
        }
    }
}

/*
 * Posts a player's feedback text to the complaint endpoint through HttpClientUtil.postJSON, which
 * adds the shared base params and the logged-in user's uid and token.
 */
package com.obtalor.gamecenter.sdk.offline.biz;

import com.obtalor.gamecenter.sdk.offline.utils.HttpClientUtil;
import com.obtalor.gamecenter.sdk.offline.utils.Log;
import com.obtalor.gamecenter.sdk.p50011.acc.Urls;

import org.json.JSONObject;

public class PlaneBiz {

    private static PlaneBiz _instance;

    public static synchronized PlaneBiz getInstance() {
        if (_instance == null) {
            _instance = new PlaneBiz();
        }
        return _instance;
    }

    /**
     * 上传反馈: the server's reply, "" on failure.
     */
    public String uploadComplaintinfo(String text) {
        try {
            // The reply text is returned unparsed, so callers must decide for themselves whether
            // it succeeded.
            return HttpClientUtil.postJSON(Urls.COMPLAINT, new JSONObject().put("content", text));
        } catch (Exception e) {
            Log.printStackTrace(e);
            return "";
        }
    }
}

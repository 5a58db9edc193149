/*
 * Decides from a server versionCheck object whether the installed build is out of date and, if so,
 * shows the update notice. The caller acts on the boolean: false means carry on, true means the
 * update is forced. A missing versionCode, force or url falls back to 0, not forced, and "".
 */
package com.obtalor.gamecenter.sdk.offline.utils;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.obtalor.gamecenter.sdk.offline.api.SdkAPI;
import com.obtalor.sdk.base.SDKConfig;
import com.obtalor.sdk.base.ui.TipsDialog;
import com.obtalor.sdk.inf.GAction;

import org.json.JSONObject;

/**
 * 版本检查: the server's versionCheck {"versionCode", "force", "msg", "url"}.
 */
public class GameUpdateUtil {

    private static GameUpdateUtil _instance;

    public static GameUpdateUtil getInstance() {
        if (_instance == null) {
            _instance = new GameUpdateUtil();
        }
        return _instance;
    }

    /**
     * A newer version shows the update notice, whose button opens the url. Returns true when the
     * update is forced, which stops the game here.
     */
    public boolean doCheckVersion(JSONObject versionCheck) {
        int version = versionCheck.optInt("versionCode", 0);
        // Only a strictly higher server code goes on: 12 against an installed 11 shows the notice,
        // while 11 against 11 returns false.
        if (version <= Utils.getVersionCode(SdkAPI.getContext())) {
            return false;
        }
        // Only the value 1 forces the update; 0, 2 or a missing key all count as optional.
        boolean force = versionCheck.optInt("force", 0) == 1;
        final String url = versionCheck.optString("url", "");
        TipsDialog.show("版本更新", versionCheck.optString("msg", "发现新版本，请更新"), "更 新", !force, new GAction<Boolean>() {
            @Override
            public void onResult(Boolean update) {
                // With an empty url the button does nothing. The Intent starts from the top
                // activity at click time, which may not be the activity that was on top when the
                // check ran.
                if (update && !TextUtils.isEmpty(url)) {
                    SDKConfig.getTopActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            }
        });
        return force;
    }
}

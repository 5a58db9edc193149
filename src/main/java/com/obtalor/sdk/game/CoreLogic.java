/*
 * Asks the account module for a login on the SDK's current activity and reduces its two-value
 * answer to the uid alone. The activity is read from SDKConfig, so one must have been registered
 * there first, as GGameActivity.onCreate does.
 */
package com.obtalor.sdk.game;

import android.text.TextUtils;

import com.obtalor.sdk.account.AccountAPI;
import com.obtalor.sdk.base.SDKConfig;
import com.obtalor.sdk.inf.GAction;
import com.obtalor.sdk.inf.GAction2;

import org.json.JSONObject;

class CoreLogic {

    /**
     * 账号登录: a non-empty uid is passed on, an empty one as null.
     */
    static void doAccountLogin(final GAction<String> callback) {
        AccountAPI.showLogin(SDKConfig.getActivity(), new GAction2<String, JSONObject>() {
            @Override
            public void onResult(String uid, JSONObject data) {
                // The JSON data that came with the uid is dropped here.
                callback.onResult(TextUtils.isEmpty(uid) ? null : uid);
            }
        });
    }
}

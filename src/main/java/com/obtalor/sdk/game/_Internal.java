/*
 * Runs the automatic login when the game activity is created. On an onCreate event from the
 * activity event channel, online games only start waiting for the login result, without a
 * callback. Other games run doLogin with the auto-login setting checked and then doUIDLogin, which
 * waits for a user id and reopens a tips dialog until one arrives.
 */
package com.obtalor.sdk.game;

import android.text.TextUtils;

import com.obtalor.sdk.account.AccountAPI;
import com.obtalor.sdk.base.SDKConfig;
import com.obtalor.sdk.base.config.GameBaseConfig;
import com.obtalor.sdk.base.event.GEvents;
import com.obtalor.sdk.base.event.GEventsDispatcher;
import com.obtalor.sdk.base.ui.TipsDialog;
import com.obtalor.sdk.inf.GAction;
import com.obtalor.sdk.inf.GAction2;
import com.obtalor.sdk.user.UserAPI;
import com.obtalor.sdk.user.model.UserModel;

import org.json.JSONObject;

public class _Internal {

    static void initAPI() {
        GEventsDispatcher.registerEvents("GGameActivity_EVENT", new GEvents() {
            @Override
            public void onEvent(String name, JSONObject object) {
                if (object == null) {
                    return;
                }
                String n = object.optString("name", "");
                if ("onCreate".equalsIgnoreCase(n)) {
                    //自动登录
                    if (GameBaseConfig.getInstance().isOnlineGame()) {
                        //联网模式
                        UserAPI.waitForLoginResult(true, -1, null);
                        return;
                    }

                    // The callback ignores its value: an empty string for a skipped login, null
                    // for a login with no uid, or a uid all go on to doUIDLogin.
                    doLogin(new GAction<String>() {
                        @Override
                        public void onResult(String data) {
                            doUIDLogin();
                        }
                    }, true);
                }
            }
        });
    }

    /**
     * 调用UID登录，失败则弹窗重试
     */
    private static void doUIDLogin() {
        UserAPI.waitForLoginResult(true, -1, new GAction<UserModel>() {
            @Override
            public void onResult(UserModel model) {
                if (model == null || TextUtils.isEmpty(model.getUserId())) {
                    // No retry limit: every dialog callback, whatever its Boolean, starts a fresh
                    // wait, and only a model with a non-empty user id ends the cycle.
                    TipsDialog.show(new GAction<Boolean>() {
                        @Override
                        public void onResult(Boolean ret) {
                            doUIDLogin();
                        }
                    });
                }
            }
        });

    }

    /**
     * 调用登录
     */
    private static void doLogin(final GAction<String> callback, final boolean check_config) {
        //有帐号才会去登录，没帐号直接回调空串
        if (AccountAPI.checkHasAccount(SDKConfig.getApp())) {
            boolean is_auto_login = GameBaseConfig.getInstance().isAccountAutoLogin();
            // Only the onCreate path passes true; a disabled auto-login then answers with an empty
            // string and shows no login dialog.
            if (check_config) {
                if (!is_auto_login) {
                    //不支持自动登录
                    callback.onResult("");
                    return;
                }
            }

            AccountAPI.showLogin(SDKConfig.getActivity(), new GAction2<String, JSONObject>() {
                @Override
                public void onResult(String uid, JSONObject data) {
                    // A non-empty uid is passed on, while an empty or null one becomes null, so
                    // null marks a login with no uid and an empty string a skipped one; the JSON
                    // data is dropped.
                    if (!TextUtils.isEmpty(uid)) {
                        if (callback != null) {
                            callback.onResult(uid);
                        }
                    } else {
                        if (callback != null) {
                            callback.onResult(null);
                        }
                    }
                }
            });
        } else {
            callback.onResult("");
        }
    }

}

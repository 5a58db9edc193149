/*
 * Runs the automatic account login when the game activity is created, and offers a manual login
 * call. On an onCreate event from the activity event channel, offline games run doLogin with the
 * auto-login setting checked. doUIDLogin then waits for a user id, reopening a tips dialog until
 * one arrives.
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
import com.obtalor.sdk.user.UserAPI;
import com.obtalor.sdk.user.model.UserModel;

import org.json.JSONObject;

public class SdkAPI {

    static void initAPI() {
        GEventsDispatcher.registerEvents("GGameActivity_EVENT", new GEvents() {
            @Override
            public void onEvent(String name, JSONObject object) {
                if (object == null) {
                    return;
                }
                // A missing name becomes an empty string, which never matches onCreate.
                String n = object.optString("name", "");
                if ("onCreate".equalsIgnoreCase(n)) {
                    //自动登录
                    if (GameBaseConfig.getInstance().isOnlineGame()) {
                        //联网模式
                        return;
                    }
                    doLogin(new GAction<String>() {
                        @Override
                        public void onResult(String data) {
                            // The string doLogin reports is not looked at, so even a skipped login
                            // (empty string) starts the user-id wait.
                            doUIDLogin();
                        }
                    }, true);
                }
            }
        });
    }

    /**
     * 调用登录
     */
    public static void doLogin(final GAction<String> callback) {
        // Manual calls ignore the auto-login setting.
        doLogin(callback, false);
    }

    /**
     * 调用UID登录，失败则弹窗重试
     */
    private static void doUIDLogin() {
            UserAPI.waitForLoginResult(true, -1, new GAction<UserModel>() {
                @Override
                public void onResult(UserModel data) {
                    // A null model or an empty user id counts as failure; each callback from the
                    // dialog, whatever its Boolean, starts a new wait, with no retry limit.
                    if (data == null || TextUtils.isEmpty(data.getUserId())) {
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
            // string, as when no saved account exists.
            if (check_config) {
                if (!is_auto_login) {
                    //不支持自动登录
                    callback.onResult("");
                    return;
                }
            }

            CoreLogic.doAccountLogin(callback);
        } else {
            callback.onResult("");
        }
    }

    public static void doPayment() {
    }

}

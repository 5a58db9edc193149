/*
 * Runs login through whichever channel adapter ChannelManager supplies and reports the outcome
 * through a GAction2 callback. showLogin stores the callback, waits 2000 ms via GHandler, then
 * opens the channel login. A success becomes a JSON object with username, platname and impl,
 * passed back with the username. A failure either restarts the whole flow or reports nulls,
 * depending on the DLcontrol parameter.
 */
package com.obtalor.sdk.account.impl;

import android.app.Application;
import android.content.Context;

import com.obtalor.PaymentSdkV2.ChannelManager;
import com.obtalor.PaymentSdkV2.inf.IChannelLogin;
import com.obtalor.sdk.account.inf.IAccount;
import com.obtalor.sdk.account.inf.IChannelLoginResult;
import com.obtalor.sdk.base.GHandler;
import com.obtalor.sdk.base.GLog;
import com.obtalor.sdk.base.ParamManager;
import com.obtalor.sdk.inf.GAction;
import com.obtalor.sdk.inf.GAction2;

import org.json.JSONObject;

public class ChannelLoginImpl implements IAccount {
    public ChannelLoginImpl() {

    }

    /**
     * Kept so a forced retry can re-enter showLogin with the callback from the first call.
     */
    private GAction2<String, JSONObject> mcallback;

    @Override
    public String getPlat() {
        // With no adapter registered, the platform name is an empty string instead of a null
        // dereference.
        IChannelLogin adapter = ChannelManager.getChannelLoginImpl();
        if (adapter == null) {
            return "";
        }
        return adapter.getPlatName();
    }


    @Override
    public void showLogin(final Context context, final GAction2<String, JSONObject> callback) {
        GLog.i("调用账号登录");
        mcallback = callback;
        GHandler.waitForSecondMillis(new Runnable() {
            @Override
            public void run() {
                ChannelManager.showChannelLogin(new GAction<IChannelLoginResult>() {
                    @Override
                    public void onResult(IChannelLoginResult data) {
                        // The channel's msg field is sent on as platname, and hasImpl is mapped to
                        // 1 or 0 for the impl key.
                        if (data.isSuccess) {
                            try {
                                JSONObject mjson = new JSONObject();
                                mjson.put("username", data.username);
                                mjson.put("platname", data.msg);
                                mjson.put("impl", data.hasImpl ? 1 : 0);
                                callback.onResult(data.username, mjson);
                            } catch (Exception ex) {
                                // If building the JSON fails, the exception is only printed and
                                // the callback is not called for this attempt.
                                ex.printStackTrace();
                            }

                        } else {
                            // Forced channel login: keep showing the login until it succeeds
                            if ("1".equals(ParamManager.getParamsKey("DLcontrol", "0"))) {
                                GLog.i("渠道强制登录");
                                // Each retry goes back through showLogin, so another 2000 ms wait
                                // comes before the channel login is shown again.
                                showLogin(context, mcallback);
                            } else {
                                // Without forced login, the caller gets null for both the username
                                // and the JSON to mark failure.
                                callback.onResult(null, null);
                            }
                        }
                    }
                });
            }
        }, 2000);

    }

    @Override
    public void onLoad(Application app, String moduleName, String moduleDexPath) {
        // Loading needs no setup here; the module only logs that it was loaded.
        GLog.i("渠道登录模块记载成功");
    }
}

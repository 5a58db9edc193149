package com.obtalor.gamecenter.sdk.offline.api;

import android.app.Activity;

import com.obtalor.gamecenter.sdk.offline.utils.Log;
import com.obtalor.gamecenter.sdk.p50011.AccUserLoginData;
import com.obtalor.gamecenter.sdk.p50011.acc.AccInterface;
import com.obtalor.sdk.certification.LoginManager;
import com.obtalor.sdk.certification.inf.ILogin;
import com.obtalor.sdk.certification.item.LoginResult;
import com.obtalor.sdk.certification.item.Params;
import com.obtalor.sdk.inf.GAction;

/**
 * Description unity的回调接口整理
 */
public abstract class SDKInterface extends SDKFunction{
	/**
	 * The name lives in a static field, so a later call replaces the earlier one.
	 */
	public static void initAPIT(String callback){
		unityInitCallbackName = callback;
	}

	public static String unityInitCallbackName;
	public static void initData(){
        Log.e("Unity", "initData");
        // Only app id 50011 installs this default login. Other ids leave LoginManager's default
        // login as it was.
        if (50011 == SdkAPI.getAppId()) {
            LoginManager.setDefLogin(new ILogin() {

                @Override
                public LoginResult getLoginStatus(Activity activity, Params params) {
                    LoginResult lr = new LoginResult();
                    // A curLoginType of 0 counts as logged out. The username is filled in only on
                    // success.
                    lr.isSuccess = AccInterface.curLoginType != 0;
                    if (lr.isSuccess) {
                        lr.username = AccUserLoginData.Instance().getPlatUserName();
                    }
                    return lr;
                }

                @Override
                public void showLogin(Activity activity, Params params, GAction<LoginResult> callback) {
                    // showLogin keeps the callback to answer later and only tells Unity "1" now.
                    AccInterface.mLoginCBForRealName = callback;
                    String json="1";
                    com.obtalor.gamecenter.sdk.offline.inner.SingleAPI.sendMessageToUnity("OnGuestPlayTimeLimit", json);
                }
            });
        }
	}

}

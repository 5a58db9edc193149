/*
 * Account module entry point: showLogin hands a Runnable with a 2000 ms wait to GHandler, then
 * opens the login dialog chain through AccountUIHelper. A non-null Account has its username saved
 * as the last logged-in account and is reported as (username, {"username": username}). A null
 * account, as from guest login, is reported as ("", null). onLoad only logs the module path, and
 * getPlat always returns "lt".
 */
package com.obtalor.sdk.account.impl;

import android.app.Application;
import android.content.Context;

import com.obtalor.sdk.account.inf.IAccount;
import com.obtalor.sdk.account.impl.model.Account;
import com.obtalor.sdk.base.GHandler;
import com.obtalor.sdk.base.GLog;
import com.obtalor.sdk.inf.GAction;
import com.obtalor.sdk.inf.GAction2;

import org.json.JSONObject;

public class AccountImpl implements IAccount {

	@Override
	public void showLogin(final Context context, final GAction2<String, JSONObject> callback) {
		GLog.i("AccountImpl  showLogin");
		GHandler.waitForSecondMillis(new Runnable() {
			@Override
			public void run() {
				//显示登录界面
				AccountUIHelper helper = new AccountUIHelper();
				helper.doLoginUI(context, new GAction<Account>() {
					@Override
					public void onResult(Account account) {
						GLog.i("mCurrentLoginedUser >> " + account);
						// These defaults are what the caller receives when no account comes back.
						String uid = "";
						JSONObject obj = null;
						if (account != null) {
							//保存登录账号
							Saver.setLastLoginedAccount(context, account.getUsername());
							uid = account.getUsername();
							obj = new JSONObject();
							// JSONObject.put declares a checked JSONException, hence the try even
							// for a plain string value.
							try {
								obj.put("username", uid);
							} catch (Exception ex) {
								ex.printStackTrace();
							}

						}
						// The callback is optional; a null callback still gets the username saved.
						if (callback != null) {
							callback.onResult(uid, obj);
						}
					}
				});
			}
		}, 2000);
	}

	@Override
	public void onLoad(Application application, String moduleName, String moduleDexPath) {
		GLog.i("账号系统模块加载成功:" + moduleDexPath);

	}

	@Override
	public String getPlat() {
		return "lt";
	}

}

/*
 * Runs the account login as two server steps. doLogin posts optional third-party info and a
 * password to LOGIN1, then records the returned username and any password in AccUserLoginData.
 * doGameServerLogin then posts to LOGIN2, parses the user, attaches the stored password, hands the
 * user to AccMgr.onLoginSuccess and keeps the server's param block in Global.packListJson.
 * doGuestLogin chains both steps with empty arguments.
 */
package com.obtalor.gamecenter.sdk.p50011.acc;

import android.text.TextUtils;

import com.obtalor.gamecenter.sdk.offline.Global;
import com.obtalor.gamecenter.sdk.offline.utils.HttpClientUtil;
import com.obtalor.gamecenter.sdk.offline.utils.Log;
import com.obtalor.gamecenter.sdk.p50011.AccReturnInfo;
import com.obtalor.gamecenter.sdk.p50011.AccUser;
import com.obtalor.gamecenter.sdk.p50011.AccUserLoginData;

import org.json.JSONObject;

public class AcmBiz {
	public static AccReturnInfo doLogin(String plat_access_info,String password) {
		AccReturnInfo retInfo = new AccReturnInfo();
		try {
			JSONObject jRet = null;
			JSONObject param = new JSONObject();

			if (!TextUtils.isEmpty(plat_access_info)) {
				param.put("third_access_info", plat_access_info);
			}
			
			if (!TextUtils.isEmpty(password)) {
				param.put("password", password);
			}
			// 使用平台用户登录
			String retStr = HttpClientUtil.postValid(Urls.LOGIN1, param);

			// The raw text is kept before parsing, so serverinfo holds the reply even when it is
			// not JSON.
			retInfo.serverinfo = retStr;

			jRet = new JSONObject(retStr);

			retInfo.status = jRet.optInt("status", 0);
			
			retInfo.message = jRet.optString("msg", "");
			// A missing data object throws here after status and message are already set, so the
			// returned info still reports them while the stored username stays unchanged.
			JSONObject data = jRet.getJSONObject("data");
			String platUserName = data.optString("username", "");
			AccUserLoginData.Instance().setPlatUserName(platUserName);
			
			// An empty password leaves the earlier stored one in place, and doGameServerLogin
			// copies that into the new user's pwd.
			if (!TextUtils.isEmpty(password)) {
				AccUserLoginData.Instance().setPlatPass(password);
			}
			
		} catch (Exception e) {
			Log.printStackTrace(e);
		}
		
		return retInfo;
	}
	
	/**
	 * 游客登录: a platform login without account or password, then the game server's.
	 */
	public static AccReturnInfo doGuestLogin() {
		AccReturnInfo retInfo = doLogin("", "");
		// Only status 1 from the first step moves on to the game-server login.
		if (retInfo.status != 1) {
			return retInfo;
		}
		return doGameServerLogin(AccUser.USER_GUEST);
	}

	public static AccReturnInfo doGameServerLogin(int userType) {
		AccReturnInfo retInfo = new AccReturnInfo();
		AccUser newLoginUser = null;
		try {
			JSONObject jRet = null;
			JSONObject param = new JSONObject();
			// 设置登录到游戏服务器
			String resStr = HttpClientUtil.postValid(Urls.LOGIN2, param);
			jRet = new JSONObject(resStr);
			int status = jRet.optInt("status", 0);
			// Any other status leaves retInfo at its defaults with muser null; message and
			// serverinfo are not copied.
			if (status == 1) {
				retInfo.status = status;
				retInfo.message = jRet.optString("msg", "");
				retInfo.serverinfo = resStr;
				
				JSONObject data = jRet.optJSONObject("data");
				if(data != null){
					JSONObject userJsonObject = data.optJSONObject("user");
					if (userJsonObject != null) {
						newLoginUser = AccUser.Parse(userJsonObject, userType);
						if (newLoginUser != null) {
							newLoginUser.pwd = AccUserLoginData.Instance().getPlatPass();
							parseServerData(data, newLoginUser);
							AccMgr.getInstance().onLoginSuccess(newLoginUser);
						}
					}
				}
			}
		} catch (Exception e) {
			Log.printStackTrace(e);
		}
		
		retInfo.muser = newLoginUser;
		return retInfo;
	}
	
	
	private static void parseServerData(JSONObject data,AccUser user) {
		if(data == null){
			return;
		}
		
		try {
			JSONObject param = data.optJSONObject("param");
			// This is_black replaces the value AccUser.Parse read from the user object.
			user.isBlack = param.optInt("is_black", 0);
			JSONObject newObj = new JSONObject();
			newObj.put("status", 1);
			newObj.put("param", param);
			
			// The stored object has the shape {"status":1,"param":{...}}, with param as sent by
			// the server.
			Global.packListJson = newObj;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}

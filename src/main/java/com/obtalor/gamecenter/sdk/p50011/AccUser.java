/*
 * Holds one account's login fields as read from server JSON. The Parse overloads build an
 * instance, using empty-string or zero defaults for missing keys, and return null if that fails.
 * toJson writes the fields back out, partly under other key names, and falls back to an empty
 * object on error.
 */
package com.obtalor.gamecenter.sdk.p50011;

import android.text.TextUtils;

import org.json.JSONObject;

public class AccUser{
	public static int USER_CACHE = -1;
	public static int USER_GUEST = 1;
	public static int USER_ACCOUNT = 2;
	public static int USER_THIRD = 3;
	
	public String nickname;	
	public String token;
	public long regTime;
	public String uuid;
	public String username;
	public String pwd;
	public int userType;
	public int isLoginUIDChanged;
	public long time;

	/**
	 * Some keys differ from the field names: pwd goes out as password, isLoginUIDChanged as
	 * changed, and isNewReg as new_reg, so true gives new_reg 1. A null string or archive removes
	 * that key instead of writing it.
	 */
	public JSONObject toJson(){
		try {
			JSONObject json = new JSONObject();
			json.put("uid", uid);
			json.put("nickname", nickname);
			json.put("uuid", uuid);
			json.put("username", username);
			json.put("password", pwd);
			json.put("token", token);
			json.put("regTime", regTime);
			json.put("userType", userType);
			json.put("changed", isLoginUIDChanged);
			json.put("archive", archive);
			json.put("is_black", isBlack);
			json.put("ip", ip);
			json.put("new_reg", isNewReg ? 1 : 0);
			json.put("time", time);
			return json;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new JSONObject();
	}
	private String uid;
	public void setUid(String _uid){
		this.uid = _uid;
	}
	public String getUid(){
		return uid;
	}
	
	public static AccUser Parse(String data, boolean serverRet){
		try {
			JSONObject json = new JSONObject(data);
			// The type passed on is always USER_CACHE. Malformed text reaches the catch and yields
			// null.
			return Parse(json, USER_CACHE);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	public static AccUser Parse(JSONObject json,int userType){
		return Parse(json, userType, "");
	}
	public static AccUser Parse(JSONObject json,int userType, String thirdJsonKey){
		try {
			AccUser info = new AccUser();
			info.nickname = json.optString("nickname", "");
			info.uuid = json.optString("uuid","");
			info.username = json.optString("username","");
			// With a key given, username is itself JSON text and is replaced by the value under
			// that key: username {"name":"a"} with key name gives a. A missing key gives an empty
			// string, and text that isn't JSON keeps the raw username.
			if(!TextUtils.isEmpty(thirdJsonKey)){
				try{
					JSONObject jo = new JSONObject(info.username);
					info.username = jo.optString(thirdJsonKey);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
			info.pwd = json.optString("password","");
			info.token = json.optString("token", "");
			info.regTime = json.optLong("regTime");
			info.setUid(json.optString("uid", ""));
			info.userType = userType;
			info.archive = json.optJSONObject("archive");
			info.isBlack = json.optInt("is_black", 0);
			info.time = json.optLong("time", 0);
			info.ip = json.optString("ip", "");
			// Only an exact 1 under _real_reg_ sets isNewReg; toJson writes it as new_reg, which
			// Parse does not read back.
			info.isNewReg = json.optInt("_real_reg_", 0)==1;
			return info;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	public int isBlack = 0;
	public JSONObject archive;
	public String ip = "";
	public boolean isNewReg = false;
	
}

/*
 * Bridges the account layer to IGameUser. doLogin runs the two-step guest login in AcmBiz and
 * copies the resulting AccUser into a UserData. The other methods read the stored login state from
 * AccUserLoginData, AccMgr and UserMgr, or send updates through AccNet.
 */
package com.obtalor.gamecenter.sdk.p50011;

import android.text.TextUtils;

import com.obtalor.gamecenter.sdk.p307.UserMgr;
import com.obtalor.gamecenter.sdk.p50011.acc.AccMgr;
import com.obtalor.gamecenter.sdk.p50011.acc.AccNet;
import com.obtalor.gamecenter.sdk.p50011.acc.AcmBiz;
import com.obtalor.gamecenter.sdk.pbase.IGameUser;
import com.obtalor.gamecenter.sdk.pbase.UserData;
import com.obtalor.sdk.base.GLog;

import org.json.JSONObject;

public class Game50011User implements IGameUser{
	@Override
	public UserData doLogin(){
		GLog.i("is307OnLine");
		AccReturnInfo retInfo = AcmBiz.doGuestLogin();
		// A null result and a result without a user both end in a null return. isBlack and archive
		// are not copied into UserData.
		AccUser aUser = retInfo == null ? null : retInfo.muser;
		
		if(aUser != null){
			UserData user = new UserData();
			user.nickname = aUser.nickname;
			user.token = aUser.token;
			user.setUid(aUser.getUid());
			user.uuid=aUser.uuid;
			user.pwd = aUser.pwd;
			user.username = aUser.username;
			user.isNewReg = aUser.isNewReg;
			user.time = aUser.time;
			user.ip = aUser.ip;
			user.regTime = aUser.regTime;
			return user;
		}
		return null;
	}
	
	@Override
	public String getUid(){
		// The uid here is the guid kept in AccUserLoginData, not the uid parsed into AccUser.
		return AccUserLoginData.Instance().getGuid();
	}

	@Override
	public String getUUID(){
		return UserMgr.getUUID();
	}

	@Override
	public String getNickname() {
		AccUser user = AccMgr.getInstance().getLoginedUser();
		if (user == null) {
			return "";
		} else {
			return user.nickname;
		}
	}

	@Override
	public void syncLocalNickName(String nick) {
		AccUser user = AccMgr.getInstance().getLoginedUser();
		if (user == null){
			return;
		}
		user.nickname = nick;
		// The edited user goes back through onLoginSuccess, the same call AcmBiz makes after a
		// game-server login.
		AccMgr.getInstance().onLoginSuccess(user);
	}
	
	@Override
	public void fillBaseParams(JSONObject jo){
		try {
			String userName = AccUserLoginData.Instance().getPlatUserName();
			if(!TextUtils.isEmpty(userName)){
				jo.put("username", userName);
			}
			String serverId = AccUserLoginData.Instance().getServerID();
			// server_id is always written, as an empty string if it was never set, while username
			// and third_plat are added only when non-empty.
			jo.put("server_id", serverId);
			String platType = AccUserLoginData.Instance().getmPlatType();
			if(!TextUtils.isEmpty(platType)){
				jo.put("third_plat", platType);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public String updateUserInfo(String nick,String phone) {
		AccNet net = new AccNet();
		return net.updateUser(nick, phone);
	}
	
}

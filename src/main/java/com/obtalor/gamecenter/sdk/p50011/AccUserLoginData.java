/*
 * Keeps one process-wide set of platform login values behind Instance(), which creates it on the
 * first call. AcmBiz stores the platform username and password here after the first login step.
 * Game50011User reads the username, server id, platform type and guid when filling requests.
 */
package com.obtalor.gamecenter.sdk.p50011;

public class AccUserLoginData {
	private static AccUserLoginData instance=null;
	private String mPlatPass = "";
	private String mPlatUserName="";
	private String mServerID ="";
	private String mGuid ="";
	/**
	 * Unlike the other strings, mPlatType starts null, and mLoginPlatType starts at 0.
	 */
	private String mPlatType;
	private int mLoginPlatType;
	
	private AccUserLoginData()
	{}
	
	public static AccUserLoginData Instance(){
		if(instance==null){
			instance = new AccUserLoginData();
		}
		return instance;
	}

	public String getPlatUserName() {
		return mPlatUserName;
	}

	public void setPlatUserName(String platUserName) {
		mPlatUserName = platUserName;
	}

	public String getServerID() {
		return mServerID;
	}

	public void setServerID(String mServerID) {
		this.mServerID = mServerID;
	}

	public String getGuid() {
		return mGuid;
	}

	public void setGuid(String mGuid) {
		this.mGuid = mGuid;
	}

	public String getmPlatType() {
		return mPlatType;
	}

	public void setmPlatType(String mPlatType) {
		this.mPlatType = mPlatType;
	}
	
	public int getLoginPlatType() {
		return mLoginPlatType;
	}

	public void setLoginPlatType(int mLoginPlatType) {
		this.mLoginPlatType = mLoginPlatType;
	}

	public String getPlatPass() {
		return mPlatPass;
	}

	public void setPlatPass(String mPlatPass) {
		this.mPlatPass = mPlatPass;
	}
}

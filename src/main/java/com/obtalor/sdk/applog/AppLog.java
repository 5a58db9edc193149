/*
 * Sends SDK log reports to AppLogReport. Game events must first pass a per-action upload check.
 * SDK events and crash reports are sent directly. Account and activation reports return at once
 * while the isOpen switch stays false.
 */
package com.obtalor.sdk.applog;

import android.content.Context;

public class AppLog {
	//全局开关
	private static final boolean isOpen = false;
	/**
	 * Initializes IDCreator before flushing the log cache for this context.
	 */
	static void initLog(Context activityContext){
	    IDCreator.initCreator();

	    AppLogCache.flushLog(activityContext);
    }
    
	public static void reportAccountRegisterLog(String channelId, String uid) {
    	if(!isOpen)return; 
    }

    
    public static void reportAccountLoginLog(String channelId, String uid) {
		if(!isOpen)return;
    }
    
    public static void reportGameLog(String action,String param){
		if(!GameEventsSwitchManager.checkCanUpload(action)){
    		return;
    	}
		AppLogReport.sendLog(new GameLog(action,param));
	}
    
    public static void reportSDKEvents(String action,String param){
		AppLogReport.sendLog(new GameLog(action,param));
	}
    
    public static void reportCrashLog(String title,String crashLog){
    	AppLogReport.sendLog(new CrashLog(title,crashLog));
    }
    
    private static void reportActiveLog(){
    	if(!isOpen)return;
    }
}

/*
 * Keeps the set of event names that the server allows to be uploaded. doInit fetches the list once
 * on a ThreadPool thread and adds each non-empty name, lowercased, to a synchronized set.
 * checkCanUpload answers by looking the lowercased name up in that set. Entries are only ever
 * added, never removed. If the fetch fails or has not finished yet, every check answers false.
 */
package com.obtalor.sdk.applog;

import android.text.TextUtils;

import com.obtalor.sdk.base.utils.ThreadPool;
import com.support.utils.Support;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds event names enabled by the remote switch config. They are stored lowercase so lookups
 * ignore case.
 */
public class GameEventsSwitchManager {
	
	/**
	 * Synchronized because the pool thread writes to the set while callers on other threads read
	 * it.
	 */
	private static Set<String> openLogs = Collections.synchronizedSet(new HashSet<String>());
	
	public static void doInit(){
		ThreadPool.getThreadPool().execute(new Runnable() {
			public void run() {
				// Runs on a pool thread. Until it finishes the set is empty, so every check
				// returns false.
				String response = Support.post2("http://api.sdkhost.example/eventslogswitch/getEventsSwitchConfig", null);
		    	try{
		    		JSONObject obj = new JSONObject(response);
		    		// Only status 1 fills the set. A missing or non-JSON response throws and is
		    		// caught here.
		    		if(obj.optInt("status", 0) != 1){
		    			return;
		    		}
		    		// When "data" is missing, array is null and the length call throws; the catch
		    		// below handles it, and names already added stay in the set.
		    		JSONArray array = obj.optJSONArray("data");
		    		for(int i = 0;i < array.length();i++){
		    			String value = array.getString(i);
		    			if(!TextUtils.isEmpty(value)){
		    				openLogs.add(value.toLowerCase());
		    			}
		    		}
		    	}catch (Exception e) {
		    		e.printStackTrace();
				}
        	}
		});
	}
	
	/**
	 * Lookup is case-insensitive: "Level_Up" and "level_up" both match a stored "level_up". A null
	 * or empty name is refused.
	 */
	public static  boolean checkCanUpload(String logName){
		if(TextUtils.isEmpty(logName)){
			return false;
		}
		// Lowercased to match the stored entries.
		String name = logName.toLowerCase();
		if(openLogs == null || openLogs.size() == 0){
			return false;
		}
		return openLogs.contains(name);
	}
}

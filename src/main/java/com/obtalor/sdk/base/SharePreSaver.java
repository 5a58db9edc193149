/*
 * Reads and writes string and int values in the private "game_file" SharedPreferences and logs
 * each key and value through GLog.
 */
package com.obtalor.sdk.base;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreSaver {
	
	public static void set(Context ctx,String key,String value){
		SharedPreferences sp = ctx.getSharedPreferences("game_file", Context.MODE_PRIVATE);
        // apply() writes to disk asynchronously, so set returns before the write is saved; reads
        // in the same process still see the new value at once.
        sp.edit().putString(key, value).apply();
		GLog.i("set ["+key+" => "+value+"]");
	}
	
	public static void set(Context ctx,String key,int value){
		SharedPreferences sp = ctx.getSharedPreferences("game_file", Context.MODE_PRIVATE);
        sp.edit().putInt(key, value).apply();
		GLog.i("set ["+key+" => "+value+"]");
	}
	
	public static String get(Context ctx,String key,String defValue){
		SharedPreferences sp = ctx.getSharedPreferences("game_file", Context.MODE_PRIVATE);
		String v = sp.getString(key, defValue);
		GLog.i("get ["+key+" => "+v+"]");
		return v;
	}
	
	public static int get(Context ctx,String key,int defValue){
		SharedPreferences sp = ctx.getSharedPreferences("game_file", Context.MODE_PRIVATE);
		// getInt throws ClassCastException if the key holds a string written by the other set
		// overload.
		int v = sp.getInt(key, defValue);
		GLog.i("get ["+key+" => "+v+"]");
		return v;
	}
}

/*
 * Loads the splash-logo configuration from an asset into a LogoCfgData tree: content with the
 * marker prefix is decrypted first, then the JSON is read into logo types keyed by name, each
 * holding its logos keyed by position from 1. Any failure anywhere returns null rather than a
 * partial result.
 */
package com.obtalor.sdk.splashlogo;

import android.app.Activity;

import com.fxlib.util.Encrypt;
import com.obtalor.sdk.base.GLog;
import com.obtalor.sdk.base.utils.FileUtil;

import java.io.InputStream;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class LogoRdJson {
    private static final String TAG="LogoRdJson";
	/**
	 * 读取JSON文件内容
	 * @param jsonfile JSON资源文件名
	 * @param activity 用于打开assets
	 * @return 读取成功返回资源数据、失败则返回null
	 */
	public LogoCfgData readCfgFile(String jsonfile,Activity activity){
		try{
			InputStream isd= activity.getAssets().open(jsonfile);
			String jsString = FileUtil.readStream(isd, true);
			// 以"DATA$"开头的内容是加密过的，需先解密
			if(jsString.startsWith("DATA$")){
				// The five-character marker is cut off and the rest is passed to
				// Encrypt.Encryption with a fixed key.
				jsString=Encrypt.Encryption(jsString.substring(5),0xFFFEFFFF);
			}

			jsString = jsString.trim();
			JSONObject jsonObjAll = new JSONObject(jsString);
			//设置基本信息
			LogoCfgData logoCfgData = new LogoCfgData();
			logoCfgData.setVersion(jsonObjAll.getString("version"));
			logoCfgData.setType_num(jsonObjAll.getInt("type_num"));
			
			Map<String,LogoCfgData.Logo_type> logoTypes=new TreeMap<String,LogoCfgData.Logo_type>();
			
			// Type objects are named logo_type1 to logo_typeN with N from type_num; for type_num 2
			// the loop reads logo_type1 and logo_type2, and a missing one throws and ends in the
			// null return.
			for(int i=1;i<=logoCfgData.getType_num();i++){
				JSONObject typeObject = jsonObjAll
						.getJSONObject("logo_type"+i);
				LogoCfgData.Logo_type logo_type=logoCfgData.new Logo_type();
				logo_type.setLogo_name(typeObject.getString("logo_name"));
				logo_type.setLogo_orientation(typeObject.getInt("logo_orientation"));
				logo_type.setLogo_type(typeObject.getString("logo_type"));
				logo_type.setLogo_num(typeObject.getInt("logo_num"));
				logo_type.setBl_reserve1(typeObject.getString("type_reserve1"));
				logo_type.setBl_reserve2(typeObject.getString("type_reserve2"));
				
				Map<Integer, LogoCfgData.Logo_type.Logo> logos=new TreeMap<Integer, LogoCfgData.Logo_type.Logo>();
				
				// Logos follow the same scheme, logo1 to logoM from logo_num, stored under keys
				// 1..M so callers can walk them in order by index.
				for(int j=1;j<=logo_type.getLogo_num();j++){
					JSONObject logoObject = typeObject
							.getJSONObject("logo"+j);
					LogoCfgData.Logo_type.Logo logo=logo_type.new Logo();
					logo.setLogo_src(logoObject.getString("logo_src"));
					logo.setLogo_time(logoObject.getInt("logo_time"));
					logo.setLogo_bgcolor_r(logoObject.getInt("logo_bgcolor_r"));
					logo.setLogo_bgcolor_g(logoObject.getInt("logo_bgcolor_g"));
					logo.setLogo_bgcolor_b(logoObject.getInt("logo_bgcolor_b"));
					logo.setLg_reserve1(logoObject.getString("lg_reserve1"));
					logo.setLg_reserve2(logoObject.getString("lg_reserve2"));
					logos.put(j, logo);
				}
				logo_type.setLogos(logos);
				// The TreeMap keeps types sorted by logo_name; two types with the same name leave
				// only the later one.
				logoTypes.put(logo_type.getLogo_name(), logo_type);
			}
			logoCfgData.setLogoTypes(logoTypes);
			return logoCfgData;
		}catch (Throwable e) {
			GLog.e("can not read logodata");
			e.printStackTrace();
			return null;
		}
		
	}
}

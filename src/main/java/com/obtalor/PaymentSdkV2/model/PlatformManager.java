/*
 * Finds which platform adapter classes are present in the build by probing
 * "com.obtalor.PaymentSdkV2.model.Platform" plus each code from three fixed code arrays, and
 * caches the codes found in static lists that are built once on first use. buildAllPlatform turns
 * each supported code into an adapter through PlatformLoader.build and stores it in a static map,
 * which get and forEach then read, so adapters are only available after buildAllPlatform has run.
 * getCurrentPlatform picks one billing code from the probed lists, the operator name and a server
 * parameter. getExitAdapter maps a logo type read from an asset file to a platform code.
 */
package com.obtalor.PaymentSdkV2.model;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.fxlib.util.Encrypt;
import com.fxlib.util.FJFile;
import com.fxlib.util.android.FAProperty;
import com.obtalor.sdk.base.GLog;
import com.obtalor.sdk.base.ParamManager;
import com.obtalor.sdk.base.utils.TelephonyUtil;
import com.obtalor.sdk.inf.GAction2;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class PlatformManager {

	//已初始化的平台
	private static HashMap<String, PlatformAdapter> mAdapterMap = new HashMap<String, PlatformAdapter>();


	/**
	 * Channel codes first, then other-SDK codes, each kept only if its class loads, in array
	 * order; stays null until the first getSupportPlatform call.
	 */
	private static ArrayList<String> mSupportPlatform;
	/**
	 * Operator codes (filtered by operator at build time) followed by channel codes.
	 */
	private static ArrayList<String> mJFPlatform;//计费的
	private static ArrayList<String> operatorPlatform;//运营商的
	private static ArrayList<String> mChannPlatform;


	//支持的运营商计费平台
	private static final String[] mSupportOperatorPlatform = { "CM", "CM130", "CM150", "CM26007","CM28002","CM26011",
			"CU", "CU30","CU40", "CT","CT424", "CT425",
			"CMMM","CMMM352", "MM", "CTDM", 
			"UUC", "TYDX" };
	
	//支持的渠道
	private static final String[] mSupportchannPlatform = { "360", "MI", "MOT", "UC", "BAIDU", "3609028", "ANZHI", "LENOVO", "JINLI","JINLI1",
		"OPPO","OPPO1" , "YOUKU", "HUAWEI", "HW3", "VIVO", "VIVO1", "OPPO2", "4399", "MIWX", "PPS", "MEIZU", "WYYX", "LETV", "CTTV", 
		"SAMSUNG","4399WY", "KUPAI", "YSDK", "NUBIY", "PEPPER","YIJIE", "LION", "HIS","DOWNJOY", "HISENSE", "LHH", "HTC", "ZHUOYI", "MUZW", "PIPAW",
		"LENOVO1", "7723", "LENOVO2", "HULUXIA", "TT", "LEYOU", "XIAO7", "SOGOU", "BS", "WIFI", "CTITV", "MITV", "WS",  "HANF", "MIGUTV", "BLIBLI", "TOUTIAO","HTA",
		"BMSQ", "WF", "WX", "AIBEI", "DANGBEI", "KUAISHOU", "MIDJ", "HUAN", "JIUYAO", "MIGUOS" ,"BAIDUWX" ,"YIWAN", "LT"
		};
	
	//其他的sdk
	private static final String[] mSupportOtherPlatform = {"UMC","USECT","VIVOAD","XINGE", "BIANXIAN","BIANXIAN1","BIANXIAN2","GDTDMP","TOUTIAOTF","KSTF"};


	//支持的平台，根据渠道类来判断
	public static synchronized ArrayList<String> getSupportPlatform() {
		
		boolean isOperator = TelephonyUtil.isOperatorType();
		GLog.i("Payment", "" + isOperator);
		// Built only once; every later call returns the same list object, so all callers share it.
		if (mSupportPlatform == null) {
			synchronized (PlatformAdapter.class) {
				if (mSupportPlatform == null) {
					mSupportPlatform = new ArrayList<String>();
					
					//渠道SDK
					for (String trade : mSupportchannPlatform) {
						try {
							// Class.forName also runs the class's static initializer; a missing
							// class only drops that code, e.g. "MI" is kept only if PlatformMI
							// loads.
							Class.forName("com.obtalor.PaymentSdkV2.model.Platform" + trade);
							mSupportPlatform.add(trade);
						} catch (ClassNotFoundException e) {
							continue;
						}
					}
					
					
					//其他SDK
					for (String ot : mSupportOtherPlatform) {
						try {
							Class.forName("com.obtalor.PaymentSdkV2.model.Platform" + ot);
							mSupportPlatform.add(ot);
						} catch (ClassNotFoundException e) {
							continue;
						}
					}
					
				}
			}
		}
		
		return mSupportPlatform;
	}

	
	//计费
	private static synchronized ArrayList<String> getSupportJFPlatform() {

		boolean isOperator = TelephonyUtil.isOperatorType();
		GLog.i("Payment", "" + isOperator);
		// The operator filter is applied only when this list is first built, so a later change of
		// operator or SIM is not reflected in the cached result.
		if (mJFPlatform == null) {
			synchronized (PlatformAdapter.class) {
				if (mJFPlatform == null) {
					
					mJFPlatform = new ArrayList<String>();
					//先放运营商,判断
					for (String trade : mSupportOperatorPlatform) {
						try {
							Class.forName("com.obtalor.PaymentSdkV2.model.Platform" + trade);
							// The match is a prefix test: with operator name "CM", the codes "CM",
							// "CM130", "CMMM" and "CMMM352" all pass, while "CU" codes are
							// dropped.
							if(isOperator || trade.startsWith(TelephonyUtil.getOpName())) {//运营商类型时全部加入，否则只加入与当前运营商匹配的
								mJFPlatform.add(trade);
							}
						} catch (ClassNotFoundException e) {
							continue;
						}
					}
					
					//再放渠道sdk
					for (String trade : mSupportchannPlatform) {
						try {
							Class.forName("com.obtalor.PaymentSdkV2.model.Platform" + trade);
							mJFPlatform.add(trade);
						} catch (ClassNotFoundException e) {
							continue;
						}
					}
					
				}
			}
		}
		return mJFPlatform;
	}
	
	//运营商的平台
	public static synchronized ArrayList<String> getOperatorPlatform() {

		if (operatorPlatform == null) {
			synchronized (PlatformAdapter.class) {
				if (operatorPlatform == null) {
					// Unlike the billing list, every operator code whose class loads is kept, with
					// no filter on the current operator.
					operatorPlatform = new ArrayList<String>();
					for (String trade : mSupportOperatorPlatform) {
						try {
							Class.forName("com.obtalor.PaymentSdkV2.model.Platform" + trade);
							operatorPlatform.add(trade);
						} catch (ClassNotFoundException e) {
							continue;
						}
					}
				}
			}
		}
		return operatorPlatform;
	}
	
	
	public static synchronized ArrayList<String> getChannelPlatform(){
		
		if(mChannPlatform == null) {
			synchronized (PlatformAdapter.class) {
				if(mChannPlatform == null) {
					mChannPlatform = new ArrayList<String>();
					//渠道sdk
					for (String trade : mSupportchannPlatform) {
						try {
							Class.forName("com.obtalor.PaymentSdkV2.model.Platform" + trade);
							mChannPlatform.add(trade);
						} catch (ClassNotFoundException e) {
							continue;
						}
					}
				}
			}
		}
		
		return mChannPlatform;
	}
	
	
	public static boolean supportChannelPlatform(String plat) {
		// A plain membership test on the cached probe list, so a code counts as supported only
		// when its Platform class was found.
		return getChannelPlatform().contains(plat);
	}
	
	
	public static boolean supportOperatorPlatform(String plat) {
		return getOperatorPlatform().contains(plat);
	}


	/**
	 * 获取退出的计费类型
	 * 
	 * @param act
	 * @return
	 */
	public static String getExitAdapter(Activity act) {
		// optString gives "" when the key is absent, and no branch matches it; any value not
		// listed below is returned unchanged.
		String exitAdapter = getSplashConfig(act).optString("type_reserve2");
		
		
		if (exitAdapter.equals("KUGOU_logo")) { // 酷狗
			
			exitAdapter = "KUGOU";
			
		} else if (exitAdapter.equals("BAIDU_logo")) { // 百度
			
			exitAdapter = getBAIDUType();
			
		} else if (exitAdapter.equals("OPPO_logo")) { // oppo
			
			// For example, "OPPO_logo" becomes "OPPO1" when PlatformOPPO1 was found, otherwise
			// "OPPO".
			exitAdapter = getOPPOType();
			
		} else if (exitAdapter.equals("VIVO_logo")) { // vivo
			
			exitAdapter = getVIVOType();
			
		} else if (exitAdapter.equals("UC_logo")) { // UC
			
			exitAdapter = "UC";
			
		} else if (exitAdapter.equals("360_logo")) { // 360
			
			GLog.i(">> is360:" + is360());
			
			// When Platform360 cannot be loaded, the exit type falls back to the "3609028" code.
			if(is360()) {
				exitAdapter = "360";
			} else {
				exitAdapter = "3609028";
			}
			
			GLog.i(">> exitadpeter2:" + exitAdapter);
			
		} else if (exitAdapter.equals("ANZHI_logo")) { // 安智
			
			exitAdapter = "ANZHI";
			
		} else if (exitAdapter.equals("LETV_logo")) { // 乐视
			
			exitAdapter = "LETV";
			
		} else if (exitAdapter.equals("JINLI_logo")) { // 金立
			
			exitAdapter = getJINLIType();
			
		} else if (exitAdapter.equals("LENOVO_logo")) {
			
			// 联想
			exitAdapter = "LENOVO";
			
		} else if (exitAdapter.equals("MIGUDM_logo")) { // 咪咕
			
			exitAdapter = "MIGUDM";
			
		} else if (exitAdapter.equals("MIGUTV_logo")) { // 咪咕电视
			
			exitAdapter = "MIGUTV";
			
		} else if (exitAdapter.equals("SOGOU_logo")) { // 搜狗
			
			exitAdapter = "SOGOU";
			
		} else if (exitAdapter.equals("LEYOU_logo")) { //乐游
			
			exitAdapter = "LEYOU";
			
		} else if (exitAdapter.equals("WF_logo")) {
			
			exitAdapter = "WF";
			
		} else if (exitAdapter.equals("SAMSUNG_logo")) { //三星应用商店
			
			exitAdapter = "SAMSUNG";
			
		} else if (exitAdapter.equals("PPS_logo")) { // PPS
			
			exitAdapter = "PPS";
			
		} else if (exitAdapter.equals("JIUYAO_logo")) {
			
			exitAdapter = "JIUYAO";
			
		} else if (exitAdapter.equals("HANF_logo")) {
			
			exitAdapter = "HANF";
			
		} else if (exitAdapter.equals("LENOVO1_logo")) {
			
			exitAdapter = "LENOVO1";
			
		} else if (exitAdapter.equals("YIWAN_logo")) {
			
			exitAdapter = "YIWAN";
			
		}

		return exitAdapter;

	}

	/**
	 * 获取更多的类型
	 * 
	 * @return
	 */
	public static String getMoreGameAdapter() {

		return "";

	}

	/**
	 * 获取最终的支付渠道
	 * 
	 * @return
	 */
	public static String getCurrentPlatform() {

		// 支付渠道
		List<String> SupportPlats = getSupportPlatform();//所有的支付
		// No adapter class was found at all, so there is no platform to choose.
		if(SupportPlats.size() == 0) return "";
		
		
		List<String> JFPlats = getSupportJFPlatform();//只拿到计费
		
		/**计费的平台就一个是直接取**/
		if(JFPlats.size() == 1){
			
			// A single billing code wins outright, before the operator name or the server
			// parameter are looked at.
			return JFPlats.get(0);
			
		}
		
		// 运营商
		String opName = TelephonyUtil.getOpName();
		
		
		//渠道sdk
		List<String> ChannelPlats = getChannelPlatform();
		
		/**1.如果运营商取不到**/
		if(TextUtils.isEmpty(opName) && ChannelPlats.size() > 0){
			//走渠道,取第一个
			return ChannelPlats.get(0);
		}
		
		/**没有SIM卡**/
		if(opName.equals("NOSIM") && ChannelPlats.size() > 0){
			//走渠道,取第一个
			return ChannelPlats.get(0);
		}
		
		
		/**2.服务器下发的支付**/
		String toOperatorName = ParamManager.getParamsKey("toOperatorName", "");//下发第三方支付 
		// The server value is used only if it names a supported code; unknown values and the ""
		// default fall through to the fallback below.
		if(SupportPlats.contains(toOperatorName)){
			GLog.i("服务器下发第三方支付 " + toOperatorName);
			return toOperatorName;
		}
		
		
		/**3.使用默认的**/
		GLog.i("默认计费");
		// The fallback is the first channel code found, so the order of mSupportchannPlatform
		// decides the default channel; with no channel class it is the first billing code.
		return ChannelPlats.size() > 0 ? ChannelPlats.get(0) : JFPlats.get(0);
	}


	

	private static String getVIVOType() {
		// Prefers the variant code when its class was found; the same pattern is used for BAIDU,
		// JINLI and OPPO below.
		if(getSupportPlatform().contains("VIVO1")) {
			return "VIVO1";
		}
		return "VIVO";		
	}
	
	private static String getBAIDUType() {
		if(getSupportPlatform().contains("BAIDUWX")) {
			return "BAIDUWX";
		}
		
		return "BAIDU";		
	}
	
	
	private static String getJINLIType() {
		if(getSupportPlatform().contains("JINLI1")) {
			return "JINLI1";
		}
		return "JINLI";
	}
	
	
	private static String getOPPOType() {
		if(getSupportPlatform().contains("OPPO1")) {
			return "OPPO1";
		}
		return "OPPO";
	}
	
	
	/**兼容360或3609028，判断是否存在360平台类**/
	private static boolean is360() {
		// Catching Throwable means linkage or initializer errors during loading also count as
		// absent.
		try {
			Class.forName("com.obtalor.PaymentSdkV2.model.Platform360");
			return true;
		} catch (Throwable e) {	}
		return false;
	}
	
	
	//默认渠道
	private static String isDefault = "";
	//默认值
	@SuppressWarnings("unused")
	private static String getDefault(Context con) {
		// The property is re-read from "cha.chg" on every call for as long as the cached value
		// stays empty.
		if(TextUtils.isEmpty(isDefault)){
			FAProperty property = FAProperty.getProperty(con,"cha.chg");
			isDefault = property.getProperty("isDefault");
		}
		return isDefault;
	}
	
	
	/**
	 * 加载logo配置信息
	 * @param act
	 * @return
	 */
	private static JSONObject getSplashConfig(Activity act){
		String file = "joy_logo.chg";
		AssetManager asset = act.getAssets();
		JSONObject object;
		try {
			InputStream inputStream = asset.open(file);
			String temp = FJFile.read(inputStream);// 读取数据
			// Content starting with the five-character "DATA$" marker has the marker stripped and
			// is passed through Encrypt.Encryption with a fixed key; any other content is parsed
			// as JSON directly.
			if (temp.startsWith("DATA$")) {
				temp = Encrypt.Encryption(temp.substring(5), -65537);
			}
			object = new JSONObject(temp);
			// Only the "logo_type2" sub-object is returned; getJSONObject throws when it is
			// missing, which lands in the catch below.
			return object.getJSONObject("logo_type2");
		} catch (Throwable e) {
			e.printStackTrace();
		}
		// Returns an empty object when the asset can't be read or parsed, or when "logo_type2" is
		// missing.
		return new JSONObject();
	}

	
	/**
	 * 初始化所有的计费!!
	 */
	public static void buildAllPlatform() {
		
		GLog.i("buildAllPlatform");
		
		try {
			// Codes whose loader returns null are logged and left out of the map; if an exception
			// escapes, adapters built before it remain in the map. A repeated call rebuilds every
			// adapter and replaces the existing entries.
			ArrayList<String> platforms = PlatformManager.getSupportPlatform();
			GLog.i(">> platforms" + platforms);
			PlatformAdapter mAdapter = null;
			for (String platform : platforms) {
				
				mAdapter = PlatformLoader.build(platform);
				if (mAdapter != null)
					mAdapterMap.put(platform, mAdapter);
				else
					GLog.i( "初始化失败：" + platform);
			}
			
		} catch (Throwable e) {
			e.printStackTrace();
			GLog.i( "初始化失败：" + e.getMessage() );
		}
	}

	
	/**
	 * Returns null for an empty code, for a code with no built adapter, or for any code before
	 * buildAllPlatform has run.
	 */
	public static PlatformAdapter get(String platform) {
		
		/**空的**/
		if(TextUtils.isEmpty(platform)) return null;
		if (mAdapterMap == null) return null;
		if (!mAdapterMap.containsKey(platform)) return null;
		
		return mAdapterMap.get(platform);
	}
	
	
	/**
	 * 遍历平台
	 * @param call
	 */
	public static void forEach(GAction2<String, PlatformAdapter> call) {

		// Walks the live adapter map, so callbacks follow HashMap order rather than the order of
		// the code arrays.
		for (String platform : mAdapterMap.keySet()) {
			PlatformAdapter adapter = mAdapterMap.get(platform);
			if (adapter == null) continue;
			
			call.onResult(platform,adapter);
		}
	}
	
}

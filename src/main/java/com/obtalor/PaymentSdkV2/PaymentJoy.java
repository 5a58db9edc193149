/*
 * Static entry point between the game and the payment platform adapters held by PlatformManager.
 * When loaded as a module, onLoad builds the platforms, and onCreateActivity runs a one-time setup
 * that stores a start time and calls onCreate on each adapter that PlatformManager.forEach yields.
 * A charge goes through PayLogic and then OrderChecker; the checked code is sent to Unity before
 * the adapter gets onPayResult and a success or failure event is reported. Exit requests pass from
 * exitGame through PreExitTask to exitgame, which shows its own confirm dialog or hands off to the
 * configured exit adapter. Static flags guard the one-time setup, debounce exit requests and
 * record whether mobile data was switched by this code.
 */
package com.obtalor.PaymentSdkV2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.fxlib.util.android.FAProperty;
import com.obtalor.PaymentSdkV2.Logic.PaymentCallback;
import com.obtalor.PaymentSdkV2.channelLogin.ChannelLoginResult;
import com.obtalor.PaymentSdkV2.model.PayResult;
import com.obtalor.PaymentSdkV2.model.PlatformAdapter;
import com.obtalor.PaymentSdkV2.model.PlatformManager;
import com.obtalor.sdk.account.inf.IChannelLoginResult;
import com.obtalor.sdk.applog.AppLog;
import com.obtalor.sdk.applog.PayLogManager;
import com.obtalor.sdk.base.GHandler;
import com.obtalor.sdk.base.GLog;
import com.obtalor.sdk.base.SDKConfig;
import com.obtalor.sdk.base.UnityHelper;
import com.obtalor.sdk.base.config.GameBaseConfig;
import com.obtalor.sdk.base.impl.DefaultAppActivity;
import com.obtalor.sdk.base.inf.IModule;
import com.obtalor.sdk.base.utils.Sysgetter;
import com.obtalor.sdk.base.utils.TelephonyUtil;
import com.obtalor.sdk.inf.GAction;
import com.obtalor.sdk.inf.GAction2;
import com.obtalor.sdk.user.UserAPI;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Timer;
import java.util.TimerTask;

public class PaymentJoy extends DefaultAppActivity implements IModule {

	/**
	 * Only written to the log by doOnCreate.
	 */
	private static final String VERSION = "PaymentSDK v6.5.0.0";
	/**
	 * Lets doOnCreate run its setup once per process even if several activities are created;
	 * nothing here resets it.
	 */
	private static boolean hasOnCreate = false;
	private static boolean hasInitOperator = false;
	/**
	 * Private and never assigned here, so getBwc always returns false.
	 */
	private static boolean isBwc = false;
	/**
	 * Exit debounce flag: PreExitTask sets it and the waitExitSecond timer clears it 2000 ms
	 * later.
	 */
	static boolean isexit = false;
	/**
	 * Cache for getChannelpaysmall; an empty value makes the next call read the property again.
	 */
	public static String mChannelSmallname = "";
	
	/**
	 * Set by setMobileNet after its reflective call succeeds and read by the common exit dialog to
	 * switch data off again.
	 */
	private static boolean isOpenNetByCode = false;
	
	/**
	 * helpstr and aboutstr are filled lazily from the helpabout asset and then reused.
	 */
	private static String helpstr = "";
	private static String aboutstr = "";

	/**
	 * Class.forName throws when the Unity player class is absent, which skips the message; the
	 * finally block still schedules PayLogManager.send 3000 ms later either way.
	 */
	private static void sendToGame(int code) {
		try {
			Class.forName("com.unity3d.player.UnityPlayer");
			UnityHelper.sendMessageToUnity("JavaInterface", "handleResult", "" + code);
		} catch (Throwable e) {
			e.printStackTrace();
			
		}finally{
			try {
				GHandler.waitForSecondMillis(new Runnable() {
					@Override
					public void run() {
						PayLogManager.send();
					}
				}, 3000);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private static void callPaymentCallback(final PayResult result) {
		
		 
		// Logging sits in its own try so a formatting failure cannot stop the order check below.
		try {
			GLog.formatI("计费点%d, 价格: %s, 支付结果为: %s, 平台: %s, 订单: %s, 消息: %s", result.chargeId, result.price, result.code, result.platform,
					result.orderId, result.message);
		} catch (Throwable t) {
			t.printStackTrace();
		}

		try {
			// The Integer that OrderChecker passes back, not result.code, is what the game
			// receives; the adapter still gets success as result.code == 1.
			OrderChecker.doCheck(result.code, result.chargeId, result.orderId, result.platform, new GAction<Integer>() {

				@Override
				public void onResult(Integer r) {
					sendToGame(r);

					try {
						PlatformAdapter adapter = PlatformManager.get(result.platform);
						// Returning here also skips the _paySuccess or _payFail report below when
						// no adapter matches the platform.
						if (adapter == null) {
							return;
						}

						adapter.onPayResult(result.code == 1, result);

					} catch (Throwable t) {
						t.printStackTrace();
					}
					if(result.code == 1){
						AppLog.reportSDKEvents("_paySuccess", "" + result.chargeId);
					}else{
						AppLog.reportSDKEvents("_payFail", "" + result.chargeId);
					}
					
				}
			} );

		} catch (Throwable t) {
			t.printStackTrace();
		}

	}

	/**
	 * Returns the application context from SDKConfig, not an Activity; the other helpers here use
	 * it for services, assets and properties.
	 */
	public static Context getActivity() {
		return SDKConfig.getApp();
	}

	/**
	 * Empty; setup runs through onCreateActivity instead.
	 */
	public static void onCreate(Activity activity) {
	}

	public static String getPcardType(Activity act) {
		return TelephonyUtil.getOpName();

	}

	private static void doOnCreate(Context activity) {
		GLog.i(">>>>>>>>>> 版本号：" + VERSION + " <<<<<<<<<<");

		GLog.i(">> onCreate()");

		// Checked before the flag is set, so a null call does not use up the one-time setup.
		if (activity == null) {
			GLog.i(">> onCreate() activity is null");
			return;
		}

		if (hasOnCreate) {
			return;
		}
		hasOnCreate = true;

		try {
			// apply() writes the start time to the package-named preferences asynchronously before
			// the adapters are set up.
			activity.getSharedPreferences(activity.getPackageName(), Activity.MODE_PRIVATE).edit().putLong("startGameTimeSDK", System.currentTimeMillis()).apply();
			initOperator1();
			PayLogManager.flush();
	

		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only logs; the adapter setup lives in initOperator1, which doOnCreate calls.
	 */
	public synchronized static void initOperator(final Activity act) {
		GLog.i("initOperator");

	}

	private synchronized static void initOperator1() {
		GLog.i("initOperator1");
		if (hasInitOperator) {
			GLog.i("已经初始化");
			return;
		}
		// Set before the loop, so an exception from an adapter still counts as initialized and is
		// not retried.
		hasInitOperator = true;
		GLog.i(">> PaymentJoy.initSdk()55555");
		try {
			PlatformManager.forEach(new GAction2<String, PlatformAdapter>() {

				@Override
				public void onResult(final String platform, PlatformAdapter adapter) {
					// Each adapter gets the application context and a callback that only logs the
					// code, message and platform.
					adapter.onCreate(getActivity(), new PaymentCallback() {
						@Override
						public void onCallback(int code, String msg, Object extra) {

							GLog.i("callback11:" + code + "|" + msg + "|" + extra + "platform" + platform);

						}
					} );

				}
			} );
		} catch (Throwable e) {
			e.printStackTrace();
			GLog.i("初始化失败：" + e.getMessage());
		}
	}

	private static boolean isOperator() {

		// True for the four channel ids listed; getcid must not return null here or equals throws.
		final String channid = getcid();
		if (channid.equals("1000000") || channid.equals("2000000") || channid.equals("0002160") || channid.equals("0001582")) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * No-op kept as part of the public static interface.
	 */
	public static void setMapid(int mapid) {
	}

	public static boolean getBwc() {
		GLog.i("getBwc =" + isBwc);
		return isBwc;
	}

	public static String getBwcCode() {
		return "0";
	}

	// 等待2秒
	static void waitExitSecond() {

		// Each call starts a new Timer whose task clears isexit, ending the window in which
		// PreExitTask ignores repeat requests.
		Timer timer = new Timer();
		timer.schedule(new TimerTask() {

			@Override
			public void run() {
				PaymentJoy.isexit = false;
			}
		}, 2000);
	}

	/**
	 * The json argument is ignored.
	 */
	public static void doCharge(int chargeIndex, String json) {
		doCharge(chargeIndex);
	}

	public static void doCharge(final int chargeIndex) {
		// The Boolean from PayLogic is ignored; only the PayResult is forwarded.
		PayLogic.doCharge(chargeIndex, new GAction2<Boolean, PayResult>() {
			@Override
			public void onResult(Boolean value1, PayResult ret) {
				// send to game
				callPaymentCallback(ret);
			}
		} );
	}

	public static String getPayType() {
		return "CHANNEL";
	}

	public static String getChannelpaysmall() {
		// If the read throws, the empty value is kept and retried on the next call; a null
		// property value is also retried but returned as null.
		if (TextUtils.isEmpty(mChannelSmallname)) {
			try {
				mChannelSmallname = FAProperty.getProperty(getActivity(), "cinfo").getProperty("channelId");
			} catch (Exception e) {
				mChannelSmallname = "";
			}
		}

		return mChannelSmallname;
	}

	private static void preExitGame(final Activity act, final String callback) {
		GLog.i(">> preExitGame()111");

		// PreExitTask is posted with runOnUiThread because it may build and show a dialog.
		act.runOnUiThread(new PreExitTask(act, callback) );

	}

	/**

	 * 退出游戏<br/>

	 * <br/>

	 *

	 * act 参数<br/>

	 * 需要注意的是 act是 activity，只能是activity！<br/>

	 * 如果是Service/Application的context那是行不通的！

	 */

	static void exitgame(final Activity act, Runnable runnable, final String callback) {

		GLog.i(">> preExitGame()");

		// "common" shows the dialog below; any other name, including an empty one, falls through
		// to the adapter lookup.
		String exitAdapter = PlatformManager.getExitAdapter(act);

		if (TextUtils.isEmpty(exitAdapter) || !"common".equals(exitAdapter)) {

		} else {

			AlertDialog alertDialog = new AlertDialog.Builder(act).setCancelable(false).setTitle("退出").setMessage("是否确定退出？").setPositiveButton("确定", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {

					// Data is switched off only when this code switched it earlier, and the flag
					// is cleared afterwards.
					if (isOpenNetByCode) {
						// 由sdk自己打开，sdk帮关闭
						setMobileNet(SDKConfig.getActivity(), false);
						isOpenNetByCode = false;
					}

					if (!TextUtils.isEmpty(callback)) {

						// The callback is a Unity object name; it gets "1" before the activity
						// finishes.
						UnityHelper.sendMessageToUnity(callback, "1");

					}
					act.finish();
					// System.exit(0) ends the process right after finish, so nothing after this
					// line runs.
					System.exit(0);

				}
			} ).setNegativeButton("返回", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();

				}
			} ).create();
			// Together with setCancelable(false), only the two buttons can close the dialog.
			alertDialog.setCanceledOnTouchOutside(false);
			alertDialog.show();

			return;

		}

		GLog.i(">> exitadpeter3:" + exitAdapter);

		PlatformAdapter adapter = PlatformManager.get(exitAdapter);
		// With no adapter, the request is dropped silently; isexit still resets after the 2000 ms
		// timer.
		if (adapter != null) {

			adapter.exitGame(new PaymentCallback() {
				@Override
				public void onCallback(int code, String msg, Object extra) {
					GLog.i(code + "|" + msg);

					// 100 exits at once, 103 asks for the SDK's own confirmation, and any other
					// code is only logged.
					switch (code) {
						case 100:
							if (!TextUtils.isEmpty(callback)) {

								UnityHelper.sendMessageToUnity(callback, "1");
							}
							act.finish();
							System.exit(0);
							break;

						case 103:
							AlertDialog alertDialog = new AlertDialog.Builder(act).setCancelable(false).setTitle("退出").setMessage("是否确定退出？").setPositiveButton("确定", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
									if (!TextUtils.isEmpty(callback)) {

										UnityHelper.sendMessageToUnity(callback, "1");

									}
									act.finish();
									System.exit(0);

								}
							} ).setNegativeButton("返回", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();

								}
							} ).create();

							alertDialog.setCanceledOnTouchOutside(false);
							alertDialog.show();

							break;
					}
				}

			} );
		}

	}

	private static void toggleWifi(boolean isOpen) {
		try {
			// Uses the application context; a missing service or any exception leaves Wi-Fi as it
			// was.
			WifiManager wifiManager = (WifiManager)getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			if (wifiManager == null) {
				return;
			}
			wifiManager.setWifiEnabled(isOpen);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setMobileNet(Activity act, boolean open) {

		try {

			// Operator channels are skipped entirely; the act argument is unused since the
			// contexts come from getActivity.
			if (!isOperator()) {

				toggleWifi(open);

				ConnectivityManager manager = (ConnectivityManager)getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
				if (manager == null) {
					return;
				}
				Class<?> cls = manager.getClass();
				// setMobileDataEnabled is looked up by reflection; if it is absent or refused, the
				// Throwable is caught and isOpenNetByCode stays unchanged.
				Method method = cls.getMethod("setMobileDataEnabled", boolean.class);
				method.invoke(manager, open);

				// Set after the call returns, whichever value open had.
				isOpenNetByCode = true;

			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	public static void exitGame(final Activity act) {

		// An empty callback means no Unity message is sent before exiting.
		preExitGame(act, "");
	}

	public static void exitGameT(final Activity act, final String callback) {

		preExitGame(act, callback);

	}

	public static boolean isCT() {

		// Putting the literal first keeps a null operator name from throwing.
		if ("CT".equals(TelephonyUtil.getOpName())) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean isCMuser() {

		if ("CM".equals(TelephonyUtil.getOpName())) {
			return true;
		} else {
			return false;
		}

	}

	public static boolean isHM() {

		boolean flag = false;
		String manufacturer = Build.MANUFACTURER;
		String brand = Build.BRAND;
		String device = Build.DEVICE;

		if (manufacturer != null) {
			// All three checks must hold: manufacturer and brand prefixes plus "HM" anywhere in
			// the device name.
			if (manufacturer.startsWith("Xiaomi") && brand.startsWith("Xiaomi") && device.indexOf("HM") != -1)
				flag = true;

		}
		return flag;

	}

	public static String getgameid() {

		return getgameid(getActivity());
	}

	public static String getgameid(Context con) {
		// The context argument is ignored; the value comes from GameBaseConfig.
		return "" + GameBaseConfig.getInstance().getAppId();
	}

	public static String getcid() {
		return getcid(getActivity());
	}

	public static String getcid(Context con) {
		// The context argument is ignored, as in getgameid.
		return GameBaseConfig.getInstance().getChannelId();
	}

	public static boolean IsHaveInternet(Context act) {
		return Sysgetter.isNetWorking(act);

	}

	public static boolean isMusicon() {
		return true;
	}

	public static boolean haveMoreGame() {

		// True only for this one channel id.
		if (getcid().equals("0002160")) {
			return true;
		} else {
			return false;
		}
	}

	public static void startMoreGame(Activity activity) {
		activity.runOnUiThread(new OpenUriTask(activity));
	}

	public static String gethelpstr() {

		// The text between the first "help=" and the first "about" is taken; for
		// "help=Tapabout=Infoend", start is 0 + 5 = 5 and end is 8, giving "Tap". Both markers
		// must be present in that order or substring throws; the asset is read up to three times.
		if (TextUtils.isEmpty(helpstr) && gethelpabout() != null) {

			int start = gethelpabout().indexOf("help=");
			int end = gethelpabout().indexOf("about");
			start = start + 5;

			helpstr = gethelpabout().substring(start, end);

		}

		return helpstr;

	}

	public static String getaboutstr() {
		if (TextUtils.isEmpty(aboutstr) && gethelpabout() != null) {
			// Same scheme with "about=" and the first "end": in the example above, start is 8 + 6
			// = 14 and end is 18, giving "Info".
			int start = gethelpabout().indexOf("about=");
			int end = gethelpabout().indexOf("end");
			start = start + 6;

			aboutstr = gethelpabout().substring(start, end);
		}
		return aboutstr;
	}

	private static String gethelpabout() {
		String res = null;
		// The buffer is sized by available() and filled by one read call, so the result depends on
		// that read returning the whole asset; any failure returns null.
		try (InputStream in = getActivity().getAssets().open("helpabout")) {
			int length = in.available();
			byte[] buffer = new byte[length];
			in.read(buffer);
			res = new String(buffer, "UTF-8");
		} catch (Throwable e) {
			e.printStackTrace();
			return null;
		}
		return res;

	}

	@Override
	public void onLoad(Application app, String moduleName, String moduleDexPath) {

		GLog.i("支付模块记载成功");
		// Builds the platform list when the module loads, so the adapters exist before
		// onCreateActivity iterates them.
		PlatformManager.buildAllPlatform();

	}

	@Override
	public void onCreateActivity(Activity activity, Bundle savedInstanceState) {
		super.onCreateActivity(activity, savedInstanceState);
		// Runs after the base class handling; later creations return early on hasOnCreate.
		doOnCreate(activity);

	}

	public static void showChannelLogin(final GAction<IChannelLoginResult> callback) {

		PlatformManager.forEach(new GAction2<String, PlatformAdapter>() {

			@Override
			public void onResult(String platform, final PlatformAdapter adapter) {

				// Only adapters that report channel login are asked, so the callback may fire zero
				// or several times.
				if (!adapter.hasChannelLogin()) {
					return;
				}

				adapter.showChannelLogin(new GAction<ChannelLoginResult>() {

					@Override
					public void onResult(ChannelLoginResult data) {

						IChannelLoginResult result = new IChannelLoginResult();

						// A null result becomes a failure with no username; msg always carries the
						// adapter's platform name.
						if (data == null) {
							result.isSuccess = false;
						} else {
							result.isSuccess = data.isSuccess;
							result.username = data.username;
						}
						result.msg = adapter.getPlatName();

						callback.onResult(result);
					
					}
				} );
			}
		} );
	}

	public static void getChannelCertificationResult(final GAction2<Boolean, Integer> callback) {

		PlatformManager.forEach(new GAction2<String, PlatformAdapter>() {

			@Override
			public void onResult(String platform, final PlatformAdapter adapter) {

				// Every adapter is asked with an empty first argument; a null result is reported
				// as (false, 0).
				adapter.getRealNameResult("", new GAction<ChannelRealNameResult>() {

					@Override
					public void onResult(ChannelRealNameResult data) {
						if (data == null) {
							callback.onResult(false, 0);
						} else {

							callback.onResult(data.isSuccess, data.age);

						}
					}
				} );
			}
		} );
	}

	public static void showChannelCertification(final GAction2<Boolean, Integer> callback) {
		PlatformManager.forEach(new GAction2<String, PlatformAdapter>() {

			@Override
			public void onResult(String platform, final PlatformAdapter adapter) {

				// Adapters without certification answer (false, 0) at once, so the callback fires
				// once per adapter.
				if (adapter.hasChannelCertification()) {
					adapter.showChannelRealName("", new GAction<ChannelRealNameResult>() {
						@Override
						public void onResult(ChannelRealNameResult data) {

							if (data == null) {
								callback.onResult(false, 0);
							} else {

								callback.onResult(data.isSuccess, data.age);

							}
						}
					} );
				} else {

					callback.onResult(false, 0);

				}
			}
		} );

	}
	
	public static String getUid(){
		// Delegates to UserAPI.
		return UserAPI.getUid();
	}
	
  public static void setPayLogEvent(String tag,String value){
	  // Adds the tag and value to PayLogManager, which sendToGame later sends.
	  PayLogManager.addEvent(tag, value);
	}

}

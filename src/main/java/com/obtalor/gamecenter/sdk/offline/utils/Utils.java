/*
 * Static helpers shared by the offline SDK cover device and SIM identifiers, app version, network
 * and storage checks, a stored order file, resource lookups, toasts and dialogs, UI hiding, and
 * reads from two bundled property files. Most results are cached in static fields that start empty
 * or at -1 and are filled on first use, so later calls skip the system query while the cached
 * value is usable. Failures are caught inside each helper and turned into a default such as "",
 * false, -1 or null rather than thrown. isRunningInV feeds checkV, which puts the exit-only dialog
 * from showSysDialog on the main thread.
 */
package com.obtalor.gamecenter.sdk.offline.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.fxlib.util.android.FAProperty;
import com.obtalor.gamecenter.sdk.offline.api.SdkAPI;
import com.obtalor.sdk.base.GHandler;
import com.obtalor.sdk.base.SDKConfig;
import com.support.utils.Support;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.json.JSONObject;

public class Utils {
	/**
	 * Tri-state cache for isSendTestLog: -1 not yet checked, 0 off, 1 on.
	 */
	private static int log_Flag = -1;
	/**
	 * Last result of getOpName; "" and "NOSIM" are not treated as cached, so either value triggers
	 * a fresh telephony query.
	 */
	private static String mOperatorName = "";
	/**
	 * Filled together by initTelephoneManager; TelephonyManager getters may return null, so these
	 * can hold null as well as "" after a query.
	 */
	private static String mimsi = "";
	private static String mimei = "";
	private static String mOperatorIccid = "";
	private static String moperator = "";
    /**
     * Caches for the two property files read by getConfigKey and getChaKey.
     */
    private static Properties mDefaultConfig;
    private static Properties mChaConfig;
    /**
     * Cached result of getChannelId(Context); an empty value is looked up again on the next call.
     */
    private static String chanid = "";


	public static boolean isSendTestLog() {
		if (log_Flag >= 0) {
			return log_Flag == 1;
		} else {
			try {
				// Set to 0 before any check, so every early return or exception leaves the flag
				// cached as off and the file lookups run at most once.
				log_Flag = 0;
				if (!hasSdCard())
					return false;

				String path = Environment.getExternalStorageDirectory()
						.getPath() + "/";
				String key = FileUtil.readFile(new File(path + ".aa/aa/aa/aaa.txt"));
				if (TextUtils.isEmpty(key)) {
					log_Flag = 0;
					return false;
				}

				// The key file holds ciphertext under a fixed key, and its plaintext is the DES
				// key used to decrypt the relative path below. The flag turns on only when that
				// second path exists; its content is never read.
				key = new DES("gamecenter").decrypt(key);

				DES des = new DES(key);

				path += des.decrypt("tc7xIMo5aX+uV+KhikNcPQPOzdm4MLc5");
				Log.e("Unity", "path = " + path);

				File f = new File(path);
				if (f.exists()) {
					log_Flag = 1;
					return true;
				}
			} catch (Exception e) {
				log_Flag = 0;
				Log.e("Unity", e.getMessage());
			}

			return false;
		}
	}

	/**
	 * Each getter is wrapped on its own, so a failure on one identifier clears only that field to
	 * "" while the others are still read; the outer catch covers getSystemService itself.
	 */
	private static void initTelephoneManager(Context mcon) {
		try {
			TelephonyManager tm = (TelephonyManager) mcon.getSystemService(Context.TELEPHONY_SERVICE);
			if (tm == null) {
				return;
			}
			try {
				mimsi = tm.getSubscriberId();
			} catch (Exception e) {
				mimsi = "";
			}
			try {
				mimei = tm.getDeviceId();
			} catch (Exception e) {
				mimei = "";
			}
			try {
				mOperatorIccid = tm.getSimSerialNumber();
			} catch (Exception e) {
				mOperatorIccid = "";
			}
			try {
				moperator = tm.getSimOperator();
			} catch (Exception e) {
				moperator = "";
			}
		} catch (Throwable t) {

		}
	}

	public static String getOpName(Context mcon) {
		if (!"".equals(mOperatorName) && !"NOSIM".equals(mOperatorName)) {
			return mOperatorName;
		}
		try {
			initTelephoneManager(mcon);
			// When both IMSI and ICCID came back null, the IMSI is set to ""; a null IMSI on its
			// own is handled by the next check.
			if (mimsi == null && mOperatorIccid == null) {
				mimsi = "";
			}
			if(mimsi == null|| "".equals(mimsi)){
				mOperatorName = "NOSIM";
			}else{
				// The label comes from the IMSI prefix, so "46001..." gives "CU". Any prefix not
				// listed falls back to "CM", which means a non-empty IMSI never yields "NOSIM".
				if (mimsi.startsWith("46000") || mimsi.startsWith("46002") || mimsi
						.startsWith("46007")) {
					mOperatorName = "CM";
				}else if (mimsi.startsWith("46001") || mimsi.startsWith("46006")) {
					mOperatorName = "CU";
				}else if (mimsi.startsWith("46003") || mimsi.startsWith("46005") || mimsi.startsWith("46011")) {
					mOperatorName = "CT";
				}else{
					mOperatorName = "CM";
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
			mOperatorName = "NOSIM";
			mimsi = "";
			mOperatorIccid = "";
		}
		return mOperatorName;
	}

	/**
	 * Re-queries only while the cached IMEI is null or empty; the query refreshes all four
	 * telephony fields, not just the IMEI.
	 */
	public static String getImei(Context mcon) {
		if (TextUtils.isEmpty(mimei)) {
			initTelephoneManager(mcon);
		}

		return mimei;
	}

	public static String getIccidi(Context mcon) {
		if (TextUtils.isEmpty(mOperatorIccid)) {
			initTelephoneManager(mcon);
		}

		return mOperatorIccid;
	}


	/**
	 * Reads only the first line of /proc/meminfo and returns its number divided by 1024. For
	 * "MemTotal:  3884028 kB", the split gives fields[1] = "3884028", and 3884028 / 1024 = 3793.
	 * An IOException leaves the result at 0.
	 */
	public static long getTotalMemory(Context context) {
		String path = "/proc/meminfo";
		String line;
        long initial_memory = 0;
		try {
			FileReader fileReader = new FileReader(path);
			BufferedReader bufferedReader = new BufferedReader(
					fileReader, 8192);
			line = bufferedReader.readLine();
			String[] fields = line.split("\\s+");
            initial_memory = Integer.parseInt(fields[1]);
			bufferedReader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return initial_memory / 1024; // 返回的是mb
	}


    /**
     * The context argument is unused; the value comes from the channelId key in cha.chg through
     * getChaKey.
     */
    public static String getChannelId(Context context) {
        try {
            if (TextUtils.isEmpty(chanid)) {
                chanid = getChannelId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return chanid;
    }

	/**
	 * 判断是否含有sd卡
	 */
	public final static boolean hasSdCard() {
		// Returns true whenever external storage reports MEDIA_MOUNTED, because the permission
		// check's result does not change the outcome.
		try {
			String status = Environment.getExternalStorageState();
			if (!Environment.MEDIA_MOUNTED.equals(status)) {
				return false;
			} else {
				if (hasStoragePermission(SdkAPI.getActivity())) {
					return true;
				}
				return true;
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return false;
	}

	public static boolean hasStoragePermission(Activity activity) {
		return isPermissionGet(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	public static boolean isPermissionGet(Activity activity, String permission) {
		// Any exception from the check is reported as not granted.
		try {
			return ActivityCompat.checkSelfPermission(activity, permission) ==
					PackageManager.PERMISSION_GRANTED;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * 获取版本号VersionName
	 */
	public final static String getVersion(Context context) {
		PackageManager pm = context.getPackageManager();
		try {
			PackageInfo pInfo = pm.getPackageInfo(context.getPackageName(),
					PackageManager.GET_ACTIVITIES);
			return pInfo.versionName;
		} catch (Exception e) {
			Log.printStackTrace(e);

		}
		return "";
	}

	/**
	 * 获取版本号VersionCode
	 */
	public final static int getVersionCode(Context context) {
		PackageManager pm = context.getPackageManager();
		try {
			PackageInfo pInfo = pm.getPackageInfo(context.getPackageName(),
					PackageManager.GET_ACTIVITIES);
			return pInfo.versionCode;
		} catch (Exception e) {
			Log.printStackTrace(e);

		}
		// -1 marks a failed lookup.
		return -1;
	}

	public static boolean isNetworkAvailable(Context context) {
		try {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (cm == null) {
				return false;
			} else {
				NetworkInfo ni = cm.getActiveNetworkInfo();
				if (ni == null) {
					return false;
				} else {
					// Both checks must agree. A missing manager, no active network or any
					// exception all count as offline.
					return ni.isConnected()
                            && ni.getState() == NetworkInfo.State.CONNECTED;
				}
			}
		} catch (Exception pe) {
			return false;
		}
	}

    /**
     * Looks up a stored UUID without ever creating one. A key prefixed with the current channel id
     * is tried first, then the legacy unprefixed key. The method is synchronized on Utils, so
     * concurrent callers do not race the migration write. Returns "" for a null context or when
     * neither key holds a value.
     */
    synchronized public static String GetUuidWithoutCreate(Context ctx) {
		if (ctx == null) {
			return "";
		}
		String cId = SdkAPI.getChannelId();

        String old_key = "__key___";
        String uuid_key = cId + old_key;

        String mUUID = "";
		//优先加载新的UUID
		 mUUID = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE).getString(uuid_key, "");
		if (!"".equals(mUUID)) {
			Log.i("Unity", "从缓存中读取到新uuid:" + mUUID);
			return mUUID;
		}
        //加载本地存储
        mUUID = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE).getString(old_key, "");
        if (!"".equals(mUUID)) {
            Log.i("Unity", "从缓存中读取到UUID:" + mUUID);
            // A legacy value is copied under the channel-prefixed key so later calls hit the first
            // lookup, and the legacy entry is kept. For channel "abc" the new key is
            // "abc__key___".
            ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE).edit().putString(uuid_key, mUUID).apply();
            return mUUID;
        }


		return "";

	}


	private static String orderPath = "orderinfo.txt";

	/**
	 * Reads orderinfo.txt from the app's private files directory. Returns null when the file
	 * yields no object, the object has no keys, or anything throws, so callers see either null or
	 * a non-empty object.
	 */
	public static JSONObject getOrderInfo(Context context) {
        JSONObject json = null;
        try {
            String dirPath = context.getFilesDir().getAbsolutePath();
            File dir = new File(dirPath);
            File f = new File(dir, orderPath);
            json = FileUtil.readJSONObject(f);
            if (json == null) {
                return null;
            }

            Log.i("SdkAPI", "orderinfo json==" + json.toString());

            int len = json.length();
            if (len == 0) {
                return null;
            }
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }

		return json;
	}


	/**
	 * Deletes the same file getOrderInfo reads; the result of delete is not checked.
	 */
	public static void clearOrderInfo(Context context) {
		String dirPath = context.getFilesDir().getAbsolutePath();
		File f = new File(dirPath, orderPath);
		if (f.exists()) {
			f.delete();
		}
	}



	/**
	 * Both lookups return 0 when the app package has no resource of that name and type.
	 */
	public static int getId(Context context, String name) {
		return context.getResources().getIdentifier(name, "id",
				context.getPackageName());
	}

	public static int getDrawable(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable",
				context.getPackageName());
	}


	//可以在UI线程显示toast
	public static void showToast(final Context con, final String msg) {
		// Off the main thread, the call is reposted to the main looper and re-enters this method
		// there, where the thread check passes and the toast is shown.
		if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
			Handler h = new Handler(Looper.getMainLooper());
			h.postDelayed(new Runnable() {
				@Override
				public void run() {
					showToast(con, msg);
				}
			}, 1);
			return;
		}
		Toast.makeText(con, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Both buttons finish the activity and end the process, and the dialog cannot be dismissed by
	 * touch or back, so showing it closes the app. The text is passed through Support.parse before
	 * display, so callers supply it in that encoded form.
	 */
	public static void showSysDialog(final Activity activity, String text) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(Support.parse("QiQ9EtEU5vUJGJ9GBEG/kw==", 200));
        builder.setMessage(Support.parse(text, 200));
        builder.setPositiveButton(Support.parse("GwjFNpewbUY=", 200), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface d, int arg1) {
				activity.finish();
				System.exit(0);
			}
		});
        builder.setNegativeButton(Support.parse("BHNVXJTvZZc=", 200), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface d, int arg1) {
				activity.finish();
				System.exit(0);
			}
		});
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
	}

	/**
	 * Runs the isRunningInV check on the calling thread, then posts the dialog to the main thread;
	 * a Throwable while showing it is swallowed.
	 */
	public static void checkV() {
		if (Utils.isRunningInV()) {
			GHandler.runOnMainThread(new Runnable() {
				@Override
				public void run() {
					try {
						showSysDialog(SdkAPI.getActivity(),
                                "ZrBXp9OQMpLfaPEpF54FerocYI39V6FpRP2sDAQSe6I=");
					} catch (Throwable t) {

					}
				}
			});
		}
	}

	/**
	 * Returns true when any name in the list is installed according to SysCaller.isInstall, or
	 * when any .so or .jar path mapped into this process contains one of the names. Returns false
	 * otherwise or on an exception.
	 */
	public static boolean isRunningInV() {

		BufferedReader bufferedReader = null;
		FileReader fileReader = null;
		try {
			List<String> list = new ArrayList<String>();

			list.add(Support.parse("hBzPaICnnSGyRxYMe57PrQ==", 200));
			list.add(Support.parse("CQNjg+ljNb6O/nXH163Eqw==", 200));
			list.add(Support.parse("BDEiMaos8yK1KyXsM6pznkVCiCxOu0aA", 200));
			list.add(Support.parse("HuCJEfsnh58yyNLjayBjWg==", 200));
			list.add(Support.parse("nEqvhSLB8W29OVBL2BnHG7G+eQDvZ9jC", 200));
			list.add(Support.parse("nEqvhSLB8W1ujv/cR+0vzw==", 200));
			list.add(Support.parse("nEqvhSLB8W1gna+YyplUonRsAa4qk0eerRcZ15aeqScHdVH5839ADAk9FqLBLRuNkH1Se7gQgmS4igdtdbBDyQ==", 200));
			list.add(Support.parse("EzLR53GYLuU7WfeQN0p6tY/O7iKiMWub", 200));
			list.add(Support.parse("Tk48ar0OecSN6qDiO322JSjz+1cdHoOZ", 200));
			list.add(Support.parse("IZ6YCTuVFlWRs8P4tRDBr95m/dP9HNKa", 200));
			list.add(Support.parse("rJgzGO/w6Uu9qrxV9DIV43CSjzc3PR/P", 200));

            Context context = SdkAPI.getContext();
            try {
                SharedPreferences sp = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
                // Extra names can be added at runtime through SharedPreferences: the stored value
                // is decoded with Support.parse, split on ';', and each part is appended to the
                // built-in list. Failures here are ignored, so the built-in list is still checked.
                String names = sp.getString(Support.parse("v_i_r_s_u_a_l_b_o_x_", 100), "");
                if (!TextUtils.isEmpty(names)) {
                    names = Support.parse(names, 200);
                    String[] strs = names.split(";");
                    list.addAll(Arrays.asList(strs));
                }
            } catch (Throwable t) {}

			Iterator<String> it = list.iterator();
			while (it.hasNext()) {
				String pkg = it.next();
				if (SysCaller.isInstall(context, pkg))
					return true;
			}

			Set<String> set = new HashSet<String>();
			// /proc/<pid>/maps lists each memory mapping of this process, one per line, ending
			// with the mapped file's path when there is one.
			fileReader = new FileReader("/proc/" + android.os.Process.myPid() + "/maps");
			bufferedReader = new BufferedReader(fileReader);
			String line = null;
			while ((line = bufferedReader.readLine()) != null) {
				if (line.endsWith(".so") || line.endsWith(".jar")) {
					// The path is the text after the last space, so a line ending in "
					// /system/lib/libc.so" adds "/system/lib/libc.so". The set drops repeated
					// mappings of the same file.
					int index = line.lastIndexOf(" ");
					set.add(line.substring(index + 1));
				}
			}

			it = set.iterator();
			while (it.hasNext()) {
				String so = it.next();
				Iterator<String> i = list.iterator();
				while (i.hasNext()) {
					String flag = i.next();
					// This is a substring match, so a name matches anywhere inside the path.
					if (so.contains(flag))
						return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
        } finally {
            // Each reader is closed in its own try, so a failure closing one does not skip the
            // other.
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                if (fileReader != null) {
                    fileReader.close();
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

		return false;
	}

	public static void hideBottomUIMenu(Window win) {
		try {
			// API 12 to 18 only hide the navigation bar; API 19 and up get sticky immersive mode so
			// the bars hide again after a swipe.
			if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
				View v = win.getDecorView();
				v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
			} else if (Build.VERSION.SDK_INT >= 19) { // for new api versions.
				View decorView = win.getDecorView();
				int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
						| View.SYSTEM_UI_FLAG_FULLSCREEN;
				decorView.setSystemUiVisibility(uiOptions);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 测试模式
	 * @return  true 测试模式
	 */
	public static boolean isTestMode() {
		// Only the presence of lt.txt at the external storage root matters; its content is not
		// read.
		try{
			File f = new File(Environment.getExternalStorageDirectory(), "lt.txt");
			return f.exists();
		}catch (Exception e){
			e.printStackTrace();
		}

		return false;
	}

	/**
	 *  测试底包提示
	 * @param message 消息内容
	 */
	public static void tryShowToast(String message){
		try{
			// Outside test mode the message is dropped without output.
			if(isTestMode()){
				SdkAPI.showToastT(message);
				Log.i("Unity", message);
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}



	/**
	 * Returns the trimmed value for key from payment_res/config.txt, or def when the file could
	 * not be loaded or the read throws. A null load result leaves the field null, so the load is
	 * retried on the next call.
	 */
	private static String getConfigKey(String key, String def) {
		try {
            if (mDefaultConfig == null) {
                mDefaultConfig = FAProperty.getProperty(SDKConfig.getApp(), "payment_res/config.txt");
            }

			if (mDefaultConfig == null) {
				return def;
			}

            String s = mDefaultConfig.getProperty(key, def);
			return s.trim();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return def;
    }

    /**
     * Same lazy-load and fallback rules as getConfigKey, applied to cha.chg.
     */
    private static String getChaKey(String key, String def) {
        try {
            if (mChaConfig == null) {
                mChaConfig = FAProperty.getProperty(SDKConfig.getApp(), "cha.chg");
            }

            if (mChaConfig == null) {
                return def;
            }

            String s = mChaConfig.getProperty(key, def);
            return s.trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return def;
    }

	/**
	 * 补单开关1 开 0 关
	 * @return 是否开启补单
	 */
    public static boolean getMissOrderInfo() {
        // Only the value "1" after trimming turns this on. A missing key, any other value or a
        // load failure gives false.
        return getConfigKey("supplement", "").equals("1");
    }

    public static String getChannelId() {
        return getChaKey("channelId", "");
    }
}

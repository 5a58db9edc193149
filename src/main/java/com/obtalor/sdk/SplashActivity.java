/*
 * The launch screen: it goes fullscreen (and into the display cutout on API 28+), then takes one
 * of two paths. If SDKConfig already holds an activity, the SDK counts as started, and gotoGame
 * forwards the intent extras to the game screen through an in-package SPLASH action and finishes
 * itself. Otherwise it runs module init, requests permissions and then shows the "begin_logo"
 * splash from the logo config. showLogoActivity can be reached both from the PermissionUtils grant
 * callback and from onRequestPermissionsResult.
 */
package com.obtalor.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.obtalor.sdk.base.GLog;
import com.obtalor.sdk.base.SDKConfig;
import com.obtalor.sdk.base.utils.PermissionUtils;
import com.obtalor.sdk.splashlogo.AbsLogo;
import com.obtalor.sdk.splashlogo.LogoConfig;
import com.obtalor.sdk.splashlogo.LogoManager;

public class SplashActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {

	/**
	 * Always this activity; it is kept only so anonymous callbacks can reach it without a
	 * qualified this.
	 */
	private Activity mActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;

		// Android requires requestWindowFeature to be called before any content is set, so this
		// must stay ahead of other window setup.
		mActivity.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // layoutInDisplayCutoutMode exists only from API 28, hence the version guard.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){// 28  水滴屏兼容
            //允许应用内容延伸入刘海区域
            Window window  = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // SHORT_EDGES lets content extend into a cutout on the screen's short edges instead of
            // being letterboxed below it.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
            // Lays content out as if the status bar were absent, so the splash fills the cutout
            // area too.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

		// A non-null SDKConfig activity is treated as "already initialized": module init,
		// permissions and the logo are all skipped.
		if (SDKConfig.getActivity() != null) {

			gotoGame();

		} else {
			// 初始化模块包
			SDKConfig.doModuleInit(this);
			PermissionUtils.requestMultiPermissions(mActivity, new PermissionUtils.PermissionGrant() {

				@Override
				public void onPermissionGranted(int requestCode) {
					GLog.i("onPermissionGranted requestCode=" + requestCode);
					showLogoActivity();
				}
			});

		}
	}

	private void showLogoActivity() {
		// The logo config file must be loaded before initLogos builds the logo map that is queried
		// next.
		LogoConfig.getInstance().loadConfigFile("joy_logo.chg", mActivity);
		LogoManager.initLogos();
		// 判断是否包含闪屏
		if (LogoManager.getInstance().getLogoMap().containsKey("begin_logo")) {
			try {
				AbsLogo logo = LogoManager.getInstance().getLogoMap().get("begin_logo");
				logo.showLogo(mActivity);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}

	private void gotoGame() {
		// 已初始化，goto game
		Intent splashIntent = new Intent();
		// An implicit action; setPackage below limits resolution to this app's own components.
		splashIntent.setAction("joym.intent.action.SPLASH");
		splashIntent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		// Launch extras are copied across so the game screen sees the same data this activity was
		// started with.
		Bundle bundle = mActivity.getIntent().getExtras();
		if (null != bundle) {
			splashIntent.putExtras(bundle);
		}
		splashIntent.setPackage(mActivity.getPackageName());
		mActivity.startActivity(splashIntent);
		// Finishing removes the splash from the back stack, so Back from the game does not return
		// here.
		mActivity.finish();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		GLog.i("onRequestPermissionsResult arg0=" + requestCode + ",arg1=" + permissions.toString());

		// The logo is shown whatever the grant results are; denied permissions do not stop the
		// flow.
		showLogoActivity();

	}

}

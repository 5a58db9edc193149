/*
 * Shows the configured splash logos one after another, then fetches server parameters and launches
 * the game. show displays the logo at logoIndex and schedules checkLogo after that logo's time;
 * checkLogo shows the next one or, once all are shown, starts getNetData, whose reply must pass
 * parseServerParams before enterGame runs.
 */
package com.obtalor.sdk.splashlogo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obtalor.gamecenter.sdk.offline.utils.GameUpdateUtil;
import com.obtalor.sdk.base.GHandler;
import com.obtalor.sdk.base.GLog;
import com.obtalor.sdk.base.ParamManager;
import com.obtalor.sdk.base.ui.TipsDialog;
import com.obtalor.sdk.base.utils.SDKDrawableUtil;
import com.obtalor.sdk.base.utils.ThreadPool;
import com.obtalor.sdk.inf.GAction;
import com.support.utils.Support;

import org.json.JSONObject;

/**
 * 启动logo图片展示
 */
public class ImgbeginLogo extends AbsLogo {
	
	private Activity mActivity;
	private LinearLayout layout;
	/**
	 * Starts at 1 and is advanced by show, so it always names the next logo to display.
	 */
	private int logoIndex = 1;
	
	@Override
	public void showLogo(Activity context) {
		this.mActivity = context;
		if(logo_num > 0) {
			layout = new LinearLayout(mActivity);
			layout.setGravity(Gravity.CENTER);
			show();
			context.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}
	
	private void show() {
		LogoCfgData.Logo_type.Logo logo = logos.get(logoIndex);
		layout.setBackgroundColor(Color.rgb(
				logo.getLogo_bgcolor_r(),
				logo.getLogo_bgcolor_g(),
				logo.getLogo_bgcolor_b()));
		
		final ImageView iView = new ImageView(mActivity);
		layout.addView(iView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		
		String path = logo.getLogo_src();
		Drawable drawable = SDKDrawableUtil.getInstance(mActivity).getDrawable(path);
		iView.setImageDrawable(drawable);
		iView.setVisibility(View.VISIBLE);
		logoIndex++;
		
		// logo_time is the delay handed to GHandler before checkLogo runs for this logo.
		GHandler.waitForSecondMillis(new Runnable() {
			@Override
			public void run() {
				checkLogo(iView);
			}
		}, logo.getLogo_time());
	}
	
	final void checkLogo(View logoView){
		// Example with logo_num 2: the first show leaves logoIndex at 2, so 2>2 fails and logo 2
		// replaces logo 1; the second show leaves 3, so 3>2 passes and the network step starts.
		if(logoIndex>logo_num){
			GLog.i("has no logo,logoindex ==> "+logoIndex);
			// 请求失败时弹框，确认后用同一个回调重新请求
			final GAction<String>[] callback = new GAction[1];
			callback[0] = new GAction<String>() {
				@Override
				public void onResult(String data) {
					if(TextUtils.isEmpty(data)){
						 TipsDialog.show(new GAction<Boolean>() {
							@Override
							public void onResult(Boolean data) {
								getNetData(callback[0]);
							}
						});
					}else {
						// Parsing may show dialogs and enterGame changes views, so this work moves
						// from the pool thread to the main thread.
						GHandler.runOnMainThread(new Runnable() {
							@Override
							public void run() {
								if(!parseServerParams(data))
									return;
								enterGame();
							}
						});
					}
				}
			};
			getNetData(callback[0]);
			return;
		}else{
			GLog.i("has more logo,logoindex ==> "+logoIndex);
			layout.removeView(logoView);
			show();
		}
	}
	
	final boolean parseServerParams(String data){
		try {
			JSONObject dataJson = new JSONObject(data);
			
			JSONObject paramJson = dataJson.optJSONObject("param");
			if(paramJson != null) {
				// A black value of 1 shows a dialog whose button exits the process; returning
				// false keeps the game from starting.
				boolean isBlack = paramJson.optInt("black", 0) == 1;
				if(isBlack) {
					TipsDialog.show("提 示", "你的当前账号异常，请联系客服", "退出游戏",  false, new GAction<Boolean>() {
						@Override
						public void onResult(Boolean data) {
							System.exit(0);
						}
					});
					return false;
				}
			}
			JSONObject versionCheckJson = dataJson.optJSONObject("versionCheck");
			if(versionCheckJson != null) {
	            boolean isForceUpdate = GameUpdateUtil.getInstance().doCheckVersion(versionCheckJson);
	            if (isForceUpdate) {
	                return false;
	            }
	        }
			// 保存服务端下发的配置
			ParamManager.set(dataJson);
		} catch (Exception e) {

			e.printStackTrace();
		}
		return true;
	}
	
	final void getNetData(final GAction<String> call){
		ThreadPool.getThreadPool().execute(new Runnable() {
			@Override
			public void run() {
				// Starts empty so a failed post reports an empty string, and the finally block
				// delivers it on every path, which leads to the retry dialog.
				String data="";
				try {
					data = Support.post2("https://config.example/paramConfig/get", null);

				} catch (Exception ex) {
					ex.printStackTrace();
				}
				finally {
                    call.onResult(data);
                }
			}
		});
	}
	
	final void enterGame(){
		GLog.i("进入游戏");
		layout.setVisibility(View.GONE);
		try {
			Intent intent = new Intent();
			// The target is found by action but limited to this app's package, and the launching
			// intent's extras are carried over before this activity finishes.
			intent.setAction("joym.intent.action.SPLASH");
			intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
			Bundle bundle = mActivity.getIntent().getExtras();
			if (bundle != null)
				intent.putExtras(bundle);
			intent.setPackage(mActivity.getPackageName());
			mActivity.startActivity(intent);
			
			mActivity.finish();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}

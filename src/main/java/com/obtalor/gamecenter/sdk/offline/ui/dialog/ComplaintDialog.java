/*
 * Builds a feedback dialog entirely in code and sends the typed text to a server. show() must call
 * initView() before setFunction(), because the click handlers attach to views that initView()
 * creates. A submit click runs the upload on a worker thread and re-enables the button through a
 * handler on the main looper. A reply with status 1 marks the click as confirm and closes the
 * dialog. dismiss() then tells the listener whether the dialog ended by a confirmed upload.
 */
package com.obtalor.gamecenter.sdk.offline.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtalor.gamecenter.sdk.offline.api.SdkAPI;
import com.obtalor.gamecenter.sdk.offline.biz.PlaneBiz;
import com.obtalor.gamecenter.sdk.offline.listener.CheckCodeListener;
import com.obtalor.gamecenter.sdk.offline.utils.Log;
import com.obtalor.gamecenter.sdk.offline.utils.Utils;

import org.json.JSONObject;

public class ComplaintDialog extends BaseDialog{
	private static final String draw_mail_title = "assets/guidecomment/draw_mail_title.png";
	private static final String draw_close_btn = "assets/guidecomment/chacha.png";
	private static final String draw_tijiao_btn = "assets/guidecomment/tijiao.png";
	private static final String draw_mail_bg = "assets/guidecomment/draw_mail_bg.png";
	private static final String draw_mail_shur = "assets/guidecomment/draw_mail_shur.png";
	private Context mContext = null;
	private int curWidth = 0;
	
	ImageView ivConfirm = null;// 提交按钮
	private ImageView ivClose = null;// 关闭按钮
	private 	EditText  tvLine_2 = null;// 内容
	private EditText tvLine_3 = null;// 身份证号码
	private CheckCodeListener listener = null;	//监听器
	
	private int buttonNum = 2;
	private static final int  CANCEL_TYPE = 0;// 取消
	private static final int CONFIRM_TYPE = 1;// 确认
	/**
	 * Starts at -1, so dismiss() reports false unless a successful upload has set CONFIRM_TYPE
	 * first.
	 */
	private int curClickType = -1;// 当前点击
	
	/**
	 * Bound to the main looper so the worker thread can re-enable the submit button on the UI
	 * thread; every message code other than CONFIRM_TYPE is ignored.
	 */
	private Handler mHandler = new Handler(Looper.getMainLooper()){
		public void handleMessage(android.os.Message msg) {
		
			switch (msg.what) {
			case CONFIRM_TYPE://  上传结束，恢复提交按钮
				ivConfirm.setEnabled(true);
				break;		
				default:
					break;
			}
			
			super.handleMessage(msg);
		};
	};

	/**
	 * The message argument is not stored or shown; buttonNum only decides whether the close icon
	 * is added to the title bar.
	 */
	public ComplaintDialog(Context context,int buttonNum,String message,CheckCodeListener listener) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		mContext = context;
		this.listener = listener;
		this.buttonNum = buttonNum;
	}
	
	/*
	 * @Title: show
	 * @Description: 显示界面
	 */
	public void show() {
		// The dialog is shown before its content exists; each call rebuilds the whole view tree
		// and rebinds both click listeners.
		super.show();
		initView();// 初始化界面
		setFunction();// 绑定事件
		// Back key and outside touches cannot close the dialog, so only the close icon or a
		// successful upload dismisses it.
		this.setCancelable(false);// 不可通过外界关闭
	}

	/**
	 * 
	 * @Title: initView
	 * @Description: 初始化界面
	 */
	private void initView() {
		// 宽度适配（取宽度与高度的小者）
		if(width>height){
			// The shorter screen side drives all sizes, e.g. 1920x1080 gives curWidth 1080, so the
			// panel is 1080*7/8 = 945 wide and the content area is 1080/2 = 540 tall.
			curWidth = height;
		}else{
			curWidth = width;
		}
		
		RelativeLayout root = new RelativeLayout(mContext);
		RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		root.setLayoutParams(rootParams);
		
		RelativeLayout layout = new RelativeLayout(mContext);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				curWidth * 7/ 8, LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		layout.setLayoutParams(layoutParams);
	
		// 标题
		RelativeLayout rlTitle = new RelativeLayout(mContext);
		// This id lets the content area be placed BELOW the title via the rule added to
		// rlContentParams.
		rlTitle.setId(4119);
		RelativeLayout.LayoutParams rlTitleParams = new RelativeLayout.LayoutParams(
				curWidth * 7 / 8, LayoutParams.WRAP_CONTENT);
		rlTitleParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		rlTitle.setLayoutParams(rlTitleParams);
		// The title strip's width matches the panel so the background image spans the full top
		// edge.
		rlTitle.setBackgroundDrawable(util.getDrawable(draw_mail_title, scale));
	
		ivClose = new ImageView(mContext);
		RelativeLayout.LayoutParams ivCloseParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ivCloseParams.setMargins(getWidth(50), 0, getWidth(50), 0);
		ivCloseParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		ivCloseParams.addRule(RelativeLayout.CENTER_VERTICAL);
		ivClose.setLayoutParams(ivCloseParams);
		ivClose.setImageDrawable(util.getDrawable(draw_close_btn, scale));

		TextView tvTitle = new TextView(mContext);
		RelativeLayout.LayoutParams tvTitleParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		tvTitleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		tvTitleParams.addRule(RelativeLayout.CENTER_VERTICAL);
		tvTitleParams.setMargins(0, getWidth(20), 0, getWidth(20));
		tvTitle.setLayoutParams(tvTitleParams);
		tvTitle.setText("反    馈");
		tvTitle.setTextSize(16);
		tvTitle.getPaint().setFakeBoldText(true);
		tvTitle.setTextColor(Color.parseColor("#f57553"));
		
		RelativeLayout rlContent = new RelativeLayout(mContext);
		RelativeLayout.LayoutParams rlContentParams = new RelativeLayout.LayoutParams(curWidth  * 7/ 8,
				curWidth* 1 / 2);
		rlContentParams.addRule(RelativeLayout.BELOW, 4119);
		rlContent.setLayoutParams(rlContentParams);
		rlContent.setBackgroundDrawable(util.getDrawable(draw_mail_bg, scale));
	
		LinearLayout llLine_1 = new LinearLayout(mContext);
		
		llLine_1.setPadding(getWidth(100), getWidth(55), getWidth(100), getWidth(100));
		RelativeLayout.LayoutParams llLine_1Params = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		llLine_1.setOrientation(LinearLayout.VERTICAL);

		llLine_1Params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		llLine_1.setGravity(Gravity.CENTER);
		llLine_1.setLayoutParams(llLine_1Params);
		
		TextView tvLine_1 = new TextView(mContext);
		RelativeLayout.LayoutParams tvLine_1Params = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		tvLine_1.setPadding(getWidth(15), getWidth(15), getWidth(35), getWidth(15));
		tvLine_1.setTextSize(15);
		tvLine_1.setId(10);
		tvLine_1.setTextColor(Color.BLACK);
		tvLine_1.setLayoutParams(tvLine_1Params);
		tvLine_1.setLineSpacing(2, 1);
		//反馈内容
		tvLine_2 = new EditText(mContext);
		tvLine_2.setTextSize(15);
		tvLine_2.setId(11);
		tvLine_2.setHint("反馈建议内容                                                          ");
		// Caps feedback at 100 characters; longer typed or pasted input is cut at the filter.
		tvLine_2.setFilters(new InputFilter[] { new InputFilter.LengthFilter(100)});  
		tvLine_2.setHintTextColor(Color.GRAY);
		tvLine_2.setBackgroundDrawable(util.getDrawable(draw_mail_shur, scale*1.2f));
		tvLine_2.setPadding(getWidth(15), getWidth(15), getWidth(15), getWidth(15));
		tvLine_2.setTextColor(Color.GRAY);
		TextView tvLine_3_1 = new TextView(mContext);
		tvLine_3_1.setTextSize(11);
		
		tvLine_3 = new EditText(mContext);
		tvLine_3.setTextSize(11);
		tvLine_3.setId(12);
		tvLine_3.setPadding(getWidth(15), getWidth(15), getWidth(35), getWidth(15));
		tvLine_3.setHint("请输入身份证号");
		// Limits this field to 18 characters.
		tvLine_3.setFilters(new InputFilter[] { new InputFilter.LengthFilter(18)});  
		tvLine_3.setHintTextColor(Color.GRAY);
		tvLine_3.setBackgroundDrawable(util.getDrawable(draw_mail_shur, scale));
		tvLine_3.setTextColor(Color.GRAY);

		//  提交按钮
		LinearLayout llLine_3_1 = new LinearLayout(mContext);
		llLine_3_1.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams llLine_3_1Params = new RelativeLayout.LayoutParams(curWidth* 7 / 8, LayoutParams.WRAP_CONTENT);
		llLine_3_1Params.setMargins(0, getWidth(40), 0, getWidth(40));
		llLine_3_1Params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		llLine_3_1.setLayoutParams(llLine_3_1Params);
		// The view already holds this same params object, so a rule added after setLayoutParams
		// still applies at layout time.
		llLine_3_1Params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		llLine_3_1.setOrientation(LinearLayout.HORIZONTAL);
		
		LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// With weight 1 each button cell takes an equal share of the row; llConfirm and llCancel
		// share this one params object.
		btnParams.weight = 1.0f;
		//提交按钮
		LinearLayout llConfirm = new LinearLayout(context);
		llConfirm.setGravity(Gravity.CENTER);
		llConfirm.setLayoutParams(btnParams);

		ivConfirm = new ImageView(context);
		LinearLayout.LayoutParams ivConfirmParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ivConfirm.setLayoutParams(ivConfirmParams);
		ivConfirm.setBackgroundDrawable(util.getDrawable(
				draw_tijiao_btn, scale*1.1f));
		
		//左边（没用）
		LinearLayout llCancel = new LinearLayout(context);
		llCancel.setGravity(Gravity.CENTER);
		llCancel.setLayoutParams(btnParams);
	
		// With any other buttonNum the close icon is created and gets a listener but never
		// appears, so a successful upload is the only way out.
		if(buttonNum == 2){
			rlTitle.addView(ivClose);
		}
		rlTitle.addView(tvTitle);
		llConfirm.addView(ivConfirm);
		llLine_3_1.addView(llConfirm);
		layout.addView(rlTitle);
		layout.addView(rlContent);
		llLine_1.addView(tvLine_2);
		rlContent.addView(llLine_1);
		rlContent.addView(llLine_3_1);
		root.addView(layout);
		setContentView(root);
	}
	
	/**
	 * The dialog is closed first and the listener is told afterwards; a null listener simply gets
	 * no result.
	 */
	public void dismiss(){
		super.dismiss();
		if (listener == null) {
			return;
		}
		// true only after an upload returned status 1; a close click reports false.
		listener.onResult(curClickType==CONFIRM_TYPE);
	}

	/**
	 * 
	 * @Title: setFunction
	 * @Description: 绑定事件
	 */
	private void setFunction() {
		//关闭按钮（返回评价引导界面）
		ivClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	// Set before dismiss() so the listener receives false, then the guide comment
            	// dialog is opened again.
            	curClickType = CANCEL_TYPE;
                dismiss();
                SdkAPI.showGuideCommentDialog();
            }
        });

		//提交事件
		  ivConfirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	// 提交反馈到服务器
            	final String content=tvLine_2.getText().toString().trim();
               if(TextUtils.isEmpty(content))
               {
            	  return;
               }
           	// Disabled so repeated taps cannot start parallel uploads; the handler turns it back
           	// on once the request returns.
           	ivConfirm.setEnabled(false);
               new Thread(new Runnable() {
					
					@Override
					public void run() {
					// A blocking network call, so it runs off the UI thread; the reply is expected
					// to be a JSON string.
					String reply=PlaneBiz.getInstance().uploadComplaintinfo(content);
						// Sent before the reply is parsed, so the button is re-enabled on success,
						// failure and parse errors alike.
						mHandler.sendEmptyMessage(CONFIRM_TYPE);
               	   //把服务器返回的状态返回解析
               	   JSONObject retJson;
               	   try {
               		retJson = new JSONObject(reply);
                   	   Log.i("SdkAPI","retJson="+ retJson);
                   	   // A missing or non-numeric status defaults to 0 and is treated as failure.
                   	   int status=retJson.optInt("status", 0);
                   	//如果成功直接触发关闭并且返回true
                   	if(status==1)
                   	{
                   		Utils.showToast(mContext, "上传成功");
                   		 // Set before dismiss() so the listener is told true.
                   		 curClickType = CONFIRM_TYPE;
                		dismiss();
                   		
                   	}else
                   	{
                   		Utils.showToast(mContext, "上传失败");
                   	}
					} catch (Exception e) {
						e.printStackTrace();
						// A reply that cannot be parsed as JSON is shown to the user as a failed
						// upload, and the dialog stays open.
						Utils.showToast(mContext, "上传失败");
					}
                   	

					}
				}).start();
            }
        });
	
	
	}
	

}

/*
 * A demo game screen that, once its helper reports back from setup, adds five buttons that each
 * call one SDK entry point: login, real-name certification, a charge, exiting the game and a
 * deliberate crash. Control starts in onCreate, passes to ActivityHelper, and returns through a
 * GAction callback into dealAddButtons. The helper field is the one piece of state shared between
 * these steps, because the button listeners reach the context through it.
 */
package com.obtalor.sdk;

import android.os.Bundle;
import android.view.View;

import com.obtalor.PaymentSdkV2.PaymentJoy;
import com.obtalor.sdk.base.GHandler;
import com.obtalor.sdk.base.GLog;
import com.obtalor.sdk.base.SDKConfig;
import com.obtalor.sdk.certification.CertificationAPI;
import com.obtalor.sdk.certification.item.Params;
import com.obtalor.sdk.core.GGameActivity;
import com.obtalor.sdk.game.SdkAPI;
import com.obtalor.sdk.inf.GAction;

public class GameActivity extends GGameActivity {

    /**
     * Assigned in onCreate before any button exists; the certification listener later reads
     * helper.mContext through it.
     */
    private ActivityHelper helper = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = new ActivityHelper();
        // Buttons are added inside the helper's callback rather than right after construction, so
        // dealAddButtons runs only once helper.onCreate has called back.
        helper.onCreate(this, new GAction() {
            @Override
            public void onResult(Object t) {
                dealAddButtons(helper);
            }
        });

    }

    protected void dealAddButtons(ActivityHelper helper){
        helper.addButton("登录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login result arrives asynchronously as a String game UID, which is only
                // shown in a toast here.
                SdkAPI.doLogin(new GAction<String>() {
                    @Override
                    public void onResult(String args) {
                        GHandler.showToast("登录的游戏UID=>" + args);
                    }
                });
            }
        });

        helper.addButton("实名", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only quickRegUserName is set on the certification parameters; every other field
                // keeps its default.
                Params params = new Params();
                params.quickRegUserName="demo_user";
                CertificationAPI.doInit(helper.mContext, params);
            }
        });

        helper.addButton("支付", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaymentJoy.doCharge(1);
            }
        });

        helper.addButton("退出", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exits with the activity held by SDKConfig rather than with this instance.
                PaymentJoy.exitGame(SDKConfig.getActivity());
            }
        });

        /**
         * 闪退
         */
        helper.addButton("闪退", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Integer division by zero throws an ArithmeticException that nothing catches, so
                // pressing this button crashes the app on purpose, as its label says.
                int div = 0;
                GLog.i("div: " + 1 / div);
            }
        });


    }

}

/*
 * Base class that each payment channel extends: it supplies defaults for the order, payment
 * lifecycle, module, channel real-name and channel login interfaces, and leaves only pay abstract.
 * The two public final entry points, onCreate(Context, callback) and doCharge, repost their work
 * to the main thread through GHandler and then call the overridable onCreate(callback) and pay, so
 * subclasses run initialisation and payment there. The default login and real-name hooks report a
 * null result, and the default channel user name is empty, so a channel that overrides none of
 * these reads as not logged in.
 */
package com.obtalor.PaymentSdkV2.model;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.obtalor.PaymentSdkV2.ChannelRealNameResult;
import com.obtalor.PaymentSdkV2.Logic.PaymentCallback;
import com.obtalor.PaymentSdkV2.PaymentJoy;
import com.obtalor.PaymentSdkV2.channelLogin.ChannelLoginResult;
import com.obtalor.PaymentSdkV2.inf.IChannelLogin;
import com.obtalor.PaymentSdkV2.inf.IOrder;
import com.obtalor.PaymentSdkV2.inf.IPayLife;
import com.obtalor.PaymentSdkV2.realname.IChannelRealName;
import com.obtalor.sdk.base.GHandler;
import com.obtalor.sdk.base.GLog;
import com.obtalor.sdk.base.SDKConfig;
import com.obtalor.sdk.base.impl.DefaultAppActivity;
import com.obtalor.sdk.base.inf.IModule;
import com.obtalor.sdk.inf.GAction;
import com.obtalor.sdk.inf.GAction2;

import org.json.JSONObject;

/**
 * 所有支付平台都需要继承这个类
 */
public abstract class PlatformAdapter extends DefaultAppActivity
        implements IOrder, IPayLife, IModule, IChannelRealName, IChannelLogin {

    /**
     * Hands the callback to the protected onCreate on the main thread; the context argument is not
     * passed on.
     */
    public final void onCreate(Context activity, final PaymentCallback callback) {
        GHandler.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                onCreate(callback);
            }
        });
    }


    /**
     * Subclasses implement pay rather than this method, and the final modifier keeps the switch to
     * the main thread in place for every channel.
     */
    public final void doCharge(final PayParam param, final OrderItem item, final PaymentCallback callback) {
        /** 所有支付都在主线程中发生 */
        GHandler.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                pay(param, item, callback);
            }
        });
    }


    /**
     * 默认回调自定义退出，渠道需要自己的退出流程时重写这个方法
     */
    public void exitGame(PaymentCallback callback) {
        // Code 103 tells the caller to run its own exit flow; the callback must be non-null
        // because it is used without a check.
        callback.onCallback(103, "自定义退出", null);
    }

    /**
     * 取uid，如果需要使用其他uid就需要重写这个方法
     */
    protected String getGUID() {
        return PaymentJoy.getUid();
    }

    protected void onCreate(PaymentCallback callback) {
        // Reports code 100 at once; a subclass that needs real initialisation overrides this and
        // must still call back itself.
        callback.onCallback(100, "初始化成功", null);
    }

    /**
     * 进行支付
     */
    protected abstract void pay(PayParam param, OrderItem item, PaymentCallback callback);


    protected final Activity getActivity() {
        return SDKConfig.getActivity();
    }

    /**
     * 是否实名认证
     */
    @Override
    public void getRealNameResult(String channelUserName, GAction<ChannelRealNameResult> callback) {
        if(callback != null){
            // A null result, not a failure object, is what callers receive when a channel has no
            // real-name check.
            callback.onResult(null);
        }
    }

    /**
     * 显示渠道实名认证
     */
    @Override
    public void showChannelRealName(String channelUserName, GAction<ChannelRealNameResult> callback) {
        if(callback != null){
            callback.onResult(null);
        }
    }

    /**
     * 显示渠道登陆界面
     */
    @Override
    public void showChannelLogin(GAction<ChannelLoginResult> callback) {
        // As with the real-name defaults, a channel without its own login answers with a null
        // result.
        if(callback != null){
            callback.onResult(null);
        }
    }

    /**
     * 渠道用户名
     */
    @Override
    public String getChannelUserName() {
        return "";
    }

    /**
     * 是否登录成功
     */
    @Override
    public boolean isChannelLoginSuccess() {
        // TextUtils.isEmpty treats both null and "" as empty, so with the default "" name this is
        // false, and a subclass that returns null before login also reads as not logged in.
        return !TextUtils.isEmpty(getChannelUserName());
    }


    /**
     * 向服务器提交订单时的额外参数，默认没有.
     */
    @Override
    public JSONObject getOrderParams(PayParam param) {
        return null;
    }


    /**
     * 支付流程过程中会回调次函数，可做一些额外的处理，如弹出一些提示给用户.
     */
    @Override
    public void doBeforePayment(PayParam param, GAction2<Boolean, Object> call) {
        /** 默认处理是， 直接回调成功，执行后面的调用 */
        call.onResult(true, null);
    }


    /**
     * 开始支付时执行这个方法
     */
    @Override
    public void onStartPay(PayParam param, OrderItem order) {
        // param must be non-null because its chargeIndex is read for the log line.
        GLog.i("开始支付: " + param.chargeIndex);
    }


    /**
     * 执行到此表明，此次支付结束
     */
    @Override
    public void onPayResult(boolean success, PayResult result) {
        // result must be non-null because its chargeId is read for the log line.
        GLog.i("支付结束: " + result.chargeId + ", " + success);
    }

    @Override
    public void onLoad(Application app, String moduleName, String moduleDexPath) {
    }
}

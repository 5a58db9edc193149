/*
 * Runs one charge request from start to finish. It finds the current platform and reads the charge
 * point's price and name from platform config. It then blocks repeat taps and chains login,
 * real-name check, anti-addiction check, the adapter's pre-payment hook, order creation and the
 * adapter's payment, with each step answering through a callback. Failures report false with a
 * message in the shared PayResult, while success reports true with code 1 and also reports the
 * purchase to the ad and analytics SDKs that are present. A static flag shared by all calls
 * rejects a new charge until the payment callback arrives or 3 seconds pass.
 */
package com.obtalor.PaymentSdkV2;

import android.content.Context;
import android.text.TextUtils;

import com.fxlib.util.android.FAToast;
import com.obtalor.PaymentSdkV2.Logic.PaymentCallback;
import com.obtalor.PaymentSdkV2.channelLogin.ChannelLoginResult;
import com.obtalor.PaymentSdkV2.config.PlatformConfig;
import com.obtalor.PaymentSdkV2.model.OrderItem;
import com.obtalor.PaymentSdkV2.model.PayParam;
import com.obtalor.PaymentSdkV2.model.PayResult;
import com.obtalor.PaymentSdkV2.model.PlatformAdapter;
import com.obtalor.PaymentSdkV2.model.PlatformManager;
import com.obtalor.sdk.applog.PayLogManager;
import com.obtalor.sdk.base.GHandler;
import com.obtalor.sdk.base.GLog;
import com.obtalor.sdk.base.SDKConfig;
import com.obtalor.sdk.base.utils.Sysgetter;
import com.obtalor.sdk.certification.CertificationAPI;
import com.obtalor.sdk.inf.GAction;
import com.obtalor.sdk.inf.GAction2;
import com.kwai.monitor.log.TurboAgent;
import com.qq.gdt.action.GDTAction;
import com.ss.android.common.lib.EventUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

class PayLogic {

    /**
     * Set once a charge passes validation, then cleared by either the 3-second timer or the
     * payment callback, whichever comes first.
     */
    private static AtomicBoolean mChargeFlag = new AtomicBoolean(false);

    /**
     * Validates the charge point, then hands off to the callback chain; call receives the success
     * flag and the PayResult that every step fills in. The code starts at 2 and is changed only to
     * 1 on success or 4 on cancel.
     */
    static void doCharge(final int chargeIndex, final GAction2<Boolean, PayResult> call) {
        final PayResult resultItem = new PayResult();
        resultItem.chargeId = chargeIndex;
        resultItem.code = 2;
        GLog.i(">> doCharge()");
        final Context context = SDKConfig.getActivity();
        // All checks and the start of the chain run on the main thread; the context is read before
        // posting.
        GHandler.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                final String platform = PlatformManager.getCurrentPlatform();
                resultItem.platform = platform;
                GLog.d("platform =" + platform);
                // Without a current platform, nothing can be priced or paid, so the request fails
                // at once.
                if (TextUtils.isEmpty(platform)) {
                    resultItem.setMessage("无支持平台");
                    call.onResult(false, resultItem);
                    return;
                }
                GLog.d("currentPlatform =" + platform);
                JSONObject chargeInfo = PlatformConfig.getPaymentChargeInfo(context, platform, "" + chargeIndex);
                GLog.d("chargeInfo =" + chargeInfo);
                final PayParam param = new PayParam();
                param.chargeIndex = chargeIndex;
                if (chargeInfo != null) {
                    // goodsPrice is read as a string and parsed, so "6.00" becomes 6.0; a missing
                    // key gives 0.
                    param.price = Float.parseFloat(chargeInfo.optString("goodsPrice", "0"));
                    GLog.d("price =" + param.price);
                    param.chargeName = chargeInfo.optString("goodsName", "");
                    param.platId = chargeInfo.optString("platIndex", "");
                }

                // An empty name means either no config for this index or no goodsName, and both
                // are treated as a charge point that is not open yet, with a toast shown to the
                // user.
                if (TextUtils.isEmpty(param.chargeName)) {
                    resultItem.setMessage("该计费点暂未开放");
                    call.onResult(false, resultItem);
                    FAToast.show(context, "该计费点暂未开放");
                    return;
                }
                resultItem.price = param.price;

                // A pay-log session is opened with the charge index, the price as text and the
                // platform before the duplicate-tap check.
                PayLogManager.startSession(context, chargeIndex, "" + param.price, platform);
                // With no network, PaymentJoy is asked to enable mobile data, and the flow carries
                // on either way.
                if (!Sysgetter.isNetWorking(context)) {
                    PaymentJoy.setMobileNet(SDKConfig.getActivity(), true);
                }

                // A second request inside the lock window fails as a fast click; check and set
                // both run on the main thread, so two posted requests cannot interleave here.
                if (mChargeFlag.get()) {
                    GLog.d("快速点击");
                    resultItem.setMessage("快速点击");
                    call.onResult(false, resultItem);
                    return;
                }

                mChargeFlag.set(true);
                // The 3000 ms timer releases the lock even if the payment never calls back.
                GHandler.waitForSecondMillis(new Runnable() {
                    @Override
                    public void run() {
                        mChargeFlag.set(false);
                    }
                }, 3000);

                //STEP 0: 获取当前支付实现
                final PlatformAdapter adapter = PlatformManager.get(platform);
                // A platform name with no registered adapter fails here, and the lock stays set
                // until the timer clears it.
                if (adapter == null) {
                    resultItem.setMessage("找不到模块");
                    call.onResult(false, resultItem);
                    return;
                }


                // Each stage continues only on a non-empty username or true, and any other answer
                // ends with its own failure message: login, then real-name, then anti-addiction on
                // the price, then payment.
                checkUserLogin(adapter, new GAction<String>() {
                    @Override
                    public void onResult(final String uname) {
                        if (TextUtils.isEmpty(uname)) {
                            resultItem.setMessage("登录失败");
                            call.onResult(false, resultItem);
                            return;
                        }
                        //第3步：实名
                        checkCertification(uname, adapter, new GAction<Boolean>() {
                            @Override
                            public void onResult(Boolean result) {
                                if (result) {
                                    //第4步：防沉迷
                                    checkPreventAddition(param.price, adapter, new GAction<Boolean>() {
                                        @Override
                                        public void onResult(Boolean r) {
                                            if (r) {
                                                //第5步，开始支付
                                                doPayLogic(adapter, param, platform, resultItem, call);
                                            } else {
                                                resultItem.setMessage("防沉迷失败");
                                                call.onResult(false, resultItem);
                                            }
                                        }
                                    });
                                } else {
                                    resultItem.setMessage("实名失败");
                                    call.onResult(false, resultItem);
                                }
                            }
                        });
                    }
                });
            }
        });
    }


    //第1步：检查登录
    private static void checkUserLogin(final PlatformAdapter adapter, final GAction<String> call) {
        // The username comes from one of three places: the channel login UI when not yet logged
        // in, the cached channel user name, or the PaymentJoy uid for builds without channel
        // login. A failed or null login result yields null, which doCharge treats as login
        // failure.
        if (adapter.hasChannelLogin()) {
            if (!adapter.isChannelLoginSuccess()) {
                //渠道版，没有登录成功，那么进入渠道的登录
                adapter.showChannelLogin(new GAction<ChannelLoginResult>() {
                    @Override
                    public void onResult(ChannelLoginResult data) {
                        if (data != null && data.isSuccess) {
                            call.onResult(data.username);
                        } else {
                            call.onResult(null);
                        }
                    }
                });
            } else {
                //渠道版，之前已经成功登录
                call.onResult(adapter.getChannelUserName());
            }
        } else {
            call.onResult(PaymentJoy.getUid());
        }
    }

    //第3步：检查实名认证
    private static void checkCertification(final String uname, final PlatformAdapter adapter, final GAction<Boolean> call) {
        // Only adapters with channel certification are checked. When the query reports failure,
        // the adapter's real-name UI decides if it can be shown; otherwise the user passes.
        boolean needCerfi = adapter.hasChannelCertification();
        if (needCerfi) {
            //渠道版，进入实名验证
            adapter.getRealNameResult(uname, new GAction<ChannelRealNameResult>() {
                @Override
                public void onResult(ChannelRealNameResult data) {
                    if (data.isSuccess) {
                        call.onResult(true);
                    } else {
                        boolean canShow = adapter.canShowChannelRealName();
                        if (canShow) {
                            adapter.showChannelRealName(uname, new GAction<ChannelRealNameResult>() {
                                @Override
                                public void onResult(ChannelRealNameResult data) {
                                    call.onResult(data.isSuccess);
                                }
                            });
                        } else {
                            // An adapter that cannot show its real-name UI is treated as
                            // certified, so payment is not blocked.
                            call.onResult(true);
                        }
                    }
                }
            });
        } else {
            call.onResult(true);
        }
    }

    //第4步：检查防沉迷
    private static void checkPreventAddition(float price, final PlatformAdapter adapter, final GAction<Boolean> call) {
        // When the adapter handles anti-addiction itself, the SDK check is skipped; otherwise
        // CertificationAPI decides from the price.
        if (adapter.hasChannelPreventAddition()) {
            call.onResult(true);
        } else {
            CertificationAPI.doBillingPayment(SDKConfig.getActivity(), price, new GAction<Boolean>() {
                @Override
                public void onResult(Boolean result) {
                    call.onResult(result);
                }
            });
        }
    }


    //第5步，开始支付
    public static void doPayLogic(final PlatformAdapter adapter,
                                  final PayParam param,
                                  final String currentPlatform,
                                  final PayResult resultItem,
                                  final GAction2<Boolean, PayResult> call) {
        // The try covers only the work done before posting to the main thread; the later callbacks
        // run outside it.
        try {
            GLog.d("进入支付:");
            GLog.d("currentPlatform: " + currentPlatform);
            final String smallPayChannels = PaymentJoy.getChannelpaysmall();
            GLog.d("paychanel1: " + smallPayChannels);
            final boolean supportChannel = PlatformManager.supportChannelPlatform(currentPlatform);
            // Amounts under 1 are refused on channel platforms unless the platform name occurs as
            // a substring of the small-pay channel string. For example, 0.5 on a channel platform
            // missing from that string fails and logs status 101.
            if (param.price < 1 && supportChannel && !smallPayChannels.contains(currentPlatform)) {
                GLog.d("不支持1元下计费:");
                resultItem.setMessage("不支持1元下计费");
                call.onResult(false, resultItem);
                PayLogManager.addRetStatus(101, "不支持1元下计费");
                return;
            }


            // Runs with the outcome of doBeforePayment. A refusal becomes a cancel with code 4;
            // otherwise the adapter's data goes into param.extra, so getOrderUrl and
            // getOrderParams can use it.
            final GAction2<Boolean, Object> cb = new GAction2<Boolean, Object>() {
                @Override
                public void onResult(Boolean doPay, Object data) {
                    if (!doPay) {
                        resultItem.code = 4;
                        resultItem.setMessage("取消支付");
                        call.onResult(false, resultItem);
                        return;
                    }

                    //STEP 6-7: 下单
                    param.extra = data;
                    String orderUrl = adapter.getOrderUrl(param);
                    // The order is created with the adapter's URL and parameters, and an empty
                    // order id means the order failed.
                    OrderUtils.requestOrder(orderUrl, param, adapter.getOrderParams(param), new GAction2<String, JSONObject>() {
                        @Override
                        public void onResult(String orderId, JSONObject orderJson) {
                            if (TextUtils.isEmpty(orderId)) {
                                resultItem.setMessage("下单失败");
                                call.onResult(false, resultItem);
                                return;
                            }

                            // The order id and JSON travel to onStartPay and doCharge, and the id
                            // is also copied into resultItem so the caller sees it on whatever
                            // outcome follows.
                            OrderItem orderItem = new OrderItem();
                            orderItem.orderId = orderId;
                            orderItem.orderJson = orderJson;
                            resultItem.orderId = orderId;


                            //STEP 8: 唤起SDK
                            adapter.onStartPay(param, orderItem);


                            //STEP 9: 发起支付并处理回调
                            adapter.doCharge(param, orderItem, new PaymentCallback() {
                                @Override
                                public void onCallback(final int code, final String msg, Object extra) {
                                    GLog.i("callback:" + code + "|" + msg + "|" + extra);
                                    // Any callback code releases the lock, so the next charge can
                                    // start before the 3-second timer fires.
                                    mChargeFlag.set(false);
                                    resultItem.extra = extra;
                                    // 100 is success, 101 is initialization failure and 102 is
                                    // cancel.
                                    switch (code) {
                                        case 100://成功
                                        {
                                            //累加实名金额
                                            CertificationAPI.addGamePrice(SDKConfig.getActivity(), param.price);
                                            // Each Class.forName probe throws when that SDK is
                                            // absent; the exception is caught, so that report is
                                            // skipped without affecting the payment result.
                                            try {
                                                GLog.i("EventUtils 1");
                                                Class.forName("com.ss.android.common.lib.EventUtils");
                                                // The purchase event is sent only for prices of 6 or
                                                // more, with the amount cut to an int, so 6.5 is
                                                // reported as 6.
                                                if (param.price >= 6) {
                                                    EventUtils.setPurchase(null, null, null, 1, null, null, true, (int) param.price);
                                                    GLog.i("EventUtils 3");
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            try {
                                                Class.forName("com.kwai.monitor.log.TurboAgent");
                                                TurboAgent.onPay(param.price);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            try {
                                                Class.forName("com.qq.gdt.action.GDTAction");
                                                JSONObject actionParam = new JSONObject();
                                                // The price is sent as text, so 6.0 becomes "6.0".
                                                actionParam.put("value", "" + param.price);
                                                actionParam.put("name", param.chargeName);
                                                GDTAction.logAction("PURCHASE", actionParam);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            PayLogManager.addRetStatus(100, "成功");
                                            GLog.e("pay suc  6");
                                            // Code 1 marks success for the caller.
                                            resultItem.code = 1;
                                            call.onResult(true, resultItem);
                                        }
                                        break;
                                        case 101: {
                                            PayLogManager.addRetStatus(101, msg);
                                            // The adapter's msg goes only to the pay log; the
                                            // caller gets a fixed initialization-failure message.
                                            resultItem.setMessage("初始化失败");
                                            call.onResult(false, resultItem);
                                        }
                                        break;
                                        case 102: {
                                            PayLogManager.addRetStatus(102, "取消支付");
                                            resultItem.code = 4;
                                            resultItem.setMessage("取消支付");
                                            call.onResult(false, resultItem);
                                        }
                                        break;
                                    }
                                }
                            });
                        }
                    });
                }
            };

            // doBeforePayment is posted to the main thread so that adapter UI can run there, and
            // its answer goes straight to cb.
            GHandler.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    adapter.doBeforePayment(param, new GAction2<Boolean, Object>() {
                        @Override
                        public void onResult(Boolean doPay, Object data) {
                            cb.onResult(doPay, data);
                        }
                    });
                }
            });
        } catch (Throwable e) {
            GLog.d("进入支付22");
            // Anything thrown before the post is logged as status 101 with the exception message
            // and reported as a payment error.
            PayLogManager.addRetStatus(101, "Exception=" + e.getMessage());
            e.printStackTrace();
            resultItem.setMessage("支付报错");
            call.onResult(false, resultItem);
        }
    }

}

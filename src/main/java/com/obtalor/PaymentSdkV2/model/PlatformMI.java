/*
 * Connects the payment base class to the Xiaomi game-center SDK (MiCommplatform) for
 * initialisation, login, real-name checks and payment. onAppCreate reads the app id, key and
 * secret from a bundled JSON asset and starts the SDK, and the SDK's init listener releases
 * mLatch, which showChannelLogin waits on before it opens the login screen. A successful login
 * stores uid and session in static fields. getChannelUserName returns that uid, and
 * CertificationMI sends the uid and session, signed with the app secret, to a validation service
 * to decide real-name status. pay maps the SDK's payment result codes onto the base callback codes
 * 100, 101 and 102.
 */
package com.obtalor.PaymentSdkV2.model;

import android.app.Application;
import android.content.Context;

import com.fxlib.util.FJHttp;
import com.fxlib.util.android.FAJson;
import com.obtalor.PaymentSdkV2.ChannelRealNameResult;
import com.obtalor.PaymentSdkV2.Logic.PaymentCallback;
import com.obtalor.PaymentSdkV2.channelLogin.ChannelLoginResult;
import com.obtalor.sdk.base.GLog;
import com.obtalor.sdk.base.utils.ThreadPool;
import com.obtalor.sdk.inf.GAction;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.OnRealNameVerifyProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

public class PlatformMI extends PlatformAdapter {
    /**
     * These static settings are filled by onAppCreate and read by the SDK init, sign and
     * CertificationMI, and they stay null until onAppCreate has run.
     */
    private static String mAppId;
    private static String mAppKey;
    private static MiAppInfo mMiAppInfo;
    private static String mAppSecret;
    private static String platIndex;
    /**
     * Set only by a loginMI that ends with status 0; until then CertificationMI sends null session
     * and uid, and getChannelUserName returns null.
     */
    private static String session;
    private static String uid;
    /**
     * Starts at a count of one, and the SDK init listener is what releases it; waitForInitSuccess
     * checks and awaits it so that login follows init.
     */
    private CountDownLatch mLatch;

    public PlatformMI() {
        this.mLatch = new CountDownLatch(1);

    }

    public void onAppCreate(Application application) {
        super.onAppCreate(application);

        final Context context = application.getApplicationContext();

        final FAJson json = new FAJson(context, "payment_res/joy_payment_mi.txt");
        mAppId = json.optString("miConfig.appId");
        mAppKey = json.optString("miConfig.appKey");
        mAppSecret = json.optString("miConfig.appSecret");

        GLog.e("AppId:" + mAppId);
        GLog.e("AppKey:" + mAppKey);

        mMiAppInfo = new MiAppInfo();
        mMiAppInfo.setAppId(mAppId);
        mMiAppInfo.setAppKey(mAppKey);

        MiCommplatform.setNeedCheckPayment(false);
        // Init finishes asynchronously, and finishInitProcess is the only place the latch is
        // released, which is what lets a waiting login go ahead.
        MiCommplatform.Init(context, mMiAppInfo, new OnInitProcessListener() {
            @Override
            public void onMiSplashEnd() {
            }

            public void finishInitProcess(List<String> loginMethod, int gameConfig) {
                GLog.e("Init success1");
                mLatch.countDown();
            }

        });

    }

    /**
     * Overrides the base hook, so it runs on the main thread when the base onCreate(Context,
     * callback) is used; it relies on SDKConfig already holding the activity.
     */
    public void onCreate(final PaymentCallback callback) {
        GLog.e("Init success2");
        MiCommplatform.getInstance().onMainActivityCreate(getActivity());
        callback.onCallback(100, "小米初始化成功", null);
    }

    /**
     * Queries the validation service on a pool thread, so the callback is invoked off the main
     * thread; uid and session must come from an earlier successful loginMI.
     */
    public void CertificationMI(final GAction<ChannelRealNameResult> callback) {
        GLog.i("CertificationMI QQQQ");
        final ChannelRealNameResult cr = new ChannelRealNameResult();
        ThreadPool.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> hashMap = new HashMap<String, String>();
                hashMap.put("appId", mAppId);
                hashMap.put("session", session);
                hashMap.put("uid", uid);
                // The signature covers appId, session and uid in a fixed order; see sign.
                String sig = sign(uid, session);
                hashMap.put("signature", sig);
                GLog.i("map uid=" + uid);
                try {
                    String info = FJHttp.request("https://mis.migc.xiaomi.com/api/biz/service/loginvalidate", hashMap, "post");
                    GLog.i("return info=" + info);
                    JSONObject json = new JSONObject(info);
                    int status = json.getInt("errcode");
                    // Only errcode 200 together with adult 407 or 408 counts as verified, and it
                    // is reported with age 12. For example, errcode 200 with adult 407 gives
                    // isSuccess true and age 12, while errcode 200 with any other adult value, or
                    // any other errcode, gives isSuccess false.
                    if (200 == status) {
                        int adult = json.getInt("adult");
                        if (adult == 407 || adult == 408) {
                            cr.isSuccess = true;
                            cr.age = 12;
                            callback.onResult(cr);
                        } else {
                            cr.isSuccess = false;
                            callback.onResult(cr);
                        }
                    } else {
                        cr.isSuccess = false;
                        callback.onResult(cr);
                    }
                } catch (Exception e) {
                    // Network errors, replies that are not JSON, and a missing errcode or adult
                    // key (getInt throws JSONException) all end here and report failure.
                    cr.isSuccess = false;
                    callback.onResult(cr);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 显示实名认证窗口
     */
    private void showmiCertification(final GAction<ChannelRealNameResult> callback) {
        // The three listener outcomes share one result object, and each of them passes it to the
        // callback.
        final ChannelRealNameResult cr = new ChannelRealNameResult();
        MiCommplatform.getInstance().realNameVerify(getActivity(), new OnRealNameVerifyProcessListener() {

            @Override
            public void onSuccess() {
                cr.isSuccess = true;
                callback.onResult(cr);
            }

            @Override
            public void onFailure() {

                GLog.i("onFailure");
                cr.isSuccess = false;
                callback.onResult(cr);
            }

            @Override
            public void closeProgress() {

                GLog.i("closeProgress");
                // Closing the progress is reported as a failed verification, the same as
                // onFailure.
                cr.isSuccess = false;
                callback.onResult(cr);
            }
        });
    }

    /**
     * uid and session are written from the login listener only on status 0. The callback gets
     * username set to uid on success, or a message on cancel or any other failure.
     */
    public void loginMI(final GAction<ChannelLoginResult> callback) {
        GLog.e("miLogin loginMI:");
        final ChannelLoginResult cr = new ChannelLoginResult();
        MiCommplatform.getInstance().miLogin(getActivity(), new OnLoginProcessListener() {

            public void finishLoginProcess(int statusCode, MiAccountInfo accountInfo) {
                GLog.e("miLogin code:" + statusCode);
                if (accountInfo != null) {
                    GLog.e("info:" + accountInfo.toString());
                }
                // Status -18006 produces no report, so the callback is not invoked in that case.
                if (statusCode != -18006) {
                    switch (statusCode) {

                        case 0:         // 登陆成功
                            uid = accountInfo.getUid();
                            session = accountInfo.getSessionId();
                            cr.isSuccess = true;
                            cr.username = uid;
                            callback.onResult(cr);
                            break;
                        case -12:        // 用户取消登录
                            cr.isSuccess = false;
                            cr.msg = "登录取消";
                            callback.onResult(cr);
                            break;
                        default:
                            cr.isSuccess = false;
                            cr.msg = "登录失败";
                            callback.onResult(cr);
                            break;
                    }
                }
            }
        });
    }

    @Override
    public String getOrderUrl(PayParam param) {
        // Returns the same order endpoint for every param.
        return "http://pay.joyapi.com/single_xiaomi/ordernew";
    }

    @Override
    protected void pay(PayParam param, OrderItem orderItem, final PaymentCallback callback) {
        // orderItem.orderId fills both the CP order id and the CP user info, the product code
        // comes from param.platId, and the quantity is fixed at one.
        MiBuyInfo miBuyInfo = new MiBuyInfo();
        miBuyInfo.setCpOrderId(orderItem.orderId);
        miBuyInfo.setCpUserInfo(orderItem.orderId);
        miBuyInfo.setProductCode(param.platId);
        miBuyInfo.setCount(1);

        MiCommplatform.getInstance().miUniPay(this.getActivity(), miBuyInfo, new OnPayProcessListener() {

            @Override
            public void finishPayProcess(int code) {
                GLog.e("code:" + code);
                // The raw SDK code becomes the third callback argument. For example, code -18004
                // gives onCallback(102, "支付取消", "-18004"), and any code other than 0 or -18004
                // maps to 101.
                String errorMsg = code + "";
                switch (code) {
                    case 0:                    // 支付成功
                        callback.onCallback(100, "支付成功", errorMsg);
                        break;
                    case -18004:            // 取消支付
                        callback.onCallback(102, "支付取消", errorMsg);
                        break;
                    default:                        // 其他
                        callback.onCallback(101, "支付失败", errorMsg);
                        break;
                }
            }

        });
    }

    /**
     * Builds "appId=<id>&session=<s>&uid=<u>" (appId A, session S and uid U give
     * "appId=A&session=S&uid=U") and signs it with mAppSecret through HmacSHA1Encryption; any
     * exception yields "" instead.
     */
    private String sign(String uid, String session) {
        try {
            String data = "appId=" + mAppId + "&session=" + session + "&uid=" + uid;
            return HmacSHA1Encryption.HmacSHA1Encrypt(data, mAppSecret);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public String getPlatName() {
        return "mi";
    }

    @Override
    public boolean hasChannelLogin() {
        return true;
    }

    @Override
    public boolean canShowChannelRealName() {
        return true;
    }

    @Override
    public String getChannelUserName() {
        // Returns null before any successful login, which the base isChannelLoginSuccess treats as
        // not logged in.
        return uid;
    }


    /**
     * If init has already finished, the callback runs on the caller's thread; otherwise it runs on
     * a pool thread once the latch opens, and an interrupted wait reports false.
     */
    private void waitForInitSuccess(final GAction<Boolean> callback) {
        if (mLatch.getCount() <= 0) {
            callback.onResult(true);
        } else {
            ThreadPool.getThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        mLatch.await();
                        callback.onResult(true);
                    } catch (Exception e) {
                        e.getMessage();
                        callback.onResult(false);
                    }
                }
            });
        }
    }

    @Override
    public void showChannelLogin(final GAction<ChannelLoginResult> callback) {
        // The Boolean is not checked: login starts as soon as the wait returns, possibly on a pool
        // thread.
        waitForInitSuccess(new GAction<Boolean>() {
            @Override
            public void onResult(Boolean data) {
                loginMI(callback);
            }
        });
    }

    @Override
    public boolean hasChannelCertification() {
        return true;
    }

    @Override
    public boolean hasChannelPreventAddition() {
        return true;
    }

    @Override
    public void getRealNameResult(String channelUserName, final GAction<ChannelRealNameResult> callback) {
        // channelUserName is not used; what gets checked is the stored static uid and session.
        CertificationMI(callback);
    }

    @Override
    public void showChannelRealName(String channelUserName, final GAction<ChannelRealNameResult> callback) {
        // Opens the SDK's own verification screen instead of querying the server.
        showmiCertification(callback);
    }


}

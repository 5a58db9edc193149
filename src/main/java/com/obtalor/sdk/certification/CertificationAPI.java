/*
 * Drives real-name checks and minor payment limits, keeping everything in SharePreSaver under keys
 * built from the username. doInit logs in, saves the user under cert_user, then asks PaymentJoy
 * for the channel's result, showing the channel dialog when that fails, and saveResult stores
 * verified and age. doBillingPayment reads those keys and this month's total to decide.
 * addGamePrice must be called after each payment that goes through, or the monthly limit never
 * grows. All checks apply to whichever user logged in last.
 */
package com.obtalor.sdk.certification;

import android.app.Activity;
import android.content.Context;

import com.obtalor.PaymentSdkV2.PaymentJoy;
import com.obtalor.sdk.base.GLog;
import com.obtalor.sdk.base.SDKConfig;
import com.obtalor.sdk.base.SharePreSaver;
import com.obtalor.sdk.base.ui.TipsDialog;
import com.obtalor.sdk.certification.item.LoginResult;
import com.obtalor.sdk.certification.item.Params;
import com.obtalor.sdk.inf.GAction;
import com.obtalor.sdk.inf.GAction2;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 实名认证与防沉迷: the logged-in user's real-name result, kept per user, and the payment limits for
 * minors by age: under 8 none; 8-15 at most 50 a payment and 200 a month; 16-17 at most 100 and
 * 400. Unverified users cannot pay.
 */
public class CertificationAPI {

    private static final String KEY_USER = "cert_user";

    /**
     * Logs in (LoginManager), then takes the channel's real-name result, showing the channel's own
     * real-name dialog when it has none; the outcome is kept and told.
     */
    public static void doInit(Context context, final Params params) {
        // context must be an Activity, because of this cast.
        LoginManager.showLogin((Activity) context, params, new GAction<LoginResult>() {
            @Override
            public void onResult(final LoginResult lr) {
                if (lr == null || !lr.isSuccess) {
                    TipsDialog.show("实名认证", "请先登录", "确 定", false, null);
                    return;
                }
                // The user is saved before the check, so a failed check still makes this user
                // current. Their unverified state then refuses payment.
                SharePreSaver.set(SDKConfig.getApp(), KEY_USER, lr.username);
                PaymentJoy.getChannelCertificationResult(new GAction2<Boolean, Integer>() {
                    @Override
                    public void onResult(Boolean success, Integer age) {
                        if (success) {
                            saveResult(lr.username, true, age);
                            return;
                        }
                        PaymentJoy.showChannelCertification(new GAction2<Boolean, Integer>() {
                            @Override
                            public void onResult(Boolean verified, Integer age) {
                                // On failure, verified is false and saveResult stores nothing.
                                saveResult(lr.username, verified, age);
                            }
                        });
                    }
                });
            }
        });
    }

    private static void saveResult(String user, boolean verified, int age) {
        GLog.i("实名结果: " + user + ", " + verified + ", " + age);
        if (verified) {
            // Only a success is stored, so a failed attempt never clears an earlier success for
            // the same user.
            SharePreSaver.set(SDKConfig.getApp(), "cert_verified_" + user, 1);
            SharePreSaver.set(SDKConfig.getApp(), "cert_age_" + user, age);
        }
        TipsDialog.show("实名认证", verified ? "实名认证成功" : "实名认证失败", "确 定", false, null);
    }

    /**
     * Answers whether the current user may pay price; a refusal is told with TipsDialog.
     */
    public static void doBillingPayment(Activity activity, float price, GAction<Boolean> callback) {
        String user = SharePreSaver.get(SDKConfig.getApp(), KEY_USER, "");
        int age = SharePreSaver.get(SDKConfig.getApp(), "cert_age_" + user, 0);
        String refusal = null;
        // A user never verified reads 0 and is refused first, whatever their age.
        if (SharePreSaver.get(SDKConfig.getApp(), "cert_verified_" + user, 0) != 1) {
            refusal = "您还未实名认证，无法充值";
        } else if (age < 8) {
            refusal = "未满8周岁的用户无法充值";
        } else if (age < 18) {
            // For example, age 15 with 180 already paid this month and a price of 30: 30 is within
            // 50, but 180 + 30 = 210 exceeds 200, so the payment is refused. At 18 and over no
            // limit applies.
            int single = age < 16 ? 50 : 100;
            int month = age < 16 ? 200 : 400;
            if (price > single) {
                refusal = "未成年用户单次充值不能超过" + single + "元";
            } else if (getMonthPrice(user) + price > month) {
                refusal = "未成年用户每月充值不能超过" + month + "元";
            }
        }
        if (refusal != null) {
            TipsDialog.show("防沉迷提示", refusal, "确 定", false, null);
        }
        // The callback always runs, right away, while the refusal dialog appears later on the main
        // thread.
        callback.onResult(refusal == null);
    }

    /**
     * Adds a payment to the current user's total of this month.
     */
    public static void addGamePrice(Activity activity, float price) {
        String user = SharePreSaver.get(SDKConfig.getApp(), KEY_USER, "");
        // Stored as text, for example "180.0", and read back with parseFloat.
        SharePreSaver.set(SDKConfig.getApp(), monthKey(user), "" + (getMonthPrice(user) + price));
    }

    private static float getMonthPrice(String user) {
        return Float.parseFloat(SharePreSaver.get(SDKConfig.getApp(), monthKey(user), "0"));
    }

    private static String monthKey(String user) {
        // The key includes the local year and month, for example cert_month_user_202401, so totals
        // start at 0 each calendar month.
        return "cert_month_" + user + "_" + new SimpleDateFormat("yyyyMM").format(new Date());
    }
}

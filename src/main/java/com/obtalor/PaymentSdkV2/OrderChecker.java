/*
 * Rechecks a charge that did not report success by asking the order server on the thread pool,
 * then delivers the result code, possibly raised to 1, on the main thread. When there is nothing
 * to check, doCheck answers at once on the calling thread instead, so callers cannot assume the
 * main thread. Any query failure leaves the original code unchanged.
 */
package com.obtalor.PaymentSdkV2;

import android.text.TextUtils;

import com.obtalor.gamecenter.sdk.offline.utils.Utils;
import com.obtalor.sdk.base.GHandler;
import com.obtalor.sdk.base.GLog;
import com.obtalor.sdk.base.utils.ThreadPool;
import com.obtalor.sdk.inf.GAction;
import com.support.utils.Support;

import org.json.JSONObject;

/**
 * 补单: with the supplement switch on (payment_res/config.txt), a payment that did not succeed
 * is checked with the order server, and a paid order counts as success (1).
 */
class OrderChecker {

    private static final String URL_ORDER_QUERY = "http://pay.joyapi.com/single_xiaomi/orderquery";

    static void doCheck(final int code, final int chargeId, final String orderId, final String platform,
                        final GAction<Integer> call) {
        // The query is skipped for an already successful code, for an order with no id, or when
        // Utils.getMissOrderInfo is false.
        if (code == 1 || TextUtils.isEmpty(orderId) || !Utils.getMissOrderInfo()) {
            call.onResult(code);
            return;
        }
        ThreadPool.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                int result = code;
                try {
                    JSONObject req = new JSONObject();
                    req.put("order_id", orderId);
                    req.put("charge_index", chargeId);
                    req.put("platform", platform);
                    JSONObject ret = new JSONObject(Support.post2(URL_ORDER_QUERY, req));
                    // Both flags must be 1. For example, status 1 with paid 0 keeps the original
                    // code, and a reply with no data object throws inside the try, is logged and
                    // also keeps it.
                    if (ret.optInt("status", 0) == 1 && ret.getJSONObject("data").optInt("paid", 0) == 1) {
                        GLog.i("补单成功: " + orderId);
                        result = 1;
                    }
                } catch (Exception e) {
                    GLog.e("补单查询失败: " + e);
                }
                // An effectively final copy is needed because the inner Runnable captures it.
                final int r = result;
                GHandler.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        call.onResult(r);
                    }
                });
            }
        });
    }
}

/*
 * Places an order for a charge. It builds a JSON request from PayParam plus the user, game and
 * channel ids, posts it to the given url on the thread pool, and returns the order id and data
 * object on the main thread. The callback is always called: an empty id means the request failed
 * or the server refused, so callers must test the id rather than expect an exception.
 */
package com.obtalor.PaymentSdkV2;

import com.obtalor.PaymentSdkV2.model.PayParam;
import com.obtalor.sdk.base.GHandler;
import com.obtalor.sdk.base.GLog;
import com.obtalor.sdk.base.config.GameBaseConfig;
import com.obtalor.sdk.base.utils.ThreadPool;
import com.obtalor.sdk.inf.GAction2;
import com.obtalor.sdk.user.UserAPI;
import com.support.utils.Support;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * 下单: the charge goes to the platform's order url off the main thread; the answer (order id,
 * "" on failure, and the order's data) comes back on the main thread.
 */
class OrderUtils {

    static void requestOrder(final String url, final PayParam param, final JSONObject extra,
                             final GAction2<String, JSONObject> call) {
        ThreadPool.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                String orderId = "";
                JSONObject data = null;
                try {
                    JSONObject req = new JSONObject();
                    req.put("charge_index", param.chargeIndex);
                    // The float price is sent as a string, e.g. 6.0f becomes "6.0".
                    req.put("price", "" + param.price);
                    req.put("charge_name", param.chargeName);
                    req.put("plat_id", param.platId);
                    req.put("uid", UserAPI.getUid());
                    req.put("game_id", GameBaseConfig.getInstance().getAppId());
                    req.put("channel_id", GameBaseConfig.getInstance().getChannelId());
                    // Extra fields are merged last, so a key in extra overwrites a base field of
                    // the same name, e.g. an extra "price" replaces the string price.
                    if (extra != null) {
                        Iterator<String> keys = extra.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            req.put(key, extra.get(key));
                        }
                    }
                    JSONObject ret = new JSONObject(Support.post2(url, req));
                    // data is read only on status 1. A status-1 reply without data throws and
                    // leaves data null with an empty id, while data without order_id gives
                    // non-null data but an empty id.
                    if (ret.optInt("status", 0) == 1) {
                        data = ret.getJSONObject("data");
                        orderId = data.optString("order_id", "");
                    }
                } catch (Exception e) {
                    GLog.e("下单失败: " + e);
                }
                // Final copies are needed because the main-thread Runnable captures them.
                final String id = orderId;
                final JSONObject json = data;
                GHandler.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        call.onResult(id, json);
                    }
                });
            }
        });
    }
}

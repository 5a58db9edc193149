/*
 * Its two methods supply the url and the extra JSON that OrderUtils.requestOrder takes.
 */
package com.obtalor.PaymentSdkV2.inf;

import com.obtalor.PaymentSdkV2.model.PayParam;

import org.json.JSONObject;

/**
 * Where a platform's orders are placed, and the extra fields they carry.
 */
public interface IOrder {
    String getOrderUrl(PayParam param);

    JSONObject getOrderParams(PayParam param);
}

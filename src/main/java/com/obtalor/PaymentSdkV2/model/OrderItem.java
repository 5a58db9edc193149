/*
 * Holder for the order id and data object that OrderUtils.requestOrder returns.
 */
package com.obtalor.PaymentSdkV2.model;

import org.json.JSONObject;

/**
 * An order the order server placed.
 */
public class OrderItem {
    public String orderId;
    public JSONObject orderJson;
}

/*
 * Hooks a platform gets around a payment. doBeforePayment answers asynchronously with a boolean
 * and an object, onStartPay receives the placed OrderItem, and onPayResult receives the final
 * outcome.
 */
package com.obtalor.PaymentSdkV2.inf;

import com.obtalor.PaymentSdkV2.model.OrderItem;
import com.obtalor.PaymentSdkV2.model.PayParam;
import com.obtalor.PaymentSdkV2.model.PayResult;
import com.obtalor.sdk.inf.GAction2;

/**
 * The steps of a payment that a platform hears of.
 */
public interface IPayLife {
    void doBeforePayment(PayParam param, GAction2<Boolean, Object> call);

    void onStartPay(PayParam param, OrderItem order);

    void onPayResult(boolean success, PayResult result);
}

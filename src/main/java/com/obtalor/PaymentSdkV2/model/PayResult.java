/*
 * Mutable outcome record whose string fields start empty rather than null; setMessage is its only
 * method.
 */
package com.obtalor.PaymentSdkV2.model;

/**
 * A charge's outcome: code 1 success, 2 failure, 4 cancel.
 */
public class PayResult {
    public int chargeId;
    public int code;
    public float price;
    public String platform = "";
    public String orderId = "";
    public String message = "";
    public Object extra;

    public void setMessage(String message) {
        this.message = message;
    }
}

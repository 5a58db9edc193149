/*
 * Mutable charge description; OrderUtils sends chargeIndex, price, chargeName and platId as
 * charge_index, price, charge_name and plat_id.
 */
package com.obtalor.PaymentSdkV2.model;

/**
 * A charge: its point, price (yuan), name, the platform's product code and what doBeforePayment
 * added.
 */
public class PayParam {
    public int chargeIndex;
    public float price;
    public String chargeName = "";
    public String platId = "";
    public Object extra;
}

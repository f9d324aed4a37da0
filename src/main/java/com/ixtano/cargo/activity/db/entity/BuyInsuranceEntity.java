package com.ixtano.cargo.activity.db.entity;

/**
 * Insures the goods of an order for their value (yuan).
 */
public class BuyInsuranceEntity {

    public String orderId;
    public String amount;
}

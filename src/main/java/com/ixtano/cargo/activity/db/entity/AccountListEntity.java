package com.ixtano.cargo.activity.db.entity;

import java.io.Serializable;

/**
 * One bill of the owner's account: a charge, a withdrawal or a payment.
 */
public class AccountListEntity implements Serializable {

    public String id;

    public String title;

    /** yuan; a payment or withdrawal is negative */
    public double amount;

    public String createDt;

}

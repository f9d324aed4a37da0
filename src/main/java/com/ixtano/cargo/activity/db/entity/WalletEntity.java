package com.ixtano.cargo.activity.db.entity;

/**
 * Does not implement Serializable, so it cannot be put in an Intent or Bundle as Serializable.
 */
public class WalletEntity {

    /**
     * bonus
     */
    public double bonus;
    /**
     * pending
     */
    public double pending;
    /**
     * paidMonth
     */
    public double paidMonth;
    /**
     * recommand_pic
     */
    public String recommand_pic;
    /**
     * accountDto
     */
    public UserAccountEntity accountDto;

}

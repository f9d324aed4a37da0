package com.ixtano.cargo.activity.db.entity;

import java.io.Serializable;

/**
 * A waybill with its driver and the rules of its demand.
 */
public class BulletinDetailEntity implements Serializable {

    public BulletinOrderEntity order;
    /**
     * the waybill as the receipt upload left it
     */
    public BulletinOrderEntity orderDto;
    public DriverDetailEntity driver;
    public String settlementStandard;
    public String fixFeeRemark;
    public String amountOdd;
    public String loseWeight;
}

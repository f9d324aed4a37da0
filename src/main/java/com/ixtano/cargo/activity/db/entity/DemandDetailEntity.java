package com.ixtano.cargo.activity.db.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A demand with its company, its drivers and its rules.
 */
public class DemandDetailEntity implements Serializable {

    public DemandBulletinEntity order;
    public CompanyEntity company;
    public List<DriverDetailEntity> drivers;
    public String settlementStandard;
    public String fixFeeRemark;
    public String amountOdd;
    public String loseWeight;
}

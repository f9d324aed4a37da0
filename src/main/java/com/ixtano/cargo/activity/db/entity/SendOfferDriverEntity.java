package com.ixtano.cargo.activity.db.entity;

import java.util.List;

/**
 * The drivers an order can be sent to: the company's own (its) and those it used before (old).
 */
public class SendOfferDriverEntity {

    public List<DriverDetailEntity> its;
    public List<DriverDetailEntity> old;
}

package com.ixtano.cargo.activity.db.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A delivery order as its detail shows it: the company that posted it, the drivers it went to (or
 * the assigned one), the receipt the driver brought and what paying the driver takes.
 */
public class DeliveryOrderListDetailEntity implements Serializable {

    public DeliveryOrderEntity order;
    public CompanyEntity company;
    public List<DriverDetailEntity> drivers;
    /**
     * the assigned driver, at the order's prices
     */
    public DriverDetailEntity driver;
    public CheckEntity check;
    /**
     * the driver, card and sum a payment goes to
     */
    public BulletinOrderEntity payment;

    /**
     * The receiver's signature and the receipt photos (URLs).
     */
    public static class CheckEntity implements Serializable {
        public List<String> receiptList;
        public String sign;
    }
}

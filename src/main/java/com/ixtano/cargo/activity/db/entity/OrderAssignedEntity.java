package com.ixtano.cargo.activity.db.entity;

import java.io.Serializable;

/**
 * An order sent to a driver, at the prices given (yuan, as text).
 */
public class OrderAssignedEntity implements Serializable {

    public String orderId;
    public String driverId;
    public String acceptPrice;
    public String assignedPrice;
    public DriverDetailEntity driver;
}

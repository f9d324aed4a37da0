package com.ixtano.cargo.activity.db.eventbus;

/**
 * Asks the order screen to send its order to this driver.
 */
public class SendOrderToDriverEntity {

    public String orderId;
    public String driverId;
}

package com.ixtano.cargo.activity.db.eventbus;

/**
 * <p>Role: order event</p>
 */
public class OrderEvent {
}

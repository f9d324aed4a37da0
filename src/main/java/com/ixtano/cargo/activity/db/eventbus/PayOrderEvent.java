/*
 * Wraps one order record in a public field that the constructor sets.
 */
package com.ixtano.cargo.activity.db.eventbus;

import com.ixtano.cargo.activity.db.entity.BulletinOrderEntity;

public class PayOrderEvent {

    public BulletinOrderEntity order;

    /**
     * Constructor
     *
     * @param order
     */
    public PayOrderEvent(BulletinOrderEntity order) {
        this.order = order;
    }
}

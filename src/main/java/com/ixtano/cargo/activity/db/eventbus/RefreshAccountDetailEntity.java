package com.ixtano.cargo.activity.db.eventbus;

/**
 * The account changed; type 4: after a payment failed.
 */
public class RefreshAccountDetailEntity {

    public int type;
}

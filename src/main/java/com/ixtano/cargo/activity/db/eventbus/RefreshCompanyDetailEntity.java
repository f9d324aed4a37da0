package com.ixtano.cargo.activity.db.eventbus;

/**
 * Asks for a reload: type 2 the order on screen, type 3 the company.
 */
public class RefreshCompanyDetailEntity {

    public int type;
}

/*
 * Pairs an integer type code with one demand record; the constructor sets both public fields, and
 * callers can still change them afterwards.
 */
package com.ixtano.cargo.activity.db.eventbus;

import com.ixtano.cargo.activity.db.entity.DemandBulletinEntity;

/**
 * <p>Role: Demand event</p>
 */
public class DemandEvent {

    public int type;
    public DemandBulletinEntity entity;

    /**
     * Constructor
     *
     * @param type
     * @param entity
     */
    public DemandEvent(int type, DemandBulletinEntity entity) {
        this.type = type;
        this.entity = entity;
    }
}

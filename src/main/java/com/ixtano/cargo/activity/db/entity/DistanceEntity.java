package com.ixtano.cargo.activity.db.entity;

import java.io.Serializable;

/**
 * A transport distance in metres.
 */
public class DistanceEntity implements Serializable {

    public long distance;

}

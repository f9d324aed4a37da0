/*
 * A car's id and carNo; toString returns carNo, so adapters display it.
 */
package com.ixtano.cargo.activity.db.entity;

import java.io.Serializable;

/**
 * A driver's car.
 */
public class DriverCarEntity implements Serializable {

    public String id;
    public String carNo;

    @Override
    public String toString() {
        return carNo;
    }

}

/*
 * A car length's name, which toString returns so adapters display it directly.
 */
package com.ixtano.cargo.activity.db.entity;

import java.io.Serializable;

/**
 * A car length.
 */
public class CarLengthEntity implements Serializable {

    public String fieldName;

    @Override
    public String toString() {
        return fieldName;
    }

}

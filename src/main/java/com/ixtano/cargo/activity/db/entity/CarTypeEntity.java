package com.ixtano.cargo.activity.db.entity;

import java.io.Serializable;

/**
 * A named value: a car shape, a selection item (fieldValue sent, fieldName shown) or a fixed fee (fieldValue the fee, fieldName the amount).
 */
public class CarTypeEntity implements Serializable {

    public String fieldName;
    public String fieldValue;

    @Override
    public String toString() {
        return fieldName;
    }

}

package com.ixtano.cargo.activity.db.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a list.
 */
public class ResponseListEntity<T> implements Serializable {

    /**
     * rows
     */
    public List<T> rows;

}

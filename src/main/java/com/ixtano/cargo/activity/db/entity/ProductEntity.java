package com.ixtano.cargo.activity.db.entity;

import java.io.Serializable;

/**
 * The id here is an int, unlike the String ids of the server's other entities.
 */
public class ProductEntity implements Serializable {

    /**
     * id
     */
    public int id;

}

package com.ixtano.cargo.activity.db.entity;

import java.io.Serializable;

/**
 * ComplaintItem reply of the server; its fields are not read.
 */
public class ComplaintItemEntity implements Serializable {

    public String id;

}

package com.ixtano.cargo.activity.db.entity;

import java.io.Serializable;

/**
 * LatestMessage reply of the server; its fields are not read.
 */
public class LatestMessageEntity implements Serializable {

    public String id;

}

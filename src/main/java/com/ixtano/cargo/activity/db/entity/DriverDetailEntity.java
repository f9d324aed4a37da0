/*
 * One driver as the server sends it: contact, car, rating, orders taken, review status, and the
 * two prices that OrderAssignedEntity also carries, there as text.
 */
package com.ixtano.cargo.activity.db.entity;

import java.io.Serializable;

/**
 * A driver.
 */
public class DriverDetailEntity implements Serializable {

    public String id;
    public String name;
    public String phone;
    public String avatarFile;
    public String carNo;
    public String carLength;
    public String carShape;
    /**
     * orders taken
     */
    public int relatedCount;
    /**
     * out of 10
     */
    public float evaluation;
    public double acceptPrice;
    public double assignedPrice;
    /**
     * 1 verified, 0 and 2 under review, -1 rejected
     */
    public int status;
}

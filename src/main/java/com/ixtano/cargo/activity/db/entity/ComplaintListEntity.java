/*
 * A reason's text and value, with its checked flag, false by default.
 */
package com.ixtano.cargo.activity.db.entity;

import java.io.Serializable;

/**
 * A checkable reason.
 */
public class ComplaintListEntity implements Serializable {

    public String text;
    public String value;
    public boolean checked;

}

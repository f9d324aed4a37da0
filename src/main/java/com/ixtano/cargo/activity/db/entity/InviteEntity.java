package com.ixtano.cargo.activity.db.entity;

import java.io.Serializable;

/**
 * An owner who signed up with the user's phone as recommender, and the bonus the user earned.
 */
public class InviteEntity implements Serializable {

    public String niceName;

    public String phone;

    public String createDt;

    public double bonus;

}

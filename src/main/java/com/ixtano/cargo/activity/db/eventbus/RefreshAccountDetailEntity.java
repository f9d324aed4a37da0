package com.ixtano.cargo.activity.db.eventbus;

/**
 * Asks for the account to be reloaded; type 4 reloads the profile.
 */
public class RefreshAccountDetailEntity {

    public int type;
}

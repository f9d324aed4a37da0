package com.ixtano.cargo.activity.db.eventbus;

/**
 * Asks the screen to call this number.
 */
public class CallPhoneNumberEntity {

    public String phoneNumber;
}

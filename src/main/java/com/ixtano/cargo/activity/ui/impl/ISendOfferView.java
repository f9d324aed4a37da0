package com.ixtano.cargo.activity.ui.impl;

import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.db.entity.SendOfferDriverEntity;

/**
 * The screen that sends a new order to a driver; each reply is null when the request failed.
 */
public interface ISendOfferView {

    void responseGetDriverList(SendOfferDriverEntity driverList);

    void responseOrderAssigned(ResponseEntity response);
}

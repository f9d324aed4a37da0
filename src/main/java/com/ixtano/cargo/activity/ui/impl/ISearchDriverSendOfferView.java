package com.ixtano.cargo.activity.ui.impl;

import com.ixtano.cargo.activity.db.entity.DriverDetailEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;

import java.util.List;

/**
 * The screen that finds a driver by phone and sends the order; null when a request failed.
 */
public interface ISearchDriverSendOfferView {

    void responseSearchDriver(List<DriverDetailEntity> data);

    void responseSendOffer(ResponseEntity entity);
}

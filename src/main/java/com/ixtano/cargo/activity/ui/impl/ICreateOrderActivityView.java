package com.ixtano.cargo.activity.ui.impl;

import com.ixtano.cargo.activity.db.entity.DeliveryOrderEntity;

/**
 * The order form; the created order is null when the request failed.
 */
public interface ICreateOrderActivityView {

    void responseCreateOrder(DeliveryOrderEntity result);
}

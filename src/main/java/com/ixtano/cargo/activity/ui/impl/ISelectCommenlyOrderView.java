package com.ixtano.cargo.activity.ui.impl;

import com.ixtano.cargo.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.cargo.activity.db.entity.ResponseListEntity;

/**
 * The saved orders screen; the list is null when the request failed.
 */
public interface ISelectCommenlyOrderView {

    void responseCommenlyOrder(ResponseListEntity<DeliveryOrderEntity> entity);
}

package com.ixtano.cargo.activity.ui.impl;

import com.ixtano.cargo.activity.db.entity.DeliveryOrderListDetailEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.db.entity.SendOfferDriverEntity;

/**
 * The delivery order screen; each answer is null when the request failed.
 */
public interface IDeliveryOrderDetailView {

    void responseOrderDetail(DeliveryOrderListDetailEntity orderDetail);

    void responseGetDriverList(SendOfferDriverEntity driverList);

    /**
     * cancelType 1: a reset, the order is posted again.
     */
    void responseCancelOrder(ResponseEntity response, int cancelType);

    void responseOrderAssigned(ResponseEntity response);

    void responseCancelOrderAssigned(ResponseEntity response);

    void responseSendLocation(ResponseEntity response);

    void responseSendOrderToDriver(ResponseEntity response);

    void responseSign(ResponseEntity response);

    void responsePayment(ResponseEntity response);
}

package com.ixtano.cargo.activity.ui.impl;

import com.ixtano.cargo.activity.db.entity.BulletinDetailEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;

/**
 * A waybill screen; each answer is null when the request failed.
 */
public interface IBulletinDetailView {

    void responseOrderDetail(BulletinDetailEntity detail);

    void responseCancelOrder(ResponseEntity response);

    void responsePayment(ResponseEntity response);
}

package com.ixtano.cargo.activity.ui.impl;

import com.ixtano.cargo.activity.db.entity.DemandDetailEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;

/**
 * A demand screen; each answer is null when the request failed.
 */
public interface IDemandDetailView {

    void responseOrderDetail(DemandDetailEntity detail);

    void responseCancelOrder(ResponseEntity response);

    void responseRestartOrder(ResponseEntity response);

    void responseStopOrder(ResponseEntity response);

    void setAdapter(ResponseEntity entity);

    void loadMore(ResponseEntity entity);
}

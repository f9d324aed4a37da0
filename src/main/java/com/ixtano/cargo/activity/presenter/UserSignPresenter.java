package com.ixtano.cargo.activity.presenter;

import com.ixtano.cargo.activity.model.DeliveryOrderDetailModel;
import com.ixtano.cargo.activity.ui.impl.IUserSignView;

/**
 * Confirms receipt of a delivery order; the body is {"orderId"}.
 */
public class UserSignPresenter extends BasePresenter<IUserSignView> {

    public void sign(String json) {
        new DeliveryOrderDetailModel().sign(json, DeliveryOrderDetailPresenter.reply(r -> mView.responseSign(r)));
    }
}

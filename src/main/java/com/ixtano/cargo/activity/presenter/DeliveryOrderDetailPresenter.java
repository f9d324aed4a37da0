/*
 * Wraps each order-screen action in a Retrofit callback that forwards the outcome to a matching
 * view method. Detail loading and most actions go through DeliveryOrderDetailModel, while the
 * driver list and the offer go through SendOfferModel, so the presenter holds two models side by
 * side. Only getOrderDetail looks inside the body and toasts a non-"info" message. Every action
 * passes the whole ResponseEntity, or null on a network failure, and the view reads category and
 * message itself. The calls are independent, so their answers can reach the view in any order.
 */
package com.ixtano.cargo.activity.presenter;

import com.ixtano.cargo.activity.db.entity.DeliveryOrderListDetailEntity;
import com.ixtano.cargo.activity.db.entity.OrderAssignedEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.db.entity.SendOfferDriverEntity;
import com.ixtano.cargo.activity.model.DeliveryOrderDetailModel;
import com.ixtano.cargo.activity.model.SendOfferModel;
import com.ixtano.cargo.activity.model.impl.IDeliveryOrderDetailModel;
import com.ixtano.cargo.activity.model.impl.ISendOfferModel;
import com.ixtano.cargo.activity.ui.impl.IDeliveryOrderDetailView;
import com.ixtano.cargo.activity.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads a delivery order and does its actions; each answer goes to the view, null when none came.
 */
public class DeliveryOrderDetailPresenter extends BasePresenter<IDeliveryOrderDetailView> {
    /**
     * Serves the detail, send to driver, assignment cancel, location, owner cancel, sign and
     * payment requests.
     */
    private IDeliveryOrderDetailModel mModel = new DeliveryOrderDetailModel();
    /**
     * Serves only the driver list and the offer (orderAssigned).
     */
    private ISendOfferModel mSendOfferModel = new SendOfferModel();

    public void getOrderDetail(String json) {
        mModel.getOrderDetail(json, new Callback<ResponseEntity<DeliveryOrderListDetailEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<DeliveryOrderListDetailEntity>> call, Response<ResponseEntity<DeliveryOrderListDetailEntity>> response) {
                ResponseEntity<DeliveryOrderListDetailEntity> body = response.body();
                // A non-"info" category toasts the server's message, but the results are passed on
                // whatever the category.
                if (body != null && !"info".equals(body.category)) {
                    ToastUtil.showToast(body.message);
                }
                mView.responseOrderDetail(body == null ? null : body.results);
            }

            @Override
            public void onFailure(Call<ResponseEntity<DeliveryOrderListDetailEntity>> call, Throwable t) {
                mView.responseOrderDetail(null);
            }
        });
    }

    /**
     * The company's drivers and those it used before.
     */
    public void getSecondOwnerDriverList() {
        mSendOfferModel.getDriverList(new Callback<ResponseEntity<SendOfferDriverEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<SendOfferDriverEntity>> call, Response<ResponseEntity<SendOfferDriverEntity>> response) {
                // There is no toast here. A refused answer reaches the view as whatever results
                // the body holds, and a non-2xx status, whose body Retrofit leaves null, gives
                // null.
                mView.responseGetDriverList(response.body() == null ? null : response.body().results);
            }

            @Override
            public void onFailure(Call<ResponseEntity<SendOfferDriverEntity>> call, Throwable t) {
                mView.responseGetDriverList(null);
            }
        });
    }

    public void sendOffer(OrderAssignedEntity entity) {
        mSendOfferModel.orderAssigned(entity, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                // The whole body is passed so the view can tell success from refusal by its
                // category. Null means either a network failure or a non-2xx status.
                mView.responseOrderAssigned(response.body());
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                mView.responseOrderAssigned(null);
            }
        });
    }

    public void sendOrderToDriver(String json) {
        // Unlike sendOffer, this posts raw json through DeliveryOrderDetailModel rather than an
        // OrderAssignedEntity through SendOfferModel.
        mModel.sendOrderToDriver(json, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                mView.responseSendOrderToDriver(response.body());
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                mView.responseSendOrderToDriver(null);
            }
        });
    }

    public void cancelAssignedOrder(String json) {
        // Reports to responseCancelOrderAssigned, which is separate from ownerCancelOrder's
        // responseCancelOrder, so the view can tell the two cancels apart.
        mModel.cancelAssignedOrder(json, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                mView.responseCancelOrderAssigned(response.body());
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                mView.responseCancelOrderAssigned(null);
            }
        });
    }

    public void sendLocationToDriver(String json) {
        // The json is handed to the model as given, and the outcome goes to responseSendLocation.
        mModel.sendLocationToDriver(json, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                mView.responseSendLocation(response.body());
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                mView.responseSendLocation(null);
            }
        });
    }

    /**
     * cancelType comes back with the answer: 0 a cancel, 1 a reset.
     */
    public void ownerCancelOrder(String json, final int cancelType) {
        mModel.ownerCancelOrder(json, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                // cancelType is final so the anonymous callback can capture it. It is echoed
                // unchanged on success and on failure, e.g. a reset (1) that fails reaches the
                // view as (null, 1).
                mView.responseCancelOrder(response.body(), cancelType);
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                mView.responseCancelOrder(null, cancelType);
            }
        });
    }

    public void sign(String json) {
        // This is the same sign request UserSignPresenter sends, answered here to this screen's
        // responseSign.
        mModel.sign(json, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                mView.responseSign(response.body());
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                mView.responseSign(null);
            }
        });
    }

    public void orderPayment(String json) {
        // The payment outcome is not checked here. A null from a failure or a non-2xx status is
        // left for responsePayment to handle.
        mModel.orderPayment(json, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                mView.responsePayment(response.body());
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                mView.responsePayment(null);
            }
        });
    }
}

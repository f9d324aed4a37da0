/*
 * Routes three bulletin-sign requests from the view through IBulletinSignModel and reports each
 * outcome back to the attached view. Every callback turns failure into null: network errors and
 * any response whose body Retrofit leaves null, such as a non-2xx status, both reach the view as a
 * null argument. sign and checkSign pass on the whole ResponseEntity, while sumAmount unwraps it
 * to its results field.
 */
package com.ixtano.cargo.activity.presenter;

import com.ixtano.cargo.activity.db.entity.BulletinDetailEntity;
import com.ixtano.cargo.activity.db.entity.CheckSignEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.model.BulletinSignModel;
import com.ixtano.cargo.activity.model.impl.IBulletinSignModel;
import com.ixtano.cargo.activity.ui.impl.IBulletinSignView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BulletinSignPresenter extends BasePresenter<IBulletinSignView> {
    private IBulletinSignModel mIBulletinSignModel = new BulletinSignModel();

    /**
     * status is never sent to the server. The callback captures it and passes it to the view
     * unchanged, so status 2 becomes responseAcceptance(body, 2) on success and
     * responseAcceptance(null, 2) on failure.
     */
    public void sign(String json, final int status) {
        mIBulletinSignModel.acceptance(json, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                // Retrofit still calls onResponse for HTTP error statuses. For those the body is
                // null, so the view cannot tell them apart from a network failure.
                if (response.body() != null) {
                    mView.responseAcceptance(response.body(), status);
                } else {
                    mView.responseAcceptance(null, status);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                mView.responseAcceptance(null, status);
            }
        });
    }

    public void checkSign(String json) {
        mIBulletinSignModel.checkSign(json, new Callback<ResponseEntity<BulletinDetailEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<BulletinDetailEntity>> call, Response<ResponseEntity<BulletinDetailEntity>> response) {
                if (response.body() != null) {
                    mView.responseCheckSign(response.body());
                } else {
                    mView.responseCheckSign(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<BulletinDetailEntity>> call, Throwable t) {
                mView.responseCheckSign(null);
            }
        });
    }

    public void sumAmount(String json) {
        mIBulletinSignModel.sumAmount(json, new Callback<ResponseEntity<CheckSignEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<CheckSignEntity>> call, Response<ResponseEntity<CheckSignEntity>> response) {
                if (response.body() != null) {
                    // Only results is passed on. A present body whose results field is null
                    // reaches the view exactly like a failure.
                    mView.responseSumAmount(response.body().results);
                } else {
                    mView.responseSumAmount(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<CheckSignEntity>> call, Throwable t) {
                mView.responseSumAmount(null);
            }
        });
    }
}

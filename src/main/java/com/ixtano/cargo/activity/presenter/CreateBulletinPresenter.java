/*
 * Three independent requests go through CreateBulletinModel, and each answer reaches exactly one
 * view method once. getSelection and createOrder unwrap results, getSubAccount goes one step
 * deeper to results.rows, and any missing level becomes null for the view. Because the requests
 * are queued, answers can come back in any order, and mView must be attached before they arrive.
 */
package com.ixtano.cargo.activity.presenter;

import com.ixtano.cargo.activity.db.entity.CarTypeEntity;
import com.ixtano.cargo.activity.db.entity.CompanyEntity;
import com.ixtano.cargo.activity.db.entity.DemandBulletinEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.db.entity.ResponseListEntity;
import com.ixtano.cargo.activity.model.CreateBulletinModel;
import com.ixtano.cargo.activity.model.impl.ICreateBulletinModel;
import com.ixtano.cargo.activity.ui.impl.ICreateBulletinView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posts or edits a demand and loads the form's lists; the view gets null when a request failed.
 */
public class CreateBulletinPresenter extends BasePresenter<ICreateBulletinView> {
    private ICreateBulletinModel mModel = new CreateBulletinModel();

    /**
     * The list goes back with its name, e.g. "fixFees.json", so the view knows which one came.
     */
    public void getSelection(final String name) {
        // name is both the request's body and the tag given back; it is declared final, which lets
        // the anonymous callback read it.
        mModel.getSelection(name, new Callback<ResponseEntity<List<CarTypeEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<List<CarTypeEntity>>> call, Response<ResponseEntity<List<CarTypeEntity>>> response) {
                mView.responseSelection(response.body() == null ? null : response.body().results, name);
            }

            @Override
            public void onFailure(Call<ResponseEntity<List<CarTypeEntity>>> call, Throwable t) {
                mView.responseSelection(null, name);
            }
        });
    }

    public void createOrder(String json) {
        mModel.createOrder(json, new Callback<ResponseEntity<DemandBulletinEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<DemandBulletinEntity>> call, Response<ResponseEntity<DemandBulletinEntity>> response) {
                // The view gets null for a network failure, for an HTTP error status (Retrofit
                // then gives no body), and for a body without results.
                mView.responseCreateOrder(response.body() == null ? null : response.body().results);
            }

            @Override
            public void onFailure(Call<ResponseEntity<DemandBulletinEntity>> call, Throwable t) {
                mView.responseCreateOrder(null);
            }
        });
    }

    public void getSubAccount() {
        mModel.getSubAccount(new Callback<ResponseEntity<ResponseListEntity<CompanyEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<ResponseListEntity<CompanyEntity>>> call, Response<ResponseEntity<ResponseListEntity<CompanyEntity>>> response) {
                ResponseEntity<ResponseListEntity<CompanyEntity>> body = response.body();
                // Both levels are checked: body is null for a failed status, and results is null
                // when the reply has none. For example, a body whose results is null gives the
                // view null, not an empty list.
                mView.responseSubAccount(body == null || body.results == null ? null : body.results.rows);
            }

            @Override
            public void onFailure(Call<ResponseEntity<ResponseListEntity<CompanyEntity>>> call, Throwable t) {
                mView.responseSubAccount(null);
            }
        });
    }
}

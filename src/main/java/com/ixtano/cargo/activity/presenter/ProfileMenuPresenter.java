/*
 * Fetches the user's profile through ApiService and the company through LoginModel, handing each
 * answer to its own view method. Only the company answer has a side effect. A non-null company is
 * written to UserSp before the view is told, so responseGetCompanyDetail can already read the
 * saved copy.
 */
package com.ixtano.cargo.activity.presenter;

import com.ixtano.cargo.activity.db.entity.CompanyEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.db.entity.UserDetailEntity;
import com.ixtano.cargo.activity.db.sp.UserSp;
import com.ixtano.cargo.activity.inter.ApiService;
import com.ixtano.cargo.activity.model.LoginModel;
import com.ixtano.cargo.activity.ui.impl.IProfileMenuView;
import com.ixtano.cargo.activity.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the profile and the company for the profile tab.
 */
public class ProfileMenuPresenter extends BasePresenter<IProfileMenuView> {

    public void getUserProfile() {
        CommonUtil.getService(ApiService.class).getUserProfile().enqueue(new Callback<ResponseEntity<UserDetailEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<UserDetailEntity>> call, Response<ResponseEntity<UserDetailEntity>> response) {
                // A non-2xx status gives a null body, which reaches the view as null, the same as
                // a failure.
                mView.responseGetUserProfile(response.body() == null ? null : response.body().results);
            }

            @Override
            public void onFailure(Call<ResponseEntity<UserDetailEntity>> call, Throwable t) {
                mView.responseGetUserProfile(null);
            }
        });
    }

    /**
     * The company, also saved into UserSp, where the tab reads its status and names.
     */
    public void getCompanyDetail() {
        // A new LoginModel is made for each call, since this presenter holds no model field.
        new LoginModel().getCompanyDetail(new Callback<ResponseEntity<CompanyEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<CompanyEntity>> call, Response<ResponseEntity<CompanyEntity>> response) {
                CompanyEntity company = response.body() == null ? null : response.body().results;
                // Only a company that came back is saved. A null answer leaves UserSp as it was.
                if (company != null) {
                    UserSp.sharedInstance().saveCompany(company);
                }
                // The view is told after the save, and with the same object, null included.
                mView.responseGetCompanyDetail(company);
            }

            @Override
            public void onFailure(Call<ResponseEntity<CompanyEntity>> call, Throwable t) {
                mView.responseGetCompanyDetail(null);
            }
        });
    }
}

/*
 * Sends a verification code and then a reset request through one UserUpdatePwdModel. The code step
 * reduces the answer to a boolean, while the reset passes the whole body on to the view. The reset
 * request carries the phone and validateCode taken from a LoginEntity.
 */
package com.ixtano.cargo.activity.presenter;

import com.ixtano.cargo.activity.db.entity.LoginEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.db.entity.UpdatePwdEntity;
import com.ixtano.cargo.activity.model.UserUpdatePwdModel;
import com.ixtano.cargo.activity.model.impl.IUserUpdatePwdModel;
import com.ixtano.cargo.activity.ui.impl.IResetPasswordView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the code and resets the password through UserUpdatePwdModel.
 */
public class ResetPasswordPresenter extends BasePresenter<IResetPasswordView> {
    private IUserUpdatePwdModel mModel = new UserUpdatePwdModel();

    public void sendVCode(String json) {
        mModel.sendVCode(json, new Callback<ResponseEntity<String>>() {
            @Override
            public void onResponse(Call<ResponseEntity<String>> call, Response<ResponseEntity<String>> response) {
                // True only when a body came back with category "info". Any other category, a
                // non-2xx status or a network failure all give false, so the server's message is
                // not available to the view here.
                mView.responseSendVCode(response.body() != null && "info".equals(response.body().category));
            }

            @Override
            public void onFailure(Call<ResponseEntity<String>> call, Throwable t) {
                mView.responseSendVCode(false);
            }
        });
    }

    public void resetPassword(LoginEntity loginEntity) {
        // Copies phone and validateCode from loginEntity into the request body. loginEntity must
        // not be null, or this throws before any request is made.
        UpdatePwdEntity updatePwdEntity = new UpdatePwdEntity();
        updatePwdEntity.phone = loginEntity.phone;
        updatePwdEntity.validateCode = loginEntity.validateCode;
        mModel.updatePwd(updatePwdEntity, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                // Null reaches the view both for a network failure and for a non-2xx status.
                mView.responseResetPassword(response.body());
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                mView.responseResetPassword(null);
            }
        });
    }
}

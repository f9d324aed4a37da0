/*
 * Connects the complaint view to IComplaintModel for two asynchronous tasks: posting complaint
 * form fields and uploading one image per call. Empty bodies and failures both reach the view as
 * null, and failures are also logged with the throwable's message.
 */
package com.ixtano.cargo.activity.presenter;

import android.util.Log;

import com.ixtano.cargo.activity.db.entity.GalleryEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.model.ComplaintModel;
import com.ixtano.cargo.activity.model.impl.IComplaintModel;
import com.ixtano.cargo.activity.ui.impl.IComplaintView;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComplaintPresenter extends BasePresenter<IComplaintView> {
    private IComplaintModel mIComplaintModel = new ComplaintModel();

    public void complaint(Map<String, String> params) {
        mIComplaintModel.complaint(params, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if (response.body() != null) {
                    mView.responseAddComplaint(response.body());
                } else {
                    mView.responseAddComplaint(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                // String.valueOf turns a null exception message into the text "null", so Log.e
                // always gets a non-null message.
                Log.e("response", String.valueOf(t.getMessage()));
                mView.responseAddComplaint(null);
            }
        });
    }

    /**
     * tag is not sent anywhere and comes back unchanged in responseUploadImage. Concurrent uploads
     * can finish in any order, so the tag is how the view matches a result to its request. For
     * example, uploads tagged 0 and 1 may answer with tag 1 first.
     */
    public void uploadImage(final int tag, String path) {
        mIComplaintModel.uploadImage(path, new Callback<ResponseEntity<GalleryEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<GalleryEntity>> call, Response<ResponseEntity<GalleryEntity>> response) {
                if (response.body() != null) {
                    // The view receives only the GalleryEntity from results, not the whole
                    // response.
                    mView.responseUploadImage(tag, response.body().results);
                } else {
                    mView.responseUploadImage(tag, null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<GalleryEntity>> call, Throwable t) {
                mView.responseUploadImage(tag, null);
                Log.e("response", String.valueOf(t.getMessage()));
            }
        });
    }
}

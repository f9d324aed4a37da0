/*
 * Performs the same two verification requests as VerifyUserDetail1Model with identical steps: a
 * multipart upload of one image file, answered with a GalleryEntity, and a submission of
 * verification details as a caller-built JSON string. Neither call depends on the other here, and
 * no state is kept between them. Each method builds a new Retrofit client, adds headers through
 * CommonUtil before build(), and enqueues the request so its callback fires asynchronously.
 */
package com.ixtano.cargo.activity.model;

import com.ixtano.cargo.activity.db.entity.GalleryEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.inter.ApiService;
import com.ixtano.cargo.activity.model.impl.IVerifyUserDetail2Model;
import com.ixtano.cargo.activity.util.CommonUtil;
import com.ixtano.cargo.activity.util.FileUtil;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class VerifyUserDetail2Model implements IVerifyUserDetail2Model {

    @Override
    public void uploadImage(String path, Callback<ResponseEntity<GalleryEntity>> callback) {
        // No scalars converter is needed because both request arguments are raw RequestBody and
        // Part objects that Retrofit passes through unconverted.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl("https://cargo-api.example/owner/")
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(retrofitBuilder);
        Retrofit retrofit = retrofitBuilder.build();
        ApiService service = retrofit.create(ApiService.class);
        File file = FileUtil.getFile(path);
        // The file contents are streamed when the request is sent, so deleting or moving the file
        // before the enqueued call runs would break the upload.
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        // The same fixed text part goes with every upload, whatever the image is.
        RequestBody desBody = RequestBody.create(MediaType.parse("multipart/form-data"), "图片描述");
        service.uploadImage(desBody, filePart).enqueue(callback);
    }

    @Override
    public void requestCommitVerify(String json, Callback<ResponseEntity> callback) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl("https://cargo-api.example/owner/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(retrofitBuilder);
        Retrofit retrofit = retrofitBuilder.build();
        ApiService service = retrofit.create(ApiService.class);
        service.requestAuth(json).enqueue(callback);
    }
}

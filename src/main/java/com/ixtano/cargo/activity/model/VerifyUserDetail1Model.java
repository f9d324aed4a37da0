/*
 * Handles two verification requests: uploading one image file as a multipart form and submitting
 * the verification details as a JSON string. uploadImage passes the server's GalleryEntity for the
 * uploaded image to its callback. Nothing in this class links the two calls or keeps state between
 * them. Each method builds its own Retrofit client with headers from CommonUtil and enqueues the
 * call asynchronously.
 */
package com.ixtano.cargo.activity.model;

import com.ixtano.cargo.activity.db.entity.GalleryEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.inter.ApiService;
import com.ixtano.cargo.activity.model.impl.IVerifyUserDetail1Model;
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

public class VerifyUserDetail1Model implements IVerifyUserDetail1Model {

    @Override
    public void uploadImage(String path, Callback<ResponseEntity<GalleryEntity>> callback) {
        // Only Gson is registered here because the request parts are already RequestBody and
        // MultipartBody.Part values, which Retrofit sends without a converter.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl("https://cargo-api.example/owner/")
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(retrofitBuilder);
        Retrofit retrofit = retrofitBuilder.build();
        ApiService service = retrofit.create(ApiService.class);
        File file = FileUtil.getFile(path);
        // OkHttp reads the file body from disk when the request is written, not at this line, so
        // the file must still exist when the enqueued call actually runs.
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        // A fixed text part is sent with every upload, and callers cannot supply their own
        // description.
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

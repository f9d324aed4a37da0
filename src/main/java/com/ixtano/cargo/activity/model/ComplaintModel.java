/*
 * Files a complaint and uploads a supporting image, using two different API interfaces on
 * separately built Retrofit instances for the owner base URL. The complaint map is posted as JSON
 * through NewApiService. The image is sent as a multipart request through ApiService, and the
 * caller passes the returned GalleryEntity on in its own follow-up request.
 */
package com.ixtano.cargo.activity.model;

import com.ixtano.cargo.activity.db.entity.GalleryEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.inter.ApiService;
import com.ixtano.cargo.activity.inter.NewApiService;
import com.ixtano.cargo.activity.model.impl.IComplaintModel;
import com.ixtano.cargo.activity.util.CommonUtil;
import com.ixtano.cargo.activity.util.FileUtil;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ComplaintModel implements IComplaintModel {

    @Override
    public void complaint(Map<String, String> body, Callback<ResponseEntity> callback) {

        // The map body is serialized by Gson into a flat JSON object of its string pairs.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.cargo.example/owner/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        builder.build().create(NewApiService.class).complaintAdd(body).enqueue(callback);
    }

    @Override
    public void uploadImage(String path, final Callback<ResponseEntity<GalleryEntity>> callback) {
        // Only Gson is registered here, because every request part is already a RequestBody or
        // Part and needs no conversion.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.cargo.example/owner/")
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        final Retrofit retrofit = builder.build();
        // FileUtil resolves the local path; the bytes are read only when the request is written,
        // not here.
        File file = FileUtil.getFile(path);
        RequestBody photo = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // "file" is the form field name the upload carries, and the file's own name becomes the
        // filename in the part header.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), photo);
        // This adds a fixed text description as a second part of the form.
        RequestBody description = RequestBody.create(MediaType.parse("multipart/form-data"), "图片描述");

        retrofit.create(ApiService.class).uploadImage(description, part).enqueue(callback);
    }
}

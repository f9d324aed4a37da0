package com.ixtano.cargo.activity.inter;

import com.ixtano.cargo.activity.db.entity.ResponseEntity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands a successful answer (category "info") to responseSuccess and everything else, network
 * errors included, to responseFail, exactly once per request. It implements the raw Callback, so
 * one callback fits a call of any reply type.
 */
public class MyCallback<T> implements Callback {

    private int requestCode;
    private MyCallBackListener listener;

    public MyCallback(int requestCode, MyCallBackListener listener) {
        this.requestCode = requestCode;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call call, Response response) {
        Object body = response.body();
        if (body instanceof ResponseEntity && "info".equals(((ResponseEntity) body).category)) {
            listener.responseSuccess(requestCode, (ResponseEntity) body);
        } else if (body instanceof ResponseEntity) {
            listener.responseFail(requestCode, ((ResponseEntity) body).code, ((ResponseEntity) body).message);
        } else {
            listener.responseFail(requestCode, String.valueOf(response.code()), "请求错误");
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        listener.responseFail(requestCode, "-1", "网络连接失败");
    }
}

/*
 * Sends one company-detail request through CommonUtil's service with a MyCallback and records what
 * reaches the listener as "code ok name" or "code fail code message". Signed in, the answer
 * reaches responseSuccess; with no one signed in, the server's 401 and its message reach
 * responseFail; an unreachable server gives code -1. Each test waits for the first record and then
 * compares the whole list, so a second hand-on would show up as an extra entry.
 */
package com.ixtano.cargo.activity.inter;

import static org.junit.Assert.assertEquals;

import com.ixtano.cargo.activity.ServerTestCase;
import com.ixtano.cargo.activity.db.entity.CompanyEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.util.CommonUtil;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * MyCallback hands each answer on once, by its category; CommonUtil's client reaches the server
 * named by cargo.api with the login keys.
 */
public class MyCallbackTest extends ServerTestCase {

    private final List<String> calls = new ArrayList<>();
    private final MyCallBackListener listener = new MyCallBackListener() {
        @Override
        public void responseSuccess(int requestCode, ResponseEntity response) {
            calls.add(requestCode + " ok " + ((CompanyEntity) response.results).name);
        }

        @Override
        public void responseFail(int requestCode, String code, String message) {
            calls.add(requestCode + " fail " + code + " " + message);
        }
    };

    @Test
    public void infoGoesToSuccessThroughTheConfiguredServer() {
        login("13800000001");
        CommonUtil.getService().getCompanyDetailStr().enqueue(new MyCallback<>(10, listener));
        waitFor(() -> !calls.isEmpty());
        assertEquals("[10 ok 鑫达物流有限公司]", calls.toString());
    }

    @Test
    public void anotherCategoryGoesToFailWithTheServerMessage() {
        // No one is signed in here, so the request goes without the login keys and the server
        // refuses it.
        CommonUtil.getService().getCompanyDetailStr().enqueue(new MyCallback<>(20, listener));
        waitFor(() -> !calls.isEmpty());
        assertEquals("[20 fail 401 请先登录]", calls.toString());
    }

    @Test
    public void aNetworkErrorGoesToFail() {
        // Nothing listens on port 1 of the local host. The interceptor reads cargo.api on each
        // request, so this call fails to connect, and the next test's setup sets the property
        // back.
        System.setProperty("cargo.api", "http://127.0.0.1:1/");
        CommonUtil.getService().getCompanyDetailStr().enqueue(new MyCallback<>(30, listener));
        waitFor(() -> !calls.isEmpty());
        assertEquals("[30 fail -1 网络连接失败]", calls.toString());
    }
}

package com.ixtano.cargo.activity.util;

import android.os.Handler;
import android.os.Looper;

import com.ixtano.cargo.activity.db.sp.UserSp;
import com.ixtano.cargo.activity.inter.NewApiService;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Network and view helpers shared by the screens.
 */
public class CommonUtil {

    /**
     * The owner service that the screens call directly.
     */
    public static final String BASE_URL = "https://api.cargo.example/owner/";

    private static OkHttpClient client;

    /**
     * Adds the login keys to every request and, when the system property cargo.api is set
     * (e.g. http://127.0.0.1:8089/), sends the request to that server instead, path kept.
     */
    private static final Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            String api = System.getProperty("cargo.api");
            if (!StringUtil.isNullOrEmpty(api)) {
                HttpUrl server = HttpUrl.get(api);
                builder.url(request.url().newBuilder().scheme(server.scheme()).host(server.host())
                        .port(server.port()).build());
            }
            UserSp userSp = UserSp.sharedInstance();
            if (userSp.isUserLogin()) {
                builder.header("apiKey", userSp.apiKey).header("apiSecurity", userSp.apiSecurity)
                        .header("token", userSp.Token).header("uid", userSp.uid);
            }
            return chain.proceed(builder.build());
        }
    };

    /**
     * Gives the builder the client that adds the login keys, and answers on the main thread.
     */
    public static synchronized void addHeader(Retrofit.Builder builder) {
        if (client == null) {
            client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        builder.client(client).callbackExecutor(new Executor() {
            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }
        });
    }

    public static NewApiService getService() {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        addHeader(builder);
        return builder.build().create(NewApiService.class);
    }
}

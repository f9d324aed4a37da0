package com.ixtano.cargo.activity.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import com.ixtano.cargo.activity.db.entity.AreaTreeEntity;
import com.ixtano.cargo.activity.db.sp.UserSp;
import com.ixtano.cargo.activity.inter.NewApiService;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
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
        return getService(NewApiService.class);
    }

    /**
     * The image at this path as the "file" part of an upload.
     */
    public static MultipartBody.Part getPostFile(String path) {
        File file = FileUtil.getFile(path);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData("file", file.getName(), body);
    }

    /**
     * Opens the dialer with the number.
     */
    public static void callNumber(String phone, Context context) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The parts joined, the part at index coloured.
     */
    public static CharSequence getColorStr(int index, int colorRes, String[] parts) {
        return getColorStr(new int[]{index}, new int[]{colorRes}, 1f, parts);
    }

    /**
     * The parts joined, the part at index coloured and scaled.
     */
    public static CharSequence getColorStr(int index, int colorRes, float sizeScale, String[] parts) {
        return getColorStr(new int[]{index}, new int[]{colorRes}, sizeScale, parts);
    }

    /**
     * The parts joined, each part at indexes[i] in colorRes[i].
     */
    public static CharSequence getColorStr(int[] indexes, int[] colorRes, String[] parts) {
        return getColorStr(indexes, colorRes, 1f, parts);
    }

    private static CharSequence getColorStr(int[] indexes, int[] colorRes, float sizeScale, String[] parts) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < parts.length; i++) {
            int start = builder.length();
            builder.append(parts[i] == null ? "" : parts[i]);
            for (int j = 0; j < indexes.length; j++) {
                if (indexes[j] == i) {
                    builder.setSpan(new ForegroundColorSpan(LayoutUtil.getColor(colorRes[j])), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (sizeScale != 1f) {
                        builder.setSpan(new RelativeSizeSpan(sizeScale), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
        return builder;
    }

    public static void setDrawableLeft(TextView textView, int drawableRes) {
        textView.setCompoundDrawables(LayoutUtil.getBoundDrawable(textView, drawableRes), null, null, null);
    }

    /**
     * A service interface on the owner base URL: String bodies go out as they are (Scalars before
     * Gson), with the login keys.
     */
    public static <T> T getService(Class<T> service) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        addHeader(builder);
        return builder.build().create(service);
    }

    /**
     * The area of the tree named as the located district, searched depth first; null when there
     * is none.
     */
    public static AreaTreeEntity selectGpsArea(String district, List<AreaTreeEntity> areas) {
        for (int i = 0; areas != null && i < areas.size(); i++) {
            AreaTreeEntity area = areas.get(i);
            AreaTreeEntity found = area.areaName.equals(district) ? area : selectGpsArea(district, area.children);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

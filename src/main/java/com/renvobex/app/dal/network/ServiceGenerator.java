package com.renvobex.app.dal.network;

import com.renvobex.app.preferences.WebConstants;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {
    private static final String BASE_URL = WebConstants.getHost("HOST_UPLOAD", "https://api.backend.example/");

    private static Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create());

    private static Retrofit retrofit = builder.build();

    private static OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

    /**
     * All services share one Retrofit builder with Gson conversion; the host is the upload host
     * setting at the time of the call.
     */
    public static <S> S createService(Class<S> serviceClass) {
        return builder.baseUrl(WebConstants.getHost("HOST_UPLOAD", BASE_URL)).build().create(serviceClass);
    }
}

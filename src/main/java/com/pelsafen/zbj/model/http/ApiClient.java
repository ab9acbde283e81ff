package com.pelsafen.zbj.model.http;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.pelsafen.zbj.model.http.interceptor.HttpRequestInterceptor;
import com.pelsafen.zbj.model.http.service.RequestService;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Holds the one RequestService of the app. The base URL is ApiConstants.BASE_URL unless the
 * system property "zbj.baseUrl" names another server.
 */
public final class ApiClient {

    /**
     * This is built once, when the class is first loaded, so the property is read only then. A
     * value Retrofit rejects as a base URL makes class initialisation fail.
     */
    public static RequestService requestService = new Retrofit.Builder()
            .baseUrl(System.getProperty("zbj.baseUrl", ApiConstants.BASE_URL))
            .client(new OkHttpClient.Builder().addInterceptor(new HttpRequestInterceptor()).build())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(new Retrofit2ConverterFactory())
            .build()
            .create(RequestService.class);

    /**
     * Not instantiable; only the static field is used.
     */
    private ApiClient() {
    }
}

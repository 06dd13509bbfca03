/*
 * Dagger module that supplies two named InspirasoftWebApi bindings, "uat" and "apiary", both built
 * by createApi with the same client, base address and JSON settings.
 */
package com.ralvano.inspirasoft.dagger.module;

import com.ralvano.inspirasoft.api.InspirasoftWebApi;
import com.ralvano.inspirasoft.api.RequestInterceptor;
import com.google.gson.GsonBuilder;

import dagger.Provides;

import javax.inject.Named;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class ApiModule {

    /**
     * The API's address; the system property of this name points a run at another server.
     */
    public static final String API_URL_PROPERTY = "inspirasoft.api.url";
    private static final String API_URL = "https://api.shop.example/";

    @Provides
    @Named("uat")
    InspirasoftWebApi providesWebApi() {
        return createApi();
    }

    @Provides
    @Named("apiary")
    InspirasoftWebApi providesApiaryApi() {
        return createApi();
    }

    private InspirasoftWebApi createApi() {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new RequestInterceptor()).build();
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(API_URL_PROPERTY, API_URL))
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(
                        new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()))
                .build()
                .create(InspirasoftWebApi.class);
    }
}

package com.evtetro.sdk.core.manager;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit base of every API request. A subclass names its base URL and builds its call from
 * getService(). The call is made once, on first use, and every later method acts on that same
 * call, so a request can run only once.
 *
 * @param <T> the response body type
 * @param <S> the Retrofit service interface
 */
public abstract class EvtetroApiService<T, S> {

    private final Class<S> serviceType;
    private Call<T> call;

    protected EvtetroApiService(Class<S> serviceType) {
        this.serviceType = serviceType;
    }

    protected abstract String baseUrl();

    protected abstract Call<T> initializeCall();

    /**
     * Builds the service on baseUrl() with Gson. The proxy and time-out are read from the core
     * manager when the service is built.
     */
    protected S getService() {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        if (EvtetroCoreManager.getInstance().getProxy() != null) {
            client.proxy(EvtetroCoreManager.getInstance().getProxy());
        }
        Integer timeOut = EvtetroCoreManager.getInstance().getTimeOut();
        if (timeOut != null) {
            client.connectTimeout(timeOut, TimeUnit.SECONDS)
                    .readTimeout(timeOut, TimeUnit.SECONDS)
                    .writeTimeout(timeOut, TimeUnit.SECONDS);
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client.build())
                .build();
        return retrofit.create(serviceType);
    }

    protected Response<T> executeCall() throws IOException {
        return getCall().execute();
    }

    protected void enqueueCall(Callback<T> callback) {
        getCall().enqueue(callback);
    }

    protected void cancelCall() {
        getCall().cancel();
    }

    protected boolean isExecuted() {
        return getCall().isExecuted();
    }

    private Call<T> getCall() {
        if (call == null) {
            call = initializeCall();
        }
        return call;
    }
}

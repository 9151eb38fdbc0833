package com.evtetro.sdk.services.api.alongroute;

import com.google.gson.Gson;
import com.evtetro.sdk.services.api.OnResponseCallback;
import com.evtetro.sdk.services.api.alongroute.models.POIAlongRouteResponse;

import java.net.UnknownHostException;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapts Retrofit's callback to OnResponseCallback for POI along route, sending a 200 body to
 * onSuccess and every other outcome to onError, in the same order as
 * EvtetroPOIAlongRouteManager.executeCall: header message, then the error body's "error" key, then
 * the status message.
 */
public final class RetrofitCallbackWrapper implements Callback<POIAlongRouteResponse> {
    public final OnResponseCallback<POIAlongRouteResponse> callback;

    public RetrofitCallbackWrapper(OnResponseCallback<POIAlongRouteResponse> callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<POIAlongRouteResponse> call, Response<POIAlongRouteResponse> response) {
        if (response.code() == 200) {
            callback.onSuccess(response.body());
        } else if (response.headers().get("message") != null) {
            CallbackErrorDispatcher.dispatchHeaderError(response, "message", callback, response.code());
        } else if (response.errorBody() != null) {
            try {
                // Any read, parse or cast failure is caught below, so the callback still gets
                // exactly one onError.
                Map<String, String> errorResponse = new Gson().fromJson(response.errorBody().string(), Map.class);
                if (errorResponse != null && errorResponse.containsKey("error")) {
                    callback.onError(response.code(), errorResponse.get("error"));
                } else {
                    callback.onError(response.code(), response.message());
                }
            } catch (Exception e) {
                e.printStackTrace();
                callback.onError(response.code(), response.message());
            }
        } else {
            callback.onError(response.code(), response.message());
        }
    }

    // Error codes: 9 = call canceled, 10 = unknown host, 11 = other failure
    @Override
    public void onFailure(Call<POIAlongRouteResponse> call, Throwable throwable) {
        if (call.isCanceled()) {
            callback.onError(9, throwable.getMessage());
        } else if (throwable instanceof UnknownHostException) {
            callback.onError(10, throwable.getMessage());
        } else {
            callback.onError(11, throwable.getMessage());
        }
    }
}

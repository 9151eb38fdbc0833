/*
 * Turns Retrofit's asynchronous outcome for a nearby reverse-geocode call into onSuccess or
 * onError calls on the wrapped OnResponseCallback. HTTP replies are sorted by status, then by a
 * "message" header, then by the JSON error body, in the same order as the manager's synchronous
 * path. Transport failures map to fixed codes.
 */
package com.evtetro.sdk.services.api.revgeocodenearby;

import com.google.gson.Gson;
import com.evtetro.sdk.services.api.OnResponseCallback;
import com.evtetro.sdk.services.api.alongroute.CallbackErrorDispatcher;
import com.evtetro.sdk.services.api.revgeocodenearby.model.ReverseGeocodeNearbyResponse;

import java.net.UnknownHostException;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ResponseCallbackAdapter implements Callback<ReverseGeocodeNearbyResponse> {
    public final OnResponseCallback<ReverseGeocodeNearbyResponse> callback;

    public ResponseCallbackAdapter(OnResponseCallback<ReverseGeocodeNearbyResponse> onApiListener) {
        this.callback = onApiListener;
    }

    @Override
    public final void onResponse(Call<ReverseGeocodeNearbyResponse> call, Response<ReverseGeocodeNearbyResponse> response) {
        if (response.code() == 200) {
            this.callback.onSuccess(response.body());
        } else if (response.headers().get("message") != null) {
            CallbackErrorDispatcher.dispatchHeaderError(response, "message", callback, response.code());
        } else {
            if (response.errorBody() != null) {
                try {
                    Map<String, String> errorMap = new Gson().fromJson(response.errorBody().string(), Map.class);
                    if (errorMap != null && errorMap.containsKey("error")) {
                        this.callback.onError(response.code(), errorMap.get("error"));
                    } else {
                        this.callback.onError(response.code(), response.message());
                    }
                    // Returning here skips the fallback call below, so a parsed error body yields
                    // a single onError; only a thrown exception reaches the fallback.
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            this.callback.onError(response.code(), response.message());
        }
    }

    @Override
    public final void onFailure(Call<ReverseGeocodeNearbyResponse> call, Throwable throwable) {
        // Cancellation is checked first, so a cancelled call reports 9 whatever the throwable;
        // otherwise an unknown host gives 10 and any other failure gives 11.
        if (call.isCanceled()) {
            this.callback.onError(9, throwable.getMessage());
        } else if (throwable instanceof UnknownHostException) {
            callback.onError(10, throwable.getMessage());
        } else {
            callback.onError(11, throwable.getMessage());
        }
    }
}

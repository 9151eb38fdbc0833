/*
 * Adapts a Retrofit callback to the SDK's OnResponseCallback, turning each HTTP reply into
 * onSuccess or onError and each transport failure into onError with a numeric code. Replies are
 * sorted the same way as in the manager's synchronous path, and header errors are handed to
 * CallbackErrorDispatcher.
 */
package com.evtetro.sdk.services.api.placedetail;

import com.google.gson.Gson;
import com.evtetro.sdk.services.api.OnResponseCallback;
import com.evtetro.sdk.services.api.alongroute.CallbackErrorDispatcher;
import com.evtetro.sdk.services.api.placedetail.model.PlaceDetailResponse;

import java.net.UnknownHostException;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PlaceDetailCallback implements Callback<PlaceDetailResponse> {
    public final OnResponseCallback<PlaceDetailResponse> callback;

    public PlaceDetailCallback(OnResponseCallback<PlaceDetailResponse> callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(Call<PlaceDetailResponse> call, Response<PlaceDetailResponse> response) {
        // Only status 200 is success; any other code, including other 2xx values, is reported as
        // an error.
        if (response.code() == 200) {
            callback.onSuccess(response.body());
        } else {
            if (response.headers().get("message") != null) {
                CallbackErrorDispatcher.dispatchHeaderError(response, "message", callback, response.code());
            } else {
                if (response.errorBody() != null) {
                    try {
                        // For example, status 404 with body {"error":"not found"} gives
                        // onError(404, "not found"), and a body without that key gives the status
                        // message.
                        Map<String, String> map = new Gson().fromJson(response.errorBody().string(), Map.class);
                        if (map != null && map.containsKey("error"))
                            callback.onError(response.code(), map.get("error"));
                        else
                            callback.onError(response.code(), response.message());
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Unlike the synchronous path, nothing follows the try here, so the catch
                        // must report the status message itself or the caller would hear nothing.
                        callback.onError(response.code(), response.message());

                    }
                } else
                    callback.onError(response.code(), response.message());
            }
        }
    }

    @Override
    public final void onFailure(Call<PlaceDetailResponse> call, Throwable throwable) {
        // 9: cancelled, 10: host unreachable, 11: any other failure
        if (call.isCanceled()) {
            callback.onError(9, throwable.getMessage());
        } else if (throwable instanceof UnknownHostException) {
            callback.onError(10, throwable.getMessage());
        } else {
            callback.onError(11, throwable.getMessage());
        }
    }
}

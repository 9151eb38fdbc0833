/*
 * Wraps a built EvtetroReverseGeocodeNearby request and runs it in one of two ways:
 * asynchronously, reporting through OnResponseCallback via ResponseCallbackAdapter, or
 * synchronously, returning an ApiResponse. Both paths first ask EvtetroCoreManager whether the
 * operation is allowed, and if it is not they report code 4 without touching the network. cancel
 * and isExecuted pass straight through to the request.
 */
package com.evtetro.sdk.services.api.revgeocodenearby;

import com.google.gson.Gson;
import com.evtetro.sdk.core.manager.EvtetroCoreManager;
import com.evtetro.sdk.services.api.ApiResponse;
import com.evtetro.sdk.services.api.OnResponseCallback;
import com.evtetro.sdk.services.api.alongroute.ApiErrorHelper;
import com.evtetro.sdk.services.api.revgeocodenearby.model.ReverseGeocodeNearbyResponse;

import java.io.IOException;
import java.util.Map;

import retrofit2.Response;

public class EvtetroReverseGeocodeNearbyManager {

    private final EvtetroReverseGeocodeNearby evtetroReverseGeocodeNearby;

    private EvtetroReverseGeocodeNearbyManager(EvtetroReverseGeocodeNearby evtetroReverseGeocodeNearby) {
        this.evtetroReverseGeocodeNearby = evtetroReverseGeocodeNearby;
    }

    public static EvtetroReverseGeocodeNearbyManager newInstance(EvtetroReverseGeocodeNearby evtetroReverseGeocodeNearby) {
        return new EvtetroReverseGeocodeNearbyManager(evtetroReverseGeocodeNearby);
    }

    public void call(OnResponseCallback<ReverseGeocodeNearbyResponse> onApiListener) {
        if (EvtetroCoreManager.getInstance().checkIsAllowed("mHENc")) {
            evtetroReverseGeocodeNearby.enqueue(new ResponseCallbackAdapter(onApiListener));
        } else {
            onApiListener.onError(4, "Method not Provisioned");
        }
    }

    /**
     * Blocks on the request and resolves errors in the same order as the asynchronous adapter:
     * first a "message" header, then an "error" key in a JSON error body, then the HTTP status
     * message. An IOException from the network is thrown to the caller.
     */
    public ApiResponse<ReverseGeocodeNearbyResponse> executeCall() throws IOException {
        if (EvtetroCoreManager.getInstance().checkIsAllowed("mHENc")) {
            final Response<ReverseGeocodeNearbyResponse> response = evtetroReverseGeocodeNearby.execute();
            // Only status 200 counts as success, so other 2xx codes such as 204 take the error
            // path.
            if (response.code() == 200) {
                return ApiResponse.success(response.body());
            } else {
                if (response.headers().get("message") != null) {
                    return ApiErrorHelper.errorFromHeader(response, "message", response.code());
                } else if (response.errorBody() != null) {
                    try {
                        // The error body can be read only once. If it is not JSON, the exception
                        // is printed and control falls through to the status-message result below.
                        // For a 400 with body {"error":"Bad location"}, the result is error(400,
                        // "Bad location").
                        Map<String, String> errorMap = new Gson().fromJson(response.errorBody().string(), Map.class);
                        if (errorMap != null && errorMap.containsKey("error")) {
                            return ApiResponse.error(response.code(), errorMap.get("error"));
                        } else {
                            return ApiResponse.error(response.code(), response.message());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return ApiResponse.error(response.code(), response.message());
            }
        } else {
            return ApiResponse.error(4, "Method not Provisioned");
        }
    }

    /**
     * Cancels the call.
     */
    public void cancel() {
        evtetroReverseGeocodeNearby.cancel();
    }

    /**
     * Returns {@code true} if the call has been executed, {@code false} otherwise.
     *
     * @return true if executed, false otherwise
     */
    public boolean isExecuted() {
        return evtetroReverseGeocodeNearby.executed();
    }

}

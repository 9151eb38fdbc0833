/*
 * Wraps one EvtetroPlaceDetail request and runs it either asynchronously through
 * PlaceDetailCallback or synchronously into an ApiResponse, in both cases only after
 * EvtetroCoreManager approves the module code. The private constructor leaves newInstance as the
 * only way to build one, and cancel and isExecuted pass straight through to the wrapped request.
 * The synchronous path picks its error text the same way the callback does: a message header
 * first, then an "error" key in a JSON error body, then the HTTP status message.
 */
package com.evtetro.sdk.services.api.placedetail;

import com.google.gson.Gson;
import com.evtetro.sdk.core.manager.EvtetroCoreManager;
import com.evtetro.sdk.services.api.ApiResponse;
import com.evtetro.sdk.services.api.OnResponseCallback;
import com.evtetro.sdk.services.api.alongroute.ApiErrorHelper;
import com.evtetro.sdk.services.api.placedetail.model.PlaceDetailResponse;

import java.io.IOException;
import java.util.Map;

import retrofit2.Response;

public class EvtetroPlaceDetailManager {

    private final EvtetroPlaceDetail evtetroPlaceDetail;

    private EvtetroPlaceDetailManager(EvtetroPlaceDetail evtetroPlaceDetail) {
        this.evtetroPlaceDetail = evtetroPlaceDetail;
    }

    public static EvtetroPlaceDetailManager newInstance(EvtetroPlaceDetail evtetroPlaceDetail) {
        return new EvtetroPlaceDetailManager(evtetroPlaceDetail);
    }

    public void call(OnResponseCallback<PlaceDetailResponse> callback) {
        String moduleCode = "mL0wM";
        // When the module check fails, the callback gets code 4 straight away and no request is
        // sent.
        if (EvtetroCoreManager.getInstance().checkIsAllowed(moduleCode)) {
            evtetroPlaceDetail.enqueue(new PlaceDetailCallback(callback));
        } else {
            callback.onError(4, "Method not Provisioned");
        }
    }

    public void cancel() {
        evtetroPlaceDetail.cancel();
    }

    public boolean isExecuted() {
        return evtetroPlaceDetail.executed();
    }

    /**
     * Blocks the calling thread, and an IOException from the network call propagates to the caller
     * instead of being turned into an error code as on the asynchronous path.
     */
    public ApiResponse<PlaceDetailResponse> executeCall() throws IOException {
        String moduleCode = "mL0wM";
        if (EvtetroCoreManager.getInstance().checkIsAllowed(moduleCode)) {

            Response<PlaceDetailResponse> response = evtetroPlaceDetail.execute();
            // Only status 200 counts as success, so other 2xx codes such as 204 fall into the
            // error branch.
            if (response.code() == 200) {
                return ApiResponse.success(response.body());
            } else {
                if (response.headers().get("message") != null) {
                    return ApiErrorHelper.errorFromHeader(response, "message", response.code());
                } else {
                    if (response.errorBody() != null) {
                        try {
                            // Reading the error body consumes it, so this is the only attempt; for
                            // example, status 400 with body {"error":"bad id"} yields error(400,
                            // "bad id"), while a body that is not a JSON object throws and is
                            // printed.
                            Map<String, String> map = new Gson().fromJson(response.errorBody().string(), Map.class);
                            if (map != null && map.containsKey("error"))
                                return ApiResponse.error(response.code(), map.get("error"));
                            else
                                return ApiResponse.error(response.code(), response.message());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Reached when there is no error body or parsing threw, so the status message
                    // is the fallback.
                    return ApiResponse.error(response.code(), response.message());
                }
            }
        } else {
            return ApiResponse.error(4, "Method not Provisioned");
        }
    }
}

/*
 * Runs one along-route POI request, either asynchronously with a callback or by blocking for the
 * result, and only when the core manager allows the key "mI9tR". Otherwise both paths report error
 * code 4. The blocking path turns the HTTP response into an ApiResponse. Status 200 gives success
 * with the body. For any other status, the error text comes first from the "message" header, then
 * from an "error" field in the JSON error body, and last from the HTTP status message.
 */
package com.evtetro.sdk.services.api.alongroute;

import com.google.gson.Gson;
import com.evtetro.sdk.core.manager.EvtetroCoreManager;
import com.evtetro.sdk.services.api.ApiResponse;
import com.evtetro.sdk.services.api.OnResponseCallback;
import com.evtetro.sdk.services.api.alongroute.models.POIAlongRouteResponse;

import java.io.IOException;
import java.util.Map;

import retrofit2.Response;

public class EvtetroPOIAlongRouteManager {

    private EvtetroPOIAlongRoute evtetroPOIAlongRoute;

    private EvtetroPOIAlongRouteManager(EvtetroPOIAlongRoute evtetroPOIAlongRoute) {
        this.evtetroPOIAlongRoute = evtetroPOIAlongRoute;
    }

    public static EvtetroPOIAlongRouteManager newInstance(EvtetroPOIAlongRoute evtetroPOIAlongRoute) {
        return new EvtetroPOIAlongRouteManager(evtetroPOIAlongRoute);
    }

    public void call(OnResponseCallback<POIAlongRouteResponse> callback) {
        if (EvtetroCoreManager.getInstance().checkIsAllowed("mI9tR")) {
            // The callback is used only when the request is allowed. The not-allowed branch
            // reports an error straight to the callback without sending anything.
            evtetroPOIAlongRoute.enqueue(new RetrofitCallbackWrapper(callback));
        } else {
            callback.onError(4, "Method not Provisioned");
        }
    }

    public ApiResponse<POIAlongRouteResponse> executeCall() throws IOException {
        if (EvtetroCoreManager.getInstance().checkIsAllowed("mI9tR")) {
            // This blocks the calling thread. An IOException from the request reaches the caller.
            Response<POIAlongRouteResponse> response = evtetroPOIAlongRoute.execute();
            // Only exactly 200 counts as success, so a 204, for example, goes down the error path.
            if (response.code() == 200) {
                return ApiResponse.success(response.body());
            }
            if (response.headers().get("message") != null) {
                return ApiErrorHelper.errorFromHeader(response, "message", response.code());
            }
            if (response.errorBody() != null) {
                try {
                    // If the body is not a JSON object, the parse fails. The exception is printed
                    // and the method falls through to return the HTTP status message.
                    Map<String, String> map = new Gson().fromJson(response.errorBody().string(), Map.class);
                    if (map != null && map.containsKey("error")) {
                        return ApiResponse.error(response.code(), map.get("error"));
                    } else {
                        return ApiResponse.error(response.code(), response.message());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return ApiResponse.error(response.code(), response.message());

        } else {
            return ApiResponse.error(4, "Method not Provisioned");
        }
    }

    /**
     * Delegates to the wrapped request, so it affects both the call and executeCall paths.
     */
    public void cancel() {
        evtetroPOIAlongRoute.cancel();
    }

    public boolean isExecuted() {
        return evtetroPOIAlongRoute.executed();
    }

}

package com.evtetro.sdk.services.api.textsearch;

import com.google.gson.Gson;
import com.evtetro.sdk.core.manager.EvtetroCoreManager;
import com.evtetro.sdk.services.api.ApiResponse;
import com.evtetro.sdk.services.api.OnResponseCallback;
import com.evtetro.sdk.services.api.alongroute.ApiErrorHelper;
import com.evtetro.sdk.services.api.autosuggest.model.AutoSuggestAtlasResponse;

import java.io.IOException;
import java.util.Map;

import retrofit2.Response;

/**
 * Evtetro Text Search Manager Class Facilitates the creation and handling of Evtetro Text Search requests.
 */
public class EvtetroTextSearchManager {

    private EvtetroTextSearch evtetroTextSearch;

    private EvtetroTextSearchManager(EvtetroTextSearch evtetroTextSearch) {
        this.evtetroTextSearch = evtetroTextSearch;
    }

    /**
     * Provides a new instance of the
     * {@link EvtetroTextSearchManager} class.
     *
     * @param evtetroTextSearch the {@link EvtetroTextSearch} object
     */
    public static EvtetroTextSearchManager newInstance(EvtetroTextSearch evtetroTextSearch) {
        return new EvtetroTextSearchManager(evtetroTextSearch);
    }

    /**
     * Call an api process asynchronously.
     *
     * @param callback the Callback object
     */
    public void call(OnResponseCallback<AutoSuggestAtlasResponse> callback) {
        // The permission check runs on every call. When it fails, no request is sent and the
        // callback gets error 4 straight away.
        if (EvtetroCoreManager.getInstance().checkIsAllowed("mF5r9")) {
            evtetroTextSearch.enqueue(new TextSearchCallbackAdapter(callback));
        } else {
            callback.onError(4, "Method not Provisioned");
        }
    }

    /**
     * Call an api process synchronously.
     */
    public ApiResponse<AutoSuggestAtlasResponse> executeCall() throws IOException {
        if (EvtetroCoreManager.getInstance().checkIsAllowed("mF5r9")) {
            Response<AutoSuggestAtlasResponse> response = evtetroTextSearch.execute();
            // Only status 200 counts as success; any other code, including other 2xx codes, takes
            // the error path.
            if (response.code() == 200) {
                return ApiResponse.success(response.body());
            } else if (response.headers().get("message") != null) {
                return ApiErrorHelper.errorFromHeader(response, "message", response.code());
            } else if (response.errorBody() != null) {
                try {
                    // The error body is read as a JSON map, and its "error" entry is used as the
                    // message. The body stream can only be read once.
                    Map<String, String> errorMap =
                            new Gson().fromJson(response.errorBody().string(), Map.class);
                    if (errorMap != null && errorMap.containsKey("error")) {
                        return ApiResponse.error(response.code(), errorMap.get("error"));
                    } else {
                        return ApiResponse.error(response.code(), response.message());
                    }
                } catch (Exception ex) {
                    // If the body cannot be read or parsed, control falls through to the generic
                    // status-and-message error below.
                    ex.printStackTrace();
                }
            }
            return ApiResponse.error(response.code(), response.message());
        } else {
            // Uses the same code 4 as the asynchronous path, so both paths report a failed
            // permission check the same way.
            return ApiResponse.error(4, "Method not Provisioned");
        }
    }

    /**
     * This method will cancel the api call immediately.
     */
    public void cancel() {
        // An enqueued call that is cancelled is reported through the adapter's onFailure with code
        // 9.
        evtetroTextSearch.cancel();
    }

    /**
     * For checking the calling status of the Api
     *
     * @return boolean
     */
    public boolean isExecuted() {
        // Becomes true once call() or executeCall() has started. A Retrofit call cannot be run a
        // second time.
        return evtetroTextSearch.executed();
    }
}

/*
 * Bridges Retrofit's asynchronous callback for a text search call to the SDK's OnResponseCallback.
 * HTTP 200 passes the body through. Other statuses take their error message from a "message"
 * header first, then from an "error" key in the JSON error body, and otherwise from the HTTP
 * reason phrase. Transport failures map to code 9 when canceled, 10 for an unknown host and 11 for
 * anything else.
 */
package com.evtetro.sdk.services.api.textsearch;

import com.google.gson.Gson;
import com.evtetro.sdk.services.api.OnResponseCallback;
import com.evtetro.sdk.services.api.alongroute.CallbackErrorDispatcher;
import com.evtetro.sdk.services.api.autosuggest.model.AutoSuggestAtlasResponse;

import java.net.UnknownHostException;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class is responsible to handle the Success, Error and FailureCallback for api.
 */
public final class TextSearchCallbackAdapter implements Callback<AutoSuggestAtlasResponse> {

    public final OnResponseCallback<AutoSuggestAtlasResponse> callback;

    public TextSearchCallbackAdapter(OnResponseCallback<AutoSuggestAtlasResponse> callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(Call<AutoSuggestAtlasResponse> call, Response<AutoSuggestAtlasResponse> response) {
        // Only 200 counts as success, so other 2xx codes such as 204 fall through to the error
        // branches.
        if (response.code() == 200) {
            this.callback.onSuccess(response.body());
        } else if (response.headers().get("message") != null) {
            CallbackErrorDispatcher.dispatchHeaderError(response, "message", this.callback, response.code());
        } else {
            if (response.errorBody() != null) {
                // If reading or parsing the error body throws, the catch still reports the HTTP
                // reason phrase, so the callback still hears of the error.
                try {
                    Map<String, String> errorMap =
                            new Gson().fromJson(response.errorBody().string(), Map.class);
                    if (errorMap != null && errorMap.containsKey("error")) {
                        callback.onError(response.code(), errorMap.get("error"));
                    }else {
                        callback.onError(response.code(), response.message());
                    }
                }catch (Exception ex) {
                    ex.printStackTrace();
                    callback.onError(response.code(), response.message());
                }
            } else {
                callback.onError(response.code(), response.message());
            }
        }
    }

    @Override
    public final void onFailure(Call<AutoSuggestAtlasResponse> call, Throwable throwable) {
        // Cancellation is checked first, so a canceled call reports 9 even when the throwable is
        // an UnknownHostException.
        if (call.isCanceled()) {
            this.callback.onError(9, throwable.getMessage());
        } else if (throwable instanceof UnknownHostException) {
            this.callback.onError(10, throwable.getMessage());
        } else {
            this.callback.onError(11, throwable.getMessage());
        }
    }
}

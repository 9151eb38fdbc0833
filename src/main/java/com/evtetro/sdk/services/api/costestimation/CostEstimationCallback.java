/*
 * Adapts Retrofit's callback to OnResponseCallback, sending a 200 body to onSuccess and every
 * other outcome to onError with a numeric code. HTTP failures follow the same order as
 * EvtetroCostEstimationManager.executeCall: header message, then the error body's "error" key, then
 * the status message. Transport failures get their own codes, separate from HTTP statuses.
 */
package com.evtetro.sdk.services.api.costestimation;

import com.google.gson.Gson;
import com.evtetro.sdk.services.api.OnResponseCallback;
import com.evtetro.sdk.services.api.alongroute.CallbackErrorDispatcher;
import com.evtetro.sdk.services.api.costestimation.model.CostEstimationResponse;

import java.net.UnknownHostException;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CostEstimationCallback implements Callback<CostEstimationResponse> {
  public final OnResponseCallback<CostEstimationResponse> callback;

  public CostEstimationCallback(OnResponseCallback<CostEstimationResponse> callback) {
    this.callback = callback;
  }

  @Override
  public void onResponse(Call<CostEstimationResponse> call, Response<CostEstimationResponse> response) {
    // Only exactly 200 counts as success, so another 2xx such as 204 takes the error path.
    if (response.code() == 200) {
      callback.onSuccess(response.body());
    } else {
      if (response.headers().get("message") != null) {
        CallbackErrorDispatcher.dispatchHeaderError(response, "message", callback, response.code());
      } else {
        if (response.errorBody() != null) {
          try {
            // Any parse or cast failure here is caught below, so the callback still gets exactly
            // one onError.
            Map<String, String> errorResponse = new Gson().fromJson(response.errorBody().string(), Map.class);
            if (errorResponse != null && errorResponse.containsKey("error"))
              callback.onError(response.code(), errorResponse.get("error"));
            else
              callback.onError(response.code(), response.message());
          } catch (Exception e) {
            e.printStackTrace();
            callback.onError(response.code(), response.message());
          }
        } else {
          callback.onError(response.code(), response.message());
        }
      }
    }
  }

  // Error codes: 9 = call canceled, 10 = unknown host, 11 = other failure
  @Override
  public void onFailure(Call<CostEstimationResponse> call, Throwable throwable) {
    // Cancellation is checked before the exception type, so a canceled call reports 9 whatever the
    // throwable is.
    if (call.isCanceled()) {
      callback.onError(9, throwable.getMessage());
    } else if (throwable instanceof UnknownHostException) {
      callback.onError(10, throwable.getMessage());
    } else {
      callback.onError(11, throwable.getMessage());
    }
  }
}

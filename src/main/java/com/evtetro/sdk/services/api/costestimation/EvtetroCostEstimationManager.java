/*
 * Runs a EvtetroCostEstimation request only after the core manager's permission check passes. It
 * can run asynchronously through CostEstimationCallback, or synchronously and return an
 * ApiResponse. Both paths turn a non-200 reply into an error in the same order: a "message" header
 * first, then an "error" key in the JSON error body, then the HTTP status message. cancel and
 * isExecuted pass straight through to the wrapped request.
 */
package com.evtetro.sdk.services.api.costestimation;

import com.google.gson.Gson;
import com.evtetro.sdk.core.manager.EvtetroCoreManager;
import com.evtetro.sdk.services.api.ApiResponse;
import com.evtetro.sdk.services.api.OnResponseCallback;
import com.evtetro.sdk.services.api.alongroute.ApiErrorHelper;
import com.evtetro.sdk.services.api.costestimation.model.CostEstimationResponse;

import java.io.IOException;
import java.util.Map;

import retrofit2.Response;

public class EvtetroCostEstimationManager {

  private final EvtetroCostEstimation evtetroCostEstimation;

  private EvtetroCostEstimationManager(EvtetroCostEstimation evtetroCostEstimation) {
    this.evtetroCostEstimation = evtetroCostEstimation;
  }

  public static EvtetroCostEstimationManager newInstance(EvtetroCostEstimation evtetroCostEstimation) {
    return new EvtetroCostEstimationManager(evtetroCostEstimation);
  }

  public void call(final OnResponseCallback<CostEstimationResponse> callback) {
    // When the check fails, no request is sent and the callback gets code 4 at once, on the
    // caller's thread.
    if (EvtetroCoreManager.getInstance().checkIsAllowed("mA4b7")) {
      evtetroCostEstimation.enqueue(new CostEstimationCallback(callback));
    } else {
      // 4: method not provisioned for this key
      callback.onError(4, "Method not Provisioned");
    }
  }

  /**
   * Blocks the calling thread, and an IOException from the transport reaches the caller instead of
   * becoming an error response.
   */
  public ApiResponse<CostEstimationResponse> executeCall() throws IOException {
    if (EvtetroCoreManager.getInstance().checkIsAllowed("mA4b7")) {
      Response<CostEstimationResponse> response = evtetroCostEstimation.execute();
      if (response.code() == 200) {
        return ApiResponse.success(response.body());
      } else {
        // A header message takes precedence, so any error body is ignored when the header is
        // present.
        if (response.headers().get("message") != null) {
          return ApiErrorHelper.errorFromHeader(response, "message", response.code());
        } else {
          if (response.errorBody() != null) {
            try {
              // The body is read once and parsed as a generic map; bad JSON or a non-string
              // "error" value lands in the catch and falls back to the status message.
              Map<String, String> errorResponse = new Gson().fromJson(response.errorBody().string(), Map.class);
              if (errorResponse != null && errorResponse.containsKey("error")) {
                return ApiResponse.error(response.code(), errorResponse.get("error"));
              } else {
                return ApiResponse.error(response.code(), response.message());
              }
            } catch (Exception e) {
              e.printStackTrace();
              return ApiResponse.error(response.code(), response.message());
            }
          }
          // Reached only when the reply has no error body.
          return ApiResponse.error(response.code(), response.message());
        }
      }
    } else {
      // Uses the same code 4 as the asynchronous path, so callers can treat both paths alike.
      return ApiResponse.error(4, "Method not Provisioned");
    }
  }

  public void cancel() {
    evtetroCostEstimation.cancel();
  }

  public boolean isExecuted() {
    return evtetroCostEstimation.executed();
  }
}

package com.evtetro.sdk.services.api;

/**
 * Receives the result of an asynchronous API call: exactly one of the two methods is called.
 *
 * @param <T> the response body type
 */
public interface OnResponseCallback<T> {

    void onSuccess(T response);

    /**
     * @param code    an HTTP status, or one of the SDK's own codes (4: not provisioned, 9:
     *                cancelled, 10: unknown host, 11: other failure)
     * @param message the error message
     */
    void onError(int code, String message);
}

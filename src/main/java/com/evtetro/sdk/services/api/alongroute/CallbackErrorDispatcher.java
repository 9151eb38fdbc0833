package com.evtetro.sdk.services.api.alongroute;

import com.evtetro.sdk.services.api.OnResponseCallback;

import retrofit2.Response;

/**
 * Reports to a callback the error text a reply carries in a header.
 */
public final class CallbackErrorDispatcher {

    private CallbackErrorDispatcher() {
    }

    /**
     * Calls onError with the given code and the value of the given header of the response.
     */
    public static void dispatchHeaderError(Response<?> response, String header,
                                           OnResponseCallback<?> callback, int code) {
        callback.onError(code, response.headers().get(header));
    }
}

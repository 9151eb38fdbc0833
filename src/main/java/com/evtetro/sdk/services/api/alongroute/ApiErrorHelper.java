package com.evtetro.sdk.services.api.alongroute;

import com.evtetro.sdk.services.api.ApiResponse;

import retrofit2.Response;

/**
 * Builds the error result the blocking managers return when a reply carries its error text in a
 * header.
 */
public final class ApiErrorHelper {

    private ApiErrorHelper() {
    }

    /**
     * An error with the given code and the value of the given header of the response.
     */
    public static <T> ApiResponse<T> errorFromHeader(Response<?> response, String header, int code) {
        return ApiResponse.error(code, response.headers().get(header));
    }
}

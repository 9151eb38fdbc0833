package com.evtetro.sdk.services.api;

/**
 * Result of a blocking API call: either the response body with code 200, or an error code and
 * message with no body.
 *
 * @param <T> the response body type
 */
public class ApiResponse<T> {

    private final T response;
    private final int code;
    private final String message;

    private ApiResponse(T response, int code, String message) {
        this.response = response;
        this.code = code;
        this.message = message;
    }

    /**
     * A successful result. The code is 200, the only status the managers accept as success.
     *
     * @param response the response body
     */
    public static <T> ApiResponse<T> success(T response) {
        return new ApiResponse<>(response, 200, null);
    }

    /**
     * A failed result: an HTTP status, or one of the SDK's own codes such as 4 for a method that
     * is not provisioned.
     *
     * @param code    the code
     * @param message the message
     */
    public static <T> ApiResponse<T> error(int code, String message) {
        return new ApiResponse<>(null, code, message);
    }

    /**
     * Null for an error.
     */
    public T getResponse() {
        return response;
    }

    public int getCode() {
        return code;
    }

    /**
     * Null for a success.
     */
    public String getMessage() {
        return message;
    }
}

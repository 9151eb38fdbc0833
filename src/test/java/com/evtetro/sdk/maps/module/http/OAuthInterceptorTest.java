/*
 * Checks that OAuthInterceptor, with no static key available, builds its own response instead of
 * calling the rest of the chain.
 */
package com.evtetro.sdk.maps.module.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Test;

public class OAuthInterceptorTest {

    // With no static key (no licence) the interceptor answers code 1 itself; nothing after
    // it in the chain runs, so no request leaves.
    @Test
    public void withoutStaticKeyAnswersCodeOneLocally() throws Exception {
        // Only the second interceptor sets this, so it stays false when OAuthInterceptor never
        // calls proceed.
        AtomicBoolean passedOn = new AtomicBoolean();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new OAuthInterceptor())
                .addInterceptor(chain -> {
                    passedOn.set(true);
                    return chain.proceed(chain.request());
                })
                .build();
        // try-with-resources closes the response, and code 1 is not an HTTP status, so it can only
        // come from the interceptor.
        try (Response response = client.newCall(new Request.Builder().url("http://127.0.0.1:9/style").build()).execute()) {
            assertEquals(1, response.code());
            assertEquals("Static Key Not found", response.message());
            // The reason is given both as the status message and as a "message" header.
            assertEquals("Static Key Not found", response.header("message"));
        }
        assertFalse(passedOn.get());
    }
}

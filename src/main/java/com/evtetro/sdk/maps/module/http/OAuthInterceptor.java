/*
 * Adds an encrypted app and device descriptor as a "payload" header to each request that passes
 * through this OkHttp interceptor, or returns a locally built response when configuration is
 * missing. intercept builds JSON from the current time, package name, app fingerprint, device id,
 * public key index and SDK version. It unwraps the stored payload key with an AES key derived from
 * the app id, then encrypts the JSON with it. Locally built responses carry non-HTTP codes 1, 2 or
 * 3 and repeat the reason in a "message" header, so callers must check those codes rather than
 * HTTP status.
 */
package com.evtetro.sdk.maps.module.http;

import com.evtetro.sdk.core.EvtetroInitialiser;
import com.evtetro.sdk.core.manager.EvtetroCoreManager;
import com.evtetro.sdk.core.utils.AndroidUtils;
import com.evtetro.sdk.maps.utils.EncryptionUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

class OAuthInterceptor implements Interceptor {
    private Call.Factory httpClient;

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        JSONObject jsonObject = new JSONObject();

        // Checked before any payload work, so without a static key the request never reaches the
        // network and the caller gets code 1.
        if (EvtetroCoreManager.getInstance().getStaticKey() == null) {
            Response response = new Response.Builder()
                    .request(request)
                    .code(1)
                    .body(ResponseBody.create("", MediaType.parse("text")))
                    .protocol(Protocol.HTTP_1_0)
                    .message("Static Key Not found")
                    .header("message", "Static Key Not found")
                    .build();
            return response;
        }


        try {
            // Integer division drops the milliseconds, so 12345 ms becomes 12 seconds.
            jsonObject.put("timestamp", System.currentTimeMillis() / 1000L);
            jsonObject.put("packageName", AndroidUtils.getPackageName(EvtetroInitialiser.getInstance().getContext()));
            jsonObject.put("appFingerPrint", AndroidUtils.getAppId(EvtetroInitialiser.getInstance().getContext()));
            jsonObject.put("deviceId", AndroidUtils.getDeviceId(EvtetroInitialiser.getInstance().getContext()));
            jsonObject.put("pubKeyIndex", EvtetroMapManager.getInstance().getPublicKeyIndex());
            jsonObject.put("coreSDKVersion", "1.0.1");

        } catch (JSONException e) {
            Response response = new Response.Builder()
                    .request(request)
                    .code(2)
                    .body(ResponseBody.create("", MediaType.parse("text")))
                    .protocol(Protocol.HTTP_1_0)
                    .message("Invalid Payload")
                    .header("message", "Invalid Payload")
                    .build();
            return response;

        }

        // Code 3 is shared with the later encryption failure, and only the message text tells the
        // two apart.
        if (EvtetroMapManager.getInstance().getPayloadKey() == null || EvtetroCoreManager.getInstance().getAppId() == null) {
            Response response = new Response.Builder()
                    .request(request)
                    .code(3)
                    .body(ResponseBody.create("", MediaType.parse("text")))
                    .protocol(Protocol.HTTP_1_0)
                    .message("Invalid Config")
                    .header("message", "Invalid Config")
                    .build();
            return response;

        } else {

            String payload = jsonObject.toString();
            String ivKey = EvtetroCoreManager.getInstance().getAppId();
            byte[] wrapKey = EncryptionUtils.getWrappingAESKey(ivKey);
            // The payload key is kept wrapped and is unwrapped here with the AES key derived from
            // the app id.
            String decrypted = EncryptionUtils.unwrapAESKEY(EvtetroMapManager.getInstance().getPayloadKey(), wrapKey);
            // The app id is used twice: as the source of the wrapping key and as the IV argument
            // for encrypting the JSON bytes in the platform default charset.
            String encryptedData = EncryptionUtils.encryptPayload(payload.getBytes(), decrypted.trim(), ivKey);

            if (encryptedData != null) {
                // Spaces and newlines are stripped so the header value stays on one line, because
                // addUnsafeNonAscii does not reject them.
                encryptedData = encryptedData.replace(" ", "");
                encryptedData = encryptedData.replace("\n", "");
                // The original headers are kept, and add rather than set means an Accept header
                // that is already present stays alongside the new one.
                Headers headers = request.headers().newBuilder()
                        .add("Accept", "application/json")
                        .addUnsafeNonAscii("payload", encryptedData)
                        .build();
                builder.headers(headers);

            } else {
                Response response = new Response.Builder()
                        .request(request)
                        .code(3)
                        .body(ResponseBody.create("", MediaType.parse("text")))
                        .protocol(Protocol.HTTP_1_0)
                        .message("Invalid Payload")
                        .header("message", "Invalid Payload")
                        .build();
                return response;
            }
        }
        // This line is reached only when encryption succeeded and the payload header is attached.
        return chain.proceed(builder.build());

    }


    Call.Factory getOkHttpClient() {
        return httpClient;
    }

    void setOkHttpClient(Call.Factory httpClient) {
        this.httpClient = httpClient;
    }
}

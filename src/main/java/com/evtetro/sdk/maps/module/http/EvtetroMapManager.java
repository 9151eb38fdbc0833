package com.evtetro.sdk.maps.module.http;

/**
 * Process-wide holder of the keys the map module's HTTP stack signs requests with. They come only
 * from the licensed config, which the map renderer loads; that renderer is not in this project,
 * so every key stays null.
 */
public class EvtetroMapManager {
    private static final EvtetroMapManager ourInstance = new EvtetroMapManager();
    private Integer publicKeyIndex;
    private String payloadKey;
    private String rawPublicKey;

    private EvtetroMapManager() {
    }

    public static EvtetroMapManager getInstance() {
        return ourInstance;
    }

    public Integer getPublicKeyIndex() {
        return publicKeyIndex;
    }

    /**
     * The wrapped AES key that OAuthInterceptor unwraps to encrypt its payload.
     */
    public String getPayloadKey() {
        return payloadKey;
    }

    /**
     * Base64 of the X.509 public key that VTAuthentication parses.
     */
    public String getRawPublicKey() {
        return rawPublicKey;
    }
}

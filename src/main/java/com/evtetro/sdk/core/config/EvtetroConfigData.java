package com.evtetro.sdk.core.config;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The type Evtetro config data.
 */
public class EvtetroConfigData {

    /**
     * Gson model of the decrypted config. Any field may be null when its key is absent from the
     * JSON.
     */
    @SerializedName("accessToken")
    @Expose
    private String accessToken;

    @SerializedName("accessTokenExpiry")
    @Expose
    private Integer accessTokenExpiry;

    @SerializedName("allowedMethods")
    @Expose
    private List<String> allowedMethods;

    @SerializedName("appId")
    @Expose
    private String appId;

    @SerializedName("payloadPubKey")
    @Expose
    private String payloadPubKey;

    @SerializedName("serverConfig")
    @Expose
    private ServerInfo serverInfo;

    @SerializedName("vectorMap")
    @Expose
    private JsonObject vectorMap;

    @SerializedName("createdOn")
    @Expose
    private Long createdOn;

    /**
     * Gets access token.
     *
     * @return the access token
     */
    public String getAccessToken() {
        return accessToken;
    }


    /**
     * Gets access token expiry.
     *
     * @return the access token expiry
     */
    public Long getAccessTokenExpiry() {
        // The expiry returned is absolute: createdOn plus accessTokenExpiry. For example,
        // createdOn 1000 and accessTokenExpiry 3600 give 4600. Null if either is missing.
        if (accessTokenExpiry != null && createdOn != null) {
            return createdOn + accessTokenExpiry;
        }
        return null;
    }

    /**
     * Gets allowed methods.
     *
     * @return the allowed methods
     */
    public List<String> getAllowedMethods() {
        return allowedMethods;
    }

    /**
     * Gets app id.
     *
     * @return the app id
     */
    public String getAppId() {
        return appId;
    }

    /**
     * Gets created on.
     *
     * @return the created on
     */
    public Long getCreatedOn() {
        return createdOn;
    }

    /**
     * Gets payload pub key.
     *
     * @return the payload pub key
     */
    public String getPayloadPubKey() {
        return payloadPubKey;
    }

    /**
     * Gets server info.
     *
     * @return the server info
     */
    public ServerInfo getServerInfo() {
        return serverInfo;
    }

    /**
     * Gets server info json object.
     *
     * @return the server info json object
     */
    public JsonObject getServerInfoJsonObject() {
        // Null unless serverInfo, its URL data and apisUrl are all present. apisUrl itself is not
        // written; the other values may be added as nulls.
        if (serverInfo == null || serverInfo.getUrlData() == null || serverInfo.getUrlData().getApisUrl() == null) {
            return null;
        }
        // This local shadows the vectorMap field, which is left unchanged.
        JsonObject vectorMap = new JsonObject();
        vectorMap.addProperty("mgisApiUrl", serverInfo.getUrlData().getMgisApiUrl());
        vectorMap.addProperty("geoanalyticsUrl", serverInfo.getUrlData().getGeoanalyticsUrl());
        vectorMap.addProperty("styleBaseUrl", serverInfo.getUrlData().getStyleUrl());
        vectorMap.addProperty("styleLogoBaseUrl", serverInfo.getUrlData().getStyleLogoUrl());
        vectorMap.addProperty("customStylePath", serverInfo.getCustomStylePath());
        return vectorMap;
    }

    /**
     * Gets token info.
     *
     * @return the token info
     */
    public JsonObject getTokenInfo() {
        // Both the token and the computed expiry are required, otherwise null.
        if (this.accessToken == null || getAccessTokenExpiry() == null) {
            return null;
        }
        JsonObject tokenData = new JsonObject();
        tokenData.addProperty("access_token", this.accessToken);
        tokenData.addProperty("token_expiry", getAccessTokenExpiry());
        return tokenData;
    }


    /**
     * Gets vector map.
     *
     * @return the vector map
     */
    public JsonObject getVectorMap() {
        return vectorMap;
    }
}

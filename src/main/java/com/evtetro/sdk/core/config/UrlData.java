package com.evtetro.sdk.core.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of "serverConfig.baseUrl". Any URL missing from the JSON stays null.
 */
public class UrlData {

    @SerializedName("apisUrl")
    @Expose
    private String apisUrl;

    @SerializedName("mgisApiUrl")
    @Expose
    private String mgisApiUrl;

    @SerializedName("geoanalyticsUrl")
    @Expose
    private String geoanalyticsUrl;

    @SerializedName("styleUrl")
    @Expose
    private String styleUrl;

    @SerializedName("styleLogoUrl")
    @Expose
    private String styleLogoUrl;

    /**
     * Gets apis url.
     *
     * @return the apis url
     */
    public String getApisUrl() {
        return apisUrl;
    }

    /**
     * Gets mgis api url.
     *
     * @return the mgis api url
     */
    public String getMgisApiUrl() {
        return mgisApiUrl;
    }

    /**
     * Gets geoanalytics url.
     *
     * @return the geoanalytics url
     */
    public String getGeoanalyticsUrl() {
        return geoanalyticsUrl;
    }

    /**
     * Gets style url.
     *
     * @return the style url
     */
    public String getStyleUrl() {
        return styleUrl;
    }

    /**
     * Gets style logo url.
     *
     * @return the style logo url
     */
    public String getStyleLogoUrl() {
        return styleLogoUrl;
    }
}

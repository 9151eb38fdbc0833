package com.evtetro.sdk.core.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The type Server info.
 */
public class ServerInfo {
    /**
     * Gson model of "serverConfig". The JSON key "baseUrl" maps to this field, so the field can be
     * renamed only if the annotation keeps "baseUrl".
     */
    @SerializedName("baseUrl")
    @Expose
    private UrlData urlData;

    /**
     * Passed through as received; nothing here reads it.
     */
    @SerializedName("ch")
    @Expose
    private List<String> ch;

    @SerializedName("customStylePath")
    @Expose
    private String customStylePath;

    /**
     * Stored as sent; no code here interprets its unit.
     */
    @SerializedName("expiry")
    @Expose
    private Long expiry;

    /**
     * Gets ch.
     *
     * @return the ch
     */
    public List<String> getCh() {
        return ch;
    }

    /**
     * Gets custom style path.
     *
     * @return the custom style path
     */
    public String getCustomStylePath() {
        return customStylePath;
    }

    /**
     * Gets expiry.
     *
     * @return the expiry
     */
    public Long getExpiry() {
        return expiry;
    }

    /**
     * Gets url data.
     *
     * @return the url data
     */
    public UrlData getUrlData() {
        return urlData;
    }

    /**
     * Sets ch.
     *
     * @param ch the ch
     */
    public void setCh(List<String> ch) {
        this.ch = ch;
    }

    /**
     * Sets custom style path.
     *
     * @param customStylePath the custom style path
     */
    public void setCustomStylePath(String customStylePath) {
        this.customStylePath = customStylePath;
    }

    /**
     * Sets expiry.
     *
     * @param expiry the expiry
     */
    public void setExpiry(Long expiry) {
        this.expiry = expiry;
    }

    /**
     * Sets url data.
     *
     * @param urlData the url data
     */
    public void setUrlData(UrlData urlData) {
        this.urlData = urlData;
    }
}

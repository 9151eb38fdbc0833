/*
 * Holds a nearby search reply that Gson fills from JSON, mapping the keys lang, pageInfo,
 * suggestedLocations and explanation onto fields that plain getters and setters read and replace.
 */
package com.evtetro.sdk.services.api.nearby.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evtetro.sdk.services.api.autosuggest.model.AtlasExplaination;

import java.util.ArrayList;

public class NearbyAtlasResponse {
    @SerializedName("lang")
    @Expose
    private  String lang=null;

    @SerializedName("pageInfo")
    @Expose
    private PageInfo pageInfo;

    @SerializedName("suggestedLocations")
    @Expose
    private ArrayList <NearbyAtlasResult> suggestedLocations=null;

    @SerializedName("explanation")
    @Expose
    private AtlasExplaination  explaintion=null;


    public AtlasExplaination getExplaintion() {
        return explaintion;
    }

    public String getLang() {
        return lang;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    /**
     * Returns the held list itself, not a copy, so changes made by the caller show up in this
     * object.
     */
    public ArrayList<NearbyAtlasResult> getSuggestedLocations() {
        return suggestedLocations;
    }

    public void setExplaintion(AtlasExplaination explaintion) {
        this.explaintion = explaintion;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setSuggestedLocations(ArrayList<NearbyAtlasResult> suggestedLocations) {
        this.suggestedLocations = suggestedLocations;
    }
}

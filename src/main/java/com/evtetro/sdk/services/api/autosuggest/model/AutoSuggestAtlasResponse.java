package com.evtetro.sdk.services.api.autosuggest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evtetro.sdk.services.api.revgeocodenearby.model.ReverseGeocodeNearbyResult;

import java.util.List;

/**
 * Gson model of an autosuggest or text search response. Each suggested location carries the same
 * fields as a reverse geocode nearby result, so that type is reused for the items.
 */
public class AutoSuggestAtlasResponse {

    /**
     * Stays null when the response has no "suggestedLocations" key.
     */
    @SerializedName("suggestedLocations")
    @Expose
    private List<ReverseGeocodeNearbyResult> suggestedLocations;

    public List<ReverseGeocodeNearbyResult> getSuggestedLocations() {
        return suggestedLocations;
    }
}

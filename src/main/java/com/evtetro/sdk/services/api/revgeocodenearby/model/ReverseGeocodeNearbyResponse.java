package com.evtetro.sdk.services.api.revgeocodenearby.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evtetro.sdk.services.api.nearby.model.PageInfo;

import java.util.List;

/**
 * Wrapper class for the response of the reverse geocoding search feature.
 */
public class ReverseGeocodeNearbyResponse {

  @SerializedName("pageInfo")
  @Expose
  private PageInfo pageInfo;

  /**
   * Stays null when the response has no "suggestedLocations" key, so callers should check for null
   * before iterating.
   */
  @SerializedName("suggestedLocations")
  @Expose
  private List<ReverseGeocodeNearbyResult> suggestedLocations;


  /**
   * Returns the page info of reverse geocoded response.
   *
   * @return page info of reverse geocoding response.
   */
  public PageInfo getPageInfo() {
    return pageInfo;
  }

  /**
   * Return list of Reverse Geocoding Near By Results
   *
   * @return Reverse Geocoding Near By Results
   */

  public List<ReverseGeocodeNearbyResult> getSuggestedLocations() {
    return suggestedLocations;
  }

  public void setPageInfo(PageInfo pageInfo) {
    this.pageInfo = pageInfo;
  }

  public void setSuggestedLocations(List<ReverseGeocodeNearbyResult> suggestedLocations) {
    this.suggestedLocations = suggestedLocations;
  }
}

package com.evtetro.sdk.services.api.revgeocodenearby.model;

import com.google.gson.annotations.SerializedName;

/**
 * A single result of the reverse geocoding nearby search feature.
 */
public class ReverseGeocodeNearbyResult {

  @SerializedName("alternateName")
  private String alternateName;

  /**
   * Accepts either the "evtetroPin" or the "eLoc" key when reading; writing always uses
   * "evtetroPin". If both keys appear, Gson keeps the value read last.
   */
  @SerializedName(value = "evtetroPin", alternate = {"eLoc"})
  private String evtetroPin;

  @SerializedName("placeName")
  private String placeName;

  /**
   * Coordinates, distance and order index are boxed so a missing key stays null instead of 0.
   * Unboxing them without a null check can throw.
   */
  @SerializedName("latitude")
  private Double latitude;

  @SerializedName("longitude")
  private Double longitude;

  @SerializedName("distance")
  private Integer distance;

  @SerializedName("orderIndex")
  private Integer orderIndex;

  @SerializedName("placeAddress")
  private String placeAddress;

  /**
   * Returns the alternate name of the place.
   *
   * @return alternate name of the place
   */
  public String getAlternateName() {
    return alternateName;
  }

  /**
   * Return distance should give distance Value in meters.
   *
   * @return Distance in meters
   */

  public Integer getDistance() {
    return distance;
  }

  /**
   * Returns Latitude of places .
   *
   * @return double as latitude.
   */

  public Double getLatitude() {
    return latitude;
  }

  /**
   * Returns Longitude of places .
   *
   * @return double as longitude.
   */

  public Double getLongitude() {
    return longitude;
  }

  /**
   * Return unique evtetro pin.
   *
   * @return A evtetro pin.
   */
  public String getEvtetroPin() {
    return evtetroPin;
  }

  public Integer getOrderIndex() {
    return orderIndex;
  }

  public String getPlaceAddress() {
    return placeAddress;
  }

  public String getPlaceName() {
    return placeName;
  }

  public void setAlternateName(String alternateName) {
    this.alternateName = alternateName;
  }

  public void setDistance(Integer distance) {
    this.distance = distance;
  }

  public void setLatitude(Double latitude) {
    this.latitude = latitude;
  }

  public void setLongitude(Double longitude) {
    this.longitude = longitude;
  }

  public void setEvtetroPin(String evtetroPin) {
    this.evtetroPin = evtetroPin;
  }

  public void setOrderIndex(Integer orderIndex) {
    this.orderIndex = orderIndex;
  }

  public void setPlaceAddress(String placeAddress) {
    this.placeAddress = placeAddress;
  }

  public void setPlaceName(String placeName) {
    this.placeName = placeName;
  }
}

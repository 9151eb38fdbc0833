/*
 * Describes one entry point of a venue, which Gson decodes from short JSON keys into coordinates,
 * a name, a type and a nested VenueEntryTag object, with plain accessors and no logic.
 */
package com.evtetro.sdk.services.api.reversegeocode.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VenueEntry {

  /**
   * As primitive doubles, the coordinates read 0.0 when their keys are absent, so a missing
   * position looks the same as one at zero.
   */
  @Expose
  @SerializedName("elng")
  private double entryLongitude;

  @Expose
  @SerializedName("elat")
  private double entryLatitude;

  @Expose
  @SerializedName("eName")
  private String entryName;

  @Expose
  @SerializedName("eType")
  private String entryType;

  @Expose
  @SerializedName("eTag")
  private VenueEntryTag entryTag;

  public double getEntryLatitude() {
    return entryLatitude;
  }

  public double getEntryLongitude() {
    return entryLongitude;
  }

  public String getEntryName() {
    return entryName;
  }

  public VenueEntryTag getEntryTag() {
    return entryTag;
  }

  public String getEntryType() {
    return entryType;
  }

  public void setEntryLatitude(double entryLatitude) {
    this.entryLatitude = entryLatitude;
  }

  public void setEntryLongitude(double entryLongitude) {
    this.entryLongitude = entryLongitude;
  }

  public void setEntryName(String entryName) {
    this.entryName = entryName;
  }

  public void setEntryTag(VenueEntryTag entryTag) {
    this.entryTag = entryTag;
  }

  public void setEntryType(String entryType) {
    this.entryType = entryType;
  }
}

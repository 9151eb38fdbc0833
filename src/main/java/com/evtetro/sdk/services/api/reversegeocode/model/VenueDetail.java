/*
 * Models one venue returned by reverse geocoding as a Gson-mapped bean with a pin, a name, an
 * address and a list of VenueEntry access points. Every field carries @Expose, so each still takes
 * part when Gson is set to skip fields without that annotation. The getters and setters only read
 * and write the fields.
 */
package com.evtetro.sdk.services.api.reversegeocode.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VenueDetail {

  /**
   * Gson reads the pin from either "venueEvtetroPin" or "venueEloc", but always writes it back as
   * "venueEvtetroPin".
   */
  @Expose
  @SerializedName(value = "venueEvtetroPin", alternate = "venueEloc")
  private String venueEvtetroPin;

  @Expose
  @SerializedName("venueName")
  private String venueName;

  @Expose
  @SerializedName("venueAddress")
  private String venueAddress;

  /**
   * Stays null, not an empty list, when the JSON has no venueEntries key.
   */
  @Expose
  @SerializedName("venueEntries")
  private List<VenueEntry> venueEntries;

  public String getVenueAddress() {
    return venueAddress;
  }

  public List<VenueEntry> getVenueEntries() {
    return venueEntries;
  }

  public String getVenueEvtetroPin() {
    return venueEvtetroPin;
  }

  public String getVenueName() {
    return venueName;
  }

  public void setVenueAddress(String venueAddress) {
    this.venueAddress = venueAddress;
  }

  public void setVenueEntries(List<VenueEntry> venueEntries) {
    this.venueEntries = venueEntries;
  }

  public void setVenueEvtetroPin(String venueEvtetroPin) {
    this.venueEvtetroPin = venueEvtetroPin;
  }

  public void setVenueName(String venueName) {
    this.venueName = venueName;
  }
}

/*
 * Holds one lane entry in four final fields: a valid flag, a list of indications, a chosen
 * indication and an active flag. Objects are compared and hashed by those four values, and
 * toBuilder starts a builder for a modified copy. Every field may be null, and equals and hashCode
 * both treat null as an ordinary value.
 */
package com.evtetro.sdk.services.api.directions.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class IntersectionLanesValue extends IntersectionLanes {
  private final Boolean valid;
  private final List<String> indications;
  private final String validIndication;
  private final Boolean active;
  public IntersectionLanesValue(
    Boolean valid,
    List<String> indications,
    String validIndication,
    Boolean active
  ) {
    this.valid = valid;
    this.indications = indications;
    this.validIndication = validIndication;
    this.active = active;
  }

  @Override
  public Boolean active() {
    return active;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any IntersectionLanes can match, because the other side is read through its accessors. The
    // indication lists compare element by element in order, so ["left", "straight"] does not equal
    // ["straight", "left"].
    if (o instanceof IntersectionLanes) {
      IntersectionLanes that = (IntersectionLanes) o;
      return ((this.valid == null) ? (that.valid() == null) : this.valid.equals(that.valid()))
          && ((this.indications == null) ? (that.indications() == null) : this.indications.equals(that.indications()))
          && ((this.validIndication == null) ? (that.validIndication() == null) : this.validIndication.equals(that.validIndication()))
          && ((this.active == null) ? (that.active() == null) : this.active.equals(that.active()));
    }
    return false;
  }
  @Override
  public int hashCode() {
    int h = 1;
    // Uses the same multiply-by-1000003-then-XOR steps, in the same field order as equals, so
    // equal objects hash alike. An all-null instance ends at 1000003 to the fourth power wrapped
    // to int. A product of odd numbers is odd, so that hash is never zero.
    h *= 1000003;
    h ^= (this.valid == null) ? 0 : this.valid.hashCode();
    h *= 1000003;
    h ^= (this.indications == null) ? 0 : this.indications.hashCode();
    h *= 1000003;
    h ^= (this.validIndication == null) ? 0 : this.validIndication.hashCode();
    h *= 1000003;
    h ^= (this.active == null) ? 0 : this.active.hashCode();
    return h;
  }
  @Override
  public List<String> indications() {
    return indications;
  }
  @Override
  public IntersectionLanes.Builder toBuilder() {
    return new IntersectionLanesBuilderImpl(this);
  }
  @Override
  public String toString() {
    return "IntersectionLanes{"
        + "valid=" + valid + ", "
        + "indications=" + indications + ", "
        + "validIndication=" + validIndication + ", "
        + "active=" + active
        + "}";
  }

  @Override
  public Boolean valid() {
    return valid;
  }
  @SerializedName("valid_indication")
  @Override
  public String validIndication() {
    return validIndication;
  }
}

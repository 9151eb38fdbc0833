/*
 * Gathers the four lane values in public mutable fields, starting empty or copied from an existing
 * IntersectionLanes. build passes them to AutoValue_IntersectionLanes. Setters store their
 * argument without checks and return this for chaining, so any field left unset reaches build as
 * null.
 */
package com.evtetro.sdk.services.api.directions.models;

import java.util.List;

public final class IntersectionLanesBuilderImpl extends IntersectionLanes.Builder {
  public Boolean valid;
  public List<String> indications;
  public String validIndication;
  public Boolean active;
  public IntersectionLanesBuilderImpl() {
  }
  /**
   * Reads the four values through the source's accessors, so any IntersectionLanes implementation
   * can seed the builder.
   */
  public IntersectionLanesBuilderImpl(IntersectionLanes source) {
    this.valid = source.valid();
    this.indications = source.indications();
    this.validIndication = source.validIndication();
    this.active = source.active();
  }
  @Override
  public final IntersectionLanes.Builder active(Boolean active) {
    this.active = active;
    return this;
  }
  @Override
  public final IntersectionLanes build() {
    return new AutoValue_IntersectionLanes(
        this.valid,
        this.indications,
        this.validIndication,
        this.active);
  }
  @Override
  public final IntersectionLanes.Builder indications(List<String> indications) {
    this.indications = indications;
    return this;
  }
  @Override
  public final IntersectionLanes.Builder valid(Boolean valid) {
    this.valid = valid;
    return this;
  }
  @Override
  public final IntersectionLanes.Builder validIndication(String validIndication) {
    this.validIndication = validIndication;
    return this;
  }
}

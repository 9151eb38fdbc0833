package com.evtetro.sdk.services.api.directions.models;

import java.util.List;

/**
 * One lane of an intersection. The concrete value is AutoValue_IntersectionLanes, made by
 * IntersectionLanesBuilderImpl.
 */
public abstract class IntersectionLanes {

  public abstract Boolean valid();

  public abstract List<String> indications();

  public abstract String validIndication();

  public abstract Boolean active();

  /**
   * A builder holding this value's fields; building it gives an equal value.
   */
  public abstract IntersectionLanes.Builder toBuilder();

  public abstract static class Builder {
    public abstract IntersectionLanes.Builder valid(Boolean valid);

    public abstract IntersectionLanes.Builder indications(List<String> indications);

    public abstract IntersectionLanes.Builder validIndication(String validIndication);

    public abstract IntersectionLanes.Builder active(Boolean active);

    public abstract IntersectionLanes build();
  }
}

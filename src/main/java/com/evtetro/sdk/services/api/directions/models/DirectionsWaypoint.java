package com.evtetro.sdk.services.api.directions.models;

/**
 * One waypoint of a directions response. The concrete value is AutoValue_DirectionsWaypoint, made
 * by DirectionsWaypointBuilderImpl.
 */
public abstract class DirectionsWaypoint {

  public abstract String name();

  public abstract double[] rawLocation();

  public abstract Double distance();

  public abstract String hint();

  /**
   * A builder holding this value's fields; building it gives an equal value.
   */
  public abstract DirectionsWaypoint.Builder toBuilder();

  public abstract static class Builder {
    public abstract DirectionsWaypoint.Builder name(String name);

    public abstract DirectionsWaypoint.Builder rawLocation(double[] rawLocation);

    public abstract DirectionsWaypoint.Builder distance(Double distance);

    public abstract DirectionsWaypoint.Builder hint(String hint);

    public abstract DirectionsWaypoint build();
  }
}

/*
 * Collects the four waypoint values in public mutable fields, starting empty or seeded from an
 * existing waypoint. build passes them to AutoValue_DirectionsWaypoint. Each setter stores its
 * argument unchecked and returns this, so calls can be chained before build.
 */
package com.evtetro.sdk.services.api.directions.models;

public final class DirectionsWaypointBuilderImpl extends DirectionsWaypoint.Builder {
  public String name;
  public double[] rawLocation;
  public Double distance;
  public String hint;
  public DirectionsWaypointBuilderImpl() {
  }
  /**
   * Reads each of the four values through the source's accessors, so any DirectionsWaypoint
   * implementation can seed the builder.
   */
  public DirectionsWaypointBuilderImpl(DirectionsWaypoint source) {
    this.name = source.name();
    this.rawLocation = source.rawLocation();
    this.distance = source.distance();
    this.hint = source.hint();
  }
  @Override
  public final DirectionsWaypoint build() {
    return new AutoValue_DirectionsWaypoint(
        this.name,
        this.rawLocation,
        this.distance,
        this.hint);
  }
  @Override
  public final DirectionsWaypoint.Builder distance(Double distance) {
    this.distance = distance;
    return this;
  }
  @Override
  public final DirectionsWaypoint.Builder hint(String hint) {
    this.hint = hint;
    return this;
  }
  @Override
  public final DirectionsWaypoint.Builder name(String name) {
    this.name = name;
    return this;
  }
  @Override
  public final DirectionsWaypoint.Builder rawLocation(double[] rawLocation) {
    this.rawLocation = rawLocation;
    return this;
  }
}

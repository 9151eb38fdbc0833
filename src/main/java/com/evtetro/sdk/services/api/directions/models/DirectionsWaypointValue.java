/*
 * Holds a waypoint's name, raw coordinate array, distance and hint in final fields and compares
 * waypoints by value. The array needs separate handling throughout: equals, hashCode and toString
 * use the Arrays helpers, so array contents rather than array identity decide each result.
 * toBuilder passes this waypoint to DirectionsWaypointBuilderImpl to start modified copies.
 */
package com.evtetro.sdk.services.api.directions.models;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public abstract class DirectionsWaypointValue extends DirectionsWaypoint {
  private final String name;
  private final double[] rawLocation;
  private final Double distance;
  private final String hint;
  public DirectionsWaypointValue(
    String name,
    double[] rawLocation,
    Double distance,
    String hint
  ) {
    this.name = name;
    this.rawLocation = rawLocation;
    this.distance = distance;
    this.hint = hint;
  }
  @Override
  public Double distance() {
    return distance;
  }
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DirectionsWaypoint) {
      DirectionsWaypoint that = (DirectionsWaypoint) o;
      // When the other object is also a DirectionsWaypointValue, its array is read straight from
      // its field; any other DirectionsWaypoint is read through rawLocation(). Arrays.equals is
      // true when both arrays are null or hold the same doubles in order, so {1.0, 2.0} equals a
      // separate {1.0, 2.0}.
      return ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
          && (Arrays.equals(this.rawLocation, (that instanceof DirectionsWaypointValue) ? ((DirectionsWaypointValue) that).rawLocation : that.rawLocation()))
          && ((this.distance == null) ? (that.distance() == null) : this.distance.equals(that.distance()))
          && ((this.hint == null) ? (that.hint() == null) : this.hint.equals(that.hint()));
    }
    return false;
  }
  @Override
  public String hint() {
    return hint;
  }
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (this.name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    // Arrays.hashCode hashes the array's contents and gives 0 for a null array, matching the
    // content comparison in equals.
    h ^= Arrays.hashCode(this.rawLocation);
    h *= 1000003;
    h ^= (this.distance == null) ? 0 : this.distance.hashCode();
    h *= 1000003;
    h ^= (this.hint == null) ? 0 : this.hint.hashCode();
    return h;
  }
  @Override
  public String name() {
    return name;
  }
  @SerializedName("location")
  @Override
  public double[] rawLocation() {
    return rawLocation;
  }
  @Override
  public DirectionsWaypoint.Builder toBuilder() {
    return new DirectionsWaypointBuilderImpl(this);
  }
  @Override
  public String toString() {
    return "DirectionsWaypoint{"
        + "name=" + name + ", "
        + "rawLocation=" + Arrays.toString(rawLocation) + ", "
        + "distance=" + distance + ", "
        + "hint=" + hint
        + "}";
  }
}

/*
 * Holds one directions route as eighteen final fields set once in the constructor, and returns
 * them through the accessors that DirectionsRoute declares. equals and hashCode walk the same
 * eighteen fields in the same order, so two routes with equal values also hash alike. toBuilder
 * passes this route to DirectionsRouteBuilderImpl to start a changed copy. toString prints every
 * field for logging.
 */
package com.evtetro.sdk.services.api.directions.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class DirectionsRouteValue extends DirectionsRoute {

  /**
   * Every field is a boxed type or a reference, so any of them may be null. equals, hashCode and
   * toString all accept null as a normal value rather than an error.
   */
  private final Double distance;
  private final Double duration;
  private final Double weight;
  private final String weightName;
  private final String geometry;
  /**
   * The constructor keeps the caller's list reference and legs() returns that same reference.
   * Changes made to the list through either reference therefore show up in equals, hashCode and
   * toString.
   */
  private final List<RouteLeg> legs;
  private final RouteOptions routeOptions;
  private final Integer routeIndex;
  private final RouteClasses routeClasses;
  /**
   * Alternatives are DirectionsRoute objects themselves. List.equals and List.hashCode go element
   * by element, so comparing or hashing this list calls each alternative's own equals and
   * hashCode.
   */
  private final List<DirectionsRoute> alternatives;
  private final String betterRouteId;
  private final String routeId;
  private final Double rdrd;
  private final Double rdrdm;
  private final Double dsocd;
  private final Double socdi;
  private final Double socdm;
  private final Double tc;

  /**
   * Parameter order differs from field order: geometry comes third, before weight and weightName.
   * The last six parameters are all Double, so the compiler cannot catch two of them passed in
   * swapped positions, and callers must follow this exact order.
   */
  public DirectionsRouteValue(
    Double distance,
    Double duration,
    String geometry,
    Double weight,
    String weightName,
    List<RouteLeg> legs,
    RouteOptions routeOptions,
    Integer routeIndex,
    RouteClasses routeClasses,
    List<DirectionsRoute> alternatives,
    String betterRouteId,
    String routeId,
    Double rdrd,
    Double rdrdm,
    Double dsocd,
    Double socdi,
    Double socdm,
    Double tc
  ){
    this.distance = distance;
    this.duration = duration;
    this.geometry = geometry;
    this.weight = weight;
    this.weightName = weightName;
    this.legs = legs;
    this.routeOptions = routeOptions;
    this.routeIndex = routeIndex;
    this.routeClasses = routeClasses;
    this.alternatives = alternatives;
    this.betterRouteId = betterRouteId;
    this.routeId = routeId;
    this.rdrd = rdrd;
    this.rdrdm = rdrdm;
    this.dsocd = dsocd;
    this.socdi = socdi;
    this.socdm = socdm;
    this.tc = tc;
  }

  @Override
  public List<DirectionsRoute> alternatives() {
    return alternatives;
  }

  @Override
  public String betterRouteId() {
    return this.betterRouteId;
  }

  @Override
  public Double distance() {
    return distance;
  }

  @Override
  public Double dsocd() {
    return this.dsocd;
  }

  @Override
  public Double duration() {
    return duration;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any DirectionsRoute can match, because the other side is read through its accessors, not its
    // fields. A null field matches only a null value on the other side. Double fields use
    // Double.equals, so NaN equals NaN while 0.0 and -0.0 count as different.
    if (o instanceof DirectionsRoute) {
      DirectionsRoute that = (DirectionsRoute) o;
      return ((this.distance == null) ? (that.distance() == null) : this.distance.equals(that.distance()))
          && ((this.duration == null) ? (that.duration() == null) : this.duration.equals(that.duration()))
          && ((this.geometry == null) ? (that.geometry() == null) : this.geometry.equals(that.geometry()))
          && ((this.weight == null) ? (that.weight() == null) : this.weight.equals(that.weight()))
          && ((this.weightName == null) ? (that.weightName() == null) : this.weightName.equals(that.weightName()))
          && ((this.legs == null) ? (that.legs() == null) : this.legs.equals(that.legs()))
          && ((this.routeOptions == null) ? (that.routeOptions() == null) : this.routeOptions.equals(that.routeOptions()))
          && ((this.routeIndex == null) ? (that.routeIndex() == null) : this.routeIndex.equals(that.routeIndex()))
          && ((this.routeClasses == null) ? (that.routeClasses() == null) : this.routeClasses.equals(that.routeClasses()))
          && ((this.alternatives == null) ? (that.alternatives() == null) : this.alternatives.equals(that.alternatives()))
          && ((this.betterRouteId == null) ? (that.betterRouteId() == null) : this.betterRouteId.equals(that.betterRouteId()))
          && ((this.routeId == null) ? (that.routeId() == null) : this.routeId.equals(that.routeId()))
          && ((this.rdrd == null) ? (that.rdrd() == null) : this.rdrd.equals(that.rdrd()))
          && ((this.rdrdm == null) ? (that.rdrdm() == null) : this.rdrdm.equals(that.rdrdm()))
          && ((this.dsocd == null) ? (that.dsocd() == null) : this.dsocd.equals(that.dsocd()))
          && ((this.socdi == null) ? (that.socdi() == null) : this.socdi.equals(that.socdi()))
          && ((this.socdm == null) ? (that.socdm() == null) : this.socdm.equals(that.socdm()))
          && ((this.tc == null) ? (that.tc() == null) : this.tc.equals(that.tc()));
    }
    return false;
  }

  @Override
  public String geometry() {
    return geometry;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each step multiplies by 1000003 and then XORs in the next field's hash, in the same field
    // order that equals uses; a null field adds 0. The int multiply wraps: with distance and
    // duration both null, h goes 1, 1000003, then 1000003 × 1000003, which wraps to -721379959.
    h *= 1000003;
    h ^= (this.distance == null) ? 0 : this.distance.hashCode();
    h *= 1000003;
    h ^= (this.duration == null) ? 0 : this.duration.hashCode();
    h *= 1000003;
    h ^= (this.geometry == null) ? 0 : this.geometry.hashCode();
    h *= 1000003;
    h ^= (this.weight == null) ? 0 : this.weight.hashCode();
    h *= 1000003;
    h ^= (this.weightName == null) ? 0 : this.weightName.hashCode();
    h *= 1000003;
    h ^= (this.legs == null) ? 0 : this.legs.hashCode();
    h *= 1000003;
    h ^= (this.routeOptions == null) ? 0 : this.routeOptions.hashCode();
    h *= 1000003;
    h ^= (this.routeIndex == null) ? 0 : this.routeIndex.hashCode();
    h *= 1000003;
    h ^= (this.routeClasses == null) ? 0 : this.routeClasses.hashCode();
    h *= 1000003;
    h ^= (this.alternatives == null) ? 0 : this.alternatives.hashCode();
    h *= 1000003;
    h ^= (this.betterRouteId == null) ? 0 : this.betterRouteId.hashCode();
    h *= 1000003;
    h ^= (this.routeId == null) ? 0 : this.routeId.hashCode();
    h *= 1000003;
    h ^= (this.rdrd == null) ? 0 : this.rdrd.hashCode();
    h *= 1000003;
    h ^= (this.rdrdm == null) ? 0 : this.rdrdm.hashCode();
    h *= 1000003;
    h ^= (this.dsocd == null) ? 0 : this.dsocd.hashCode();
    h *= 1000003;
    h ^= (this.socdi == null) ? 0 : this.socdi.hashCode();
    h *= 1000003;
    h ^= (this.socdm == null) ? 0 : this.socdm.hashCode();
    h *= 1000003;
    h ^= (this.tc == null) ? 0 : this.tc.hashCode();
    return h;
  }

  @Override
  public List<RouteLeg> legs() {
    return legs;
  }

  @Override
  public Double rdrd() {
    return this.rdrd;
  }

  @Override
  public Double rdrdm() {
    return this.rdrdm;
  }

  @SerializedName("contains_classes")
  @Override
  public RouteClasses routeClasses() {
    return routeClasses;
  }

  @Override
  public String routeId() {
    return this.routeId;
  }

  @Override
  public Integer routeIndex() {
    return routeIndex;
  }

  @Override
  public RouteOptions routeOptions() {
    return routeOptions;
  }

  @Override
  public Double socdi() {
    return this.socdi;
  }

  @Override
  public Double socdm() {
    return this.socdm;
  }

  @Override
  public Double tc() {
    return this.tc;
  }

  @Override
  public DirectionsRoute.Builder toBuilder() {
    // All fields here are final, so nothing the new builder does can change this route.
    return new DirectionsRouteBuilderImpl(this);
  }

  @Override
  public String toString() {
    // The output is labelled DirectionsRoute and lists fields in the same order as equals. Null
    // fields print as null, and lists use their own toString.
    return "DirectionsRoute{"
        + "distance=" + distance + ", "
        + "duration=" + duration + ", "
        + "geometry=" + geometry + ", "
        + "weight=" + weight + ", "
        + "weightName=" + weightName + ", "
        + "legs=" + legs + ", "
        + "routeOptions=" + routeOptions + ", "
        + "routeIndex=" + routeIndex + ", "
        + "routeClasses=" + routeClasses + ", "
        + "alternatives=" + alternatives + ", "
        + "betterRouteId=" + betterRouteId + ", "
        + "routeId=" + routeId + ", "
        + "rdrd=" + rdrd + ", "
        + "rdrdm=" + rdrdm + ", "
        + "dsocd=" + dsocd + ", "
        + "socdi=" + socdi + ", "
        + "socdm=" + socdm + ", "
        + "tc=" + tc
        + "}";
  }

  @Override
  public Double weight() {
    return weight;
  }

  @SerializedName("weight_name")
  @Override
  public String weightName() {
    return weightName;
  }

}

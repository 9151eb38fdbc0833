/*
 * Collects the eighteen route fields and passes them by position to AutoValue_DirectionsRoute in
 * build. It starts either empty or from an existing route through the copy constructor. Every
 * setter just overwrites one field and returns this, so calls chain.
 */
package com.evtetro.sdk.services.api.directions.models;

import java.util.List;

/**
 * Mutable builder with public fields that start as null. build() checks nothing, so any field left
 * unset reaches the route as null.
 */
public final class DirectionsRouteBuilderImpl extends DirectionsRoute.Builder {
  /**
   * These fields are public and not final, so code can assign them directly and skip the setters;
   * build reads whatever they hold when it runs.
   */
  public Double distance;
  public Double duration;
  public String geometry;
  public Double weight;
  public String weightName;
  public List<RouteLeg> legs;
  public RouteOptions routeOptions;
  public Integer routeIndex;
  public RouteClasses routeClasses;
  public List<DirectionsRoute> alternatives;
  public String betterRouteId;
  public String routeId;
  public Double rdrd;
  public Double rdrdm;
  public Double dsocd;
  public Double socdi;
  public Double socdm;
  public Double tc;
  /**
   * Leaves every field null, so a route built straight away has only null fields.
   */
  public DirectionsRouteBuilderImpl() {
  }
  /**
   * The source's lists are shared, not copied, so editing one affects both objects.
   */
  public DirectionsRouteBuilderImpl(DirectionsRoute source) {
    // Reads each accessor once and neither checks nor transforms any value, so a null in the
    // source stays null here.
    this.distance = source.distance();
    this.duration = source.duration();
    this.geometry = source.geometry();
    this.weight = source.weight();
    this.weightName = source.weightName();
    this.legs = source.legs();
    this.routeOptions = source.routeOptions();
    this.routeIndex = source.routeIndex();
    this.routeClasses = source.routeClasses();
    this.alternatives = source.alternatives();
    this.betterRouteId = source.betterRouteId();
    this.routeId = source.routeId();
    this.rdrd = source.rdrd();
    this.rdrdm = source.rdrdm();
    this.dsocd = source.dsocd();
    this.socdi = source.socdi();
    this.socdm = source.socdm();
    this.tc = source.tc();
  }
  /**
   * Setters do no checks: passing null clears the field, and calling one twice keeps only the last
   * value.
   */
  @Override
  public final DirectionsRoute.Builder alternatives(List<DirectionsRoute> alternatives) {
    this.alternatives = alternatives;
    return this;
  }
  @Override
  public final DirectionsRoute.Builder betterRouteId(String betterRouteId) {
    this.betterRouteId = betterRouteId;
    return this;
  }
  /**
   * Each call makes a new route from the current fields, so the builder can be reused. After
   * build, setting routeIndex to 1 and building again gives a second route while the first keeps
   * its old index. Lists are passed on by reference, so both routes share them.
   */
  @Override
  public final DirectionsRoute build() {
    // The order must match the DirectionsRouteValue constructor, where geometry comes before
    // weight and weightName.
    return new AutoValue_DirectionsRoute(
        this.distance,
        this.duration,
        this.geometry,
        this.weight,
        this.weightName,
        this.legs,
        this.routeOptions,
        this.routeIndex,
        this.routeClasses,
        this.alternatives,
        this.betterRouteId,
        this.routeId,
        this.rdrd,
        this.rdrdm,
        this.dsocd,
        this.socdi,
        this.socdm,
        this.tc);
  }
  @Override
  public final DirectionsRoute.Builder distance(Double distance) {
    this.distance = distance;
    return this;
  }
  /**
   * The setters are in alphabetical order, which has no effect; only the argument order inside
   * build matters.
   */
  @Override
  public final DirectionsRoute.Builder dsocd(Double dsocd) {
    this.dsocd = dsocd;
    return this;
  }
  @Override
  public final DirectionsRoute.Builder duration(Double duration) {
    this.duration = duration;
    return this;
  }
  @Override
  public final DirectionsRoute.Builder geometry(String geometry) {
    this.geometry = geometry;
    return this;
  }
  /**
   * Stores the given list itself, so later changes to that list show up in every route built from
   * this builder.
   */
  @Override
  public final DirectionsRoute.Builder legs(List<RouteLeg> legs) {
    this.legs = legs;
    return this;
  }
  @Override
  public final DirectionsRoute.Builder rdrd(Double rdrd) {
    this.rdrd = rdrd;
    return this;
  }
  @Override
  public final DirectionsRoute.Builder rdrdm(Double rdrdm) {
    this.rdrdm = rdrdm;
    return this;
  }
  @Override
  public final DirectionsRoute.Builder routeClasses(RouteClasses routeClasses) {
    this.routeClasses = routeClasses;
    return this;
  }
  @Override
  public final DirectionsRoute.Builder routeId(String routeId) {
    this.routeId = routeId;
    return this;
  }
  /**
   * routeIndex is boxed, so null is accepted and reaches the route as null rather than 0.
   */
  @Override
  public final DirectionsRoute.Builder routeIndex(Integer routeIndex) {
    this.routeIndex = routeIndex;
    return this;
  }
  @Override
  public final DirectionsRoute.Builder routeOptions(RouteOptions routeOptions) {
    this.routeOptions = routeOptions;
    return this;
  }
  @Override
  public final DirectionsRoute.Builder socdi(Double socdi) {
    this.socdi = socdi;
    return this;
  }
  @Override
  public final DirectionsRoute.Builder socdm(Double socdm) {
    this.socdm = socdm;
    return this;
  }
  @Override
  public final DirectionsRoute.Builder tc(Double tc) {
    this.tc = tc;
    return this;
  }
  @Override
  public final DirectionsRoute.Builder weight(Double weight) {
    this.weight = weight;
    return this;
  }
  @Override
  public final DirectionsRoute.Builder weightName(String weightName) {
    this.weightName = weightName;
    return this;
  }
}

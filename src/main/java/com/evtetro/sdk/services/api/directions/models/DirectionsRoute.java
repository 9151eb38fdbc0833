/*
 * Abstract route model with an accessor for each of eighteen fields, toBuilder for making changed
 * copies, and a chaining Builder whose build makes the route.
 */
package com.evtetro.sdk.services.api.directions.models;

import java.util.List;

/**
 * One route of a directions response. The concrete value is AutoValue_DirectionsRoute, made by
 * DirectionsRouteBuilderImpl.
 */
public abstract class DirectionsRoute {

  /**
   * Every accessor returns a reference type, so any of them can be null;
   * DirectionsRouteBuilderImpl passes each unset field on as null.
   */
  public abstract Double distance();

  public abstract Double duration();

  public abstract String geometry();

  public abstract Double weight();

  public abstract String weightName();

  public abstract List<RouteLeg> legs();

  public abstract RouteOptions routeOptions();

  public abstract Integer routeIndex();

  public abstract RouteClasses routeClasses();

  /**
   * Alternatives are routes of this same type, so a route can hold other routes, each with its own
   * alternatives list.
   */
  public abstract List<DirectionsRoute> alternatives();

  public abstract String betterRouteId();

  public abstract String routeId();

  public abstract Double rdrd();

  public abstract Double rdrdm();

  public abstract Double dsocd();

  public abstract Double socdi();

  public abstract Double socdm();

  public abstract Double tc();

  /**
   * A builder holding this value's fields; building it gives an equal value.
   */
  public abstract DirectionsRoute.Builder toBuilder();

  /**
   * Each setter returns the builder so calls chain, and setting a field again replaces the earlier
   * value. In DirectionsRouteBuilderImpl no setter rejects null.
   */
  public abstract static class Builder {
    public abstract DirectionsRoute.Builder distance(Double distance);

    public abstract DirectionsRoute.Builder duration(Double duration);

    public abstract DirectionsRoute.Builder geometry(String geometry);

    public abstract DirectionsRoute.Builder weight(Double weight);

    public abstract DirectionsRoute.Builder weightName(String weightName);

    public abstract DirectionsRoute.Builder legs(List<RouteLeg> legs);

    public abstract DirectionsRoute.Builder routeOptions(RouteOptions routeOptions);

    public abstract DirectionsRoute.Builder routeIndex(Integer routeIndex);

    public abstract DirectionsRoute.Builder routeClasses(RouteClasses routeClasses);

    public abstract DirectionsRoute.Builder alternatives(List<DirectionsRoute> alternatives);

    public abstract DirectionsRoute.Builder betterRouteId(String betterRouteId);

    public abstract DirectionsRoute.Builder routeId(String routeId);

    public abstract DirectionsRoute.Builder rdrd(Double rdrd);

    public abstract DirectionsRoute.Builder rdrdm(Double rdrdm);

    public abstract DirectionsRoute.Builder dsocd(Double dsocd);

    public abstract DirectionsRoute.Builder socdi(Double socdi);

    public abstract DirectionsRoute.Builder socdm(Double socdm);

    public abstract DirectionsRoute.Builder tc(Double tc);

    /**
     * In DirectionsRouteBuilderImpl no field is required, so build does not fail on unset values;
     * it makes a new route from the values held at that moment.
     */
    public abstract DirectionsRoute build();
  }
}

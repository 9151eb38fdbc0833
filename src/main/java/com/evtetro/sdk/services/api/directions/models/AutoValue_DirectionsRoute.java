/*
 * Concrete route value that only forwards its eighteen constructor arguments to
 * DirectionsRouteValue; DirectionsRouteBuilderImpl.build creates it.
 */
package com.evtetro.sdk.services.api.directions.models;

import java.util.List;

/**
 * Concrete DirectionsRoute; the fields, equals, hashCode and toString are in DirectionsRouteValue.
 */
final class AutoValue_DirectionsRoute extends DirectionsRouteValue {
  /**
   * Many parameters share the type Double, so a caller that passes two of them in the wrong order
   * still compiles and silently swaps the values. Keep this order identical to the super call.
   */
  AutoValue_DirectionsRoute(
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
      Double tc) {
    super(
        distance,
        duration,
        geometry,
        weight,
        weightName,
        legs,
        routeOptions,
        routeIndex,
        routeClasses,
        alternatives,
        betterRouteId,
        routeId,
        rdrd,
        rdrdm,
        dsocd,
        socdi,
        socdm,
        tc);
  }
}

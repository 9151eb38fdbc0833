package com.evtetro.sdk.services.api.directions.models;

/**
 * Concrete DirectionsWaypoint; the fields, equals, hashCode and toString are in DirectionsWaypointValue.
 */
final class AutoValue_DirectionsWaypoint extends DirectionsWaypointValue {
  AutoValue_DirectionsWaypoint(
      String name,
      double[] rawLocation,
      Double distance,
      String hint) {
    super(
        name,
        rawLocation,
        distance,
        hint);
  }
}

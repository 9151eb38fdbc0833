package com.evtetro.sdk.services.api.directions.models;

import java.util.List;

/**
 * Concrete IntersectionLanes; the fields, equals, hashCode and toString are in IntersectionLanesValue.
 */
final class AutoValue_IntersectionLanes extends IntersectionLanesValue {
  AutoValue_IntersectionLanes(
      Boolean valid,
      List<String> indications,
      String validIndication,
      Boolean active) {
    super(
        valid,
        indications,
        validIndication,
        active);
  }
}

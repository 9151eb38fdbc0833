/*
 * Holds a leg's ten annotation lists and gives them value equality. The constructor stores the
 * lists it receives as they are, and the accessors return those same references. toBuilder hands
 * this object to LegAnnotationBuilderImpl so that a changed copy can be built.
 */
package com.evtetro.sdk.services.api.directions.models;

import java.util.List;

/**
 * Concrete LegAnnotation. It holds the ten lists itself, as stored by LegAnnotationBuilderImpl,
 * and any of them may be null. Two annotations are equal when every list is, element by element.
 */
final class AutoValue_LegAnnotation extends LegAnnotation {
  /**
   * Raw List types, so nothing here checks the element type of any list; whatever the caller put
   * in comes back unchanged.
   */
  private final List distance;
  private final List duration;
  private final List speed;
  private final List maxspeed;
  private final List congestion;
  private final List tollRoad;
  private final List nodes;
  private final List baseDuration;
  private final List speedLimit;
  private final List consumption;
  /**
   * No copy is made, so a caller that later changes a list it passed in also changes what this
   * annotation reports and its hash code.
   */
  AutoValue_LegAnnotation(
      List distance,
      List duration,
      List speed,
      List maxspeed,
      List congestion,
      List tollRoad,
      List nodes,
      List baseDuration,
      List speedLimit,
      List consumption) {
    this.distance = distance;
    this.duration = duration;
    this.speed = speed;
    this.maxspeed = maxspeed;
    this.congestion = congestion;
    this.tollRoad = tollRoad;
    this.nodes = nodes;
    this.baseDuration = baseDuration;
    this.speedLimit = speedLimit;
    this.consumption = consumption;
  }
  @Override
  public List distance() {
    return distance;
  }
  @Override
  public List duration() {
    return duration;
  }
  @Override
  public List speed() {
    return speed;
  }
  @Override
  public List maxspeed() {
    return maxspeed;
  }
  @Override
  public List congestion() {
    return congestion;
  }
  @Override
  public List tollRoad() {
    return tollRoad;
  }
  @Override
  public List nodes() {
    return nodes;
  }
  @Override
  public List baseDuration() {
    return baseDuration;
  }
  @Override
  public List speedLimit() {
    return speedLimit;
  }
  @Override
  public List consumption() {
    return consumption;
  }
  /**
   * Passes this object to LegAnnotationBuilderImpl as the starting point for a modified copy.
   */
  @Override
  public LegAnnotation.Builder toBuilder() {
    return new LegAnnotationBuilderImpl(this);
  }
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any LegAnnotation, not only this class, and reads the other side through its
    // accessors. Two null lists count as equal, a null and a non-null list count as unequal, and
    // two non-null lists are compared with List.equals.
    if (o instanceof LegAnnotation) {
      LegAnnotation that = (LegAnnotation) o;
      return ((this.distance == null) ? (that.distance() == null) : this.distance.equals(that.distance()))
          && ((this.duration == null) ? (that.duration() == null) : this.duration.equals(that.duration()))
          && ((this.speed == null) ? (that.speed() == null) : this.speed.equals(that.speed()))
          && ((this.maxspeed == null) ? (that.maxspeed() == null) : this.maxspeed.equals(that.maxspeed()))
          && ((this.congestion == null) ? (that.congestion() == null) : this.congestion.equals(that.congestion()))
          && ((this.tollRoad == null) ? (that.tollRoad() == null) : this.tollRoad.equals(that.tollRoad()))
          && ((this.nodes == null) ? (that.nodes() == null) : this.nodes.equals(that.nodes()))
          && ((this.baseDuration == null) ? (that.baseDuration() == null) : this.baseDuration.equals(that.baseDuration()))
          && ((this.speedLimit == null) ? (that.speedLimit() == null) : this.speedLimit.equals(that.speedLimit()))
          && ((this.consumption == null) ? (that.consumption() == null) : this.consumption.equals(that.consumption()));
    }
    return false;
  }
  @Override
  public int hashCode() {
    // Same fields as equals, so equal annotations hash equally.
    int h = 1;
    // Each step multiplies the running value by 1000003 and then XORs in one list's hash, with
    // null adding 0, in the same field order as equals; overflow wraps. For example, if only
    // distance is set and its hash is d, the result is ((1 * 1000003) ^ d) multiplied by 1000003
    // nine more times.
    h *= 1000003;
    h ^= (this.distance == null) ? 0 : this.distance.hashCode();
    h *= 1000003;
    h ^= (this.duration == null) ? 0 : this.duration.hashCode();
    h *= 1000003;
    h ^= (this.speed == null) ? 0 : this.speed.hashCode();
    h *= 1000003;
    h ^= (this.maxspeed == null) ? 0 : this.maxspeed.hashCode();
    h *= 1000003;
    h ^= (this.congestion == null) ? 0 : this.congestion.hashCode();
    h *= 1000003;
    h ^= (this.tollRoad == null) ? 0 : this.tollRoad.hashCode();
    h *= 1000003;
    h ^= (this.nodes == null) ? 0 : this.nodes.hashCode();
    h *= 1000003;
    h ^= (this.baseDuration == null) ? 0 : this.baseDuration.hashCode();
    h *= 1000003;
    h ^= (this.speedLimit == null) ? 0 : this.speedLimit.hashCode();
    h *= 1000003;
    h ^= (this.consumption == null) ? 0 : this.consumption.hashCode();
    return h;
  }
}

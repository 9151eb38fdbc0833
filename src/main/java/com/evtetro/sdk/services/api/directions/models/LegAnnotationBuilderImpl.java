/*
 * Builds a LegAnnotation from ten per-leg lists, each held in a public field of raw List type. The
 * builder starts empty or is filled from an existing annotation's accessors. Each setter replaces
 * one list and returns this for chaining, and build passes all ten lists to
 * AutoValue_LegAnnotation. No setter inspects its list, so null lists and lists of different
 * lengths pass straight through.
 */
package com.evtetro.sdk.services.api.directions.models;

import java.util.List;

public final class LegAnnotationBuilderImpl extends LegAnnotation.Builder {
  /**
   * The raw List type leaves the element type open. Whatever the caller stores is passed on
   * unchanged, and the compiler cannot flag a list with the wrong element type.
   */
  public List distance;
  public List duration;
  public List speed;
  public List maxspeed;
  public List congestion;
  public List tollRoad;
  public List nodes;
  public List baseDuration;
  public List speedLimit;
  public List consumption;
  public LegAnnotationBuilderImpl() {
  }
  public LegAnnotationBuilderImpl(LegAnnotation source) {
    this.distance = source.distance();
    this.duration = source.duration();
    this.speed = source.speed();
    this.maxspeed = source.maxspeed();
    this.congestion = source.congestion();
    this.tollRoad = source.tollRoad();
    this.nodes = source.nodes();
    this.baseDuration = source.baseDuration();
    this.speedLimit = source.speedLimit();
    this.consumption = source.consumption();
  }
  @Override
  public final LegAnnotation.Builder baseDuration(List baseDuration) {
    this.baseDuration = baseDuration;
    return this;
  }
  @Override
  public final LegAnnotation build() {
    // All ten arguments have the same raw List type, so their position is the only thing tying
    // each list to its slot. Reordering these arguments would still compile and would silently
    // swap data, for example between speed and maxspeed.
    return new AutoValue_LegAnnotation(
        this.distance,
        this.duration,
        this.speed,
        this.maxspeed,
        this.congestion,
        this.tollRoad,
        this.nodes,
        this.baseDuration,
        this.speedLimit,
        this.consumption);
  }
  @Override
  public final LegAnnotation.Builder congestion(List congestion) {
    this.congestion = congestion;
    return this;
  }
  @Override
  public final LegAnnotation.Builder consumption(List consumption) {
    this.consumption = consumption;
    return this;
  }
  @Override
  public final LegAnnotation.Builder distance(List distance) {
    this.distance = distance;
    return this;
  }
  @Override
  public final LegAnnotation.Builder duration(List duration) {
    this.duration = duration;
    return this;
  }
  @Override
  public final LegAnnotation.Builder maxspeed(List maxspeed) {
    this.maxspeed = maxspeed;
    return this;
  }
  @Override
  public final LegAnnotation.Builder nodes(List nodes) {
    this.nodes = nodes;
    return this;
  }
  @Override
  public final LegAnnotation.Builder speed(List speed) {
    this.speed = speed;
    return this;
  }
  @Override
  public final LegAnnotation.Builder speedLimit(List speedLimit) {
    this.speedLimit = speedLimit;
    return this;
  }
  @Override
  public final LegAnnotation.Builder tollRoad(List tollRoad) {
    this.tollRoad = tollRoad;
    return this;
  }
}

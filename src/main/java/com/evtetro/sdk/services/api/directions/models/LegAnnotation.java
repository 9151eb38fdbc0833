package com.evtetro.sdk.services.api.directions.models;

import java.util.List;

/**
 * Per-segment annotation lists of a route leg. The lists are raw, as in LegAnnotationBuilderImpl,
 * and any of them may be null. The concrete value is AutoValue_LegAnnotation.
 */
public abstract class LegAnnotation {

  public abstract List distance();

  public abstract List duration();

  public abstract List speed();

  public abstract List maxspeed();

  public abstract List congestion();

  public abstract List tollRoad();

  public abstract List nodes();

  public abstract List baseDuration();

  public abstract List speedLimit();

  public abstract List consumption();

  /**
   * A builder holding this value's fields; building it gives an equal value.
   */
  public abstract LegAnnotation.Builder toBuilder();

  public abstract static class Builder {
    public abstract LegAnnotation.Builder distance(List distance);

    public abstract LegAnnotation.Builder duration(List duration);

    public abstract LegAnnotation.Builder speed(List speed);

    public abstract LegAnnotation.Builder maxspeed(List maxspeed);

    public abstract LegAnnotation.Builder congestion(List congestion);

    public abstract LegAnnotation.Builder tollRoad(List tollRoad);

    public abstract LegAnnotation.Builder nodes(List nodes);

    public abstract LegAnnotation.Builder baseDuration(List baseDuration);

    public abstract LegAnnotation.Builder speedLimit(List speedLimit);

    public abstract LegAnnotation.Builder consumption(List consumption);

    public abstract LegAnnotation build();
  }
}

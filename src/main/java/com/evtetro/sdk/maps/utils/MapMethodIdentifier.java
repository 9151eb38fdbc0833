/*
 * Defines public string constants, one code per maps feature area: SDK, map config, snapshot, pin,
 * user location, UI settings, style, branding, aerial distance, overlay, traffic overlays, camera
 * and projection snapshot. The class has no methods or state and does not interpret the codes
 * itself.
 */
package com.evtetro.sdk.maps.utils;

public class MapMethodIdentifier {

  public static final String MAPS_SDK_METHOD_ID = "mB9tX";

  public static final String MAP_CONFIG_METHOD_ID = "mJ3cW";

  public static final String SNAPSHOT_METHOD_ID = "mH1vC";

  public static final String MAPS_EVTETRO_PIN_METHOD_ID = "mR0vN";

  public static final String MAPS_USER_LOCATION_METHOD_ID = "mI3rP";

  public static final String MAPS_UI_SETTINGS_METHOD_ID = "mJ9pN";

  public static final String MAPS_STYLE_METHOD_ID = "mB4tN";

  public static final String MAPS_BRANDING_METHOD_ID = "mU6gF";

  public static final String MAPS_AERIAL_DISTANCE_METHOD_ID = "mL4wT";

  public static final String MAPS_OVERLAY_METHOD_ID = "mT0gF";

  public static final String MAPS_TRAFFIC_OVERLAYS_METHOD_ID = "mJ0pX";

  public static final String MAPS_CAMERA_METHOD_ID = "mQ2xM";

  public static final String PROJECTION_SNAPSHOT_METHOD_ID = "mR4pF";
}

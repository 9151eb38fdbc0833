package com.evtetro.sdk.services.api.alongroute.models;

/**
 * Gson model of a POI along route response. Nothing in this project reads its fields, so none
 * are mapped.
 */
public class POIAlongRouteResponse {
}

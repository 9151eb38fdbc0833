package com.evtetro.sdk.services.api.nearby.model;

/**
 * Gson model of one nearby search result. Nothing in this project reads its fields, so none are
 * mapped.
 */
public class NearbyAtlasResult {
}

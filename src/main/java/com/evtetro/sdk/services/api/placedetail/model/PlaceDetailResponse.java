package com.evtetro.sdk.services.api.placedetail.model;

/**
 * Gson model of a place detail response. Nothing in this project reads its fields, so none are
 * mapped.
 */
public class PlaceDetailResponse {
}

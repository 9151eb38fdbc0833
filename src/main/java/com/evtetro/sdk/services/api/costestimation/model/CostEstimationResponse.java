package com.evtetro.sdk.services.api.costestimation.model;

/**
 * Gson model of a cost estimation response. Nothing in this project reads its fields, so none
 * are mapped.
 */
public class CostEstimationResponse {
}

/*
 * Retrofit interface for the cost estimation endpoint: getCall sends locations as a query
 * parameter on a GET.
 */
package com.evtetro.sdk.services.api.costestimation;

import com.evtetro.sdk.services.api.costestimation.model.CostEstimationResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

interface CostEstimationService {

    @GET("route/cost-estimation/json")
    Call<CostEstimationResponse> getCall(@Query("locations") String locations);
}

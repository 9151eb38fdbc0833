/*
 * Retrofit interface for the along-route search: one GET that sends path and category as query
 * parameters against the configured base URL.
 */
package com.evtetro.sdk.services.api.alongroute;

import com.evtetro.sdk.services.api.alongroute.models.POIAlongRouteResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

interface POIAlongRouteService {

    @GET("search/places/along-route/json")
    Call<POIAlongRouteResponse> getCall(@Query("path") String path,
                                        @Query("category") String category);
}

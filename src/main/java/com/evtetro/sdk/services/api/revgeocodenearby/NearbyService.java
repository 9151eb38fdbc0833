/*
 * Declares the Retrofit GET for nearby reverse geocoding, relative to the request's base URL. Each
 * argument becomes a query parameter, and Retrofit omits any null one, so an unset radius,
 * itemCount or page is not sent.
 */
package com.evtetro.sdk.services.api.revgeocodenearby;

import com.evtetro.sdk.services.api.revgeocodenearby.model.ReverseGeocodeNearbyResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

interface NearbyService {

    @GET("search/places/revgeocode-nearby/json")
    Call<ReverseGeocodeNearbyResponse> getCall(@Query("refLocation") String location,
                                               @Query("radius") Integer radius,
                                               @Query("itemCount") Integer itemCount,
                                               @Query("page") Integer page);
}

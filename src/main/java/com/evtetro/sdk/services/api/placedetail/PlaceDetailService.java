/*
 * Retrofit interface for the place detail endpoint: getCall sends evtetroPin as a query parameter
 * on a GET.
 */
package com.evtetro.sdk.services.api.placedetail;

import com.evtetro.sdk.services.api.placedetail.model.PlaceDetailResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

interface PlaceDetailService {

    @GET("search/places/place-detail/json")
    Call<PlaceDetailResponse> getCall(@Query("evtetroPin") String evtetroPin);
}

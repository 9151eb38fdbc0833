/*
 * Retrofit interface for autosuggest: one GET whose four query parameters come from
 * EvtetroAutoSuggest. tokenizeAddress is a boxed Boolean, so an unset value can stay null.
 */
package com.evtetro.sdk.services.api.autosuggest;

import com.evtetro.sdk.services.api.autosuggest.model.AutoSuggestAtlasResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

interface AutoSuggestService {

    @GET("search/places/autosuggest/json")
    Call<AutoSuggestAtlasResponse> getCall(@Query("query") String query,
                                           @Query("location") String location,
                                           @Query("tokenizeAddress") Boolean tokenizeAddress,
                                           @Query("responseLang") String responseLang);
}

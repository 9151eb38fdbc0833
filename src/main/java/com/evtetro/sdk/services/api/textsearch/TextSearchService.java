/*
 * Declares a Retrofit endpoint: getCall sends a GET to search/places/textsearch/json with the
 * query parameter and parses the result as AutoSuggestAtlasResponse.
 */
package com.evtetro.sdk.services.api.textsearch;

import com.evtetro.sdk.services.api.autosuggest.model.AutoSuggestAtlasResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

interface TextSearchService {

    @GET("search/places/textsearch/json")
    Call<AutoSuggestAtlasResponse> getCall(@Query("query") String query);
}

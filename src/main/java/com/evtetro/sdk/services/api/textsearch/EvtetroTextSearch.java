/*
 * Text search request created through Builder and run through the inherited call handling.
 * initializeCall turns query() into a Retrofit call on the service from getService(). Responses
 * are parsed into AutoSuggestAtlasResponse. The package-private cancel, enqueue, execute and
 * executed methods pass straight to the inherited call methods.
 */
package com.evtetro.sdk.services.api.textsearch;

import com.evtetro.sdk.core.manager.EvtetroApiService;
import com.evtetro.sdk.services.api.autosuggest.model.AutoSuggestAtlasResponse;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class EvtetroTextSearch extends EvtetroApiService<AutoSuggestAtlasResponse, TextSearchService> {

    /**
     * The service interface class given to the superclass matches the second type argument of
     * EvtetroApiService.
     */
    protected EvtetroTextSearch() {
        super(TextSearchService.class);
    }

    public static Builder builder() {
        // Presets baseUrl so only query has to be supplied.
        return new AutoValue_EvtetroTextSearch.Builder()
                .baseUrl("https://search.evtetro.com/");
    }

    abstract String query();

    @Override
    protected abstract String baseUrl();

    void cancel() {
        cancelCall();
    }

    void enqueue(Callback<AutoSuggestAtlasResponse> callback) {
        enqueueCall(callback);
    }

    Response<AutoSuggestAtlasResponse> execute() throws IOException {
        return super.executeCall();
    }

    boolean executed() {
        return super.isExecuted();
    }

    @Override
    protected Call<AutoSuggestAtlasResponse> initializeCall() {
        return getService().getCall(query());
    }


    public abstract static class Builder {
        /**
         * The text to search for.
         */
        public abstract Builder query(String query);

        public abstract Builder baseUrl(String baseUrl);

        abstract EvtetroTextSearch autoBuild();


        /**
         * Throws IllegalStateException when query was never set, because builder() presets only
         * baseUrl.
         */
        public EvtetroTextSearch build() {
            return autoBuild();
        }
    }
}

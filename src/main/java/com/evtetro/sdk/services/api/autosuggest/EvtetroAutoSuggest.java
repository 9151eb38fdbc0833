/*
 * Describes one autosuggest request: a required query plus an optional location bias, tokenizing
 * flag and response language, which initializeCall turns into a GET through the service from
 * getService(). cancel, enqueue, execute and executed are package-private forwards to the base
 * class, which creates the call once on first use, so each new query needs a newly built instance.
 */
package com.evtetro.sdk.services.api.autosuggest;

import com.evtetro.sdk.core.manager.EvtetroApiService;
import com.evtetro.sdk.services.api.autosuggest.model.AutoSuggestAtlasResponse;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class EvtetroAutoSuggest extends EvtetroApiService<AutoSuggestAtlasResponse, AutoSuggestService> {

    protected EvtetroAutoSuggest() {
        super(AutoSuggestService.class);
    }

    public static Builder builder() {
        // Presets baseUrl so only query has to be supplied.
        return new AutoValue_EvtetroAutoSuggest.Builder()
                .baseUrl("https://search.evtetro.com/");
    }

    abstract String query();

    /**
     * Null unless location or setLocation was called on the builder.
     */
    abstract String location();

    abstract Boolean tokenizeAddress();

    abstract String responseLang();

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

    /**
     * Runs only on first use, so getService() reads the proxy and time-out at that moment.
     */
    @Override
    protected Call<AutoSuggestAtlasResponse> initializeCall() {
        // Unset location, tokenizeAddress and responseLang are null, and Retrofit drops null
        // @Query values from the URL.
        return getService().getCall(query(), location(), tokenizeAddress(), responseLang());
    }


    public abstract static class Builder {
        public abstract Builder query(String query);

        /**
         * Package-private, so callers outside the package set the bias only through setLocation.
         */
        abstract Builder location(String location);

        /**
         * Biases the suggestions towards "lat,lng", built from Double's string form as in
         * EvtetroReverseGeocodeNearby.
         */
        public Builder setLocation(Double latitude, Double longitude) {
            return location(latitude + "," + longitude);
        }

        public abstract Builder tokenizeAddress(boolean tokenizeAddress);

        public abstract Builder responseLang(String responseLang);

        public abstract Builder baseUrl(String baseUrl);

        abstract EvtetroAutoSuggest autoBuild();


        /**
         * Public entry to the package-private autoBuild, which throws IllegalStateException if
         * query or baseUrl is unset.
         */
        public EvtetroAutoSuggest build() {
            return autoBuild();
        }
    }
}

/*
 * Cost estimation request created through Builder and run through the inherited call handling.
 * initializeCall turns locations() into a Retrofit call on the service from getService(). The
 * package-private cancel, enqueue, execute and executed methods pass straight to the inherited
 * call methods.
 */
package com.evtetro.sdk.services.api.costestimation;

import com.evtetro.sdk.core.manager.EvtetroApiService;
import com.evtetro.sdk.services.api.costestimation.model.CostEstimationResponse;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class EvtetroCostEstimation extends EvtetroApiService<CostEstimationResponse, CostEstimationService> {

    /**
     * The service interface class given to the superclass matches the second type argument of
     * EvtetroApiService.
     */
    protected EvtetroCostEstimation() {
        super(CostEstimationService.class);
    }

    public static Builder builder() {
        // Presets baseUrl so only locations has to be supplied.
        return new AutoValue_EvtetroCostEstimation.Builder()
                .baseUrl("https://route.evtetro.com/");
    }

    abstract String locations();

    @Override
    protected abstract String baseUrl();

    void cancel() {
        cancelCall();
    }

    void enqueue(Callback<CostEstimationResponse> callback) {
        enqueueCall(callback);
    }

    Response<CostEstimationResponse> execute() throws IOException {
        return super.executeCall();
    }

    boolean executed() {
        return super.isExecuted();
    }

    @Override
    protected Call<CostEstimationResponse> initializeCall() {
        return getService().getCall(locations());
    }


    public abstract static class Builder {
        /**
         * The route's points as "lat,lng" pairs joined by ";".
         */
        public abstract Builder locations(String locations);

        public abstract Builder baseUrl(String baseUrl);

        abstract EvtetroCostEstimation autoBuild();


        /**
         * Throws IllegalStateException when locations was never set, because builder() presets
         * only baseUrl.
         */
        public EvtetroCostEstimation build() {
            return autoBuild();
        }
    }
}

/*
 * Describes one POI-along-route request. initializeCall turns path() and category() into a GET
 * through the service from getService(). cancel, enqueue, execute and executed are package-private
 * forwards to the base class, which creates the call once on first use, so each instance runs a
 * single request.
 */
package com.evtetro.sdk.services.api.alongroute;

import com.evtetro.sdk.core.manager.EvtetroApiService;
import com.evtetro.sdk.services.api.alongroute.models.POIAlongRouteResponse;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class EvtetroPOIAlongRoute extends EvtetroApiService<POIAlongRouteResponse, POIAlongRouteService> {

    protected EvtetroPOIAlongRoute() {
        super(POIAlongRouteService.class);
    }

    public static Builder builder() {
        // Presets baseUrl so only path and category have to be supplied.
        return new AutoValue_EvtetroPOIAlongRoute.Builder()
                .baseUrl("https://search.evtetro.com/");
    }

    abstract String path();

    abstract String category();

    @Override
    protected abstract String baseUrl();

    /**
     * Cancelling also creates the call if it doesn't exist yet, because the base class builds it
     * lazily.
     */
    void cancel() {
        cancelCall();
    }

    void enqueue(Callback<POIAlongRouteResponse> callback) {
        enqueueCall(callback);
    }

    Response<POIAlongRouteResponse> execute() throws IOException {
        return super.executeCall();
    }

    /**
     * True once enqueue or execute has started the call. Asking early builds the call but doesn't
     * run it.
     */
    boolean executed() {
        return super.isExecuted();
    }

    /**
     * Runs only on first use, so getService() reads the proxy and time-out at that moment, and
     * later changes to them don't reach this instance.
     */
    @Override
    protected Call<POIAlongRouteResponse> initializeCall() {
        return getService().getCall(path(), category());
    }


    public abstract static class Builder {
        /**
         * The route as an encoded polyline.
         */
        public abstract Builder path(String path);

        public abstract Builder category(String category);

        public abstract Builder baseUrl(String baseUrl);

        abstract EvtetroPOIAlongRoute autoBuild();


        public EvtetroPOIAlongRoute build() {
            return autoBuild();
        }
    }
}

/*
 * Place detail request created through Builder and run through the inherited call handling.
 * initializeCall turns evtetroPin() into a Retrofit call on the service from getService(). The
 * package-private cancel, enqueue, execute and executed methods pass straight to the inherited
 * call methods.
 */
package com.evtetro.sdk.services.api.placedetail;

import com.evtetro.sdk.core.manager.EvtetroApiService;
import com.evtetro.sdk.services.api.placedetail.model.PlaceDetailResponse;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class EvtetroPlaceDetail extends EvtetroApiService<PlaceDetailResponse, PlaceDetailService> {

    /**
     * The service interface class given to the superclass matches the second type argument of
     * EvtetroApiService.
     */
    protected EvtetroPlaceDetail() {
        super(PlaceDetailService.class);
    }

    public static Builder builder() {
        // Presets baseUrl so only evtetroPin has to be supplied.
        return new AutoValue_EvtetroPlaceDetail.Builder()
                .baseUrl("https://search.evtetro.com/");
    }

    abstract String evtetroPin();

    @Override
    protected abstract String baseUrl();

    void cancel() {
        cancelCall();
    }

    void enqueue(Callback<PlaceDetailResponse> callback) {
        enqueueCall(callback);
    }

    Response<PlaceDetailResponse> execute() throws IOException {
        return super.executeCall();
    }

    boolean executed() {
        return super.isExecuted();
    }

    @Override
    protected Call<PlaceDetailResponse> initializeCall() {
        return getService().getCall(evtetroPin());
    }


    public abstract static class Builder {
        /**
         * The place's evtetro pin.
         */
        public abstract Builder evtetroPin(String evtetroPin);

        public abstract Builder baseUrl(String baseUrl);

        abstract EvtetroPlaceDetail autoBuild();


        /**
         * Throws IllegalStateException when evtetroPin was never set, because builder() presets
         * only baseUrl.
         */
        public EvtetroPlaceDetail build() {
            return autoBuild();
        }
    }
}

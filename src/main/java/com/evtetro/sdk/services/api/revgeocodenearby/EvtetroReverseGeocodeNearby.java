/*
 * Describes one nearby reverse-geocode request and ties it to the shared EvtetroApiService
 * machinery for NearbyService. builder() presets the base URL, callers add a location and an
 * optional radius, itemCount and page, and build() produces the value class. initializeCall then
 * turns those values into the Retrofit call, which the package-private cancel, enqueue, execute
 * and executed methods drive through the base class.
 */
package com.evtetro.sdk.services.api.revgeocodenearby;

import com.evtetro.sdk.core.manager.EvtetroApiService;
import com.evtetro.sdk.services.api.revgeocodenearby.model.ReverseGeocodeNearbyResponse;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class EvtetroReverseGeocodeNearby extends EvtetroApiService<ReverseGeocodeNearbyResponse, NearbyService> {

    protected EvtetroReverseGeocodeNearby() {
        super(NearbyService.class);
    }

    public static Builder builder() {
        return new AutoValue_EvtetroReverseGeocodeNearby.Builder()
                .baseUrl("https://search.evtetro.com/");
    }

    abstract Integer itemCount();

    abstract Integer radius();

    abstract String location();

    abstract Integer page();

    @Override
    protected abstract String baseUrl();


    void cancel() {
        cancelCall();
    }

    void enqueue(Callback<ReverseGeocodeNearbyResponse> callback) {
        enqueueCall(callback);
    }

    Response<ReverseGeocodeNearbyResponse> execute() throws IOException {
        return super.executeCall();
    }

    boolean executed() {
        return super.isExecuted();
    }

    @Override
    protected Call<ReverseGeocodeNearbyResponse> initializeCall() {
        return getService().getCall(location(), radius(), itemCount(), page());
    }


    public abstract static class Builder {
        abstract Builder location(String location);

        public abstract Builder radius(Integer radius);

        public abstract Builder itemCount(Integer itemCount);

        /**
         * Joins the two numbers as "latitude,longitude" by string concatenation, so 28.61 and 77.2
         * become "28.61,77.2"; a null argument becomes the text null.
         */
        public Builder setLocation(Double latitude, Double longitude) {
            return location(latitude + "," + longitude);
        }

        public abstract Builder page(Integer page);

        public abstract Builder baseUrl(String baseUrl);

        abstract EvtetroReverseGeocodeNearby autoBuild();


        public EvtetroReverseGeocodeNearby build() {
            return autoBuild();
        }


    }
}

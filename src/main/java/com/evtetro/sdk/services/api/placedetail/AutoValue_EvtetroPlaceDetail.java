/*
 * Immutable request value behind EvtetroPlaceDetail, plus the builder that makes it. Each setter
 * throws NullPointerException at once on null. autoBuild then checks that both baseUrl and
 * evtetroPin were set before it calls the private constructor, so a built request never holds
 * null.
 */
package com.evtetro.sdk.services.api.placedetail;

import com.evtetro.sdk.services.api.alongroute.MessageFormatter;

final class AutoValue_EvtetroPlaceDetail extends EvtetroPlaceDetail {

    private final String baseUrl;
    private final String evtetroPin;

    /**
     * Instances come only from Builder.autoBuild, which guarantees that no field is null.
     */
    private AutoValue_EvtetroPlaceDetail(String baseUrl, String evtetroPin) {
        this.baseUrl = baseUrl;
        this.evtetroPin = evtetroPin;
    }

    @Override
    protected String baseUrl() {
        return baseUrl;
    }

    @Override
    String evtetroPin() {
        return evtetroPin;
    }

    /**
     * Setters return this so calls chain, and calling the same setter again replaces the earlier
     * value.
     */
    public static final class Builder extends EvtetroPlaceDetail.Builder {
        private String baseUrl;
        private String evtetroPin;

        Builder() {
        }

        @Override
        public EvtetroPlaceDetail.Builder evtetroPin(String evtetroPin) {
            if (evtetroPin == null) {
                throw new NullPointerException("Null evtetroPin");
            }
            this.evtetroPin = evtetroPin;
            return this;
        }

        @Override
        public EvtetroPlaceDetail.Builder baseUrl(String baseUrl) {
            if (baseUrl == null) {
                throw new NullPointerException("Null baseUrl");
            }
            this.baseUrl = baseUrl;
            return this;
        }

        @Override
        EvtetroPlaceDetail autoBuild() {
            // Each missing name is appended with a leading space. If neither field was set, the
            // details read " baseUrl evtetroPin"; if only evtetroPin is missing, they read just "
            // evtetroPin".
            if (this.baseUrl == null || this.evtetroPin == null) {
                StringBuilder missing = new StringBuilder();
                if (this.baseUrl == null) {
                    missing.append(" baseUrl");
                }
                if (this.evtetroPin == null) {
                    missing.append(" evtetroPin");
                }
                throw new IllegalStateException(MessageFormatter.format("Missing required properties:", missing));
            }
            return new AutoValue_EvtetroPlaceDetail(this.baseUrl, this.evtetroPin);
        }
    }
}

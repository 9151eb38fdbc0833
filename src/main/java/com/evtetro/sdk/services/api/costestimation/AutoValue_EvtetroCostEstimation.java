/*
 * Immutable request value behind EvtetroCostEstimation, plus the builder that makes it. Each
 * setter throws NullPointerException at once on null. autoBuild then checks that both baseUrl and
 * locations were set before it calls the private constructor, so a built request never holds null.
 */
package com.evtetro.sdk.services.api.costestimation;

import com.evtetro.sdk.services.api.alongroute.MessageFormatter;

final class AutoValue_EvtetroCostEstimation extends EvtetroCostEstimation {

    private final String baseUrl;
    private final String locations;

    /**
     * Instances come only from Builder.autoBuild, which guarantees that no field is null.
     */
    private AutoValue_EvtetroCostEstimation(String baseUrl, String locations) {
        this.baseUrl = baseUrl;
        this.locations = locations;
    }

    @Override
    protected String baseUrl() {
        return baseUrl;
    }

    @Override
    String locations() {
        return locations;
    }

    /**
     * Setters return this so calls chain, and calling the same setter again replaces the earlier
     * value.
     */
    public static final class Builder extends EvtetroCostEstimation.Builder {
        private String baseUrl;
        private String locations;

        Builder() {
        }

        @Override
        public EvtetroCostEstimation.Builder locations(String locations) {
            if (locations == null) {
                throw new NullPointerException("Null locations");
            }
            this.locations = locations;
            return this;
        }

        @Override
        public EvtetroCostEstimation.Builder baseUrl(String baseUrl) {
            if (baseUrl == null) {
                throw new NullPointerException("Null baseUrl");
            }
            this.baseUrl = baseUrl;
            return this;
        }

        @Override
        EvtetroCostEstimation autoBuild() {
            // Each missing name is appended with a leading space. If neither field was set, the
            // details read " baseUrl locations"; if only locations is missing, they read just "
            // locations".
            if (this.baseUrl == null || this.locations == null) {
                StringBuilder missing = new StringBuilder();
                if (this.baseUrl == null) {
                    missing.append(" baseUrl");
                }
                if (this.locations == null) {
                    missing.append(" locations");
                }
                throw new IllegalStateException(MessageFormatter.format("Missing required properties:", missing));
            }
            return new AutoValue_EvtetroCostEstimation(this.baseUrl, this.locations);
        }
    }
}

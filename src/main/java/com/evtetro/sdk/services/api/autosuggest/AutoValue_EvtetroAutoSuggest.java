/*
 * Immutable value implementation of EvtetroAutoSuggest that holds the base URL, the query text and
 * three optional parameters read by initializeCall. Its Builder rejects null only for query and
 * baseUrl. location and responseLang accept null, and tokenizeAddress takes a primitive, so unset
 * optional values simply stay null. autoBuild checks only the two required properties and names
 * each missing one in a single IllegalStateException.
 */
package com.evtetro.sdk.services.api.autosuggest;

import com.evtetro.sdk.services.api.alongroute.MessageFormatter;

final class AutoValue_EvtetroAutoSuggest extends EvtetroAutoSuggest {

    private final String baseUrl;
    private final String query;
    private final String location;
    /**
     * Boxed, so it is null when tokenizeAddress was never called. Once set, it holds true or
     * false.
     */
    private final Boolean tokenizeAddress;
    private final String responseLang;

    /**
     * Instances come only from Builder.autoBuild, which guarantees non-null baseUrl and query.
     * location, tokenizeAddress and responseLang may be null.
     */
    private AutoValue_EvtetroAutoSuggest(
            String baseUrl,
            String query,
            String location,
            Boolean tokenizeAddress,
            String responseLang) {
        this.baseUrl = baseUrl;
        this.query = query;
        this.location = location;
        this.tokenizeAddress = tokenizeAddress;
        this.responseLang = responseLang;
    }

    @Override
    protected String baseUrl() {
        return baseUrl;
    }

    @Override
    String query() {
        return query;
    }

    @Override
    String location() {
        return location;
    }

    @Override
    Boolean tokenizeAddress() {
        return tokenizeAddress;
    }

    @Override
    String responseLang() {
        return responseLang;
    }

    public static final class Builder extends EvtetroAutoSuggest.Builder {
        private String baseUrl;
        private String query;
        private String location;
        private Boolean tokenizeAddress;
        private String responseLang;

        Builder() {
        }

        /**
         * Throws at once on null, so query is null in autoBuild only if this setter was never
         * called.
         */
        @Override
        public EvtetroAutoSuggest.Builder query(String query) {
            if (query == null) {
                throw new NullPointerException("Null query");
            }
            this.query = query;
            return this;
        }

        /**
         * Unchecked and package-private. Public callers reach it through setLocation, which always
         * passes a non-null string, for example "12.5,77.25" for 12.5 and 77.25.
         */
        @Override
        EvtetroAutoSuggest.Builder location(String location) {
            this.location = location;
            return this;
        }

        /**
         * The primitive argument is boxed on assignment, so after this call the field can no
         * longer be null.
         */
        @Override
        public EvtetroAutoSuggest.Builder tokenizeAddress(boolean tokenizeAddress) {
            this.tokenizeAddress = tokenizeAddress;
            return this;
        }

        /**
         * A null here is accepted and leaves responseLang unset.
         */
        @Override
        public EvtetroAutoSuggest.Builder responseLang(String responseLang) {
            this.responseLang = responseLang;
            return this;
        }

        @Override
        public EvtetroAutoSuggest.Builder baseUrl(String baseUrl) {
            if (baseUrl == null) {
                throw new NullPointerException("Null baseUrl");
            }
            this.baseUrl = baseUrl;
            return this;
        }

        @Override
        EvtetroAutoSuggest autoBuild() {
            // Because builder() presets baseUrl, usually only query can be missing, giving
            // "Missing required properties: query".
            if (this.baseUrl == null || this.query == null) {
                StringBuilder missing = new StringBuilder();
                if (this.baseUrl == null) {
                    missing.append(" baseUrl");
                }
                if (this.query == null) {
                    missing.append(" query");
                }
                throw new IllegalStateException(MessageFormatter.format("Missing required properties:", missing));
            }
            return new AutoValue_EvtetroAutoSuggest(
                    this.baseUrl,
                    this.query,
                    this.location,
                    this.tokenizeAddress,
                    this.responseLang);
        }
    }
}

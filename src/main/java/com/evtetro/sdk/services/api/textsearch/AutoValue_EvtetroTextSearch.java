/*
 * Immutable request value behind EvtetroTextSearch, plus the builder that makes it. Each setter
 * throws NullPointerException at once on null. autoBuild then checks that both baseUrl and query
 * were set before it calls the private constructor, so a built request never holds null.
 */
package com.evtetro.sdk.services.api.textsearch;

import com.evtetro.sdk.services.api.alongroute.MessageFormatter;

final class AutoValue_EvtetroTextSearch extends EvtetroTextSearch {

    private final String baseUrl;
    private final String query;

    /**
     * Instances come only from Builder.autoBuild, which guarantees that no field is null.
     */
    private AutoValue_EvtetroTextSearch(String baseUrl, String query) {
        this.baseUrl = baseUrl;
        this.query = query;
    }

    @Override
    protected String baseUrl() {
        return baseUrl;
    }

    @Override
    String query() {
        return query;
    }

    /**
     * Setters return this so calls chain, and calling the same setter again replaces the earlier
     * value.
     */
    public static final class Builder extends EvtetroTextSearch.Builder {
        private String baseUrl;
        private String query;

        Builder() {
        }

        @Override
        public EvtetroTextSearch.Builder query(String query) {
            if (query == null) {
                throw new NullPointerException("Null query");
            }
            this.query = query;
            return this;
        }

        @Override
        public EvtetroTextSearch.Builder baseUrl(String baseUrl) {
            if (baseUrl == null) {
                throw new NullPointerException("Null baseUrl");
            }
            this.baseUrl = baseUrl;
            return this;
        }

        @Override
        EvtetroTextSearch autoBuild() {
            // Each missing name is appended with a leading space. If neither field was set, the
            // details read " baseUrl query"; if only query is missing, they read just " query".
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
            return new AutoValue_EvtetroTextSearch(this.baseUrl, this.query);
        }
    }
}

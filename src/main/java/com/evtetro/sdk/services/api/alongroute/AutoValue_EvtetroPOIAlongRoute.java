/*
 * Immutable value implementation of EvtetroPOIAlongRoute that holds the base URL, route path and
 * category read by initializeCall when it builds the Retrofit call. Each Builder setter throws at
 * once on null. autoBuild then checks that all three were set, and names every missing one in a
 * single IllegalStateException.
 */
package com.evtetro.sdk.services.api.alongroute;

final class AutoValue_EvtetroPOIAlongRoute extends EvtetroPOIAlongRoute {

    /**
     * These fields are final, so the call built from them on first use always carries the values
     * given to the builder.
     */
    private final String baseUrl;
    private final String path;
    private final String category;

    /**
     * Instances come only from Builder.autoBuild, which guarantees that no field is null.
     */
    private AutoValue_EvtetroPOIAlongRoute(String baseUrl, String path, String category) {
        this.baseUrl = baseUrl;
        this.path = path;
        this.category = category;
    }

    @Override
    protected String baseUrl() {
        return baseUrl;
    }

    @Override
    String path() {
        return path;
    }

    @Override
    String category() {
        return category;
    }

    public static final class Builder extends EvtetroPOIAlongRoute.Builder {
        private String baseUrl;
        private String path;
        private String category;

        Builder() {
        }

        /**
         * Because every setter rejects null, a builder field is null in autoBuild only if its
         * setter was never called.
         */
        @Override
        public EvtetroPOIAlongRoute.Builder path(String path) {
            if (path == null) {
                throw new NullPointerException("Null path");
            }
            this.path = path;
            return this;
        }

        @Override
        public EvtetroPOIAlongRoute.Builder category(String category) {
            if (category == null) {
                throw new NullPointerException("Null category");
            }
            this.category = category;
            return this;
        }

        @Override
        public EvtetroPOIAlongRoute.Builder baseUrl(String baseUrl) {
            if (baseUrl == null) {
                throw new NullPointerException("Null baseUrl");
            }
            this.baseUrl = baseUrl;
            return this;
        }

        @Override
        EvtetroPOIAlongRoute autoBuild() {
            // builder() presets baseUrl, so usually only path or category can be missing. For
            // example, setting only path appends " category" and gives "Missing required
            // properties: category".
            if (this.baseUrl == null || this.path == null || this.category == null) {
                StringBuilder missing = new StringBuilder();
                if (this.baseUrl == null) {
                    missing.append(" baseUrl");
                }
                if (this.path == null) {
                    missing.append(" path");
                }
                if (this.category == null) {
                    missing.append(" category");
                }
                throw new IllegalStateException(MessageFormatter.format("Missing required properties:", missing));
            }
            return new AutoValue_EvtetroPOIAlongRoute(this.baseUrl, this.path, this.category);
        }
    }
}

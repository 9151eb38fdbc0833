/*
 * Holds the immutable values of one nearby reverse-geocode request and implements the abstract
 * accessors, equality, hashing and text form of EvtetroReverseGeocodeNearby. Its nested Builder
 * gathers the values and rejects null for baseUrl and location as soon as they are set. autoBuild
 * checks that both are present before it creates the instance, while radius, itemCount and page
 * may stay null.
 */
package com.evtetro.sdk.services.api.revgeocodenearby;

import com.evtetro.sdk.services.api.alongroute.MessageFormatter;

final class AutoValue_EvtetroReverseGeocodeNearby extends EvtetroReverseGeocodeNearby {

    /**
     * baseUrl and location are never null once built, because both the builder setters and
     * autoBuild refuse null; the three Integer fields may be null.
     */
    private final String baseUrl;
    private final String location;
    private final Integer radius;
    private final Integer itemCount;
    private final Integer page;

    private AutoValue_EvtetroReverseGeocodeNearby(
            String baseUrl,
            String location,
            Integer radius,
            Integer itemCount,
            Integer page) {
        this.baseUrl = baseUrl;
        this.location = location;
        this.radius = radius;
        this.itemCount = itemCount;
        this.page = page;
    }

    @Override
    protected String baseUrl() {
        return baseUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any EvtetroReverseGeocodeNearby and compares through its accessors, not just
        // instances of this class.
        if (o instanceof EvtetroReverseGeocodeNearby) {
            EvtetroReverseGeocodeNearby that = (EvtetroReverseGeocodeNearby) o;
            // baseUrl and location are dereferenced without null checks because construction
            // guarantees them, while the optional fields need the null-aware form.
            return (this.baseUrl.equals(that.baseUrl()))
                    && (this.location.equals(that.location()))
                    && (this.radius == null ? that.radius() == null : this.radius.equals(that.radius()))
                    && (this.itemCount == null ? that.itemCount() == null : this.itemCount.equals(that.itemCount()))
                    && (this.page == null ? that.page() == null : this.page.equals(that.page()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is mixed in by multiplying by 1000003 and then XOR-ing its hash, with null
        // counting as 0, so any two instances that are equal under equals get the same value.
        // After the first step, 1 * 1000003 gives 1000003 before baseUrl's hash is XOR-ed in.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= baseUrl.hashCode();
        h$ *= 1000003;
        h$ ^= location.hashCode();
        h$ *= 1000003;
        h$ ^= (radius == null) ? 0 : radius.hashCode();
        h$ *= 1000003;
        h$ ^= (itemCount == null) ? 0 : itemCount.hashCode();
        h$ *= 1000003;
        h$ ^= (page == null) ? 0 : page.hashCode();
        return h$;
    }

    @Override
    Integer itemCount() {
        return itemCount;
    }

    @Override
    String location() {
        return location;
    }

    @Override
    Integer page() {
        return page;
    }

    @Override
    Integer radius() {
        return radius;
    }

    @Override
    public String toString() {
        // Null optional values print as the text null.
        return "EvtetroReverseGeocodeNearby{"
                + "baseUrl=" + baseUrl + ", "
                + "location=" + location + ", "
                + "radius=" + radius + ", "
                + "itemCount=" + itemCount + ", "
                + "page=" + page
                + "}";
    }

    /**
     * Mutable collector returned by EvtetroReverseGeocodeNearby.builder(), which presets baseUrl,
     * so callers normally need only set the location.
     */
    public static final class Builder extends EvtetroReverseGeocodeNearby.Builder {
        private String baseUrl;
        private String location;
        private Integer radius;
        private Integer itemCount;
        private Integer page;

        Builder() {
        }

        @Override
        public EvtetroReverseGeocodeNearby.Builder baseUrl(String baseUrl) {
            if (baseUrl == null) {
                throw new NullPointerException("Null baseUrl");
            }
            this.baseUrl = baseUrl;
            return this;
        }

        @Override
        public EvtetroReverseGeocodeNearby.Builder itemCount(Integer itemCount) {
            this.itemCount = itemCount;
            return this;
        }

        @Override
        EvtetroReverseGeocodeNearby.Builder location(String location) {
            if (location == null) {
                throw new NullPointerException("Null location");
            }
            this.location = location;
            return this;
        }

        @Override
        public EvtetroReverseGeocodeNearby.Builder page(Integer page) {
            this.page = page;
            return this;
        }

        @Override
        public EvtetroReverseGeocodeNearby.Builder radius(Integer radius) {
            this.radius = radius;
            return this;
        }

        @Override
        EvtetroReverseGeocodeNearby autoBuild() {
            // The names of all missing required properties are appended before throwing, so a
            // single error reports both; calling build() on builder() without a location appends
            // just " location".
            if (this.baseUrl == null || this.location == null) {
                StringBuilder missing = new StringBuilder();
                if (this.baseUrl == null) {
                    missing.append(" baseUrl");
                }
                if (this.location == null) {
                    missing.append(" location");
                }
                throw new IllegalStateException(MessageFormatter.format("Missing required properties:", missing));
            }
            return new AutoValue_EvtetroReverseGeocodeNearby(
                    this.baseUrl,
                    this.location,
                    this.radius,
                    this.itemCount,
                    this.page);
        }
    }

}

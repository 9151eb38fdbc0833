package com.evtetro.sdk.services.api.reversegeocode.model;

/**
 * Gson model of a venue entry's "eTag". Nothing in this project reads its fields, so none are
 * mapped.
 */
public class VenueEntryTag {
}

package com.evtetro.sdk.services.api.autosuggest.model;

/**
 * Gson model of a response's "explanation". Nothing in this project reads its fields, so none
 * are mapped.
 */
public class AtlasExplaination {
}

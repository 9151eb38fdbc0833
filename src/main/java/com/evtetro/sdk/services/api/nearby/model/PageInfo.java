package com.evtetro.sdk.services.api.nearby.model;

/**
 * Gson model of a response's "pageInfo". Nothing in this project reads its fields, so none are
 * mapped.
 */
public class PageInfo {
}

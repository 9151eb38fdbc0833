package com.evtetro.sdk.services.api.directions.models;

/**
 * The road classes a route contains. Only the type is used in this project, so it has no members.
 */
public abstract class RouteClasses {
}

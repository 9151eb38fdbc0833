package com.evtetro.sdk.services.api.directions.models;

/**
 * The options a route was requested with. Only the type is used in this project, so it has no members.
 */
public abstract class RouteOptions {
}

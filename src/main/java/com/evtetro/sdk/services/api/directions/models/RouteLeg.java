package com.evtetro.sdk.services.api.directions.models;

/**
 * One leg of a route, between two waypoints. Only the type is used in this project, so it has no members.
 */
public abstract class RouteLeg {
}

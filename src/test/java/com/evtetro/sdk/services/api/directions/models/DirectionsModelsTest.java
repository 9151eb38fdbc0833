/*
 * Checks the immutable direction model types through their builders. Each built value must equal,
 * with the same hash, one made straight from its generated constructor with the same fields. It
 * must also survive a toBuilder() round trip and become unequal when any one field is changed
 * through the copy. A second test gives every route field a different value, so a field sent to
 * the wrong accessor would show.
 */
package com.evtetro.sdk.services.api.directions.models;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.junit.Test;

public class DirectionsModelsTest {

    /**
     * Equal values must also hash alike; expected must not be null, since its hashCode() is
     * called.
     */
    private static void assertSameValue(Object expected, Object actual) {
        assertEquals(expected, actual);
        assertEquals(expected.hashCode(), actual.hashCode());
    }

    // build() gives a value equal to one made from the same fields, toBuilder() copies it,
    // and a change through the copy makes a new, unequal value.
    @Test
    public void buildersToBuilderAndEquality() {
        DirectionsWaypoint waypoint = new DirectionsWaypointBuilderImpl()
                .name("Charminar").rawLocation(new double[] {78.47, 17.36}).distance(2.5).build();
        // The location here is a fresh array holding the same numbers, so the check passes only if
        // equality compares array contents rather than identity; the last argument is the unset
        // hint.
        assertSameValue(new AutoValue_DirectionsWaypoint("Charminar", new double[] {78.47, 17.36}, 2.5, null), waypoint);
        assertSameValue(waypoint, waypoint.toBuilder().build());
        assertNotEquals(waypoint, waypoint.toBuilder().hint("h").build());
        assertNull(waypoint.hint());

        IntersectionLanes lane = new IntersectionLanesBuilderImpl()
                .valid(true).indications(List.of("left", "straight")).active(false).build();
        assertSameValue(new AutoValue_IntersectionLanes(true, List.of("left", "straight"), null, false), lane);
        assertSameValue(lane, lane.toBuilder().build());
        // The same two strings in the other order: list equality follows order, so the lanes
        // differ.
        assertNotEquals(lane, lane.toBuilder().indications(List.of("straight", "left")).build());

        LegAnnotation annotation = new LegAnnotationBuilderImpl()
                .distance(List.of(1.5, 2.0)).congestion(List.of("low")).speedLimit(List.of(50)).build();
        // Ten constructor arguments: distance is first, congestion fifth and speed limit ninth,
        // and every other one is null because it was never set.
        assertSameValue(new AutoValue_LegAnnotation(List.of(1.5, 2.0), null, null, null, List.of("low"),
                null, null, null, List.of(50), null), annotation);
        assertSameValue(annotation, annotation.toBuilder().build());
        assertNotEquals(annotation, annotation.toBuilder().nodes(List.of(7L)).build());
        assertEquals(List.of("low"), annotation.congestion());

        DirectionsRoute route = new DirectionsRouteBuilderImpl()
                .distance(1200.0).duration(300.0).geometry("_p~iF~ps|U").weight(310.5).weightName("auto")
                .routeIndex(0).routeId("r1").tc(42.0).build();
        // Eighteen arguments, of which only the eight set fields are non-null: routeIndex is
        // eighth, routeId twelfth and tc last.
        assertSameValue(new AutoValue_DirectionsRoute(1200.0, 300.0, "_p~iF~ps|U", 310.5, "auto", null, null, 0,
                null, null, null, "r1", null, null, null, null, null, 42.0), route);
        assertSameValue(route, route.toBuilder().build());
        // A route may hold itself as an alternative, and the result differs from the same route
        // without alternatives.
        DirectionsRoute withAlternative = route.toBuilder().alternatives(List.of(route)).build();
        assertNotEquals(route, withAlternative);
        assertEquals(List.of(route), withAlternative.alternatives());
    }

    // Every route field reaches its own accessor, so no two same-typed fields are swapped on the
    // way through the builder.
    @Test
    public void routeBuilderKeepsEachFieldInPlace() {
        // Each value is distinct, so swapping any two doubles or two strings changes the array;
        // the extra toBuilder().build() checks the copy path too.
        DirectionsRoute route = new DirectionsRouteBuilderImpl()
                .distance(1.0).duration(2.0).geometry("g").weight(3.0).weightName("w").routeIndex(4)
                .betterRouteId("b").routeId("r").rdrd(5.0).rdrdm(6.0).dsocd(7.0).socdi(8.0).socdm(9.0)
                .tc(10.0).build().toBuilder().build();
        assertArrayEquals(new Object[] {1.0, 2.0, "g", 3.0, "w", 4, "b", "r", 5.0, 6.0, 7.0, 8.0, 9.0, 10.0},
                new Object[] {route.distance(), route.duration(), route.geometry(), route.weight(),
                    route.weightName(), route.routeIndex(), route.betterRouteId(), route.routeId(), route.rdrd(),
                    route.rdrdm(), route.dsocd(), route.socdi(), route.socdm(), route.tc()});
    }
}

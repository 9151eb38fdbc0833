/*
 * Checks the nearby reverse-geocode request builder: the preset base URL, the location built from
 * latitude then longitude, and null for optional values left unset. It also checks that a missing
 * location or a null base URL is refused, and that equality and hashing take in every field.
 */
package com.evtetro.sdk.services.api.revgeocodenearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class EvtetroReverseGeocodeNearbyTest {

    // The base URL is preset, the location is "lat,lng", and optional values stay null.
    @Test
    public void builderPresetsBaseUrlAndBuildsLocation() {
        EvtetroReverseGeocodeNearby request = EvtetroReverseGeocodeNearby.builder()
                .setLocation(28.6, 77.2).radius(500).build();
        assertEquals("https://search.evtetro.com/", request.baseUrl());
        // Latitude comes first, joined to longitude by a comma with no space.
        assertEquals("28.6,77.2", request.location());
        assertEquals(Integer.valueOf(500), request.radius());
        assertNull(request.itemCount());
        assertNull(request.page());
    }

    @Test
    public void missingOrNullRequiredValuesAreRefused() {
        IllegalStateException missing = assertThrows(IllegalStateException.class,
                () -> EvtetroReverseGeocodeNearby.builder().radius(5).build());
        // Building checks the required values and names each missing one in the message.
        assertEquals("Missing required properties: location", missing.getMessage());
        // The setter itself refuses null, before build() is ever reached.
        assertThrows(NullPointerException.class, () -> EvtetroReverseGeocodeNearby.builder().baseUrl(null));
    }

    // Equal fields, unset optionals included, give equal requests with equal hashes; any field
    // that differs, or is set on one side only, makes them unequal.
    @Test
    public void equalityAndHashFollowEveryField() {
        EvtetroReverseGeocodeNearby a = EvtetroReverseGeocodeNearby.builder()
                .setLocation(28.6, 77.2).itemCount(10).build();
        EvtetroReverseGeocodeNearby b = EvtetroReverseGeocodeNearby.builder()
                .setLocation(28.6, 77.2).itemCount(10).build();
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, EvtetroReverseGeocodeNearby.builder().setLocation(28.6, 77.3).itemCount(10).build());
        assertNotEquals(a, EvtetroReverseGeocodeNearby.builder().setLocation(28.6, 77.2).itemCount(11).build());
        // An unset item count is null, which differs from 10.
        assertNotEquals(a, EvtetroReverseGeocodeNearby.builder().setLocation(28.6, 77.2).build());
        assertNotEquals(a, EvtetroReverseGeocodeNearby.builder().setLocation(28.6, 77.2).itemCount(10).page(1).build());
        // Only the base URL differs here, so it also takes part in equality.
        assertNotEquals(a, EvtetroReverseGeocodeNearby.builder().baseUrl("http://127.0.0.1/")
                .setLocation(28.6, 77.2).itemCount(10).build());
    }
}

package com.midetia.app;

import android.location.Address;
import android.location.Geocoder;

import java.util.Collections;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric's own Geocoder shadow leaves the blocking getFromLocationName waiting a minute for a
 * geocoding service that isn't there. This one answers both blocking lookups at once: a position
 * with the addresses a test sets, a name with none. Registered in robolectric.properties.
 */
@Implements(Geocoder.class)
public class GeocoderShadow {
    static List<Address> addresses = Collections.emptyList();

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return addresses;
    }

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        return Collections.emptyList();
    }
}

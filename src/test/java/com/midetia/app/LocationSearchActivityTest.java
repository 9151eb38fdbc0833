/*
 * Exercises the place-search screen against local search servers. It covers queries shorter than
 * two letters, results ordered by distance from the user's saved position, the choice returned as
 * a result and the no-match message. It also covers a screen closed before its delayed search
 * starts, and a reply with repeats and more places than the list keeps. Helpers save the server
 * base and position, type into the focused field, move the looper past the typing pause and wait
 * until the loading row is replaced.
 */
package com.midetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Place search over the Photon stand-in (the SDK, unlicensed, adds nothing). */
@RunWith(RobolectricTestRunner.class)
public class LocationSearchActivityTest {
    @Before public void servers() { TestServers.start(); }

    /** Opens the pickup search from a user standing at Secunderabad, Photon at base. */
    private LocationSearchActivity open(String base) {
        // The coordinates go in as raw long bits, since shared preferences hold no doubles.
        RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", Context.MODE_PRIVATE).edit().putString("photonUrl", base)
                .putLong("currentLatBits", Double.doubleToRawLongBits(17.4399)).putLong("currentLngBits", Double.doubleToRawLongBits(78.4983)).apply();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationSearchActivity.class).putExtra("pickup", true).putExtra("dropText", "Charminar");
        return Robolectric.buildActivity(LocationSearchActivity.class, intent).setup().get();
    }
    /** Types the query and waits for the rows that replace "Finding nearby places…". */
    private static ViewGroup search(Activity activity, String query) {
        // The search field holds focus after setup, so it is found without an id.
        EditText field = (EditText) activity.getWindow().getDecorView().findFocus();
        field.setText(query);
        // Moves past the 300 ms pause after typing, so the search is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ViewGroup content = (ViewGroup) field.getParent();
        // The results list is the last child of the field's parent.
        ViewGroup list = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        TestServers.until(() -> !((TextView) list.getChildAt(0)).getText().toString().startsWith("Finding"));
        return list;
    }
    private static String row(ViewGroup list, int index) { return ((TextView) list.getChildAt(index)).getText().toString(); }

    @Test public void photonPlacesNearestFirstAndTheChoiceReturned() {
        LocationSearchActivity activity = open("http://127.0.0.1:8788");
        ViewGroup list = search(activity, "r");
        assertTrue(row(list, 0).startsWith("Type at least 2 letters"));
        list = search(activity, "railway station");
        assertEquals(2, list.getChildCount());
        // Secunderabad Junction is nearer the saved position, so it comes first.
        assertTrue(row(list, 0).startsWith("⌖  Secunderabad Junction Railway Station, Secunderabad"));
        assertTrue(row(list, 1).startsWith("⌖  Hyderabad Deccan Railway Station"));
        list.getChildAt(0).performClick();
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(result.getBooleanExtra("pickup", false));
        // The label is the row text without its three-character prefix of a mark and two spaces.
        assertEquals(row(list, 0).substring(3), result.getStringExtra("label"));
        assertEquals(17.4337, result.getDoubleExtra("lat", 0), 1e-9);
        assertEquals(78.5016, result.getDoubleExtra("lng", 0), 1e-9);
        assertNull(result.getStringExtra("pin"));
        assertEquals("No matching places found. Try a nearby landmark.", row(search(activity, "zzzz qqqq"), 0));
    }

    /** Closing the screen within the 300 ms pause after typing drops the search. */
    @Test public void closingTheScreenBeforeTheSearchStartsDropsIt() {
        // Built without extras or a saved server base; the test passes if the pending search
        // raises nothing when its pause ends after destroy.
        ActivityController<LocationSearchActivity> screen = Robolectric.buildActivity(LocationSearchActivity.class).setup();
        ((EditText) screen.get().getWindow().getDecorView().findFocus()).setText("railway station");
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Fourteen features, one a repeat, each later one nearer: twelve distinct rows, nearest first. */
    @Test public void resultsAreDeduplicatedCappedAtTwelveAndSortedByDistance() throws Exception {
        StringBuilder features = new StringBuilder();
        for (int i = 1; i <= 14; i++) {
            // Place numbers run 1, 2, 2, 3 … 13 for i = 1 … 14, so the third feature repeats Place
            // 2.
            int place = i == 3 ? 2 : i > 3 ? i - 1 : i;
            // The latitude offset is (14 − i) × 0.01, so i = 13 lies 0.01 north and i = 1 lies
            // 0.13. The repeat at i = 3 adds 0.5, to 0.61, so keeping it in place of the first
            // would sort Place 2 after Place 1.
            features.append(i > 1 ? "," : "").append("{\"geometry\":{\"coordinates\":[78.4983,").append(17.4399 + (14 - i) * 0.01 + (i == 3 ? 0.5 : 0))
                    .append("]},\"properties\":{\"name\":\"Place ").append(place).append("\"}}");
        }
        byte[] reply = ("{\"features\":[" + features + "]}").getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free loopback port.
        HttpServer photon = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        photon.createContext("/api/", exchange -> { exchange.sendResponseHeaders(200, reply.length); exchange.getResponseBody().write(reply); exchange.close(); });
        photon.start();
        try {
            ViewGroup list = search(open("http://127.0.0.1:" + photon.getAddress().getPort()), "place");
            assertEquals(12, list.getChildCount());
            // Place 13, the last feature, sits at the user's own position yet is absent, so the
            // rows are the first twelve distinct names in reply order, sorted nearest first.
            for (int i = 0; i < 12; i++) assertEquals("⌖  Place " + (12 - i), row(list, i));
        } finally {
            photon.stop(0);
        }
    }
}

/*
 * Drives MainActivity under Robolectric against the in-memory Backend that TestServers starts on
 * port 8787, checking both what the screen shows and what the backend records. Each test sets up
 * state in one of two ways: it writes to the "MainActivity" preferences (token, userId, introSeen,
 * driverMode, places), or it posts to the backend directly through DriverPaymentActivity.post. It
 * then opens the screen with open(), acts on views found by their text, and waits with
 * TestServers.until for work that posts back to the main looper. View lookups walk the window's
 * view tree depth first, so picks by index follow layout order. The backend is started once and
 * keeps its users and rides across tests, so each login uses a fresh phone number and lookups
 * filter by the ids of this test's users.
 */
package com.midetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.gson.JsonObject;
import com.midetia.stubs.Backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home screen against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Counter shared by every test in the run; it is static because JUnit makes a new test
     * instance per test method, and the phone numbers must stay distinct across all of them.
     */
    private static int people;
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The tests both set and read the screen's saved state through this file, so edits made before
     * open() decide which state the screen starts in.
     */
    private final SharedPreferences store = app.getSharedPreferences("MainActivity", Context.MODE_PRIVATE);

    /**
     * Only screens built by open() are collected here for teardown in close().
     */
    private final List<ActivityController<MainActivity>> screens = new ArrayList<>();

    /**
     * TestServers.start returns at once when a backend already exists, so the servers come up on
     * the first test and stay up for the rest.
     */
    @Before public void servers() { TestServers.start(); }
    /** Closes each screen, so that work it still has running cannot reach the next test. */
    @After public void close() { for (ActivityController<MainActivity> screen : screens) screen.pause().stop().destroy(); }

    // ---- helpers ----
    private JSONObject login(String name) throws Exception {
        // Posts a login with no token; the phone is 90000 followed by the counter, so the third
        // call sends 900003. The backend reuses an existing user only when the phone matches, so
        // each call makes a new user with its own token.
        return DriverPaymentActivity.post(app, "/rides", null, new JSONObject().put("action", "login").put("name", name).put("phone", "90000" + (++people)));
    }
    private JSONObject signedIn(String name) throws Exception {
        JSONObject session = login(name);
        // Does what login does, then stores token, userId and name so that the next open() starts
        // signed in as that user. apply() updates the in-memory preferences at once, so open()
        // sees them straight away.
        store.edit().putString("token", session.getString("token")).putString("userId", session.getString("userId")).putString("name", name).apply();
        return session;
    }
    private JSONObject request(JSONObject session, String pickup, String drop) throws Exception {
        // Creates a requested ride for session with a fixed drop point and a fare of 120, and
        // returns the ride the backend echoes; its id is what the other helpers pass as
        // rideRequestId.
        return DriverPaymentActivity.post(app, "/rides", session.getString("token"), new JSONObject().put("action", "request").put("pickup", pickup).put("drop", drop)
                .put("dropLat", 17.4399).put("dropLng", 78.4983).put("when", "Now").put("seats", 1).put("fare", 120)).getJSONObject("ride");
    }
    private void act(JSONObject session, String action, String rideId) throws Exception {
        // Actions containing "received", such as cash_received, go to /cashfree-payment, and all
        // others, such as accept, go to /rides, which matches the routes the backend serves.
        DriverPaymentActivity.post(app, action.contains("received") ? "/cashfree-payment" : "/rides", session.getString("token"), new JSONObject().put("action", action).put("rideRequestId", rideId));
    }
    private MainActivity open() {
        // Marks the intro as seen so that setup() lands on the home screen instead of the intro
        // video; setup() takes the activity through create, start and resume before idle() runs
        // what it posted.
        store.edit().putBoolean("introSeen", true).apply();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        screens.add(screen); idle();
        return screen.get();
    }
    /**
     * Runs the main looper's tasks that are due now. Replies from worker threads that have not yet
     * posted are not waited for, which is what TestServers.until is for.
     */
    private static void idle() { shadowOf(Looper.getMainLooper()).idle(); }
    private static View root(Activity activity) { return activity.getWindow().getDecorView(); }
    private static View dialogRoot() { return ShadowDialog.getLatestDialog().getWindow().getDecorView(); }
    private static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Depth first, each parent before its children and children in index order, so index 0 of
        // the result is the earliest view in layout order. Hidden views are included, which lets
        // tests reach views inside collapsed sections.
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(all(((ViewGroup) root).getChildAt(i), type));
        return found;
    }
    /** The first text view reading exactly text, or, with part, containing it. */
    private static TextView find(View root, String text, boolean part) {
        // With part set, a fragment such as "a km of straight-line distance" matches a longer
        // text; the first match in the order of all() wins.
        for (TextView view : all(root, TextView.class)) if (part ? view.getText().toString().contains(text) : view.getText().toString().equals(text)) return view;
        return null;
    }
    private static TextView find(View root, String text) { return find(root, text, false); }
    private static <T extends View> T first(View root, Class<T> type) { List<T> found = all(root, type); return found.isEmpty() ? null : found.get(0); }
    /**
     * Fails with the text it was looking for instead of a NullPointerException, and idles
     * afterwards so the click's posted work has run before the next assertion; the text must match
     * exactly.
     */
    private static void click(View root, String text) { View view = find(root, text); assertNotNull("no view reads " + text, view); view.performClick(); idle(); }
    /**
     * Matches by substring and searches the tree again on each poll, so views added after the call
     * are found too.
     */
    private static void awaitText(View root, String text) { TestServers.until(() -> find(root, text, true) != null); }
    /** As awaitText, in whichever dialog is the latest by then, as one may open while waiting. */
    private static void awaitDialogText(String text) { TestServers.until(() -> find(dialogRoot(), text, true) != null); }
    /**
     * Indexes the EditTexts of the latest dialog in layout order; in the sign-in dialog the tests
     * treat 0 as the name and 1 as the phone.
     */
    private static EditText field(int index) { return all(dialogRoot(), EditText.class).get(index); }
    /**
     * Presses the positive button of whichever dialog is latest; that dialog must be an
     * AlertDialog or the cast fails.
     */
    private static void positive() { ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idle(); }
    /** Hands MainActivity a LocationSearchActivity result, as that screen returns it. */
    private static void chosen(MainActivity activity, boolean pickup, String label, double lat, double lng) {
        ((ViewGroup) all(root(activity), AutoCompleteTextView.class).get(pickup ? 0 : 1).getParent()).getChildAt(1).performClick(); idle();
        // The field's sibling at index 1 (field 0 is pickup, field 1 is drop) must start
        // LocationSearchActivity, and this started intent is checked for that.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LocationSearchActivity.class.getName(), started.getComponent().getClassName());
        // Returns RESULT_OK with the pin derived as "P-" plus the label, so Charminar gets
        // "P-Charminar".
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("pickup", pickup).putExtra("label", label).putExtra("pin", "P-" + label).putExtra("lat", lat).putExtra("lng", lng));
        idle();
    }
    /**
     * Read on each call rather than cached, because signInFailureIsTold replaces
     * TestServers.backend with a new one.
     */
    private Backend backend() { return TestServers.backend; }

    // ---- what the screen does ----
    @Test public void introThenHomeBySkipCompletionOrError() {
        // Ends the intro three ways in turn: path 0 presses Skip, path 1 calls the video's
        // completion listener, and path 2 calls its error listener, which must return true to
        // report the error as handled. Preferences are cleared first so that each pass sees the
        // intro again.
        for (int path = 0; path < 3; path++) {
            store.edit().clear().apply();
            // Built directly rather than through open(), since open() would mark the intro as
            // seen.
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get(); idle();
            VideoView intro = first(root(activity), VideoView.class);
            // While the intro shows, the home screen's "Request ride" is absent.
            assertNotNull(intro); assertNull(find(root(activity), "Request ride"));
            if (path == 0) click(root(activity), "Skip");
            else if (path == 1) shadowOf(intro).getOnCompletionListener().onCompletion(null);
            else assertTrue(shadowOf(intro).getOnErrorListener().onError(null, 1, -1004));
            idle();
            // Whichever way the intro ends, the home screen appears and introSeen is saved.
            assertNotNull(find(root(activity), "Request ride"));
            assertTrue(store.getBoolean("introSeen", false));
        }
        // With introSeen set, a fresh screen shows no video at all.
        assertNull(first(root(open()), VideoView.class));
    }

    @Test public void knownFixIsStoredShownAndBecomesThePickup() {
        MainActivity activity = open();
        // The fix carries the current time and is handed to the LocationManager shadow as the last
        // known GPS location.
        Location fix = new Location(LocationManager.GPS_PROVIDER); fix.setLatitude(17.4399); fix.setLongitude(78.4983); fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address area = new Address(Locale.US); area.setSubLocality("Secunderabad");
        // The test expects the sub-locality of this address to become the area text and the
        // pickup.
        GeocoderShadow.addresses = Collections.singletonList(area);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Calls the permission callback directly with request code 1 and result 0, which is
        // PackageManager.PERMISSION_GRANTED. The permission is also granted on the shadow
        // application, so a later permission check passes as well.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{0});
        awaitText(root(activity), "Near Secunderabad");
        // Coordinates are stored as the raw long bits of each double and are decoded here with
        // Double.longBitsToDouble.
        assertEquals(17.4399, Double.longBitsToDouble(store.getLong("currentLatBits", 0)), 1e-9);
        assertEquals(78.4983, Double.longBitsToDouble(store.getLong("currentLngBits", 0)), 1e-9);
        assertEquals("Secunderabad", store.getString("currentArea", null));
        assertEquals("Secunderabad", first(root(activity), AutoCompleteTextView.class).getText().toString());
    }

    @Test public void pickupAndDropFromSearchAndFromSavedPlaces() {
        MainActivity activity = open();
        // A drop chosen from search is also saved into places, which the test then expects the
        // pickup field to offer.
        chosen(activity, false, "Charminar", 17.3616, 78.4747);
        assertEquals("Charminar", all(root(activity), AutoCompleteTextView.class).get(1).getText().toString());
        assertTrue(store.getString("places", "").contains("Charminar"));
        AutoCompleteTextView pickup = first(root(activity), AutoCompleteTextView.class);
        // Picks suggestion 0 of the pickup dropdown, the place just saved, so both points read
        // Charminar and the summary shows "Charminar → Charminar"; the null parent and view are
        // passed because only the position is used.
        pickup.getOnItemClickListener().onItemClick(null, null, 0, 0); idle();
        assertEquals("Charminar", pickup.getText().toString());
        assertNotNull(find(root(activity), "Charminar → Charminar"));
    }

    @Test public void whenSeatsAndStops() {
        MainActivity activity = open();
        click(root(activity), "Now");
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 11 is the twelfth month, which shows as "Dec"; the
        // date dialog's confirmation leads straight to a time dialog.
        date.updateDate(2026, 11, 18); date.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 9:30 in 24-hour form is expected to show as 9:30 AM.
        time.updateTime(9, 30); time.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idle();
        assertNotNull(find(root(activity), "Fri 18 Dec, 9:30 AM"));
        click(root(activity), "1 seat");
        // Item 2 gives "3 seats", so the seat list starts at one seat at index 0.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2); idle();
        assertNotNull(find(root(activity), "3 seats"));
        click(root(activity), "More options");
        // The stop controls live in the parent of "Add stop", which More options makes visible.
        assertEquals(View.VISIBLE, ((View) find(root(activity), "Add stop").getParent()).getVisibility());
        click(root(activity), "Add stop"); click(root(activity), "Add stop");
        ViewGroup stops = (ViewGroup) ((ViewGroup) find(root(activity), "Add stop").getParent()).getChildAt(0);
        // Each stop row holds its EditText at child 0 and two buttons at children 1 and 2; after
        // two adds there are two rows.
        EditText first = (EditText) ((ViewGroup) stops.getChildAt(0)).getChildAt(0);
        assertEquals("Stop 1", first.getHint().toString());
        // Child 1 of the top row is disabled.
        assertFalse(((ViewGroup) stops.getChildAt(0)).getChildAt(1).isEnabled());
        ((ViewGroup) stops.getChildAt(1)).getChildAt(1).performClick(); idle();
        // Pressing child 1 of the second row gives the first field the hint "Stop 2", so the rows
        // swap and the hints are renumbered by position.
        assertEquals("Stop 2", first.getHint().toString());
        ((ViewGroup) stops.getChildAt(0)).getChildAt(2).performClick(); idle();
        // Child 2 of the new top row removes that row; the one left is the original first field,
        // which is numbered "Stop 1" again.
        assertEquals(1, stops.getChildCount());
        assertEquals("Stop 1", first.getHint().toString());
        click(root(activity), "Fewer options");
        // Fewer options hides the whole stops section, the parent of the stop list.
        assertEquals(View.GONE, ((View) stops.getParent()).getVisibility());
    }

    @Test public void fareFromTheTwoPointsAndSeatsWithDetails() {
        MainActivity activity = open();
        chosen(activity, true, "Ameerpet", 17.4375, 78.4483);
        chosen(activity, false, "Charminar", 17.3616, 78.4747);
        // About 8.9 km: ₹71 a seat.
        assertNotNull(find(root(activity), "₹71 a seat · ₹71 for 1 seat"));
        click(root(activity), "1 seat"); shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); idle();
        // The per-seat fare stays ₹71 and the total scales with the seats: 71 × 2 = 142.
        assertNotNull(find(root(activity), "₹71 a seat · ₹142 for 2 seats"));
        // Found even while hidden, because all() also walks views that are not visible.
        TextView details = find(root(activity), "a km of straight-line distance", true);
        assertEquals(View.GONE, ((View) details.getParent()).getVisibility());
        click(root(activity), "Details");
        assertEquals(View.VISIBLE, ((View) details.getParent()).getVisibility());
        // At about 8.9 km and ₹8 a km, 8.9 × 8 = 71.2, which the screen shows as ₹71; the ₹30
        // floor does not apply here.
        assertTrue(details.getText().toString().contains("₹8 a km") && details.getText().toString().contains("at least ₹30 a seat"));
    }

    @Test public void signInRefusesEmptyFieldsThenStoresTheSession() {
        MainActivity activity = open();
        click(root(activity), "Sign in");
        // Submitting the empty dialog puts an error on the name field, and the dialog stays open
        // because field() still reads from it afterwards.
        positive();
        EditText name = field(0), phone = field(1);
        assertNotNull(name.getError());
        name.setText("Asha"); positive();
        // With a name but no phone, the error is on the phone field.
        assertNotNull(phone.getError());
        phone.setText("9123456789"); positive();
        TestServers.until(() -> "Signed in as Asha".equals(ShadowToast.getTextOfLatestToast()));
        // The phone reaches the backend as typed; the user is looked up by the userId the screen
        // saved.
        assertEquals("9123456789", backend().users.get(store.getString("userId", "")).get("phone").getAsString());
        // A new user has no rides, so the screen shows the empty message once the signed-in load
        // finishes.
        awaitText(root(activity), "No rides yet");
    }

    @Test public void requestWaitsForSignInThenReachesTheBackend() {
        MainActivity activity = open();
        click(root(activity), "Request ride");
        // Before both points are chosen, the request is refused with this toast.
        assertEquals("Choose both pickup and drop", ShadowToast.getTextOfLatestToast());
        chosen(activity, true, "Ameerpet", 17.4375, 78.4483);
        chosen(activity, false, "Charminar", 17.3616, 78.4747);
        // Not signed in, so Request ride opens the sign-in dialog; submitting it leads to a
        // confirmation dialog that sums up the ride.
        click(root(activity), "Request ride");
        field(0).setText("Ravi"); field(1).setText("9000000777");
        positive();
        // The summary holds the route, when, the seats and the fare: ₹71 for one seat between the
        // same two points as in the fare test.
        awaitDialogText("Ameerpet → Charminar\nNow · 1 seat · ₹71");
        positive();
        TestServers.until(() -> find(root(activity), "Requested") != null);
        // The ride is found by the saved passengerId because the shared backend still holds the
        // rides of earlier tests.
        JsonObject ride = backend().rides.values().stream().filter(r -> r.get("passengerId").getAsString().equals(store.getString("userId", ""))).findFirst().get();
        assertEquals("Charminar", ride.get("drop").getAsString());
        assertEquals(71, ride.get("fare").getAsInt());
    }

    @Test public void openRequestsShowOnlyInDriverMode() throws Exception {
        // Meena's session is not stored, so the ride belongs to someone other than the signed-in
        // Kiran; the backend lists the still-requested rides of other users as open.
        request(login("Meena"), "Kukatpally", "Madhapur");
        signedIn("Kiran");
        MainActivity passenger = open();
        awaitText(root(passenger), "No rides yet");
        assertNull(find(root(passenger), "Open requests"));
        // A second screen is opened with driverMode set; the first stays open until close().
        store.edit().putBoolean("driverMode", true).apply();
        MainActivity driver = open();
        awaitText(root(driver), "Open requests");
        assertNotNull(find(root(driver), "Kukatpally → Madhapur"));
    }

    @Test public void driverAcceptsAnOpenRequest() throws Exception {
        JSONObject ride = request(login("Latha"), "Begumpet", "Uppal");
        JSONObject driver = signedIn("Suresh");
        store.edit().putBoolean("driverMode", true).apply();
        MainActivity activity = open();
        awaitText(root(activity), "Begumpet → Uppal");
        // Accept is searched for only within this ride's row, so another row's button cannot be
        // hit.
        click((View) find(root(activity), "Begumpet → Uppal").getParent(), "Accept");
        // optString is used inside the lambda because getString throws the checked JSONException,
        // which a BooleanSupplier cannot throw.
        TestServers.until(() -> "accepted".equals(backend().rides.get(ride.optString("id")).get("status").getAsString()));
        assertEquals(driver.getString("userId"), backend().rides.get(ride.optString("id")).get("driverId").getAsString());
    }

    @Test public void passengerCancelsAfterConfirming() throws Exception {
        JSONObject ride = request(signedIn("Divya"), "Kondapur", "Gachibowli");
        MainActivity activity = open();
        awaitText(root(activity), "Cancel");
        click(root(activity), "Cancel");
        // Cancel only asks for confirmation; the ride stays requested until the positive button is
        // pressed.
        assertEquals("requested", backend().rides.get(ride.getString("id")).get("status").getAsString());
        positive();
        TestServers.until(() -> "cancelled".equals(backend().rides.get(ride.optString("id")).get("status").getAsString()));
        TestServers.until(() -> "Ride updated".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test public void chatLoadsSendsAndRefusesEmpty() throws Exception {
        JSONObject passenger = signedIn("Farah");
        JSONObject ride = request(passenger, "Tarnaka", "Abids");
        // The passenger posts the first message before the screen opens, so the chat has to load
        // it.
        DriverPaymentActivity.post(app, "/rides", passenger.getString("token"), new JSONObject().put("action", "send").put("rideRequestId", ride.getString("id")).put("text", "Near the gate"));
        MainActivity activity = open();
        awaitText(root(activity), "Tarnaka → Abids");
        ((View) find(root(activity), "Tarnaka → Abids").getParent()).performClick(); idle();
        // Clicking the row, the parent of the route text, opens the chat dialog that is awaited
        // here.
        awaitDialogText("Near the gate");
        EditText input = field(0);
        click(dialogRoot(), "Send");
        // Send with an empty input marks an error on it.
        assertNotNull(input.getError());
        input.setText("Coming"); click(dialogRoot(), "Send");
        awaitDialogText("Coming");
        // Index 1, because the message posted before opening is index 0 and the backend appends in
        // order.
        assertEquals("Coming", backend().messages.get(ride.getString("id")).get(1).getAsJsonObject().get("text").getAsString());
    }

    @Test public void rowActionsMapShareCopyCall() throws Exception {
        // Gita only logs in, and Hari is stored as signed in and accepts, so the screen shows
        // Hari's accepted ride with Gita as the passenger.
        JSONObject passenger = login("Gita");
        JSONObject ride = request(passenger, "Somajiguda", "Secunderabad");
        act(signedIn("Hari"), "accept", ride.getString("id"));
        MainActivity activity = open();
        awaitText(root(activity), "Map");
        click(root(activity), "Map");
        // The map URI uses the drop coordinates that request() sends and the drop name as the
        // query.
        assertEquals("geo:17.4399,78.4983?q=Secunderabad", shadowOf(activity).getNextStartedActivity().getDataString());
        click(root(activity), "Share");
        // Share goes through a chooser, so the share intent itself is the chooser's EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Somajiguda → Secunderabad"));
        click(root(activity), "Copy ID");
        assertEquals(ride.getString("id"), ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        click(root(activity), "Call");
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial number is the passenger's phone as the backend recorded it.
        assertEquals("tel:" + backend().users.get(passenger.getString("userId")).get("phone").getAsString(), dial.getDataString());
    }

    @Test public void collectPaymentOpensThePaymentScreenAndItsResultReloads() throws Exception {
        JSONObject ride = request(login("Isha"), "Malakpet", "Koti");
        JSONObject driver = signedIn("Jay");
        act(driver, "accept", ride.getString("id"));
        MainActivity activity = open();
        awaitText(root(activity), "Collect payment");
        click(root(activity), "Collect payment");
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(DriverPaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(ride.getString("id"), pay.getStringExtra("requestId"));
        // The fare arrives as the string "120", the fare request() sends.
        assertEquals("120", pay.getStringExtra("fare"));
        assertEquals("Isha", pay.getStringExtra("passengerName"));
        assertEquals(driver.getString("token"), pay.getStringExtra("token"));
        act(driver, "cash_received", ride.getString("id"));
        // The ride is first completed on the backend; delivering the payment screen's OK result
        // with no data then has to reload the rides and show the ride as Completed.
        shadowOf(activity).receiveResult(pay, Activity.RESULT_OK, null); idle();
        TestServers.until(() -> find(root(activity), "Completed") != null);
    }

    @Test public void profilePlacesHistoryAndPayout() throws Exception {
        JSONObject ride = request(login("Kavya"), "Nampally", "Mehdipatnam");
        JSONObject driver = signedIn("Lokesh");
        act(driver, "accept", ride.getString("id")); act(driver, "cash_received", ride.getString("id"));
        // places is seeded as a JSON array with one entry, Office, which is not a favourite.
        store.edit().putBoolean("driverMode", true).putString("places", "[{\"label\":\"Office\",\"lat\":17.44,\"lng\":78.38,\"favourite\":false}]").apply();
        MainActivity activity = open();
        click(root(activity), "Profile");
        awaitText(root(activity), "Nampally → Mehdipatnam");
        click(root(activity), "☆");
        // ☆ marks Office as a favourite, and the change is written to places.
        assertTrue(store.getString("places", "").contains("\"favourite\":true"));
        click(root(activity), "★");
        click(root(activity), "Rename");
        field(0).setText(" "); positive();
        // A blank name is not applied, so Office is still shown.
        assertNotNull(find(root(activity), "Office"));
        click(root(activity), "Rename");
        // A real name replaces the label.
        field(0).setText("Work"); positive();
        assertNotNull(find(root(activity), "Work"));
        click(root(activity), "Set or change my UPI ID");
        Intent payout = shadowOf(activity).getNextStartedActivity();
        assertEquals(DriverPayoutActivity.class.getName(), payout.getComponent().getClassName());
        // The payout screen gets the signed-in driver's token as an extra.
        assertEquals(driver.getString("token"), payout.getStringExtra("token"));
        click(root(activity), "Work");
        // Tapping the saved place puts it in the drop field, which is field 1.
        assertEquals("Work", all(root(activity), AutoCompleteTextView.class).get(1).getText().toString());
    }

    @Test public void menuSwitchesModeAndSignsOut() throws Exception {
        signedIn("Mohan");
        MainActivity activity = open();
        click(root(activity), "☰");
        // Menu item 0 switches to driver mode, where Request ride is gone.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); idle();
        assertTrue(store.getBoolean("driverMode", false));
        assertNull(find(root(activity), "Request ride"));
        click(root(activity), "☰");
        // Item 0 now offers the reverse switch, so the menu's label follows the mode.
        assertEquals("Switch to passenger mode", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()[0]);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); idle();
        // Item 1 asks to sign out and the positive button confirms, which removes the token and
        // brings back Sign in.
        positive();
        assertNull(store.getString("token", null));
        assertNotNull(find(root(activity), "Sign in"));
    }

    // ---- rules ----
    @Test public void fareHasAMinimumPerSeat() {
        MainActivity activity = open();
        chosen(activity, true, "Abids", 17.3930, 78.4740);
        chosen(activity, false, "Koti", 17.3850, 78.4867);
        // Abids to Koti is about 1.6 km, and 1.6 × 8 is about ₹13, which is below the floor, so
        // each seat costs ₹30.
        assertNotNull(find(root(activity), "₹30 a seat · ₹30 for 1 seat"));
    }

    @Test public void signInFailureIsTold() throws Exception {
        // Stopping the shared backend makes the sign-in post fail. The finally block starts a new
        // one on the same port with the options TestServers uses, so later tests still find a
        // server.
        TestServers.backend.stop();
        try {
            MainActivity activity = open();
            click(root(activity), "Sign in");
            field(0).setText("Nina"); field(1).setText("9000000999");
            positive();
            // String.valueOf turns a missing toast into "null" rather than throwing.
            TestServers.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Could not sign in"));
            // A failed sign-in saves no token.
            assertNull(store.getString("token", null));
        } finally {
            TestServers.backend = Backend.start(8787, false, true);
        }
    }

    @Test public void failedAcceptRestoresTheButton() throws Exception {
        JSONObject ride = request(login("Omar"), "Lakdikapul", "Tolichowki");
        signedIn("Priya");
        store.edit().putBoolean("driverMode", true).apply();
        MainActivity activity = open();
        awaitText(root(activity), "Lakdikapul → Tolichowki");
        // Another user accepts the ride after the row is shown, so the screen's list is out of
        // date when Accept is clicked.
        act(login("Quasim"), "accept", ride.getString("id"));
        View row = (View) find(root(activity), "Lakdikapul → Tolichowki").getParent();
        click(row, "Accept");
        // The backend's 409 message is shown as the toast.
        TestServers.until(() -> "This ride is no longer open".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure, the row's Accept button is enabled again.
        assertTrue(find(row, "Accept").isEnabled());
    }
}

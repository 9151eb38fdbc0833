/*
 * Drives the driver's payment screen under Robolectric against a running test backend, with one
 * accepted ride per test. Tests click through the screen by its visible text and advance the main
 * looper's clock so that timed status checks run. They then read the outcome back from the shared
 * backend. Tests that switch on the gateway mode turn it off again in finally, because the flag
 * lives on that shared backend.
 */
package com.midetia.app;

import static com.midetia.app.TestServers.backend;
import static com.midetia.app.TestServers.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.time.Duration;
import java.util.function.Predicate;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A driver collects payment for an accepted ride. */
@RunWith(RobolectricTestRunner.class)
public class DriverPaymentActivityTest {
    /**
     * Bumped on each login, so every login gets a phone number unlike the ones before it.
     */
    private static int logins;
    private String rideId, driverToken, driverId;

    /** Asha requests a ride for ₹240 and Ravi Kumar accepts it, through the backend's API. */
    @Before
    public void acceptedRide() throws Exception {
        TestServers.start();
        JSONObject request = new JSONObject().put("action", "request").put("pickup", "Charminar").put("drop", "Golconda Fort")
                .put("fare", 240);
        // The passenger's token creates the request; the id returned keys the ride, and also its
        // gateway order on the backend.
        rideId = call("/rides", login("Asha").getString("token"), request).getJSONObject("ride").getString("id");
        JSONObject driver = login("Ravi Kumar");
        driverToken = driver.getString("token");
        driverId = driver.getString("userId");
        // Accepting leaves the ride in the accepted state, which tests expect to hold until a
        // payment is confirmed.
        call("/rides", driverToken, new JSONObject().put("action", "accept").put("rideRequestId", rideId));
    }

    @Test
    public void directUpiShowsTheQrOfTheDriversUpiIdAndCompletesTheRide() throws Exception {
        DriverPaymentActivity activity = open(driverToken);
        click(activity, "Show my direct UPI QR");
        // No UPI ID is saved yet, so the screen asks for one, and the link opens the payout screen
        // with the driver's token and id.
        click(activity, "Set or change my UPI ID");
        assertNotNull(view(activity, "Set your UPI ID first, then show the QR again"));
        Intent payout = shadowOf(activity).getNextStartedActivity();
        assertEquals(DriverPayoutActivity.class.getName(), payout.getComponent().getClassName());
        assertEquals(driverToken, payout.getStringExtra("token"));
        assertEquals(driverId, payout.getStringExtra("userId"));

        // The ID is saved straight through the backend, and the screen picks it up the next time
        // the QR is asked for.
        saveUpiId();
        click(activity, "Choose cash instead");
        click(activity, "Show my direct UPI QR");
        click(activity, "I checked my UPI app and received the full amount");
        // The QR holds a UPI payment link: the payee is the saved ID with @ encoded as %40, the
        // payee name is the driver's name with the space as %20, the amount is the fare extra 240
        // and the currency is INR.
        assertEquals("upi://pay?pa=ravi.kumar%40oksbi&pn=Ravi%20Kumar&am=240&cu=INR", scan(activity));
        click(activity, "Confirm UPI received");
        // The screen finishes only after the backend answers, so the test waits for that rather
        // than checking at once.
        until(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("completed", rideStatus());
    }

    @Test
    public void cashCompletesTheRide() {
        DriverPaymentActivity activity = open(driverToken);
        click(activity, "Collect cash");
        click(activity, "I received the full cash amount");
        click(activity, "Confirm cash received");
        until(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Cash recorded · Ride completed", ShadowToast.getTextOfLatestToast());
        assertEquals("completed", rideStatus());
    }

    @Test
    public void cashfreeModeWaitsUnpaidUntilTheOrderIsPaid() throws Exception {
        // The flag makes the screen offer the gateway QR; finally resets it so that later tests
        // see the default.
        backend.cashfreeEnabled = true;
        try {
            DriverPaymentActivity activity = open(driverToken);
            click(activity, "Show secure Cashfree UPI QR");
            click(activity, "Open UPI payment page");
            // The backend keeps one order per ride id; the page button opens the order's payment
            // link, and the QR encodes the same link.
            String link = backend.orders.get(rideId).get("paymentLink").getAsString();
            assertEquals(link, shadowOf(activity).getNextStartedActivity().getDataString());
            assertEquals(link, scan(activity));
            // Every one of the screen's 121 status polls finds the order unpaid.
            until(() -> later(activity, "Still waiting for payment. You can keep this page open or create a fresh QR."));
            assertEquals("accepted", rideStatus());

            click(activity, "Choose cash instead");
            click(activity, "Show secure Cashfree UPI QR");
            // Choosing cash and asking again creates a fresh QR, and the button turns enabled once
            // it exists.
            until(() -> view(activity, "Open UPI payment page").isEnabled());
            // Changes to the shared backend maps are made under its lock, since request handling
            // may be reading them.
            synchronized (backend) {
                backend.orders.get(rideId).addProperty("status", "PAID");
            }
            // The next status check sees PAID, the screen shows the verified state, and the ride
            // ends up completed.
            until(() -> later(activity, "Payment verified"));
            click(activity, "Done");
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            assertEquals("completed", rideStatus());
        } finally {
            backend.cashfreeEnabled = false;
        }
    }

    /** A status check that is still running when the driver picks cash answers PAID; the cash screen stays. */
    @Test
    public void aStatusCheckRunningWhenCashIsChosenIsIgnored() {
        backend.cashfreeEnabled = true;
        try {
            DriverPaymentActivity activity = open(driverToken);
            click(activity, "Show secure Cashfree UPI QR");
            until(() -> view(activity, "Open UPI payment page").isEnabled());
            synchronized (backend) { // the first status check, 2.5 s after the QR, waits for the backend
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
                click(activity, "Choose cash instead");
                // The lock is still held here, so the blocked check reads PAID when the lock is
                // released, after cash was already chosen.
                backend.orders.get(rideId).addProperty("status", "PAID");
            }
            click(activity, "Collect cash");
            click(activity, "I received the full cash amount");
            click(activity, "Confirm cash received");
            // The worker answers in order, so the status check has answered before this cash confirm.
            until(() -> "This ride is completed, not awaiting payment".equals(ShadowToast.getTextOfLatestToast()));
            // The late PAID answer must not bring up the verified state over the cash screen.
            assertNull(view(activity, "Payment verified"));
        } finally {
            backend.cashfreeEnabled = false;
        }
    }

    /** A Cashfree QR that is still being created when the driver picks cash starts no status checks. */
    @Test
    public void aQrCreatedAfterCashIsChosenStartsNoPolling() {
        backend.cashfreeEnabled = true;
        try {
            DriverPaymentActivity activity = open(driverToken);
            ImageView qr;
            // Holding the lock keeps the backend from answering the QR request, so cash is chosen
            // while the order is still being created.
            synchronized (backend) {
                click(activity, "Show secure Cashfree UPI QR");
                // The first image view; it is checked later to see when the late QR arrives.
                qr = (ImageView) find(activity, v -> v instanceof ImageView);
                click(activity, "Choose cash instead");
            }
            // The drawable appears once the late answer is handled, so the order exists from here
            // on.
            until(() -> qr.getDrawable() != null);
            synchronized (backend) {
                backend.orders.get(rideId).addProperty("status", "PAID");
            }
            // 2.5 s is when a first status check would run; had one started, it would see PAID,
            // and the cash confirm below would be refused as in the previous test.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
            click(activity, "Collect cash");
            click(activity, "I received the full cash amount");
            click(activity, "Confirm cash received");
            until(activity::isFinishing);
            assertEquals("Cash recorded · Ride completed", ShadowToast.getTextOfLatestToast());
        } finally {
            backend.cashfreeEnabled = false;
        }
    }

    @Test
    public void aFailedConfigCallFallsBackToDirectUpi() {
        backend.cashfreeEnabled = true;
        try {
            DriverPaymentActivity activity = open("unknown-token");
            // The cash button's arrival marks the screen as ready, and only then does the absence
            // of the gateway button mean anything.
            until(() -> view(activity, "Collect cash") != null);
            assertNotNull(view(activity, "Show my direct UPI QR"));
            assertNull(view(activity, "Show secure Cashfree UPI QR"));
        } finally {
            backend.cashfreeEnabled = false;
        }
    }

    @Test
    public void confirmIsEnabledOnlyWhileTheReceiptIsTicked() throws Exception {
        // With an ID already saved the QR shows at once, so the UPI confirm can be reached.
        saveUpiId();
        DriverPaymentActivity activity = open(driverToken);
        click(activity, "Show my direct UPI QR");
        until(() -> view(activity, "Confirm UPI received").isShown());
        assertGated(activity, "I checked my UPI app and received the full amount", "Confirm UPI received");
        click(activity, "Choose cash instead");
        click(activity, "Collect cash");
        assertGated(activity, "I received the full cash amount", "Confirm cash received");
        // Ticking and unticking confirms nothing, so the ride is still accepted.
        assertEquals("accepted", rideStatus());
    }

    /**
     * Confirm must start disabled, become enabled on the first tick and become disabled again on
     * the second, so the tick toggles rather than only sets.
     */
    private static void assertGated(Activity activity, String tick, String confirm) {
        assertFalse(view(activity, confirm).isEnabled());
        click(activity, tick);
        assertTrue(view(activity, confirm).isEnabled());
        click(activity, tick);
        assertFalse(view(activity, confirm).isEnabled());
    }

    private void saveUpiId() throws Exception {
        // Goes through the payment endpoint as the app would, and sets the driver's ID directly on
        // the backend.
        call("/cashfree-payment", driverToken, new JSONObject().put("action", "save_upi").put("upiId", "ravi.kumar@oksbi"));
    }

    private DriverPaymentActivity open(String token) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DriverPaymentActivity.class).putExtra("token", token)
                .putExtra("userId", driverId).putExtra("requestId", rideId).putExtra("fare", "240").putExtra("passengerName", "Asha");
        // setup() takes the activity through create, start and resume, so the screen is showing
        // when it is returned.
        return Robolectric.buildActivity(DriverPaymentActivity.class, intent).setup().get();
    }

    private String rideStatus() {
        synchronized (backend) {
            return backend.rides.get(rideId).get("status").getAsString();
        }
    }

    /** Lets the screen's clock run on by 4 s, then tells whether text shows. */
    private static boolean later(Activity activity, String text) {
        // idleFor moves the main looper's clock forward and runs every task that falls due, such
        // as timed status checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return view(activity, text) != null;
    }

    /** What the QR on the screen says, read as a passenger's phone reads it. */
    private static String scan(Activity activity) throws Exception {
        ImageView image = (ImageView) find(activity, v -> v instanceof ImageView);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // getPixels fills ARGB ints row by row with the bitmap's width as stride, which is the
        // layout RGBLuminanceSource reads.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // HybridBinarizer turns the luminance into black and white for the reader; decode throws
        // if no QR code is found.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** Waits until the view showing text is shown and enabled, then clicks it as a finger would. */
    static void click(Activity activity, String text) {
        // Waiting first lets clicks follow views that appear, or become enabled, only after a
        // backend answer.
        until(() -> view(activity, text) != null && view(activity, text).isShown() && view(activity, text).isEnabled());
        shadowOf(view(activity, text)).checkedPerformClick();
    }

    static View view(Activity activity, String text) {
        // Matches the whole text exactly, not part of it, and gives null when no view shows it.
        return find(activity, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The first view of the activity's content, depth first, that is wanted. */
    static View find(Activity activity, Predicate<View> wanted) {
        return find(activity.findViewById(android.R.id.content), wanted);
    }

    private static View find(View view, Predicate<View> wanted) {
        // The node is tested before its children, so a parent that matches wins over any matching
        // child.
        if (wanted.test(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), wanted);
            if (found != null) return found;
        }
        return null;
    }

    static JSONObject login(String name) throws Exception {
        // For the first login the counter is 1, padded to five digits after the fixed prefix.
        String phone = String.format("91000%05d", ++logins);
        return call("/rides", null, new JSONObject().put("action", "login").put("name", name).put("phone", phone));
    }

    /** A backend call made the way the app makes it. */
    static JSONObject call(String path, String token, JSONObject body) throws Exception {
        return DriverPaymentActivity.post(RuntimeEnvironment.getApplication(), path, token, body);
    }
}

/*
 * Opens the driver's payout screen for a freshly logged-in driver and checks the save flow. An
 * empty field is refused with a message and the screen stays open. A padded ID is saved trimmed to
 * the backend, and the screen then closes with an OK result and a toast.
 */
package com.midetia.app;

import static com.midetia.app.DriverPaymentActivityTest.click;
import static com.midetia.app.DriverPaymentActivityTest.find;
import static com.midetia.app.DriverPaymentActivityTest.login;
import static com.midetia.app.DriverPaymentActivityTest.view;
import static com.midetia.app.TestServers.backend;
import static com.midetia.app.TestServers.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A driver sets the UPI ID that direct UPI payments go to. */
@RunWith(RobolectricTestRunner.class)
public class DriverPayoutActivityTest {
    @Test
    public void savesTheDriversUpiIdAndRefusesAnEmptyOne() throws Exception {
        TestServers.start();
        JSONObject driver = login("Ravi Kumar");
        String driverId = driver.getString("userId");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DriverPayoutActivity.class)
                .putExtra("token", driver.getString("token")).putExtra("userId", driverId);
        DriverPayoutActivity activity = Robolectric.buildActivity(DriverPayoutActivity.class, intent).setup().get();

        // The field starts empty, so this save is refused on the screen and the activity stays
        // open.
        click(activity, "Save");
        assertNotNull(view(activity, "Enter your UPI ID to save it"));
        assertFalse(activity.isFinishing());

        ((EditText) find(activity, v -> v instanceof EditText)).setText(" ravi.kumar@oksbi ");
        click(activity, "Save");
        until(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("UPI ID saved", ShadowToast.getTextOfLatestToast());
        // Read under the backend's lock, as the payment tests also do.
        synchronized (backend) {
            assertEquals("ravi.kumar@oksbi", backend.users.get(driverId).get("upiId").getAsString());
        }
    }
}

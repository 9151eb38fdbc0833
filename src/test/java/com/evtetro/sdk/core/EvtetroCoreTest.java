/*
 * Robolectric tests for the SDK core with no licence applied. Every initialisation entry point
 * must throw an IllegalStateException that mentions "apply plugin", and afterwards there must be
 * no static key, no app id and no allowed method code. The account setters must leave region,
 * proxy and timeout null. The last test checks AndroidUtils, ConfigFileUtils and CorePreferences
 * against Robolectric's package manager, files directory and shared preferences.
 */
package com.evtetro.sdk.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.Signature;

import com.evtetro.sdk.core.account.EvtetroAccountManager;
import com.evtetro.sdk.core.manager.EvtetroCoreManager;
import com.evtetro.sdk.core.preference.CorePreferences;
import com.evtetro.sdk.core.utils.AndroidUtils;
import com.evtetro.sdk.core.utils.ConfigFileUtils;
import com.evtetro.sdk.core.utils.EvtetroCoreConstant;
import com.evtetro.sdk.maps.Evtetro;
import com.evtetro.sdk.services.account.EvtetroApiManager;
import com.midetia.app.LocationSearchActivity;

import java.io.File;
import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EvtetroCoreTest {
    /**
     * The Robolectric application, passed as the Context to the SDK calls in these tests.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs the initialisation and requires an IllegalStateException whose message contains "apply
     * plugin". Returning normally fails the test, and any other exception type propagates and
     * errors it.
     */
    private static void assertRefused(Runnable initialisation) {
        try {
            initialisation.run();
            fail("initialised without a licence");
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().contains("apply plugin"));
        }
    }

    // Without a licence both entry points refuse, every time, and the search screen opens.
    @Test
    public void initialisationRefusesWithoutLicenceAndSearchStillOpens() {
        assertRefused(() -> Evtetro.getInstance(app));
        assertRefused(() -> Evtetro.getInstance(app));
        assertRefused(() -> EvtetroApiManager.getInstance().init(app));
        // setup drives the activity from create through resume, and isFinishing being false means
        // it did not close itself after the refusals above.
        Activity search = Robolectric.buildActivity(LocationSearchActivity.class).setup().get();
        assertFalse(search.isFinishing());
    }

    // The refusal comes before any key is taken from a licence, so nothing is provisioned.
    @Test
    public void refusedInitialisationLeavesNoKeysAndNoProvisionedMethod() {
        assertRefused(() -> EvtetroInitialiser.getInstance().initialise(app));
        assertEquals("No Data Found", app.getString(R.string.evtetro_olf_data));
        EvtetroCoreManager core = EvtetroCoreManager.getInstance();
        assertNull(core.getStaticKey());
        assertNull(core.getAppId());
        // Each of these method codes must be reported as not allowed, and the code doubles as the
        // assertion message so a failure names it.
        for (String code : new String[] {"mI9tR", "mA4b7", "mL0wM", "mHENc", "mF5r9", "mB1rL", "mI8qT"}) {
            assertFalse(code, core.checkIsAllowed(code));
        }
    }

    // While not provisioned, the account setters change nothing.
    @Test
    public void accountSettersAreRefusedWhileNotProvisioned() {
        EvtetroAccountManager account = EvtetroAccountManager.getInstance();
        // The setters get real values, so a null read afterwards can only mean the call was
        // refused, not that it was given null.
        account.setRegion("ind");
        account.setProxy("127.0.0.1", 3128);
        account.setTimeOut(5);
        assertNull(account.getRegion());
        assertNull(EvtetroCoreManager.getInstance().getProxy());
        assertNull(EvtetroCoreManager.getInstance().getTimeOut());
    }

    // Package name, app id as the SHA-256 of the first signature, config file, download time.
    @Test
    public void androidUtilsConfigFileAndPreferences() throws Exception {
        assertEquals("com.midetia.app", AndroidUtils.getPackageName(app));
        // A made-up three-byte certificate whose SHA-256 digest, as uppercase hex, is the expected
        // app id: 32 bytes give 64 characters.
        byte[] certificate = {1, 2, (byte) 0xF3};
        // Two signatures are installed, so the test shows that only the first one feeds the app id
        // and the single-byte second one is ignored.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo("com.midetia.app").signatures =
                new Signature[] {new Signature(certificate), new Signature(new byte[] {9})};
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(certificate)) {
            // %02X pads each byte to two uppercase hex digits, so 0x0A becomes "0A" rather than
            // "A".
            hex.append(String.format("%02X", b));
        }
        assertEquals(hex.toString(), AndroidUtils.getAppId(app));

        // Deleting first makes the null read below independent of earlier runs; delete's false
        // result for an absent file is ignored.
        new File(app.getFilesDir(), "evtetro-conf.txt").delete();
        assertNull(ConfigFileUtils.readConfigFile(app));
        ConfigFileUtils.writeConfigFile(app, new byte[] {7, 8, 9, 10});
        // The shorter second write must replace the first entirely: the read gives {1, 2}, not the
        // {1, 2, 9, 10} an in-place overwrite would leave.
        ConfigFileUtils.writeConfigFile(app, new byte[] {1, 2});
        assertArrayEquals(new byte[] {1, 2}, ConfigFileUtils.readConfigFile(app));

        CorePreferences.instance.init(app);
        CorePreferences.instance.saveDownloadTime(1234567890123L);
        // Reads the raw preferences with the core's constants, using 0 as the default so a missing
        // value fails instead of matching.
        assertEquals(1234567890123L, app.getSharedPreferences(EvtetroCoreConstant.PREFERENCE_NAME,
                Context.MODE_PRIVATE).getLong(EvtetroCoreConstant.CORE_CONFIG_DATA_DOWNLOAD_TIME, 0));
    }
}

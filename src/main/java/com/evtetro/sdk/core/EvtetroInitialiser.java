/*
 * Sets up the SDK from two packaged inputs. It stores the Context, initialises preferences and the
 * LMS manager, then reads a string resource found by reflection, base64-decodes and decrypts it,
 * and splits the result on underscores into an app id, a package name, a per-app id, a config key
 * and a static key. The keys go to EvtetroCoreManager, and the package name and per-app id are
 * checked against the running app. The config key and app id then decrypt the bundled asset
 * "evtetro-conf.txt", whose JSON becomes the active config unless a stored copy is at least as
 * new. A missing resource, data that fails to decrypt, a package or id mismatch, or an unreadable
 * config raises IllegalStateException.
 */
package com.evtetro.sdk.core;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.evtetro.android.lms.EvtetroLMSManager;
import com.evtetro.sdk.core.config.EvtetroConfigData;
import com.evtetro.sdk.core.logger.CoreLogger;
import com.evtetro.sdk.core.manager.EvtetroCoreManager;
import com.evtetro.sdk.core.preference.CorePreferences;
import com.evtetro.sdk.core.utils.AndroidUtils;
import com.evtetro.sdk.core.utils.ConfigFileUtils;
import com.evtetro.sdk.core.utils.EncryptionUtility;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public class EvtetroInitialiser {
    /**
     * Eager singleton; the context is set only by initialise, so getContext returns null until
     * then.
     */
    private static final EvtetroInitialiser OUR_INSTANCE = new EvtetroInitialiser();
    private Context context;

    private EvtetroInitialiser() {
    }

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static EvtetroInitialiser getInstance() {
        return OUR_INSTANCE;
    }

    /**
     * Gets context.
     *
     * @return the context
     */
    public Context getContext() {
        return context;
    }

    /**
     * Initialise.
     *
     * @param context the context
     */
    public void initialise(Context context) {
        this.context = context;
        CorePreferences.instance.init(context);

        // The guard keeps repeated initialise calls from initialising the LMS manager again.
        if (!EvtetroLMSManager.isInitialised()) {
            EvtetroLMSManager.initialize(context);
        }
        try {
            // A missing field throws NoSuchFieldException, which the catch below turns into
            // IllegalStateException.
            Integer intdata = (Integer) R.string.class.getDeclaredField("evtetro_olf_data").get(null);
            if (intdata == null) {
                CoreLogger.w("License String Data Not found");
                throw new IllegalStateException("Please apply plugin\"com.evtetro.services.android\" in your app/build.gradle");
            }

            String data = context.getString(intdata);
            CoreLogger.i("License Data :: " + data);
            // The comparison ignores case.
            if (data.equalsIgnoreCase("No Data Found")) {
                throw new IllegalStateException("Please apply plugin\"com.evtetro.services.android\" in your app/build.gradle");
            }

            String licenseData = EncryptionUtility.decryptLicense(EncryptionUtility.decodeBase64(data));
            if (licenseData == null) {
                throw new IllegalStateException("Please add a valid .olf configuration file");
            }
            // The package name's own underscores also split the decrypted text, so their count
            // shifts every later index. Example: package "com.a_b.app" has 1 underscore;
            // "X_com.a_b.app_Y_K_S" splits into [X, com.a, b.app, Y, K, S], the prefix is rebuilt
            // as "com.a_b.app", and Y, K and S are read from indexes 3, 4 and 5.
            int countUnderScores = 0;
            String packageName = AndroidUtils.getPackageName(context);
            if (packageName.contains("_")) {
                for (int i = 0; i < packageName.length(); i++) {
                    char ch = packageName.charAt(i);
                    if (ch == '_') {
                        countUnderScores++;
                    }
                }
            }

            // License layout: appId_packageName(with its own underscores)_appIdLicense_confKey_staticKey
            String[] licenseArr = licenseData.split("_");

            String appId = licenseArr[0];
            StringBuilder packageNamePrefix = new StringBuilder(licenseArr[1]);
            if (countUnderScores > 0) {
                for (int i = 1; i <= countUnderScores; i++) {
                    packageNamePrefix.append("_").append(licenseArr[i + 1]);
                }

            }
            String appIdLicense = licenseArr[(countUnderScores + 2)];
            String confKey = licenseArr[(countUnderScores + 3)];
            String staticKey = licenseArr[(countUnderScores + 4)];
            // The keys are stored before validateOlf runs, so they stay set even when validation
            // throws.
            EvtetroCoreManager.getInstance().setStaticKey(staticKey);
            EvtetroCoreManager.getInstance().setAppId(appId);
            EvtetroCoreManager.getInstance().setConfKey(confKey);
            validateOlf(context, packageNamePrefix.toString(), appIdLicense);
            // Reads the config only after the package name and per-app id have passed validation.
            getConfData(context, confKey, appId);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            CoreLogger.e("Error in Getting License file", e);
            throw new IllegalStateException("Please apply plugin\"com.evtetro.services.android\" in your app/build.gradle");
        }
        // Reached only when the steps above did not throw.
        if (EvtetroLMSManager.isInitialised()) {
            EvtetroLMSManager.getInstance().setClientId("Auth 2");
            EvtetroLMSManager.getInstance().setCoreSDKVersion("1.0.2");
        }
    }

    /**
     * Both checks ignore case. The per-app id passes if it matches AndroidUtils.getAppId or is the
     * literal "000".
     */
    private void validateOlf(Context context, String packedgeName, String appIdLicense) {
        if (!packedgeName.equalsIgnoreCase(AndroidUtils.getPackageName(context))) {
            CoreLogger.i("Package Name :: " + packedgeName);
            throw new IllegalStateException("You are using Invalid Configuration. Please check your Package Name / App Fingerprint & download it from the dev console again");
        }

        if (!appIdLicense.equalsIgnoreCase(AndroidUtils.getAppId(context))) {
            if (!appIdLicense.equalsIgnoreCase("000")) {
                CoreLogger.i("App ID :: " + appIdLicense);
                throw new IllegalStateException("You are using Invalid Configuration. Please check your Package Name / App Fingerprint & download it from the dev console again");
            }
        }
    }


    private void getConfData(Context context, String confKey, String appId) {

        try {
            InputStream is = context.getAssets().open("evtetro-conf.txt");

            int size = is.available();

            // The raw, still-encrypted bytes are kept in buffer so they can be written to storage
            // unchanged at the end.
            byte[] buffer = new byte[size];

            is.read(buffer);
            is.close();
            CoreLogger.i("Config Data :: " + new String(buffer, Charset.defaultCharset()));

            String conf = EncryptionUtility.decryptData(buffer, confKey, appId);
            // A null result means the bundled bytes did not decrypt with these keys.
            if (conf == null) {
                throw new IllegalStateException("Please add a valid .conf configuration file");
            }
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            EvtetroConfigData confData = gson.fromJson(conf, EvtetroConfigData.class);
            // The bundled config is made active first, so a config is in place even when the
            // stored copy is rejected.
            EvtetroCoreManager.getInstance().setEvtetroConfigData(confData);
            File file = new File(context.getFilesDir(), "evtetro-conf.txt");
            if (file.exists()) {
                String data = EncryptionUtility.decryptData(ConfigFileUtils.readConfigFile(context), confKey, appId);
                gson = new GsonBuilder().disableHtmlEscaping().create();
                EvtetroConfigData evtetroConfigData = null;
                try {
                    evtetroConfigData = gson.fromJson(data, EvtetroConfigData.class);
                } catch (JsonSyntaxException unparsable) {
                    // A stored file that is not JSON is replaced by the bundled one below.
                }
                // Prefer the stored config when it is at least as new as the bundled one. A config
                // without createdOn counts as the oldest.
                if (evtetroConfigData != null && evtetroConfigData.getCreatedOn() != null
                        && (confData.getCreatedOn() == null || evtetroConfigData.getCreatedOn() >= confData.getCreatedOn())) {
                    // Example: with the stored copy at createdOn 200 and the bundled one at 150,
                    // the stored copy wins; at 100 against 150 the bundled copy stays.
                    CoreLogger.i("Getting Config File from storage");
                    EvtetroCoreManager.getInstance().setEvtetroConfigData(evtetroConfigData);
                    // Returning here skips the write below, so a newer stored copy is not
                    // overwritten.
                    return;
                } else {
                    CoreLogger.i("Getting Config File from app");
                }
            } else {
                CoreLogger.i("Getting new Config File from app as file is not available in storage");
            }
            // Reached when there is no stored file or when the stored copy is older, unparsable or
            // has no createdOn; the bundled bytes replace it.
            ConfigFileUtils.writeConfigFile(context, buffer);
        } catch (IOException ex) {
            CoreLogger.e("Error in Getting Config file", ex);
            // Any IOException here, including a missing asset, ends up with this message.
            throw new IllegalStateException("Please apply plugin\"com.evtetro.services.android\" in your app/build.gradle");
        } catch (JsonSyntaxException jsonSyntaxException) {
            CoreLogger.e("Error in Getting Config file", jsonSyntaxException);
            // Only a syntax error in the bundled config reaches this point, since a bad stored
            // copy is caught inside.
            throw new IllegalStateException("Config File is not valid");
        }

    }


}

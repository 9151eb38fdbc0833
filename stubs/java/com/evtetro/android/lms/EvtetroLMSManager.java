/*
 * STAND-IN. The SDK's LMS manager is the maker's separate module, which this project does not
 * have. This plain stand-in only records what the initialiser hands it; it sends nothing and
 * checks nothing.
 */
package com.evtetro.android.lms;

import android.content.Context;

public class EvtetroLMSManager {

    private static EvtetroLMSManager instance;
    private String clientId;
    private String coreSDKVersion;

    private EvtetroLMSManager() {
    }

    public static boolean isInitialised() {
        return instance != null;
    }

    public static void initialize(Context context) {
        instance = new EvtetroLMSManager();
    }

    /**
     * Null until initialize has run.
     */
    public static EvtetroLMSManager getInstance() {
        return instance;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCoreSDKVersion(String coreSDKVersion) {
        this.coreSDKVersion = coreSDKVersion;
    }
}

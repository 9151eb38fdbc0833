package com.evtetro.sdk.services.utils;

import android.content.Context;

/**
 * Process-wide values of the services SDK.
 */
public final class EvtetroUtils {

    private static Context sdkContext;

    private EvtetroUtils() {
    }

    /**
     * Keeps the application context of the given context for the services SDK.
     *
     * @param context the context
     */
    public static void setSDKContext(Context context) {
        sdkContext = context.getApplicationContext();
    }
}

package com.evtetro.sdk.maps.log;

import android.util.Log;

/**
 * Logging helpers of the maps module over android.util.Log.
 */
public final class Logger {

    private Logger() {
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}

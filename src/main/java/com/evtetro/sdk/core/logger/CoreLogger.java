package com.evtetro.sdk.core.logger;

import android.util.Log;

/**
 * Static logging helpers for the core SDK. Every message goes to android.util.Log under one tag.
 */
public final class CoreLogger {

    private static final String TAG = "EvtetroCore";

    private CoreLogger() {
    }

    /**
     * Logs an info message.
     *
     * @param message the message
     */
    public static void i(String message) {
        Log.i(TAG, message);
    }

    /**
     * Logs a warning.
     *
     * @param message the message
     */
    public static void w(String message) {
        Log.w(TAG, message);
    }

    /**
     * Logs an error.
     *
     * @param message the message
     */
    public static void e(String message) {
        Log.e(TAG, message);
    }

    /**
     * Logs an error with its cause.
     *
     * @param message   the message
     * @param throwable the cause
     */
    public static void e(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}

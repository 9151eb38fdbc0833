package com.evtetro.sdk.maps;

import android.content.Context;

import com.evtetro.sdk.core.EvtetroInitialiser;

/**
 * Entry point of the SDK. The first getInstance initialises the SDK for the whole process.
 */
public class Evtetro {

    private static Evtetro instance;

    private Evtetro() {
    }

    /**
     * Initialises the SDK through EvtetroInitialiser on first use and returns the instance. A
     * failed initialisation throws and leaves no instance, so the next call tries again.
     *
     * @param context any context; its application context is kept
     * @return the instance
     */
    public static synchronized Evtetro getInstance(Context context) {
        if (instance == null) {
            EvtetroInitialiser.getInstance().initialise(context.getApplicationContext());
            instance = new Evtetro();
        }
        return instance;
    }
}

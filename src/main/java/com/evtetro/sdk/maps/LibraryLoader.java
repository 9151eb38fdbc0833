package com.evtetro.sdk.maps;

import com.evtetro.sdk.maps.log.Logger;

/**
 * Loads the SDK's native library. A missing library is logged, not thrown, so classes that load
 * it still initialise; their native methods then fail when called.
 */
public final class LibraryLoader {

    private static final String TAG = "LibraryLoader";

    private LibraryLoader() {
    }

    public static void load() {
        try {
            System.loadLibrary("evtetro-core-native-lib");
        } catch (UnsatisfiedLinkError error) {
            Logger.e(TAG, "Native library not available", error);
        }
    }
}

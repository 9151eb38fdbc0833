package com.evtetro.sdk.core.utils;

/**
 * Process-wide values the services SDK hands to the core.
 */
public final class EvtetroCoreUtils {

    private static String apiText;

    private EvtetroCoreUtils() {
    }

    /**
     * Records the services SDK version text. A later call replaces it.
     *
     * @param apiText the api text
     */
    public static void setApiText(String apiText) {
        EvtetroCoreUtils.apiText = apiText;
    }
}

package com.evtetro.sdk.services.api.alongroute;

/**
 * Formats the message of a builder that is missing required properties.
 */
public final class MessageFormatter {

    private MessageFormatter() {
    }

    /**
     * The prefix followed directly by the missing names, e.g. "Missing required properties:" and
     * " location" give "Missing required properties: location".
     */
    public static String format(String prefix, CharSequence missing) {
        return prefix + missing;
    }
}

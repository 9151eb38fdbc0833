package com.evtetro.sdk.core.utils;

/**
 * Names shared by the core SDK's stored data.
 */
public final class EvtetroCoreConstant {

    /**
     * The shared preferences file of the core SDK.
     */
    public static final String PREFERENCE_NAME = "com.evtetro.sdk.core.CORE_SHARED_PREFERENCE";

    /**
     * Key of the time, in milliseconds, the config data was last downloaded.
     */
    public static final String CORE_CONFIG_DATA_DOWNLOAD_TIME = "core_config_data_download_time";

    private EvtetroCoreConstant() {
    }
}

package com.evtetro.sdk.core;

public final class R {

    private R() {
        // purposely empty
    }

    public static final class string {

        public static int evtetro_conf_data = 2131427354;
        public static int evtetro_olf_data = 2131427365;

        private string() {
            // purposely empty
        }
    }
}

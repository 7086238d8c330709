// Stand-in for Google Analytics for Firebase's flags (renamed): each flag with its default value.
package measurement;

public final class Flags {
    private Flags() {}

    /** A flag: get gives its value, the default here. */
    public static class Flag {
        public final String name;
        private final Object defaultValue;

        Flag(String name, Object defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }

        public Object get(Object override) {
            return override != null ? override : defaultValue;
        }
    }

    public static final Flag sgtmUploadFlag = new Flag("measurement.sgtm.upload", false);
    public static final Flag sgtmUploadDelay = new Flag("measurement.sgtm.upload.min_delay_after_background", 600000L);
    public static final Flag triggerUriMaxAge = new Flag("measurement.rb.max_trigger_uris_age_millis", 2592000000L);
    public static final Flag uploadDelay = new Flag("measurement.upload.initial_upload_delay_time", 15000L);
}

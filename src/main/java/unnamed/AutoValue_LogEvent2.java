/*
 * Holds one log event's values in final fields and hands them back through LogEvent2's getters.
 * The nested Builder gathers the values in nullable fields and rejects a null transport name or
 * payload as soon as it is set. Its build() checks that every required field was set before it
 * calls the private constructor, so an instance exists only through the builder.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Map;

/**
 * The value class behind {@link LogEvent2}, with the builder that makes it.
 */
final class AutoValue_LogEvent2 extends LogEvent2 {
    private final String transportName;
    /**
     * The only property that may be null; the builder passes it through even when it was never
     * set.
     */
    @Nullable
    private final Integer code;
    private final EncodedData encodedPayload;
    private final long eventTime;
    private final long uptimeMs;
    private final Map<String, String> extras;

    /**
     * Private, so only the nested Builder creates instances; it stores each argument as given, so
     * getExtras returns the very map the builder held.
     */
    private AutoValue_LogEvent2(String transportName, @Nullable Integer code, EncodedData encodedPayload,
            long eventTime, long uptimeMs, Map<String, String> extras) {
        this.transportName = transportName;
        this.code = code;
        this.encodedPayload = encodedPayload;
        this.eventTime = eventTime;
        this.uptimeMs = uptimeMs;
        this.extras = extras;
    }

    @Override
    public String getTransportName() {
        return transportName;
    }

    @Nullable
    @Override
    public Integer getCode() {
        return code;
    }

    @Override
    public EncodedData getEncodedPayload() {
        return encodedPayload;
    }

    @Override
    public long getEventTime() {
        return eventTime;
    }

    @Override
    public long getUptimeMs() {
        return uptimeMs;
    }

    @Override
    public Map<String, String> getExtras() {
        return extras;
    }

    /**
     * Code may stay unset; every other property must be set before build().
     */
    static final class Builder extends LogEvent2.LogEventBuilder {
        String transportName;
        Integer code;
        EncodedData encodedPayload;
        /**
         * Boxed so that null means not yet set; build() unboxes them only after checking they are
         * there.
         */
        Long eventTime;
        Long uptimeMs;
        Map<String, String> extras;

        Builder() {}

        @Override
        public LogEvent2.LogEventBuilder setTransportName(String transportName) {
            // Fails at the setter, so the stack trace points at the caller that passed null rather
            // than at build().
            if (transportName == null) {
                throw new NullPointerException("Null transportName");
            }
            this.transportName = transportName;
            return this;
        }

        @Override
        public LogEvent2.LogEventBuilder setEncodedPayload(EncodedData encodedPayload) {
            if (encodedPayload == null) {
                throw new NullPointerException("Null encodedPayload");
            }
            this.encodedPayload = encodedPayload;
            return this;
        }

        @Override
        public LogEvent2.LogEventBuilder setEventTime(long eventTime) {
            this.eventTime = eventTime;
            return this;
        }

        @Override
        public LogEvent2.LogEventBuilder setUptimeMs(long uptimeMs) {
            this.uptimeMs = uptimeMs;
            return this;
        }

        @Override
        public Map<String, String> getExtrasMap() {
            // Throws rather than creating a map, so this works only once extras already holds a
            // map.
            if (extras == null) {
                throw new IllegalStateException("Property \"extras\" has not been set");
            }
            return extras;
        }

        @Override
        public LogEvent2 build() {
            // Collects the names of every unset required property so one exception reports all of
            // them; with only eventTime and extras unset, the message reads "Missing required
            // properties: eventTime extras".
            String missing = "";
            if (transportName == null) {
                missing += " transportName";
            }
            if (encodedPayload == null) {
                missing += " encodedPayload";
            }
            if (eventTime == null) {
                missing += " eventTime";
            }
            if (uptimeMs == null) {
                missing += " uptimeMs";
            }
            if (extras == null) {
                missing += " extras";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_LogEvent2(transportName, code, encodedPayload, eventTime, uptimeMs, extras);
        }
    }
}

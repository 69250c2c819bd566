/*
 * Immutable TransportContext value whose backend name, extras and priority are read through b(),
 * c() and d(). Its Builder's b and c reject null at once, and a() throws when either required
 * value was never set. The exception names every missing value together. a() builds with null
 * extras, so c() of a built value returns null.
 */
package unnamed;

import androidx.annotation.Nullable;

/**
 * The value class behind {@link TransportContext}, with the builder that makes it.
 */
final class EventContextBuilder extends TransportContext {
    private final String backendName;
    @Nullable
    private final byte[] extras;
    private final ThreadPriority priority;

    /**
     * Private: Builder.a() is the only place that creates instances.
     */
    private EventContextBuilder(String backendName, @Nullable byte[] extras, ThreadPriority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    @Override
    public String b() {
        return backendName;
    }

    @Nullable
    @Override
    public byte[] c() {
        // Returns the stored array itself, so a caller that changes it changes this value.
        return extras;
    }

    @Override
    public ThreadPriority d() {
        return priority;
    }

    /**
     * The name and the priority must be set before a() builds.
     */
    static final class Builder extends TransportContext.Builder {
        private String backendName;
        private ThreadPriority priority;

        Builder() {}

        @Override
        public TransportContext.Builder b(String backendName) {
            // Rejecting null here means a() only has to check for values that were never set.
            if (backendName == null) {
                throw new NullPointerException("Null backendName");
            }
            this.backendName = backendName;
            return this;
        }

        @Override
        public TransportContext.Builder c(ThreadPriority priority) {
            if (priority == null) {
                throw new NullPointerException("Null priority");
            }
            this.priority = priority;
            return this;
        }

        @Override
        public TransportContext a() {
            // Example: with neither value set, the message is "Missing required properties:
            // backendName priority"; with only the name set, it is "Missing required properties:
            // priority".
            String missing = "";
            if (backendName == null) {
                missing += " backendName";
            }
            if (priority == null) {
                missing += " priority";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Extras are always null in a value built here.
            return new EventContextBuilder(backendName, null, priority);
        }
    }
}

/*
 * Fixed log event record holding event and uptime timestamps, an optional event code, a source
 * extension as raw bytes or JSON text, a timezone offset and optional network details, exposed
 * through the LogEventBase getters. equals accepts any LogEventBase and compares every field in a
 * set order. hashCode mixes the same fields in that order with the multiplier 1000003, so two
 * equal LogEventData instances hash alike. The nested Builder only holds boxed field slots.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.datatransport.cct.internal.NetworkConnectionInfo;

import java.util.Arrays;

public final class LogEventData extends LogEventBase {

    public final long eventTimeMs;
    public final Integer eventCode;
    public final long eventUptimeMs;
    /**
     * The array is kept and returned as given, not copied, so a caller changing it afterwards also
     * changes this event's equals and hashCode results.
     */
    public final byte[] sourceExtension;
    public final String sourceExtensionJsonProto3;
    public final long timezoneOffsetSeconds;
    public final NetworkConnectionInfo networkConnectionInfo;

    /**
     * The tag argument is not stored; every other argument is assigned directly, with no null or
     * range checks.
     */
    public LogEventData(final long eventTimeMs, final Integer eventCode, final long eventUptimeMs, final byte[] sourceExtension, final String sourceExtensionJsonProto3, final long timezoneOffsetSeconds, final NetworkConnectionInfo networkConnectionInfo, final LogEventData$AccessTag tag) {
        this.eventTimeMs = eventTimeMs;
        this.eventCode = eventCode;
        this.eventUptimeMs = eventUptimeMs;
        this.sourceExtension = sourceExtension;
        this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
        this.timezoneOffsetSeconds = timezoneOffsetSeconds;
        this.networkConnectionInfo = networkConnectionInfo;
    }

    @Override
    @Nullable
    public Integer getEventCode() {
        return this.eventCode;
    }

    @Override
    public long getEventTimeMs() {
        return this.eventTimeMs;
    }

    @Override
    public long getEventUptimeMs() {
        return this.eventUptimeMs;
    }

    @Override
    @Nullable
    public NetworkConnectionInfo getNetworkConnectionInfo() {
        return this.networkConnectionInfo;
    }

    @Nullable
    @Override
    public byte[] getSourceExtension() {
        return this.sourceExtension;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // A null field counts as equal only to null, so an event with no code never equals one
        // that has a code.
        if (o instanceof LogEventBase) {
            final LogEventBase logEventBase = (LogEventBase) o;
            if (this.eventTimeMs == logEventBase.getEventTimeMs()) {
                final Integer eventCode = this.eventCode;
                if (eventCode == null) {
                    if (logEventBase.getEventCode() != null) {
                        return false;
                    }
                } else if (!eventCode.equals(logEventBase.getEventCode())) {
                    return false;
                }
                if (this.eventUptimeMs == logEventBase.getEventUptimeMs()) {
                    boolean sameExtension;
                    // For another LogEventData the array field is read directly; for any other
                    // LogEventBase its getter is used. Arrays.equals compares contents, and two
                    // null arrays count as equal.
                    if (logEventBase instanceof LogEventData) {
                        sameExtension = Arrays.equals(this.sourceExtension, ((LogEventData) logEventBase).sourceExtension);
                    } else {
                        sameExtension = Arrays.equals(this.sourceExtension, logEventBase.getSourceExtension());
                    }
                    if (sameExtension) {
                        final String sourceExtensionJsonProto3 = this.sourceExtensionJsonProto3;
                        if (sourceExtensionJsonProto3 == null) {
                            if (logEventBase.getSourceExtensionJsonProto3() != null) {
                                return false;
                            }
                        } else if (!sourceExtensionJsonProto3.equals(logEventBase.getSourceExtensionJsonProto3())) {
                            return false;
                        }
                        // Every earlier check has passed by this point; the method returns true
                        // only when the network info also matches, and otherwise falls through to
                        // false.
                        if (this.timezoneOffsetSeconds == logEventBase.getTimezoneOffsetSeconds()) {
                            final NetworkConnectionInfo networkConnectionInfo = this.networkConnectionInfo;
                            if (networkConnectionInfo == null) {
                                if (logEventBase.getNetworkConnectionInfo() == null) {
                                    return true;
                                }
                            } else if (networkConnectionInfo.equals(logEventBase.getNetworkConnectionInfo())) {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    @Nullable
    public String getSourceExtensionJsonProto3() {
        return this.sourceExtensionJsonProto3;
    }

    @Override
    public long getTimezoneOffsetSeconds() {
        return this.timezoneOffsetSeconds;
    }

    @Override
    public int hashCode() {
        final long eventTimeMs = this.eventTimeMs;
        final Integer eventCode = this.eventCode;
        int hashCode;
        if (eventCode == null) {
            hashCode = 0;
        } else {
            hashCode = eventCode.hashCode();
        }
        // Each long is folded into an int as its high half XOR its low half, as Long.hashCode
        // does; for example 0x100000001 folds to 1 XOR 1 = 0. 0xF4243 is 1000003, so the seed is
        // XORed with the same prime used as the multiplier.
        final int timeHash = ((((int) (eventTimeMs ^ eventTimeMs >>> 32)) ^ 0xF4243) * 1000003 ^ hashCode) * 1000003;
        final long eventUptimeMs = this.eventUptimeMs;
        // Arrays.hashCode hashes the bytes by content and gives 0 for a null array, matching the
        // content comparison in equals.
        final int extensionHash = ((timeHash ^ (int) (eventUptimeMs ^ eventUptimeMs >>> 32)) * 1000003 ^ Arrays.hashCode(this.sourceExtension)) * 1000003;
        final String sourceExtensionJsonProto3 = this.sourceExtensionJsonProto3;
        int jsonHashCode;
        if (sourceExtensionJsonProto3 == null) {
            jsonHashCode = 0;
        } else {
            jsonHashCode = sourceExtensionJsonProto3.hashCode();
        }
        final long timezoneOffsetSeconds = this.timezoneOffsetSeconds;
        final int jsonHash = (extensionHash ^ jsonHashCode) * 1000003;
        final NetworkConnectionInfo networkConnectionInfo = this.networkConnectionInfo;
        int networkHashCode;
        if (networkConnectionInfo == null) {
            networkHashCode = 0;
        } else {
            networkHashCode = networkConnectionInfo.hashCode();
        }
        // The timezone offset is folded the same way, and the network info hash, 0 when absent, is
        // mixed in last.
        return (jsonHash ^ (int) (timezoneOffsetSeconds >>> 32 ^ timezoneOffsetSeconds)) * 1000003 ^ networkHashCode;
    }

    @Override
    public String toString() {
        final StringBuilder builder = StringBuilders.of("LogEvent{eventTimeMs=");
        builder.append(this.eventTimeMs);
        builder.append(", eventCode=");
        builder.append(this.eventCode);
        builder.append(", eventUptimeMs=");
        builder.append(this.eventUptimeMs);
        builder.append(", sourceExtension=");
        // Arrays.toString lists the bytes as numbers, or prints null for a missing extension.
        builder.append(Arrays.toString(this.sourceExtension));
        builder.append(", sourceExtensionJsonProto3=");
        builder.append(this.sourceExtensionJsonProto3);
        builder.append(", timezoneOffsetSeconds=");
        builder.append(this.timezoneOffsetSeconds);
        builder.append(", networkConnectionInfo=");
        builder.append(this.networkConnectionInfo);
        builder.append("}");
        return builder.toString();
    }

    /**
     * Boxed types let each field stay null until it is set.
     */
    public static final class Builder extends LogEventBase.Builder {

        public Long eventTimeMs;
        public Integer eventCode;
        public Long eventUptimeMs;
        public byte[] sourceExtension;
        public String sourceExtensionJsonProto3;
        public Long timezoneOffsetSeconds;
        public NetworkConnectionInfo networkConnectionInfo;
    }
}

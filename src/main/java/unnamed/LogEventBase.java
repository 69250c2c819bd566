package unnamed;

import androidx.annotation.Nullable;

import com.google.android.datatransport.cct.internal.NetworkConnectionInfo;

/**
 * A log event as its getters show it.
 */
public abstract class LogEventBase {
    public abstract long getEventTimeMs();

    @Nullable
    public abstract Integer getEventCode();

    public abstract long getEventUptimeMs();

    @Nullable
    public abstract byte[] getSourceExtension();

    @Nullable
    public abstract String getSourceExtensionJsonProto3();

    public abstract long getTimezoneOffsetSeconds();

    @Nullable
    public abstract NetworkConnectionInfo getNetworkConnectionInfo();

    /**
     * Base of the event builders; it declares no members of its own.
     */
    public abstract static class Builder {}
}

/*
 * Immutable event value generated by AutoValue, with a transport name, optional code, encoded
 * payload, event and uptime times, and a string extras map. builder() starts with a fresh mutable
 * extras map that log() fills. toBuilder copies every field and takes a new copy of the extras, so
 * edits made through it leave this event's map unchanged.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.util.HashMap;
import java.util.Map;

@AutoValue
public abstract class LogEvent2
{
    public static LogEventBuilder builder() {
        final AutoValue_LogEvent2.Builder builder = new AutoValue_LogEvent2.Builder();
        builder.extras = new HashMap<>();
        return builder;
    }
    
    @Nullable
    public abstract Integer getCode();
    
    public abstract EncodedData getEncodedPayload();
    
    public abstract long getEventTime();
    
    public abstract Map<String, String> getExtras();
    
    public final int getIntOrZero(final String s) {
        final String value = this.getExtras().get(s);
        if (value == null) {
            return 0;
        }
        // Integer.valueOf throws NumberFormatException when the stored extra is not a decimal
        // integer; only a missing key yields 0.
        return Integer.valueOf(value).intValue();
    }
    
    public final String getStringOrEmpty(final String s) {
        final String s2 = this.getExtras().get(s);
        if (s2 == null) {
            // A missing key reads as the empty string, so an absent value looks the same as a
            // stored empty one.
            return "";
        }
        return s2;
    }
    
    public abstract String getTransportName();
    
    public abstract long getUptimeMs();
    
    public LogEventBuilder toBuilder() {
        final AutoValue_LogEvent2.Builder builder = new AutoValue_LogEvent2.Builder();
        builder.setTransportName(this.getTransportName());
        // code is set through the field, since the abstract builder declares no setter for it; a
        // null code stays null.
        builder.code = this.getCode();
        builder.setEncodedPayload(this.getEncodedPayload());
        builder.setEventTime(this.getEventTime());
        builder.setUptimeMs(this.getUptimeMs());
        builder.extras = new HashMap<>(this.getExtras());
        return builder;
    }
    
    @AutoValue.Builder
    public abstract static class LogEventBuilder
    {
        public abstract LogEvent2 build();
        
        public final LogEventBuilder log(final String s, final String s2) {
            this.getExtrasMap().put(s, s2);
            return this;
        }
        
        public abstract Map<String, String> getExtrasMap();
        
        public abstract LogEventBuilder setEncodedPayload(final EncodedData p0);
        
        public abstract LogEventBuilder setEventTime(final long p0);
        
        public abstract LogEventBuilder setTransportName(final String p0);
        
        public abstract LogEventBuilder setUptimeMs(final long p0);
    }
}

package unnamed;

import java.util.Date;

/**
 * A set of config values as fetched at one time.
 */
public final class ConfigSnapshot {
    public final Date timestamp;

    public ConfigSnapshot(Date timestamp) {
        this.timestamp = timestamp;
    }
}

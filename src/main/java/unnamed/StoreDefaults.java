package unnamed;

/**
 * The default limits of the event store: 10 MiB in all, payloads up to 80 KiB in one row.
 */
public final class StoreDefaults {
    public static final StoreConfig CONFIG = new StoreConfig(10L * 1024 * 1024, 80 * 1024);

    private StoreDefaults() {}
}

package unnamed;

/**
 * Returns the same instance on every get. No new object is made per call.
 */
public final class ProviderHolder implements Provider2 {
    public final ComponentProvider instance;

    public ProviderHolder(final ComponentProvider provider) {
        this.instance = provider;
    }

    @Override
    public final Object get() {
        return instance;
    }
}

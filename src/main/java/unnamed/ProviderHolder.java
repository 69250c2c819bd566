/*
 * Provider whose get always returns the same ComponentProvider it was built with.
 */
package unnamed;

import com.google.firebase.inject.Provider;

public final class ProviderHolder implements Provider<Object> {
    public final ComponentProvider instance;

    public ProviderHolder(final ComponentProvider provider) {
        this.instance = provider;
    }

    @Override
    public final Object get() {
        return instance;
    }
}

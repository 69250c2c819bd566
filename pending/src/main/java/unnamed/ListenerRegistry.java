/*
 * Holds a listener list, a cache and a result delegate, starting with an InMemoryCache and a
 * NoOpCallback. It then registers a ProviderListener on the provider, which must be a
 * DeferredProvider or the cast throws.
 */
package unnamed;

import androidx.annotation.GuardedBy;

import java.util.ArrayList;
import java.util.List;

public class ListenerRegistry {
    public final Provider<AnalyticsLogger> provider;
    public volatile Cache cache;
    @GuardedBy("this")
    public final List<ListenerEntry> listeners;
    public volatile ResultCallback2 delegate;

    public ListenerRegistry(Provider<AnalyticsLogger> provider) {
        Cache cache = new InMemoryCache();
        ResultCallback2 result = new NoOpCallback();

        this.provider = provider;
        this.cache = cache;
        this.listeners = new ArrayList<>();
        this.delegate = result;

        ProviderListener providerListener = new ProviderListener(this, 1);
        ((DeferredProvider) provider).addListener(providerListener);
    }
}

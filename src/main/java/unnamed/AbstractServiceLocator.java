/*
 * Builds the container's direct lookups on its provider lookups: get resolves the class's provider
 * and returns null when none is found, while setOf resolves the set provider immediately.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.inject.Provider;

import java.util.Set;

public abstract class AbstractServiceLocator implements ComponentContainer {

    @Override
    public <T> T get(Class<T> cls) {
        Provider<T> provider = getProvider(cls);
        if (provider == null) {
            return null;
        }
        return (T) provider.get();
    }

    @Override
    public <T> Set<T> setOf(Class<T> cls) {
        return (Set) setOfProvider(cls).get();
    }
}

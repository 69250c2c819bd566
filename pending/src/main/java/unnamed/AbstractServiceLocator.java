package unnamed;

import java.util.Set;

public abstract class AbstractServiceLocator implements ComponentContainer {

    @Override
    public <T> T getSingle(Class<T> cls) {
        InstanceProvider provider = getProvider(cls);
        if (provider == null) {
            return null;
        }
        return (T) provider.get();
    }

    @Override
    public <T> Set<T> getSet(Class<T> cls) {
        return (Set) getSetProvider(cls).get();
    }
}

/*
 * Holds an extensions map and a lazily chosen process-wide default instance. getInstance uses
 * double-checked locking on the volatile field. It asks the class in
 * RegistryClasses.fullRegistryClass for its getEmptyRegistry result by reflection, and falls back
 * to EMPTY, whose map is the read-only empty map.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class LiteRegistry
{
    public static volatile LiteRegistry defaultInstance;
    public static final LiteRegistry EMPTY;
    public final Map<Object, Object> extensionsByKey;
    
    public LiteRegistry() {
        this.extensionsByKey = new HashMap<Object, Object>();
    }
    
    public static LiteRegistry getInstance() {
        LiteRegistry instance = LiteRegistry.defaultInstance;
        if (instance == null) {
            synchronized (LiteRegistry.class) {
                instance = LiteRegistry.defaultInstance;
                // The second null check, made inside the lock, stops a thread that waited on the
                // lock from replacing an instance another thread already set.
                if (instance == null) {
                    // Prefer the empty instance of the full registry class when it is available.
                    Class registryClass = RegistryClasses.fullRegistryClass;
                    instance = null;
                    if (registryClass != null) {
                        try {
                            // Any exception from the reflective lookup or call is swallowed,
                            // leaving instance null so that EMPTY is used.
                            instance = (LiteRegistry) registryClass.getDeclaredMethod("getEmptyRegistry").invoke(null);
                        } catch (Exception e) {
                        }
                    }
                    if (instance == null) {
                        instance = LiteRegistry.EMPTY;
                    }
                    LiteRegistry.defaultInstance = instance;
                }
            }
        }
        return instance;
    }
    
    static {
        EMPTY = new LiteRegistry(true);
    }
    
    public LiteRegistry(final boolean b) {
        this.extensionsByKey = Collections.emptyMap();
    }
}

/*
 * The of factories return unmodifiable views over fresh HashMaps, not ImmutableHashMap instances;
 * with equal keys, of(k, 1, k, 2) keeps one entry mapping k to 2.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ImmutableHashMap<K,V> extends HashMap<K,V> {

    public ImmutableHashMap(Map<? extends K, ? extends V> m) {
        super(m);
    }

    public static <K, V> Map<K,V> of(K k1, V v1) {
        HashMap<K, V> map = new HashMap<>(1);
        map.put(k1, v1);
        return Collections.unmodifiableMap(map);
    }

    public static <K, V> Map<K, V> of(K k1, V v1, K k2, V v2) {
        HashMap<K, V> map = new HashMap<>(2);
        map.put(k1, v1);
        map.put(k2, v2);
        return Collections.unmodifiableMap(map);
    }
}

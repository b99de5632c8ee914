package b.d.a.e.v;

import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;

import java.util.Map;

/** Shortened name of com.apollographql.apollo.api.internal.UnmodifiableMapBuilder. */
public class c<K, V> extends UnmodifiableMapBuilder<K, V> {
    public c(int initialCapacity) {
        super(initialCapacity);
    }

    public c<K, V> a(K key, V value) {
        put(key, value);
        return this;
    }

    /** The built map; GraphQL argument maps are keyed by name. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> a() {
        return (Map<String, Object>) (Map<?, ?>) build();
    }
}

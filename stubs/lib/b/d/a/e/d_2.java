package b.d.a.e;

/**
 * Shortened name of com.apollographql.apollo.api.Input (final there, so held here): a = value,
 * b = defined.
 */
public final class d_2<V> {
    public final V a;
    public final boolean b;

    private d_2(V value, boolean defined) {
        this.a = value;
        this.b = defined;
    }

    public static <V> d_2<V> a(V value) {
        return new d_2<>(value, true);
    }

    public static <V> d_2<V> a() {
        return new d_2<>(null, false);
    }
}

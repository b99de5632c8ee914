package b.k.b;

/** Asks a request built with {@link l_2} for its body as bytes ({@code builder.a(new r_2(builder))}). */
public final class r_2 {
    final l_2 builder;

    public r_2(l_2 builder) {
        this.builder = builder;
    }
}

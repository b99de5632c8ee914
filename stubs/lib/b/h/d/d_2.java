package b.h.d;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/** Replaces Gson's GsonBuilder under its shortened name: {@code b()} setLenient, {@code a()} create. */
public final class d_2 {
    private final GsonBuilder builder = new GsonBuilder();

    public d_2 b() {
        builder.setLenient();
        return this;
    }

    public Gson a() {
        return builder.create();
    }
}

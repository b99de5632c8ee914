package p;

import okhttp3.Route;

/** Replaces OkHttp 3's Route under its shortened name. */
public final class e0 {
    public final Route a;

    public e0(Route route) {
        this.a = route;
    }
}

package b.e.a.o;

import com.bumptech.glide.request.RequestOptions;
import b.e.a.k.j.i_2;

/** Replaces Glide's RequestOptions under its shortened name: {@code a(strategy)} diskCacheStrategy, {@code a(w, h)} override. */
public final class f_2 {
    public RequestOptions a = new RequestOptions();

    public f_2 a(i_2 strategy) {
        a = a.diskCacheStrategy(strategy.f);
        return this;
    }

    public f_2 a(int width, int height) {
        a = a.override(width, height);
        return this;
    }
}

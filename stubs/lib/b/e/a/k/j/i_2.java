package b.e.a.k.j;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** Replaces Glide's DiskCacheStrategy under its shortened name: {@code a} ALL, {@code b} NONE, {@code c} DATA, {@code d} RESOURCE, {@code e} AUTOMATIC. */
public final class i_2 {
    public static final i_2 a = new i_2(DiskCacheStrategy.ALL);
    public static final i_2 b = new i_2(DiskCacheStrategy.NONE);
    public static final i_2 c = new i_2(DiskCacheStrategy.DATA);
    public static final i_2 d = new i_2(DiskCacheStrategy.RESOURCE);
    public static final i_2 e = new i_2(DiskCacheStrategy.AUTOMATIC);

    public final DiskCacheStrategy f;

    private i_2(DiskCacheStrategy strategy) {
        this.f = strategy;
    }
}

package b.e.a.k.j.y;

import android.graphics.Bitmap;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/** Replaces Glide's BitmapPool under its shortened name, around the library pool; {@code a(w, h, config)} is get. */
public final class d_2 {
    private final BitmapPool pool;

    public d_2(BitmapPool pool) {
        this.pool = pool;
    }

    public Bitmap a(int width, int height, Bitmap.Config config) {
        return pool.get(width, height, config);
    }
}

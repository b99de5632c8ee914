package b.e.a.k.l.b;

import android.graphics.Bitmap;
import androidx.annotation.NonNull;
import b.e.a.k.j.y.d_2;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import java.security.MessageDigest;

/**
 * Replaces Glide's BitmapTransformation under its shortened name: subclasses give
 * {@code a(pool, bitmap, w, h)} (transform) and {@code a(digest)} (updateDiskCacheKey).
 */
public abstract class e extends BitmapTransformation {
    public abstract Bitmap a(d_2 pool, Bitmap toTransform, int outWidth, int outHeight);

    public abstract void a(MessageDigest messageDigest);

    @Override
    protected final Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth,
            int outHeight) {
        return a(new d_2(pool), toTransform, outWidth, outHeight);
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        a(messageDigest);
    }
}

package b.e.a;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import com.bumptech.glide.RequestManager;
import java.io.File;

/**
 * Replaces Glide's RequestManager under its shortened name: {@code a(model)} load,
 * {@code b()} asBitmap, {@code c()} asDrawable.
 */
public final class g_2 {
    private final RequestManager manager;

    g_2(RequestManager manager) {
        this.manager = manager;
    }

    public f_2<Drawable> a(String model) {
        return new f_2<>(manager.load(model));
    }

    public f_2<Drawable> a(Uri model) {
        return new f_2<>(manager.load(model));
    }

    public f_2<Drawable> a(File model) {
        return new f_2<>(manager.load(model));
    }

    public f_2<Bitmap> b() {
        return new f_2<>(manager.asBitmap());
    }

    public f_2<Drawable> c() {
        return new f_2<>(manager.asDrawable());
    }
}

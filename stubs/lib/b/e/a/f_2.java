package b.e.a;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.target.Target;
import java.io.File;

/**
 * Replaces Glide's RequestBuilder under its shortened name: {@code a(model)} load, {@code b()}
 * centerCrop, {@code c()} centerInside, {@code d()} circleCrop, {@code b(resId)} placeholder,
 * {@code a(resId)} error, {@code a(w, h)} override, {@code a(strategy)} diskCacheStrategy,
 * {@code a(skip)} skipMemoryCache, {@code a(transformation)} transform, {@code a(request)} thumbnail,
 * {@code a(view)} / {@code a(target)} into.
 */
public final class f_2<T> {
    private RequestBuilder<T> builder;

    f_2(RequestBuilder<T> builder) {
        this.builder = builder;
    }

    private f_2<T> set(RequestBuilder<T> next) {
        builder = next;
        return this;
    }

    public f_2<T> a(String model) {
        return set(builder.load(model));
    }

    public f_2<T> a(Uri model) {
        return set(builder.load(model));
    }

    public f_2<T> a(File model) {
        return set(builder.load(model));
    }

    public f_2<T> b() {
        return set(builder.centerCrop());
    }

    public f_2<T> c() {
        return set(builder.centerInside());
    }

    public f_2<T> d() {
        return set(builder.circleCrop());
    }

    public f_2<T> b(int placeholderId) {
        return set(builder.placeholder(placeholderId));
    }

    public f_2<T> a(int errorId) {
        return set(builder.error(errorId));
    }

    public f_2<T> a(int width, int height) {
        return set(builder.override(width, height));
    }

    public f_2<T> a(b.e.a.k.j.i_2 strategy) {
        return set(builder.diskCacheStrategy(strategy.f));
    }

    public f_2<T> a(boolean skip) {
        return set(builder.skipMemoryCache(skip));
    }

    public f_2<T> a(Transformation<Bitmap> transformation) {
        return set(builder.transform(transformation));
    }

    public f_2<T> a(f_2<T> thumbnail) {
        return set(builder.thumbnail(thumbnail.builder));
    }

    public void a(ImageView view) {
        builder.into(view);
    }

    public <Y extends Target<T>> Y a(Y target) {
        return builder.into(target);
    }
}

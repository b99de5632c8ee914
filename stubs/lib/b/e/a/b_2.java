package b.e.a;

import android.app.Activity;
import android.content.Context;
import com.bumptech.glide.Glide;

/**
 * Replaces Glide ({@code com.bumptech.glide.Glide}) under its shortened name: {@code d(context)} and
 * {@code a(activity)} are with(), {@code b(context)} is get(); on the instance {@code a()} clears the
 * disk cache (background thread) and {@code b()} the memory cache (main thread).
 */
public final class b_2 {
    private final Glide glide;

    private b_2(Glide glide) {
        this.glide = glide;
    }

    public static g_2 d(Context context) {
        return new g_2(Glide.with(context));
    }

    public static g_2 a(Activity activity) {
        return new g_2(Glide.with(activity));
    }

    public static b_2 b(Context context) {
        return new b_2(Glide.get(context));
    }

    public void a() {
        glide.clearDiskCache();
    }

    public void b() {
        glide.clearMemory();
    }
}

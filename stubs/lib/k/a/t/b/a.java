package k.a.t.b;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** Replaces RxAndroid's AndroidSchedulers under its shortened name; {@code a()} is the main thread. */
public final class a {
    private a() {
    }

    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}

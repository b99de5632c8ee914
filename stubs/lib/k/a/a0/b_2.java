package k.a.a0;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** Replaces RxJava 2's Schedulers under its shortened name; {@code a()} is the I/O scheduler. */
public final class b_2 {
    private b_2() {
    }

    public static Scheduler a() {
        return Schedulers.io();
    }
}

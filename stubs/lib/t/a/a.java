package t.a;

import timber.log.Timber;

/**
 * Replaces Timber ({@code timber.log.Timber}) under its shortened name. The sources log through the
 * nested {@code c} (the tree that hands on to every planted tree): {@code a} logs at debug,
 * {@code b} error, {@code d} info, {@code e} warn.
 */
public final class a {
    private a() {
    }

    public static final class c {
        private c() {
        }

        public static void a(String message, Object... args) {
            Timber.d(message, args);
        }

        public static void a(Throwable t, String message, Object... args) {
            Timber.d(t, message, args);
        }

        public static void a(Throwable t) {
            Timber.d(t);
        }

        public static void b(String message, Object... args) {
            Timber.e(message, args);
        }

        public static void b(Throwable t, String message, Object... args) {
            Timber.e(t, message, args);
        }

        public static void b(Throwable t) {
            Timber.e(t);
        }

        public static void d(String message, Object... args) {
            Timber.i(message, args);
        }

        public static void e(String message, Object... args) {
            Timber.w(message, args);
        }
    }
}

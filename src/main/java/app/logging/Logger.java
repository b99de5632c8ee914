package app.logging;

import timber.log.Timber;

/**
 * Debug logging for the app, handed on to Timber. Callers reach it as {@code Logger.debug(...)},
 * {@code Logger.log(...)}, or through the shared tree ({@code Logger.tree} / {@code Logger.Logger}).
 */
public final class Logger {
    public static final Tree tree = new Tree();
    public static final Tree Logger = tree;

    private Logger() {
    }

    public static void debug(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void log(String message, Object... args) {
        Timber.d(message, args);
    }

    public static final class Tree {
        private Tree() {
        }

        public void debug(String message, Object... args) {
            Timber.d(message, args);
        }

        public void log(String message, Object... args) {
            Timber.d(message, args);
        }
    }
}

package app.util;

/**
 * Whether the user has sent a file to the system share sheet since the session (re)started:
 * EventMedia marks each share request, AppSettings clears the mark when the session is set up or
 * cleared.
 */
public class LullabyActionListener {

    private static volatile boolean shareRequested;

    public static void onShareRequested() {
        shareRequested = true;
    }

    public static void reset() {
        shareRequested = false;
    }
}

/*
 * Tears down the playback resources an event detail fragment holds. Each run releases a held wake
 * lock and a video player that is not already releasing. The playlist, the movie view cleanup and
 * the handler are cleared only when clearAll is set.
 */
package app.events;

import com.jalbebex.android.app.ui.events.EventDetailFragment;

import t.a.a;

public class EventDetailCleanupTask implements Runnable {
    public final EventDetailFragment fragment;
    public final boolean clearAll;

    public EventDetailCleanupTask(EventDetailFragment fragment, boolean clearAll) {
        this.fragment = fragment;
        this.clearAll = clearAll;
    }

    @Override
    public void run() {
        if (fragment.wakeLock != null && fragment.wakeLock.isHeld()) {
            fragment.wakeLock.release();
            fragment.wakeLock = null;
        }

        if (fragment.playlistClips != null && clearAll) {
            try {
                fragment.playlistClips.clear();
            } catch (NullPointerException e) {
                a.c.a(e.getMessage() + "", new Object[0]);
            } finally {
                // Nulled in finally so the field is dropped even when clear throws.
                fragment.playlistClips = null;
            }
        }

        if (fragment.videoView != null && !fragment.videoView.isReleasingPlayer()) {
            fragment.videoView.release();
            if (clearAll) {
                fragment.videoView.cleanUpMovieView();
            }
        }

        if (clearAll && fragment.handler != null) {
            // Removes only the callbacks and messages whose token is this task, then drops the
            // handler reference.
            fragment.handler.removeCallbacksAndMessages(this);
            fragment.handler = null;
        }
    }
}

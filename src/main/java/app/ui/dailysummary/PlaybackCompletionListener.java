/*
 * Logs a fixed message when a MediaPlayer finishes playing; the activity passed in is not stored.
 */
package app.ui.dailysummary;

import android.media.MediaPlayer;

import com.jalbebex.android.app.ui.dailysummary.DailySummaryPlaybackActivity;

import t.a.a;

public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public PlaybackCompletionListener(DailySummaryPlaybackActivity activity) {

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        a.c.a("finished playback");
    }
}

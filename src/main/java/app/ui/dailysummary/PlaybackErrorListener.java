/*
 * Logs the what and extra codes of a MediaPlayer error and reports the error as not handled; the
 * activity passed in is not stored.
 */
package app.ui.dailysummary;

import android.media.MediaPlayer;

import com.jalbebex.android.app.ui.dailysummary.DailySummaryPlaybackActivity;

import t.a.a;

public class PlaybackErrorListener implements MediaPlayer.OnErrorListener {
    public PlaybackErrorListener(DailySummaryPlaybackActivity activity) {

    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        a.c.a("Error in playback:What " + what + " extra " + extra);
        return false; // returns false so that onCompletion is called next
    }
}

/*
 * Resets the library fragment's playback state when a track finishes. It clears the playing flag
 * of the row at playingIndex and redraws that row, then clears playingIndex, currentFile and the
 * fragment's mediaPlayer reference. Nothing happens if the fragment is no longer attached to an
 * activity.
 */
package app.audio.upload;

import android.media.MediaPlayer;

import t.a.a;

//when media player completes the music, update playing to false
public class LullabyCompletionListener implements MediaPlayer.OnCompletionListener {

    public final LullabyLibraryFragment fragment;

    public LullabyCompletionListener(LullabyLibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        a.c.a("completed");
        if (fragment.getActivity() != null && fragment.isAdded()) {
            // The row is redrawn only for an in-range index, but the shared fields below are reset
            // either way.
            if (fragment.playingIndex >= 0 && fragment.playingIndex < fragment.items.size()) {
                fragment.items.get(fragment.playingIndex).setPlaying(false);
                fragment.adapter.notifyItemChanged(fragment.playingIndex);
            }
            fragment.playingIndex = -1;
            fragment.currentFile = "";
            fragment.mediaPlayer = null;

        }

    }
}

/*
 * When a track finishes, clears the playing flag on the fragment's current row, resets
 * playingIndex and playingId, and drops the fragment's player reference.
 */
package app.audio.upload;

import android.media.MediaPlayer;

import app.logging.Logger;

public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    public final AudioBookLibraryFragment fragment;

    public PlaybackCompletionListener(AudioBookLibraryFragment instance) {
        this.fragment = instance;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        Logger.tree.log("completed", new Object[0]);
        // Nothing is reset once the fragment is detached or has no activity.
        if(fragment.getActivity()!=null && fragment.isAdded()) {
            if(fragment.playingIndex>=0 && fragment.playingIndex<fragment.items.size()) {
                fragment.items.get(fragment.playingIndex).setPlaying(false);
                fragment.adapter.notifyItemChanged(fragment.playingIndex);
            }
            fragment.playingIndex = -1;
            fragment.playingId = "";
            fragment.mediaPlayer = null;
        }
    }
}

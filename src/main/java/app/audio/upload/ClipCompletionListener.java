package app.audio.upload;

import android.media.MediaPlayer;

//when a clip finishes, set its playing state to false and notify the adapter
public class ClipCompletionListener implements MediaPlayer.OnCompletionListener {

    public final RecordingsFragment fragment;

    public ClipCompletionListener(RecordingsFragment recordingsFragment) {
        this.fragment = recordingsFragment;
    }

    /**
     * Resets only a valid index; a -1 or stale playingIndex is left unchanged and nothing is
     * redrawn.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        if (fragment.playingIndex >= 0 && fragment.playingIndex < fragment.mediaList.size()) {
            fragment.mediaList.get(fragment.playingIndex).setPlaying(false);
            fragment.adapter.notifyItemChanged(fragment.playingIndex);
            fragment.playingIndex = -1;
        }
    }
}

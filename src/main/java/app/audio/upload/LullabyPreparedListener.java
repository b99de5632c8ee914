/*
 * Starts playback once the fragment's player finishes preparing, and moves the playing highlight.
 * The row at the previous playingIndex is cleared and redrawn. Then pendingPlayIndex becomes
 * playingIndex, and that row's file name is stored in currentFile. Nothing happens if the fragment
 * has been detached from its activity.
 */
package app.audio.upload;

import android.media.MediaPlayer;

import app.util.DialogUtils;
import t.a.a;

//when media player is prepared, start playing
public class LullabyPreparedListener implements MediaPlayer.OnPreparedListener {

    public final LullabyLibraryFragment fragment;

    public LullabyPreparedListener(LullabyLibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        a.c.a("onPrepared");
        if (fragment.getActivity() != null && fragment.isAdded()) {
            DialogUtils.dismissProgressDialog();
            // It starts the fragment's current mediaPlayer field, not the mp argument, and skips
            // the start if that field is null.
            if (fragment.mediaPlayer != null)
                fragment.mediaPlayer.start();
            if (fragment.playingIndex >= 0 && fragment.playingIndex < fragment.items.size()) {
                fragment.items.get(fragment.playingIndex).setPlaying(false);
                fragment.adapter.notifyItemChanged(fragment.playingIndex);
            }
            fragment.playingIndex = fragment.pendingPlayIndex;
            //keep track of the file playing. we need to maintain highlight when list refreshes.
            fragment.currentFile = fragment.items.get(fragment.playingIndex).getFile();
        }
    }
}

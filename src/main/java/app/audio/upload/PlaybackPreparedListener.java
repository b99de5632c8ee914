/*
 * Starts playback once the MediaPlayer finishes async preparation, if the fragment is still
 * attached. It closes the progress dialog, clears the previous row's playing flag, then makes
 * pendingIndex the playing row and stores its file in playingId.
 */
package app.audio.upload;

import android.media.MediaPlayer;

import app.util.DialogUtils;

import app.logging.Logger;

public class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {

    public final AudioBookLibraryFragment fragment;

    public PlaybackPreparedListener(AudioBookLibraryFragment instance) {
        this.fragment = instance;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        Logger.tree.log("onPrepared", new Object[0]);
        if(fragment.getActivity()!=null && fragment.isAdded()) {
            DialogUtils.dismissProgressDialog();
            // Starts the fragment's current player, not the one passed in.
            if (fragment.mediaPlayer != null)
                fragment.mediaPlayer.start();

            if (fragment.playingIndex >= 0 && fragment.playingIndex < fragment.items.size()) {
                fragment.items.get(fragment.playingIndex).setPlaying(false);
                fragment.adapter.notifyDataSetChanged();
            }
            fragment.playingIndex = fragment.pendingIndex;
            fragment.playingId = fragment.items.get(fragment.playingIndex).getFile();
        }
    }
}

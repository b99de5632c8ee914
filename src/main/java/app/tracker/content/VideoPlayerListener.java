/*
 * Handles YouTube player setup for FeedsVideosFragment by writing straight into the fragment's
 * public fields. On success it stores a fresh player in the fragment, sets its style and cues the
 * fragment's first video, then keeps the fragment's fullscreen flag in step with the player.
 * Failure is ignored.
 */
package app.tracker.content;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.jalbebex.android.app.feeds.FeedsVideosFragment;

public class VideoPlayerListener implements YouTubePlayer.OnInitializedListener {
    public final FeedsVideosFragment fragment;

    public VideoPlayerListener(FeedsVideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player,
                                        boolean wasRestored) {
        // A restored player does not replace the fragment's player; the steps below act on
        // whatever player the fragment holds.
        if (!wasRestored) {
            fragment.youTubePlayer = player;
        }

        if (fragment.youTubePlayer != null) {
            fragment.youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
            // Cues, without starting playback, the first video's getThumbnailUrl value, but only
            // when nothing is playing and the list is not empty.
            if (!fragment.youTubePlayer.isPlaying() && fragment.videos.size() > 0) {
                fragment.youTubePlayer.cueVideo(fragment.videos.get(0).getThumbnailUrl());
            }
            fragment.youTubePlayer.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
                @Override
                public void onFullscreen(boolean b) {
                    fragment.isFullScreen = b;
                }
            });
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
    }

}

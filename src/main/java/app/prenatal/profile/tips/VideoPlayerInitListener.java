/*
 * Receives the player set-up result for ThermometerTipsVideoFragment and wires the player into it.
 * On success it stores the player unless it was restored and sets the default style. It makes the
 * first video current when videos have already loaded and the player's j() check is false. It then
 * registers two listeners: one copies its boolean into fragment.isFullscreen, and the other sets
 * currentVideo to the first video from c() when none is set yet.
 */
package app.prenatal.profile.tips;

import b.h.a.d.a.c.m_2;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

public class VideoPlayerInitListener implements YouTubePlayer.b_2 {
    public final ThermometerTipsVideoFragment fragment;

    public VideoPlayerInitListener(ThermometerTipsVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(YouTubePlayer.d_2 provider, YouTubePlayer player, boolean wasRestored) {
        // A restored player keeps whatever the fragment already holds in youTubePlayer.
        if (!wasRestored) {
            fragment.youTubePlayer = player;
        }
        ((m_2) fragment.youTubePlayer).a(YouTubePlayer.PlayerStyle.DEFAULT);
        if (!((m_2) fragment.youTubePlayer).j() && fragment.videos.size() > 0) {
            fragment.currentVideo = fragment.videos.get(0);
            ((m_2) fragment.youTubePlayer).a(fragment.videos.get(0).getThumbnailUrl());
        }
        ((m_2) fragment.youTubePlayer).a(new YouTubePlayer.a() {
            @Override
            public void a(boolean b) {
                fragment.isFullscreen = b;
            }
        });
        ((m_2) fragment.youTubePlayer).a(new YouTubePlayer.c() {
            @Override
            public void c() {
                if (fragment.currentVideo == null) {
                    fragment.currentVideo = fragment.videos.get(0);
                }
            }

            @Override
            public void a(YouTubePlayer.ErrorReason errorReason) {
            }

            @Override
            public void a(String s) {
            }

            @Override
            public void b() {
            }

            @Override
            public void f() {
            }

            @Override
            public void h() {
            }
        });
    }

    /**
     * Failure does nothing, so youTubePlayer stays null and the fragment's null checks skip player
     * calls.
     */
    @Override
    public void a(YouTubePlayer.d_2 provider, YouTubeInitializationResult errorReason) {

    }
}

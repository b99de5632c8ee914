// Replaces the YouTube Android player API (not served): a plain stand-in; initialising hands back a player that keeps the cued video and state but plays nothing.
package com.google.android.youtube.player;

/** A video player. */
public interface YouTubePlayer {

    enum PlayerStyle { DEFAULT, MINIMAL, CHROMELESS }

    enum ErrorReason {
        EMBEDDING_DISABLED, BLOCKED_FOR_APP, NOT_PLAYABLE, NETWORK_ERROR, UNAUTHORIZED_OVERLAY,
        PLAYER_VIEW_TOO_SMALL, PLAYER_VIEW_NOT_VISIBLE, EMPTY_PLAYLIST, AUTOPLAY_DISABLED,
        USER_DECLINED_RESTRICTED_CONTENT, USER_DECLINED_HIGH_BANDWIDTH, UNEXPECTED_SERVICE_DISCONNECTION,
        INTERNAL_ERROR, UNKNOWN
    }

    /** What gives out players. */
    interface Provider {
    }

    /** Provider, shortened name. */
    interface d_2 {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    /** OnInitializedListener, shortened name. */
    interface b_2 {
        /** onInitializationSuccess */
        void a(d_2 provider, YouTubePlayer player, boolean wasRestored);

        /** onInitializationFailure */
        void a(d_2 provider, YouTubeInitializationResult result);
    }

    interface OnFullscreenListener {
        void onFullscreen(boolean fullscreen);
    }

    /** OnFullscreenListener, shortened name. */
    interface a {
        /** onFullscreen */
        void a(boolean fullscreen);
    }

    /** PlayerStateChangeListener, shortened name. */
    interface c {
        /** onLoading */
        void b();

        /** onLoaded */
        void a(String videoId);

        /** onAdStarted */
        void f();

        /** onVideoStarted */
        void c();

        /** onVideoEnded */
        void h();

        /** onError */
        void a(ErrorReason reason);
    }

    void setPlayerStyle(PlayerStyle style);

    boolean isPlaying();

    void cueVideo(String videoId);

    void loadVideo(String videoId);

    void setFullscreen(boolean fullscreen);

    void setOnFullscreenListener(OnFullscreenListener listener);

    int getCurrentTimeMillis();

    void release();
}

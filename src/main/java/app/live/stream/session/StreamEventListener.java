package app.live.stream.session;

/**
 * Callbacks from a stream tile: its play and talkback toggles, and the player's events from
 * buffering through playback ready to stream loss.
 */
public interface StreamEventListener {
    void onPlayToggle();
    void onClose();
    void onBuffering();
    void onTalkbackToggle();
    void onPlayerReleased();
    void onPlaybackReady();
    void onStreamLost();
}

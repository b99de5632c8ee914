package app.live.stream.session;

/**
 * Callbacks for stream player events, from connection failure and buffering through playback ready
 * to stream loss.
 */
public interface StreamEventListener {
    void onConnectionFailed();
    void onClose();
    void onBuffering();
    void onRetry();
    void onPlayerReleased();
    void onPlaybackReady();
    void onStreamLost();
}

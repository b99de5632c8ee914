package app.live.stream.session;

/**
 * Callbacks through which the player reports lifecycle changes to its listener.
 */
public interface PlayerStateListener {

    void onSuspend();
    void setLoading(boolean isLoading);
    void onFinish();
    void onPrepared();
    void onReset();
    void onStart2();
    void onRelease();
}

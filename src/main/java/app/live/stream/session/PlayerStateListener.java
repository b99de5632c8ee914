package app.live.stream.session;

/**
 * Callbacks from the live view's controls to the screen that shows the stream.
 */
public interface PlayerStateListener {

    void onEmergencyCall();
    void setLoadingFlag(boolean flag);
    void onFinish();
    void onEvriVoClick();
    void onZoneCancel();
    void onRecord();
    void showCameraList();

    // Older names of the callbacks above, as the layouts' bindings call them.
    default void onSuspend() {
        onEmergencyCall();
    }

    default void setLoading(boolean isLoading) {
        setLoadingFlag(isLoading);
    }

    default void onPrepared() {
        onEvriVoClick();
    }

    default void onReset() {
        onZoneCancel();
    }

    default void onStart2() {
        onRecord();
    }

    default void onRelease() {
        showCameraList();
    }
}

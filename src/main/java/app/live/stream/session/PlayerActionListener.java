/*
 * Declares the callbacks a live-stream player screen receives from its controls: settings panel
 * visibility, zone, melody, volume, night-light, recording, snapshot, toggle, speed and retry
 * actions. Implementers supply only the abstract methods. Each default method calls exactly one
 * abstract method and does nothing else, so overriding a default changes only that one entry
 * point.
 */
package app.live.stream.session;

import android.widget.CompoundButton;

public interface PlayerActionListener {
    void showSettings();

    void hideSettings();

    void onZoneReset();
    void onConnect();
    void onZoneDelete();
    void onMelodyNext();
    void onVolume();
    void onJump();
    void onLoop();
    void onMute();
    void onNightLightIntensityChanged();
    void onVolumeSet();
    void onClose();
    void onEnd();
    void onMelodyPrevious();
    void onVolumeChange();
    void onMelodyStart();
    void onRecordToggle();
    void onSnapshot();
    void showMelodyControls();
    void showPanTiltControls();
    void onRetry();
    /**
     * Receives the button that changed along with its new checked state.
     */
    void onToggleChanged(CompoundButton compoundButton, boolean isChecked);
    void onSpeedChange(int spinnerPosition);
    void onNightLightColorSelected(int color);

    // Older names of the callbacks above, as the layouts' bindings call them.
    default void onForward() {
        onZoneReset();
    }

    default void onPlay() {
        onConnect();
    }

    default void onPause2() {
        onZoneDelete();
    }

    default void onStop2() {
        onMelodyNext();
    }

    default void onGoLive() {
        onNightLightIntensityChanged();
    }

    default void onResume2() {
        onVolumeSet();
    }

    default void onError() {
        onMelodyPrevious();
    }

    default void onBuffering() {
        onVolumeChange();
    }

    default void onReady() {
        onMelodyStart();
    }

    default void onAudioToggle() {
        showMelodyControls();
    }

    default void onCancel() {
        showPanTiltControls();
    }

    /**
     * The seek position is handed on unchanged as the colour argument.
     */
    default void onSeekTo(int seekPosition) {
        onNightLightColorSelected(seekPosition);
    }
}

package app.live.stream.session;

import android.widget.CompoundButton;

/**
 * Callbacks for user actions on the player controls.
 */
public interface PlayerActionListener {
    void showSettings();

    void hideSettings();

    void onForward();
    void onPlay();
    void onPause2();
    void onStop2();
    void onVolume();
    void onJump();
    void onLoop();
    void onMute();
    void onGoLive();
    void onResume2();
    void onClose();
    void onEnd();
    void onError();
    void onBuffering();
    void onReady();
    void onRecordToggle();
    void onSnapshot();
    void onAudioToggle();
    void onCancel();
    void onRetry();
    void onToggleChanged(CompoundButton compoundButton, boolean isChecked);
    /**
     * Receives the spinner's position, not a speed value. The listener maps the position itself.
     */
    void onSpeedChange(int spinnerPosition);
    void onSeekTo(int seekPosition);

}

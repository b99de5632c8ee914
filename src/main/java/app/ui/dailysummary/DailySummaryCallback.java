package app.ui.dailysummary;

/**
 * Playback callbacks for position, duration, state and progress changes, plus a reset.
 */
public interface DailySummaryCallback {
    public void onPositionChanged(int position);

    public void onDurationChanged(int duration);

    public void onStateChanged(int state);

    public void onProgress(int progress);

    public void onReset();
}

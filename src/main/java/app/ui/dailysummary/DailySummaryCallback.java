package app.ui.dailysummary;

/**
 * Callbacks of the daily summary list: playback duration, state and progress, sharing a summary,
 * and the dialog shown for a day without one.
 */
public interface DailySummaryCallback {
    public void onShare(int position);

    public void onDurationChanged(int duration);

    public void onStateChanged(int state);

    public void onProgress(int progress);

    public void showNoDataDialog();
}

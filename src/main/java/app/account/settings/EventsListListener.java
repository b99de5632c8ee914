/*
 * Listener for event list visibility, scrolling, empty state, selection, loading, retry, clear and
 * dismiss signals.
 */
package app.account.settings;

public interface EventsListListener {
    void onVisibilityChanged(boolean isVisible);

    void onScrollToTop();

    void onEmptyState();

    void onItemSelected(int actionMode);

    void onLoadStarted();

    void onLoadFinished();

    void onRetry();

    void onClear();
    void onDismiss2();
}

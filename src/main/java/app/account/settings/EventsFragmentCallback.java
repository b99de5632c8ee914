/*
 * Callback for page selection by position and for refresh requests.
 */
package app.account.settings;

public interface EventsFragmentCallback {
    void onPageSelected(int position);

    void onRefresh();
}

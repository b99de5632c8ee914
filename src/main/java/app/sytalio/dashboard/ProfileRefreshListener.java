/*
 * Handles pull-to-refresh on the dashboard by clearing the timeline and reloading the selected
 * profile's records, choosing network or cache by how long ago the last network load ran.
 */
package app.sytalio.dashboard;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalbebex.sdk.utils.TrackerUtil;

import java.util.UUID;

import t.a.a;

public class ProfileRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final SytalioDashboardFragment fragment;

    ProfileRefreshListener(SytalioDashboardFragment _fragment) {
        fragment = _fragment;
    }

    @Override
    public void onRefresh() {
        a.c.a("User is refreshing. Loading all growthData", new Object[0]);
        fragment.profileId = UUID.fromString(fragment.appPreferences.getString("selected_profile", "selected_profile"));
        TrackerUtil.ResponseType responseType = TrackerUtil.ResponseType.CACHE_ONLY;
        // Uses the network only when more than 30000 ms have passed since the last network load
        // and a network is available. For example, a refresh 10 s after one stays cache-only and
        // leaves lastLoadTime unchanged.
        if (30000 < System.currentTimeMillis() - fragment.lastLoadTime && TrackerUtil.isNetworkAvailable()) {
            responseType = TrackerUtil.ResponseType.NETWORK_ONLY;
            fragment.lastLoadTime = System.currentTimeMillis();
        }
        if (null != fragment.timelineAdapter) {
            // Cleared before loading so the fresh records replace the old list instead of adding
            // to it.
            fragment.timelineAdapter.clear();
        }
        fragment.loadSytalioData(fragment.profileId.toString(), responseType, null);

    }
}

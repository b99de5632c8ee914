/*
 * Turns a true change notification into a cache-only reload of the dashboard timeline, but only
 * after the dashboard's first full load has finished.
 */
package app.sytalio.dashboard;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.jalbebex.sdk.utils.TrackerUtil;

public class SytalioChangeObserver implements Observer {
    private final SytalioDashboardFragment fragment;

    public SytalioChangeObserver(SytalioDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable Object object) {
        Boolean result = (Boolean) object;
        t.a.a.c.a("On Change Called onSytalioDataChange", new Object[0]);
        if (result != null && result && SytalioDashboardFragment.isShowingFallback(this.fragment)) {
            // Only one reload runs at a time. A notification that arrives during a reload only
            // sets refreshPending, and finishCacheRefresh replays it once the running load ends.
            if (!fragment.cacheRefreshRunning) {
                fragment.cacheRefreshRunning = true;
                if (null != fragment.timelineAdapter)
                    fragment.timelineAdapter.clear();
                fragment.loadSytalioData(fragment.profileId.toString(), TrackerUtil.ResponseType.CACHE_ONLY, null);
            } else {
                fragment.refreshPending = true;
            }
        }
    }
}

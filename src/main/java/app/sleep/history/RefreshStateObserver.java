/*
 * Reacts to the sleep subscription's refresh signal by reloading the fragment's sleep list from
 * cache, or, when a load is already running, sets refreshQueued so that the fragment's
 * finishRefresh replays the signal afterwards.
 */
package app.sleep.history;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.api.AppContext;

import com.jalbebex.sdk.utils.TrackerUtil;

public class RefreshStateObserver implements Observer {

    private final SleepTrackerFragment fragment;

    public RefreshStateObserver(SleepTrackerFragment sleepTrackerFragment) {
        this.fragment = sleepTrackerFragment;
    }

    @Override
    public void onChanged(@Nullable Object o) {
        Boolean isRefreshing = (Boolean) o;
        // Null or false values are ignored, and so is every signal that arrives before the
        // fragment's first full load has finished.
        if(isRefreshing != null && isRefreshing && fragment.isInitialDataLoaded) {
            if(!fragment.loadInProgress) {
                // This flag is set before loading starts, so a signal that arrives during this
                // load only queues another refresh.
                fragment.loadInProgress = true;
                if (fragment.sleepAdapter != null) {
                    fragment.sleepAdapter.clear();
                    fragment.sleepAdapter.setReadOnly(fragment.isPrimaryBaby);
                }
                SleepDataCache.getInstance().removeSleepData(fragment.selectedBabyId.toString());
                fragment.loadSleepData(fragment.selectedBabyId.toString(), TrackerUtil.ResponseType.CACHE_ONLY, null);
                fragment.sleepSyncManager.sendUpdateTime(AppContext.appContext);
            } else {
                fragment.refreshQueued = true;
            }

        }
    }
}

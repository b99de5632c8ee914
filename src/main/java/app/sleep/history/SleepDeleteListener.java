/*
 * Runs when the delete call reports back. A failed delete only closes the progress dialog, leaving
 * the list, the cache and the photos as they were. On success, the photo is looked up in
 * imageHashMap by the entry's start epoch.
 */
package app.sleep.history;

import app.api.AppContext;
import app.tracker.cache.TrackerImageDetail;

import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import com.jalbebex.android.app.ui.image.ImageDetail;
import com.jalbebex.sdk.norlera.sleeptracker.SleepMetaData;
import com.jalbebex.sdk.utils.TrackerUtil;

/**
 * Callback after a sleep entry was deleted: removes its photo, clears the cached sleep data
 * and reloads the list.
 */
public class SleepDeleteListener implements BooleanCallback {

    public final SleepTrackerFragment fragment;
    public final SleepMetaData sleepMetaData;

    public SleepDeleteListener(SleepTrackerFragment fragment, SleepMetaData sleepMetaData) {
        this.fragment = fragment;
        this.sleepMetaData = sleepMetaData;
    }

    @Override
    public void onResult(boolean saved) {
        NorleRaUtil.dismissProgressDialog();
        if (saved) {
            ImageDetail imageDetail =
                fragment.imageHashMap.get(sleepMetaData.getStartEpochValue());
            if (imageDetail != null) {
                // Delete the image as well as its local cache entry
                fragment.imageRepository.deleteImage(fragment.userSession.getAuthToken(), imageDetail.uuid);
                TrackerUtil.a(TrackerUtil.a(fragment.selectedBabyId.toString(),
                    sleepMetaData.getStartEpochValue(), 0), TrackerImageDetail.getInstance().getSleepImages());
                // Boxing the start epoch removes the same key that was used for the lookup above.
                fragment.imageHashMap.remove(Integer.valueOf(sleepMetaData.getStartEpochValue()));
            }

            // The adapter is emptied and given the read-only flag again before the reload below.
            if (fragment.sleepAdapter != null) {
                fragment.sleepAdapter.clear();
                fragment.sleepAdapter.setReadOnly(fragment.isPrimaryBaby);
            }
            // Cache is now stale - clear it and reload
            SleepDataCache.getInstance().removeSleepData(fragment.selectedBabyId.toString());
            // This reload uses CACHE_ONLY, unlike the CACHE_FIRST load after a profile change; the
            // sync manager then broadcasts the update through the application context.
            fragment.loadSleepData(fragment.selectedBabyId.toString(), TrackerUtil.ResponseType.CACHE_ONLY, null);
            fragment.sleepSyncManager.sendUpdateBroadcast(AppContext.appContext);
        }
    }
}

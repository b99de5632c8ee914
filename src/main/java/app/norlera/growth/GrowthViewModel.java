/*
 * Gives screens a lifecycle-scoped access point to growth records: each call is passed straight to
 * the one GrowthTracker built at construction. Saves, updates and deletes return LiveData flags,
 * and paged fetches return the tracker's own result type. The view model holds no other state, so
 * clearCache only asks the tracker to release what it holds.
 */
package app.norlera.growth;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.data.repository.ImageRepository;
import app.growth.tracker.GrowthTracker;
import app.growth.tracker.GrowthTrackerFactory;

import com.jalbebex.sdk.norlera.growth.GrowthDataList;
import com.jalbebex.sdk.utils.TrackerUtil;

import javax.inject.Inject;

import k.a.j_2;

public class GrowthViewModel extends ViewModel {
    public GrowthTracker repository;

    @Inject
    public GrowthViewModel(Application application, ImageRepository imageRepository) {
        // The factory picks the tracker from the application, a fixed storage type from
        // TrackerUtil and the image repository; it is created once for each view model.
        repository = GrowthTrackerFactory.createTracker(application, TrackerUtil.DBType.AWS, imageRepository);
    }

    public LiveData<Boolean> saveGrowth(String deviceId, int timeStamp, double height, double weight, double head, String note) {
        return repository
                .createGrowthData(deviceId, timeStamp, height, weight, head, note);
    }

    public LiveData<Boolean> updateGrowth(String deviceId, int timeStamp, double height, double weight, double head, String note) {
        return repository.updateGrowthData(deviceId, timeStamp, height, weight, head, note);
    }

    public LiveData<Boolean> deleteGrowthData(String deviceId, int timeStamp) {
        return repository.deleteGrowthData(deviceId, timeStamp);
    }

    /**
     * Returns the tracker's observeStatus stream unchanged.
     */
    public LiveData<Boolean> getDeleteResult() {
        return repository.observeStatus();
    }

    /**
     * Passes the paging inputs through unchanged; the tracker interprets pageSize, nextKey and the
     * response type.
     */
    public j_2<GrowthDataList> fetchGrowthData(String deviceId, boolean fromRemote,
                                               int pageSize, String nextKey, TrackerUtil.ResponseType responseType) {
        return repository.fetchGrowthData(deviceId, fromRemote, pageSize, nextKey, responseType);
    }

    public void clearCache() {
        repository.release();
    }
}

/*
 * Thin view-model layer over a FeedingTracker, which TrackerFactory creates once per view model
 * with the AWS database type and the injected image repository. Writes and deletes return LiveData
 * flags, and fetching returns a paged stream that takes a limit and a nextToken.
 */
package app.feeding;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.data.repository.ImageRepository;
import app.feeding2.FeedingTracker;
import app.feeding2.TrackerFactory;

import com.jalbebex.sdk.norlera.feeding.FeedingData;
import com.jalbebex.sdk.norlera.feeding.FeedingDataList;
import com.jalbebex.sdk.utils.TrackerUtil;

import javax.inject.Inject;

import k.a.j_2;

public class FeedingViewModel extends ViewModel {
    public FeedingTracker repository;

    @Inject
    public FeedingViewModel(Application application, ImageRepository imageRepository) {

        // The tracker is chosen once at construction, so every call on this view model goes to the
        // same backend.
        repository = TrackerFactory.createTracker(application, TrackerUtil.DBType.AWS, imageRepository);
    }

    public LiveData<Boolean> addFeedingData(FeedingData feedingData) {

        return repository.addFeeding(feedingData);
    }

    public LiveData<Boolean> updateFeedingData(FeedingData feedingData) {

        return repository.updateFeeding(feedingData);
    }


    /**
     * Deletion is keyed by a profile id string and an int start time.
     */
    public LiveData<Boolean> removeFeedingData(String babyProfileId, int startTime) {

        return repository.deleteFeeding(babyProfileId, startTime);
    }

    /**
     * Returns the tracker's result LiveData instead of starting any new work.
     */
    public LiveData<Boolean> syncFeedingData() {
        return repository.getResult();
    }


    public j_2<FeedingDataList> fetchFeedingData(String babyProfileId, boolean asc, int limit, String nextToken, TrackerUtil.ResponseType responseType) {

        // Pass a null nextToken for the first page and then each page's returned token;
        // responseType controls whether the cache or the network is used.
        return repository.fetchFeedings(babyProfileId, asc, limit, nextToken, responseType);
    }

    public void clearFeedingData() {

        repository.reset();

    }
}

/*
 * Builds one PumpingTracker from PumpingTrackerFactory with the AWS database type at construction
 * and forwards every call to it. Each method returns the tracker's result unchanged and keeps no
 * state of its own.
 */
package app.pumping;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.norlera.pumping.PumpingTracker;
import app.norlera.pumping.PumpingTrackerFactory;

import com.jalbebex.sdk.norlera.pumping.PumpingData;
import com.jalbebex.sdk.norlera.pumping.PumpingDataList;
import com.jalbebex.sdk.utils.TrackerUtil;

import javax.inject.Inject;

/**
 * ViewModel manages the {@link PumpingTracker} calls.
 */
public class PumpingViewModel extends ViewModel {
    public PumpingTracker repository;

    @Inject
    public PumpingViewModel(Application application) {
        repository = PumpingTrackerFactory.createTracker(application, TrackerUtil.DBType.AWS);
    }

    /**
     * Passes the entry to the tracker's addPumping.
     */
    public LiveData<Boolean> savePumping(PumpingData trackerTimelineEntry) {
        return repository.addPumping(trackerTimelineEntry);

    }

    /**
     * Passes the entry to the tracker's savePumping and returns that LiveData.
     */
    public LiveData<Boolean> deletePumping(PumpingData trackerTimelineEntry) {
        return repository.savePumping(trackerTimelineEntry);
    }

    public LiveData<Boolean> fetchPumpingByDate(String timestamp, int numDays) {
        // Both arguments go unchanged to the tracker's deletePumping.
        return repository.deletePumping(timestamp, numDays);
    }

    public LiveData<Boolean> removeAllPumping() {
        // Takes no entries; returns the tracker's observeSyncState LiveData.
        return repository.observeSyncState();
    }


    public k.a.j_2<PumpingDataList> fetchPumpingList(String token,
                                                      boolean useEnd,
                                                      int limit,
                                                      String reason,
                                                      TrackerUtil.ResponseType useReportQuery) {
        // All five arguments go to fetchPumpingData in the same order.
        return repository.fetchPumpingData(token, useEnd, limit, reason, useReportQuery);
    }

    public void clearCache() {
        repository.clearPumpingData();
    }
}

/*
 * Contract for saving, adding, deleting, paging and clearing pumping records. Its write methods
 * and observeSyncState return LiveData<Boolean>.
 */
package app.norlera.pumping;

import androidx.lifecycle.LiveData;

import com.jalbebex.sdk.norlera.pumping.PumpingData;
import com.jalbebex.sdk.norlera.pumping.PumpingDataList;
import com.jalbebex.sdk.utils.TrackerUtil;

import k.a.j_2;

public interface PumpingTracker {
    LiveData<Boolean> savePumping(PumpingData event);

    LiveData<Boolean> deletePumping(String userId, int epochValue);

    LiveData<Boolean> addPumping(PumpingData pumpingData);

    /**
     * Takes a baby id, a refresh flag, a page size, a continuation token and a
     * TrackerUtil.ResponseType.
     */
    j_2<PumpingDataList> fetchPumpingData(String baby_id, boolean isRefresh, int pageSize, String nextToken, TrackerUtil.ResponseType responseType);

    void clearPumpingData();

    LiveData<Boolean> observeSyncState();

}

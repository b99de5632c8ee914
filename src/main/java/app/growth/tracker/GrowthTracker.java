/*
 * Contract for a growth-data store keyed by baby id. Callers fetch pages of entries using limit
 * and nextToken, and create, update or delete an entry identified by its epoch. Each mutation
 * answers with a LiveData<Boolean>. Callers can also observe a status stream and release
 * resources.
 */
package app.growth.tracker;

import androidx.lifecycle.LiveData;

import com.jalbebex.sdk.norlera.growth.GrowthDataList;
import com.jalbebex.sdk.utils.TrackerUtil;

import k.a.j_2;

public interface GrowthTracker {

    LiveData<Boolean> observeStatus();

    j_2<GrowthDataList> fetchGrowthData(String baby_id, boolean backgroundApiCall, int limit, String nextToken, TrackerUtil.ResponseType source);

    LiveData<Boolean> createGrowthData(String baby_id, int epoch, double weight, double height, double head_circumference, String photo_id);

    LiveData<Boolean> updateGrowthData(String baby_id, int epoch, double weight, double height, double head_circumference, String photo_id);

    LiveData<Boolean> deleteGrowthData(String baby_id, int epoch);

    void release();

}

/*
 * Contract for a feeding store: a paged fetch returns a j_2 of FeedingDataList, and add, update
 * and delete each report their outcome as LiveData of Boolean, alongside getResult and reset.
 */
package app.feeding2;

import androidx.lifecycle.LiveData;

import com.jalbebex.sdk.norlera.feeding.FeedingData;
import com.jalbebex.sdk.norlera.feeding.FeedingDataList;
import com.jalbebex.sdk.utils.TrackerUtil;

import k.a.j_2;

public interface FeedingTracker
{
   j_2<FeedingDataList> fetchFeedings(String profileId, boolean sortInReferenceToCreationTime, int numberOfDays, String pageInfo, TrackerUtil.ResponseType responseType);

   LiveData<Boolean> addFeeding(FeedingData feedingData);

   LiveData<Boolean> updateFeeding(FeedingData feedingData);

   LiveData<Boolean> deleteFeeding(String profileId, int epochValue);

   LiveData<Boolean> getResult();

   void reset();
}

/*
 * Handles the create-growth subscription for one baby and profile, passing each remote new entry
 * to applyRemoteChange as an ADD. It reads and writes the repository's shared addInProgress flag.
 * While the flag is set, the incoming event is dropped rather than applied. Any response or
 * failure then clears the flag, so the next event is applied normally.
 */
package app.growth.tracker;

import android.util.Log;

import com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall;
import com.apollographql.apollo.exception.ApolloException;
import com.jalbebex.sdk.utils.TrackerUtil;

import app.growth.OnCreateGrowthSubscription;
import com.apollographql.apollo.api.Response;

public class OnCreateGrowthCallback implements AppSyncSubscriptionCall.Callback<OnCreateGrowthSubscription.OnCreateGrowthData> {
    public final GrowthRepository tracker;
    public final String babyId;
    public final String profileId;

    public OnCreateGrowthCallback(GrowthRepository tracker, String babyId, String profileId) {
        this.tracker = tracker;
        this.babyId = babyId;
        this.profileId = profileId;
    }

    @Override
    public void onResponse(Response<OnCreateGrowthSubscription.OnCreateGrowthData> response) {
        Log.d(GrowthRepository.getTag(), "subscription onCreate of growth " + tracker.addInProgress + " for epoch " + response.data().onCreateGrowthItem.fragments.growthData.epochValue);
        // Apply the remote change only when no local add is in progress
        if (!tracker.addInProgress) {
            // Data and item are each checked for null; when either is missing, the event is
            // skipped without calling the repository.
            OnCreateGrowthSubscription.OnCreateGrowthData data = response.data();
            if (data != null) {
                OnCreateGrowthSubscription.OnCreateGrowthItem item = data.onCreateGrowthItem;
                if (item != null) {
                    tracker.applyRemoteChange(babyId, item.fragments.growthData, TrackerUtil.OfflineOp.ADD, profileId);
                }
            }
        }
        // Clearing here means only the first event arriving while an add is pending is skipped; a
        // second event arriving before ClearCreateFlagTask runs is applied.
        if (tracker.addInProgress) {
            tracker.addInProgress = false;
        }
    }

    @Override
    public void onFailure(ApolloException e) {
        Log.d(GrowthRepository.getTag(), "onFailure subscription onCreate of Growth");
        // A broken subscription also clears the flag, so a pending add cannot block later remote
        // adds indefinitely.
        if (tracker.addInProgress) {
            tracker.addInProgress = false;
        }
    }

    @Override
    public void onCompleted() {
        Log.d(GrowthRepository.getTag(), "subscription onComplete of OnCreate Growth ");
    }
}

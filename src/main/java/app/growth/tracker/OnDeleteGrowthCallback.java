/*
 * Handles the delete-growth subscription for one baby and profile, passing each remote deletion to
 * applyRemoteChange as a DELETE. It shares the deleteInProgress flag with DeleteGrowthCallback.
 * While the flag is set, the event is ignored. Each response or failure then resets the flag,
 * whichever happens before the delayed ClearDeleteFlagTask.
 */
package app.growth.tracker;

import android.util.Log;

import com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall;
import com.apollographql.apollo.exception.ApolloException;
import com.jalbebex.sdk.utils.TrackerUtil;

import app.growth.OnDeleteGrowthSubscription;
import com.apollographql.apollo.api.Response;

public class OnDeleteGrowthCallback implements AppSyncSubscriptionCall.Callback<OnDeleteGrowthSubscription.OnDeleteGrowthData> {

    public final GrowthRepository tracker;
    public final String babyId;
    public final String profileId;

    public OnDeleteGrowthCallback(GrowthRepository tracker, String babyId, String profileId) {
        this.tracker = tracker;
        this.babyId = babyId;
        this.profileId = profileId;
    }

    @Override
    public void onResponse(Response<OnDeleteGrowthSubscription.OnDeleteGrowthData> response) {
        Log.d(GrowthRepository.getTag(), "subscription onDelete of growth " + tracker.deleteInProgress);
        // Apply the remote change only when no local delete is in progress
        if (!tracker.deleteInProgress) {
            OnDeleteGrowthSubscription.OnDeleteGrowthData data = response.data();
            // A null data or null onDeleteGrowthItem skips the event without touching the
            // repository.
            if (data != null) {
                if (data.onDeleteGrowthItem != null) {
                    tracker.applyRemoteChange(babyId, data.onDeleteGrowthItem.fragments.growthData, TrackerUtil.OfflineOp.DELETE, profileId);
                }
            }
        }
        // Reset after one event, so exactly one delete arriving while the flag is set is dropped;
        // following deletes are applied.
        if (tracker.deleteInProgress) {
            tracker.deleteInProgress = false;
        }
    }

    @Override
    public void onFailure(ApolloException e) {
        Log.d(GrowthRepository.getTag(), "onFailure subscription onDelete of Growth");
        // On subscription failure the flag is cleared too, so later remote deletes are not
        // suppressed.
        if (tracker.deleteInProgress) {
            tracker.deleteInProgress = false;
        }
    }

    @Override
    public void onCompleted() {
        Log.d(GrowthRepository.getTag(), "subscription onComplete of onDelete Growth ");
    }
}

/*
 * Handles the update-growth subscription for one baby and profile, passing each remote edit to
 * applyRemoteChange as an UPDATE. It consults the shared updateInProgress flag, which
 * UpdateGrowthCallback also clears after a 5000 ms delay. While the flag is set, the incoming
 * update is dropped. The first response or failure afterwards resets the flag, so later updates
 * apply again.
 */
package app.growth.tracker;

import android.util.Log;

import com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall;
import com.apollographql.apollo.exception.ApolloException;
import com.jalbebex.sdk.utils.TrackerUtil;

import app.growth.OnUpdateGrowthSubscription;
import com.apollographql.apollo.api.Response;

public class OnUpdateGrowthCallback implements AppSyncSubscriptionCall.Callback<OnUpdateGrowthSubscription.Data> {
    public final GrowthRepository tracker;
    public final String babyId;
    public final String profileId;

    public OnUpdateGrowthCallback(GrowthRepository tracker, String babyId, String profileId) {
        this.tracker = tracker;
        this.babyId = babyId;
        this.profileId = profileId;
    }

    @Override
    public void onResponse(Response<OnUpdateGrowthSubscription.Data> response) {
        Log.d(GrowthRepository.getTag(), "subscription onUpdate of Growth " + tracker.updateInProgress + "epoch " + response.data().onUpdateNorleRaGrowth.fragments.growthData.epochValue);
        // Apply the remote change only when no local update is in progress
        if (!tracker.updateInProgress) {
            OnUpdateGrowthSubscription.Data data = response.data();
            if (data != null) {
                // A null fragments object skips the event, leaving the repository unchanged.
                OnUpdateGrowthSubscription.OnUpdateNorleRaGrowth.SubscriptionGrowthFragments fragments = data.onUpdateNorleRaGrowth.fragments;
                if (fragments != null) {
                    tracker.applyRemoteChange(babyId, fragments.growthData, TrackerUtil.OfflineOp.UPDATE, profileId);
                }
            }
        }
        // Reset after one event: with the flag set, one update is ignored and the next one is
        // applied.
        if (tracker.updateInProgress) {
            tracker.updateInProgress = false;
        }
    }

    @Override
    public void onFailure(ApolloException e) {
        Log.d(GrowthRepository.getTag(), "onFailure subscription onUpdate of growth");
        // Failure clears the flag as well, so a lost subscription does not leave updates
        // suppressed.
        if (tracker.updateInProgress) {
            tracker.updateInProgress = false;
        }
    }

    @Override
    public void onCompleted() {
        Log.d(GrowthRepository.getTag(), "subscription onComplete of OnCreate feeding ");
    }
}

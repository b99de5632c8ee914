/*
 * Handles AppSync delete-subscription events for pumping records and shares the deleteInProgress
 * flag with AwsPumpingRepository. When no local delete is pending, a received deletion is queued
 * through addPumpingDataOffline as a DELETE. When the flag is set, it instead swallows the next
 * response or failure and is then cleared.
 */
package app.norlera.pumping;

import android.util.Log;

import app.norlera.pumping2.OnDeletePumpingSubscription;

import com.apollographql.apollo.api.Response;

import com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall;
import com.apollographql.apollo.exception.ApolloException;
import com.jalbebex.sdk.utils.TrackerUtil;

public class DeleteSubscriptionCallback implements AppSyncSubscriptionCall.Callback<OnDeletePumpingSubscription.Data> {

    public final AwsPumpingRepository tracker;

    public DeleteSubscriptionCallback(AwsPumpingRepository tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onResponse(Response<OnDeletePumpingSubscription.Data> response) {
        Log.d(AwsPumpingRepository.getLogTag(), "subscription onDelete of pumping " + tracker.deleteInProgress);
        // handle non-delete triggered subscription update
        if(!tracker.deleteInProgress) {
            OnDeletePumpingSubscription.Data data = (OnDeletePumpingSubscription.Data) response.data();
            // The data or its fragments may be null, in which case nothing is queued.
            if (data != null && data.onDeleteNorleRaPumping.fragments != null) {
                tracker.addPumpingDataOffline(data.onDeleteNorleRaPumping.fragments.pumpingData, TrackerUtil.OfflineOp.DELETE);
            }
        }

        // The flag is cleared only after the check above, so the single event that matches a local
        // delete is skipped instead of queued.
        if(tracker.deleteInProgress) {
            tracker.deleteInProgress = false;
        }
    }

    @Override
    public void onFailure(ApolloException e) {
        Log.d(AwsPumpingRepository.getLogTag(), "onFailure subscription onDelete of pumping");
        if(tracker.deleteInProgress) {
            tracker.deleteInProgress = false;
        }
    }

    @Override
    public void onCompleted() {
        Log.d(AwsPumpingRepository.getLogTag(), "subscription onComplete of onDelete pumping ");
    }
}

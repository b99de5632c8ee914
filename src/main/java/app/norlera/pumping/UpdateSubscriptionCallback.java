/*
 * Receives server push events for updated pumping records and applies each one to the local
 * AppSync cache through the repository. The exception is while the repository's updateInProgress
 * flag marks a local save: an event or a failure arriving then only clears the flag.
 * ClearUpdateFlagTask also clears it five seconds after the save's mutation returns.
 */
package app.norlera.pumping;

import android.util.Log;

import app.norlera.pumping2.OnUpdatePumpingSubscription;

import com.apollographql.apollo.api.Response;

import com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall;
import com.apollographql.apollo.exception.ApolloException;
import com.jalbebex.sdk.utils.TrackerUtil;

public class UpdateSubscriptionCallback
        implements AppSyncSubscriptionCall.Callback<OnUpdatePumpingSubscription.OnUpdateData> {
    public final AwsPumpingRepository repository;

    public UpdateSubscriptionCallback(AwsPumpingRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onResponse(
            Response<OnUpdatePumpingSubscription.OnUpdateData> response) {
        Log.d(AwsPumpingRepository.getLogTag(), "subscription onUpdate of pumping");
        // The fragments check keeps a payload without record data from reaching the cache.
        if (!repository.updateInProgress && response.data() != null &&
                response.data().onUpdateNorleRaPumping.fragments != null) {
            // UPDATE overwrites the cached item whose epoch value matches; when none matches,
            // nothing is inserted.
            repository.addPumpingDataOffline(
                    response.data().onUpdateNorleRaPumping.fragments.pumpingData,
                    TrackerUtil.OfflineOp.UPDATE);
        }
        if (repository.updateInProgress) {
            repository.updateInProgress = false;
        }
    }

    @Override
    public void onFailure(ApolloException e) {
        Log.d(AwsPumpingRepository.getLogTag(), "onFailure subscription onUpdate of pumping");
        if (repository.updateInProgress) {
            repository.updateInProgress = false;
        }
    }

    @Override
    public void onCompleted() {
        Log.d(AwsPumpingRepository.getLogTag(), "subscription onComplete of onUpdate pumping ");
    }
}

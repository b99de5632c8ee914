/*
 * Receives server push events for newly created pumping records and copies each one into the local
 * AppSync cache through the repository. The exception is while the repository's addInProgress flag
 * marks a local add in flight: the event is then taken as that add's echo and only clears the
 * flag. A failure also clears it, and ClearAddFlagTask clears it later regardless.
 */
package app.norlera.pumping;

import android.util.Log;

import app.norlera.pumping2.OnCreatePumpingSubscription;

import com.apollographql.apollo.api.Response;

import com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall;
import com.apollographql.apollo.exception.ApolloException;
import com.jalbebex.sdk.utils.TrackerUtil;

public class AddSubscriptionCallback
        implements AppSyncSubscriptionCall.Callback<OnCreatePumpingSubscription.Data> {
    public final AwsPumpingRepository repository;

    public AddSubscriptionCallback(AwsPumpingRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onResponse(
            Response<OnCreatePumpingSubscription.Data> response) {
        Log.d(AwsPumpingRepository.getLogTag(), "subscription onCreate of pumping "
                + repository.addInProgress);
        // The fragments check keeps a payload without record data from reaching the cache.
        if (!repository.addInProgress && response.data() != null &&
                response.data().onCreateNorleRaPumping.fragments != null) {
            // ADDUPDATE replaces the cached item with the same epoch value, or inserts it in
            // newest-first order.
            repository.addPumpingDataOffline(
                    response.data().onCreateNorleRaPumping.fragments.pumpingData,
                    TrackerUtil.OfflineOp.ADDUPDATE);
        }
        if (repository.addInProgress) {
            repository.addInProgress = false;
        }
    }

    @Override
    public void onFailure(ApolloException e) {
        Log.d(AwsPumpingRepository.getLogTag(), "onFailure subscription onCreate of pumping");
        if (repository.addInProgress) {
            repository.addInProgress = false;
        }
    }

    @Override
    public void onCompleted() {
        Log.d(AwsPumpingRepository.getLogTag(), "subscription onComplete of OnCreate pumping ");
    }
}

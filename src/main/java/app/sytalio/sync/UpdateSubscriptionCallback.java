/*
 * Receives update events for one profile from the subscription that
 * AwsSytalioRepository.subscribeToSytalio opens, and applies them to the cached list through
 * applySytalioChange with the UPDATE op. It shares updateInProgress with updateSytalio: an event
 * seen while the flag is set is skipped, and each response or failure clears the flag. After that,
 * the next event is applied unless updateSytalio sets the flag again.
 */
package app.sytalio.sync;

import android.util.Log;

import com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.jalbebex.sdk.utils.TrackerUtil;

import javax.annotation.Nonnull;

import app.sytalio.OnUpdateSytalioSubscription;

public class UpdateSubscriptionCallback implements AppSyncSubscriptionCall.Callback<OnUpdateSytalioSubscription.OnUpdateSytalioData> {
    public final AwsSytalioRepository repository;
    public final String userId;

    public UpdateSubscriptionCallback(AwsSytalioRepository repository, String userId) {
        this.repository = repository;
        this.userId = userId;
    }

    @Override
    public void onResponse(@Nonnull Response<OnUpdateSytalioSubscription.OnUpdateSytalioData> response) {
        Log.d(AwsSytalioRepository.getTag(), "subscription onCreate of sytalio " + repository.updateInProgress);
        // UPDATE replaces the cached item that has the same epoch. An event whose epoch is not in
        // the cache adds nothing.
        if (!repository.updateInProgress) {
            OnUpdateSytalioSubscription.OnUpdateSytalioData data = response.data();
            if (data != null && data.onUpdateNorleRaSytalio.fragments != null) {
                repository.applySytalioChange(data.onUpdateNorleRaSytalio.fragments.sytalioData, TrackerUtil.OfflineOp.UPDATE, userId);
            }
        }

        // The first event after updateSytalio set the flag clears it, ahead of the 5000 ms
        // ResetUpdateFlagTask.
        if (repository.updateInProgress) {
            repository.updateInProgress = false;
        }
    }

    @Override
    public void onFailure(@Nonnull ApolloException e) {
        Log.d(AwsSytalioRepository.getTag(), "onFailure subscription onCreate of sytalio");

        // A failed subscription also clears the flag, so the next event is applied.
        if (repository.updateInProgress) {
            repository.updateInProgress = false;
        }
    }

    @Override
    public void onCompleted() {
        Log.d(AwsSytalioRepository.getTag(), "subscription onComplete of OnCreate sytalio ");
    }
}

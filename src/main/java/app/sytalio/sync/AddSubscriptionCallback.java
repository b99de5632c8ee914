/*
 * Receives create events from the subscription that AwsSytalioRepository.subscribeToSytalio opens
 * for one profile, and applies them to the cached list through applySytalioChange with the ADD op,
 * carrying userId for the image lookup. It shares the repository's addInProgress flag with
 * addSytalio: an event that arrives while the flag is set is not applied, and any response or
 * failure clears the flag.
 */
package app.sytalio.sync;

import android.util.Log;

import com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.jalbebex.sdk.utils.TrackerUtil;

import javax.annotation.Nonnull;

import app.sytalio.OnCreateSytalioSubscription;

public class AddSubscriptionCallback implements AppSyncSubscriptionCall.Callback<OnCreateSytalioSubscription.CreateData> {
    public final AwsSytalioRepository repository;
    public final String userId;

    public AddSubscriptionCallback(AwsSytalioRepository repository, String userId) {
        this.repository = repository;
        this.userId = userId;
    }

    @Override
    public void onResponse(@Nonnull Response<OnCreateSytalioSubscription.CreateData> response) {
        Log.d(AwsSytalioRepository.getTag(), "subscription onCreate of sytalio " + repository.addInProgress);

        // While the flag is set, addSytalio has already written this entry into the cache itself,
        // so only events seen with the flag clear reach applySytalioChange.
        if (!repository.addInProgress) {
            OnCreateSytalioSubscription.CreateData data = response.data();
            if (data != null && data.onCreateNorleRaSytalio.fragments != null) {
                repository.applySytalioChange(data.onCreateNorleRaSytalio.fragments.sytalioData, TrackerUtil.OfflineOp.ADD, userId);
            }
        }

        // The first event after addSytalio set the flag clears it, ahead of the 5000 ms
        // ResetAddFlagTask.
        if (repository.addInProgress) {
            repository.addInProgress = false;
        }
    }

    @Override
    public void onFailure(@Nonnull ApolloException e) {
        Log.d(AwsSytalioRepository.getTag(), "onFailure subscription onCreate of sytalio");

        if (repository.addInProgress) {
            repository.addInProgress = false;
        }
    }

    @Override
    public void onCompleted() {
        Log.d(AwsSytalioRepository.getTag(), "subscription onComplete of OnCreate sytalio ");
    }
}

/*
 * Receives the server's delete events for one user and passes each deleted entry to the
 * repository's applySytalioChange as a DELETE, unless a delete from this device is pending. The
 * repository's shared deleteInProgress flag is read and cleared here. Every response and every
 * failure clears it, so at most one event is skipped per flagged delete.
 */
package app.sytalio.sync;

import android.util.Log;

import com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.jalbebex.sdk.utils.TrackerUtil;

import javax.annotation.Nonnull;

import app.sytalio.OnDeleteSytalioSubscription;

/**
 * Applies delete events for one profile to the cache. While this device's own delete is pending,
 * the event is skipped and the pending flag is cleared instead.
 */
public class DeleteSubscriptionCallback implements AppSyncSubscriptionCall.Callback<OnDeleteSytalioSubscription.DeleteData> {
    public final AwsSytalioRepository repository;
    public final String userId;

    public DeleteSubscriptionCallback(AwsSytalioRepository repository, String userId) {
        this.repository = repository;
        this.userId = userId;
    }

    @Override
    public void onResponse(@Nonnull Response<OnDeleteSytalioSubscription.DeleteData> response) {
        Log.d(AwsSytalioRepository.getTag(), "subscription onDelete of sytalio " + repository.deleteInProgress);
        // Checked before the clearing below, so the event that arrives while the flag is set is
        // the one skipped.
        if (!repository.deleteInProgress) {
            OnDeleteSytalioSubscription.DeleteData data = response.data();
            // Events without data or without the entry fragment are ignored, but the flag is still
            // cleared below.
            if (data != null && data.onDeleteNorleRaSytalio.fragments != null) {
                repository.applySytalioChange(data.onDeleteNorleRaSytalio.fragments.sytalioData, TrackerUtil.OfflineOp.DELETE, userId);
            }
        }

        if (repository.deleteInProgress) {
            repository.deleteInProgress = false;
        }
    }

    @Override
    public void onFailure(@Nonnull ApolloException e) {
        Log.d(AwsSytalioRepository.getTag(), "onFailure subscription onDelete of sytalio");

        // A failed subscription also ends the wait, so the next event is applied normally.
        if (repository.deleteInProgress) {
            repository.deleteInProgress = false;
        }
    }

    @Override
    public void onCompleted() {
        Log.d(AwsSytalioRepository.getTag(), "subscription onComplete of OnDelete sytalio ");
    }
}

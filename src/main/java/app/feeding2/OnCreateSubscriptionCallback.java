/*
 * Reacts to create events from the feeding create subscription, using the repository's adding flag
 * to decide whether an event is applied to the cache. When adding is clear, the record is passed
 * to handleOfflineOperation as an ADD; when it is set, the event is skipped. After any response or
 * failure, adding is false.
 */
package app.feeding2;

import android.util.Log;

import com.apollographql.apollo.api.Response;

import com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall;
import com.apollographql.apollo.exception.ApolloException;
import com.jalbebex.sdk.utils.TrackerUtil;

import app.feeding3.OnCreateFeedingSubscription;

public class OnCreateSubscriptionCallback implements
        AppSyncSubscriptionCall.Callback<OnCreateFeedingSubscription.Data> {
    public final FeedingRepository repository;
    /**
     * Holds the ownerId given to the constructor, which handleOfflineOperation uses for its image
     * lookup.
     */
    public final String profileId;

    public OnCreateSubscriptionCallback(final FeedingRepository repository, String ownerId) {
        this.repository = repository;
        this.profileId = ownerId;
    }

    @Override
    public void onResponse(Response<OnCreateFeedingSubscription.Data> response) {
        Log.d(FeedingRepository.getLogTag(), "subscription onCreate of feeding "+repository.adding);
        if(!repository.adding){
            if(response.data() != null &&
                    response.data().onCreateNorleRaFeeding.fragments != null) {
                repository.handleOfflineOperation(response.data().onCreateNorleRaFeeding.
                        fragments.feedingData, TrackerUtil.OfflineOp.ADD, profileId);
            }
        }
        // Runs only when the event was skipped, so a single skipped event re-enables handling of
        // later ones.
        if(repository.adding){
            repository.adding = false;
        }
    }

    @Override
    public void onFailure(ApolloException e) {
        Log.d(FeedingRepository.getLogTag(), "onFailure subscription onCreate of feeding");
        if(repository.adding){
            repository.adding = false;
        }
    }

    @Override
    public void onCompleted() {
        Log.d(FeedingRepository.getLogTag(), "subscription onComplete of OnCreate feeding ");
    }
}

/*
 * Forwards feeding deletions pushed by the AppSync subscription into
 * FeedingRepository.handleOfflineOperation as DELETE, for the profile id given at construction.
 * The repository's public deleting flag makes the callback skip one event: the response or failure
 * that finds it set clears it instead of applying anything.
 */
package app.feeding2;

import android.util.Log;

import com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.jalbebex.sdk.utils.TrackerUtil;

import app.feeding3.OnDeleteFeedingSubscription;

public class FeedingDeleteCallback
      implements AppSyncSubscriptionCall.Callback<OnDeleteFeedingSubscription.OnDeleteData>
{
   public final FeedingRepository repository;
   public final String profileId;

   public FeedingDeleteCallback(FeedingRepository feedingRepository, String depId)
   {
      repository = feedingRepository;
      profileId = depId;
   }

   @Override
   public void onResponse(Response<OnDeleteFeedingSubscription.OnDeleteData> response)
   {
      Log.d(FeedingRepository.getLogTag(), "subscription onDelete of feeding " + repository.deleting);
      // While deleting is true the pushed item is ignored; the nested checks guard data() and the
      // fragments before feedingData is read.
      if (!repository.deleting)
      {
         if (response.data() != null)
         {
            if (response.data().onDeleteNorleRaFeeding.fragments != null)
            {
               repository.handleOfflineOperation(
                     response.data().onDeleteNorleRaFeeding.fragments.feedingData,
                     TrackerUtil.OfflineOp.DELETE, profileId);
            }
         }
      }
      if (repository.deleting)
      {
         repository.deleting = false;
      }
   }

   @Override
   public void onFailure(ApolloException e)
   {
      Log.d(FeedingRepository.getLogTag(), "onFailure subscription onDelete of Feeding");
      // A failed subscription clears the flag too, so the next pushed deletion is not skipped
      // because of it.
      if (repository.deleting)
      {
         repository.deleting = false;
      }
   }

   @Override
   public void onCompleted()
   {
      Log.d(FeedingRepository.getLogTag(), "subscription onComplete of onDelete Feeding ");
   }
}

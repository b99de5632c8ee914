/*
 * Forwards feeding changes pushed by the AppSync subscription into
 * FeedingRepository.handleOfflineOperation, tagged UPDATE, for the profile id given at
 * construction. The repository's public updating flag works as a one-shot skip: a response that
 * finds it set applies nothing and clears it, and a failure also clears it.
 */
package app.feeding2;

import android.util.Log;

import com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.jalbebex.sdk.utils.TrackerUtil;

import app.feeding3.OnUpdateFeedingSubscription;

public class FeedingCreateCallback
      implements AppSyncSubscriptionCall.Callback<OnUpdateFeedingSubscription.OnUpdateData>
{
   public final FeedingRepository repository;
   public final String profileId;

   public FeedingCreateCallback(FeedingRepository feedingRepository, String depId)
   {
      repository = feedingRepository;
      profileId = depId;
   }

   @Override
   public void onResponse(Response<OnUpdateFeedingSubscription.OnUpdateData> response)
   {
      Log.d(FeedingRepository.getLogTag(), "subscription onCreate of feeding " + repository.updating);
      if (!repository.updating)
      {
         // Both data() and the fragments can be null in a pushed response, so both are checked
         // before feedingData is read.
         if ((response.data() != null)
               && (response.data().onUpdateNorleRaFeeding.fragments != null))
         {
            repository.handleOfflineOperation(
                  response.data().onUpdateNorleRaFeeding.fragments.feedingData,
                  TrackerUtil.OfflineOp.UPDATE, profileId);
         }
      }

      // This check comes after the branch above, so a set flag skips exactly one response and the
      // next pushed change is applied.
      if (repository.updating)
      {
         repository.updating = false;
      }
   }

   @Override
   public void onFailure(ApolloException e)
   {
      Log.d(FeedingRepository.getLogTag(), "onFailure subscription onCreate of feeding");
      if (repository.updating)
      {
         repository.updating = false;
      }
   }

   @Override
   public void onCompleted()
   {
      Log.d(FeedingRepository.getLogTag(), "subscription onComplete of OnCreate feeding ");
   }
}

/*
 * Handles the result of the add-growth mutation by posting true or false to the LiveData given at
 * construction. Both paths then schedule ClearCreateFlagTask on the repository's main-thread
 * handler, five seconds later.
 */
package app.growth.tracker;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.api.AppContext;

import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import app.growth.AddGrowthMutation;

public class GrowthAddCallback
      extends GraphQLCall.Callback<AddGrowthMutation.Data>
{
   public final GrowthRepository repository;
   public final MutableLiveData<Boolean> resultLiveData;

   public GrowthAddCallback(GrowthRepository repo, MutableLiveData<Boolean> response)
   {
      repository = repo;
      resultLiveData = response;
   }

   @Override
   public void onResponse(Response<AddGrowthMutation.Data> response)
   {
      // A response that carries GraphQL errors still arrives here rather than in onFailure, so
      // each error message is logged and the result is reported as false.
      if ((response.hasErrors()))
      {
         Log.e(GrowthRepository.getTag(), "Error while adding growth data: " + response.toString());
         for (Error error : response.errors())
         {
            Log.e("b.a.b.f.b.f", "Error: " + error.message());
         }
         resultLiveData.postValue(false);
      }
      else
      {
         Log.d(GrowthRepository.getTag(), "Add growth data succeeded");
         resultLiveData.postValue(true);
      }
      GrowthRepository r = repository;
      r.handler.postDelayed(new ClearCreateFlagTask(r), 5000L);
   }

   @Override
   public void onFailure(ApolloException e)
   {
      Context context = AppContext.appContext;
      // A transport failure replaces the repository's AppSync client before false is posted, so
      // the next operation runs on a newly built client.
      GrowthRepository.reinitClient(repository, context);

      Log.e("b.a.b.f.b.f", "Failed to make Add growthData api call", e);
      Log.e("b.a.b.f.b.f", e.getMessage());
      resultLiveData.postValue(false);
      GrowthRepository r = repository;
      r.handler.postDelayed(new ClearCreateFlagTask(r), 5000L);
   }
}

/*
 * Receives the outcome of the update-growth mutation and reports it through the caller's
 * MutableLiveData<Boolean>. It posts true only for an error-free response, and false for server
 * errors or a transport failure. Every path then schedules ClearUpdateFlagTask on the repository
 * handler after 5000 ms. This ends the window in which OnUpdateGrowthCallback may skip an incoming
 * update.
 */
package app.growth.tracker;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.api.AppContext;
import app.growth.UpdateGrowthMutation;

import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.api.Response;

import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.exception.ApolloException;

public class UpdateGrowthCallback extends GraphQLCall.Callback<UpdateGrowthMutation.Data> {
    public final GrowthRepository tracker;
    public final MutableLiveData<Boolean> result;

    public UpdateGrowthCallback(GrowthRepository tracker, MutableLiveData<Boolean> result) {
        this.tracker = tracker;
        this.result = result;
    }

    @Override
    public void onFailure(ApolloException e) {
        // Calls reinitClient with the application context before reporting; postValue is used
        // because it may be called from any thread.
        GrowthRepository.reinitClient(tracker, AppContext.appContext);
        Log.e("b.a.b.f.b.f", "Failed to make update growthData api call", e);
        Log.e("b.a.b.f.b.f", e.getMessage());
        result.postValue(false);
        tracker.handler.postDelayed(new ClearUpdateFlagTask(tracker), 5000);
    }

    @Override
    public void onResponse(Response<UpdateGrowthMutation.Data> response) {
        if (response.hasErrors()) {
            Log.e(GrowthRepository.getTag(), "Error while updating growth data: " + response.toString());
            for (Error error : response.errors()) {
                Log.e("b.a.b.f.b.f", "Error: " + error.message());
            }
            result.postValue(false);
        } else {
            Log.d(GrowthRepository.getTag(), "update growth data succeeded");
            result.postValue(true);
        }
        // Shared by both branches, so updateInProgress is cleared 5000 ms later regardless of
        // server errors.
        tracker.handler.postDelayed(new ClearUpdateFlagTask(tracker), 5000);
    }
}

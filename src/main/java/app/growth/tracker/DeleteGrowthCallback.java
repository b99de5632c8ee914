/*
 * Receives the outcome of the delete-growth mutation and reports it through the caller's
 * MutableLiveData<Boolean>. It posts true only for a response without errors, and false for server
 * errors or a transport failure. Every path then schedules ClearDeleteFlagTask on the repository
 * handler after 5000 ms. Until that runs, OnDeleteGrowthCallback may skip a subscription delete
 * event.
 */
package app.growth.tracker;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.api.AppContext;
import app.growth.DeleteGrowthMutation;

import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.api.Response;

import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.exception.ApolloException;

public class DeleteGrowthCallback extends GraphQLCall.Callback<DeleteGrowthMutation.DeleteGrowthData> {
    public final GrowthRepository tracker;
    public final MutableLiveData<Boolean> result;

    public DeleteGrowthCallback(GrowthRepository tracker, MutableLiveData<Boolean> result) {
        this.tracker = tracker;
        this.result = result;
    }

    @Override
    public void onFailure(ApolloException e) {
        // Calls reinitClient with the application context before reporting; postValue is used
        // because it may be called from any thread.
        GrowthRepository.reinitClient(tracker, AppContext.appContext);
        Log.e("b.a.b.f.b.f", "Failed to delete growthData api call", e);
        Log.e("b.a.b.f.b.f", e.getMessage());
        result.postValue(false);
        tracker.handler.postDelayed(new ClearDeleteFlagTask(tracker), 5000);
    }

    @Override
    public void onResponse(Response<DeleteGrowthMutation.DeleteGrowthData> response) {
        if (response.hasErrors()) {
            Log.e(GrowthRepository.getTag(), "Error while deleting growth data: " + response.toString());
            for (Error error : response.errors()) {
                Log.e("b.a.b.f.b.f", "Error: " + error.message());
            }
            result.postValue(false);
        } else {
            Log.d(GrowthRepository.getTag(), "Delete growth data succeeded");
            result.postValue(true);
        }
        // Runs after both branches, so the flag is cleared 5000 ms later whether or not the server
        // returned errors.
        tracker.handler.postDelayed(new ClearDeleteFlagTask(tracker), 5000);
    }
}

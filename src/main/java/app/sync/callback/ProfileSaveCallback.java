/*
 * Stores the profiles returned by a save request. The reply must be successful, have a body and
 * carry a non-null profile array. One background task then walks the array in order, converts each
 * present date of birth through the service and inserts each non-null profile through profileDao.
 * Unlike ProfileDobUpdateCallback, all inserts run in sequence inside that single task.
 */
package app.sync.callback;

import app.util.BackgroundTasks;

import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;
import com.jalbebex.sdk.model.vo.response.profile.RegisterProfileResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileSaveCallback implements Callback<RegisterProfileResponse> {

    private final BackgroundJobIntentService service;

    public ProfileSaveCallback(BackgroundJobIntentService service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<RegisterProfileResponse> call, Throwable t) {
    }

    @Override
    public void onResponse(Call<RegisterProfileResponse> call, Response<RegisterProfileResponse> result) {
        if (result.isSuccessful() && result.body() != null) {
            // The array is read on the callback thread and captured as final so the background
            // task can use it.
            final ProfileRegistrationResponse[] profileRegistrationResponseArray = result.body().getProfileRegistrationResponseArray();

            // A null array ends the handling before any background task is queued.
            if (profileRegistrationResponseArray == null)
                return;

            BackgroundTasks.runInBackground(new Runnable() {
                @Override
                public void run() {
                    for (ProfileRegistrationResponse registrationResponse : profileRegistrationResponseArray) {
                        if (registrationResponse != null) {
                            if (registrationResponse.getDOB() != null)
                                registrationResponse.setDOB(service.convertDob(registrationResponse.getDOB()));

                            service.profileDao.insert(registrationResponse);
                        }
                    }
                }
            });
        }
    }
}

/*
 * Handles the reply to the profile creation request that RegisterProfileCallback sends for a
 * default account profile. Each non-null profile in the response array is queued as its own
 * background task. That task converts the profile's date of birth through the service and then
 * inserts it through profileDao. Nothing happens on a failure, an unsuccessful status, an empty
 * body or a null array.
 */
package app.sync.callback;

import app.util.BackgroundTasks;

import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;
import com.jalbebex.sdk.model.vo.response.profile.RegisterProfileResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileDobUpdateCallback  implements Callback<RegisterProfileResponse> {

    private final BackgroundJobIntentService service;
    public ProfileDobUpdateCallback(BackgroundJobIntentService service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<RegisterProfileResponse> call, Throwable t) {
    }

    @Override
    public void onResponse(Call<RegisterProfileResponse> call, Response<RegisterProfileResponse> result) {
        if (result.isSuccessful()  && result.body() != null) {

            ProfileRegistrationResponse[] profileRegistrationResponseArray = result.body().getProfileRegistrationResponseArray();

            if(profileRegistrationResponseArray != null){
                for (final ProfileRegistrationResponse registrationResponse : profileRegistrationResponseArray) {
                    if (registrationResponse != null) {
                        BackgroundTasks.runInBackground(new Runnable() {
                            @Override
                            public void run() {
                                // A null date of birth is stored as it is; only a present one is
                                // passed through convertDob before the insert.
                                if (registrationResponse.getDOB() != null)
                                    registrationResponse.setDOB(service.convertDob(registrationResponse.getDOB()));

                                final ProfileRegistrationResponse profileRegistrationResponse = registrationResponse;
                                service.profileDao.insert(profileRegistrationResponse);
                            }
                        });
                    }
                }
            }


        }
    }
}

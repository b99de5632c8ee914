/*
 * On a successful status this callback passes a fixed message to a.c.a. Failures and unsuccessful
 * statuses do nothing.
 */
package app.sync.callback;

import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;
import com.jalbebex.sdk.model.vo.HubbleResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import t.a.a;

public class ProfileImageUpdateCallback implements Callback<HubbleResponse> {

    public ProfileImageUpdateCallback(BackgroundJobIntentService service) {

    }

    @Override
    public void onFailure(Call<HubbleResponse> call, Throwable t) {

    }

    @Override
    public void onResponse(Call<HubbleResponse> call, Response<HubbleResponse> response) {
        // Only the HTTP status is checked; the body is never read, so a null body makes no
        // difference.
        if (response.isSuccessful()) {
            a.c.a("image profile is updated", new Object[0]);
        }
    }
}

/*
 * When response.a() is true for a features update, saves the Features array given at construction
 * into the account DAO. The save runs on a background thread via BackgroundTasks.runInBackground.
 * The array is captured when the callback is built, so changes made to it before the response
 * arrives are what get stored. Failures are ignored, and nothing is written locally.
 */
package app.sync.callback;

import app.subscription.dao.AccountDao;
import app.util.BackgroundTasks;

import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;
import com.jalbebex.sdk.model.vo.request.account.Features;

import okhttp3.ResponseBody;

import s.Call;
import s.Callback;
import s.Response;

public class FeaturesCallback implements Callback<ResponseBody> {

    public final BackgroundJobIntentService service;
    public final Features[] features;

    public FeaturesCallback(BackgroundJobIntentService service, Features[] features) {
        this.service = service;
        this.features = features;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.a()) {
            // The local insert happens only after the remote call reports success, so the stored
            // features follow what the server accepted.
            BackgroundTasks.runInBackground(new Runnable() {
                @Override
                public void run() {
                    ((AccountDao) service.accountDao).insertFeatures(features);
                }
            });
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {

    }
}

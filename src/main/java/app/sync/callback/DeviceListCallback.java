/*
 * Retrofit callback for a device list request. On a successful response with a body, it stores the
 * list's data through the service's reservedDao. Failures and unsuccessful responses have no
 * effect.
 */
package app.sync.callback;

import app.util.BackgroundTasks;

import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeviceListCallback implements Callback<DeviceList> {

    private final BackgroundJobIntentService service;

    public DeviceListCallback(BackgroundJobIntentService service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<DeviceList> call, Throwable t) {
    }

    @Override
    public void onResponse(Call<DeviceList> call, Response<DeviceList> result) {
        if (result.isSuccessful() && result.body() != null) {
            // The DAO insert is handed to BackgroundTasks rather than done on the callback's own
            // thread.
            BackgroundTasks.runInBackground(new Runnable() {
                @Override
                public void run() {
                    service.reservedDao.insertDevices(result.body().getData());
                }
            });

        }
    }
}

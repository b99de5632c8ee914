/*
 * Persists a fetched array of device model capabilities and also caches it. On an AsyncTask
 * thread, it empties the capability table through the DAO's delete-all statement and then inserts
 * the new rows, each step in its own transaction. On the calling thread, it builds a
 * registration-id to device-model map for the user session and records the fetch time. A failed
 * call only passes a message to a.c.a.
 */
package app.sync.callback;

import android.os.AsyncTask;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.subscription.dao.DeviceModelCapabilityDaoImpl;

import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;
import com.jalbebex.sdk.model.vo.response.account.DeviceModelCapability;

import java.util.HashMap;

import s.Call;
import s.Callback;
import s.Response;

import t.a.a;

public class DeviceCapabilityCallback implements Callback<DeviceModelCapability[]> {

    public final BackgroundJobIntentService service;

    public DeviceCapabilityCallback(BackgroundJobIntentService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<DeviceModelCapability[]> call,
                           Response<DeviceModelCapability[]> response) {
        // Nothing is stored unless both the response and response.b are non-null.
        if (response != null && response.b != null) {
            // Replace the stored capabilities with the fetched ones
            AsyncTask.execute(() -> {
                DeviceModelCapabilityDaoImpl dao = (DeviceModelCapabilityDaoImpl) service.deviceModelCapabilityDao;
                // The statement is taken from the DAO's shared pool and released in finally, so it
                // goes back even if the delete throws. setTransactionSuccessful is reached only
                // when the delete completes. Otherwise endTransaction rolls the delete back.
                SupportSQLiteStatement statement = dao.deleteAllStatement.acquire();
                dao.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    dao.database.setTransactionSuccessful();
                } finally {
                    dao.database.endTransaction();
                    dao.deleteAllStatement.release(statement);
                }
                DeviceModelCapabilityDaoImpl insertDao = (DeviceModelCapabilityDaoImpl) service.deviceModelCapabilityDao;
                // The insert runs in its own transaction after the delete has committed. Its rows
                // all commit together or not at all.
                insertDao.database.beginTransaction();
                try {
                    insertDao.insertAdapter.insert(response.b);
                    insertDao.database.setTransactionSuccessful();
                } finally {
                    insertDao.database.endTransaction();
                }
            });
            // This map is built on the callback thread, independent of the background write, so
            // the session may hold the new models before the table is refilled. If the array
            // repeats a registration id, the later entry overwrites the earlier one.
            HashMap<String, DeviceModelCapability.DeviceModel> deviceModelCapabilities = new HashMap<>();
            for (DeviceModelCapability capability : response.b) {
                deviceModelCapabilities.put(capability.getRegistrationId(),
                        capability.getDeviceModel());
            }
            service.userSession.setDeviceModels(deviceModelCapabilities);
            // Stores the current epoch milliseconds as the time of the latest successful fetch.
            service.appPreferences.saveLong(
                    "device_model_capability_check_interval",
                    System.currentTimeMillis());
            a.c.a(response.b.toString(), new Object[0]);
        }
    }

    @Override
    public void onFailure(Call<DeviceModelCapability[]> call,
                          Throwable t) {
        a.c.a("Fetch device capability failed", new Object[0]);
    }
}

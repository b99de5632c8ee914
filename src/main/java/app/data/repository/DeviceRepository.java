/*
 * Reads and writes device data through the remote API and the local database. Requests with a
 * cached result use anonymous NetworkBoundResource subclasses that each supply the network call,
 * the fetch decision, the disk query and the save step, and the method returns that object's
 * result LiveData. Plain network methods build the shared headers plus X-Auth-Token and return the
 * Call for the caller to run. Local writes mostly post to the disk executor and wrap a pooled
 * statement in a transaction. Every DAO access casts deviceDao to BootStrapUrlDaoImpl.
 */
package app.data.repository;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.databinding.library.AppExecutors;
import remote.api.MainApi;
import app.subscription.dao.BootStrapUrlDaoImpl;
import app.subscription.dao.ReservedDao;
import app.network.NetworkConfig;

import com.jalbebex.sdk.model.db.HubbleDb;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.request.account.UpdateDeviceInfo;
import com.jalbebex.sdk.model.vo.request.device.ApplyDeviceListSubscription;
import com.jalbebex.sdk.model.vo.request.device.PublishCommand;
import com.jalbebex.sdk.model.vo.response.ApiResponse;
import com.jalbebex.sdk.model.vo.response.StatusResponse;
import com.jalbebex.sdk.model.vo.response.device.DeviceFirmwareResponse;
import com.jalbebex.sdk.model.vo.response.device.DeviceFreeTrialDetailsResponse;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.device.DeviceSettings;
import com.jalbebex.sdk.model.vo.response.device.DeviceSettingsResponse;
import com.jalbebex.sdk.model.vo.response.device.DeviceStatusResponse;
import com.jalbebex.sdk.model.vo.response.device.PublishCommandResponse;
import com.jalbebex.sdk.model.vo.response.device.TempToken;
import com.jalbebex.sdk.model.vo.response.device.UpdateInfoResponse;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Repository for devices, their settings, status and temporary tokens,
 * backed by the network and the local database.
 */
public class DeviceRepository {

    public MainApi apiService;
    public AppExecutors appExecutor;
    public Application application;
    /**
     * Every use casts this to BootStrapUrlDaoImpl, so any other ReservedDao implementation fails
     * with a ClassCastException on first use.
     */
    public ReservedDao deviceDao;

    @Inject
    public DeviceRepository(MainApi apiService,
                            AppExecutors appExecutor,
                            HubbleDb database,
                            Application application,
                            ReservedDao deviceDao) {
        this.apiService = apiService;
        this.appExecutor = appExecutor;
        this.application = application;
        this.deviceDao = deviceDao;
    }


    /**
     * Returns the cached owned-device list and contacts the server only when that cache is empty
     * or forceRefresh is set.
     */
    public LiveData<Resource<List<DeviceList.DeviceData>>> loadDeviceList(String token, boolean forceRefresh) {
        return new NetworkBoundResource(appExecutor) {

            @Override
            @NonNull
            public LiveData<ApiResponse<DeviceList>> loadFromNetwork() {
                Map<String, String> map = NetworkConfig.buildHeaders(application);
                map.put("X-Auth-Token", token);
                return apiService.getOwnedDevicesLive(map);
            }

            @Override
            public boolean shouldFetch(@Nullable Object data) {
                List<DeviceList.DeviceData> deviceDatas = (List<DeviceList.DeviceData>) data;

                // For example, three cached devices with forceRefresh false skip the request; a
                // null or empty cache, or forceRefresh true, triggers it.
                if (deviceDatas == null || deviceDatas.size() == 0 || forceRefresh) {
                    return true;
                }
                return false;
            }

            @NonNull
            @Override
            public LiveData<List<DeviceList.DeviceData>> loadFromDisk() {
                return ((BootStrapUrlDaoImpl) deviceDao).observeDevices();
            }

            @Override
            public void saveCallResult(@NonNull Object response) {
                // The stored list is deleted before the response's devices are inserted, so a
                // device missing from the response is gone locally afterwards.
                DeviceList deviceList = (DeviceList) response;
                ((BootStrapUrlDaoImpl) deviceDao).deleteDeviceList();
                ((BootStrapUrlDaoImpl) deviceDao).insertDevices(deviceList.getData());

            }
        }.result;
    }


    /**
     * Sends the deleteDevice request for regId and stores the returned status; the disk side
     * observes the stored status row.
     */
    public LiveData<Resource<StatusResponse>> fetchStatus(String token, String regId) {
        return new NetworkBoundResource(appExecutor) {

            @Override
            public boolean shouldFetch(@Nullable Object data) {
                StatusResponse status = (StatusResponse) data;
                // Requests on every call, whatever status is cached.
                return true;
            }

            @NonNull
            @Override
            public LiveData<ApiResponse<StatusResponse>> loadFromNetwork() {
                Map<String, String> map = NetworkConfig.buildHeaders(application);
                map.put("X-Auth-Token", token);
                return apiService.deleteDevice(map, regId);
            }

            @NonNull
            @Override
            public LiveData<StatusResponse> loadFromDisk() {
                return ((BootStrapUrlDaoImpl) deviceDao).observeStatus();
            }

            @Override
            public void saveCallResult(@NonNull Object response) {
                StatusResponse status = (StatusResponse) response;

                BootStrapUrlDaoImpl daoImpl = (BootStrapUrlDaoImpl) deviceDao;
                // The order is begin, insert, mark successful, then end in finally. If the insert
                // throws, endTransaction runs without the success mark and the insert is rolled
                // back. Each write below uses the same pattern.
                daoImpl.database.beginTransaction();
                try {
                    daoImpl.statusInsertionAdapter.insert(status);
                    daoImpl.database.setTransactionSuccessful();
                } finally {
                    daoImpl.database.endTransaction();
                }

            }
        }.result;
    }

    /**
     * Returns the firmware Call for the given region; nothing is cached.
     */
    public Call<DeviceFirmwareResponse> fetchFirmware(String token, String region) {
        Map<String, String> map = NetworkConfig.buildHeaders(application);
        map.put("X-Auth-Token", token);

        return apiService.getPlannedFirmware(map, region);
    }

    public Call<DeviceStatusResponse> fetchDeviceStatus(String token, String regId) {
        Map<String, String> map = NetworkConfig.buildHeaders(application);
        map.put("X-Auth-Token", token);

        return apiService.getDeviceStatus(map, regId);
    }

    public Call<List<DeviceSettingsResponse>> fetchDeviceSettings(String token) {
        Map<String, String> map = NetworkConfig.buildHeaders(application);
        map.put("X-Auth-Token", token);

        return apiService.getDeviceSettings(map);
    }

    /**
     * Runs the settings query on the caller's thread, unlike the deletes below, which post to the
     * disk executor.
     */
    public List<DeviceSettings> getDeviceSettings(String registrationId) {
        return ((BootStrapUrlDaoImpl) deviceDao).getSettings(registrationId);
    }

    /**
     * Always requests a new temporary token through preRegisterDevice and stores it; the disk side
     * observes the stored token.
     */
    public LiveData<Resource<TempToken>> fetchTempToken(String token) {
        return new NetworkBoundResource(appExecutor) {
            @NonNull
            @Override
            public LiveData<ApiResponse<TempToken>> loadFromNetwork() {
                Map<String, String> map = NetworkConfig.buildHeaders(application);
                map.put("X-Auth-Token", token);
                return apiService.preRegisterDevice(map);
            }

            @Override
            public boolean shouldFetch(@Nullable Object data) {
                TempToken status = (TempToken) data;
                return true;
            }

            @NonNull
            @Override
            public LiveData<TempToken> loadFromDisk() {
                return ((BootStrapUrlDaoImpl) deviceDao).observeTempToken();
            }

            @Override
            public void saveCallResult(@NonNull Object response) {
                TempToken tempToken = (TempToken) response;

                BootStrapUrlDaoImpl daoImpl = (BootStrapUrlDaoImpl) deviceDao;
                daoImpl.database.beginTransaction();
                try {
                    daoImpl.tempTokenInsertionAdapter.insert(tempToken);
                    daoImpl.database.setTransactionSuccessful();
                } finally {
                    daoImpl.database.endTransaction();
                }

            }
        }.result;
    }

    /**
     * Writes one device's notification flag on the disk executor. The flag is bound to parameter 1
     * and the registration id to parameter 2.
     */
    public void updateNotificationFlag(String regId, boolean state) {
        appExecutor.diskIO().execute(() -> {
            BootStrapUrlDaoImpl daoImpl = (BootStrapUrlDaoImpl) deviceDao;
            // The statement is acquired before the transaction and released in finally after
            // endTransaction, so it goes back to the pool even when the update throws.
            SupportSQLiteStatement statement = daoImpl.updateNotificationFlagStatement.acquire();
            daoImpl.database.beginTransaction();
            // SQLite has no boolean type, so true is bound as 1 and false as 0.
            long flag = state ? 1 : 0;
            try {
                statement.bindLong(1, flag);
                // A null regId is bound as SQL NULL instead of being passed to bindString.
                if (regId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, regId);
                }
                statement.executeUpdateDelete();
                daoImpl.database.setTransactionSuccessful();
            } finally {
                daoImpl.database.endTransaction();
                daoImpl.updateNotificationFlagStatement.release(statement);
            }
        });

    }

    /**
     * Sends the new basic info for deviceRegId to the server, then renames the local row using the
     * id and name in the response; the disk side observes that device's row.
     */
    public LiveData<Resource<DeviceList.DeviceData>> updateDeviceInfo(String deviceRegId,
                                                                      UpdateDeviceInfo updateDeviceInfo,
                                                                      String token) {
        return new NetworkBoundResource
                (appExecutor) {
            @NonNull
            @Override
            public LiveData<ApiResponse<UpdateInfoResponse>> loadFromNetwork() {
                Map<String, String> map = NetworkConfig.buildHeaders(application);
                map.put("X-Auth-Token", token);
                return apiService.updateDeviceBasicInfo(deviceRegId, updateDeviceInfo, map);
            }

            @Override
            public boolean shouldFetch(@Nullable Object data) {
                DeviceList.DeviceData deviceData = (DeviceList.DeviceData) data;
                return true;
            }

            @NonNull
            @Override
            public LiveData<DeviceList.DeviceData> loadFromDisk() {
                return ((BootStrapUrlDaoImpl) deviceDao).getDevice(deviceRegId);
            }

            @Override
            public void saveCallResult(@NonNull Object response) {
                UpdateInfoResponse infoResponse = (UpdateInfoResponse) response;

                // Expects getDeviceData() in the response to be non-null. The id and name taken
                // from it, not deviceRegId, select and update the row.
                String registrationId = infoResponse.getDeviceData().getRegistrationId();
                String name = infoResponse.getDeviceData().getName();
                BootStrapUrlDaoImpl daoImpl = (BootStrapUrlDaoImpl) deviceDao;
                SupportSQLiteStatement statement = daoImpl.updateNameStatement.acquire();
                daoImpl.database.beginTransaction();
                try {
                    // Parameter 1 is the new name and parameter 2 the registration id; a null in
                    // either is bound as SQL NULL.
                    if (name == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindString(1, name);
                    }
                    if (registrationId == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, registrationId);
                    }
                    statement.executeUpdateDelete();
                    daoImpl.database.setTransactionSuccessful();
                } finally {
                    daoImpl.database.endTransaction();
                    daoImpl.updateNameStatement.release(statement);
                }
            }
        }.result;
    }

    /**
     * The method returns before the delete runs on the disk executor.
     */
    public void clearDevices() {
        appExecutor.diskIO().execute(() -> {
            ((BootStrapUrlDaoImpl) deviceDao).clearDevices();
        });
    }

    /**
     * Observes one stored device by id without any network request.
     */
    public LiveData<DeviceList.DeviceData> getDeviceByRegistrationId(String registrationId) {
        return ((BootStrapUrlDaoImpl) deviceDao).getDeviceByRegistrationId(registrationId);
    }

    /**
     * Removes only the local row for registrationId; the server is not contacted.
     */
    public void deleteDevice(String registrationId) {
        appExecutor.diskIO().execute(() -> {
            BootStrapUrlDaoImpl daoImpl = (BootStrapUrlDaoImpl) deviceDao;
            SupportSQLiteStatement statement = daoImpl.deleteDeviceStatement.acquire();
            daoImpl.database.beginTransaction();
            try {
                if (registrationId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, registrationId);
                }
                statement.executeUpdateDelete();
                daoImpl.database.setTransactionSuccessful();
            } finally {
                daoImpl.database.endTransaction();
                daoImpl.deleteDeviceStatement.release(statement);
            }
        });
    }

    /**
     * Runs four deletes one after another in a single disk-executor task: the device list, all
     * settings, the devices, and last the clearAllData statement in its own transaction.
     */
    public void clearAllData() {
        appExecutor.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                ((BootStrapUrlDaoImpl) deviceDao).deleteDeviceList();
                ((BootStrapUrlDaoImpl) deviceDao).deleteAllSettings();
                ((BootStrapUrlDaoImpl) deviceDao).clearDevices();
                BootStrapUrlDaoImpl daoImpl = (BootStrapUrlDaoImpl) deviceDao;
                SupportSQLiteStatement statement = daoImpl.clearAllDataStatement.acquire();
                daoImpl.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    daoImpl.database.setTransactionSuccessful();
                } finally {
                    daoImpl.database.endTransaction();
                    daoImpl.clearAllDataStatement.release(statement);
                }

            }
        });
    }

    /**
     * The command's registration id becomes the path argument and the command itself the body; the
     * Call is returned without being run.
     */
    public Call<ApiResponse<PublishCommandResponse>> publishCommand(String token, PublishCommand command) {
        Map<String, String> map = NetworkConfig.buildHeaders(application);
        map.put("X-Auth-Token", token);
        Call<ApiResponse<PublishCommandResponse>> call =
                apiService.sendDeviceCommand(map, command.getRegistrationID(), command);
        return call;
    }

    /**
     * Uses the same binding scheme as updateNotificationFlag, applied to the shared flag.
     */
    public void updateSharedFlag(String regId, boolean state) {
        appExecutor.diskIO().execute(() -> {
            BootStrapUrlDaoImpl daoImpl = (BootStrapUrlDaoImpl) deviceDao;
            SupportSQLiteStatement statement = daoImpl.updateSharedFlagStatement.acquire();
            daoImpl.database.beginTransaction();
            long flag = state ? 1 : 0;
            try {
                statement.bindLong(1, flag);
                if (regId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, regId);
                }
                statement.executeUpdateDelete();
                daoImpl.database.setTransactionSuccessful();
            } finally {
                daoImpl.database.endTransaction();
                daoImpl.updateSharedFlagStatement.release(statement);
            }
        });
    }

    public LiveData<DeviceList.DeviceData> getDevice(String registrationID) {
        return ((BootStrapUrlDaoImpl) deviceDao).getDevice(registrationID);
    }

    /**
     * Runs on the caller's thread, not on the disk executor, so the caller chooses the thread.
     */
    public void saveDeviceSettings(DeviceSettings deviceSettings) {
        BootStrapUrlDaoImpl daoImpl = (BootStrapUrlDaoImpl) deviceDao;
        daoImpl.database.beginTransaction();
        try {
            daoImpl.settingsInsertionAdapter.insert(deviceSettings);
            daoImpl.database.setTransactionSuccessful();
        } finally {
            daoImpl.database.endTransaction();
        }
    }

    /**
     * Also runs on the caller's thread; the batch insert is left to the DAO.
     */
    public void saveAllDeviceSettings(List<DeviceSettings> deviceSettings) {
        ((BootStrapUrlDaoImpl) deviceDao).insertSettings(deviceSettings);
    }

    public void clearSettings() {
        appExecutor.diskIO().execute(() -> {

            ((BootStrapUrlDaoImpl) deviceDao).deleteAllSettings();
        });
    }

    /**
     * Deletes the stored settings of one device, matched by regId bound to parameter 1.
     */
    public void deleteSettings(String regId) {
        appExecutor.diskIO().execute(() -> {
            BootStrapUrlDaoImpl daoImpl = (BootStrapUrlDaoImpl) deviceDao;
            SupportSQLiteStatement statement = daoImpl.deleteSettingsStatement.acquire();
            daoImpl.database.beginTransaction();
            try {
                if (regId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, regId);
                }
                statement.executeUpdateDelete();
                daoImpl.database.setTransactionSuccessful();
            } finally {
                daoImpl.database.endTransaction();
                daoImpl.deleteSettingsStatement.release(statement);
            }
        });
    }

    /**
     * Takes the token as accessToken but sends it in the same X-Auth-Token header as the other
     * requests.
     */
    public Call<ResponseBody> subscribeDeviceList(String accessToken, ApplyDeviceListSubscription subscription) {
        Map<String, String> map = NetworkConfig.buildHeaders(application);
        map.put("X-Auth-Token", accessToken);
        return apiService.applyDeviceListSubscription(map, subscription);

    }

    /**
     * Removes the stored temporary token for registrationId on the disk executor.
     */
    public void deleteTempToken(String registrationId) {
        appExecutor.diskIO().execute(() -> {
            BootStrapUrlDaoImpl daoImpl = (BootStrapUrlDaoImpl) deviceDao;
            SupportSQLiteStatement statement = daoImpl.deleteTempTokenStatement.acquire();
            daoImpl.database.beginTransaction();
            try {
                if (registrationId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, registrationId);
                }
                statement.executeUpdateDelete();
                daoImpl.database.setTransactionSuccessful();
            } finally {
                daoImpl.database.endTransaction();
                daoImpl.deleteTempTokenStatement.release(statement);
            }
        });
    }

    /**
     * The same query that loadDeviceList observes, returned without any fetch.
     */
    public LiveData<List<DeviceList.DeviceData>> getDeviceList() {
        return ((BootStrapUrlDaoImpl) deviceDao).observeDevices();
    }

    /**
     * Returns the free-trial Call for one device; nothing is cached.
     */
    public Call<DeviceFreeTrialDetailsResponse> fetchFreeTrialDetails(String token, String registrationId) {
        Map<String, String> map = NetworkConfig.buildHeaders(application);
        map.put("X-Auth-Token", token);

        return apiService.getFreeTrialDetails(map, registrationId);
    }

}

/*
 * Holds device state for the account settings screens and forwards device operations to
 * DeviceRepository. The registrationId and macAddress fields, set through their setters, are the
 * implicit arguments of most repository calls, so they must be assigned before the fetch, reload
 * and update methods run; pendingUpdate and forceRefresh work the same way. Screen state lives in
 * LiveData fields, while cachedDevices, subscribedDevices and hitCounts are plain collections
 * changed in place. PlanFragment sets forceRefresh before each device list load and clears it
 * afterwards.
 */
package app.account.settings;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.data.repository.DeviceRepository;

import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.Event;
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
import com.jalbebex.sdk.mqtt.MqttRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import s.b_2;

public class DeviceViewModel extends ViewModel {

    public MutableLiveData<Device> selectedDevice = new MutableLiveData<>();
    public MutableLiveData<Device> activeDevice = new MutableLiveData<>();
    public MutableLiveData<List<Device>> deviceList = new MutableLiveData<>();
    /**
     * setCachedDevices refills this same list object instead of replacing it.
     */
    public List<Device> cachedDevices = new ArrayList<>();
    /**
     * Filled by addSubscribedDevice with matches from deviceList and emptied by
     * clearSubscribedDevices; duplicates are kept.
     */
    public List<Device> subscribedDevices = new ArrayList<>();
    public MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public DeviceRepository dataSource;
    public MutableLiveData<Boolean> planLoaded = new MutableLiveData<>();
    public MutableLiveData<Event<Boolean>> toastEvent = new MutableLiveData<>();
    public MutableLiveData<Boolean> progressVisible = new MutableLiveData<>();
    public MutableLiveData<Boolean> planUpdating = new MutableLiveData<>();
    /**
     * Count per label string, built by incrementHitCount and read by getHitCount, which yields
     * null for a label never counted.
     */
    public HashMap<String, Integer> hitCounts = new HashMap<>();
    /**
     * Sent as the id or token argument by the fetch methods below; setRegistrationId and
     * setSessionToken both write it, so the later call wins.
     */
    public String registrationId;
    public String macAddress;
    /**
     * getDeviceListResource reads this when it is called, so it must be set before the resource is
     * requested.
     */
    public boolean forceRefresh = false;
    /**
     * Payload for getDeviceDataResource; it stays set after use until replaced.
     */
    public UpdateDeviceInfo pendingUpdate;

    @Inject
    public DeviceViewModel(DeviceRepository dataSource, Application application) {
        this.dataSource = dataSource;
        // Seeds a non-null value so isLoading can unbox before any showLoading or hideLoading
        // call.
        loadingState.setValue(false);
    }

    public void setPendingUpdate(UpdateDeviceInfo pendingUpdate) {
        this.pendingUpdate = pendingUpdate;
    }

    public void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    public void setProgressVisible(boolean isVisible) {
        this.progressVisible.setValue(isVisible);
    }

    public void reloadDevice() {
        // Stored settings are cleared first, then the entry for the current macAddress is deleted;
        // macAddress must already be set.
        dataSource.clearSettings();
        dataSource.deleteDevice(macAddress);
    }

    public String getRegistrationId2() {
        return registrationId;
    }

    public b_2<DeviceFirmwareResponse> getFirmwareInfo() {
        // Uses the current registrationId and macAddress fields and returns the result inside a
        // new b_2 on each call.
        return new b_2<>(dataSource.fetchFirmware(registrationId, macAddress));
    }

    public LiveData<Resource<List<DeviceList.DeviceData>>> getDeviceListResource() {
        return dataSource.loadDeviceList(registrationId, forceRefresh);
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    /**
     * The session token is what the device list and the calls after login send as their token.
     */
    public void setSessionToken(String sessionToken) {
        this.registrationId = sessionToken;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    /**
     * A label seen for the first time starts at 1 and later calls add one, e.g. three calls with
     * "wifi" leave 3. A null label takes the first branch on every call, so its count stays at 1.
     */
    public void incrementHitCount(String labelType) {
        if (labelType == null || !hitCounts.containsKey(labelType)) {
            hitCounts.put(labelType, 1);
        } else {
            Integer count = hitCounts.get(labelType);
            if (count != null) {
                hitCounts.put(labelType, ++count);
            }
        }

    }

    public LiveData<List<Device>> getDevicesLiveData() {
        return deviceList;
    }

    public List<Device> getDeviceListValue() {
        return deviceList.getValue();
    }

    public MutableLiveData<Event<Boolean>> getToastEvent() {
        return toastEvent;
    }

    public boolean isForceRefresh() {
        return forceRefresh;
    }

    public MutableLiveData<Boolean> getProgressVisible() {
        return progressVisible;
    }

    public MutableLiveData<Boolean> getPlanUpdating() {
        return planUpdating;
    }

    public MutableLiveData<Boolean> getPlanLoaded() {
        return planLoaded;
    }

    public Device getActiveDevice() {
        return activeDevice.getValue();
    }

    public String getMacAddress2() {
        return macAddress;
    }

    public Device getCurrentDevice() {
        return selectedDevice.getValue();
    }

    public List<Device> getSubscribedDevices() {
        return subscribedDevices;
    }

    /**
     * Unboxes the stored Boolean, so loadingState must hold a non-null value, as the constructor
     * ensures.
     */
    public boolean isLoading() {
        return loadingState.getValue();
    }

    public void hideLoading() {
        loadingState.setValue(false);
    }

    public void showLoading() {
        loadingState.setValue(true);
    }

    public LiveData<Resource<DeviceList.DeviceData>> getDeviceDataResource() {
        // Sends the object set through setPendingUpdate for the current macAddress and
        // registrationId.
        return dataSource.updateDeviceInfo(macAddress, pendingUpdate, registrationId);
    }

    public void setActiveDevice(Device setupDevice) {
        this.activeDevice.setValue(setupDevice);
        // Besides the LiveData, the same device is handed to MqttRequest.setParentDevice, keeping
        // the two in step.
        MqttRequest.setParentDevice(setupDevice);
    }

    public void setCurrentDevice(Device selectedDevice) {
        this.selectedDevice.setValue(selectedDevice);
    }

    public LiveData<Resource<StatusResponse>> getStatusResource() {
        return dataSource.fetchStatus(registrationId, macAddress);
    }

    public LiveData<DeviceList.DeviceData> getDeviceData(String registrationId) {
        // Uses the argument, not the registrationId field.
        return dataSource.getDevice(registrationId);
    }

    public Device findDeviceByRegistrationId(String registrationId) {
        // Returns null when the list has no value or the id is null or empty; otherwise the first
        // device with an equal registration id, e.g. ids A, B, A searched for A returns the first
        // entry.
        if (deviceList != null && !TextUtils.isEmpty(registrationId) && deviceList.getValue() != null) {
            for (Device d : deviceList.getValue()) {
                // Each device must carry non-null device data, since getRegistrationId is called
                // on it.
                if (registrationId.equals(d.getDeviceData().getRegistrationId())) {
                    return d;
                }
            }
        }
        return null;
    }

    public List<DeviceSettings> getDeviceSettings(String registrationId) {
        return dataSource.getDeviceSettings(registrationId);
    }

    public LiveData<List<DeviceList.DeviceData>> getDeviceDataList() {
        return dataSource.getDeviceList();
    }

    public b_2<List<DeviceSettingsResponse>> getSettingsList() {
        return new b_2<>(dataSource.fetchDeviceSettings(registrationId));
    }

    public void clearDeviceStatus(String registrationId) {
        // Uses the given id, independent of the registrationId field.
        dataSource.deleteSettings(registrationId);
    }

    public void setDeviceList(List<Device> devices) {
        deviceList.setValue(devices);
    }

    public Integer getHitCount(String labelType) {
        return hitCounts.get(labelType);
    }

    public void setPlanLoaded(boolean loaded) {
        planLoaded.setValue(loaded);
    }

    public void clearHitCounts() {
        hitCounts.clear();
    }

    public void setCachedDevices(List<Device> newDevices) {
        // The list is cleared before addAll, so a null argument leaves it empty when addAll
        // throws.
        cachedDevices.clear();
        cachedDevices.addAll(newDevices);
    }

    public void deleteDevice(String registrationId) {
        // Only removes the repository's temporary token for this id; the device lists held here
        // stay unchanged.
        dataSource.deleteTempToken(registrationId);
    }

    public void setPlanUpdating(boolean updating) {
        planUpdating.setValue(updating);
    }

    public void saveDeviceSettings(List<DeviceSettings> settings) {
        dataSource.saveAllDeviceSettings(settings);
    }

    public b_2<DeviceStatusResponse> getDeviceStatusResponse() {
        return new b_2<>(dataSource.fetchDeviceStatus(registrationId, macAddress));
    }

    public void setDeviceNotify(String registrationId, boolean shared) {
        // Forwards the value to the repository's updateSharedFlag.
        dataSource.updateSharedFlag(registrationId, shared);
    }

    public void setDeviceEnabled(String registrationId, boolean enabled) {
        // Forwards the value to the repository's updateNotificationFlag.
        dataSource.updateNotificationFlag(registrationId, enabled);
    }

    public b_2<ApiResponse<PublishCommandResponse>> publishCommand(PublishCommand publishCommand) {
        // Publishes for the current registrationId field; the command object carries everything
        // else.
        return new b_2<>(dataSource.publishCommand(registrationId, publishCommand));
    }

    public void clearSubscribedDevices() {
        subscribedDevices.clear();
    }

    public Device findDeviceByMac(String macAddress, List<Device> devices) {
        // Searches the given list rather than deviceList, with the same first-match and null rules
        // as findDeviceByRegistrationId and an exact string match on the MAC.
        if (devices != null && !TextUtils.isEmpty(macAddress)) {
            for (Device d : devices) {
                if (macAddress.equals(d.getDeviceData().getMacAddress())) {
                    return d;
                }
            }
        }
        return null;
    }

    public b_2<DeviceFreeTrialDetailsResponse> getFreeTrialDetails(String registrationId,
                                                                   String macAddress) {
        // Unlike most fetches here, both ids come from the arguments rather than the fields.
        return new b_2<>(dataSource.fetchFreeTrialDetails(registrationId, macAddress));
    }

    public b_2<ResponseBody> applySubscription(String registrationId, ApplyDeviceListSubscription subscription) {
        return new b_2<>(dataSource.subscribeDeviceList(registrationId, subscription));
    }

    public void postMessage(boolean saved) {
        // Each call wraps the flag in a new Event, so a repeated value still produces a distinct
        // object.
        toastEvent.setValue(new Event<>(saved));
    }

    public void addSubscribedDevice(String registrationId) {
        // Ids not found in deviceList are ignored; repeated calls with the same id add the device
        // again.
        Device device = findDeviceByRegistrationId(registrationId);
        if (device != null) {
            subscribedDevices.add(device);
        }
    }
}

/*
 * Gives screens access to sleep records and device data: sleep adds, updates, fetches and
 * subscription state go to a SleepTrackerRepository built once in the constructor, and device
 * lookups go to DeviceRepository. add and update return LiveData<Boolean> results, which
 * SleepDataHandler observes to report success.
 */
package app.sleep.history;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.data.repository.DeviceRepository;
import app.data.repository.ImageRepository;

import com.jalbebex.sdk.norlera.sleeptracker.SleepData;
import com.jalbebex.sdk.norlera.sleeptracker.SleepDataList;
import com.jalbebex.sdk.norlera.sleeptracker.SleepTrackerRepoFactory;
import com.jalbebex.sdk.norlera.sleeptracker.SleepTrackerRepository;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.utils.TrackerUtil;

import javax.inject.Inject;

import k.a.j_2;

public class SleepViewModel extends ViewModel {

    public SleepTrackerRepository sleepRepository;

    public DeviceRepository deviceRepository;

    /**
     * The sleep repository comes from SleepTrackerRepoFactory for the DB type given here, with the
     * ImageRepository passed through.
     */
    @Inject
    public SleepViewModel(Application app, ImageRepository repository, DeviceRepository deviceRepository) {
        this.sleepRepository = SleepTrackerRepoFactory.getSleepTrackerRepo(app,
                TrackerUtil.DBType.AWS, repository);
        this.deviceRepository = deviceRepository;
    }

    public LiveData<Boolean> addSleep(SleepData sleepData) {
        return sleepRepository.addSleepItem(sleepData);
    }

    public LiveData<Boolean> updateSleep(SleepData sleepData) {
        return sleepRepository.updateSleepItem(sleepData);
    }

    /**
     * Profile, paging offset, sort direction and response type go to the repository unchanged.
     */
    public j_2<SleepDataList> fetchSleepData(final String profileId, final boolean isIncremental, final int prevOffset, final String sortDirection, TrackerUtil.ResponseType isFavorite) {
        return sleepRepository.getSleepDataForProfile(profileId, isIncremental, prevOffset, sortDirection, isFavorite);
    }

    public LiveData<Boolean> observeSleepSubscription() {
        return sleepRepository.getSleepSubscription();
    }

    /**
     * Delegates to clearSleepRepoInstance; the sleepRepository field itself is not reassigned.
     */
    public void clearRepository() {
        sleepRepository.clearSleepRepoInstance();
    }

    public LiveData<DeviceList.DeviceData> getDeviceData(String regId) {
        return deviceRepository.getDeviceByRegistrationId(regId);
    }
}

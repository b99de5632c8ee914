package app.sleep.history;

import android.view.View;
import android.widget.AdapterView;

import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.utils.TrackerUtil;

/**
 * React to a change in the child-profile spinner:
 *   1. Remember the selected profile.
 *   2. Determine if the current device is paired to that profile.
 *   3. Refresh the profile card + sleep list; restore the stored sleep session of that profile.
 */
public class ProfileSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final SleepTrackerFragment fragment;

    public ProfileSpinnerListener(SleepTrackerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        fragment.selectedBabyId = fragment.babyProfiles.get(position).getId();

        DeviceList.DeviceData deviceData = fragment.deviceData;
        if (deviceData != null && deviceData.getAttributes()
                .getBabyProfileId().equalsIgnoreCase(fragment.selectedBabyId.toString())) {
            fragment.isPrimaryBaby = true;
        } else {
            fragment.isPrimaryBaby = false;
        }
        fragment.updateOwnershipUI();

        fragment.showProfileImage();
        fragment.userPreferences.saveString("selected_profile", fragment.selectedBabyId.toString());

        if (position != fragment.selectedIndex) {
            // Profile actually changed - wipe the sleep card and reload history
            fragment.resetSleepCard();
            if (fragment.sleepAdapter != null) {
                fragment.sleepAdapter.clear();
                fragment.sleepAdapter.setReadOnly(fragment.isPrimaryBaby);
            }
            fragment.observeSleepImages();
            SleepDataCache.getInstance().removeSleepData(fragment.selectedBabyId.toString());
            fragment.loadSleepData(fragment.selectedBabyId.toString(), TrackerUtil.ResponseType.CACHE_FIRST, null);
        }
        fragment.selectedIndex = position;

        // Restore quick-track panel state for the newly-selected baby
        fragment.sleepStartEpoch = fragment.sharedStore.getInt(
            fragment.selectedBabyId + "sleep_start_time", 0);
        fragment.sleepEndEpoch = fragment.sharedStore.getInt(
            fragment.selectedBabyId + "sleep_end_time", 0);

        if (fragment.sleepStartEpoch != 0) {
            fragment.showQuickTrackPanel();
            if (fragment.sleepEndEpoch == 0) {
                fragment.startSleepTimer();           // No end time stored yet
            } else {
                // Start and end time are stored - show the finished session
                fragment.sleepProgressText.setVisibility(View.VISIBLE);
                fragment.sleepStartText.setVisibility(View.VISIBLE);
                fragment.startBtn.setVisibility(View.GONE);
                fragment.sleepLayout.setVisibility(View.VISIBLE);
                fragment.showSleepConfirm();
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // no-op
    }
}

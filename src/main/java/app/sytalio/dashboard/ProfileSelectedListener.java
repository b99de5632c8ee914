/*
 * Reacts to a baby profile being picked in the dashboard selector. It stores the choice and
 * reloads the profile image, and it re-observes and reloads the records only when the selection
 * changed.
 */
package app.sytalio.dashboard;

import android.view.View;
import android.widget.AdapterView;

import com.jalbebex.sdk.utils.TrackerUtil;

public class ProfileSelectedListener implements AdapterView.OnItemSelectedListener {

    private final SytalioDashboardFragment fragment;

    ProfileSelectedListener(SytalioDashboardFragment _fragment) {
        this.fragment = _fragment;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // Do nothing
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        fragment.profileId = fragment.babyProfiles.get(i).getId();
        // This is the same preference key that ProfileRefreshListener reads, so a later
        // pull-to-refresh uses this profile.
        fragment.appPreferences.putString("selected_profile", fragment.profileId.toString());
        fragment.loadBabyImage();
        if (i != fragment.selectedIndex) {
            if (null != fragment.timelineAdapter) {
                fragment.timelineAdapter.clear();
            }
            fragment.observeSytalioRecords();
            fragment.loadSytalioData(fragment.profileId.toString(), TrackerUtil.ResponseType.CACHE_FIRST, null);

        }
        // Updated last, so the comparison above sees the previously selected index.
        fragment.selectedIndex = i;
    }
}

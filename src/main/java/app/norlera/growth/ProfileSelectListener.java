/*
 * Reacts to a profile chosen in the spinner. It stores the profile id on the fragment and in
 * preferences and reloads the avatar. Only when the position differs from the last one does it
 * clear the adapter and fetch that profile's growth data cache-first.
 */
package app.norlera.growth;

import android.view.View;
import android.widget.AdapterView;

import com.jalbebex.sdk.utils.TrackerUtil;

/**
 * Listener to handle profile select event. Fetches growth data for the profile to be shown.
 */
public class ProfileSelectListener implements AdapterView.OnItemSelectedListener {

    public final GrowthDashboardFragment fragment;

    public ProfileSelectListener(GrowthDashboardFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        fragment.selectedProfileId = fragment.babyProfiles.get(position).getId();
        fragment.loadBabyAvatar();
        fragment.sharedPreferences.putString("selected_profile", fragment.selectedProfileId
                .toString());
        if (position != fragment.selectedBabyIndex) {
            if (fragment.growthAdapter != null) {
                fragment.growthAdapter.clearData();
            }
            fragment.observeGrowthData();
            fragment.fetchGrowthData(fragment.selectedProfileId.toString(),
                    TrackerUtil.ResponseType.CACHE_FIRST, null);
        }
        // The index is updated after the comparison above, so reselecting the same position skips
        // the data reload.
        fragment.selectedBabyIndex = position;
        fragment.updatePatternVisibility();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}

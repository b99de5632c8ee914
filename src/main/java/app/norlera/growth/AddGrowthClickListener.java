/*
 * Click handler that opens the growth editor for the baby selected in the dashboard fragment. It
 * reads the profile list, the selected index, the adapter and the navigator straight from that
 * fragment's fields. When the adapter has an entry at position 0, that entry is passed to the
 * editor as its starting point.
 */
package app.norlera.growth;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * OnClickListener for adding growth.
 */
public class AddGrowthClickListener implements View.OnClickListener {

    public final GrowthDashboardFragment fragment;

    public AddGrowthClickListener(GrowthDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.tipsListener.setTipsVisible(false);
        String profileName = fragment.babyProfiles.get(fragment.selectedBabyIndex)
                .getName();
        String dob = fragment.babyProfiles.get(fragment.selectedBabyIndex).getDob();
        // A null item at position 0 means the adapter holds no entry to prefill from, so the else
        // branch builds the editor from bare arguments instead.
        if (fragment.growthAdapter.getItem(0) != null) {
            fragment.dashboardNavigator.showFragment(GrowthEditFragment.newInstance(fragment.growthAdapter
                            .getItem(0), profileName, dob, false, null, null),
                    true, "");

        } else {
            // No previous entry: open the editor with only the baby's name and date of birth.
            Fragment editFragment = new GrowthEditFragment();
            Bundle bundle = new Bundle();
            bundle.putString("baby_name", profileName);
            bundle.putString("baby_dob", dob);
            editFragment.setArguments(bundle);
            fragment.dashboardNavigator.showFragment(editFragment, true, "");
        }
    }
}

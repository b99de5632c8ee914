/*
 * Switches the feeding dashboard to the baby chosen in the profile spinner. It saves the choice,
 * reloads the list when the position changes, and restores any running tracker view for the new
 * profile.
 */
package app.feeding;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.jalbebex.sdk.utils.TrackerUtil;

public class ProfileSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final FeedingDashboardFragment fragment;

    public ProfileSpinnerListener(FeedingDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // This reads the tracker type of the profile that was selected before this change, because
        // selectedProfileId is reassigned below.
        int trackerType = fragment.trackerPrefs.getTrackerType(fragment.selectedProfileId.toString());
        if (trackerType == 4 || trackerType == 5) {
            fragment.showBottleQuickTrack();
        }

        fragment.selectedProfileId = fragment.babyProfiles.get(position).getId();

        fragment.loadBabyImage();
        // The new profile id is saved under "selected_profile" so later code can read the choice
        // back.
        fragment.preferences.putString("selected_profile", fragment.selectedProfileId.toString());

        // Picking the same position again keeps the current list; a different position clears the
        // list and fetches the first page again (null token) with CACHE_FIRST.
        if (position != fragment.selectedBabyIndex) {
            if (fragment.feedingAdapter != null) {
                fragment.feedingAdapter.clearFeedings();
            }
            fragment.observeFeedingEntries();
            fragment.fetchFeedingPage(fragment.selectedProfileId.toString(), TrackerUtil.ResponseType.CACHE_FIRST, null);
        }
        // The index is recorded after the comparison above, so that check always compares against
        // the previous selection.
        fragment.selectedBabyIndex = position;

        // The tracker type is read again, this time for the new profile, to decide whether to
        // restore its tracking state.
        if (fragment.trackerPrefs.getTrackerType(fragment.selectedProfileId.toString()) != 0) {
            fragment.resetTrackingViews();
            fragment.showQuickTrackPanel();
            Log.d("testright", "setUpRunningTrackerView before 2 " + fragment.selectedProfileId.toString());
            fragment.restoreTrackingState(fragment.trackerPrefs.getTrackerType(fragment.selectedProfileId.toString()));
        } else if (fragment.initialViewType != 100) {
            fragment.resetQuickTrack();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // No action needed
    }
}

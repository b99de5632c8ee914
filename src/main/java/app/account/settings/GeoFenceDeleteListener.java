/*
 * Handler for the delete-confirm dialog. It asks the fragment's geofencing client to remove the
 * fragment's geofence IDs, wraps the returned task, and passes it success and failure callbacks
 * along with the activity. On success it logs the deletion, clears the saved and in-memory
 * geofence state and goes back. On failure it shows a generic error snackbar.
 */
package app.account.settings;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import app.api.AppContext;

import b.h.a.b.s.d_2;
import b.h.a.b.s.e;

import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import com.jalbebex.android.app.ui.dashboard.GeoFencingFragment;
import com.hubbleconnected.hubbleready.R;

public class GeoFenceDeleteListener implements DialogInterface.OnClickListener {

    public final GeoFencingFragment fragment;

    public GeoFenceDeleteListener(GeoFencingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Without a geofencing client the click does nothing.
        if (fragment.geofencingClient == null) {
            return;
        }
        new b.h.a.b.s.g_2<>(fragment.geofencingClient.removeGeofences(fragment.getGeoFenceIds()))
                .a(fragment.getActivity(), new e() {
                    @Override
                    public void a(Object o) {
                        GeoFencingFragment.getAnalyticsLogger(fragment).logEvent("geo_fence_deleted");
                        // remove local copy of geo fence
                        fragment.geoFenceViewModel.clearSavedLocation();
                        // clearSavedLocation removes the stored keys, and reset zeroes the cached
                        // radius, status and location. Later getters then read the emptied
                        // preferences, so getStatus falls back to 1 and getRadius to 0.
                        fragment.geoFenceViewModel.reset();
                        fragment.requireActivity().onBackPressed();
                    }
                })
                .a(fragment.getActivity(), new d_2() {
                    @Override
                    public void a(@NonNull Exception e) {
                        NorleRaUtil.showStatusSnackbar(fragment.getContext(), true, fragment.binding.contentLayout,
                                AppContext.appContext.getString(R.string.something_went_wrong), null, null);
                    }
                });
    }
}

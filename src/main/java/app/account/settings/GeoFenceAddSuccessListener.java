/*
 * Success callback for adding a geofence. It measures the distance from the current-location
 * marker to the geofence marker and derives an inside/outside flag from that distance and the
 * saved radius and status. The flag is sent with the account's user ID and auth token through
 * updateGeoFence. It then logs creation for new geofences and refreshes the options menu and map.
 */
package app.account.settings;

import android.location.Location;

import b.h.a.b.s.e;

import com.jalbebex.android.app.ui.dashboard.GeoFencingFragment;

public class GeoFenceAddSuccessListener implements e {
    public final GeoFencingFragment fragment;

    public GeoFenceAddSuccessListener(GeoFencingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object o) {
        if (!fragment.isAdded()) {
            return;
        }
        // Location.distanceBetween writes the distance in metres into results[0], so the array
        // needs at least one slot.
        float[] results = new float[2];
        if (fragment.currentLocationMarker != null) {
            Location.distanceBetween(fragment.currentLocationMarker.getPosition().latitude,
                    fragment.currentLocationMarker.getPosition().longitude,
                    GeoFencingFragment.getGeoFenceMarker(fragment).getPosition().latitude,
                    GeoFencingFragment.getGeoFenceMarker(fragment).getPosition().longitude, results);
            boolean isInside;
            // Inside the radius the flag is true only when status is 2; outside it, only when
            // status is 1. Example: radius 100, distance 80, status 2 gives true.
            if (results[0] <= fragment.geoFenceViewModel.getRadius()) {
                isInside = fragment.geoFenceViewModel.getStatus() == 2;
            } else {
                isInside = fragment.geoFenceViewModel.getStatus() == 1;
            }
            fragment.geoFenceViewModel.updateGeoFence(fragment.account.getUserId(), isInside, fragment.account.getAuthToken());
        } else {
            // With no current-location marker the distance can't be measured, so the flag depends
            // on status being 2 alone.
            fragment.geoFenceViewModel.updateGeoFence(fragment.account.getUserId(), (fragment.geoFenceViewModel.getStatus() == 2), fragment.account.getAuthToken());
        }
        if (fragment.isNewGeoFence) {
            fragment.analyticsLogger.logEvent("geo_fence_created");
        }
        fragment.requireActivity().invalidateOptionsMenu();
        fragment.refreshGeoFenceView();
        fragment.showGeoFence(fragment.geoFenceViewModel.loadSavedLocation());
    }
}

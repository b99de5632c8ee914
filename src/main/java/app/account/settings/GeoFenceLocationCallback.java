/*
 * Location callback that keeps the current-location marker on the geofence map up to date. Each
 * result replaces that marker. When no geofence location exists yet, it takes this position as the
 * geofence centre, draws the fence with the radius now shown in the view, and zooms the camera
 * there at level 14.
 */
package app.account.settings;

import b.h.a.b.k.e;
import com.google.android.gms.maps.CameraUpdate;
import b.h.a.b.l.k.b_2;

import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.jalbebex.android.app.ui.dashboard.GeoFencingFragment;
import com.hubbleconnected.hubbleready.R;

public class GeoFenceLocationCallback extends e {

    public final GeoFencingFragment fragment;

    public GeoFenceLocationCallback(GeoFencingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(LocationResult locationResult) {
        if (locationResult == null) {
            return;
        }
        if (!fragment.isAdded()) {
            return;
        }
        // The location is kept on the fragment even when no map exists yet; markers are only drawn
        // once googleMap is set.
        fragment.currentLocation = locationResult.getLastLocation();
        if (fragment.currentLocation != null) {
            String desc = fragment.getString(R.string.current_location);
            LatLng latLng = new LatLng(fragment.currentLocation.getLatitude(), fragment.currentLocation.getLongitude());
            MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(b_2.a(0.0f)).draggable(false).title(desc);
            if (fragment.googleMap != null) {
                if (fragment.currentLocationMarker != null) {
                    // The old marker is removed first, so only one current-location marker stays
                    // on the map.
                    fragment.currentLocationMarker.remove();
                }
                fragment.currentLocationMarker = fragment.googleMap.addMarker(markerOptions);
                // getLocation also reads saved preferences, so a stored geofence keeps its centre
                // and the camera is not moved.
                if (fragment.geoFenceViewModel.getLocation() == null) {
                    fragment.geoFenceViewModel.setLocation(latLng);
                    // Both marker fields now refer to the same marker object.
                    fragment.geoFenceMarker = fragment.currentLocationMarker;
                    fragment.drawGeoFence(fragment.binding.radiusValue.getText().toString());
                    CameraUpdate cameraUpdate = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(latLng, 14.0f);
                    fragment.googleMap.animateCamera(cameraUpdate);
                }
            }
        }
    }
}

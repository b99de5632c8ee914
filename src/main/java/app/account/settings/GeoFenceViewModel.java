/*
 * Holds the geofence being edited (centre, radius and status) in memory, falling back to values
 * stored in AppPreferences, and forwards the inside/outside flag to UserSettingsRepository.
 * Setters change only memory. saveLocation writes the values to preferences, clearSavedLocation
 * deletes the stored keys, and reset zeroes the in-memory copy.
 */
package app.account.settings;

import androidx.lifecycle.ViewModel;

import app.data.repository.UserSettingsRepository;
import app.prefs.AppPreferences;

import com.google.android.gms.maps.model.LatLng;

import javax.inject.Inject;

public class GeoFenceViewModel extends ViewModel {

    public AppPreferences preferences;

    public UserSettingsRepository repository;

    public LatLng location = null;

    /**
     * 0 means unset; getRadius then loads the stored value.
     */
    public int radius = 0;

    public int status = 0;

    @Inject
    public GeoFenceViewModel(AppPreferences preferences, UserSettingsRepository repository) {
        this.preferences = preferences;
        this.repository = repository;
    }

    public LatLng getLocation() {
        // An in-memory location wins; otherwise both coordinates come from preferences, and if
        // either is missing the result is null.
        String latStr = location == null ? preferences.getString("latitude", null) : String.valueOf(location.latitude);
        String lngStr = location == null ? preferences.getString("longitude", null) : String.valueOf(location.longitude);
        LatLng returnLatLng = null;
        if (latStr != null && lngStr != null) {
            // Coordinates are stored as strings, so parseDouble throws on a value that is not a
            // number.
            returnLatLng = new LatLng(Double.parseDouble(latStr), Double.parseDouble(lngStr));
        }
        return returnLatLng;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }

    public int getStatus() {
        // A status of 0 counts as unset and is replaced by the stored value, which defaults to 1.
        // The result is cached in the field, so that default sticks until setStatus or reset.
        if (status == 0) {
            status = preferences.getInt("geo_fence_status", 1);
        }
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getRadius() {
        // With no stored radius this stays 0, so preferences are read again on every call.
        if (radius == 0) {
            radius = preferences.getInt("geo_fence_radius", 0);
        }
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }
    public void saveLocation() {
        // Nothing is saved without an in-memory location. Radius and status are written from the
        // raw fields, so 0 is stored for either one if its getter or setter was never called.
        if (location != null) {
            preferences.saveString("latitude", String.valueOf(location.latitude));
            preferences.saveString("longitude", String.valueOf(location.longitude));
            preferences.saveInt("geo_fence_radius", radius);
            preferences.saveInt("geo_fence_status", status);
        }
    }
    public void reset() {
        this.radius = 0;
        this.status = 0;
        this.location = null;
    }

    /**
     * Unlike getLocation, this ignores the in-memory location and reads only preferences.
     */
    public LatLng loadSavedLocation() {
        String latStr = preferences.getString("latitude", null);
        String lngStr = preferences.getString("longitude", null);
        LatLng returnLatLng = null;
        if (latStr != null && lngStr != null) {
            returnLatLng = new LatLng(Double.parseDouble(latStr), Double.parseDouble(lngStr));
        }
        return returnLatLng;
    }

    public void clearSavedLocation() {
        preferences.removeKey("latitude");
        preferences.removeKey("longitude");
        preferences.removeKey("geo_fence_radius");
        preferences.removeKey("geo_fence_status");
    }

    public void updateGeoFence(String userId, Boolean b, String authToken) {
        repository.updateSettings(userId, b, authToken);
    }
}

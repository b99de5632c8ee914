/*
 * Turns geofence broadcasts into a user settings update saying whether the user is inside the
 * weather area. onReceive reads the error code and transition extras. It then either handles the
 * error case or combines the transition with the geo_fence_status preference. notifyGeofenceStatus
 * sends that boolean with the time zone and session token taken from AppSettings. g.a.a.a is
 * called first, before any injected field is read.
 */
package com.jalbebex.android.app.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import app.prefs.AppPreferences;
import app.util.AppSettings;
import app.data.repository.UserSettingsRepository;

import com.google.android.gms.internal.location.zzbh;
import com.google.android.gms.location.Geofence;

import java.util.ArrayList;

import javax.inject.Inject;

public class GeofenceBroadcastReceiver extends BroadcastReceiver {
    @Inject
    public AppSettings settingsManager;
    @Inject
    public UserSettingsRepository geofenceRepository;
    @Inject
    public AppPreferences sharedPrefs;

    @Override
    public void onReceive(Context context, Intent intent) {
        g.a.a.a(this, context);
        if (intent == null){
            return;
        }
        // -1 is the default here, so an intent without this extra counts as having no error.
        int error = intent.getIntExtra("gms_error_code",-1);
        int geofenceTransition = intent.getIntExtra("com.google.android.location.intent.extra.transition",-1);
        // Any value other than enter, exit or dwell becomes -1. That value matches neither branch
        // below, so nothing is reported.
        if (geofenceTransition != Geofence.GEOFENCE_TRANSITION_ENTER
                && geofenceTransition != Geofence.GEOFENCE_TRANSITION_EXIT
                && geofenceTransition != Geofence.GEOFENCE_TRANSITION_DWELL) {
            geofenceTransition = -1;
        }
        ArrayList<?> geofenceBytes =
                (ArrayList<?>) intent
                        .getSerializableExtra("com.google.android.location.intent.extra.geofence_list");
        if (geofenceBytes != null) {
            ArrayList<Geofence> triggeringGeofences =
                    new ArrayList<>(geofenceBytes.size());
            for (Object geofence : geofenceBytes) {
                triggeringGeofences.add(zzbh.zza((byte[]) geofence));
            }

        }
        Location triggeringLocation = intent.getParcelableExtra("com.google.android.location.intent.extra.triggering_location");
        boolean hasError = error != -1;

        // With an error, only code 1000 sends an update, and it reports inside (true). Every other
        // error code returns without an update, whatever the transition.
        if (hasError == true) {
            if (error == 1000) {
                notifyGeofenceStatus(true);
            }
            return;
        }
        // Status 1 maps enter to false and exit to true; status 2 reverses this. Any other status,
        // including the default 0, sends nothing, and so does dwell. Example: exit with status 2
        // sends false.
        int geofenceStatus = sharedPrefs.getInt("geo_fence_status", 0);
        // The reported state depends on both the transition and the stored geofence status.
        if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER) {
            if (geofenceStatus == 1) {
                notifyGeofenceStatus(false);
            } else if (geofenceStatus == 2) {
                notifyGeofenceStatus(true);
            }
        } else if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {
            if (geofenceStatus == 1) {
                notifyGeofenceStatus(true);
            } else if (geofenceStatus == 2) {
                notifyGeofenceStatus(false);
            }
        }
    }

    /**
     * The Boolean is passed to updateSettings as given, with the time zone and session token read
     * at call time.
     */
    public final void notifyGeofenceStatus(Boolean isInsideWeatherArea) {
        geofenceRepository.updateSettings(settingsManager.getTimeZone(), isInsideWeatherArea, settingsManager.getSessionToken());
    }
}

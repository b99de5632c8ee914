/*
 * Lets the user place one circular home area on a Google map, size it by a typed radius in metres
 * and register it with the geofencing client for enter and exit transitions. onCreateView builds
 * the view models, binding and location clients, then adds a map fragment whose getMapAsync later
 * calls onMapReady. Until then googleMap is null and the drawing methods return early. onMapReady
 * redraws a saved area and asks for a single location fix, requesting the permission first if
 * needed. Saving stores the location in GeoFenceViewModel, which refreshGeoFenceView and
 * isNewGeoFence read back through loadSavedLocation.
 */
package com.jalbebex.android.app.ui.dashboard;

import android.Manifest;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.account.login.LoginViewModel;
import app.account.settings.DismissDialogListener;
import app.account.settings.GeoFenceAddFailureListener;
import app.account.settings.GeoFenceAddSuccessListener;
import app.account.settings.GeoFenceDeleteListener;
import app.account.settings.GeoFenceLocationCallback;
import app.account.settings.GeoFenceViewModel;
import app.analytics.AnalyticsLogger;
import app.databinding2.GeoFencingBinding;
import app.di.component.Injectable;

import b.h.a.b.s.g_2;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.jalbebex.android.app.service.GeofenceBroadcastReceiver;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.account.SessionInfo;
import com.hubbleconnected.hubbleready.R;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Home area for notifications: the user places a circle around home on the map and chooses
 * whether notifications are on inside or outside it. Saving registers the circle with the
 * geofencing client; GeofenceBroadcastReceiver reports each crossing to the server.
 */
public class GeoFencingFragment extends Fragment implements Injectable, OnMapReadyCallback {

    /**
     * Request id of the only geofence this screen registers; adding a geofence whose id is already
     * in use replaces the earlier one with that id.
     */
    public static final String GEO_FENCE_ID = "home_geo_fence";
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult, so this
     * screen's location request is told apart from others.
     */
    public static final int LOCATION_PERMISSION_REQUEST = 4113;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public AnalyticsLogger analyticsLogger;

    public GeoFencingBinding binding;
    public GeoFenceViewModel geoFenceViewModel;
    public SessionInfo account;
    /**
     * Null until onMapReady runs; drawGeoFence and showGeoFence do nothing while it is null.
     */
    public GoogleMap googleMap;
    public GeofencingClient geofencingClient;
    public FusedLocationProviderClient locationClient;
    public GeoFenceLocationCallback locationCallback;
    public Location currentLocation;
    public Marker currentLocationMarker;
    public Marker geoFenceMarker;
    /**
     * Only one circle is kept: drawGeoFence removes this one before adding its replacement.
     */
    public Circle geoFenceCircle;
    public boolean isNewGeoFence;

    /**
     * Static accessors that read these fields from a given fragment instance.
     */
    public static Marker getGeoFenceMarker(GeoFencingFragment fragment) {
        return fragment.geoFenceMarker;
    }

    public static AnalyticsLogger getAnalyticsLogger(GeoFencingFragment fragment) {
        return fragment.analyticsLogger;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Scoped to this fragment, so its location and radius live as long as the fragment. The
        // login view model below is taken from the activity and shared with it.
        geoFenceViewModel = new ViewModelProvider(this, viewModelFactory).get(GeoFenceViewModel.class);
        LoginViewModel sessionViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(LoginViewModel.class);
        sessionViewModel.fetchSession().observe(getViewLifecycleOwner(), resource -> {
            if (resource != null && resource.status == Status.SUCCESS && resource.data != null) {
                // account stays null until a successful result with data arrives; failed or
                // loading results leave it as it was.
                account = resource.data.getUserSessionInfo();
            }
        });
        // Read before any save on this screen, so it records whether a home area already existed
        // when the view was created.
        isNewGeoFence = geoFenceViewModel.loadSavedLocation() == null;

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_geo_fencing, container, false);
        binding.setLifecycleOwner(this);
        binding.setViewModel(geoFenceViewModel);
        binding.setFragment(this);

        geofencingClient = LocationServices.getGeofencingClient(requireActivity());
        locationClient = LocationServices.getFusedLocationProviderClient(requireActivity());
        // The callback is built with this fragment; onDestroyView removes it from the location
        // client.
        locationCallback = new GeoFenceLocationCallback(this);

        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        // A new map fragment is placed in map_container on every onCreateView, and getMapAsync
        // calls onMapReady once the map is usable.
        getChildFragmentManager().beginTransaction().replace(R.id.map_container, mapFragment).commit();
        mapFragment.getMapAsync(this);
        // Uses binding, so it must run after the inflate above.
        refreshGeoFenceView();
        return binding.getRoot();
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        LatLng saved = geoFenceViewModel.loadSavedLocation();
        if (saved != null) {
            // A saved area is drawn as soon as the map exists, using the radius the view model
            // already holds.
            showGeoFence(saved);
        }
        startLocationUpdates();
    }

    public void startLocationUpdates() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Nothing is requested from the location client without permission; the grant comes
            // back through onRequestPermissionsResult, which calls this method again.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST);
            return;
        }
        // High accuracy, a 10000 ms (10 s) interval and setNumUpdates(1), so the callback receives
        // one fix and the request then ends.
        LocationRequest request = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(10000L)
                .setNumUpdates(1);
        locationClient.requestLocationUpdates(request, locationCallback, Looper.getMainLooper());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant of the first requested permission retries. A denial or an empty
        // grantResults array leaves location updates off.
        if (requestCode == LOCATION_PERMISSION_REQUEST && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // locationClient is set only in onCreateView; removing the callback stops further fixes
        // reaching a fragment whose view is gone.
        if (locationClient != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
    }

    /** Draws the circle around the chosen location with the radius given in metres. */
    public void drawGeoFence(String radiusText) {
        LatLng location = geoFenceViewModel.getLocation();
        // Nothing is drawn before the map is ready or before a location has been chosen.
        if (googleMap == null || location == null) {
            return;
        }
        int radius = geoFenceViewModel.getRadius();
        // The typed text replaces the stored radius only when it is non-empty and all digits:
        // "250" gives 250, while "", "-5" or "2.5" keep the view model's radius.
        if (!TextUtils.isEmpty(radiusText) && TextUtils.isDigitsOnly(radiusText)) {
            radius = Integer.parseInt(radiusText);
        }
        // Stored back either way, so saveGeoFence registers the radius that is drawn.
        geoFenceViewModel.setRadius(radius);
        if (geoFenceCircle != null) {
            geoFenceCircle.remove();
        }
        // A fill alpha of 64 out of 255 leaves the map visible through the circle.
        geoFenceCircle = googleMap.addCircle(new CircleOptions().center(location).radius(radius)
                .strokeColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                .fillColor(Color.argb(64, 21, 101, 192)));
    }

    /** Shows the saved home area with its marker and centres the map on it. */
    public void showGeoFence(LatLng location) {
        if (googleMap == null || location == null) {
            return;
        }
        geoFenceViewModel.setLocation(location);
        // The old home marker is removed unless it is the same object as the current-location
        // marker, which must stay on the map.
        if (geoFenceMarker != null && geoFenceMarker != currentLocationMarker) {
            geoFenceMarker.remove();
        }
        geoFenceMarker = googleMap.addMarker(new MarkerOptions().position(location).draggable(false));
        // Passes the stored radius as text, so drawGeoFence keeps that radius and only redraws the
        // circle at the new centre.
        drawGeoFence(String.valueOf(geoFenceViewModel.getRadius()));
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 14.0f));
    }

    /** Add is offered while no home area is saved; delete once one is. */
    public void refreshGeoFenceView() {
        boolean saved = geoFenceViewModel.loadSavedLocation() != null;
        // Exactly one of the two buttons is visible at a time.
        binding.deleteButton.setVisibility(saved ? View.VISIBLE : View.GONE);
        binding.addButton.setVisibility(saved ? View.GONE : View.VISIBLE);
    }

    public List<String> getGeoFenceIds() {
        // Holds the same id that saveGeoFence registers, so this list names that geofence.
        return Collections.singletonList(GEO_FENCE_ID);
    }

    public void onSaveClicked() {
        saveGeoFence();
    }

    public void onSaveAndEnableClicked() {
        saveGeoFence();
    }

    public void saveGeoFence() {
        LatLng location = geoFenceViewModel.getLocation();
        // Save returns silently without a chosen location or fine-location permission: nothing is
        // stored and no geofence is added.
        if (location == null || ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        geoFenceViewModel.saveLocation();
        Geofence geofence = new Geofence.Builder()
                .setRequestId(GEO_FENCE_ID)
                .setCircularRegion(location.latitude, location.longitude, Math.max(geoFenceViewModel.getRadius(), 1))
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                .build();
        GeofencingRequest request = new GeofencingRequest.Builder()
                .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                .addGeofence(geofence)
                .build();
        Intent intent = new Intent(requireContext(), GeofenceBroadcastReceiver.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent for the receiver
        // across saves. FLAG_MUTABLE lets the geofencing service add the transition details to the
        // intent it sends.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(requireContext(), 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        // The add task is wrapped and handed the activity together with a
        // GeoFenceAddSuccessListener, then a GeoFenceAddFailureListener, each built with this
        // fragment.
        new g_2<>(geofencingClient.addGeofences(request, pendingIntent))
                .a(requireActivity(), new GeoFenceAddSuccessListener(this))
                .a(requireActivity(), new GeoFenceAddFailureListener(this));
    }

    public void onDeleteClicked() {
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setMessage(R.string.geo_fence_delete_message)
                .setPositiveButton(R.string.ok, new GeoFenceDeleteListener(this))
                .setNegativeButton(R.string.cancel, new DismissDialogListener(this))
                .create();
        dialog.show();
    }
}

/*
 * Launch activity that, on creation, sets the start layout and runs flavour setup from a remote
 * flag, and on each start creates three notification channels on API 26 and later. A guarded
 * registration call in onStart is reversed in onStop, tying it to the visible lifetime. Back
 * presses close the activity when navigation ends on the splash screen. Fragments obtain their
 * injector from the injected fragmentInjector field.
 */
package com.jalbebex.android.app;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.R;

import app.prefs.AppPreferences;
import app.prefs.UserPreferences;
import app.util.DeviceUtils2;
import app.util.RemoteSettings;
import b.h.a.b.f.c;
import b.h.a.b.p.a;

import com.jalbebex.android.app.ui.SecurityActivity;

import dagger.android.DispatchingAndroidInjector;

import g.a.i.b_2;

import javax.inject.Inject;

public class StartActivity extends SecurityActivity implements b_2, a.a_2 {

    /**
     * Returned by supportFragmentInjector so fragments hosted here can be injected.
     */
    @javax.inject.Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;

    @javax.inject.Inject
    public UserPreferences navigator;

    @Inject
    public RemoteSettings remoteConfigStore;

    @Inject
    public AppPreferences prefs;


    /**
     * Interface callback; ignores requestCode and data and calls DeviceUtils2.reset() every time.
     */
    @Override
    public void a(int requestCode, Intent data) {
        c instance = c.d;
        DeviceUtils2.reset();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * super runs first, so the destination is checked after the back navigation, finishing the
     * activity if navigation now sits on splashFragment.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        NavController navController = Navigation.findNavController(this, R.id.container);
        if (navController.getCurrentDestination().getId() == com.hubbleconnected.hubbleready.R.id.splashFragment) {
            finish();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on API 26 exactly, the decor view and all its descendants are excluded from
        // autofill.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }

        setContentView(com.hubbleconnected.hubbleready.R.layout.activity_start);
        a.a(this, this);
        // The flag is read from remote settings each time the activity is created.
        initializeFlavour(remoteConfigStore.getBoolean("firebase_perf_enable"));

        prefs.getBoolean("copy_assest_files", false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start; creating a channel or group with an existing id only updates it, so
        // repeats don't duplicate. All three channels use default importance and lights in the
        // primary colour, and hubble_group_id is created twice with the same values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mNotificationManager = getSystemService(NotificationManager.class);

            CharSequence name = getString(com.hubbleconnected.hubbleready.R.string.general_notification_channel);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel("general_hubble_id", name, importance);
            mChannel.enableLights(true);
            mChannel.setLightColor(ContextCompat.getColor(this, com.hubbleconnected.hubbleready.R.color.colorPrimary));
            // getSystemService can return null, in which case no channels or groups are created.
            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(mChannel);
                mNotificationManager.createNotificationChannelGroup(new NotificationChannelGroup("hubble_group_id", "Skylark"));
            }

            CharSequence nameBaby = getString(com.hubbleconnected.hubbleready.R.string.baby_notification_channel_name);
            int importanceBaby = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel_Baby = new NotificationChannel("baby_tracker_hubble_id",
                    nameBaby, importanceBaby);
            mChannel_Baby.enableLights(true);
            mChannel_Baby.setLightColor(ContextCompat.getColor(this, com.hubbleconnected.hubbleready.R.color.colorPrimary));
            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(mChannel_Baby);
                mNotificationManager.createNotificationChannelGroup(new NotificationChannelGroup("baby_tracker_hubble_id", "baby_tracker_hubble_id"));
            }


            CharSequence nameDevice = getString(com.hubbleconnected.hubbleready.R.string.device_notification_channel);
            int importanceDevice = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannelDevice = new NotificationChannel("device_hubble_id", nameDevice, importanceDevice);
            mChannelDevice.enableLights(true);
            mChannelDevice.setLightColor(ContextCompat.getColor(this, com.hubbleconnected.hubbleready.R.color.colorPrimary));
            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(mChannelDevice);
                mNotificationManager.createNotificationChannelGroup(new NotificationChannelGroup("hubble_group_id", "Skylark"));
            }


        }

        // Called only when the guard check returns false, while onStop makes its call only when it
        // returns true, pairing the two across start and stop.
        if (!r.c.a.c.d().a(this)) {
            r.c.a.c.d().c(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (r.c.a.c.d().a(this)) {
            r.c.a.c.d().d(this);
        }
    }

    /**
     * Empty implementation of an interface method.
     */
    @Override
    public void d() {

    }

    @Override
    public DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}

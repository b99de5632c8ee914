/*
 * Base fragment for the settings screens, with setup spread across three lifecycle callbacks.
 * onCreate sets up a sign-in client from Google Sign-In options, onActivityCreated fetches
 * activity-scoped view models, and onStart adds ripple foregrounds to the binding's text views.
 * Subclasses supply the binding through getBinding and use the helpers to reset account flags,
 * cancel prenatal tracker work, or open the launch activity when the network is up.
 * accountViewModel is only assigned in onActivityCreated, so the helpers that use it need that
 * callback to have run first.
 */
package app.account.settings;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.ble.BleConnectionManager;
import app.data.AppDataManager;
import app.norlera.profile.SessionHelper;
import app.norlera.fragment.setup.BabyMeasurementViewModel;
import app.databinding.BaseHubbleFragment;
import app.databinding2.AccountSettingsBinding;
import app.feeding.widget.FeedingStateStore;
import app.network.connect.NetworkUtils;
import app.notifications.PrenatalNotificationCanceller;
import app.prefs.AppPreferences;
import app.prefs.UserPreferences;
import app.ui.dialog.SnackbarUtils;

import b.h.a.b.b.a.h.b_2;
import b.h.a.b.f.m.t_2;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.jalbebex.android.app.ui.norlera.dashboard.NorleRaLaunchActivity;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import com.hubbleconnected.hubbleready.R;

import javax.inject.Inject;

public abstract class BaseSettingsFragment extends BaseHubbleFragment {
    public b_2 signInClient;
    public BabyMeasurementViewModel profileViewModel;
    /**
     * Null until onActivityCreated runs.
     */
    public AccountSettingsViewModel accountViewModel;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public UserPreferences preferences;

    @Inject
    public NorleRaUtil norleRaUtil;

    @Inject
    public AppDataManager appDataManager;

    @Inject
    public SessionHelper sessionHelper;

    @Inject
    public FeedingStateStore deviceHelper;

    @Inject
    public BleConnectionManager featureFlags2;

    @Inject
    public AppPreferences analyticsHelper;

    @Inject
    public PrenatalNotificationCanceller prenatalNotifier;


    /**
     * Opens NorleRaLaunchActivity with both boolean extras set to true.
     */
    public void launchNorleRaLaunch() {
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // must run while it is attached.
        Intent launchNorleRa = new Intent(requireContext(), NorleRaLaunchActivity.class);
        launchNorleRa.putExtra("show_add_baby_prof_frag", true);
        launchNorleRa.putExtra("show_congratulations_dialog", true);
        startActivity(launchNorleRa);
    }

    public void triggerPrenatalNotification() {
        // cancel prenatal notification service if it was running.
        if (preferences.getBoolean("prefs.prenatal.notification.set", false)) {
            prenatalNotifier.cancelTrackerWork();
        }
    }

    public void launchIfNetworkAvailable() {
        // When offline, shows the no-network snackbar and clears the terms, delete and confirm
        // flags instead of navigating.
        if (!NetworkUtils.isNetworkConnected(requireContext())) {
            SnackbarUtils.showSnackbar(requireContext(), R.string.no_network_msg, 0);
            resetAccountFlags();
        } else {
            launchNorleRaLaunch();
        }
    }

    public void resetAccountFlags() {
        // Resets all three flags to false on the activity-scoped view model, so other fragments in
        // the same activity that observe them see the reset too.
        accountViewModel.setTermsAccepted(false);
        accountViewModel.setDeleteInProgress(false);
        accountViewModel.setConfirmed(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoping to requireActivity gives every fragment in the same activity the same view model
        // instances from this factory.
        profileViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(BabyMeasurementViewModel.class);
        accountViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(AccountSettingsViewModel.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests an ID token for the server client ID from resources, plus the user's email, on
        // top of the default sign-in options.
        GoogleSignInOptions gso = new GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.server_client_id))
                .requestEmail()
                .build();

        FragmentActivity activity = requireActivity();
        t_2.a(gso);
        this.signInClient = new b_2(activity, gso);
    }

    @Override
    public void onStart() {
        super.onStart();
        // setForeground on these views needs Marshmallow and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // getBinding must return a binding with these eight text views by the time onStart
            // runs.
            getBinding().textView2.setForeground(getResources().getDrawable(R.drawable.foreground_text_ripple));
            getBinding().textView3.setForeground(getResources().getDrawable(R.drawable.foreground_text_ripple));
            getBinding().textView5.setForeground(getResources().getDrawable(R.drawable.foreground_text_ripple));
            getBinding().textView7.setForeground(getResources().getDrawable(R.drawable.foreground_text_ripple));
            getBinding().textView9.setForeground(getResources().getDrawable(R.drawable.foreground_text_ripple));
            getBinding().textView10.setForeground(getResources().getDrawable(R.drawable.foreground_text_ripple));
            getBinding().textView13.setForeground(getResources().getDrawable(R.drawable.foreground_text_ripple));
            getBinding().textView15.setForeground(getResources().getDrawable(R.drawable.foreground_text_ripple));
        }
    }

    /**
     * Does nothing here; subclasses may override it.
     */
    public void onAccountUpdated() {
    }

    /**
     * Implemented by subclasses. onStart calls it, so it must not return null once the view
     * exists.
     */
    public abstract AccountSettingsBinding getBinding();
}

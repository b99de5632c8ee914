/*
 * Decides where the app goes after the splash screen. readyFlags gathers four bits, and
 * proceedIfReady acts once all are set and no navigation has started. Because onViewCreated sets
 * all four bits, it proceeds immediately. It then requests the storage permission if needed, and
 * loadUserSession runs either directly or from the permission result. loadUserSession reads the
 * upgrade setting, observes the saved session and routes to the account screens or to
 * MainActivity. showUpgradeDialog can pre-empt either route.
 */
package com.jalbebex.android.app.ui.account;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;
import androidx.navigation.ui.R;

import app.analytics.IterableManager;
import app.di.component.Injectable;
import app.network.connect.NetworkUtils;
import app.prefs.BackupPreferences;
import app.prefs.AppPreferences;
import app.prefs.UserPreferences;
import app.security.SecurityService;
import app.security.ValueHolder;
import app.ui.BaseFragment;
import app.account.settings.DeviceViewModel;
import app.account.login.LoginViewModel;
import app.account.login.AppUpgradeFragmentDirections;
import app.util.AppSettings;
import app.util.RemoteSettings;
import app.util.DeviceUtils2;
import app.prefs.AppPreferences;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.sdk.model.vo.Status;

import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import t.a.a;

public class SplashFragment extends BaseFragment implements Injectable {

    /**
     * Request code that onRequestPermissionsResult matches before loading the session.
     */
    private static final int PERMISSION_WRITE_STORAGE = 4113;

    /**
     * Each NAV constant is one bit of readyFlags. Together they form 0x0F, the mask proceedIfReady
     * waits for.
     */
    private final static int NAV_INIT = 0x1;
    private final static int NAV_TENANT = 0x2;
    private final static int NAV_SECURITY = 0x4;
    private final static int NAV_RULES = 0x8;

    @Inject
    public BackupPreferences sessionHelper;

    public SecurityService userService;

    @Inject
    public AppSettings userPrefs;
    @Inject
    public AppPreferences preferences;
    @Inject
    public UserPreferences appPrefs;
    @Inject
    public AppPreferences promoPrefs;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public RemoteSettings remoteConfig;

    /**
     * Keeps navigateToAccount from posting its delayed navigation twice. onStart clears it.
     */
    public boolean navigationScheduled = false;
    public LottieAnimationView animationView;

    public LoginViewModel sessionViewModel;

    /**
     * The default of 1 shows no upgrade screen. loadUserSession replaces it with the parsed remote
     * setting.
     */
    public int upgradeType = 1;

    public int readyFlags = 0;
    /**
     * Set once all flags are seen, so the permission request and session load happen at most once
     * per fragment instance.
     */
    public boolean navigating = false;
    /**
     * While this is false, each onStart adds NAV_SECURITY and re-checks readiness.
     */
    public boolean startHandled = false;

    static {

        // The library is loaded whatever the ARM test decides, while initNative runs only when the
        // test holds. Catching UnsatisfiedLinkError as well as Exception keeps a missing library
        // from failing class initialization.
        try {
            boolean loadLHStringEngine = false;

            // The flag is set when any supported ABI name contains an ARM marker. For example,
            // "arm64-v8a" matches the third test, while a list holding only "x86_64" leaves the
            // flag false.
            for (int i = 0; i < android.os.Build.SUPPORTED_ABIS.length; i++) {
                if (android.os.Build.SUPPORTED_ABIS[i].toLowerCase(Locale.ENGLISH).contains("armeabi")) {
                    loadLHStringEngine = true;
                    break;
                }
                if (android.os.Build.SUPPORTED_ABIS[i].toLowerCase(Locale.ENGLISH).contains("armeabi-v7")) {
                    loadLHStringEngine = true;
                    break;
                }
                if (android.os.Build.SUPPORTED_ABIS[i].toLowerCase(Locale.ENGLISH).contains("arm64")) {
                    loadLHStringEngine = true;
                    break;
                }
            }
            // The flag survives only on SDK 28 or lower, so an ARM device on SDK 29 loads the
            // library without calling initNative.
            loadLHStringEngine = android.os.Build.VERSION.SDK_INT <= 28 && loadLHStringEngine;
            System.loadLibrary("HString");
            if (loadLHStringEngine)
                DeviceUtils2.initNative();
        } catch (Exception | UnsatisfiedLinkError ex) {
            a.c.b(Log.getStackTraceString(ex), new Object[0]);
        }
    }

    public SplashFragment() {
        new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName className, IBinder service) {
                userService = SecurityService.Stub.asInterface(service);

                try {
                    if (userService.isEnabled()) {
                        postReady();
                    } else {
                        readyFlags |= NAV_SECURITY;
                        proceedIfReady();
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName className) {
            }
        };
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(com.hubbleconnected.hubbleready.R.layout.fragment_splash, container, false);

        animationView = view.findViewById(com.hubbleconnected.hubbleready.R.id.animation_view);

        if (!r.c.a.c.d().a(this)) {
            r.c.a.c.d().c(this);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (r.c.a.c.d().a(this)) {
            r.c.a.c.d().d(this);
        }
    }

    /**
     * Delivered on the main thread. Only value 0 sets NAV_RULES; any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ValueHolder holder) {
        if (holder.value == 0) {
            readyFlags |= NAV_RULES;
            proceedIfReady();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The session loads once any non-empty result arrives for this request code, whether or
        // not the permission was granted.
        if (grantResults.length > 0 && requestCode == PERMISSION_WRITE_STORAGE) {
            loadUserSession();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        navigationScheduled = false;

        if (!startHandled) {
            readyFlags |= NAV_SECURITY;
            proceedIfReady();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        DeviceUtils2.initNative();

        // Assignment rather than OR sets every bit at once, so proceedIfReady continues right
        // away.
        readyFlags = NAV_INIT | NAV_SECURITY | NAV_RULES | NAV_TENANT;

        proceedIfReady();
    }

    /**
     * Returns true when it navigated to the upgrade screen, which tells the caller to skip its own
     * route. Types 1 and below never show it.
     */
    public final boolean showUpgradeDialog(boolean dashboardNavigation) {

        if (upgradeType > 1) {

            // Upgrade type 2 is shown at most once a day
            if (upgradeType == 2) {

                long next = promoPrefs.getLong("app_upgrade_dialog_time", 0);

                // With the last showing at time t, a check at t + 20 hours finds t + 24 hours
                // still ahead and returns false. At t + 25 hours the screen is shown. A missing
                // key reads as 0, so the first check always passes.
                if (next + DateUtils.DAY_IN_MILLIS > System.currentTimeMillis())
                    return false;
            }

            // The time is saved before navigating, which starts the next 24-hour window for type
            // 2.
            promoPrefs.saveLong("app_upgrade_dialog_time", System.currentTimeMillis());

            // The second argument is true only for type 3.
            NavDirections navDirections = new AppUpgradeFragmentDirections(dashboardNavigation, upgradeType == 3, null);

            Navigation.findNavController(requireActivity(), R.id.container).navigate(navDirections);
            return true;
        }

        return false;
    }

    public final void loadUserSession() {

        sessionViewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);

        DeviceViewModel deviceViewModel = new ViewModelProvider(this, viewModelFactory).get(DeviceViewModel.class);

        // Read before the session observer can fire, so showUpgradeDialog sees the parsed type.
        upgradeType = DeviceUtils2.parseUpgradeType(remoteConfig.getString("android_app_upgrade"));

        sessionViewModel.fetchSession().observe(getViewLifecycleOwner(), userSessionInfoResource -> {

            // Only SUCCESS and ERROR act; any other status waits for a later emission.
            if (userSessionInfoResource.status == Status.SUCCESS) {
                if (userSessionInfoResource.data != null && userSessionInfoResource.data.getUserSessionInfo() != null && userSessionInfoResource.data.getUserSessionInfo().getAuthToken() != null) {
                    userPrefs.setSessionToken(userSessionInfoResource.data.getUserSessionInfo().getAuthToken());
                    userPrefs.setTimeZone(userSessionInfoResource.data.getUserSessionInfo().getId());
                    // getContext can be null if the observer fires after the fragment is detached.
                    if (getContext() != null && NetworkUtils.isNetworkConnected(getContext())) {
                        String authToken = userPrefs.getSessionToken();
                        sessionViewModel.getUserDetails(authToken).observe(getViewLifecycleOwner(), userDetails -> {
                            if (userDetails == null) {
                                navigateToAccount();
                            } else {
                                appPrefs.saveString("prefs.email", userDetails.getEmail());
                                appPrefs.saveString("prefs.name", userDetails.getName());
                                appPrefs.saveString("prefs.id", userDetails.getUUId());

                                // The stored boolean limits the subscribe call to once per saved
                                // preference.
                                if (!appPrefs.getBoolean("prefs.crm_subscribed", false)) {
                                    IterableManager iterableManager = IterableManager.getInstance();
                                    userDetails.getEmail();
                                    iterableManager.subscribe();
                                    appPrefs.saveBoolean("prefs.crm_subscribed", true);
                                }
                                userPrefs.setCountryCode(userDetails.getEmail());
                                userPrefs.setUserEmail(userDetails.getName());

                                navigateToMain();
                            }
                        });
                    } else {
                        // Offline, the app goes straight to the main screen with the token it just
                        // stored.
                        navigateToMain();
                    }

                } else {
                    navigateToAccount();
                }
            } else if (userSessionInfoResource.status == Status.ERROR) {
                navigateToAccount();
            }
        });

        // Move the "rated on Play Store" flag out of the old preference stores
        boolean movedRating = appPrefs.getBoolean("prefs.user.play_store_rated", false);
        boolean hasRated = preferences.getBoolean("prefs.user.play_store_rated", false);
        // If either store holds the rated flag, feedback is marked done and the key is removed
        // from both stores. When both flags are false, nothing changes.
        if (!movedRating) {
            if (hasRated) {
                sessionHelper.saveBoolean("app_rating_feedback_done", true);
                appPrefs.removeKey("prefs.user.play_store_rated");
                preferences.remove("prefs.user.play_store_rated");
            }
        } else {
            sessionHelper.saveBoolean("app_rating_feedback_done", true);
            appPrefs.removeKey("prefs.user.play_store_rated");
            preferences.remove("prefs.user.play_store_rated");
        }

    }

    public final void postReady() {
        r.c.a.c.d().b(new ValueHolder(6));
    }


    public final void navigateToAccount() {
        if (showUpgradeDialog(false)) {
            return;
        }

        if (!navigationScheduled) {
            navigationScheduled = true;

            // Navigation waits 1000 ms. The isAdded check inside skips it if the fragment was
            // detached meanwhile.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isAdded()) {
                        return;
                    }

                    NavDirections navDirections = new ActionOnlyNavDirections(com.hubbleconnected.hubbleready.R.id.showAccount);
                    Navigation.findNavController(SplashFragment.this.requireActivity(), R.id.container).navigate(navDirections);
                }
            }, 1000);
        }
    }

    public final void navigateToMain() {

        // requireActivity would throw once detached, so the check comes first.
        if (!isAdded()) {
            return;
        }

        if (showUpgradeDialog(true)) {
            return;
        }


        Intent intent = new Intent(requireActivity(), MainActivity.class);
        requireActivity().startActivity(intent);
        // Finishing the hosting activity keeps the splash screen off the back stack.
        requireActivity().finish();
    }

    public final void proceedIfReady() {
        // all flags ready?
        if ((readyFlags & 0x0F) == 0x0F && !navigating) {
            // Set before any work, so a later call from onStart cannot request the permission or
            // load the session a second time.
            navigating = true;

            userPrefs.setTermsAccepted(true);

            // Without the storage permission the session load waits for
            // onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_WRITE_STORAGE);
            } else {
                loadUserSession();
            }
        }
    }

}

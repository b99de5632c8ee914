/*
 * Shows the app settings screen and saves its account preferences. onCreateView binds the layout
 * and gets three view models scoped to the activity. onStart requests the session; its observer
 * detaches itself, gives the auth token to settingsViewModel and then observes features and
 * profile registration. onStart also runs a plan lookup on the disk IO executor that stores the
 * plan's DND support through userConfig.setActive, and it sets freeTrialDaysLeft from the device
 * list. navigateToGeoFencing and onSave read both values to show either the freemium dialog or the
 * next screen. Switch callbacks change view model values and mostly set the registering flag;
 * onStop turns that flag and marketingConsentChanged into BackgroundJobIntentService jobs.
 */
package com.jalbebex.android.app.ui.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import app.account.login.LoginViewModel;
import app.account.settings.AccountSettingsListener;
import app.account.settings.AccountSettingsViewModel;
import app.account.settings.DeviceViewModel;
import app.account.settings.FreemiumPromptFragment;
import app.account.settings.ManageDevicesDirections;
import app.account.settings.ProfileSettingsObserver2;
import app.analytics.AnalyticsLogger;
import app.analytics.IterableManager;
import common.util.KeyBuilder;
import app.databinding.library.AppExecutors;
import app.databinding2.AppSettingsBinding;
import app.di.component.Injectable;
import app.prefs.AppPreferences;
import app.prefs.UserPreferences;
import app.subscription.dao.ZoneDao;
import app.util.AppSettings;
import app.util.DeviceUtils2;
import app.util.EmailSupportTask;
import app.util.SoundUtils;

import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.request.account.Features;
import com.jalbebex.sdk.model.vo.request.profile.RegisterProfile;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;
import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanInfo;
import com.hubbleconnected.hubbleready.R;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Receives the AccountSettingsListener callbacks, which the bound layout can reach through
 * setSettingsViewModel(this).
 */
public class AppSettingsFragment extends FreemiumPromptFragment implements Injectable, AccountSettingsListener {

    public AppSettingsBinding binding;
    @Inject
    public UserPreferences prefs;
    @Inject
    public AppExecutors executor;

    /**
     * Reset to 0 in each onStart and left at 0 unless the user is freemium and a qualifying device
     * is found; passed to showFreemiumDialog.
     */
    public int freeTrialDaysLeft = 0;

    @Inject
    public ZoneDao subscriptionService;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public AccountSettingsViewModel settingsViewModel;

    public LoginViewModel userSessionViewModel;

    public DeviceViewModel deviceViewModel;
    @Inject
    public AppSettings userConfig;

    @Inject
    public AppPreferences analyticsHelper;

    @Inject
    public AnalyticsLogger tracker;

    /**
     * Set by onBackPressed2 and cleared in onStop once a consent job is built; it stays set while
     * getUseFahrenheit is null, so a later stop tries again.
     */
    public boolean marketingConsentChanged = false;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) requireActivity()).setTopViewVisible(false);
        ((MainActivity) requireActivity()).toggleBottomView(false);
        ((FlavourBaseActivity) requireActivity()).setCurrentTab(FlavourBaseActivity.CURRENT_TAB.OTHERS);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_app_settings, container, false);
        binding.setLifecycleOwner(this);

        binding.setSettingsFragment(this);
        binding.setNotifyEnabled(true);
        ((MainActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        setHasOptionsMenu(true);
        // The activity is the owner, so these are the same view model instances other fragments of
        // that activity get.
        userSessionViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(LoginViewModel.class);
        settingsViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(AccountSettingsViewModel.class);
        deviceViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceViewModel.class);

        binding.setSettingsViewModel(this);
        binding.setPreferenceViewModel(settingsViewModel);
        // View.setForeground exists only from API 23, so the ripple foreground is added only
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.titleLabel.setForeground(getResources().getDrawable(R.drawable.foreground_text_ripple));
            binding.labelFifth.setForeground(getResources().getDrawable(R.drawable.foreground_text_ripple));
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        tracker.logScreen(getActivity(), "App Settings");
    }


    /**
     * Removes itself before it checks the status, so each registration made in onStart handles a
     * single emission. Only a successful result that carries session info passes its auth token
     * on, turns on force refresh and then starts the features and profile requests.
     */
    public Observer<Resource<UserSessionInfo>> userSessionObserver = new Observer<Resource<UserSessionInfo>>() {
        @Override
        public void onChanged(Resource<UserSessionInfo> userSessionInfoResource) {
            userSessionViewModel.fetchSession().removeObserver(userSessionObserver);
            if (userSessionInfoResource.status == Status.SUCCESS
                    && userSessionInfoResource.data != null
                    && userSessionInfoResource.data.getUserSessionInfo() != null) {

                settingsViewModel.setAuthToken(userSessionInfoResource.data.getUserSessionInfo().getAuthToken());
                settingsViewModel.setForceRefresh(true);

                settingsViewModel.getFeatures().observe(getViewLifecycleOwner(), featuresObserver);
                // Registers the profile under the type IS_ACCOUNT_PROFILE; the result goes to a
                // ProfileSettingsObserver2 built with this fragment.
                settingsViewModel.registerProfile(userSessionInfoResource.data.getUserSessionInfo().getAuthToken(), "IS_ACCOUNT_PROFILE")
                        .observe(getViewLifecycleOwner(), new ProfileSettingsObserver2(AppSettingsFragment.this));

            }
        }
    };

    /**
     * Only a successful, non-null resource is handled. Each entry named UNO_Marketing, compared
     * without case, sends its consent to IterableManager and stores it through setUseFahrenheit,
     * and with several matches the last one wins. Null data stores false, and a list with no match
     * leaves the stored value as it was.
     */
    public Observer<Resource<Features[]>> featuresObserver = new Observer<Resource<Features[]>>() {
        @Override
        public void onChanged(Resource<Features[]> featureResponseList) {
            if (featureResponseList != null && featureResponseList.status == Status.SUCCESS) {
                if (featureResponseList.data != null) {
                    Features features[] = featureResponseList.data;
                    for (int i = 0; i < features.length; i++) {
                        if (features[i].getFeature() != null && features[i].getFeature().compareToIgnoreCase("UNO_Marketing") == 0) {
                            if (features[i].isConsent()) {
                                IterableManager.getInstance().trackStayInTouch(true);
                                settingsViewModel.setUseFahrenheit(true);
                            } else {
                                IterableManager.getInstance().trackStayInTouch(false);
                                settingsViewModel.setUseFahrenheit(false);
                            }
                        }
                    }
                } else {
                    settingsViewModel.setUseFahrenheit(false);
                }
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        ((MainActivity) requireActivity()).setTopViewVisible(false);
        ((MainActivity) requireActivity()).toggleBottomView(false);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The toolbar's up arrow runs the activity's normal back handling.
        binding.toolbar.setNavigationOnClickListener(v -> { navigateBack(); });
        binding.toolbar.setTitle(getResources().getString(R.string.app_settings));

        // Sound shows as enabled only when the device supports sound and sound is switched on.
        binding.setSoundEnabled(SoundUtils.hasSoundSupport(getActivity()) && SoundUtils.isSoundEnabled((Context) getActivity()));
        // Registered again on every start; it is safe to repeat because the observer removes
        // itself after one emission.
        userSessionViewModel.fetchSession().observe(getViewLifecycleOwner(), userSessionObserver);

        // look up whether the current plan supports DND
        DeviceUtils2.getInstance();
        // Plan choice: auto-renew uses the first FREE_TRIAL plan, other non-freemium users the
        // plan named by getPlanName, and freemium users the first FREEMIUM plan. The lookup runs
        // on the disk IO thread, so setActive can land after onStart returns, and a missing plan
        // leaves the old value.
        if (userConfig.isAutoRenew()) {
            executor.diskIO().execute(() -> {
                SubscriptionPlanInfo plan = subscriptionService.findFirstByPlanType("FREE_TRIAL");
                if (plan != null) {
                    userConfig.setActive(plan.isIsSupportDND());
                }
            });
        } else if (!userConfig.isFreemium()) {
            // Read on the calling thread before the background task runs.
            String planId = userConfig.getPlanName();
            executor.diskIO().execute(() -> {
                SubscriptionPlanInfo plan = subscriptionService.findByPlanId(planId);
                if (plan != null) {
                    userConfig.setActive(plan.isIsSupportDND());
                }
            });
        } else {
            executor.diskIO().execute(() -> {
                SubscriptionPlanInfo plan = subscriptionService.findFirstByPlanType("FREEMIUM");
                if (plan != null) {
                    userConfig.setActive(plan.isIsSupportDND());
                }
            });
        }
        freeTrialDaysLeft = 0;
        DeviceUtils2.getInstance();
        if (userConfig.isFreemium()) {
            // Takes the days left of the first device with a positive trial quota whose trial is
            // either absent or not matched as expired. For example, with devices [quota 0, quota 3
            // with no trial], the second device's days are used, and the loop stops there.
            List<Device> listOfDevices = deviceViewModel.getDeviceListValue();
            for (int i = 0; listOfDevices != null && i < listOfDevices.size(); i++) {
                if (listOfDevices != null && listOfDevices.size() > 0) {
                    DeviceList.DeviceData deviceData = listOfDevices.get(i).getDeviceData();
                    if (deviceData.getFreeTrialQuota() > 0
                            && (deviceData.getDeviceFreeTrial() == null || !KeyBuilder.matchesFreeTrialStatus(deviceData, "expired"))) {
                        freeTrialDaysLeft = deviceData.getFreeTrialDaysLeft();
                        break;
                    }
                }
            }
        }
    }

    public void navigateBack() {
        requireActivity().onBackPressed();
    }

    /**
     * Geofencing opens only when the stored plan supports DND; otherwise the freemium dialog shows
     * the free-trial days left.
     */
    public void navigateToGeoFencing() {
        DeviceUtils2.getInstance();
        if (!userConfig.isActive()) {
            showFreemiumDialog(freeTrialDaysLeft);
        } else {
            ActionOnlyNavDirections navGeoFencing = new ActionOnlyNavDirections(R.id.showGeoFencingFragment);
            NavHostFragment.findNavController(this).navigate(navGeoFencing);
        }
    }

    /**
     * Goes to device management with the current auth token and a null second argument; an
     * IllegalArgumentException from navigate, such as a repeated navigation attempt, is caught
     * instead of crashing.
     */
    @Override
    public void onDismiss() {
        try {
            String authToken = settingsViewModel.getAuthToken();
            ManageDevicesDirections directions = new ManageDevicesDirections(authToken, null);
            NavHostFragment.findNavController(this).navigate(directions);
        } catch (IllegalArgumentException e) {
            t.a.a.c.a("Multiple navigation attempts handled for manageDevices. %s", new Object[]{e.getMessage()});
        }
    }

    /**
     * Same plan gate as navigateToGeoFencing, but it leads to the DND screen, and a navigation
     * IllegalArgumentException is caught.
     */
    @Override
    public void onSave() {
        try {
            DeviceUtils2.getInstance();
            if (!userConfig.isActive()) {
                showFreemiumDialog(freeTrialDaysLeft);
            } else {
                ActionOnlyNavDirections navDndFragment = new ActionOnlyNavDirections(R.id.action_appSettingsFragment_to_dndFragment);
                NavHostFragment.findNavController(this).navigate(navDndFragment);
            }
        } catch (IllegalArgumentException e) {
            t.a.a.c.a("Multiple navigation attempts handled for DND. %s", new Object[]{e.getMessage()});
        }
    }

    @Override
    public void onReset() {
        // Starts the support email task with the name stored under prefs.name, or an empty string
        // when none is stored.
        EmailSupportTask emailSupport = new EmailSupportTask(requireContext(), prefs.getString("prefs.name", ""));
        emailSupport.execute();
    }

    @Override
    public void onPhoneSwitchChanged(CompoundButton switchCompat, boolean enable) {
        // Besides the view model value, it marks registering so onStop sends the profile settings.
        settingsViewModel.setPipMode(enable);
        settingsViewModel.setRegistering(true);
        userConfig.setPremiumEnabled(enable);
    }

    @Override
    public void onEmailSwitchChanged(CompoundButton switchCompat, boolean enable) {
        // Marks registering so the background monitoring value reaches the profile sent in onStop.
        settingsViewModel.setBackgroundMonitoring(enable);
        settingsViewModel.setRegistering(true);
        userConfig.setSectionEnabled(enable);
    }

    @Override
    public void onPasswordSwitchChanged(CompoundButton switchCompat, boolean enable) {
        // Sets no registering flag; this value is sent only as marketing consent, and only after
        // onBackPressed2 has set marketingConsentChanged.
        settingsViewModel.setUseFahrenheit(enable);
    }

    @Override
    public void onAllSwitchesChanged(boolean enable) {
        // Updates userConfig and the push value, and marks registering so onStop sends the
        // profile.
        userConfig.updateShowGuide(enable, true);
        settingsViewModel.setPushEnabled(enable);
        settingsViewModel.setRegistering(true);
    }

    @Override
    public void setLoading(boolean enable) {
        // Updates the event time format used in the profile map and marks registering.
        userConfig.setShowTutorial(enable);
        settingsViewModel.setEventTimeFormat(enable);
        settingsViewModel.setRegistering(true);
    }

    @Override
    public void onBackPressed2() {
        marketingConsentChanged = true;
    }

    @Override
    public void onStop() {

        super.onStop();
        // The consent job holds a single UNO_Marketing entry carrying the current consent, and
        // IterableManager is told the same value.
        if (marketingConsentChanged) {
            if (settingsViewModel.getUseFahrenheit() != null) {
                Features features[] = new Features[1];
                features[0] = new Features();
                features[0].setFeature("UNO_Marketing");
                features[0].setConsent(settingsViewModel.isUseFahrenheit());
                marketingConsentChanged = false;
                IterableManager.getInstance().trackStayInTouch(settingsViewModel.isUseFahrenheit());
                Intent backgroundIntent = new Intent(this.getContext(), BackgroundJobIntentService.class);
                backgroundIntent.setAction(BackgroundJobIntentService.JOB_UPDATE_CONSENT);
                backgroundIntent.putExtra(BackgroundJobIntentService.EXTRA_ACCOUNT_CONSENT, features);
                BackgroundJobIntentService.enqueue(getContext(), backgroundIntent);
            }
        }
        // The flag is cleared first. With no cached profile response nothing is sent and these
        // changes are not queued. Otherwise the existing settings map, or a new one when it is
        // null, gets four keys; for example event time format true gives "1", false gives "2", and
        // the others use "1" or "0".
        if (settingsViewModel.isRegistering()) {
            settingsViewModel.setRegistering(false);
            ProfileRegistrationResponse result = settingsViewModel.getProfileResponseValue();

            RegisterProfile profile = new RegisterProfile();
            if (result != null) {

                HashMap<String, String> settingsMap = result.getProfileSettings();
                if (settingsMap == null) {
                    settingsMap = new HashMap<>();
                }

                settingsMap.put("account_settings_temperature", settingsViewModel.isPushEnabled() ? "1" : "0");
                settingsMap.put("account_settings_bg_monitoring", settingsViewModel.getBackgroundMonitoring() ? "1" : "0");
                settingsMap.put("account_settings_event_time_format", settingsViewModel.isEventTimeFormat() ? "1" : "2");
                settingsMap.put("account_settings_pip_mode", settingsViewModel.isPipMode() ? "1" : "0");
                profile.setProfileSettings(settingsMap);
                // The same map is written back into the cached response so the view model reflects
                // it without a refetch.
                result.setProfileSettings(settingsMap);
                settingsViewModel.setProfileResponse(result);
                // When the fragment has no context the job is not queued and the saving flag stays
                // unset, although registering is already cleared.
                if (getContext() != null) {
                    Intent backgroundIntent = new Intent(getContext(), BackgroundJobIntentService.class);
                    backgroundIntent.setAction(BackgroundJobIntentService.JOB_UPDATE_ACCOUNT_PROFILE);
                    backgroundIntent.putExtra(BackgroundJobIntentService.UPDATE_ACCOUNT_PROFILE, profile);
                    backgroundIntent.putExtra(BackgroundJobIntentService.EXTRA_PROFILE_SETTINGS_ID, result.getID());
                    BackgroundJobIntentService.enqueue(getContext(), backgroundIntent);
                    settingsViewModel.setSaving(true);
                }
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
}

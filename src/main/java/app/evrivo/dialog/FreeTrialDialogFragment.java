/*
 * Base dialog, shown at the bottom of the screen, for starting a free trial on a device.
 * activateFreeTrial either closes and navigates to the manage page, or requests trial details. On
 * success it calls observeDevices, which attaches a DeviceListObserver to the view model's device
 * list; that observer updates the current device and dismisses the dialog. Subclasses supply
 * setLoading, which brackets the request. viewModel and eventViewModel are not injected and must
 * be set before these methods run.
 */
package app.evrivo.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import app.account.settings.DeviceViewModel;
import app.analytics.AnalyticsLogger;
import app.analytics.IterableManager;
import app.databinding.library.AppExecutors;
import app.di.component.Injectable;
import app.events.EventViewModel;
import app.prefs.BackupPreferences;
import app.prefs.DevicePreferences;
import app.prefs.UserPreferences;
import app.subscription.dao.ZoneDao;
import app.ui.dialog.SnackbarUtils;
import app.util.AppSettings;
import app.util.DeviceUtils2;
import app.util.RemoteSettings;

import com.jalbebex.sdk.model.vo.response.device.DeviceFreeTrialDetailsResponse;
import com.hubbleconnected.hubbleready.R;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class FreeTrialDialogFragment extends DialogFragment implements Injectable {

    @Inject
    public AppSettings session;

    @Inject
    public AppExecutors executor;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * activateFreeTrial uses this without a null check, while resetPreferences and goToManagePage
     * check for null first.
     */
    public EventViewModel eventViewModel;

    /**
     * observeDevices and activateFreeTrial read this directly, so it must be non-null before
     * either is called.
     */
    public DeviceViewModel viewModel;

    @Inject
    public DevicePreferences featureFlags;

    @Inject
    public AnalyticsLogger analyticsLogger;

    @Inject
    public UserPreferences preferences;

    @Inject
    public BackupPreferences deviceSettingsHelper;

    @Inject
    public RemoteSettings subscriptionHelper;

    public int deviceType;

    public int productId;
    public boolean trialStarted;
    public boolean enabled = true;

    /**
     * A null value makes activateFreeTrial skip the request and leave for the manage page.
     */
    public String registrationId = null;
    /**
     * Logged beside the MAC address derived from registrationId, not in place of it.
     */
    public String macAddress = null;
    public String planId = null;

    @Inject
    public ZoneDao deviceRepository;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_NoTitle);
    }

    public abstract void setLoading(boolean loading);

    /**
     * Static, so callbacks can pass the fragment explicitly. The view model receives the session
     * token through setRegistrationId, while the registrationId argument goes only to the observer
     * as its fallback match key. Force refresh is set before observing, and the observer clears it
     * on the first non-loading result. Observation is bound to the view lifecycle, so this must
     * run while the view exists.
     */
    public static void observeDevices(FreeTrialDialogFragment freeTrialDialogFragment, String registrationId) {
        freeTrialDialogFragment.viewModel.setRegistrationId(freeTrialDialogFragment.session.getSessionToken());
        freeTrialDialogFragment.viewModel.setForceRefresh(true);
        freeTrialDialogFragment.viewModel.getDeviceListResource().observe(freeTrialDialogFragment.getViewLifecycleOwner(), new DeviceListObserver(freeTrialDialogFragment, registrationId));

    }

    public void activateFreeTrial(boolean freeTrial) {
        // A null registrationId or a declined trial both take the exit path: dismiss, track the
        // plan page, mark events initialized and go to the manage page, with no request.
        if (registrationId == null || !freeTrial) {
            dismiss();
            IterableManager.getInstance().trackPlanPage(session.getPlanLabel(), DeviceUtils2.getAppVersion());
            eventViewModel.setInitialized(true);
            NavHostFragment.findNavController(this).navigate(R.id.managePageFragment);
            return;
        }
        // Only the failure paths below clear loading; on success it stays on while observeDevices
        // reloads the device list.
        setLoading(true);
        viewModel.getFreeTrialDetails(session.getSessionToken(), registrationId)
                .enqueue(new Callback<DeviceFreeTrialDetailsResponse>() {
                    @Override
                    public void onFailure(Call<DeviceFreeTrialDetailsResponse> call, Throwable t) {
                        // A network failure and a non-successful HTTP response are handled alike:
                        // dismiss, clear loading, show the failure message if still attached, and
                        // log the opt-in with result 0.
                        dismiss();
                        setLoading(false);
                        if (getActivity() != null) {
                            SnackbarUtils.showSnackbar(getActivity(),
                                    R.string.free_trial_activation_failure_msg, 0);
                        }
                        analyticsLogger.logFreeTrialOpt(DeviceUtils2.getDeviceType(registrationId),
                                planId,
                                productId,
                                DeviceUtils2.getMacAddress(registrationId),
                                macAddress,
                                0);
                    }

                    @Override
                    public void onResponse(Call<DeviceFreeTrialDetailsResponse> call, Response<DeviceFreeTrialDetailsResponse> response) {
                        // Success logs the opt-in with result 1. The dialog is not dismissed here
                        // but by the observer, once the refreshed device list succeeds.
                        if (response.isSuccessful()) {
                            observeDevices(FreeTrialDialogFragment.this, registrationId);
                            DeviceUtils2.setFreeTrialStarted(getContext(), DeviceUtils2.getMacAddress(registrationId), true);
                            if (getActivity() != null) {
                                SnackbarUtils.showSnackbar(getActivity(),
                                        R.string.free_trial_success_message, 0);
                            }
                           IterableManager.getInstance()
                                .trackActivateFreeTrial(DeviceUtils2.getDeviceType(registrationId),
                                        DeviceUtils2.getMacAddress(registrationId),
                                        productId,
                                        DeviceUtils2.getAppVersion());       
                            analyticsLogger.logFreeTrialOpt(DeviceUtils2.getDeviceType(registrationId),
                                    planId,
                                    productId,
                                    DeviceUtils2.getMacAddress(registrationId),
                                    macAddress,
                                    1);
                        } else {
                            dismiss();
                            setLoading(false);
                            if (getActivity() != null) {
                                SnackbarUtils.showSnackbar(getActivity(),
                                        R.string.free_trial_activation_failure_msg, 0);
                            }
                            analyticsLogger.logFreeTrialOpt(DeviceUtils2.getDeviceType(registrationId),
                                    planId,
                                    productId,
                                    DeviceUtils2.getMacAddress(registrationId),
                                    macAddress,
                                    0);
                        }

                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();

        // The window exists only after super.onStart. It is made transparent, bottom-aligned, full
        // width and as tall as its content.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
            getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogUpDownAnimation;
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            if (params != null) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                getDialog().getWindow().setAttributes(params);
            }
        }
    }


    /**
     * A square display counts as landscape, and a fragment with no activity reports false.
     */
    public boolean isPortrait() {
        if (getActivity() == null)
            return false;
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        return display.getWidth() < display.getHeight();
    }

    public void closeDialog() {
        dismiss();
    }

    /**
     * The stored name under "prefs.name" defaults to an empty string; requireContext throws if the
     * fragment is detached.
     */
    public void resetPreferences() {
        if (null != eventViewModel) {
            eventViewModel.setInitialized(true);
        }
        DeviceUtils2.clearPreferences(
                requireContext(),
                preferences.getString("prefs.name", ""));
    }

    /**
     * Same exit as the declined-trial path of activateFreeTrial, but without dismissing the
     * dialog.
     */
    public void goToManagePage() {
        if (null != eventViewModel) {
            eventViewModel.setInitialized(true);
        }
        IterableManager.getInstance().trackPlanPage(
                session.getPlanLabel(),
                DeviceUtils2.getAppVersion());
        NavHostFragment.findNavController(FreeTrialDialogFragment.this).navigate(R.id.managePageFragment);
    }

}

/*
 * Handles the result of a free-trial activation for one device on the events screen. On success it
 * hides loading, sets emptyState to 2 and forces a device-list refresh observed by a
 * RegistrationPlanObserver for the device. It then requests the device settings, shows a success
 * snackbar and records the activation with IterableManager and the event tracker. On a rejected
 * reply or a failed call it shows the failure snackbar and records the attempt with outcome 0.
 */
package app.account.settings;

import app.analytics.IterableManager;
import app.ui.dialog.SnackbarUtils;
import app.util.DeviceUtils2;

import com.jalbebex.android.app.ui.dashboard.EventsFragment;
import com.jalbebex.sdk.model.vo.response.device.DeviceFreeTrialDetailsResponse;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.hubbleconnected.hubbleready.R;

import s.b_2;
import s.d_2;
import s.u;

public class FreeTrialCallback implements d_2<DeviceFreeTrialDetailsResponse> {

    public final EventsFragment fragment;
    public final DeviceList.DeviceData device;

    public FreeTrialCallback(final EventsFragment fragment, final DeviceList.DeviceData device) {
        this.fragment = fragment;
        this.device = device;

    }

    @Override
    public void onResponse(final b_2<DeviceFreeTrialDetailsResponse> call, final u<DeviceFreeTrialDetailsResponse> response) {

        // Returns before touching binding or the view lifecycle owner once the fragment is no
        // longer added to its activity.
        if (!fragment.isAdded()) {
            return;
        }

        fragment.binding.setLoading(false);

        // response.a() selects the success branch. The last argument to logFreeTrialOpt is 1 here
        // and 0 in both failure paths; it is the only argument that differs between them.
        if (response.a()) {
            fragment.emptyState.setValue(2);

            final String registrationId = device.getRegistrationId();
            // The token and the force-refresh flag go in before the resource is fetched and
            // observed; the observer gets the registration id of the device whose trial was
            // activated.
            fragment.deviceListViewModel.setSessionToken(fragment.userSession.getAuthToken());
            fragment.deviceListViewModel.setForceRefresh(true);
            fragment.deviceListViewModel.getDeviceListResource().observe(fragment.getViewLifecycleOwner(),
                    new RegistrationPlanObserver(fragment, registrationId));

            DeviceUtils2.getDeviceSettings(fragment.getContext(),
                    DeviceUtils2.getMacAddress(device.getRegistrationId()), true);
            // The snackbar is skipped when the fragment has no activity.
            if (null != fragment.getActivity()) {
                SnackbarUtils.showSnackbar(fragment.getActivity(), R.string.free_trial_success_message, 0);
            }
            final IterableManager iterableManager = IterableManager.getInstance();
            // Both the model id and the MAC address are derived from the registration id, and the
            // timestamp is passed as a decimal string.
            iterableManager.trackActivateFreeTrial(DeviceUtils2.getModelId(device.getRegistrationId()),
                    DeviceUtils2.getMacAddress(device.getRegistrationId()),
                    device.getFreeTrialDaysLeft(), String.valueOf(DeviceUtils2.getTimestamp()));
            fragment.eventTracker.logFreeTrialOpt(DeviceUtils2.getModelId(device.getRegistrationId()),
                    device.getFirmwareVersion(), device.getFreeTrialDaysLeft(),
                    DeviceUtils2.getMacAddress(device.getRegistrationId()), "event", 1);
        } else {
            if (null != fragment.getActivity()) {
                SnackbarUtils.showSnackbar(fragment.getActivity(), R.string.free_trial_activation_failure_msg, 0);
            }
            fragment.eventTracker.logFreeTrialOpt(DeviceUtils2.getModelId(device.getRegistrationId()),
                    device.getFirmwareVersion(), device.getFreeTrialDaysLeft(),
                    DeviceUtils2.getMacAddress(device.getRegistrationId()), "event", 0);
        }
    }

    @Override
    public void onFailure(final b_2<DeviceFreeTrialDetailsResponse> call, final Throwable throwable) {

        if (!fragment.isAdded()) {
            return;
        }

        fragment.binding.setLoading(false);

        if (null != fragment.getActivity()) {
            SnackbarUtils.showSnackbar(fragment.getActivity(), R.string.free_trial_activation_failure_msg, 0);
        }

        fragment.eventTracker.logFreeTrialOpt(DeviceUtils2.getModelId(device.getRegistrationId()),
                device.getFirmwareVersion(), device.getFreeTrialDaysLeft(),
                DeviceUtils2.getMacAddress(device.getRegistrationId()), "event", 0);
    }
}

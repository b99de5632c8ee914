/*
 * Retrofit callback for a plan activation request made from a FreeTrialDialogFragment. Both
 * outcomes reload the device list through observeDevices, so the dialog's observer can update the
 * device and dismiss. Failure clears loading and shows a failure message. onResponse, which
 * Retrofit also calls for non-2xx statuses, marks the free trial started for the device's MAC
 * address and shows a success message with the session's plan name.
 */
package app.evrivo.dialog;

import app.ui.dialog.SnackbarUtils;
import app.util.DeviceUtils2;

import com.hubbleconnected.hubbleready.R;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlanActivationCallback implements Callback<ResponseBody> {
    public final FreeTrialDialogFragment dialog;

    public PlanActivationCallback(FreeTrialDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        dialog.observeDevices(dialog, dialog.registrationId);
        dialog.setLoading(false);
        if (dialog.getActivity() != null) {
            SnackbarUtils.showSnackbar(dialog.getActivity(),
                    R.string.plan_activation_failure_msg, 0);
        }
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        dialog.observeDevices(dialog, dialog.registrationId);
        DeviceUtils2.setFreeTrialStarted(dialog.getContext(), DeviceUtils2.getMacAddress(dialog.registrationId), true);
        if (dialog.getActivity() != null) {
            SnackbarUtils.showSnackbar(dialog.getActivity(),
                    String.format(dialog.getResources().getString(R.string.plan_activation_success),
                            dialog.session.getPlanName()),
                    0);
        }
    }
}

/*
 * Handles the response to a request for a list of device settings. When response.a() is true and
 * response.b is non-null, it submits a task to the executor from fragment.config.diskIO(). That
 * task flattens response.b with DeviceUtils.flattenSettings and saves the result through
 * fragment.deviceViewModel.
 */
package app.account.login;

import com.jalbebex.android.app.ui.account.LoginFragment;
import com.jalbebex.sdk.model.vo.response.device.DeviceSettingsResponse;

import app.api.DeviceUtils;

import java.util.List;

import s.b_2;
import s.d_2;
import s.u;

public class LoginDeviceSettingsCallback implements d_2<List<DeviceSettingsResponse>> {

    public final LoginFragment fragment;

    public LoginDeviceSettingsCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onResponse(
            b_2<List<DeviceSettingsResponse>> call, u<List<DeviceSettingsResponse>> response) {
        if (response.a() && null != response.b) {
            fragment.config.diskIO().execute(() -> fragment.deviceViewModel.saveDeviceSettings(DeviceUtils.flattenSettings(response.b)));
        }
    }

    @Override
    public void onFailure(b_2<List<DeviceSettingsResponse>> call, Throwable t) {
    }
}

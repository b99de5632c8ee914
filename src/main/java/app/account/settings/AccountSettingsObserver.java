/*
 * Applies the account profile from a profile-registration result to the account settings screen.
 * onChanged picks the profile whose settings carry the IS_ACCOUNT_PROFILE key and hands it to
 * profileViewModel2. It then copies the temperature, background-monitoring, contact name and
 * contact number values into accountSettings and the view model. It flags registering when a
 * setting key is absent. Last, it loads the saved profile image, scaled to the fragment's icon
 * size, into the title image.
 */
package app.account.settings;

import androidx.lifecycle.Observer;

import app.util.BitmapUtils;

import com.jalbebex.android.app.ui.dashboard.AccountSettingsFragment;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;
import com.jalbebex.sdk.model.vo.response.profile.RegisterProfileResponse;

import java.util.HashMap;

public class AccountSettingsObserver implements Observer<Resource<RegisterProfileResponse>> {

    public final AccountSettingsFragment fragment;

    public AccountSettingsObserver(final AccountSettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A null resource or null data ends the call with nothing changed on screen.
     */
    @Override public void onChanged(final Resource<RegisterProfileResponse> resource) {
        if (null == resource) {
            return;
        }

        if (null == resource.data) {
            return;
        }

        ProfileRegistrationResponse accountProfileResponse = null;

        ProfileRegistrationResponse[] profileRegistrationResponses =
                resource.data.getProfileRegistrationResponseArray();

        if (null != profileRegistrationResponses && profileRegistrationResponses.length > 0) {
            // There is no break, so if several profiles carry IS_ACCOUNT_PROFILE, the last one in
            // array order wins; null entries and entries without settings are skipped.
            for (ProfileRegistrationResponse profileRegistrationResponse : profileRegistrationResponses) {

                if (null == profileRegistrationResponse) {
                    continue;
                }

                if (null == profileRegistrationResponse.getProfileSettings()) {
                    continue;
                }

                if (profileRegistrationResponse.getProfileSettings().containsKey("IS_ACCOUNT_PROFILE")) {
                    accountProfileResponse = profileRegistrationResponse;
                }
            }
        }

        if (null != accountProfileResponse) {

            boolean pushNotificationStatus;
            boolean backgroundMonitoringStatus = false;
            final HashMap<String, String> settings = accountProfileResponse.getProfileSettings();

            // The view model gets the profile before the null-settings check, so it is updated
            // even when the method returns just after.
            fragment.profileViewModel2.setProfileResponse(accountProfileResponse);

            if (null == settings) {
                return;
            }

            // set when one of the settings is missing from the profile
            boolean isRegistered = true;
            if (settings.containsKey("account_settings_temperature")) {
                // Only the value "1", in any letter case, counts as enabled; "0" or any other text
                // gives false. Without the key, temperature defaults to enabled, and the push
                // state is read back from accountSettings after each write.
                pushNotificationStatus =
                        settings.get("account_settings_temperature")
                                .equalsIgnoreCase("1");
                fragment.accountSettings.setTemperature(pushNotificationStatus, false);
                fragment.profileViewModel2.setPushEnabled(fragment.accountSettings.isTemperatureEnabled());
                isRegistered = false;
            } else {
                fragment.accountSettings.setTemperature(true, false);
                fragment.profileViewModel2.setPushEnabled(fragment.accountSettings.isTemperatureEnabled());
            }

            if (settings.containsKey("account_settings_bg_monitoring")) {
                // A missing background-monitoring key means off, unlike temperature, which
                // defaults to on.
                backgroundMonitoringStatus =
                        settings.get("account_settings_bg_monitoring")
                                .equalsIgnoreCase("1");
                fragment.profileViewModel2.setBackgroundMonitoring(backgroundMonitoringStatus);
                fragment.accountSettings.setBgMonitoring(backgroundMonitoringStatus);
            } else {
                fragment.profileViewModel2.setBackgroundMonitoring(false);
                fragment.accountSettings.setBgMonitoring(false);
                isRegistered = true;
            }

            if (settings.containsKey("account_settings_contact_name")) {
                fragment.profileViewModel2.setEmail(settings.get("account_settings_contact_name"));
            }

            if (settings.containsKey("account_settings_contact_number")) {
                fragment.profileViewModel2.setPhone(settings.get("account_settings_contact_number"));
            }

            // Worked case: a present temperature key clears the flag, an absent background key
            // sets it back, so registering is turned on. With both keys present it stays false and
            // setRegistering is not called.
            if (isRegistered) {
                fragment.profileViewModel2.setRegistering(true);
            }

            // The image is found by the profile ID, so it follows the chosen account profile; the
            // title image is set only when the fragment's profileBitmap ended up non-null.
            final String fname = BitmapUtils.getProfileImagePath(fragment.getContext(),
                    accountProfileResponse.getID());
            AccountSettingsFragment.setProfileBitmap(fragment, BitmapUtils.decodeSampledBitmap(fname,
                    AccountSettingsFragment.getIconSize(fragment)));

            if (null != fragment.profileBitmap) {
                fragment.binding.titleImage.setImageBitmap(fragment.profileBitmap);
            }
        }
    }
}

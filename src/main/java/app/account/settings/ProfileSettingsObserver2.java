/*
 * Reacts to a profile registration result by finding the account profile and loading its stored
 * settings into the fragment's view model and user configuration. The account profile is the entry
 * whose settings map contains IS_ACCOUNT_PROFILE. Each of four settings maps the string "1" to on
 * and anything else to off, and a missing key defaults to on. If any key was missing, the view
 * model's registering flag is raised. A null response, null data, an empty array or no matching
 * entry leaves everything unchanged.
 */
package app.account.settings;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.dashboard.AppSettingsFragment;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;
import com.jalbebex.sdk.model.vo.response.profile.RegisterProfileResponse;

import java.util.HashMap;

public class ProfileSettingsObserver2 implements Observer<Resource<RegisterProfileResponse>> {
    public final AppSettingsFragment fragment;

    public ProfileSettingsObserver2(AppSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Resource<RegisterProfileResponse> response) {
        boolean hasSettings = false;
        if (response != null && response.data != null) {
            RegisterProfileResponse data = response.data;
            ProfileRegistrationResponse[] responses = data.getProfileRegistrationResponseArray();
            ProfileRegistrationResponse accountResponse = null;
            if (responses != null && responses.length > 0) {
                // The loop never breaks, so if several entries carry the key, the last one wins.
                for (ProfileRegistrationResponse profResp : responses) {
                    if (profResp != null && profResp.getProfileSettings() != null && profResp.getProfileSettings().containsKey("IS_ACCOUNT_PROFILE")) {
                        accountResponse = profResp;
                    }
                }
            }
            if (accountResponse != null) {
                HashMap profileSettings = accountResponse.getProfileSettings();
                // save the account profile in the view model
                this.fragment.settingsViewModel.setProfileResponse(accountResponse);
                if (profileSettings != null) {
                    String value;
                    if (profileSettings.containsKey("account_settings_temperature")) {
                        // Values are cast to String and compared ignoring case, so "1" is on and
                        // "0", "true" or "" are all off.
                        value = (String) profileSettings.get("account_settings_temperature");
                        // Show the switch enabled or disabled based on value
                        if (value.equalsIgnoreCase("1")) {
                            fragment.userConfig.setTemperature(true, false);
                        } else {
                            fragment.userConfig.setTemperature(false, false);
                        }
                        // pushEnabled takes whatever isTemperatureEnabled reports after the
                        // update, not the parsed value directly.
                        fragment.settingsViewModel.setPushEnabled(fragment.userConfig.isTemperatureEnabled());
                    } else {
                        // For a missing key the temperature defaults to on, and hasSettings
                        // records that a default was applied.
                        fragment.userConfig.setTemperature(true, false);
                        fragment.settingsViewModel.setPushEnabled(fragment.userConfig.isTemperatureEnabled());
                        hasSettings = true;
                    }
                    // Each remaining setting follows the same pattern but writes only to the view
                    // model.
                    if (profileSettings.containsKey("account_settings_bg_monitoring")) {
                        value = (String) profileSettings.get("account_settings_bg_monitoring");
                        // Show the switch enabled or disabled based on value
                        if (value.equalsIgnoreCase("1")) {
                            this.fragment.settingsViewModel.setBackgroundMonitoring(true);
                        } else {
                            this.fragment.settingsViewModel.setBackgroundMonitoring(false);
                        }
                    } else {
                        this.fragment.settingsViewModel.setBackgroundMonitoring(true);// Show switch on state
                        hasSettings = true;
                    }
                    if (profileSettings.containsKey("account_settings_pip_mode")) {
                        value = (String) profileSettings.get("account_settings_pip_mode");
                        // Show the switch enabled or disabled based on value
                        if (value.equalsIgnoreCase("1")) {
                            this.fragment.settingsViewModel.setPipMode(true);
                        } else {
                            this.fragment.settingsViewModel.setPipMode(false);
                        }
                    } else {
                        this.fragment.settingsViewModel.setPipMode(true);// Show switch on state
                        hasSettings = true;
                    }
                    if (profileSettings.containsKey("account_settings_event_time_format")) {
                        value = (String) profileSettings.get("account_settings_event_time_format");
                        // Show the switch enabled or disabled based on value
                        if (value.equalsIgnoreCase("1")) {
                            this.fragment.settingsViewModel.setEventTimeFormat(true);
                        } else {
                            this.fragment.settingsViewModel.setEventTimeFormat(false);
                        }
                    } else {
                        this.fragment.settingsViewModel.setEventTimeFormat(true);// Show switch on state
                        hasSettings = true;
                    }
                    // at least one setting was missing and got its default
                    if (hasSettings) {
                        // Example: a profile holding only account_settings_temperature "0" and
                        // account_settings_bg_monitoring "1" turns temperature off and background
                        // monitoring on, sets PiP and event time format on by default, and sets
                        // registering true.
                        this.fragment.settingsViewModel.setRegistering(true);
                    }
                }
            }
        }
    }
}

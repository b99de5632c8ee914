/*
 * Pushes the local appSettings temperature flag to the account profile when the stored copy
 * differs. onChanged finds profiles marked with IS_ACCOUNT_PROFILE and compares their
 * account_settings_temperature value with appSettings. When the two differ, it writes "1" or "0"
 * into the settings and queues an update-profile job on BackgroundJobIntentService with the
 * profile ID. It then marks the view model as saving and clears the temperature sync-pending flag.
 */
package app.account.settings;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.request.profile.RegisterProfile;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;
import com.jalbebex.sdk.model.vo.response.profile.RegisterProfileResponse;

import java.util.HashMap;

public class ProfileSettingsObserver implements Observer<Resource<RegisterProfileResponse>> {

    public final MainActivity activity;
    public final AccountSettingsViewModel viewModel;

    public ProfileSettingsObserver(final MainActivity activity,
                                   final AccountSettingsViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(final Resource<RegisterProfileResponse> resource) {

        if (null == resource) {
            return;
        }

        if (null == resource.data) {
            return;
        }

        ProfileRegistrationResponse[] profileRegistrationResponses =
                resource.data.getProfileRegistrationResponseArray();

        // A null or empty profile array ends the call without queuing anything.
        if (null == profileRegistrationResponses || profileRegistrationResponses.length <= 0) {
            return;
        }
        // Any NumberFormatException thrown in the loop is caught, which ends the call quietly and
        // leaves the remaining profiles unhandled.
        try {
            for (ProfileRegistrationResponse profileRegistrationResponse : profileRegistrationResponses) {
                if (null != profileRegistrationResponse
                        && null != profileRegistrationResponse.getProfileSettings()
                        && profileRegistrationResponse.getProfileSettings().containsKey("IS_ACCOUNT_PROFILE")) {
                    RegisterProfile registerProfile = new RegisterProfile();
                    HashMap<String, String> settings = profileRegistrationResponse.getProfileSettings();
                    // Matching values stop the whole method, not just this profile, so later
                    // account profiles are not checked. Example: a stored "1" with temperature
                    // enabled locally returns at once, while a stored "0" or a missing key with it
                    // enabled goes on to send "1".
                    if (null != settings && settings.containsKey("account_settings_temperature") && settings.get("account_settings_temperature").equalsIgnoreCase("1") == activity.appSettings.isTemperatureEnabled()) {
                        return;
                    }
                    if (settings == null) {
                        settings = new HashMap<>();
                    }

                    String monitoringStatus = "0";
                    if (activity.appSettings.isTemperatureEnabled()) {
                        monitoringStatus = "1";
                    }
                    // The updated map is set both on the outgoing RegisterProfile and on the
                    // profile response held here.
                    settings.put("account_settings_temperature", monitoringStatus);
                    registerProfile.setProfileSettings(settings);

                    profileRegistrationResponse.setProfileSettings(settings);
                    Intent intent = new Intent(activity.getBaseContext(),
                            BackgroundJobIntentService.class);
                    intent.setAction(BackgroundJobIntentService.ACTION_UPDATE_PROFILE_SETTINGS);
                    intent.putExtra(BackgroundJobIntentService.EXTRA_REGISTER_PROFILE, registerProfile);
                    intent.putExtra(BackgroundJobIntentService.EXTRA_PROFILE_ID,
                            profileRegistrationResponse.getID());
                    // After queuing, saving is flagged on the view model and the pending-sync flag
                    // is cleared, since the update is now on its way.
                    BackgroundJobIntentService.enqueueWork(activity.getBaseContext(), intent);
                    viewModel.setSaving(true);
                    activity.appSettings.setTemperatureSyncPending(false);
                }
            }
        } catch (NumberFormatException ignore) {

        }
    }
}

/*
 * Processes the profile list returned for the account. On a successful reply, one background task
 * stores every non-null profile. For a profile flagged as the account profile, it also queues a
 * picture update job and copies that profile's settings into service.settings. If no profile
 * carries the flag, including when the array is null, it requests a default account profile using
 * the first stored session's token, and ProfileDobUpdateCallback handles that reply. Failures and
 * unsuccessful replies are ignored.
 */
package app.sync.callback;

import android.content.Intent;
import android.text.TextUtils;

import app.network.NetworkConfig;
import app.util.BackgroundTasks;

import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;
import com.jalbebex.sdk.model.vo.request.profile.RegisterProfile;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;
import com.jalbebex.sdk.model.vo.response.profile.RegisterProfileResponse;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterProfileCallback implements Callback<RegisterProfileResponse> {

    private final BackgroundJobIntentService service;

    public RegisterProfileCallback(BackgroundJobIntentService service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<RegisterProfileResponse> call, Throwable t) {
    }

    @Override
    public void onResponse(Call<RegisterProfileResponse> call, Response<RegisterProfileResponse> result) {
        if (result.isSuccessful() && result.body() != null) {
            BackgroundTasks.runInBackground(new Runnable() {
                @Override
                public void run() {
                    // Set when any profile carries the account flag, and later decides whether a
                    // default profile is requested. If several profiles carry the flag, each one
                    // applies its settings in turn and the last one's values stay.
                    boolean accountProfileFound = false;
                    ProfileRegistrationResponse[] profileRegistrationResponseArray = result.body().getProfileRegistrationResponseArray();

                    if (profileRegistrationResponseArray != null) {

                        for (ProfileRegistrationResponse profileRegistrationResponse : profileRegistrationResponseArray) {

                            if (profileRegistrationResponse != null) {

                                final HashMap<String, String> profileSettings = profileRegistrationResponse.getProfileSettings();
                                // The flag counts only when the IS_ACCOUNT_PROFILE value equals
                                // "1". A missing map, a missing key or another value such as "0"
                                // makes the profile an ordinary one, but it is still stored below.
                                if (profileSettings != null && profileSettings.get("IS_ACCOUNT_PROFILE") != null && profileSettings.get("IS_ACCOUNT_PROFILE").compareToIgnoreCase("1") == 0) {
                                    accountProfileFound = true;

                                    if (profileRegistrationResponse.getPicturePath() != null) {
                                        // Picture work is not done here; it is queued as a
                                        // separate service job that carries the picture path and
                                        // the profile ID, using the application context.
                                        Intent intent = new Intent(service.getApplicationContext(), BackgroundJobIntentService.class);
                                        intent.setAction(BackgroundJobIntentService.ACTION_UPDATE_PROFILE_IMAGE);
                                        intent.putExtra(BackgroundJobIntentService.EXTRA_PICTURE_PATH, profileRegistrationResponse.getPicturePath());
                                        intent.putExtra(BackgroundJobIntentService.EXTRA_PROFILE_ID, profileRegistrationResponse.getID());
                                        BackgroundJobIntentService.enqueueWork(service.getApplicationContext(), intent);
                                    }

                                    if (profileSettings != null) {
                                        // Each setting is true only for the value "1", ignoring
                                        // case. A missing key falls back to a default: temperature
                                        // true, background monitoring false, pip mode true, event
                                        // time format true. setTemperature always gets false as
                                        // its second argument here.
                                        if (profileSettings.containsKey("account_settings_temperature"))
                                            service.settings.setTemperature(profileSettings.get("account_settings_temperature").equalsIgnoreCase("1"), false);
                                        else
                                            service.settings.setTemperature(true, false);

                                        if (profileSettings.containsKey("account_settings_bg_monitoring"))
                                            service.settings.setBgMonitoring(profileSettings.get("account_settings_bg_monitoring").equalsIgnoreCase("1"));
                                        else
                                            service.settings.setBgMonitoring(false);

                                        if (profileSettings.containsKey("account_settings_pip_mode"))
                                            service.settings.setPipMode(profileSettings.get("account_settings_pip_mode").equalsIgnoreCase("1"));
                                        else
                                            service.settings.setPipMode(true);

                                        if (profileSettings.containsKey("account_settings_event_time_format"))
                                            service.settings.setEventTimeFormat(profileSettings.get("account_settings_event_time_format").equalsIgnoreCase("1"));
                                        else
                                            service.settings.setEventTimeFormat(true);

                                        // Contact name and number are set only when their keys are
                                        // present; otherwise no setter is called for them.
                                        if (profileSettings.containsKey("account_settings_contact_name"))
                                            service.settings.setContactName(profileSettings.get("account_settings_contact_name"));

                                        if (profileSettings.containsKey("account_settings_contact_number"))
                                            service.settings.setContactNumber(profileSettings.get("account_settings_contact_number"));
                                    }

                                }

                                // The conversion runs after the flag check and before the insert,
                                // so the stored row holds the converted date of birth.
                                if (profileRegistrationResponse.getDOB() != null)
                                    profileRegistrationResponse.setDOB(service.convertDob(profileRegistrationResponse.getDOB()));

                                service.profileDao.insert(profileRegistrationResponse);
                            }
                        }
                    }

                    // no account profile on the server: register a default one
                    if (!accountProfileFound) {
                        // Only the first stored session is used. With no session, or a session
                        // without inner session info, no default profile is requested.
                        UserSessionInfo userSessionInfo = service.accountDao.getFirstSession();

                        if (userSessionInfo != null && userSessionInfo.getUserSessionInfo() != null) {
                            String authToken = userSessionInfo.getUserSessionInfo().getAuthToken();
                            Map<String, String> headers = NetworkConfig.buildHeaders(service.getApplication());
                            // The session's auth token is added to the standard headers built from
                            // the application.
                            headers.put("X-Auth-Token", authToken);

                            RegisterProfile registerProfileRequest = new RegisterProfile();
                            // The name comes from the session, or from the "prefs.name" preference
                            // (empty string when unset) if the session name is null or empty.
                            if (!TextUtils.isEmpty(userSessionInfo.getName())) {
                                registerProfileRequest.setName(userSessionInfo.getName());
                            } else {
                                registerProfileRequest.setName(service.prefs.getString("prefs.name", ""));
                            }
                            registerProfileRequest.setGender("male");
                            registerProfileRequest.setDOB("1990-04-16");

                            // These settings mark the new profile as the account profile and
                            // preset temperature on, background monitoring off and pip mode on,
                            // matching the fallbacks used above when those keys are missing.
                            HashMap<String, String> profileSettings = new HashMap<>();
                            profileSettings.put("IS_ACCOUNT_PROFILE", "1");
                            profileSettings.put("account_settings_temperature", "1");
                            profileSettings.put("account_settings_bg_monitoring", "0");
                            profileSettings.put("account_settings_pip_mode", "1");

                            registerProfileRequest.setProfileSettings(profileSettings);

                            // The request is queued asynchronously; ProfileDobUpdateCallback
                            // stores the created profile from its reply.
                            service.profileApi.createProfile(headers, registerProfileRequest)
                                    .enqueue(new ProfileDobUpdateCallback(service));
                        }
                    }
                }
            });
        }
    }
}

/*
 * Takes a profile-registration resource and copies the contact number from the account profile's
 * settings into the fragment's emergencyNumber. It then sets the fragment's zone-saving flag. The
 * flag is true only when the resource status is SUCCESS and the fragment's emergency number is
 * non-empty. onChanged clears the number first, so an emission with no data or no matching profile
 * leaves it empty and sets the flag false.
 */
package app.cameraview.listeners;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.cameraview.CameraViewFragment;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;
import com.jalbebex.sdk.model.vo.response.profile.RegisterProfileResponse;

import java.util.HashMap;

public class AccountContactObserver implements Observer {
    public final CameraViewFragment fragment;

    public AccountContactObserver(CameraViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object result) {
        Resource<RegisterProfileResponse> accountProfilesRes =
                (Resource<RegisterProfileResponse>) result;
        // The number is cleared before any parsing so that a number from an earlier emission does
        // not carry over into a response that lacks one.
        fragment.emergencyNumber = "";
        if (accountProfilesRes != null && accountProfilesRes.data != null) {
            RegisterProfileResponse response = accountProfilesRes.data;
            ProfileRegistrationResponse[] profileRegistrationResponseArray =
                    response.getProfileRegistrationResponseArray();
            if (profileRegistrationResponseArray != null &&
                    profileRegistrationResponseArray.length > 0) {
                for (ProfileRegistrationResponse registrationResponse :
                        profileRegistrationResponseArray) {
                    // Only entries whose settings contain the IS_ACCOUNT_PROFILE key are read, and
                    // that key's value is not checked. If several entries match, the last one that
                    // has a contact number wins, because the loop keeps overwriting.
                    if (registrationResponse != null && registrationResponse.getProfileSettings() != null &&
                            registrationResponse.getProfileSettings().containsKey("IS_ACCOUNT_PROFILE")) {
                        HashMap<String, String> profileSettings = registrationResponse.getProfileSettings();
                        if (profileSettings.containsKey("account_settings_contact_number")) {
                            fragment.emergencyNumber = profileSettings.get("account_settings_contact_number");
                        }
                    }
                }
            }
            // This runs whenever data is present, even when no profile matched. It replaces
            // emergencyNumber with the trimmed value that the fragment reports.
            fragment.emergencyNumber = CameraViewFragment.getEmergencyNumber(fragment).trim();
        }
        // Any status other than SUCCESS sets the flag false, even when a number was found above.
        if (accountProfilesRes != null && accountProfilesRes.status == Status.SUCCESS
                && !TextUtils.isEmpty(CameraViewFragment.getEmergencyNumber(fragment))) {
            CameraViewFragment.getZoneSaving(fragment).setValue(true);
        } else {
            CameraViewFragment.getZoneSaving(fragment).setValue(false);
        }
    }
}

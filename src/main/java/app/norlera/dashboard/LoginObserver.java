/*
 * Handles a login Resource. When its data is non-null, it copies the auth token and the getEmail()
 * value into the activity's userSession, then reads the intent extras and loads the tracker
 * profile, in that order. Null data changes nothing.
 */
package app.norlera.dashboard;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.norlera.dashboard.NorleRaLaunchActivity;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;

public class LoginObserver implements Observer {
    public final NorleRaLaunchActivity activity;

    public LoginObserver(NorleRaLaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        Resource<UserSessionInfo> sessionInfoResource = (Resource<UserSessionInfo>) o;
        if (sessionInfoResource.data != null) {
            activity.userSession.setSessionToken(sessionInfoResource
                    .data.getUserSessionInfo().getAuthToken());
            activity.userSession.setCountryCode(sessionInfoResource.data.getEmail());
            activity.readIntentExtras();
            activity.loadTrackerProfile();
        }
    }
}

/*
 * Handles a user-details reply where response.a() is true and response.b is non-null. It saves the
 * email, name and UUID in user preferences and mirrors the email and name into the user session.
 * It then passes a DeviceValue with code 20483 to EventBus.d().b. A one-time step guarded by
 * prefs.crm_subscribed resets the manager instance and then sets that flag. Failures are ignored.
 */
package app.sync.callback;

import app.analytics.IterableManager;
import app.api.DeviceValue;

import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;
import com.jalbebex.sdk.model.vo.response.profile.UserDetails;

import r.c.a.EventBus;

import s.Call;
import s.Callback;
import s.Response;

public class UserDetailsCallback implements Callback<UserDetails> {

    public final BackgroundJobIntentService service;

    public UserDetailsCallback(BackgroundJobIntentService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<UserDetails> call, Response<UserDetails> response) {
        if (response.a()) {
            UserDetails res = response.b;
            if (res != null) {
                service.userPreferences.saveString("prefs.email", res.getEmail());
                service.userPreferences.saveString("prefs.name", res.getName());
                service.userPreferences.saveString("prefs.id", res.getUUId());
                // The fallback is false, so the reset block runs on the first reply after the flag
                // is absent. Setting the flag to true makes later replies skip it.
                final boolean isSubscribed =
                        service.userPreferences.getBoolean("prefs.crm_subscribed",
                                false);
                if (!isSubscribed) {
                    IterableManager manager = IterableManager.getInstance();
                    res.getEmail();
                    manager.reset();
                    service.userPreferences.saveBoolean("prefs.crm_subscribed", true);
                }

                // The session is filled before the DeviceValue is passed on, so anything reacting
                // to it reads the new email and name.
                service.userSession.setEmail(res.getEmail());
                service.userSession.setName(res.getName());
                EventBus.d().b(new DeviceValue(20483,0));
            }
        }
    }

    @Override
    public void onFailure(Call<UserDetails> call, Throwable t) {

    }
}

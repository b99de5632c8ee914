/*
 * Handles the reply to a currency request. Only when response.a() is true and response.b is
 * non-null does it copy the country code into the service's user session. It then passes a
 * DeviceValue with code 20484 to EventBus.d().b. Failures are ignored.
 */
package app.sync.callback;

import app.api.DeviceValue;

import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;
import com.jalbebex.sdk.model.vo.response.account.CurrencyMeResponse;

import r.c.a.EventBus;

import s.Call;
import s.Callback;
import s.Response;

public class CurrencyCallback implements Callback<CurrencyMeResponse> {

    public final BackgroundJobIntentService service;

    public CurrencyCallback(BackgroundJobIntentService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<CurrencyMeResponse> call, Response<CurrencyMeResponse> response) {
        if (response.a()) {
            CurrencyMeResponse res = response.b;
            if (res != null) {
                // The session is updated before the DeviceValue is passed on, so anything reacting
                // to it can already read the new country code.
                service.userSession.setCountryCode(res.getCountryCode());
                EventBus.d().b(new DeviceValue(20484,0));
            }
        }
    }

    @Override
    public void onFailure(Call<CurrencyMeResponse> call, Throwable t) {

    }
}

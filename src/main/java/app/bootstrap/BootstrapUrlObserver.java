/*
 * Observes a bootstrap-URL resource stream and acts on the first emission that carries an API URL.
 * On that emission it stores the current time in the application's preferences and detaches itself
 * from the LiveData, so the timestamp is written once for each registration.
 */
package app.bootstrap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.jalbebex.android.app.HubbleApplication;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.BootStrapURLResponse;

import t.a.a;

public class BootstrapUrlObserver implements Observer<Resource<BootStrapURLResponse>> {
    public final HubbleApplication application;
    public final LiveData liveData;

    public BootstrapUrlObserver(HubbleApplication application, LiveData liveData) {
        this.application = application;
        this.liveData = liveData;
    }

    @Override
    public void onChanged(Resource<BootStrapURLResponse> resource) {
        BootStrapURLResponse data = resource.data;
        if (data != null && data.getApiURL() != null) {
            a.c.a("Fetched bootstrap URL from application", new Object[0]);
            this.application.prefs.saveLong("prefs.bootstrap_server_fetch_time", System.currentTimeMillis());
            // Detaching here stops later emissions from rewriting the fetch time; emissions
            // without data or without a URL leave the observer attached.
            this.liveData.removeObserver(this);
        }
    }
}

/*
 * Implements r_2, and only the a(Object) overload acts. When it receives true, it stores the
 * current time under last_appsync_time_key in the service's user data store. The write happens
 * only if at least 30 seconds have passed since the stored time.
 */
package app.sync.tracker;

import com.jalbebex.android.app.service.SyncAppSyncTrackerDataIntentService;

import k.a.r_2;
import k.a.u.b_2;

public class AppSyncListener implements r_2 {
    public final SyncAppSyncTrackerDataIntentService service;
    public AppSyncListener(SyncAppSyncTrackerDataIntentService service){
        this.service = service;
    }
    @Override
    public void a(b_2 d) {

    }

    @Override
    public void a(Object o) {
        // The value is unboxed as a Boolean, so any other type throws ClassCastException and null
        // throws NullPointerException.
        if ((boolean) o) {
            long lastAppSyncTime =
                    service.userDataStore.getLong("last_appsync_time_key", 0);
            long currentTime = System.currentTimeMillis();
            // The limit is 30000 ms, or 30 s. For example, with a stored 100000 and now 125000,
            // the gap of 25000 is too short, so nothing changes. At 130000 the gap equals 30000,
            // so the time is rewritten.
            long minInterval = 30000L;
            if (currentTime - lastAppSyncTime >= minInterval) {
                service.userDataStore.saveLong("last_appsync_time_key", System.currentTimeMillis());
            }
        }
    }

    @Override
    public void a(Throwable e) {

    }
}

// Replaces Firebase Remote Config (not served): answers the defaults the app sets; a fetch completes with nothing new.
package b.h.c.s;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import b.h.c.s.o.l_2;

/** Shortened name of FirebaseRemoteConfig: holds fetched, activated and default values. */
public class g_2 {
    /** application context */
    public final Context a;
    /** background executor */
    public final Executor c = Executors.newSingleThreadExecutor();
    /** fetched values */
    public final ConfigCacheClient d = new ConfigCacheClient();
    /** activated values */
    public final ConfigCacheClient e = new ConfigCacheClient();
    /** default values */
    public final ConfigCacheClient f = new ConfigCacheClient();
    /** fetch handler */
    public final ConfigFetchHandler g = new ConfigFetchHandler();
    /** get handler */
    public final l_2 h = new l_2(e, f);
    public volatile FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().a();

    public g_2(Context context) {
        a = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    /** activate: fetched values become the active ones; true when there were any */
    public Task<Boolean> a() {
        if (d.get() == null) {
            return Tasks.forResult(false);
        }
        e.b(d.get());
        d.b(null);
        return Tasks.forResult(true);
    }

    /** setConfigSettings */
    public void a(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }
}

/*
 * Runs on the background thread started by RemoteConfigDefaults.loadDefaults and drives the
 * injected FirebaseRemoteConfig. It submits new settings, calls a(), then starts a fetch whose
 * completion calls a() again.
 */
package app.remoteconfig;

import androidx.annotation.NonNull;

import b.h.c.s.e;
import b.h.c.s.f_2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class FetchConfigTask implements Runnable {

    public final RemoteConfigDefaults configLoader;

    public FetchConfigTask(RemoteConfigDefaults configLoader) {
        this.configLoader = configLoader;
    }

    @Override
    public void run() {
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().b(86400).a();
        FirebaseRemoteConfig remoteConfig = configLoader.remoteConfig;
        // Tasks.call returns at once without waiting, so the fetch below can start before this
        // settings step has run.
        Tasks.call(remoteConfig.c, new f_2(remoteConfig, configSettings));
        configLoader.remoteConfig.a();
        // Fetch with a one-day (86400 s) interval and apply the result once it succeeds
        configLoader.remoteConfig.g.a(86400).onSuccessTask(e.a).addOnCompleteListener((OnCompleteListener<Void>) new OnCompleteListener<Void>() {

            @Override
            public void onComplete(@NonNull Task<Void> task) {
                // isSuccessful is false if either the fetch or the onSuccessTask step failed, and
                // in that case a() is not called again.
                if (task.isSuccessful()) {
                    configLoader.remoteConfig.a();
                }
            }
        });
    }
}

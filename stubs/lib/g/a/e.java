package g.a;

import android.content.BroadcastReceiver;
import dagger.android.AndroidInjector;
import dagger.android.HasBroadcastReceiverInjector;

/**
 * Replaces dagger-android's HasBroadcastReceiverInjector under its shortened name; {@code a()} is
 * broadcastReceiverInjector().
 */
public interface e extends HasBroadcastReceiverInjector {
    AndroidInjector<BroadcastReceiver> a();

    @Override
    default AndroidInjector<BroadcastReceiver> broadcastReceiverInjector() {
        return a();
    }
}

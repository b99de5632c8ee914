// Play services under the shortened names the code uses: hands on to the served play-services classes.
package b.h.a.b.p;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

/** Shortened name of ProviderInstaller. */
public final class a {
    private a() {
    }

    /** ProviderInstallListener */
    public interface a_2 {
        /** onProviderInstallFailed */
        void a(int errorCode, Intent recoveryIntent);

        /** onProviderInstalled */
        void d();
    }

    /** installIfNeeded */
    public static void a(Context context)
            throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
        ProviderInstaller.installIfNeeded(context);
    }

    /** installIfNeededAsync */
    public static void a(Context context, a_2 listener) {
        ProviderInstaller.installIfNeededAsync(context, new ProviderInstaller.ProviderInstallListener() {
            @Override
            public void onProviderInstalled() {
                listener.d();
            }

            @Override
            public void onProviderInstallFailed(int errorCode, Intent intent) {
                listener.a(errorCode, intent);
            }
        });
    }
}

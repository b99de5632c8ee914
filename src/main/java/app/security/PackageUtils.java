/*
 * Tells whether a package with the given name is installed by asking the package manager for its
 * info. A null context gives false.
 */
package app.security;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import t.a.a;

public class PackageUtils {

    public interface Listener{
    }

	public static boolean isPackageInstalled(Context context, String str) {
        if (context == null) {
            return false;
        }
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent. The catch
            // passes the stack trace to a.c.b and returns false.
            context.getPackageManager().getPackageInfo(str, 1);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            a.c.b(Log.getStackTraceString(e),new Object[0]);
            return false;
        }
	}
}

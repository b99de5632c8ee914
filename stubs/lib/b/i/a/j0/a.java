// Replaces the Iterable SDK (CRM and push, not served): a plain stand-in that keeps what the app sends and holds no in-app messages unless a test adds one.
package b.i.a.j0;

import android.content.Context;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;
import java.util.TimeZone;

/** Shortened name of DeviceInfo: the device fingerprint sent for deferred deep links. */
public class a {
    /** fingerprint */
    public final Fingerprint a_4;

    private a(Context context) {
        a_4 = new Fingerprint(context.getResources().getDisplayMetrics());
    }

    /** createDeviceInfo */
    public static a a(Context context) {
        return new a(context);
    }

    public static class Fingerprint {
        private final DisplayMetrics metrics;

        Fingerprint(DisplayMetrics metrics) {
            this.metrics = metrics;
        }

        /** toJSONObject */
        public JSONObject a() throws JSONException {
            JSONObject json = new JSONObject();
            json.put("screenWidth", metrics.widthPixels);
            json.put("screenHeight", metrics.heightPixels);
            json.put("screenScale", metrics.density);
            json.put("timezone", TimeZone.getDefault().getID());
            json.put("language", Locale.getDefault().toString());
            return json;
        }
    }
}

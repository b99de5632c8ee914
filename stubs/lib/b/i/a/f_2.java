// Replaces the Iterable SDK (CRM and push, not served): a plain stand-in that keeps what the app sends and holds no in-app messages unless a test adds one.
package b.i.a;

import org.json.JSONObject;

/** Shortened name of the deferred deep link success handler: marks the check done. */
public class f_2 {
    private final e api;

    public f_2(e api) {
        this.api = api;
    }

    public void a(JSONObject response) {
        api.j().edit().putBoolean("itbl_ddl_checked", true).apply();
    }
}

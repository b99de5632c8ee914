// Replaces the Iterable SDK (CRM and push, not served): a plain stand-in that keeps what the app sends and holds no in-app messages unless a test adds one.
package b.i.a;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import b.i.a.d_2.i;

/** Shortened name of IterableApi: keeps the user and the events the app sends (there is no CRM server here). */
public class e {
    /** sharedInstance */
    public static final e l = new e();

    /** application context */
    public Context a_4;
    /** api key */
    public String c_3;
    /** config */
    public j_2 b_5;
    /** told when the app comes to the foreground */
    public final i.a_2 k = () -> b();
    public String userId;
    public int pushRegistrations;
    public final List<JSONObject> sent = new ArrayList<>();
    private final t_2 inAppManager = new t_2();

    /** initialize: reads the stored user */
    public void n() {
        userId = j().getString("itbl_userid", null);
    }

    /** getPreferences */
    public SharedPreferences j() {
        return a_4.getSharedPreferences("com.iterable.iterableapi", Context.MODE_PRIVATE);
    }

    /** setUserId */
    public void b(String id) {
        userId = id;
        j().edit().putString("itbl_userid", id).apply();
    }

    /** track(eventName, dataFields) */
    public void b(String eventName, JSONObject dataFields) {
        JSONObject event = new JSONObject();
        try {
            event.put("eventName", eventName);
            event.put("dataFields", dataFields);
        } catch (JSONException ignored) {
            return;
        }
        synchronized (sent) {
            sent.add(event);
        }
    }

    /** updateUser(dataFields) */
    public void c(JSONObject dataFields) {
        JSONObject update = new JSONObject();
        try {
            update.put("dataFields", dataFields);
        } catch (JSONException ignored) {
            return;
        }
        synchronized (sent) {
            sent.add(update);
        }
    }

    /** flush: nothing waits to be sent */
    public void m() {
    }

    /** syncInApp: no server, the held messages stay as they are */
    public void b() {
    }

    /** getInAppManager */
    public t_2 h() {
        return inAppManager;
    }
}

/*
 * Sends analytics events and user fields to a client held in the static e.l, through one lazily
 * created IterableManager. initialize stores the j_2 config, the application context and the key
 * on e.l, and may fire a one-time fingerprint match request. Each tracking method builds a
 * JSONObject and passes it either to e.l.b with an event name, always starting from
 * createBasePayload, or to e.l.c alone with no base fields. JSONExceptions are logged through
 * t.a.a.c.b and swallowed, so no tracking call throws them.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import b.i.a.c0;
import b.i.a.e;
import b.i.a.j_2;
import b.i.a.t_2;
import b.i.a.v;

import com.google.gson.Gson;
import com.jalbebex.tls.KeyStoreUtils;
import com.iterable.iterableapi.IterableFirebaseMessagingService;
import com.iterable.iterableapi.IterableInAppLocation;
import com.iterable.iterableapi.IterableInAppMessage;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IterableManager {
    /**
     * Set lazily by getInstance, which is synchronized so that concurrent first calls through it
     * share one instance.
     */
    public static IterableManager instance;

    /**
     * Computed once when the class loads. initialize hands it to e.l, and getCrmKey exposes it,
     * for example as the Api-Key header in PushOpenViewModel.
     */
    public static final String crmKey = KeyStoreUtils.getCRMKey(true, 2);
    /**
     * Epoch milliseconds of the last message shown by showInAppMessage. Because it starts at 0,
     * the first call is never throttled.
     */
    public long lastInAppShownAt = 0L;

    public static synchronized IterableManager getInstance() {
        if (instance == null) {
            instance = new IterableManager();
        }
        return instance;
    }

    /**
     * Stores the application context, not the given context, on e.l. The given context is passed
     * only to d_2.i.a at the end.
     */
    public void initialize(Context context) {
        // The builder takes the push integration name, SkipInAppHandler (which answers SKIP to
        // every new in-app message) and ActionEventTracker; the final no-argument a() produces the
        // j_2.
        j_2 config =
                new j_2.b_2().a("YOUR_PUSH_INTEGRATION_NAME").a(new SkipInAppHandler())
                        .a(new ActionEventTracker()).a();
        String key = crmKey;
        e.l.a_4 = context.getApplicationContext();
        e.l.c_3 = key;
        e.l.b_5 = config;
        // If no config is set, falls back to one built from the default builder, so b_5 is
        // non-null before n() and the b_5.f check read it.
        if (e.l.b_5 == null) {
            e.l.b_5 = new j_2.b_2().a();
        }
        // Runs only after the context, key and config are assigned on e.l.
        e.l.n();
        e api = e.l;
        // Match the device fingerprint once to resolve a deferred deep link
        if (api.b_5.f) {
            try {
                // The itbl_ddl_checked preference from api.j() guards the request, so once that
                // flag is true the request is skipped. This method never sets the flag itself.
                if (!api.j().getBoolean("itbl_ddl_checked", false)) {
                    b.i.a.j0.a fingerprintSource = b.i.a.j0.a.a(api.a_4);
                    JSONObject request = new JSONObject();
                    request.put("mobileDeviceType", "Android");
                    request.put("deviceFp", fingerprintSource.a_4.a());
                    // A POST to the a/matchFp path carrying the stored key and the device type and
                    // fingerprint. f_2 and g_2 both receive api, and c0 executes the task.
                    b.i.a.h_2 task = new b.i.a.h_2(api.c_3, "https://links.iterable.com/", "a/matchFp", request,
                            "POST", new b.i.a.f_2(api), new b.i.a.g_2(api));
                    new c0().execute(new b.i.a.h_2[]{task});
                }
            } catch (Exception ex) {
                v.a("IterableApi", "Error while checking deferred deep link", ex);
            }
        }
        b.i.a.d_2.i.a(context);
        b.i.a.d_2.i.a(e.l.k);
    }

    /**
     * Has an empty body, so subscribe, which only calls this method, has no effect.
     */
    public void reset() {
    }

    /**
     * The CRM subscription step; UserDetailsCallback takes the same step through reset.
     */
    public void subscribe() {
        reset();
    }

    /**
     * Goes through e.l.c as a bare object, without the app and platform fields that named events
     * carry.
     */
    public void trackStayInTouch(boolean stayInTouch) {
        try {
            JSONObject data = new JSONObject();
            data.put("stayInTouch", stayInTouch);
            e.l.c(data);
        } catch (JSONException e) {
            t.a.a.c.b(e.getMessage());
        }
    }

    public void trackViewPlanPromotion(String source) {
        try {
            JSONObject data = createBasePayload();
            data.put("source", source);
            e.l.b("viewPlanPromotion", data);
        } catch (JSONException e) {
            t.a.a.c.b(e.getMessage());
        }
    }

    public void trackBabyContentView(boolean isArticle, String source) {
        try {
            JSONObject data = createBasePayload();
            data.put("source", source);
            if (isArticle) {
                e.l.b("viewBabyContentArticle", data);
            } else {
                e.l.b("viewBabyContentVideo", data);
            }
        } catch (JSONException e) {
            t.a.a.c.b(e.getMessage());
        }
    }

    public void trackStoreVisit() {
        try {
            JSONObject data = createBasePayload();
            e.l.b("visitHubbleStore", data);
        } catch (JSONException e) {
            t.a.a.c.b(e.getMessage());
        }
    }

    public void trackLogin(String platform) {
        try {
            JSONObject data = createBasePayload();
            data.put("type", platform);
            e.l.b("login", data);
        } catch (JSONException e) {
            t.a.a.c.b(e.getMessage());
        }
    }

    public void trackSignedUp(String platform) {
        try {
            JSONObject data = createBasePayload();
            data.put("email", platform);
            e.l.b("signedUp", data);
        } catch (JSONException e) {
            t.a.a.c.b(e.getMessage());
        }
    }

    public void trackEmergencyContactAdded() {
        try {
            JSONObject data = createBasePayload();
            e.l.b("addEmergencyContact", data);
        } catch (JSONException e) {
            t.a.a.c.b(e.getMessage());
        }
    }

    public void trackFreeTrialPromo(String platform) {
        try {
            JSONObject data = createBasePayload();
            data.put("source", platform);
            e.l.b("viewFreeTrialPromo", data);
        } catch (JSONException e) {
            t.a.a.c.b(e.getMessage());
        }
    }

    /**
     * The steps run in order: e.l.b takes the id first, flushEvents calls e.l.m, then hubbleId and
     * username go through e.l.c. A null username is left out; a null hubbleId is dropped too,
     * because JSONObject.put with null removes the key.
     */
    public void identifyUser(String providedId, String hubbleId, String username) {
        e.l.b(providedId);
        flushEvents();
        try {
            JSONObject data = new JSONObject();
            data.put("hubbleId", hubbleId);
            if (username != null) {
                data.put("username", username);
            }
            e.l.c(data);
        } catch (JSONException e) {
            t.a.a.c.b(e.getMessage());
        }
    }

    public void flushEvents() {
        e.l.m();
    }

    public void refreshPushRegistration() {
        IterableFirebaseMessagingService.d();
    }

    /**
     * Codes 101-107 and 112 map to event names. Any other type leaves gel null, and nothing is
     * sent.
     */
    public void trackPregnancyEvent(int type, int week, String source) {
        String gel = null;
        switch (type) {
            case 105:
                gel = "breathExercise";
                break;
            case 103:
                gel = "addBump";
                break;
            case 102:
                gel = "addKick";
                break;
            case 101:
                gel = "addWater";
                break;
            case 104:
                gel = "addWeight";
                break;
            case 106:
                gel = "viewPregnancyArticle";
                break;
            case 107:
                gel = "viewPregnancyVideo";
                break;
            case 112:
                gel = "viewPregnancyPodcast";
                break;
        }

        if (gel != null) {
            try {
                JSONObject data = createBasePayload();
                // A week of 0 or less is omitted, and TextUtils.isEmpty treats null and "" alike.
                // For example, type 103 with week 0 and source "" sends "addBump" with only app
                // and platform.
                if (week > 0) {
                    data.put("week", week);
                }
                if (!TextUtils.isEmpty(source)) {
                    data.put("source", source);
                }
                e.l.b(gel, data);
            } catch (JSONException e) {
                t.a.a.c.b(e.getMessage());
            }
        }
    }

    public void trackBabyProfileAdded(String lmpDate) {
        try {
            JSONObject data = createBasePayload();
            data.put("birthDate", lmpDate);
            e.l.b("addBabyProfile", data);
        } catch (JSONException e) {
            t.a.a.c.b(e.getMessage());
        }
    }

    /**
     * The four values are nested under a single "roo" key and sent through e.l.c without base
     * fields. A null string argument drops its key, since put with null removes it; babyArrived is
     * always present.
     */
    public void trackBabyProfileDetails(String lmp, String motherName, String babyBirth,
                                        boolean bassed) {
        try {
            JSONObject data = new JSONObject();
            data.put("lmp", lmp);
            data.put("motherName", motherName);
            data.put("birthDate", babyBirth);
            data.put("babyArrived", bassed);
            JSONObject roo = new JSONObject();
            roo.put("roo", data);
            e.l.c(roo);
        } catch (JSONException e) {
            t.a.a.c.b(e.getMessage());
        }
    }

    public void trackFreeTrialOverNotice() {
        try {
            JSONObject data = createBasePayload();
            e.l.b("viewFreeTrialOverNotice", data);
        } catch (JSONException e) {
            t.a.a.c.b(e.getMessage());
        }
    }

    public void trackFeedback(boolean freeTrial, String msg) {
        try {
            JSONObject data = createBasePayload();
            data.put("feedback", msg);
            // true selects ft_promo_feedback and false selects ft_expire_feedback; both carry the
            // message under "feedback".
            e.l.b(freeTrial ? "ft_promo_feedback" : "ft_expire_feedback", data);
        } catch (JSONException e) {
            t.a.a.c.b(e.getMessage());
        }
    }

    public void trackPlanPurchased() {
        try {
            JSONObject data = new JSONObject();
            data.put("planPurchased", true);
            e.l.c(data);
        } catch (JSONException e) {
            t.a.a.c.b(e.getMessage());
        }
    }

    public void trackPlanSelected(String plan) {
        try {
            JSONObject data = new JSONObject();
            data.put("plan", plan);
            e.l.c(data);
        } catch (JSONException e) {
            t.a.a.c.b(e.getMessage());
        }
    }

    public void trackUserType(String type) {
        try {
            JSONObject data = new JSONObject();
            data.put("userType", type);
            e.l.c(data);
        } catch (JSONException e) {
            t.a.a.c.b(e.getMessage());
        }
    }

    /**
     * A null value sends nothing. Splitting on commas keeps spaces and drops trailing empty
     * pieces, so "a, b," becomes ["a"," b"], while "" becomes [""].
     */
    public void trackProducts(String value) {
        if (value == null) {
            return;
        }
        try {
            JSONObject data = new JSONObject();
            List<String> items = Arrays.asList(value.split(","));
            data.put("productsHR", new JSONArray(items));
            e.l.c(data);
        } catch (JSONException e) {
            t.a.a.c.b(e.getMessage());
        }
    }

    public void trackPlanPage(String plan, String date) {
        try {
            JSONObject data = createBasePayload();
            data.put("userPlan", plan);
            data.put("date", date);
            e.l.b("viewPlanPage", data);
        } catch (JSONException e) {
            t.a.a.c.b(e.getMessage());
        }
    }

    public void trackActivateFreeTrial(String modelNo, String macAdd, long duration, String date) {
        try {
            JSONObject data = createBasePayload();
            data.put("modelNo", modelNo);
            data.put("macAdd", macAdd);
            data.put("duration", duration);
            data.put("date", date);
            e.l.b("activateFreeTrial", data);
        } catch (JSONException e) {
            t.a.a.c.b(e.getMessage());
        }
    }

    public void trackMvrCloudSelect(String modelNo, String fwVersion, String macAdd) {
        try {
            JSONObject data = createBasePayload();
            data.put("modelNo", modelNo);
            data.put("fwVersion", fwVersion);
            data.put("macAdd", macAdd);
            e.l.b("mvrCloudSelect", data);
        } catch (JSONException e) {
            t.a.a.c.b(e.getMessage());
        }
    }

    public void trackMultiViewStream(String modelNo) {
        try {
            JSONObject data = createBasePayload();
            data.put("modelNo", modelNo);
            e.l.b("viewMultiViewStream", data);
        } catch (JSONException e) {
            t.a.a.c.b(e.getMessage());
        }
    }

    /**
     * isReconnect is sent as the boolean field "status".
     */
    public void trackDeviceSetup(String modelNo, boolean isReconnect) {
        try {
            JSONObject data = createBasePayload();
            data.put("modelNo", modelNo);
            data.put("status", isReconnect);
            e.l.b("deviceSetup", data);
        } catch (JSONException e) {
            t.a.a.c.b(e.getMessage());
        }
    }

    public void trackDeviceDeleted(String modelNo, String fwVersion, String macAdd) {
        try {
            JSONObject data = createBasePayload();
            data.put("modelNo", modelNo);
            data.put("fwVersion", fwVersion);
            data.put("macAdd", macAdd);
            e.l.b("deviceDeleted", data);
        } catch (JSONException e) {
            t.a.a.c.b(e.getMessage());
        }
    }

    public void trackDailySummary(String modelNo, String fwVersion, String macAdd) {
        try {
            JSONObject data = createBasePayload();
            data.put("modelNo", modelNo);
            data.put("fwVersion", fwVersion);
            data.put("macAdd", macAdd);
            e.l.b("viewDailySummary", data);
        } catch (JSONException e) {
            t.a.a.c.b(e.getMessage());
        }
    }

    public void trackGalleryView(boolean photo) {
        try {
            JSONObject data = createBasePayload();
            if (photo) {
                e.l.b("viewGalleryPhoto", data);
            } else {
                e.l.b("viewGalleryVideo", data);
            }
        } catch (JSONException e) {
            t.a.a.c.b(e.getMessage());
        }
    }

    public void trackBabyProfileCount(long count) {
        try {
            JSONObject data = new JSONObject();
            data.put("babyProfileCount", count);
            e.l.c(data);
        } catch (JSONException e) {
            t.a.a.c.b(e.getMessage());
        }
    }

    /**
     * Codes 200-214 map to event names, and any other code sends nothing. value goes under
     * "source" and type under "type", each only when non-null and non-empty.
     */
    public void trackNorleRaEvent(int eventCode, String value, String type) {
        String gel = null;
        switch (eventCode) {
            case 200:
                gel = "addSleep";
                break;
            case 206:
                gel = "addFeed";
                break;
            case 203:
                gel = "addGrowth";
                break;
            case 209:
                gel = "addDiaper";
                break;
            case 201:
                gel = "viewSleepGraph";
                break;
            case 202:
                gel = "viewSleepTipsVideo";
                break;
            case 207:
                gel = "viewFeedGraph";
                break;
            case 208:
                gel = "viewFeedTipsVideo";
                break;
            case 204:
                gel = "viewGrowthGraph";
                break;
            case 205:
                gel = "viewGrowthTipsVideo";
                break;
            case 210:
                gel = "viewDiaperGraph";
                break;
            case 211:
                gel = "viewDiaperTipsVideo";
                break;


            case 212:
                gel = "addPumping";
                break;

            case 213:
                gel = "ViewPumpingGraph";
                break;

            case 214:
                gel = "ViewPumpingTipsVideo";
                break;

        }
        if (gel != null) {
            try {
                JSONObject data = createBasePayload();
                if (value != null && value.length() > 0) {
                    data.put("source", value);
                }
                if (type != null && type.length() > 0) {
                    data.put("type", type);
                }
                e.l.b(gel, data);
            } catch (JSONException e) {
                t.a.a.c.b(e.getMessage());
            }
        }
    }

    /**
     * Returns the same static key that initialize passes to e.l.
     */
    public String getCrmKey() {
        return crmKey;
    }

    /**
     * Builds a fresh object on each call, so fields added by one event never leak into another.
     * Every e.l.b event in this class starts from it.
     */
    public final JSONObject createBasePayload() throws JSONException {
        JSONObject data = new JSONObject();
        data.put("app", "hr");
        data.put("platform", "android");
        return data;
    }

    /**
     * Parses the bundle's "itbl" string as JSON and returns its isGhostPush flag. A missing key,
     * unparsable JSON or an absent flag all give false.
     */
    public boolean isGhostPush(Bundle bundle) {
        if (bundle.containsKey("itbl")) {
            String itbl = bundle.getString("itbl");
            JSONObject jObject = null;
            try {
                jObject = new JSONObject(itbl);
                return jObject.optBoolean("isGhostPush");
            } catch (JSONException e) {
                t.a.a.c.b(e.toString());
            }
        }
        return false;
    }

    /**
     * Calls the no-argument overload of e.l.b, not the event-sending one.
     */
    public void refreshInAppMessages() {
        e.l.b();
    }

    public void showInAppMessage() {
        // Shows a message only when more than 30000 ms have passed since the last one. For
        // example, after one is shown at time t, a call at t+20 s does nothing, while a call at
        // t+31 s can show the next.
        if (lastInAppShownAt + 30000 < System.currentTimeMillis()) {
            t_2 inAppManager = e.l.h();
            List<IterableInAppMessage> messages = inAppManager.d();
            // Only the first message from d() is shown. The timestamp is updated only when a
            // message is actually shown, so an empty list does not restart the 30-second wait.
            if (messages.size() > 0) {
                lastInAppShownAt = System.currentTimeMillis();
                inAppManager.a(messages.get(0), true, null, IterableInAppLocation.IN_APP);
            }
        }
    }

    /**
     * Serialises the Bundle with Gson and reads its internal map under "mMap", then parses "itbl"
     * from it. Any missing key, including campaignId, templateId or messageId, throws
     * JSONException, and the method then returns null rather than a partial object.
     */
    public JSONObject extractMessageMetadata(Bundle bundle) {
        JSONObject payload = new JSONObject();
        Gson gson = new Gson();
        try {
            String json = gson.toJson(bundle);
            JSONObject root = new JSONObject(json);
            JSONObject map = root.getJSONObject("mMap");
            String itbl = map.getString("itbl");
            JSONObject obj = new JSONObject(itbl);
            payload.put("campaignId", obj.get("campaignId"));
            payload.put("templateId", obj.get("templateId"));
            payload.put("messageId", obj.get("messageId"));

        } catch (JSONException e) {
            payload = null;
            t.a.a.c.a(e.getCause());
        }
        return payload;
    }
}

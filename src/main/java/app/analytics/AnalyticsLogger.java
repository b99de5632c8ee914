/*
 * Turns app actions into analytics events: each public method packs its arguments into a Bundle
 * under fixed keys and passes it, with an event name, to the two-argument logEvent inherited from
 * AnalyticsTracker. Integer outcomes become two-letter codes through toStatusCode, and the
 * device-related methods add a network type and a normalized method code from NetworkHelper, using
 * the context kept at construction. Many methods leave a key out when its argument is null or not
 * positive, while others store it unconditionally. logTrBump and logRatingEvent choose the event
 * name from a number, so some inputs log under different names or log nothing.
 */
package app.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.jalbebex.android.app.ui.apprating.RatingEvent;

import common.util.KeyBuilder;

import javax.inject.Inject;

public class AnalyticsLogger extends AnalyticsTracker {
    @Inject
    public AnalyticsLogger analyticsLogger;
    /**
     * Kept so the streaming, talk-back and connection events can ask NetworkHelper for the current
     * network type.
     */
    public Context context;

    @Inject
    public AnalyticsLogger(Context context) {
        // The superclass gets the context first, and the field is assigned before configure()
        // runs, so configure() sees a fully set object.
        super(context);
        this.context = context;
        configure();
    }

    /**
     * Adds error_code only when one is given. The status int is reduced to "SS" or "FL" by
     * toStatusCode, so any value other than 1 reads as a failure.
     */
    public void logSignUp(String type, String errorCode, int status) {
        Bundle bundle = KeyBuilder.bundleOf("method", type);
        if (errorCode != null) {
            bundle.putString("error_code", errorCode);
        }
        bundle.putString("status", toStatusCode(status));
        logEvent("sign_up", bundle);
    }

    public void logScreen(Activity activity, String eventName) {
        // A null activity logs nothing and returns, so callers need no null check of their own.
        if(activity == null){
            return;
        }
        trackScreen(activity, eventName);
    }

    /**
     * Same result as logSimpleEvent: the named event is sent with an empty Bundle.
     */
    public void logEvent(String eventName)
    {
        logEvent(eventName, new Bundle());
    }

    /**
     * This and the widget and social methods below share one pattern: content_type is added only
     * when non-null, and the event is sent either way.
     */
    public void logBabyImage(String contentType) {
        Bundle bundle = new Bundle();
        if (null != contentType) {
            bundle.putString("content_type", contentType);
        }
        logEvent("baby_image", bundle);
    }

    public void logFeedingWidget(String contentType) {
        Bundle bundle = new Bundle();
        if (null != contentType) {
            bundle.putString("content_type", contentType);
        }
        logEvent("feeding_widget", bundle);
    }

    public void logStreamingMultiview(String itemName) {
        Bundle bundle = new Bundle();
        if (null != itemName) {
            bundle.putString("item_name", itemName);
        }
        logEvent("streaming_multiview", bundle);
    }

    public void logSleepWidget(String contentType) {
        Bundle bundle = new Bundle();
        if (null != contentType) {
            bundle.putString("content_type", contentType);
        }
        logEvent("sleep_widget", bundle);
    }

    public void logSocialNetwork(String contentType) {
        Bundle bundle = new Bundle();
        if (null != contentType) {
            bundle.putString("content_type", contentType);
        }
        logEvent("social_network", bundle);
    }

    public void logRawEvent(String eventName)
    {
        // Passes the given string to setUserId instead of logging an event.
        setUserId(eventName);
    }

    /**
     * Each of the three keys is added only for a non-null argument, so restart_cam can carry
     * anywhere from zero to three parameters.
     */
    public void logRestartCam(String itemName, String mac, String fw) {
        Bundle bundle = new Bundle();
        if (null != itemName) {
            bundle.putString("item_name", itemName);
        }
        if (null != mac) {
            bundle.putString("mac_add", mac);
        }
        if (null != fw) {
            bundle.putString("fw_ver",fw);
        }
        logEvent("restart_cam",bundle);
    }

    public void logStore() {
        logEvent("hubble_store", new Bundle());
    }

    public void logLogout() {
        Bundle bundle = new Bundle();
        logEvent("logout", bundle);
    }

    /**
     * Unlike logSignUp and logLogin, error_code is put even when errorCode is null, and time is
     * stored as a long.
     */
    public void logEmailVerify(long time, int status, String errorCode) {
        Bundle bundle = new Bundle();
        bundle.putString("error_code", errorCode);
        bundle.putLong("time", time);
        bundle.putString("status", toStatusCode(status));
        logEvent("email_verify", bundle);
    }

    public void logInterestedRating(int result) {
        Bundle bundle = new Bundle();
        // The int result is stored as its decimal string, so 3 becomes "3".
        bundle.putString("content_type", String.valueOf(result));
        logEvent("interested_rating", bundle);
    }

    public void logAppStoreRating(int result)
    {
        Bundle bundle = new Bundle();
        bundle.putString("content_type", String.valueOf(result));
        logEvent("app_store_rating", bundle);
    }

    public void logSimpleEvent(String event)
    {
        logEvent(event, new Bundle());
    }

    public void logChangePassword() {
        Bundle bundle = new Bundle();
        logEvent("change_pwd", bundle);
    }

    /**
     * The login type is sent as a string under "action", for example type 2 gives "2".
     */
    public void logLogin(int type, String errorCode, int status) {
        Bundle bundle = new Bundle();
        bundle.putString("action", String.valueOf(type));
        if (errorCode != null) {
            bundle.putString("error_code", errorCode);
        }
        bundle.putString("status", toStatusCode(status));
        logEvent("login", bundle);
    }

    public void logBumpByType(int channel) {
        // Passes a null device type, so logTrBump uses only the channel number. A channel outside
        // 3 to 7 logs nothing.
        logTrBump(null, channel);
    }

    // Lullaby
    public void logPlayLullaby(int success, String itemName, String firmwareVersion, String macId, int duration) {
        Bundle bundle = KeyBuilder.bundleOf("item_name", itemName, "fw_ver", firmwareVersion);
        bundle.putString("success", toStatusCode(success));
        // content_type carries the duration as an int here, while the other methods use a string
        // under the same key.
        bundle.putInt("content_type", duration);
        bundle.putString("mac_add", macId);

        logEvent("play_lullaby", bundle);
    }

    // Talk back
    public void logTalkBack(String method, int success, String itemName, String fwVer, String mac) {
        Bundle bundle = new Bundle();
        // The method is normalized first, so a null or unrecognized value is sent as "UN".
        bundle.putString("method", NetworkHelper.normalizeCode(method));
        bundle.putString("item_name", itemName);
        bundle.putString("fw_ver", fwVer);
        bundle.putString("success", toStatusCode(success) );
        bundle.putString("nw_type", NetworkHelper.getNetworkType(context));
        bundle.putString("mac_add", mac);

        logEvent("talk_back", bundle);
    }

    // streaming
    public void logStreaming(int success, String itemName, String fwVer,
                             long timeStamp,
                             String method,
                             int errorCode,
                             int countOfConnectedUsers, String mac) {
        Bundle bundle = new Bundle();
        bundle.putString("method", NetworkHelper.normalizeCode(method));
        bundle.putString("item_name", itemName);
        bundle.putString("fw_ver", fwVer);
        bundle.putString("success", toStatusCode(success));
        bundle.putLong("time", timeStamp);
        bundle.putString("nw_type", NetworkHelper.getNetworkType(context));
        // The raw error code goes through ErrorCodeMapper before being stored as a string.
        bundle.putString("error_code", String.valueOf(ErrorCodeMapper.mapErrorCode(errorCode)));
        bundle.putInt("count", countOfConnectedUsers);
        bundle.putString("mac_add", mac);

        logEvent("streaming", bundle);
    }

    public void logEvriVo(String itemName, String fwVer,
                             long time,
                             int szType,
                             String mac,
                             String eventCode) {
        // Only these two pairs go through bundleOf. The remaining keys, including a possibly null
        // event code, are put directly.
        Bundle bundle = KeyBuilder.bundleOf("item_name", itemName,
                "fw_ver", fwVer);
        bundle.putLong("time", time);
        bundle.putInt("sz_type", szType);
        bundle.putString("mac_add", mac);
        bundle.putString("event_code", eventCode);

        logEvent("smart_zone", bundle);
    }

    public void logNeoConnection(int success, String itemName, String fwVer,
                                 long timeStamp,
                                 String method,
                                 int errorCode,
                                 int countOfConnectedUsers,
                                 int offCode,
                                 String mac) {
        Bundle bundle = new Bundle();
        bundle.putString("method", NetworkHelper.normalizeCode(method));
        bundle.putString("item_name", itemName);
        bundle.putString("fw_ver", fwVer);
        bundle.putString("success", toStatusCode(success));
        bundle.putLong("time", timeStamp);
        bundle.putString("nw_type", NetworkHelper.getNetworkType(context));
        bundle.putString("error_code", String.valueOf(ErrorCodeMapper.mapErrorCode(errorCode)));
        // off_code is sent as a decimal string, whereas count stays an int.
        bundle.putString("off_code", String.valueOf(offCode));
        bundle.putInt("count", countOfConnectedUsers);
        bundle.putString("mac_add", mac);

        logEvent("neo_connection", bundle);
    }

    /**
     * Every key is optional here: a null argument leaves its key out, and daily_summary is still
     * logged.
     */
    public void logDailySummary(String itemName, String fwVer,
                                String planId,
                                String groupId, String mac) {
        Bundle bundle = new Bundle();
        if (null != itemName) {
            bundle.putString("item_name", itemName);
        }
        if (null != fwVer) {
            bundle.putString("fw_ver", fwVer);
        }
        if (null != planId) {
            bundle.putString("plan_id", planId);
        }
        if (null != groupId) {
            bundle.putString("group_id", groupId);
        }
        if (null != mac) {
            bundle.putString("mac_add", mac);
        }
        logEvent("daily_summary", bundle);
    }

    public void logPipModeExit(long millis) {
        Bundle bundle = new Bundle();
        // A zero or negative duration drops the time key, but pip_mode_exit is still logged.
        if (millis > 0) {
            bundle.putLong("time", millis);
        }
        logEvent("pip_mode_exit", bundle);
    }

    /**
     * The caller supplies the event name. Each plan id is added only when non-null.
     */
    public void logPlanChange(String event, String newPlanId, String oldPlanId) {
        Bundle bundle = new Bundle();

        if (newPlanId != null) {
            bundle.putString("plan_id", newPlanId);
        }
        if (oldPlanId != null) {
            bundle.putString("old_plan_id", oldPlanId);
        }
        logEvent(event, bundle);
    }

    public void logFreeTrialOpt(String itemName, String fwVer,
                                int timeStamp,
                                String mac,
                                String source,
                                int status) {
        Bundle bundle = new Bundle();
        if (null != itemName) {
            bundle.putString("item_name", itemName);
        }
        if (null != fwVer) {
            bundle.putString("fw_ver", fwVer);
        }

        // time and status are dropped when they are not positive, so a status of 0 is
        // indistinguishable from an absent one.
        if (timeStamp > 0) {
            bundle.putInt("time", timeStamp);
        }
        if (null != mac) {
            bundle.putString("mac_add", mac);
        }

        if (null != source) {
            bundle.putString("source", source);
        }
        if (status > 0) {
            bundle.putInt("status", status);
        }
        logEvent("free_trial_opt", bundle);
    }

     /**
      * A non-null deviceType always wins and logs tr_bump with a level key. Otherwise the type
      * picks the name: 3 del, 4 image_dw, 5 image_share, 6 video_dw, 7 video_share. Any other type
      * logs nothing.
      */
     public void logTrBump(String deviceType, int type) {
        Bundle bundle = new Bundle();
        if (null != deviceType) {
            bundle.putString("level", deviceType);
            logEvent("tr_bump", bundle);
        } else if (type == 4) {
            logEvent("tr_bump_image_dw", bundle);
        } else if (type == 3) {
            logEvent("tr_bump_image_del", bundle);
        } else if (type == 5) {
            logEvent("tr_bump_image_share", bundle);
        } else if(type == 7) {
            logEvent("tr_bump_video_share", bundle);
        } else if (type == 6) {
            logEvent("tr_bump_video_dw", bundle);
        }
    }

    public void logFeedback(String eventValue, String remarks) {
        Bundle bundle = new Bundle();
        // The caller's eventValue becomes the event name, and remarks is stored even when null.
        bundle.putString("feedback", remarks);
        logEvent(eventValue, bundle);
    }

    public void logRatingEvent(RatingEvent event, String s) {
        String source;
        Bundle bundle = new Bundle();
        if (null != s) {
            bundle.putString("content_type", s);
        }
        // The branch is picked by the enum's ordinal. Ordinals 3 to 7 all log the same
        // baby-tracker event and differ only in the source key, for example ordinal 5 adds source
        // "feeding".
        switch (event.ordinal()) {
            case 1:
                logEvent("thermo_appstore_feedback", bundle);
                break;
            case 2:
                logEvent("roo_appstore_feedback", bundle);
                break;
            case 5:
                source = "feeding";
                bundle.putString("source", source);
                logEvent("baby_tracker_appstore_feedback", bundle);
                break;
            case 3:
                source = "sleep";
                bundle.putString("source", source);
                logEvent("baby_tracker_appstore_feedback", bundle);
                break;
            case 6:
                source = "diaper";
                bundle.putString("source", source);
                logEvent("baby_tracker_appstore_feedback", bundle);
                break;
            case 7:
                source = "pumping";
                bundle.putString("source", source);
                logEvent("baby_tracker_appstore_feedback", bundle);
                break;
            case 4:
                source = "growth";
                bundle.putString("source", source);
                logEvent("baby_tracker_appstore_feedback", bundle);
                break;
            default:
                // Ordinal 0 and any ordinal above 7 log s itself as the event name, with an empty
                // Bundle.
                logSimpleEvent(s);
        }
    }

    /**
     * Only 1 maps to "SS". 0, 2 and negative values all give "FL", so callers must pass exactly 1
     * for success.
     */
    public final String toStatusCode(int status) {
        switch (status) {
            case 0: return "FL";
            case 1: return "SS";
            default: return "FL";
        }
    }
}

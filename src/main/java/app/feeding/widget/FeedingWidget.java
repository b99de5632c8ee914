/*
 * Drives the home-screen feeding widgets of two provider classes: it renders their RemoteViews,
 * keeps timer state for each widget and wires button taps to broadcasts. Static maps keyed by
 * appWidgetId hold each widget's left, right and bottle flags, durations and chronometer bases.
 * The update methods fill these maps from the injected store, and the clear methods empty them.
 * updateWidgetByType picks a view from the profile's last feed type, and bindClickIntents attaches
 * a PendingIntent to each control. The send and broadcast methods push update or action intents to
 * every placed widget of both providers.
 */
package app.feeding.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.JobIntentService;

import app.api.AppContext;
import app.prefs.AppPreferences;

import com.jalbebex.android.app.ui.norlera.dashboard.NorleRaLaunchActivity;
import com.jalbebex.android.app.ui.norlera.widget.FeedingAppWidgetProviderX2;
import com.jalbebex.android.app.ui.norlera.widget.FeedingAppWidgetProviderX4;
import com.jalbebex.android.app.ui.norlera.widget.FeedingWidgetReceiver;
import com.jalbebex.android.app.ui.norlera.widget.TrackerWidgetJobIntentService;
import com.hubbleconnected.hubbleready.R;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Provide the functionalities for feeding info to the view controller.
 */
public class FeedingWidget {

    /**
     * Supplies the per-profile flags, durations and start times that the update methods read.
     */
    public FeedingStateStore feedingRepository;
    public AppPreferences prefs;
    /**
     * Used only by recordProfile.
     */
    public FeedingUpdateScheduler profileTracker;

    static {
        new Handler();
    }

    /**
     * Receives its three collaborators by injection; the static maps below are shared by all
     * instances in the process.
     */
    @Inject
    public FeedingWidget(FeedingStateStore feedingRepository, AppPreferences prefs, FeedingUpdateScheduler profileTracker) {
        this.feedingRepository = feedingRepository;
        this.prefs = prefs;
        this.profileTracker = profileTracker;
    }

    //  current left,right flag
    public static Map<Integer, Integer> leftState = new HashMap<Integer, Integer>();
    /**
     * The update methods treat a flag of 2 as paused and take the running path for other values.
     */
    public static Map<Integer, Integer> rightState = new HashMap<Integer, Integer>();
    /**
     * Uses the same flag convention for the bottle timer; only clearBottleState removes it,
     * clearWidgetState does not.
     */
    public static Map<Integer, Integer> bottleState = new HashMap<Integer, Integer>();

    //  recorded feeding duration in milli-second
    public static Map<Integer, Long> leftStartTime = new HashMap<Integer, Long>();
    /**
     * Holds the stored duration in ms for the side (getPumpStartTime for right, getBreastDuration
     * for left), which updateTimerInfo formats as mm:ss.
     */
    public static Map<Integer, Long> rightStartTime = new HashMap<Integer, Long>();
    public static Map<Integer, Long> bottleStartTime = new HashMap<Integer, Long>();

    //  base time of the chronometer
    public static Map<Integer, Long> leftElapsed = new HashMap<Integer, Long>();
    /**
     * When paused, holds now minus the duration, so a stopped chronometer shows the duration; when
     * running, holds the stored base.
     */
    public static Map<Integer, Long> rightElapsed = new HashMap<Integer, Long>();
    public static Map<Integer, Long> bottleElapsed = new HashMap<Integer, Long>();

    //  1 for breast feeding, 2 for bottle feeding
    public static Map<Integer, Integer> activeWidgetType = new HashMap<>();

    /**
     * Drops the left and right entries and the active type for one widget but keeps the bottle
     * maps; call clearBottleState as well for a full reset, as showErrorView does.
     */
    public static void clearWidgetState(int appWidgetId) {
        leftState.remove(appWidgetId);
        leftStartTime.remove(appWidgetId);
        leftElapsed.remove(appWidgetId);
        rightState.remove(appWidgetId);
        rightStartTime.remove(appWidgetId);
        rightElapsed.remove(appWidgetId);

        activeWidgetType.remove(appWidgetId);
    }

    /**
     * Returns the breast-timer row to idle: bottle and solid shown, cancel and save hidden, labels
     * back to left and right. The chronometer is stopped with base now, so it reads zero, and is
     * then hidden behind the placeholder view.
     */
    public static void resetWidgetIdle(RemoteViews remoteViews, int appWidgetId) {
        clearWidgetState(appWidgetId);
        remoteViews.setViewVisibility(R.id.feeding_bottle_btn, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.feeding_solid_btn, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.feeding_cancel_btn, View.GONE);
        remoteViews.setViewVisibility(R.id.feeding_save_btn, View.GONE);
        remoteViews.setTextViewText(R.id.left_right_timer_info, "");

        remoteViews.setTextViewText(R.id.feeding_left_btn, AppContext.appContext.getString(R.string.left));
        remoteViews.setTextViewText(R.id.feeding_right_btn, AppContext.appContext.getString(R.string.right));

        remoteViews.setChronometer(R.id.timer, SystemClock.elapsedRealtime(), null, false);
        remoteViews.setViewVisibility(R.id.timer, View.GONE);
        remoteViews.setViewVisibility(R.id.timer_dummy, View.VISIBLE);
    }

    /**
     * Because this also removes activeWidgetType, either clear method leaves the widget with no
     * active feeding type.
     */
    public static void clearBottleState(int appWidgetId) {
        bottleState.remove(appWidgetId);
        bottleStartTime.remove(appWidgetId);
        bottleElapsed.remove(appWidgetId);
        activeWidgetType.remove(appWidgetId);
    }

    /**
     * Puts the widget into a disabled error state: it hides the profile, timer and time views,
     * greys the four feeding buttons and removes their tap actions. bindClickIntents reverses each
     * of these changes, so it must run before the widget is usable again. All left, right and
     * bottle state for the widget is cleared at the end.
     */
    public static void showErrorView(RemoteViews remoteViews, int appWidgetId) {
        remoteViews.setViewVisibility(R.id.feeding_error_message, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.timer, View.GONE);
        remoteViews.setViewVisibility(R.id.timer_dummy, View.GONE);
        remoteViews.setViewVisibility(R.id.feeding_profile_name,View.GONE);
        remoteViews.setViewVisibility(R.id.left_right_timer_info, View.GONE);
        remoteViews.setViewVisibility(R.id.profile_switch, View.GONE);
        remoteViews.setViewVisibility(R.id.feeding_widget_time_text, View.GONE);

        int greyColor = AppContext.appContext.getResources().getColor(R.color.color_divider_grey);
        remoteViews.setTextColor(R.id.feeding_left_btn, greyColor);
        remoteViews.setTextColor(R.id.feeding_right_btn, greyColor);
        remoteViews.setTextColor(R.id.feeding_bottle_btn, greyColor);
        remoteViews.setTextColor(R.id.feeding_solid_btn, greyColor);


        // Passing null drops the tap action, so the greyed buttons do nothing when tapped.
        remoteViews.setOnClickPendingIntent( R.id.feeding_left_btn, null);
        remoteViews.setOnClickPendingIntent( R.id.feeding_right_btn, null);
        remoteViews.setOnClickPendingIntent( R.id.feeding_bottle_btn, null);
        remoteViews.setOnClickPendingIntent( R.id.feeding_solid_btn, null);



        // Back to initial view
        remoteViews.setViewVisibility(R.id.feeding_main_button, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.feeding_bottle_button, View.GONE);
        remoteViews.setTextViewText(R.id.left_right_timer_info, "");

        remoteViews.setViewVisibility(R.id.feeding_bottle_btn, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.feeding_solid_btn, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.feeding_cancel_btn, View.GONE);
        remoteViews.setViewVisibility(R.id.feeding_save_btn, View.GONE);
        remoteViews.setTextViewText(R.id.left_right_timer_info, "");

        remoteViews.setTextViewText(R.id.feeding_left_btn, AppContext.appContext.getString(R.string.left));
        remoteViews.setTextViewText(R.id.feeding_right_btn, AppContext.appContext.getString(R.string.right));

        // Reset the widget state
        clearWidgetState(appWidgetId);
        clearBottleState(appWidgetId);

    }

    /**
     * Swaps the main button row for the bottle row and shows the live chronometer; the caller then
     * sets its base and whether it runs.
     */
    public static void showBottleView(RemoteViews remoteViews) {
        remoteViews.setViewVisibility(R.id.feeding_main_button, View.GONE);
        remoteViews.setViewVisibility(R.id.feeding_bottle_button, View.VISIBLE);

        remoteViews.setTextViewText(R.id.left_right_timer_info, "");

        remoteViews.setViewVisibility(R.id.timer, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.timer_dummy, View.GONE);
    }

    /**
     * Leaves bottle mode by clearing bottle state, restoring the main row, and stopping the
     * chronometer at now before hiding it.
     */
    public static void showMainButtonView(RemoteViews remoteViews, int appWidgetId) {
        clearBottleState(appWidgetId);
        remoteViews.setViewVisibility(R.id.feeding_main_button, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.feeding_bottle_button, View.GONE);

        remoteViews.setChronometer(R.id.timer, SystemClock.elapsedRealtime(), null, false);
        remoteViews.setViewVisibility(R.id.timer, View.GONE);
        remoteViews.setViewVisibility(R.id.timer_dummy, View.VISIBLE);
        remoteViews.setTextViewText(R.id.left_right_timer_info, "");

    }

    /**
     * Switches the main row into timing mode, putting cancel and save in place of bottle and
     * solid. The info text is blanked so a per-side update or updateTimerInfo can fill it.
     */
    public static void showTimerView(RemoteViews remoteViews) {

        remoteViews.setViewVisibility(R.id.feeding_bottle_btn, View.GONE);
        remoteViews.setViewVisibility(R.id.feeding_solid_btn, View.GONE);
        remoteViews.setViewVisibility(R.id.feeding_cancel_btn, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.feeding_save_btn, View.VISIBLE);
        remoteViews.setTextViewText(R.id.left_right_timer_info, "");
        remoteViews.setViewVisibility(R.id.timer, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.timer_dummy, View.GONE);

    }

    /**
     * Pads only one-character results with a leading 0: 5 gives "05", 42 stays "42", and 125 stays
     * "125". -5 is two characters, so it is left as is.
     */
    public static String formatTwoDigits(long value)
    {
        String minString = String.valueOf(value);
        if (minString.length() == 1) {
            minString = 0 + minString;
        }

        return minString;
    }

    /**
     * Builds the L/R summary from the stored durations. For example, 125000 ms becomes 125 s, then
     * 02:05, then "L: 02:05". With both sides present, layout type 0 stacks them on two lines and
     * any other type joins them with a space. With only the right side, its text is used alone. If
     * neither map has the widget, the text is set to null.
     */
    public static void updateTimerInfo(RemoteViews remoteViews, int appWidgetId, int trackerWidgetType) {

        String leftTimerInfo = null;
        if (leftStartTime.containsKey(appWidgetId)) {
            long second = leftStartTime.get(appWidgetId)/1000;
            String requestMinString = formatTwoDigits(second/60);
            String requestSecString = formatTwoDigits(second%60);
            leftTimerInfo = new StringBuilder()
                    .append("L: ")
                    .append(requestMinString).append(":")
                    .append(requestSecString).toString();

        }


        if (rightStartTime.containsKey(appWidgetId)) {
            long second = rightStartTime.get(appWidgetId)/1000;
            String requestMinString = formatTwoDigits(second/60);
            String requestSecString = formatTwoDigits(second%60);
            String rightTimerInfo = new StringBuilder()
                    .append("R: ")
                    .append(requestMinString).append(":")
                    .append(requestSecString).toString();;

            if (TextUtils.isEmpty(leftTimerInfo)) {
                leftTimerInfo = rightTimerInfo;
            } else {
                if (trackerWidgetType == 0) {
                    leftTimerInfo = leftTimerInfo+"\n"+rightTimerInfo;
                } else {
                    leftTimerInfo = leftTimerInfo + " "+rightTimerInfo;
                }
            }

        }

        remoteViews.setTextViewText(R.id.left_right_timer_info, leftTimerInfo);

    }

    /**
     * Sends the standard widget update action explicitly to each provider class, with only the ids
     * placed for that class, so each provider redraws its own widgets. The broadcast is sent even
     * when the id array is empty.
     */
    public void sendUpdateBroadcast(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        Intent widgetIntent = new Intent(context.getApplicationContext(), FeedingAppWidgetProviderX2.class);
        widgetIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        int feedingWidgetIds[] = manager.getAppWidgetIds(new ComponentName(context, FeedingAppWidgetProviderX2.class));
        widgetIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, feedingWidgetIds);
        context.sendBroadcast(widgetIntent);
        widgetIntent = new Intent(context.getApplicationContext(), FeedingAppWidgetProviderX4.class);
        widgetIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        feedingWidgetIds = manager.getAppWidgetIds(new ComponentName(context, FeedingAppWidgetProviderX4.class));
        widgetIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, feedingWidgetIds);
        context.sendBroadcast(widgetIntent);

    }

    /**
     * Sends the custom time-update action to both providers with no widget ids or extras;
     * FeedingSaveTask calls this after a save.
     */
    public static void sendUpdateTimeBroadcast(Context context) {
        Intent intent = new Intent(context.getApplicationContext(), FeedingAppWidgetProviderX2.class);
        intent.setAction("action_update_time");
        context.sendBroadcast(intent);
         intent = new Intent(context.getApplicationContext(), FeedingAppWidgetProviderX4.class);
        intent.setAction("action_update_time");
        context.sendBroadcast(intent);
    }


    /**
     * Restores the normal appearance that showErrorView removes and attaches a tap action to every
     * control of one widget. The profile is read from preferences under a key suffixed with the
     * widget id, with an empty string when none is stored.
     */
    public void bindClickIntents(Context context, RemoteViews remoteViews, int appWidgetId, int layoutType) {
        Log.d("rebootTest", "feeding widget updated start");
        String selectedProfileId = prefs.getString("widget_selected_profile" + appWidgetId, "");

        remoteViews.setViewVisibility(R.id.feeding_error_message, View.GONE);
        remoteViews.setViewVisibility(R.id.feeding_profile_name, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.left_right_timer_info, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.profile_switch, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.feeding_widget_time_text, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.timer, View.GONE);
        remoteViews.setViewVisibility(R.id.timer_dummy, View.VISIBLE);


        int blackColor = AppContext.appContext.getResources().getColor(R.color.color_black_widget);
        remoteViews.setTextColor(R.id.feeding_left_btn, blackColor);
        remoteViews.setTextColor(R.id.feeding_right_btn, blackColor);
        remoteViews.setTextColor(R.id.feeding_bottle_btn, blackColor);
        remoteViews.setTextColor(R.id.feeding_solid_btn, blackColor);
        /*
            add left pendingIntent
         */
        //Breast feeding left action
        PendingIntent leftTimerPendingIntent = PendingIntent.getBroadcast(context, appWidgetId + 10,
                buildFeedingIntent(context, "action_view_left_timer",
                        appWidgetId, selectedProfileId,
                        1, layoutType),
                PendingIntent.FLAG_UPDATE_CURRENT);
        // Each request code is appWidgetId plus an offset for the control, from 10 to 90. For
        // widget 7, left gets 17, right 27 and save 57.
        remoteViews.setOnClickPendingIntent(R.id.feeding_left_btn, leftTimerPendingIntent);

        //Breast feeding right action
        PendingIntent rightTimerPendingIntent = PendingIntent.getBroadcast(context, appWidgetId + 20,
                buildFeedingIntent(context, "action_view_right_timer",
                        appWidgetId, selectedProfileId,
                        1, layoutType),
                PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.feeding_right_btn, rightTimerPendingIntent);

        //Bottle feeding pause action
        PendingIntent bottle_timer_pause_pending_intent = PendingIntent.getBroadcast(context, appWidgetId + 30,
                buildFeedingIntent(context, "action_view_bottle_timer",
                        appWidgetId, selectedProfileId,
                        1, layoutType),
                PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.feeding_bottle_btn, bottle_timer_pause_pending_intent);
        // The bottle start button and the bottle row's pause button share one PendingIntent, so
        // both send the bottle-timer action.
        remoteViews.setOnClickPendingIntent(R.id.feeding_bottle_pause_btn, bottle_timer_pause_pending_intent);

        Intent intentSolidFeedingSetting = new Intent(context, NorleRaLaunchActivity.class);
        // This targets the same screen as the logo intent below; only show_view_type differs, 200
        // here and 0 there.
        intentSolidFeedingSetting.putExtra("go_to_screen", 6);
        intentSolidFeedingSetting.putExtra("show_view_type", 200);
        intentSolidFeedingSetting.putExtra("go_to_profile", selectedProfileId);
        intentSolidFeedingSetting.putExtra("selected_feeding_widget_id", appWidgetId);
        intentSolidFeedingSetting.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Both activity intents name the same activity with no action, and extras do not make
        // PendingIntents distinct. The different request codes (+40 here, +90 for the logo)
        // therefore keep FLAG_UPDATE_CURRENT from overwriting one intent's extras with the
        // other's.
        PendingIntent solidFeedPendingIntent = PendingIntent.getActivity(context, appWidgetId + 40, intentSolidFeedingSetting, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.feeding_solid_btn, solidFeedPendingIntent);

        //Feeding save action
        remoteViews.setOnClickPendingIntent(R.id.feeding_save_btn, PendingIntent.getBroadcast(context, appWidgetId + 50, buildFeedingIntent(context, "action_view_save_breast_feed", appWidgetId, selectedProfileId, 1, layoutType), PendingIntent.FLAG_UPDATE_CURRENT));

        //Feeding Cancel action
        remoteViews.setOnClickPendingIntent(R.id.feeding_cancel_btn, PendingIntent.getBroadcast(context, appWidgetId + 60, buildFeedingIntent(context, "action_view_cancel_breast_feed", appWidgetId, selectedProfileId, 1, layoutType), PendingIntent.FLAG_UPDATE_CURRENT));

        // Bottle save action
        remoteViews.setOnClickPendingIntent(R.id.feeding_bottle_save_btn, PendingIntent.getBroadcast(context, appWidgetId + 70, buildFeedingIntent(context, "action_view_save_bottle_feed", appWidgetId, selectedProfileId, 1, layoutType), PendingIntent.FLAG_UPDATE_CURRENT));

        //Bottle feeding cancel
        remoteViews.setOnClickPendingIntent(R.id.feeding_bottle_cancel_btn, PendingIntent.getBroadcast(context, appWidgetId + 80, buildFeedingIntent(context, "action_view_cancel_bottle_feed", appWidgetId, selectedProfileId, 1, layoutType), PendingIntent.FLAG_UPDATE_CURRENT));

        // Set the application intent
        Intent appIntent = new Intent(context, NorleRaLaunchActivity.class);
        appIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        appIntent.putExtra("go_to_screen", 6);
        appIntent.putExtra("show_view_type", 0);
        appIntent.putExtra("selected_feeding_widget_id", appWidgetId);
        appIntent.putExtra("go_to_profile", selectedProfileId);
        PendingIntent appPendingIntent = PendingIntent.getActivity(context, appWidgetId + 90, appIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.feeding_widget_logo, appPendingIntent);
        // Layout 0 removes the tap action on the mid label, and layout 1 removes it on the top
        // area; other values change neither.
        if (layoutType == 0) {
            remoteViews.setOnClickPendingIntent(R.id.feeding_widget_mid_label, null);
        } else if (layoutType == 1){
            remoteViews.setOnClickPendingIntent(R.id.feeding_widget_top, null);
        }

        Log.d("feedingWidget", "feeding widget updated");
    }

    /**
     * Every feeding action goes to the same receiver and is told apart only by its action string.
     * The extras carry the widget id, the profile, the origin value (1 from widget taps, 2 from
     * broadcastFeedingAction) and the layout type.
     */
    public static Intent buildFeedingIntent(Context context, String intentAction, int appWidgetId, String selectedProfileId, int applicationId, int layoutType) {
        Intent intent = new Intent(context, FeedingWidgetReceiver.class);
        intent.setAction(intentAction);
        intent.putExtra("app_widget_id", appWidgetId);
        intent.putExtra("widget_selected_profile", selectedProfileId);
        intent.putExtra("feeding_action_from", applicationId);
        intent.putExtra("tracker_widget_type", layoutType);
        return intent;
    }

    /**
     * Chooses the view from the profile's last feed type code: 0 idle, 1 left timer, 2 right
     * timer, 3 both sides, 4 bottle. Any other code leaves the RemoteViews and the maps untouched.
     * widgetType matters only in case 3, where it picks the line layout of the L/R text.
     */
    public void updateWidgetByType(int appWidgetId, RemoteViews remoteViews, int widgetType) {

        String selectedProfileId = prefs.getString("widget_selected_profile" + appWidgetId, "");

        int lastFeedTypeCode = feedingRepository.getLastFeedType(selectedProfileId);

        switch (lastFeedTypeCode) {
            case 0:
                // Both calls clear state and stop the chronometer; showMainButtonView clears the
                // bottle maps, then resetWidgetIdle clears left, right and the type.
                showMainButtonView(remoteViews, appWidgetId);
                resetWidgetIdle(remoteViews, appWidgetId);
                break;

            //Breast feeding left Timer
            case 1:
                //set breast feeding left timer
                updateLeftTimer(selectedProfileId, appWidgetId, remoteViews);
                break;

            //Breast feeding right Timer
            case 2:
                //set breast feeding right timer
                updateRightTimer(selectedProfileId, appWidgetId, remoteViews);
                break;

            //Breast feeding left and right Timer
            case 3:
                //set breast feeding left and right timer
                updateBothTimers(selectedProfileId, appWidgetId, remoteViews, widgetType);
                break;

            //Bottle feeding pause state
            case 4:
                updateBottleTimer(selectedProfileId, appWidgetId,remoteViews);
                break;
        }
    }

    /**
     * Restores a left-side session from the store. With flag 2 the base is set to now minus the
     * stored duration and the chronometer is stopped, so it shows that duration, and the button
     * offers resume. Otherwise the stored base is used and the chronometer runs. A duration of
     * 90000 ms also sets the info text to "L: 01:30"; under 1000 ms the text stays blank from
     * showTimerView.
     */
    public void updateLeftTimer(String selectedProfileId, int appWidgetId, RemoteViews remoteViews)
    {
        showTimerView(remoteViews);
        int leftFlag = feedingRepository.getBottleFlag(selectedProfileId);
        long leftStart = feedingRepository.getBreastDuration(selectedProfileId);
        activeWidgetType.put(appWidgetId, 1);
        leftState.put(appWidgetId, leftFlag);
        leftStartTime.put(appWidgetId, leftStart);

        if (leftFlag == 2) {
            leftElapsed.put(appWidgetId, SystemClock.elapsedRealtime() - leftStart);
            remoteViews.setChronometer(R.id.timer, leftElapsed.get(appWidgetId), null, false);
            remoteViews.setTextViewText(R.id.feeding_left_btn, AppContext.appContext.getString(R.string.resume));
        } else {
            long leftDuration = feedingRepository.getBreastStartTime(selectedProfileId);
            leftElapsed.put(appWidgetId, leftDuration);
            remoteViews.setChronometer(R.id.timer, leftElapsed.get(appWidgetId), null, true);
            remoteViews.setTextViewText(R.id.feeding_left_btn, AppContext.appContext.getString(R.string.pause));
        }

        // left and right info
        if (leftStart/1000 != 0) {
            long second = (leftStart/1000);
            String minString = formatTwoDigits(second/60);
            String secString = formatTwoDigits(second%60);

            String leftInfo = new StringBuilder()
                    .append("L: ")
                    .append(minString).append(":")
                    .append(secString).toString();

            remoteViews.setTextViewText(R.id.left_right_timer_info, leftInfo);
        }
    }

    /**
     * Hands the profile to the injected scheduler; widget state is not touched.
     */
    public void recordProfile(String selectedProfileId) {
        profileTracker.scheduleDataUpdate(selectedProfileId);
    }

    // Disables the feeding controls while the future baby text is shown
    public void showFutureBabyState(boolean isFutureBaby, RemoteViews remoteViews) {
        remoteViews.setViewVisibility(R.id.future_baby_text, isFutureBaby ? View.VISIBLE : View.GONE);
        remoteViews.setViewVisibility(R.id.timer_dummy, isFutureBaby ? View.GONE : View.VISIBLE);
        remoteViews.setViewVisibility(R.id.timer, isFutureBaby ? View.GONE : View.VISIBLE);
        // Disables the controls through setEnabled instead of removing their PendingIntents, so
        // calling with false enables them again without rebinding.
        remoteViews.setBoolean(R.id.feeding_left_btn, "setEnabled", !isFutureBaby);
        remoteViews.setBoolean(R.id.feeding_right_btn, "setEnabled", !isFutureBaby);
        remoteViews.setBoolean(R.id.feeding_cancel_btn, "setEnabled", !isFutureBaby);
        remoteViews.setBoolean(R.id.feeding_bottle_btn, "setEnabled", !isFutureBaby);
        remoteViews.setBoolean(R.id.feeding_save_btn, "setEnabled", !isFutureBaby);
        remoteViews.setBoolean(R.id.feeding_solid_btn, "setEnabled", !isFutureBaby);
        remoteViews.setBoolean(R.id.feeding_widget_logo, "setEnabled", !isFutureBaby);
        remoteViews.setViewVisibility(R.id.feeding_widget_time_text, isFutureBaby ? View.GONE : View.VISIBLE);
    }

    /**
     * Uses the same paused and running logic as updateLeftTimer, but for the bottle row. It sets
     * activeWidgetType to 2 and toggles the pause-row button between resume and pause. No info
     * text is written.
     */
    public void updateBottleTimer(String selectedProfileId, int appWidgetId, RemoteViews remoteViews) {

        showBottleView(remoteViews);
        int bottleFlag = feedingRepository.getBreastFlag(selectedProfileId);
        long bottleStart = feedingRepository.getFeedStartTime(selectedProfileId);
        activeWidgetType.put(appWidgetId, 2);
        bottleState.put(appWidgetId, bottleFlag);
        bottleStartTime.put(appWidgetId, bottleStart);

        if (bottleFlag == 2) {
            bottleElapsed.put(appWidgetId, SystemClock.elapsedRealtime() - bottleStart);
            remoteViews.setChronometer(R.id.timer, bottleElapsed.get(appWidgetId), null, false);
            remoteViews.setTextViewText(R.id.feeding_bottle_pause_btn, AppContext.appContext.getString(R.string.resume));
        } else {
            long bottleDuration = feedingRepository.getLastFeedTime(selectedProfileId);
            bottleElapsed.put(appWidgetId, bottleDuration);
            remoteViews.setChronometer(R.id.timer, bottleElapsed.get(appWidgetId), null, true);
            remoteViews.setTextViewText(R.id.feeding_bottle_pause_btn, AppContext.appContext.getString(R.string.pause));
        }
    }


    /**
     * Restores a session with time on both sides, though the widget has a single chronometer. When
     * both sides are paused it shows the left duration; when exactly one runs it follows that
     * side, and the other side's base is only stored. Flag pairs other than 2/2, 2/1 and 1/2 set
     * no chronometer or elapsed values, and the L/R summary is still built from both durations.
     */
    public void updateBothTimers(String selectedProfileId, int appWidgetId, RemoteViews remoteViews, int widgetType) {
        showTimerView(remoteViews);
        activeWidgetType.put(appWidgetId, 1);

        int leftFlag = feedingRepository.getBottleFlag(selectedProfileId);
        long leftStart = feedingRepository.getBreastDuration(selectedProfileId);
        leftState.put(appWidgetId, leftFlag);
        leftStartTime.put(appWidgetId, leftStart);

        int rightFlag = feedingRepository.getPumpFlag(selectedProfileId);
        long rightStart = feedingRepository.getPumpStartTime(selectedProfileId);
        rightState.put(appWidgetId, rightFlag);
        rightStartTime.put(appWidgetId, rightStart);

        if (leftFlag == 2 && rightFlag == 2) {
            leftElapsed.put(appWidgetId, SystemClock.elapsedRealtime() - leftStart);
            remoteViews.setChronometer(R.id.timer, leftElapsed.get(appWidgetId), null, false);
            remoteViews.setTextViewText(R.id.feeding_left_btn, AppContext.appContext.getString(R.string.resume));

            rightElapsed.put(appWidgetId, SystemClock.elapsedRealtime() - rightStart);
            remoteViews.setTextViewText(R.id.feeding_right_btn, AppContext.appContext.getString(R.string.resume));
        } else if (leftFlag == 2 && rightFlag == 1) {
            leftElapsed.put(appWidgetId, SystemClock.elapsedRealtime() - leftStart);
            remoteViews.setTextViewText(R.id.feeding_left_btn, AppContext.appContext.getString(R.string.resume));

            long bottleDuration = feedingRepository.getBottleStartTime(selectedProfileId);
            rightElapsed.put(appWidgetId, bottleDuration);
            remoteViews.setChronometer(R.id.timer, rightElapsed.get(appWidgetId), null, true);
            remoteViews.setTextViewText(R.id.feeding_right_btn, AppContext.appContext.getString(R.string.pause));
        } else if (leftFlag == 1 && rightFlag == 2) {
            long leftDuration = feedingRepository.getBreastStartTime(selectedProfileId);
            leftElapsed.put(appWidgetId, leftDuration);
            remoteViews.setChronometer(R.id.timer, leftElapsed.get(appWidgetId), null, true);
            remoteViews.setTextViewText(R.id.feeding_left_btn, AppContext.appContext.getString(R.string.pause));

            rightElapsed.put(appWidgetId, SystemClock.elapsedRealtime() - rightStart);
            remoteViews.setTextViewText(R.id.feeding_right_btn, AppContext.appContext.getString(R.string.resume));
        }

        updateTimerInfo(remoteViews, appWidgetId, widgetType);

    }


    /**
     * Mirrors updateLeftTimer for the right side, using the pump flag and start time and writing
     * an "R:" info text, e.g. 61000 ms gives "R: 01:01".
     */
    public void updateRightTimer(String selectedProfileId, int appWidgetId, RemoteViews remoteViews) {

        showTimerView(remoteViews);
        int rightFlag = feedingRepository.getPumpFlag(selectedProfileId);
        long rightStart = feedingRepository.getPumpStartTime(selectedProfileId);
        activeWidgetType.put(appWidgetId, 1);
        rightState.put(appWidgetId, rightFlag);
        rightStartTime.put(appWidgetId, rightStart);

        if (rightFlag == 2) {
            rightElapsed.put(appWidgetId, SystemClock.elapsedRealtime() - rightStart);
            remoteViews.setChronometer(R.id.timer, rightElapsed.get(appWidgetId), null, false);
            remoteViews.setTextViewText(R.id.feeding_right_btn, AppContext.appContext.getString(R.string.resume));
        } else {
            long rightDuration = feedingRepository.getBottleStartTime(selectedProfileId);
            rightElapsed.put(appWidgetId, rightDuration);
            remoteViews.setChronometer(R.id.timer, rightElapsed.get(appWidgetId), null, true);
            remoteViews.setTextViewText(R.id.feeding_right_btn, AppContext.appContext.getString(R.string.pause));
        }

        if (rightStart/1000 != 0) {
            long second = (rightStart/1000);
            String minString = formatTwoDigits(second/60);
            String secString = formatTwoDigits(second%60);

            String rightInfo = new StringBuilder()
                    .append("R: ")
                    .append(minString).append(":")
                    .append(secString).toString();

            remoteViews.setTextViewText(R.id.left_right_timer_info, rightInfo);
        }
    }


    /**
     * Sends one action to every placed widget of both providers, one broadcast per widget id. X2
     * widgets get layout type 0 and X4 widgets type 1, the two values bindClickIntents checks.
     * Nothing is sent when no widgets are placed.
     */
    public void broadcastFeedingAction(Context context, String action, String selectedProfileId) {
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        int[] feedingX2WidgetIdArray =  widgetManager.getAppWidgetIds(new ComponentName(context, FeedingAppWidgetProviderX2.class));
        int[] feedingX4WidgetIdArray =  widgetManager.getAppWidgetIds(new ComponentName(context, FeedingAppWidgetProviderX4.class));
        for (int appWidgetId : feedingX2WidgetIdArray) {
            context.sendBroadcast(buildFeedingIntent(context, action, appWidgetId, selectedProfileId, 2, 0));
        }

        for (int appWidgetId : feedingX4WidgetIdArray) {
            context.sendBroadcast(buildFeedingIntent(context, action, appWidgetId, selectedProfileId, 2, 1));
        }
    }

    /**
     * Queues a fetch on the tracker job service. JobIntentService needs one fixed job id per
     * service class, here 9876, and enqueueWork itself sets the intent's target, so no component
     * is set.
     */
    public void enqueueFetchFeedingData(Context context, String selectedProfileId) {
        Intent workIntent = new Intent();
        workIntent.setAction("action_fetch_feeding_data");
        workIntent.putExtra("widget_profile_id_feeding", selectedProfileId);
        JobIntentService.enqueueWork(context, TrackerWidgetJobIntentService.class, 9876, workIntent);
    }

    /**
     * Pushes a ready-made time text to both providers under an action separate from
     * sendUpdateTimeBroadcast's, and the profile id travels with the text.
     */
    public void sendTimeUpdate(Context context, String text, String selectedProfileId) {
        Intent timeUpdate = new Intent(context.getApplicationContext(), FeedingAppWidgetProviderX2.class);
        timeUpdate.setAction("action_view_update_time");
        timeUpdate.putExtra("widget_time_text", text);
        timeUpdate.putExtra("widget_profile_id_feeding", selectedProfileId);
        context.sendBroadcast(timeUpdate);

        timeUpdate = new Intent(context.getApplicationContext(), FeedingAppWidgetProviderX4.class);
        timeUpdate.setAction("action_view_update_time");
        timeUpdate.putExtra("widget_time_text", text);
        timeUpdate.putExtra("widget_profile_id_feeding", selectedProfileId);
        context.sendBroadcast(timeUpdate);
    }


}

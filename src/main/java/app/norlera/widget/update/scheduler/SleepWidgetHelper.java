/*
 * Drives the sleep-tracking home-screen widget by filling RemoteViews for its idle, in-progress,
 * inactive and error states and by sending broadcasts and background work to
 * SleepAppWidgetProviderX4 and TrackerWidgetJobIntentService. State is shared through
 * AppPreferences under three keys: "widget_selected_profile" plus the widget id holds that
 * widget's profile, "widget_sleep_state" plus the profile holds 0 for idle or 1 for sleep in
 * progress, and the profile plus "sleep_start_time" holds the start as epoch seconds. startSleep
 * writes these keys, while resumeSleepProgress, refreshWidget and updateBabyProgress read them
 * back to redraw. Each drawing path calls setupClickActions so the buttons carry current intents,
 * and updateProgressBars turns start and end times into minute-of-day arcs.
 */
package app.norlera.widget.update.scheduler;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.JobIntentService;

import app.api.AppContext;
import app.data.repository.DeviceRepository;
import app.feeding.widget.FeedingWidgetHelper;
import app.logging.Logger;
import app.prefs.AppPreferences;
import app.storage.model.ImageRecord2;

import com.jalbebex.android.app.ui.norlera.dashboard.NorleRaLaunchActivity;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import com.jalbebex.android.app.ui.norlera.widget.TrackerWidgetJobIntentService;
import com.jalbebex.android.app.ui.norlera.widget.sleepwidget.SleepAppWidgetProviderX4;
import com.jalbebex.sdk.norlera.sleeptracker.SleepUtil;
import com.jalbebex.sdk.utils.TrackerUtil;
import com.hubbleconnected.hubbleready.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * The methods that read or write preferences, or use widgetUpdater, need an injected instance; the
 * static ones only touch the views or queue work.
 */
public class SleepWidgetHelper {

    /**
     * Backing store for the per-widget profile, per-profile sleep state and per-profile start time
     * read and written below.
     */
    public AppPreferences prefs;

    /**
     * Receives the profile and state redraw calls from startSleep and refreshWidget.
     */
    public FeedingWidgetHelper widgetUpdater;


    /**
     * The DeviceRepository argument is accepted for injection but not kept.
     */
    @Inject
    public SleepWidgetHelper(AppPreferences prefs, FeedingWidgetHelper widgetUpdater,
                             DeviceRepository deviceRepository){
        this.prefs = prefs;
        this.widgetUpdater = widgetUpdater;
    }

    /**
     * Every call uses job id 9876 for TrackerWidgetJobIntentService; JobIntentService expects one
     * fixed id per service class. The profile travels as the "widget_profile_id_sleep" extra and
     * may be empty when the caller has none.
     */
    public static void fetchSleepData(Context context, String profile) {
        Intent mIntent = new Intent();
        mIntent.setAction("action_fetch_sleep_data");
        mIntent.putExtra("widget_profile_id_sleep", profile);
        JobIntentService.enqueueWork(context, TrackerWidgetJobIntentService.class, 9876, mIntent);

    }

    /**
     * Binds the start, stop and cancel buttons and the logo for one widget. The profile is read
     * from preferences at call time, so callers that clear or change it first change what the
     * start and logo intents carry.
     */
    public final void setupClickActions(Context context, RemoteViews views, int appWidgetId,  int trackerWidgetType) {
        Logger.tree.log("Call Setup Clicks", new Object[0]);
        String profile = prefs.getString("widget_selected_profile" + appWidgetId, "");
        Intent startSleepIntent = new Intent(context, SleepAppWidgetProviderX4.class);
        startSleepIntent.setAction("action_view_start_sleep");
        startSleepIntent.putExtra("app_widget_id", appWidgetId);
        startSleepIntent.putExtra("tracker_widget_type", trackerWidgetType);
        startSleepIntent.putExtra("widget_selected_profile", profile);
        startSleepIntent.putExtra("sleep_action_from", 1);
        // The +98, +88, +78 and +68 request codes keep the four PendingIntents of one widget
        // distinct, and FLAG_UPDATE_CURRENT replaces the extras of an existing matching intent
        // instead of keeping stale ones. The value 1 for "sleep_action_from" marks a tap on the
        // widget, where sendStartSleepBroadcast uses 2.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, appWidgetId + 98, startSleepIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.sleep_start_btn, pendingIntent);

        // The stop and cancel intents carry only the widget id and type, not the profile.
        Intent stopSleepIntent = new Intent(context, SleepAppWidgetProviderX4.class);
        stopSleepIntent.setAction("action_view_stop_sleep");
        stopSleepIntent.putExtra("app_widget_id", appWidgetId);
        stopSleepIntent.putExtra("tracker_widget_type", trackerWidgetType);
        pendingIntent = PendingIntent.getBroadcast(context, appWidgetId + 88, stopSleepIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.sleep_stop_btn, pendingIntent);

        Intent cancelSleepIntent = new Intent(context, SleepAppWidgetProviderX4.class);
        cancelSleepIntent.setAction("action_view_cancel_sleep");
        cancelSleepIntent.putExtra("app_widget_id", appWidgetId);
        cancelSleepIntent.putExtra("tracker_widget_type", trackerWidgetType);
        pendingIntent = PendingIntent.getBroadcast(context, appWidgetId + 78, cancelSleepIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.sleep_cancel_btn, pendingIntent);


        // Tapping the logo opens the launch activity with screen 9 and action key 300 for this
        // widget and profile; FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance in the task.
        Intent i = new Intent(context, NorleRaLaunchActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("go_to_screen", 9);
        i.putExtra("sleep_tracker_action_key", 300);
        i.putExtra("selected_sleep_widget_id", appWidgetId);
        i.putExtra("go_to_profile", profile);
        PendingIntent pIntent = PendingIntent.getActivity(context, appWidgetId + 68, i,
                PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.sleep_widget_logo, pIntent);

    }


    /**
     * Asks every placed instance of SleepAppWidgetProviderX4 to redraw by sending the standard
     * update action explicitly to that provider with all its ids. With no widgets placed, the id
     * array is empty.
     */
    public void sendUpdateBroadcast(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName thisWidget = new ComponentName(context, SleepAppWidgetProviderX4.class);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);

        Intent intent = new Intent(context.getApplicationContext(), SleepAppWidgetProviderX4.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
        context.sendBroadcast(intent);

    }

    /**
     * Resets a widget to the idle layout with no profile chosen. Because the saved profile is
     * cleared before setupClickActions runs, the start and logo intents carry an empty profile.
     */
    public void setupSleepWidget(Context context, RemoteViews rv, int appWidgetId, int trackerWidgetType){
        rv.setViewVisibility(R.id.sleep_error_message, View.GONE);
        rv.setViewVisibility(R.id.sleep_message_one, View.VISIBLE);
        rv.setViewVisibility(R.id.sleep_message_two, View.VISIBLE);
        rv.setViewVisibility(R.id.sleep_stop_cancel_btn_layout, View.GONE);
        rv.setViewVisibility(R.id.profile_switch, View.VISIBLE);
        rv.setViewVisibility(R.id.sleep_start_btn, View.VISIBLE);

        //clear saved profile
        prefs.putString("widget_selected_profile" + appWidgetId, "");

        Log.e("setupSleepWidget","Call sleep");

        rv.setViewVisibility(R.id.sleep_start_btn, View.VISIBLE);

        rv.setTextColor(R.id.sleep_message_one, AppContext.appContext.getResources().getColor(R.color.color_orange_widget));

        setupClickActions(context, rv, appWidgetId, trackerWidgetType);
    }

    /**
     * Start request sent from outside the widget: it carries no widget id, a fixed type of 2 and
     * "sleep_action_from" 2, so the receiver can tell it apart from a button tap.
     */
    public void sendStartSleepBroadcast(Context context, String profile) {
        Intent mIntent = new Intent(context, SleepAppWidgetProviderX4.class);
        mIntent.setAction("action_view_start_sleep");
        mIntent.putExtra("tracker_widget_type", 2);
        mIntent.putExtra("widget_selected_profile", profile);
        mIntent.putExtra("sleep_action_from", 2);
        context.sendBroadcast(mIntent);
    }

    /**
     * The profile's state is set to 0 before the broadcast goes out, so anything reading it while
     * handling the broadcast already sees idle.
     */
    public void cancelSleepApp(Context context, String profile) {
        prefs.putInt("widget_sleep_state" + profile, 0);

        Intent mIntent = new Intent(context.getApplicationContext(), SleepAppWidgetProviderX4.class);
        mIntent.setAction("action_view_cancel_sleep_app");
        mIntent.putExtra("widget_profile_id_sleep", profile);
        context.sendBroadcast(mIntent);
    }

    /**
     * Sends a bare "action_update_time" broadcast to the provider with no extras.
     */
    public void sendUpdateTime(Context context){
        Intent intent = new Intent(context.getApplicationContext(), SleepAppWidgetProviderX4.class);
        intent.setAction("action_update_time");
        context.sendBroadcast(intent);

    }

    /**
     * Passing true hides the start button and sleep messages, shows future_baby_text and disables
     * the logo; false reverses each of these.
     */
    public void applyInactiveState(boolean isInActive, RemoteViews rView) {
        rView.setViewVisibility(R.id.sleep_start_btn, isInActive ? View.GONE : View.VISIBLE);
        rView.setViewVisibility(R.id.sleep_message_one, isInActive ? View.GONE : View.VISIBLE);
        rView.setViewVisibility(R.id.sleep_message_next_to_one, isInActive ? View.GONE : View.VISIBLE);
        rView.setViewVisibility(R.id.future_baby_text, isInActive ? View.VISIBLE : View.GONE);
        rView.setViewVisibility(R.id.sleep_message_two, isInActive ? View.GONE : View.VISIBLE);
        rView.setBoolean(R.id.sleep_widget_logo, "setEnabled", !isInActive);
    }

    /**
     * Shows the start button and a blank second message. Only a non-empty profile has its state
     * reset to 0 and new sleep data queued; an empty one changes only the views.
     */
    public void showIdleState(Context context, RemoteViews views, String profileId) {
        views.setViewVisibility(R.id.sleep_start_btn, View.VISIBLE);
        views.setViewVisibility(R.id.sleep_stop_cancel_btn_layout, View.GONE);
        views.setTextColor(R.id.sleep_message_one, AppContext.appContext.getResources().getColor(R.color.color_orange_widget));

        views.setTextColor(R.id.sleep_message_two, AppContext.appContext.getResources().getColor(R.color.color_black_widget));
        views.setTextViewText(R.id.sleep_message_two, "");
        if (!TextUtils.isEmpty(profileId)) {
            prefs.putInt("widget_sleep_state" + profileId, 0);
            fetchSleepData(context, profileId);
        }
    }


    /**
     * Begins a sleep session for the widget's saved profile. It sets the layout, stores the start
     * time and state 1, draws the arcs, then schedules repeating updates. It does not call
     * updateAppWidget itself, so the caller must push the views.
     */
    public void startSleep(Context context, RemoteViews views, int appWidgetId, int trackerWidgetType, int maxGridSpanSize, SleepWidgetHelper widgetHelper) {
        views.setViewVisibility(R.id.sleep_start_btn, View.GONE);
        views.setViewVisibility(R.id.sleep_stop_cancel_btn_layout, View.VISIBLE);
        views.setViewVisibility(R.id.sleep_error_message, View.GONE);
        views.setViewVisibility(R.id.sleep_message_one, View.VISIBLE);
        views.setViewVisibility(R.id.sleep_message_two, View.VISIBLE);
        setupClickActions(context, views, appWidgetId,  trackerWidgetType);

        // The 12- or 24-hour pattern follows the device setting; Locale.ENGLISH keeps the AM/PM
        // marker in English whatever the device language is.
        final SimpleDateFormat sdf12 = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
        final SimpleDateFormat sdf24 = new SimpleDateFormat("HH:mm", Locale.ENGLISH);

        views.setViewVisibility(R.id.sleep_message_next_to_one, View.GONE);

        SimpleDateFormat sdf = sdf24;
        if (!DateFormat.is24HourFormat(AppContext.appContext)) {
            sdf = sdf12;
        }

        // End is set 60 seconds after start so the first draw shows a one-minute arc instead of an
        // empty one.
        int startTimeStampSecond = (int) (System.currentTimeMillis() / 1000);
        int endTimeStampSecond = startTimeStampSecond + 60;
        updateProgressBars(views, startTimeStampSecond, endTimeStampSecond);

        // If no profile is saved, the keys become plain "sleep_start_time" and
        // "widget_sleep_state" with an empty profile part.
        String mprofile = prefs.getString("widget_selected_profile" + appWidgetId, "");
        String keyProfileStartTime = mprofile + "sleep_start_time";
        prefs.putInt(keyProfileStartTime, startTimeStampSecond);
        String keySleepState = "widget_sleep_state" + mprofile;
        prefs.putInt(keySleepState, 1);

        // Multiplying by 1000L makes the product a long, so seconds near the int limit don't
        // overflow when turned into milliseconds.
        views.setTextViewText(R.id.sleep_message_two, AppContext.appContext.getString(R.string.sleep_start, sdf.format(new Date(startTimeStampSecond * 1000L))));
        views.setTextColor(R.id.sleep_message_one, AppContext.appContext.getResources().getColor(R.color.color_black_widget));
        views.setTextColor(R.id.sleep_message_two, AppContext.appContext.getResources().getColor(R.color.color_text_gray));


        // State 2 and the grid span are handed to the feeding helper, which redraws the profile
        // area for this widget.
        widgetUpdater.updateWidgetProfiles(context, views, appWidgetId, trackerWidgetType,  false, 2, maxGridSpanSize, widgetHelper);

        // schedule widget updates
        SchedulerFactory.getScheduler(TrackerUtil.SchedulerType.ALARM);
        int sdkInt = Build.VERSION.SDK_INT;
        // The job scheduler is asked to repeat updates for this widget id; cancelSleepSchedule
        // undoes this with the same id.
        SchedulerFactory.getScheduler(TrackerUtil.SchedulerType.JOBSCH).scheduleUpdate(appWidgetId);
    }

    /**
     * Redraws a session already in progress, using the stored start and the current time as the
     * end. It returns without changes when the widget has no profile or the profile has no start
     * time, which is 0. Unlike startSleep, it pushes the views itself and doesn't touch the stored
     * state.
     */
    public void resumeSleepProgress(Context context, RemoteViews views, int appWidgetId, AppWidgetManager appWidgetManager, int trackerWidgetType){
        String mprofile = prefs.getString("widget_selected_profile" + appWidgetId, "");
        if(!TextUtils.isEmpty(mprofile)){
            String keyProfileStartTime = mprofile + "sleep_start_time";
            int sleepStartTime = prefs.getInt(keyProfileStartTime, 0);
            if(sleepStartTime == 0){
                return;
            }else {
                int endTimeStampSecond = (int) (System.currentTimeMillis() / 1000);

                views.setViewVisibility(R.id.sleep_start_btn, View.GONE);
                views.setViewVisibility(R.id.sleep_stop_cancel_btn_layout, View.VISIBLE);
                views.setViewVisibility(R.id.sleep_error_message, View.GONE);
                views.setViewVisibility(R.id.sleep_message_one, View.VISIBLE);
                views.setViewVisibility(R.id.sleep_message_two, View.VISIBLE);
                setupClickActions(context, views, appWidgetId, trackerWidgetType);


                final SimpleDateFormat sdf12 = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
                final SimpleDateFormat sdf24 = new SimpleDateFormat("HH:mm", Locale.ENGLISH);

                views.setViewVisibility(R.id.sleep_message_next_to_one, View.GONE);

                SimpleDateFormat sdf = sdf24;
                if (!DateFormat.is24HourFormat(AppContext.appContext)) {
                    sdf = sdf12;
                }

                int startTimeStampSecond = sleepStartTime;
                updateProgressBars(views, startTimeStampSecond, endTimeStampSecond);

                views.setTextViewText(R.id.sleep_message_two, AppContext.appContext.getString(R.string.sleep_start, sdf.format(new Date(startTimeStampSecond * 1000L))));
                views.setTextColor(R.id.sleep_message_one, AppContext.appContext.getResources().getColor(R.color.color_black_widget));
                views.setTextColor(R.id.sleep_message_two, AppContext.appContext.getResources().getColor(R.color.color_text_gray));


                SchedulerFactory.getScheduler(TrackerUtil.SchedulerType.ALARM);
                int sdkInt = Build.VERSION.SDK_INT;
                SchedulerFactory.getScheduler(TrackerUtil.SchedulerType.JOBSCH).scheduleUpdate(appWidgetId);

                // Pushed only after the arcs, texts and schedule are set, so the widget shows
                // everything in one update.
                appWidgetManager.updateAppWidget(appWidgetId, views);
            }

        }
    }


    /**
     * Draws sleep as arcs on 1440-step bars, one step per minute of the day. Both inputs 0 clears
     * the display: bars two and three hidden and bar one at 0. Only both zero counts as the reset
     * case; one zero input is drawn as a real time.
     */
    public static void updateProgressBars(RemoteViews views, int startTimeStampSecond, int endTimestampSecond) {
        if(startTimeStampSecond == 0 && endTimestampSecond == 0){
            views.setViewVisibility(R.id.circular_progressbar_two, View.GONE);
            views.setViewVisibility(R.id.circular_progressbar_three, View.GONE);
            views.setProgressBar(R.id.circular_progressbar_one, 1440, 0, false);
            return;
        }

        // The millisecond argument uses 1000L for the same overflow reason as above. Subtracting
        // the day value returned from a timestamp gives its seconds into that day.
        int startTimeTodayInSecond = SleepUtil.getMidNiteTimeOfDateLocalSecond(startTimeStampSecond * 1000L);
        int endTimeInSecond = SleepUtil.getMidNiteTimeOfDateLocalSecond(endTimestampSecond * 1000L);

        // Example with day values at local midnight: start 22:30 and now 23:10 on the same day
        // give remaining 1350 and progress 1390 minutes. Bar one reaches the end minute and bar
        // two the start minute, and bar three stays hidden.
        if (startTimeTodayInSecond == endTimeInSecond) {
            // start and end on the same day
            int progressSecond = endTimestampSecond - endTimeInSecond;
            int remainingSecond = startTimeStampSecond - startTimeTodayInSecond;

            // Integer division drops partial minutes, so 119 seconds counts as 1.
            progressSecond = progressSecond/60; //calculate value in minute
            remainingSecond = remainingSecond/60; //calculate in minute

            Log.d("sleep Widget", "startTime in progress " + remainingSecond + " endTime" + progressSecond);

            views.setViewVisibility(R.id.circular_progressbar_three, View.GONE);
            views.setViewVisibility(R.id.circular_progressbar_one, View.VISIBLE);
            views.setViewVisibility(R.id.circular_progressbar_two, View.VISIBLE);
            views.setProgressBar(R.id.circular_progressbar_one, 1440, progressSecond, false);
            views.setProgressBar(R.id.circular_progressbar_two, 1440, remainingSecond, false);

        } else {
            int progressSecond = endTimestampSecond - endTimeInSecond;
            int remainingSecond = startTimeStampSecond - startTimeTodayInSecond;


            progressSecond = progressSecond/60; //calculate value in minute
            remainingSecond = remainingSecond/60; //calculate in minute

            views.setViewVisibility(R.id.circular_progressbar_three, View.VISIBLE);
            views.setViewVisibility(R.id.circular_progressbar_one, View.VISIBLE);
            views.setViewVisibility(R.id.circular_progressbar_two, View.VISIBLE);


            views.setProgressBar(R.id.circular_progressbar_one, 1440, 1440, false);
            views.setProgressBar(R.id.circular_progressbar_two, 1440, remainingSecond, false);
            views.setProgressBar(R.id.circular_progressbar_three, 1440, progressSecond, false);

        }
    }

    /**
     * Cancels the job-scheduler updates that startSleep and resumeSleepProgress set up for this
     * widget id.
     */
    public static void cancelSleepSchedule(int appWidgetId) {
        SchedulerFactory.getScheduler(TrackerUtil.SchedulerType.ALARM);
        int sdkInt = Build.VERSION.SDK_INT;
        SchedulerFactory.getScheduler(TrackerUtil.SchedulerType.JOBSCH).cancelUpdate(appWidgetId);

    }

    /**
     * Looks through the given records for the one whose id text matches profileId and writes its
     * label into the rvBabyProfile view. profileId must not be null, since equals is called on it.
     * When notificationId is 1, it also posts a sleep notification showing the stored start time.
     */
    public void updateBabyProgress(List<ImageRecord2> babyListDb, String profileId, RemoteViews views, int rvBabyProfile, int notificationId) {
        for (ImageRecord2 record : babyListDb) {
            if (profileId.equals(record.id.toString())) {
                views.setViewVisibility(rvBabyProfile, View.VISIBLE);
                String progressText = AppContext.appContext.getString(R.string.baby_sleep_progress, record.label);
                views.setTextViewText(rvBabyProfile, progressText);

                if(notificationId == 1){
                    final SimpleDateFormat sdf12 = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
                    final SimpleDateFormat sdf24 = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
                    SimpleDateFormat sdf = sdf24;
                    if (!DateFormat.is24HourFormat(AppContext.appContext)) {
                        sdf = sdf12;
                    }
                    String keySleepStartTimeProfile = profileId + "sleep_start_time";
                    // With no stored start time, the value is 0 and the notification formats the
                    // epoch instead of a real start.
                    int sleepStartTime = prefs.getInt(keySleepStartTimeProfile, 0);
                    String des = AppContext.appContext.getString(R.string.sleep_start, sdf.format(new Date(sleepStartTime * 1000L)));
                    NorleRaUtil.showSleepNotification(AppContext.appContext, profileId, progressText, des);
                }
            }
        }
    }

    /**
     * Redraws the widget from stored state after switchProfile has run, reading the profile only
     * afterwards. A state of 0 or a missing start time queues fresh sleep data instead of drawing.
     * State 1 redraws the in-progress layout without arcs, and any other state value changes
     * nothing.
     */
    public void refreshWidget(Context context, RemoteViews views, int appWidgetId, AppWidgetManager appWidgetManager, int trackerWidgetType, int maxGridSpanSize, SleepWidgetHelper widgetHelper){
        widgetUpdater.switchProfile(maxGridSpanSize, appWidgetId);
        String mprofile = prefs.getString("widget_selected_profile" + appWidgetId, "");
        String keyProfileStartTime = mprofile + "sleep_start_time";
        int sleepStartTime = prefs.getInt(keyProfileStartTime, 0);
        //fetch the last sleep state if sleep is started marked by preferences
        String keySleepState = "widget_sleep_state" + mprofile;
        int sleepState = prefs.getInt(keySleepState, 0);
        if(sleepState == 0 || sleepStartTime == 0){
            fetchSleepData(context, mprofile);
        }else if(sleepState == 1) {
            views.setViewVisibility(R.id.sleep_start_btn, View.GONE);
            views.setViewVisibility(R.id.sleep_stop_cancel_btn_layout, View.VISIBLE);
            views.setViewVisibility(R.id.sleep_error_message, View.GONE);
            views.setViewVisibility(R.id.sleep_message_one, View.VISIBLE);
            views.setViewVisibility(R.id.sleep_message_two, View.VISIBLE);
            views.setViewVisibility(R.id.sleep_image, View.VISIBLE);
            setupClickActions(context, views, appWidgetId,  trackerWidgetType);

            final SimpleDateFormat sdf12 = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
            final SimpleDateFormat sdf24 = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            SimpleDateFormat sdf = sdf24;
            if (!DateFormat.is24HourFormat(AppContext.appContext)) {
                sdf = sdf12;
            }

            views.setTextViewText(R.id.sleep_message_two, AppContext.appContext.getString(R.string.sleep_start, sdf.format(new Date(sleepStartTime * 1000L))));
            views.setTextColor(R.id.sleep_message_one, AppContext.appContext.getResources().getColor(R.color.color_black_widget));
            views.setTextColor(R.id.sleep_message_two, AppContext.appContext.getResources().getColor(R.color.color_text_gray));

            // Unlike startSleep, this calls updateWidgetState rather than updateWidgetProfiles and
            // passes no grid span.
            widgetUpdater.updateWidgetState(context, views, appWidgetId, trackerWidgetType,  false, 2, widgetHelper);
        }
    }

    /**
     * Hides the profile, message, button and extra arc views and resets bar one to 0. It also
     * clears the click intents on the three sleep buttons so taps do nothing; the logo's intent is
     * left as it was.
     */
    public static void showErrorState(RemoteViews views){
        views.setViewVisibility(R.id.sleep_error_message, View.VISIBLE);

        //Hide the profile and sleep state views
        views.setViewVisibility(R.id.sleep_message_one, View.GONE);
        views.setViewVisibility(R.id.sleep_message_next_to_one, View.GONE);
        views.setViewVisibility(R.id.sleep_message_two, View.GONE);
        views.setViewVisibility(R.id.profile_switch, View.GONE);

        views.setViewVisibility(R.id.sleep_start_btn, View.GONE);
        views.setViewVisibility(R.id.sleep_stop_cancel_btn_layout, View.GONE);
        views.setViewVisibility(R.id.circular_progressbar_two, View.GONE);
        views.setViewVisibility(R.id.circular_progressbar_three, View.GONE);
        views.setProgressBar(R.id.circular_progressbar_one, 1440, 0, false);

        views.setOnClickPendingIntent(R.id.sleep_start_btn,null);
        views.setOnClickPendingIntent(R.id.sleep_stop_btn,null);
        views.setOnClickPendingIntent(R.id.sleep_cancel_btn,null);
    }

}

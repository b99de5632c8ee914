/*
 * Draws and updates instances of the sleep tracker home-screen widget built from
 * sleep_app_widget_x4. Both onUpdate and onReceive first fetch the first stored session and copy
 * its auth token into AppSettings, then continue on success or error alike. Each widget keeps its
 * chosen profile in preferences under "widget_selected_profile" plus its widget id, and each
 * profile's sleep state under "widget_sleep_state" plus the profile id, where 1 selects the
 * in-progress view. handleAction routes broadcasts, redrawing one widget or every instance, and a
 * null token turns most actions into a logout broadcast.
 */
package com.jalbebex.android.app.ui.norlera.widget.sleepwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationManagerCompat;

import app.analytics.AnalyticsLogger;
import app.util.AppSettings;
import app.norlera.profile.BabyProfileMapper;
import app.sleep.history.SleepDataHandler;
import app.feeding.widget.FeedingWidgetHelper;
import app.norlera.widget.update.scheduler.JobUpdateScheduler;
import app.norlera.widget.update.scheduler.SleepWidgetHelper;
import app.storage.model.ImageRecord2;
import app.data.repository.AccountRepository;
import app.data.repository.ProfileRepository2;
import app.prefs.AppPreferences;
import app.api.AppContext;

import com.jalbebex.android.app.StartActivity;
import com.jalbebex.android.app.ui.norlera.dashboard.NorleRaLaunchActivity;
import com.hubbleconnected.hubbleready.R;

import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import k.a.u.a;
import k.a.u.b_2;

public class SleepAppWidgetProviderX4 extends AppWidgetProvider {

    /**
     * Holds the full class name and serves as the tag for error logs only; other log calls use
     * literal tags.
     */
    public final String logTag = SleepAppWidgetProviderX4.class.getName();

    @Inject
    public AnalyticsLogger widgetSettings;

    @Inject
    public AppSettings sessionManager;

    @Inject
    public AppPreferences preferences;

    @Inject
    public ProfileRepository2 profileRepository;

    @Inject
    public SleepWidgetHelper sleepWidgetUpdater;

    @Inject
    public SleepDataHandler loginManager;

    @Inject
    public FeedingWidgetHelper profileWidgetUpdater;

    @Inject
    public AccountRepository userSessionRepository;

    /**
     * Each subscription made here is passed to disposables.b(...). onDeleted and the logout action
     * call its no-argument b(), which affects the provider as a whole rather than one widget.
     */
    public a disposables = new a();

    @Override
    public void onUpdate(final Context context, final AppWidgetManager appWidgetManager, final int[] appWidgetIds) {
        Log.d("sleepWidget", "on update for ");
        final Context ctx = context;
        g.a.a.a(this, context);

        // On success the fresh auth token is stored before any widget is drawn. On error each
        // widget is still set up, using whatever token was stored earlier.
        final b_2 subscribe = userSessionRepository.getFirstSessionAsync().b(k.a.a0.b_2.a())
                .a(k.a.t.b.a.a()).a(userSessionRes -> {
                    sessionManager.setSessionToken(userSessionRes.getUserSessionInfo().getAuthToken());
                    for (final int appWidgetId : appWidgetIds) {
                        setUpProfile(context, appWidgetManager, appWidgetId);
                    }
                }, throwable -> {
                    Log.d(logTag, "Error:" + throwable.getMessage());
                    for (final int appWidgetId : appWidgetIds) {
                        setUpProfile(ctx, appWidgetManager, appWidgetId);
                    }
                });
        disposables.b(subscribe);

    }

    public final void setUpProfile(final Context context, final AppWidgetManager appWidgetManager, final int appWidgetId) {
        Log.d("sleepWidget", "before setUpProfile");
        // Only a null token counts as logged out. The widget is then not drawn at all, and a
        // logout broadcast is sent instead.
        if (sessionManager.getSessionToken() != null) {
            final RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.sleep_app_widget_x4);

            // An empty layout is pushed at once, before profiles arrive. loadProfileData later
            // fills the same RemoteViews object.
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            loadProfileData(context, remoteViews, appWidgetId);

        } else {
            FeedingWidgetHelper.sendLogoutBroadcasts(context);
        }
    }

    public void loadProfileData(final Context context, final RemoteViews remoteViews, final int appWidgetId) {
        final b_2 subscribe = profileRepository.observeProfiles().b(k.a.a0.b_2.a())
                .a(k.a.t.b.a.a()).a(profileList -> {
                    // A null or empty profile list, or a list that maps to no baby entries, sends
                    // the no-profile broadcast instead of drawing.
                    if (profileList != null && profileList.size() > 0) {
                        List<ImageRecord2> babyEntries = new BabyProfileMapper().getBabyEntries(profileList);
                        if (babyEntries != null && babyEntries.size() > 0) {

                            String selectedProfileId = preferences.getString("widget_selected_profile" + appWidgetId, "");
                            // The first baby entry replaces the stored choice when there is only
                            // one entry, nothing is stored, or the stored id is no longer listed.
                            // For example, widget 7 storing "p2" with entries [p1, p3] switches to
                            // p1. The new choice is saved, so later broadcasts that compare
                            // profile ids match this widget.
                            if (babyEntries.size() == 1 || TextUtils.isEmpty(selectedProfileId) || !FeedingWidgetHelper.containsProfile(babyEntries, selectedProfileId)) {
                                selectedProfileId = babyEntries.get(0).id.toString();
                                preferences.putString("widget_selected_profile" + appWidgetId, selectedProfileId);
                            }
                            // The literal 2 matches the default that handleAction uses for the
                            // "tracker_widget_type" extra.
                            sleepWidgetUpdater.setupSleepWidget(context, remoteViews, appWidgetId, 2);
                            profileWidgetUpdater.showProfiles(context, remoteViews, appWidgetId, selectedProfileId, babyEntries, 2);
                            final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

                            // With no stored state the default 0 applies, so only an explicit 1
                            // resumes the progress view. Otherwise the views are pushed now and a
                            // sleep data fetch is started for the chosen profile.
                            if (preferences.getInt("widget_sleep_state" + selectedProfileId, 0) == 1) {
                                Log.d("sleepWidget", " sleep in progress show progress view");
                                sleepWidgetUpdater.resumeSleepProgress(context, remoteViews, appWidgetId, appWidgetManager, 2);
                            } else {
                                Log.d("sleepWidget", " sleep in not in progress start fetching data");
                                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
                                SleepWidgetHelper.fetchSleepData(context, selectedProfileId);
                            }
                        } else {
                            FeedingWidgetHelper.sendNoProfileBroadcasts(context);
                        }
                    } else {
                        FeedingWidgetHelper.sendNoProfileBroadcasts(context);
                    }
                }, throwable -> Log.d(logTag, "Error:" + throwable.getMessage()));
        disposables.b(subscribe);

    }

    @Override
    public void onEnabled(final Context context) {
        super.onEnabled(context);
        // Runs when the first instance of this widget is added, and logs the "sleep_default" event
        // once for that.
        widgetSettings.logSleepWidget("sleep_default");
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        g.a.a.a(this, context);
        // super.onReceive is called right after subscribing, so the standard widget callbacks it
        // dispatches do not wait for handleAction.
        final b_2 subscribe = userSessionRepository.getFirstSessionAsync().b(k.a.a0.b_2.a())
                .a(k.a.t.b.a.a()).a(userSessionRes -> {
                    sessionManager.setSessionToken(userSessionRes.getUserSessionInfo().getAuthToken());
                    handleAction(context, intent);
                }, throwable -> {
                    Log.d(logTag, "Error onReceiveTask:" + throwable.getMessage());
                    handleAction(context, intent);
                });
        disposables.b(subscribe);
        super.onReceive(context, intent);

    }

    @Override
    public void onDeleted(final Context context, final int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        if (disposables != null) {
            disposables.b();
        }
        // Scheduled updates are cancelled separately for each removed widget id.
        for (final int appWidgetId : appWidgetIds) {
            // Shared scheduler is created on first use
            if (JobUpdateScheduler.instance == null) {
                JobUpdateScheduler.instance = new JobUpdateScheduler();
            }
            JobUpdateScheduler.instance.cancelUpdate(appWidgetId);

        }
    }

    public final void handleAction(final Context context, final Intent intent) {

        if (intent != null && intent.getAction() != null) {
            final AppWidgetManager me = AppWidgetManager.getInstance(context);
            final ComponentName thisfoodApp = new ComponentName(context, SleepAppWidgetProviderX4.class);

            // Every instance of this provider. Profile-wide actions loop over these and match on
            // each widget's stored profile.
            final int[] allWidgetIds = me.getAppWidgetIds(thisfoodApp);
            String startSleepProfileId;
            // Falls back to 0 when the extra is missing, and the type falls back to 2, so actions
            // that read these still run with defaults.
            final int appWidgetId = intent.getIntExtra("app_widget_id", 0);
            final int appWidgetType = intent.getIntExtra("tracker_widget_type", 2);
            // The loops below pass this same RemoteViews to every matching widget, so changes made
            // for one widget are still on it when the next one is handled.
            final RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.sleep_app_widget_x4);
            switch (intent.getAction()) {
                case "action_view_start_sleep":
                    Log.d("sleep Widget", "on start sleep ");
                    // Matches stored profile ids with a case-sensitive equals. A null profile
                    // extra matches no widget, and every widget showing the profile starts sleep.
                    // The source defaults to 1.
                    startSleepProfileId = intent.getStringExtra("widget_selected_profile");
                    int sleepSource = intent.getIntExtra("sleep_action_from", 1);
                    for (final int widgetId : allWidgetIds) {
                        if (preferences.getString("widget_selected_profile" + widgetId, "").equals(startSleepProfileId)) {
                            sleepWidgetUpdater.startSleep(context, remoteViews, widgetId, appWidgetType, sleepSource, sleepWidgetUpdater);
                        }
                    }
                    break;
                case "action_view_update_time":
                    if (sessionManager.getSessionToken() != null) {
                        String columnDisplayTime = intent.getStringExtra("widget_time_text");
                        String sleepProfileId = intent.getStringExtra("widget_profile_id_sleep");
                        if (!TextUtils.isEmpty(sleepProfileId)) {
                            for (final int appWidgetIdVo : allWidgetIds) {
                                String selectedSleepWidgetProfileId = preferences.getString("widget_selected_profile" + appWidgetIdVo, "");
                                // Only widgets showing this profile whose sleep state is 0 (not in
                                // progress) get the time text, so a running progress view is left
                                // alone.
                                if (selectedSleepWidgetProfileId.equalsIgnoreCase(sleepProfileId) && preferences.getInt("widget_sleep_state" + sleepProfileId, 0) == 0) {
                                    int start = intent.getIntExtra("widget_start_progress", 0);
                                    int end = intent.getIntExtra("widget_end_progress", 0);
                                    remoteViews.setViewVisibility(R.id.sleep_message_two, View.VISIBLE);
                                    remoteViews.setTextViewText(R.id.sleep_message_two, columnDisplayTime);
                                    // A start value of 0 hides the second message and resets both
                                    // bars to 0. Any other value shows it and draws the bars from
                                    // start and end.
                                    if (start == 0) {
                                        remoteViews.setViewVisibility(R.id.sleep_message_next_to_one, View.GONE);
                                        SleepWidgetHelper.updateProgressBars(remoteViews, 0, 0);
                                    } else {
                                        remoteViews.setViewVisibility(R.id.sleep_message_next_to_one, View.VISIBLE);
                                        SleepWidgetHelper.updateProgressBars(remoteViews, start, end);
                                    }
                                    profileWidgetUpdater.updateWidgetOnChange(context, remoteViews, appWidgetIdVo, 2, sleepWidgetUpdater);
                                    me.updateAppWidget(appWidgetIdVo, remoteViews);
                                }

                            }
                        }
                    } else {
                        FeedingWidgetHelper.sendLogoutBroadcasts(context);
                    }
                    break;

                case "action_view_update_progress_sleep":
                    Log.d("sleep Widget", "on update of progress");
                    if (sessionManager.getSessionToken() != null) {
                        int selctedWidgetId = intent.getIntExtra("selected_sleep_widget_id", 0);
                        Log.d("sleep Widget", "selctedWidgetId");
                        for (final int appWidgetIdValue : allWidgetIds) {
                            // Only the widget whose id equals the intent's
                            // selected_sleep_widget_id (default 0) resumes;
                            // SleepProgressJobService sends that id.
                            if (selctedWidgetId == appWidgetIdValue) {
                                Log.d("sleep Widget", "selctedWidgetId match");
                                sleepWidgetUpdater.resumeSleepProgress(context, remoteViews, selctedWidgetId, me, appWidgetType);
                            }

                        }

                    } else {
                        FeedingWidgetHelper.sendLogoutBroadcasts(context);
                    }
                    break;

                case "action_update_time":
                    if (sessionManager.getSessionToken() != null) {
                        // A fetch starts for each widget that has a stored profile, so two widgets
                        // showing the same profile trigger two fetches.
                        for (final int appWidgetIdValue : allWidgetIds) {
                            String selectedProfileId = preferences.getString("widget_selected_profile" + appWidgetIdValue, "");
                            if (!TextUtils.isEmpty(selectedProfileId))
                                SleepWidgetHelper.fetchSleepData(context, selectedProfileId);
                        }
                    } else {
                        FeedingWidgetHelper.sendLogoutBroadcasts(context);
                    }
                    break;

                case "action_view_cancel_sleep":
                    // Runs only when a profile is stored: the widget returns to idle, its
                    // notification is cancelled, and the stored start and end times are zeroed.
                    // UUID.fromString throws IllegalArgumentException when the stored id is not in
                    // UUID form. The notification id is the UUID's hashCode plus 1092 in int
                    // arithmetic, and it must equal the id the notification was posted with.
                    SleepWidgetHelper.cancelSleepSchedule(appWidgetId);

                    String selectedSleepWidgetProfileId = preferences.getString("widget_selected_profile" + appWidgetId, "");
                    if (!TextUtils.isEmpty(selectedSleepWidgetProfileId)) {
                        sleepWidgetUpdater.showIdleState(context, remoteViews, selectedSleepWidgetProfileId);
                        me.updateAppWidget(intent.getIntExtra("app_widget_id", 0), remoteViews);
                        NotificationManagerCompat.from(AppContext.appContext).cancel(UUID.fromString(selectedSleepWidgetProfileId).hashCode() + 1092);
                        preferences.putInt(selectedSleepWidgetProfileId + "sleep_start_time", 0);
                        preferences.putInt(selectedSleepWidgetProfileId + "sleep_end_time", 0);
                    }
                    break;

                case "action_view_cancel_sleep_app":
                    SleepWidgetHelper.cancelSleepSchedule(appWidgetId);
                    // Widgets are matched on the intent's sleep profile id, ignoring case. An
                    // empty or missing id only cancels the schedule.
                    String sleepProfileId = intent.getStringExtra("widget_profile_id_sleep");
                    if (!TextUtils.isEmpty(sleepProfileId)) {
                        for (final int appWidgetIdVo : allWidgetIds) {
                            selectedSleepWidgetProfileId = preferences.getString("widget_selected_profile" + appWidgetIdVo, "");
                            if (!TextUtils.isEmpty(selectedSleepWidgetProfileId) && sleepProfileId.equalsIgnoreCase(selectedSleepWidgetProfileId)) {
                                sleepWidgetUpdater.showIdleState(context, remoteViews, selectedSleepWidgetProfileId);
                                me.updateAppWidget(intent.getIntExtra("app_widget_id", 0), remoteViews);

                            }
                        }
                    }
                    break;

                case "action_view_stop_sleep":

                    Log.d("sleep Widget", "on stop sleep ");
                    SleepWidgetHelper.cancelSleepSchedule(appWidgetId);

                    // FLAG_ACTIVITY_NEW_TASK is required because the activity starts from a
                    // broadcast context, not from an activity. The extras carry screen 9, the
                    // widget's stored profile, action key 100 and the widget id.
                    Intent bodyTempActivity = new Intent(context, NorleRaLaunchActivity.class);
                    bodyTempActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    String selctedSleepWidgetProfileId = preferences.getString("widget_selected_profile" + appWidgetId, "");
                    bodyTempActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    bodyTempActivity.putExtra("go_to_screen", 9);
                    bodyTempActivity.putExtra("go_to_profile", selctedSleepWidgetProfileId);
                    bodyTempActivity.putExtra("sleep_tracker_action_key", 100);
                    bodyTempActivity.putExtra("selected_sleep_widget_id", appWidgetId);

                    context.startActivity(bodyTempActivity);
                    // The widget goes back to idle straight after the app is launched; it does not
                    // wait for anything in the activity.
                    sleepWidgetUpdater.showIdleState(context, remoteViews, selctedSleepWidgetProfileId);
                    me.updateAppWidget(intent.getIntExtra("app_widget_id", 0), remoteViews);
                    break;

                case "action_view_switch_profile_one":

                    // The two switch cases differ only in the number passed to refreshWidget: 4000
                    // here and 5000 below.
                    sleepWidgetUpdater.refreshWidget(context, remoteViews, appWidgetId, me, appWidgetType, 4000, sleepWidgetUpdater);
                    me.updateAppWidget(intent.getIntExtra("app_widget_id", 0), remoteViews);
                    break;
                case "action_view_switch_profile_two":

                    Log.d("sleep Widget", "switch profile two ");
                    sleepWidgetUpdater.refreshWidget(context, remoteViews, appWidgetId, me, appWidgetType, 5000, sleepWidgetUpdater);
                    me.updateAppWidget(intent.getIntExtra("app_widget_id", 0), remoteViews);
                    break;

                case "action_view_no_profile":
                    if (sessionManager.getSessionToken() != null) {
                        for (final int widgetId : allWidgetIds) {
                            // Each widget gets fresh views showing the error message, and tapping
                            // the widget opens the launch activity.
                            RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.sleep_app_widget_x4);

                            SleepWidgetHelper.showErrorState(remoteView);
                            remoteView.setTextViewText(R.id.sleep_error_message, AppContext.appContext.getString(R.string.sleep_widget_baby_tracker_msg));

                            Intent updateintent = new Intent(context, NorleRaLaunchActivity.class);
                            updateintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            // Offsetting the request code by the widget id keeps each widget's
                            // PendingIntent distinct, and FLAG_UPDATE_CURRENT refreshes an
                            // existing one in place.
                            PendingIntent pendingLaunchAppIntent = PendingIntent.getActivity(context, widgetId + 68, updateintent, PendingIntent.FLAG_UPDATE_CURRENT);
                            remoteView.setOnClickPendingIntent(R.id.sleep_parent_layout, pendingLaunchAppIntent);
                            me.updateAppWidget(widgetId, remoteView);
                        }
                    } else {
                        FeedingWidgetHelper.sendLogoutBroadcasts(context);
                    }
                    break;

                case "action_view_logout":
                    // Runs whether or not a token is stored. It clears all stored widget sleep
                    // state and cancels each widget's schedule.
                    loginManager.clearWidgetSleepState();
                    for (final int widgetId : allWidgetIds) {
                        SleepWidgetHelper.cancelSleepSchedule(widgetId);
                        RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.sleep_app_widget_x4);

                        SleepWidgetHelper.showErrorState(remoteView);
                        remoteView.setTextViewText(R.id.sleep_error_message, AppContext.appContext.getString(R.string.sleep_widget_login_msg));
                        Intent updateintent = new Intent(context, StartActivity.class);
                        updateintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // The +120 offset differs from the +68 the no-profile case uses, so these
                        // PendingIntents open StartActivity instead of the launch activity.
                        PendingIntent pendingLaunchAppIntent = PendingIntent.getActivity(context, widgetId + 120, updateintent, PendingIntent.FLAG_UPDATE_CURRENT);

                        remoteView.setOnClickPendingIntent(R.id.sleep_parent_layout, pendingLaunchAppIntent);
                        me.updateAppWidget(widgetId, remoteView);
                        // Called inside the loop, so it runs once per widget, and not at all when
                        // no instances exist.
                        if (disposables != null) {
                            disposables.b();
                        }
                    }
                    break;

                case "action_view_update_image":
                    if (sessionManager.getSessionToken() != null) {
                        for (final int widgetId : allWidgetIds) {
                            RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.sleep_app_widget_x4);
                            // Each widget is redrawn from fresh views, so this is the one action
                            // that rebuilds all instances from scratch when a token exists.
                            profileWidgetUpdater.updateWidget(context, remoteView, widgetId, 2, sleepWidgetUpdater);
                            me.updateAppWidget(widgetId, remoteView);
                        }
                    } else {
                        FeedingWidgetHelper.sendLogoutBroadcasts(context);
                    }
                    break;

            }

        }
    }

    @Override
    public void onDisabled(final Context context) {
        super.onDisabled(context);
        // Runs when the last instance is removed, and releases the shared subscription held
        // statically by FeedingWidgetHelper.
        FeedingWidgetHelper.disposeSubscription();

    }
}

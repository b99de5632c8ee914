/*
 * Drives the large feeding home-screen widget built from the feeding_app_widget_x4 layout,
 * reacting both to platform widget broadcasts and to the app's own action strings. onReceive and
 * onUpdate first load the stored session and copy its auth token into sessionManager. They go on
 * even when that load fails, so a null token check decides between logged-in and logged-out views
 * everywhere downstream. On update, bindProfiles chooses a profile per widget id, stores it under
 * widget_selected_profile plus the id, draws the widget and queues a feeding data fetch. Later
 * custom broadcasts reach handleIntent, which redraws matching widgets with new time text or
 * images, or switches every widget to an error view with a launch tap target.
 */
package com.jalbebex.android.app.ui.norlera.widget;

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

import app.analytics.AnalyticsLogger;
import app.norlera.profile.BabyProfileMapper;
import app.feeding.widget.FeedingUpdateScheduler;
import app.feeding.widget.FeedingWidget;
import app.feeding.widget.FeedingWidgetHelper;
import app.norlera.widget.update.scheduler.SleepWidgetHelper;
import app.util.AppSettings;
import app.databinding.library.AppExecutors;
import app.storage.model.ImageRecord2;
import app.data.repository.AccountRepository;
import app.data.repository.ProfileRepository2;
import app.prefs.AppPreferences;
import app.api.AppContext;

import com.jalbebex.android.app.StartActivity;
import com.jalbebex.android.app.ui.norlera.dashboard.NorleRaLaunchActivity;
import com.hubbleconnected.hubbleready.R;

import java.util.List;

import javax.inject.Inject;

import k.a.u.a;
import k.a.u.b_2;

public class FeedingAppWidgetProviderX4 extends AppWidgetProvider {

    public final String logTag = FeedingAppWidgetProviderX4.class.getName();
    public a disposables = new a();
    @Inject
    public AppExecutors appConfig;
    @Inject
    public FeedingWidgetHelper widgetRenderer;
    @Inject
    public AnalyticsLogger widgetAnalytics;
    @Inject
    public AppSettings sessionManager;
    @Inject
    public AppPreferences preferences;

    @Inject
    public SleepWidgetHelper trackerHelper;

    @Inject
    public FeedingUpdateScheduler widgetStore;
    @Inject
    public AccountRepository sessionRepository;
    @Inject
    public FeedingWidget widgetUpdater;
    @Inject
    public ProfileRepository2 profileRepository;

    /**
     * Injection constructor; renderer is stored as widgetRenderer, and appConfig, trackerHelper
     * and sessionRepository are not among its parameters.
     */
    @Inject
    public FeedingAppWidgetProviderX4(final AppPreferences preferences, final AnalyticsLogger widgetAnalytics,
                                      final AppSettings sessionManager, final FeedingUpdateScheduler widgetStore,
                                      final FeedingWidget widgetUpdater,
                                      final ProfileRepository2 profileRepository,
                                      final FeedingWidgetHelper renderer) {
        this.preferences = preferences;
        this.widgetAnalytics = widgetAnalytics;
        this.sessionManager = sessionManager;
        this.widgetStore = widgetStore;
        this.widgetUpdater = widgetUpdater;
        this.profileRepository = profileRepository;
        this.widgetRenderer = renderer;
    }

    /**
     * No-arg constructor the platform uses to create a manifest-declared receiver; it leaves every
     * injected field unassigned.
     */
    public FeedingAppWidgetProviderX4() {

    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        if (disposables != null) {
            disposables.b();
        }
    }

    /**
     * Cancels the scheduled update for each id still registered to this provider, then disposes
     * the helper's shared subscription; with no ids, only the dispose runs.
     */
    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        AppWidgetManager mAppWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName mFeedingComponentID = new ComponentName(context, FeedingAppWidgetProviderX4.class);
        int[] widgets = mAppWidgetManager.getAppWidgetIds(mFeedingComponentID);
        for (int widgetId : widgets) {
            widgetStore.cancelUpdateForWidget(widgetId);
        }
        FeedingWidgetHelper.disposeSubscription();
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        // Logs a single placement event with the label large when the first instance of this
        // provider appears.
        widgetAnalytics.logFeedingWidget("large");

    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        g.a.a.a(this, context);
        // handleIntent runs from both the success and the error callback, so the action is
        // processed even if no session loads, using the token sessionManager already had.
        final b_2 subscription = sessionRepository.getFirstSessionAsync()
                .b(k.a.a0.b_2.a())
                .a(k.a.t.b.a.a())
                .a(session -> {
                    sessionManager.setSessionToken(session.getUserSessionInfo().getAuthToken());
                    handleIntent(context, intent);
                }, throwable -> {
                    Log.d(logTag, "Error onReceiveTask:" + throwable.getMessage());
                    handleIntent(context, intent);
                });
        disposables.b(subscription);
        // The base class turns standard widget broadcasts into onUpdate, onDeleted, onEnabled and
        // onDisabled calls; those actions hit the default branch of handleIntent and do nothing
        // there.
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        g.a.a.a(this, context);
        b_2 subscription = sessionRepository.getFirstSessionAsync()
                .b(k.a.a0.b_2.a())
                .a(k.a.t.b.a.a())
                .a(session -> {
                    sessionManager.setSessionToken(session.getUserSessionInfo().getAuthToken());
                    for (final int appWidgetId : appWidgetIds) {
                        updateWidget(context, appWidgetId);
                    }
                }, throwable -> {
                    // Failure still walks every id, so each widget reaches updateWidget and, with
                    // no token, the logout path.
                    Log.d(logTag, "Error:" + throwable.getMessage());
                    for (final int appWidgetId : appWidgetIds) {
                        updateWidget(context, appWidgetId);
                    }
                });
        disposables.b(subscription);
    }

    public final void updateWidget(final Context context, final int appWidgetId) {

        // Without a token nothing is drawn here; logout broadcasts are sent instead.
        if (sessionManager.getSessionToken() == null) {
            FeedingWidgetHelper.sendLogoutBroadcasts(context);
        } else {
            // Each widget id gets its own RemoteViews, which bindProfiles fills and pushes
            // asynchronously.
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.feeding_app_widget_x4);
            bindProfiles(context, views, appWidgetId);
        }
    }

    public void bindProfiles(final Context context, final RemoteViews views, final int appWidgetId) {
        final b_2 subscription = profileRepository.observeProfiles()
                .b(k.a.a0.b_2.a())
                .a(k.a.t.b.a.a())
                .a(profiles -> {

                    // No profiles, or no records after mapping, both lead to the no-profile
                    // broadcast rather than drawing the widget empty.
                    if (null != profiles && profiles.size() > 0) {
                        List<ImageRecord2> imageRecords = new BabyProfileMapper().getBabyEntries(profiles);
                        if (null != imageRecords && imageRecords.size() > 0) {
                            final String selectedProfileId =
                                    preferences.getString("widget_selected_profile" + appWidgetId, "");
                            String profileId = selectedProfileId;
                            // Keeps the stored selection only if there are at least two records,
                            // it is non-empty and it is still present. For example, stored B with
                            // records A and B stays B, while stored B with only A switches to A
                            // and persists it.
                            if (imageRecords.size() == 1 || TextUtils.isEmpty(selectedProfileId) || !FeedingWidgetHelper.containsProfile(imageRecords, selectedProfileId)) {
                                profileId = imageRecords.get(0).id.toString();
                                preferences.putString("widget_selected_profile" + appWidgetId, profileId);
                            }

                            // Both helpers must fill the views before updateAppWidget sends them;
                            // this provider passes 1 as the last argument to every helper call.
                            widgetUpdater.bindClickIntents(context, views, appWidgetId, 1);
                            widgetRenderer.showProfiles(context, views, appWidgetId, profileId, imageRecords, 1);
                            AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, views);
                            // Queued after the widget is pushed, so the profile is shown before
                            // its feeding data is requested.
                            widgetUpdater.enqueueFetchFeedingData(context, profileId);
                        } else {
                            FeedingWidgetHelper.sendNoProfileBroadcasts(context);
                        }
                    } else {
                        FeedingWidgetHelper.sendNoProfileBroadcasts(context);
                    }
                }, throwable -> {

                    // Failures are only logged and leave the widget showing its previous state.
                    Log.d(logTag, "Error:" + throwable.getMessage());

                });

        // Every call to bindProfiles adds a further subscription to disposables.
        disposables.b(subscription);
    }

    public final void handleIntent(final Context context, final Intent intent) {
        if (intent != null && intent.getAction() != null) {
            AppWidgetManager mAppWidgetManager = AppWidgetManager.getInstance(context);
            ComponentName mFeedingComponentID = new ComponentName(context, FeedingAppWidgetProviderX4.class);
            int[] widgets = mAppWidgetManager.getAppWidgetIds(mFeedingComponentID);
            // Declared once for the switch, but only the action_view_update_time branch assigns
            // and reads it.
            final String message;
            switch (intent.getAction()) {
                // Updates only widgets whose stored profile matches the profile id extra, ignoring
                // case; an empty or missing id skips them all, and widgets with no stored profile
                // never match.
                case "action_view_update_time":
                    if (sessionManager.getSessionToken() == null) {
                        FeedingWidgetHelper.sendLogoutBroadcasts(context);
                    } else {
                        message = intent.getStringExtra("widget_time_text");
                        final String id = intent.getStringExtra("widget_profile_id_feeding");
                        if (!TextUtils.isEmpty(id)) {
                            for (int widgetId : widgets) {
                                final String widgetProfileId = preferences.getString("widget_selected_profile" + widgetId, "");
                                if (widgetProfileId.equalsIgnoreCase(id)) {
                                    final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.feeding_app_widget_x4);
                                    // Both timer views are hidden so that only the time text is
                                    // visible in the large layout.
                                    views.setViewVisibility(R.id.timer, View.GONE);
                                    views.setViewVisibility(R.id.timer_dummy, View.GONE);
                                    views.setViewVisibility(R.id.feeding_widget_time_text, View.VISIBLE);
                                    views.setTextViewText(R.id.feeding_widget_time_text, message);
                                    widgetRenderer.updateWidgetOnChange(context, views, widgetId, 1, trackerHelper);
                                    mAppWidgetManager.updateAppWidget(widgetId, views);
                                }
                            }
                        }
                    }

                    break;
                // One fetch is queued for each widget with a stored profile, so a profile shown on
                // two widgets is fetched twice.
                case "action_update_time":
                    if (sessionManager.getSessionToken() == null) {
                        FeedingWidgetHelper.sendLogoutBroadcasts(context);
                    } else {
                        String selectedProfileIdFeeding;
                        for (int appWidgetID : widgets) {
                            selectedProfileIdFeeding = preferences.getString("widget_selected_profile" + appWidgetID, "");
                            if (!TextUtils.isEmpty(selectedProfileIdFeeding)) {
                                widgetUpdater.enqueueFetchFeedingData(context, selectedProfileIdFeeding);
                            }
                        }
                    }
                    break;
                // Rebuilds every widget from a blank RemoteViews through the renderer, whatever
                // profile it shows.
                case "action_view_update_image":
                    if (sessionManager.getSessionToken() == null) {
                        FeedingWidgetHelper.sendLogoutBroadcasts(context);
                    } else {
                        for (int appWidgetID : widgets) {
                            RemoteViews fWidget = new RemoteViews(context.getPackageName(), R.layout.feeding_app_widget_x4);
                            widgetRenderer.updateWidget(context, fWidget, appWidgetID, 1, trackerHelper);
                            mAppWidgetManager.updateAppWidget(appWidgetID, fWidget);
                        }
                    }
                    break;

                case "action_view_no_profile":
                    if (sessionManager.getSessionToken() == null) {
                        FeedingWidgetHelper.sendLogoutBroadcasts(context);
                    } else {
                        for (int appWidgetID : widgets) {
                            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.feeding_app_widget_x4);
                            FeedingWidget.showErrorView(remoteViews, appWidgetID);
                            remoteViews.setTextViewText(R.id.feeding_error_message, AppContext.appContext.getString(R.string.feeding_widget_baby_tracker_msg));
                            Intent launchNorleRa = new Intent(context, NorleRaLaunchActivity.class);
                            launchNorleRa.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            // The widget id plus 90 gives each widget a distinct request code, so
                            // FLAG_UPDATE_CURRENT does not overwrite another widget's
                            // PendingIntent. Widget 7, for example, gets 97 here and 127 for
                            // logout.
                            PendingIntent launchPendingIntent = PendingIntent.getActivity(context, appWidgetID + 90, launchNorleRa, PendingIntent.FLAG_UPDATE_CURRENT);
                            // The large layout binds the same launch target to the top area, the
                            // logo and the tracking time.
                            remoteViews.setOnClickPendingIntent(R.id.feeding_widget_top, launchPendingIntent);
                            remoteViews.setOnClickPendingIntent(R.id.feeding_widget_logo, launchPendingIntent);
                            remoteViews.setOnClickPendingIntent(R.id.feeding_widget_tracking_time, launchPendingIntent);
                            mAppWidgetManager.updateAppWidget(appWidgetID, remoteViews);
                        }
                    }
                    break;
                // Unlike the other branches this one skips the token check and always shows the
                // login prompt, with taps opening StartActivity.
                case "action_view_logout":
                    for (int appWidgetID : widgets) {
                        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.feeding_app_widget_x4);
                        FeedingWidget.showErrorView(remoteViews, appWidgetID);
                        remoteViews.setTextViewText(R.id.feeding_error_message, AppContext.appContext.getString(R.string.feeding_widget_login_msg));
                        Intent launcherIntent = new Intent(context, StartActivity.class);
                        launcherIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        PendingIntent launchPendingIntent = PendingIntent.getActivity(context, appWidgetID + 120, launcherIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        remoteViews.setOnClickPendingIntent(R.id.feeding_widget_top, launchPendingIntent);
                        remoteViews.setOnClickPendingIntent(R.id.feeding_widget_logo, launchPendingIntent);
                        remoteViews.setOnClickPendingIntent(R.id.feeding_widget_tracking_time, launchPendingIntent);
                        mAppWidgetManager.updateAppWidget(appWidgetID, remoteViews);
                    }
                    break;
                default:
                    break;
            }
        }
    }

}

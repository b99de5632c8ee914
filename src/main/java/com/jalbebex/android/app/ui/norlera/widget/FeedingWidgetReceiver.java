/*
 * Handles button broadcasts from the feeding-tracker home-screen widgets: starting and pausing the
 * left, right and bottle timers, saving or cancelling a breast or bottle feed, and switching the
 * shown profile. onReceive first runs dagger injection, then fetches the first session and stores
 * its token, and only inside that callback reads the intent extras and dispatches on the action.
 * Per-widget timer status lives in static maps on FeedingWidget, keyed by widget id, where 0 or no
 * entry means not started, 1 means running and 2 means paused. When feeding_action_from is 1, the
 * same values are mirrored into FeedingStateStore and the action is applied to every X2 and X4
 * widget that passes the profile check. Saving reads durations from those maps, or from the store
 * when a widget has no map entry, then either enqueues TrackerWidgetJobIntentService work or opens
 * NorleRaLaunchActivity, and every handler ends by pushing a RemoteViews through AppWidgetManager.
 */
package com.jalbebex.android.app.ui.norlera.widget;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.JobIntentService;

import app.feeding.widget.FeedingStateStore;
import app.feeding.widget.FeedingWidget;
import app.feeding.widget.FeedingWidgetHelper;
import app.norlera.widget.update.scheduler.SleepWidgetHelper;
import app.util.AppSettings;
import app.api.AppContext;
import app.data.repository.AccountRepository;
import app.data.repository.ProfileRepository2;
import app.prefs.AppPreferences;

import com.jalbebex.android.app.ui.norlera.dashboard.NorleRaLaunchActivity;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import com.jalbebex.sdk.norlera.feeding.FeedingData;
import com.hubbleconnected.hubbleready.R;

import dagger.android.AndroidInjection;

import java.util.Calendar;
import java.util.TimeZone;

import javax.inject.Inject;

import k.a.a0.b_2;

public class FeedingWidgetReceiver  extends BroadcastReceiver {
    /**
     * Log tag used only by the session lookup's error lambda.
     */
    public final String TAG = FeedingWidgetReceiver.class.getName();

    /**
     * Passed, together with a widget id and the "widget_selected_profile" key, to every
     * b.c.a.a.a.a call whose result decides which widgets an action touches.
     */
    @Inject
    public AppPreferences preferences;
    /**
     * Receives the token of the first session on every broadcast; a null token after that ends
     * handling with logout broadcasts.
     */
    @Inject
    public AppSettings userSessionManager;
    /**
     * Per-profile mirror of the timer state, written only when feeding_action_from is 1 and read
     * back by the save paths when the static maps have no entry for a widget.
     */
    @Inject
    public FeedingStateStore breastFeedingStore;
    /**
     * Not set by the injecting constructor, so it is only usable after field injection; its
     * session supplies the auth token.
     */
    @Inject
    public AccountRepository sessionRepository;
    /**
     * Supplies the profile whose name is sent along with a saved breast feed.
     */
    @Inject
    public ProfileRepository2 profileRepository;
    /**
     * Used only for enqueueFetchFeedingData on profile switches; the timer maps are read
     * statically from FeedingWidget, not through this instance.
     */
    @Inject
    public FeedingWidget widgetState;
    /**
     * Used for switchProfile and for updateWidgetOnChange in both refresh methods.
     */
    @Inject
    public FeedingWidgetHelper alarmScheduler;
    /**
     * Not set by the injecting constructor; it is only handed through to updateWidgetOnChange.
     */
    @Inject
    public SleepWidgetHelper widgetRenderer;

    /**
     * Sets six of the eight dependencies; sessionRepository and widgetRenderer get values only
     * from AndroidInjection in onReceive.
     */
    @Inject
    public FeedingWidgetReceiver(AppPreferences preferences, AppSettings userSessionManager, FeedingStateStore breastFeedingStore, FeedingWidget widgetState, ProfileRepository2 profileRepository, FeedingWidgetHelper alarmScheduler) {
        this.preferences = preferences;
        this.userSessionManager = userSessionManager;
        this.breastFeedingStore = breastFeedingStore;
        this.widgetState = widgetState;
        this.profileRepository = profileRepository;
        this.alarmScheduler = alarmScheduler;
    }

    /**
     * Leaves every dependency null until onReceive injects them.
     */
    public FeedingWidgetReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Has to come first: sessionRepository, used on the next line, and every other @Inject
        // field are null before this call.
        AndroidInjection.inject(FeedingWidgetReceiver.this, context);
        // All handling runs in the first lambda, which receives the session info; the second
        // lambda only logs, so a failed session lookup drops the widget action without any view
        // update.
        sessionRepository.getFirstSessionAsync().b(b_2.a()).a(k.a.t.b.a.a()).a(
                userSessionInfo -> {
                    // The token is stored before the intent is checked, so even a null intent
                    // refreshes userSessionManager.
                    userSessionManager.setSessionToken(userSessionInfo.getUserSessionInfo().getAuthToken());
                    if (intent == null) {
                        return;
                    }

                    // Without a token, FeedingWidgetHelper's logout broadcasts are sent and no
                    // timer state or view is touched.
                    if (userSessionManager.getSessionToken() == null) {
                        FeedingWidgetHelper.sendLogoutBroadcasts(context);
                        return;
                    }

                    // Missing extras default to widget id 0, widget type 0 (X2 layout) and action
                    // source 1, so an intent without feeding_action_from takes the fan-out
                    // branches.
                    int appWidgetId = intent.getIntExtra("app_widget_id", 0);
                    int trackerWidgetType = intent.getIntExtra("tracker_widget_type", 0);
                    int actionFrom = intent.getIntExtra("feeding_action_from", 1);
                    // Views for the single widget named in the intent: X2 layout by default, X4
                    // when tracker_widget_type is 1; used by the single-widget paths and the
                    // profile switches.
                    RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                            R.layout.feeding_app_widget_x2);
                    if (trackerWidgetType == 1) {
                        remoteViews = new RemoteViews(context.getPackageName(),
                                R.layout.feeding_app_widget_x4);
                    }
                    // Profile the action targets; compared case-insensitively with
                    // SELECTED_PROFILE in single-widget paths and handed to each per-widget check
                    // in the loops.
                    String profileId = intent.getStringExtra("widget_selected_profile");

                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

                    // Value for the intent's widget id; besides the comparisons, it is the profile
                    // key for the store resets and reads in the cancel and save-bottle branches.
                    String SELECTED_PROFILE = b.c.a.a.a.a("widget_selected_profile", appWidgetId, preferences, "");

                    // Ids of all placed X2 and X4 feeding widgets; the fan-out loops walk both
                    // arrays.
                    int[] x2Widgets = appWidgetManager.getAppWidgetIds(new ComponentName(context, FeedingAppWidgetProviderX2.class));
                    int[] x4Widgets = appWidgetManager.getAppWidgetIds(new ComponentName(context, FeedingAppWidgetProviderX4.class));
                    // One RemoteViews per size, shared by every loop iteration of that size, so
                    // view changes made for one widget are still on the object when the next
                    // matching widget is pushed.
                    RemoteViews remoteViews_x2 = new RemoteViews(context.getPackageName(),
                            R.layout.feeding_app_widget_x2);
                    RemoteViews remoteViews_x4 = new RemoteViews(context.getPackageName(),
                            R.layout.feeding_app_widget_x4);

                    // Every case follows one pattern: with source 1, the action runs for each X2
                    // widget (type 0) and X4 widget (type 1) passing the check against profileId;
                    // otherwise it runs only for the intent's widget, and only when its profile
                    // matches profileId ignoring case.
                    switch (intent.getAction()) {
                        case "action_view_left_timer":
                            // Example: with two X2 widgets and one X4 widget passing the check,
                            // the left timer toggles three times, once per widget id, each using
                            // its own map entries.
                            if (actionFrom == 1) {
                                for (int appWidgetId1 : x2Widgets) {
                                    if (b.c.a.a.a.a("widget_selected_profile", appWidgetId1, preferences, "", profileId)) {
                                        toggleLeftBreastTimer(profileId, appWidgetId1, remoteViews_x2, actionFrom, 0, appWidgetManager);
                                    }
                                }
                                for (int appWidgetId1 : x4Widgets) {
                                    if (b.c.a.a.a.a("widget_selected_profile", appWidgetId1, preferences, "", profileId)) {
                                        toggleLeftBreastTimer(profileId, appWidgetId1, remoteViews_x4, actionFrom, 1, appWidgetManager);
                                    }
                                }
                            } else {
                                if (profileId.equalsIgnoreCase(SELECTED_PROFILE)) {
                                    toggleLeftBreastTimer(profileId, appWidgetId, remoteViews, actionFrom, trackerWidgetType, appWidgetManager);
                                }
                            }
                            break;
                        case "action_view_right_timer":
                            if (actionFrom == 1) {
                                for (int appWidgetId1 : x2Widgets) {
                                    if (b.c.a.a.a.a("widget_selected_profile", appWidgetId1, preferences, "", profileId)) {
                                        toggleRightBreastTimer(profileId, appWidgetId1, remoteViews_x2, actionFrom, 0, appWidgetManager);
                                    }
                                }
                                for (int appWidgetId1 : x4Widgets) {
                                    if (b.c.a.a.a.a("widget_selected_profile", appWidgetId1, preferences, "", profileId)) {
                                        toggleRightBreastTimer(profileId, appWidgetId1, remoteViews_x4, actionFrom, 1, appWidgetManager);
                                    }
                                }
                            } else {
                                if (profileId.equalsIgnoreCase(SELECTED_PROFILE)) {
                                    toggleRightBreastTimer(profileId, appWidgetId, remoteViews, actionFrom, trackerWidgetType, appWidgetManager);
                                }
                            }
                            break;
                        // The bottle toggle takes no layout type, so no updateTimerInfo call
                        // happens on this path.
                        case "action_view_bottle_timer":
                            if (actionFrom == 1) {
                                for (int appWidgetId1 : x2Widgets) {
                                    if (b.c.a.a.a.a("widget_selected_profile", appWidgetId1, preferences, "", profileId)) {
                                        toggleBottleTimer(profileId, appWidgetId1, remoteViews_x2, actionFrom, appWidgetManager);
                                    }
                                }
                                for (int appWidgetId1 : x4Widgets) {
                                    if (b.c.a.a.a.a("widget_selected_profile", appWidgetId1, preferences, "", profileId)) {
                                        toggleBottleTimer(profileId, appWidgetId1, remoteViews_x4, actionFrom, appWidgetManager);
                                    }
                                }
                            } else {
                                if (profileId.equalsIgnoreCase(SELECTED_PROFILE)) {
                                    toggleBottleTimer(profileId, appWidgetId, remoteViews, actionFrom, appWidgetManager);
                                }
                            }
                            break;
                        case "action_view_save_breast_feed":
                            // The save runs once, for the intent's widget id only, even when the
                            // refresh below fans out; its durations therefore come from that
                            // widget's map entries or from the store.
                            if (profileId.equalsIgnoreCase(SELECTED_PROFILE)) {
                                saveBreastFeed(context, profileId, appWidgetId, actionFrom);
                            }
                            if (actionFrom == 1) {
                                for (int appWidgetId1 : x2Widgets) {
                                    if (b.c.a.a.a.a("widget_selected_profile", appWidgetId1, preferences, "", profileId)) {
                                        refreshFeedingWidget(context, appWidgetId1, remoteViews_x2, 0, appWidgetManager, widgetRenderer);
                                    }
                                }
                                for (int appWidgetId1 : x4Widgets) {
                                    if (b.c.a.a.a.a("widget_selected_profile", appWidgetId1, preferences, "", profileId)) {
                                        refreshFeedingWidget(context, appWidgetId1, remoteViews_x4, 1, appWidgetManager, widgetRenderer);
                                    }
                                }
                            } else {
                                // Unlike the other cases, this single-widget refresh runs without
                                // the profile comparison.
                                refreshFeedingWidget(context, appWidgetId, remoteViews, trackerWidgetType, appWidgetManager, widgetRenderer);
                            }
                            break;
                        case "action_view_cancel_breast_feed":
                            // These are the same two store resets saveBreastFeed makes after a
                            // save; this branch itself writes nothing to the static FeedingWidget
                            // maps.
                            if (profileId.equalsIgnoreCase(SELECTED_PROFILE) && actionFrom == 1) {
                                breastFeedingStore.resetBottleState(SELECTED_PROFILE);
                                breastFeedingStore.resetPumpState(SELECTED_PROFILE);
                            }
                            if (actionFrom == 1) {
                                for (int appWidgetId1 : x2Widgets) {
                                    if (b.c.a.a.a.a("widget_selected_profile", appWidgetId1, preferences, "", profileId)) {
                                        refreshFeedingWidget(context, appWidgetId1, remoteViews_x2, 0, appWidgetManager, widgetRenderer);
                                    }
                                }
                                for (int appWidgetId1 : x4Widgets) {
                                    if (b.c.a.a.a.a("widget_selected_profile", appWidgetId1, preferences, "", profileId)) {
                                        refreshFeedingWidget(context, appWidgetId1, remoteViews_x4, 1, appWidgetManager, widgetRenderer);
                                    }
                                }
                            } else {
                                if (profileId.equalsIgnoreCase(SELECTED_PROFILE)) {
                                    refreshFeedingWidget(context, appWidgetId, remoteViews, trackerWidgetType, appWidgetManager, widgetRenderer);
                                }
                            }
                            break;
                        case "action_view_save_bottle_feed":
                            // Bottle duration comes from the static map when the widget has a
                            // bottle entry, otherwise from the store, the same split
                            // saveBreastFeed uses for the breast sides.
                            if (profileId.equalsIgnoreCase(SELECTED_PROFILE)) {
                                long lastFeedTime = 0;
                                long finalbottleSessionTime = 0;
                                if (FeedingWidget.bottleState.containsKey(appWidgetId)) {
                                    // With a map entry, the duration is elapsedRealtime minus
                                    // bottleElapsed, and the bottleState value is not consulted:
                                    // bottleElapsed 40,000 at now 100,000 gives 60,000 ms.
                                    lastFeedTime = FeedingWidget.bottleElapsed.containsKey(appWidgetId) ? FeedingWidget.bottleElapsed.get(appWidgetId) : 0;
                                    finalbottleSessionTime = SystemClock.elapsedRealtime() - lastFeedTime;
                                } else {
                                    lastFeedTime = breastFeedingStore.getLastFeedTime(SELECTED_PROFILE);
                                    // Store path: a breast flag of 1 means running, so the
                                    // duration is now minus the stored running base; any other
                                    // flag means the feed start time already holds the accumulated
                                    // milliseconds written on pause.
                                    if (breastFeedingStore.getBreastFlag(SELECTED_PROFILE) != 1) {
                                        finalbottleSessionTime = breastFeedingStore.getFeedStartTime(SELECTED_PROFILE);
                                    } else {
                                        finalbottleSessionTime = SystemClock.elapsedRealtime() - lastFeedTime;
                                    }
                                }

                                // Zero means nothing was timed, for example no map entry and a
                                // stored paused value of 0; the user gets a toast and no screen
                                // opens.
                                if (finalbottleSessionTime == 0) {
                                    Toast.makeText(context, AppContext.appContext.getString(R.string.validation_quantity), Toast.LENGTH_LONG).show();
                                } else {
                                    // With source 1, the store's breast-state group is cleared,
                                    // the same reset the cancel-bottle case makes.
                                    if (actionFrom == 1) {
                                        breastFeedingStore.resetBreastState(SELECTED_PROFILE);
                                    }
                                    // Opens the launch activity carrying the measured bottle
                                    // duration in milliseconds and the widget id; NEW_TASK is
                                    // required because a receiver's context is not an Activity,
                                    // and CLEAR_TOP drops activities above an existing instance.
                                    Intent baby_track_launch_intent = new Intent(context, NorleRaLaunchActivity.class);
                                    baby_track_launch_intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    baby_track_launch_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    baby_track_launch_intent.putExtra("go_to_screen", 6);
                                    baby_track_launch_intent.putExtra("bottle_feeding_time", finalbottleSessionTime);
                                    baby_track_launch_intent.putExtra("show_view_type", 100);
                                    baby_track_launch_intent.putExtra("selected_feeding_widget_id", appWidgetId);
                                    baby_track_launch_intent.putExtra("go_to_profile", SELECTED_PROFILE);
                                    context.startActivity(baby_track_launch_intent);
                                }
                            }
                            // The bottle refresh runs whether or not the profile matched and
                            // whether or not the toast was shown.
                            if (actionFrom == 1) {
                                for (int appWidgetId1 : x2Widgets) {
                                    if (b.c.a.a.a.a("widget_selected_profile", appWidgetId1, preferences, "", profileId)) {
                                        refreshBottleWidget(context, appWidgetId1, remoteViews_x2, 0, appWidgetManager, widgetRenderer);
                                    }
                                }
                                for (int appWidgetId1 : x4Widgets) {
                                    if (b.c.a.a.a.a("widget_selected_profile", appWidgetId1, preferences, "", profileId)) {
                                        refreshBottleWidget(context, appWidgetId1, remoteViews_x4, 1, appWidgetManager, widgetRenderer);
                                    }
                                }
                            } else {
                                if (profileId.equalsIgnoreCase(SELECTED_PROFILE)) {
                                    refreshBottleWidget(context, appWidgetId, remoteViews, trackerWidgetType, appWidgetManager, widgetRenderer);
                                }
                            }
                            break;
                        case "action_view_cancel_bottle_feed":
                            // With source 1, cancelling a bottle feed clears the breast-state
                            // group, like the save-bottle branch before it opens the screen.
                            if (profileId.equalsIgnoreCase(SELECTED_PROFILE) && actionFrom == 1) {
                                breastFeedingStore.resetBreastState(SELECTED_PROFILE);
                            }
                            if (actionFrom == 1) {
                                for (int appWidgetId1 : x2Widgets) {
                                    if (b.c.a.a.a.a("widget_selected_profile", appWidgetId1, preferences, "", profileId)) {
                                        refreshBottleWidget(context, appWidgetId1, remoteViews_x2, 0, appWidgetManager, widgetRenderer);
                                    }
                                }
                                for (int appWidgetId1 : x4Widgets) {
                                    if (b.c.a.a.a.a("widget_selected_profile", appWidgetId1, preferences, "", profileId)) {
                                        refreshBottleWidget(context, appWidgetId1, remoteViews_x4, 1, appWidgetManager, widgetRenderer);
                                    }
                                }
                            } else {
                                if (profileId.equalsIgnoreCase(SELECTED_PROFILE)) {
                                    refreshBottleWidget(context, appWidgetId, remoteViews, trackerWidgetType, appWidgetManager, widgetRenderer);
                                }
                            }
                            break;
                        // The two switch cases differ only in the value handed to switchProfile;
                        // both reset the view to the main buttons and idle state, then queue a
                        // data fetch for the widget's profile.
                        case "action_view_switch_profile_one":
                            FeedingWidget.showMainButtonView(remoteViews, appWidgetId);
                            FeedingWidget.resetWidgetIdle(remoteViews, appWidgetId);
                            alarmScheduler.switchProfile(4000, appWidgetId);
                            widgetState.enqueueFetchFeedingData(context, b.c.a.a.a.a("widget_selected_profile", appWidgetId, preferences, ""));
                            // Same widget id as appWidgetId, read again from the intent.
                            appWidgetManager.updateAppWidget(intent.getIntExtra("app_widget_id", 0),
                                    remoteViews);
                            break;
                        case "action_view_switch_profile_two":
                            FeedingWidget.showMainButtonView(remoteViews, appWidgetId);
                            FeedingWidget.resetWidgetIdle(remoteViews, appWidgetId);
                            alarmScheduler.switchProfile(5000, appWidgetId);
                            widgetState.enqueueFetchFeedingData(context, b.c.a.a.a.a("widget_selected_profile", appWidgetId, preferences, ""));
                            appWidgetManager.updateAppWidget(intent.getIntExtra("app_widget_id", 0),
                                    remoteViews);
                            break;
                        default:
                            break;
                    }
                }, error -> Log.d(TAG, "Error:" + error.getMessage())
        );
    }

    /**
     * Starts or pauses the right timer of one widget; the two time maps change meaning with the
     * state. While running, rightElapsed holds the chronometer base, and while paused,
     * rightStartTime holds the accumulated milliseconds. Example: a first start at 50,000 gives
     * base 50,000 and shows 0:00; a pause at 80,000 stores 30,000; a resume at 200,000 gives base
     * 170,000 and the display goes on from 0:30. Starting the right side also pauses a running
     * left side.
     */
    public final void toggleRightBreastTimer(String profileId, int appWidgetId, RemoteViews remoteViews, int actionFrom, int trackerWidgetType, AppWidgetManager appWidgetManager) {
        // No entry counts as 0, not started.
        int rightAction = 0;
        if (FeedingWidget.rightState.containsKey(appWidgetId)) {
            rightAction = FeedingWidget.rightState.get(appWidgetId);
        }
        // With no entry, the base is 0, so the session time below equals elapsedRealtime and the
        // chronometer starts at zero.
        long rightChronometerBase = 0;
        if (FeedingWidget.rightStartTime.containsKey(appWidgetId)) {
            rightChronometerBase = FeedingWidget.rightStartTime.get(appWidgetId);
        }
        // In the start branch this is the new chronometer base: now minus the accumulated paused
        // duration.
        long rightSessionTime = SystemClock.elapsedRealtime() - rightChronometerBase;

        if (rightAction == 0 || rightAction == 2) { // right timer need to start

            // The first timer action on a widget marks it as showing the breast timer (type 1) and
            // switches to the timer view; later toggles keep that view.
            if (!FeedingWidget.activeWidgetType.containsKey(appWidgetId)) {
                FeedingWidget.activeWidgetType.put(appWidgetId, 1);
                FeedingWidget.showTimerView(remoteViews);
            }
            // pause the left timer if it is running
            if (FeedingWidget.leftState.containsKey(appWidgetId) && FeedingWidget.leftState.get(appWidgetId) == 1) {
                // Pausing the left side turns its running base into accumulated time: now minus
                // leftElapsed, stored in leftStartTime, as the left toggle's own pause branch
                // does.
                FeedingWidget.leftState.put(appWidgetId, 2);
                long leftSessionTime = FeedingWidget.leftElapsed.containsKey(appWidgetId) ? FeedingWidget.leftElapsed.get(appWidgetId) : 0;
                long _leftChronometerBase = SystemClock.elapsedRealtime() - leftSessionTime;
                FeedingWidget.leftStartTime.put(appWidgetId, _leftChronometerBase);

                remoteViews.setTextViewText(R.id.feeding_left_btn,
                        AppContext.appContext.getString(R.string.resume));

                // Persists the paused left side into the same store fields storeRightBreastSession
                // writes for it: duration and flag 2.
                if (actionFrom == 1) {
                    breastFeedingStore.setBreastDuration(profileId, _leftChronometerBase); // Left timer event
                    breastFeedingStore.setBottleFlag(profileId, 2); // Left timer event
                }
            }

            FeedingWidget.rightState.put(appWidgetId, 1);
            // Holds the running base that the pause branch and saveBreastFeed subtract from
            // elapsedRealtime.
            FeedingWidget.rightElapsed.put(appWidgetId, rightSessionTime);
            // storeLeftBreastSession writes the right side's store fields: running base, previous
            // accumulated time and flag 1.
            storeLeftBreastSession(profileId, actionFrom, rightSessionTime, rightChronometerBase, 1, true);
            // A Chronometer counts up from its base, so this base shows the accumulated time and
            // keeps counting.
            remoteViews.setChronometer(R.id.timer, rightSessionTime, null, true);
            remoteViews.setTextViewText(R.id.feeding_right_btn,
                    AppContext.appContext.getString(R.string.pause));
        } else {  // right need to pause
            FeedingWidget.rightState.put(appWidgetId, 2);
            // If rightElapsed is missing, the value computed from rightStartTime is kept.
            if (FeedingWidget.rightElapsed.containsKey(appWidgetId)) {
                rightSessionTime = FeedingWidget.rightElapsed.get(appWidgetId);
            }
            // Accumulated milliseconds of the right side; stored as rightStartTime so the next
            // start can rebuild a base from it.
            long rightPauseChronometerBase = SystemClock.elapsedRealtime() - rightSessionTime;
            FeedingWidget.rightStartTime.put(appWidgetId, rightPauseChronometerBase);
            storeLeftBreastSession(profileId, actionFrom, rightSessionTime, rightPauseChronometerBase, 2, false);
            // A base of now minus the accumulated time, with counting off, freezes the display at
            // the accumulated duration.
            remoteViews.setChronometer(R.id.timer, SystemClock.elapsedRealtime() - FeedingWidget.rightStartTime.get(appWidgetId), null, false);
            remoteViews.setTextViewText(R.id.feeding_right_btn,
                    AppContext.appContext.getString(R.string.resume));
        }
        // Redraws timer info for the layout type; the loops pass 0 for X2 and 1 for X4.
        FeedingWidget.updateTimerInfo(remoteViews, appWidgetId, trackerWidgetType);
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    /**
     * Used after a breast save or cancel; both view changes land on the passed RemoteViews, and
     * nothing reaches the widget until the single updateAppWidget push.
     */
    public final void refreshFeedingWidget(Context context, int appWidgetId, RemoteViews remoteViews, int trackerWidgetType, AppWidgetManager appWidgetManager, SleepWidgetHelper widgetRenderer) {
        alarmScheduler.updateWidgetOnChange(context, remoteViews, appWidgetId, trackerWidgetType, widgetRenderer);
        FeedingWidget.resetWidgetIdle(remoteViews, appWidgetId);
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    /**
     * Mirror of toggleRightBreastTimer for the left side, using leftState, leftStartTime and
     * leftElapsed with the same start and pause arithmetic; starting the left side pauses a
     * running right side.
     */
    public final void toggleLeftBreastTimer(String profileId, int appWidgetId, RemoteViews remoteViews, int actionFrom, int trackerWidgetType, AppWidgetManager appWidgetManager) {
        Log.d("testfeedwidget", "setTimer");
        int leftAction = 0;
        if (FeedingWidget.leftState.containsKey(appWidgetId)) {
            leftAction = FeedingWidget.leftState.get(appWidgetId);
        }
        long leftChronometerBase = 0;
        if (FeedingWidget.leftStartTime.containsKey(appWidgetId)) {
            leftChronometerBase = FeedingWidget.leftStartTime.get(appWidgetId);
        }
        long leftSessionTime = SystemClock.elapsedRealtime() - leftChronometerBase;

        // State 0 (never started) and 2 (paused) both start; only 1 pauses.
        if (leftAction == 0 || leftAction == 2) { // left timer need to start

            // Same first-use rule as the right timer: type 1 and the timer view are set only once
            // per widget.
            if (!FeedingWidget.activeWidgetType.containsKey(appWidgetId)) {
                FeedingWidget.activeWidgetType.put(appWidgetId, 1);
                FeedingWidget.showTimerView(remoteViews);
            }
            // pause the right timer if it is running
            if (FeedingWidget.rightState.containsKey(appWidgetId) && FeedingWidget.rightState.get(appWidgetId) == 1) {
                FeedingWidget.rightState.put(appWidgetId, 2);
                long rightSessionTime = FeedingWidget.rightElapsed.containsKey(appWidgetId) ? FeedingWidget.rightElapsed.get(appWidgetId) : 0;
                // Converts the running right side into accumulated milliseconds: now minus its
                // running base.
                long _rightChronometerBase = SystemClock.elapsedRealtime() - rightSessionTime;
                FeedingWidget.rightStartTime.put(appWidgetId, _rightChronometerBase);

                remoteViews.setTextViewText(R.id.feeding_right_btn,
                        AppContext.appContext.getString(R.string.resume));

                // Writes the paused right side into the store fields storeLeftBreastSession uses
                // for it: accumulated time and flag 2.
                if (actionFrom == 1) {
                    // Right timer event
                    breastFeedingStore.setPumpStartTime(profileId, _rightChronometerBase);
                    breastFeedingStore.setPumpFlag(profileId, 2);
                }
            }

            FeedingWidget.leftState.put(appWidgetId, 1);
            FeedingWidget.leftElapsed.put(appWidgetId, leftSessionTime);
            // storeRightBreastSession writes the left side's store fields: running base, previous
            // accumulated time and flag 1.
            storeRightBreastSession(profileId, actionFrom, leftSessionTime, leftChronometerBase, 1, true);
            remoteViews.setChronometer(R.id.timer, leftSessionTime, null, true);
            remoteViews.setTextViewText(R.id.feeding_left_btn,
                    AppContext.appContext.getString(R.string.pause));
        } else {  // left need to pause
            FeedingWidget.leftState.put(appWidgetId, 2);
            if (FeedingWidget.leftElapsed.containsKey(appWidgetId)) {
                leftSessionTime = FeedingWidget.leftElapsed.get(appWidgetId);
            }
            // Example: base 40,000 and a pause at 100,000 store 60,000 ms in leftStartTime.
            long leftPauseChronometerBase = SystemClock.elapsedRealtime() - leftSessionTime;
            FeedingWidget.leftStartTime.put(appWidgetId, leftPauseChronometerBase);

            // Flag 2 with the accumulated milliseconds is what saveBreastFeed's store path reads
            // when the maps are empty.
            storeRightBreastSession(profileId, actionFrom, leftSessionTime, leftPauseChronometerBase, 2, false);
            remoteViews.setChronometer(R.id.timer, SystemClock.elapsedRealtime() - FeedingWidget.leftStartTime.get(appWidgetId), null, false);
            remoteViews.setTextViewText(R.id.feeding_left_btn,
                    AppContext.appContext.getString(R.string.resume));

        }
        // Same redraw and push as the right toggle.
        FeedingWidget.updateTimerInfo(remoteViews, appWidgetId, trackerWidgetType);
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    // Persists the left timer state; only actions coming from the widget are stored
    public final void storeRightBreastSession(String profileId, int actionFrom, long feedStartTime, long feedElapsedTime, int flag, boolean isBreastStartTime) {
        // On start, feedStartTime carries the running base, later read as getBreastStartTime;
        // feedElapsedTime is the accumulated milliseconds, read back as getBreastDuration when the
        // bottle flag is not 1.
        if (actionFrom == 1) {
            if (isBreastStartTime) {
                breastFeedingStore.setBreastStartTime(profileId, feedStartTime);
            }
            breastFeedingStore.setBreastDuration(profileId, feedElapsedTime);
            breastFeedingStore.setBottleFlag(profileId, flag);
            breastFeedingStore.toggleBreastFlag(profileId);
        }
    }

    // Persists the right timer state; only actions coming from the widget are stored
    public final void storeLeftBreastSession(String profileId, int actionFrom, long pumpStartTime, long pumpElapsedTime, int state, boolean isStartTime) {
        // pumpStartTime carries the running base, read back as getBottleStartTime; pumpElapsedTime
        // is the accumulated milliseconds, read as getPumpStartTime when getPumpFlag is not 1.
        if (actionFrom == 1) {
            if (isStartTime) {
                breastFeedingStore.setBottleStartTime(profileId, pumpStartTime);
            }
            breastFeedingStore.setPumpStartTime(profileId, pumpElapsedTime);
            breastFeedingStore.setPumpFlag(profileId, state);
            breastFeedingStore.toggleBottleFlag(profileId);
        }
    }

    /**
     * Same start and pause arithmetic over bottleState, bottleStartTime and bottleElapsed; it
     * leaves the breast timers alone and, on first use, marks the widget type as 2 and shows the
     * bottle view.
     */
    public final void toggleBottleTimer(String profileId, int appWidgetId, RemoteViews remoteViews, int actionFrom, AppWidgetManager appWidgetManager) {
        int bottleAction = 0;
        if (FeedingWidget.bottleState.containsKey(appWidgetId)) {
            bottleAction = FeedingWidget.bottleState.get(appWidgetId);
        }
        // No entry gives base 0, so a first start shows 0:00.
        long bottleBase = FeedingWidget.bottleStartTime.containsKey(appWidgetId) ? FeedingWidget.bottleStartTime.get(appWidgetId) : 0;
        long bottleAliveTime = SystemClock.elapsedRealtime() - bottleBase;

        if (bottleAction == 0 || bottleAction == 2) {  // bottle timer need to start
            if (!FeedingWidget.activeWidgetType.containsKey(appWidgetId)) {
                FeedingWidget.activeWidgetType.put(appWidgetId, 2);
                FeedingWidget.showBottleView(remoteViews);
            }
            remoteViews.setTextViewText(R.id.feeding_bottle_pause_btn,
                    AppContext.appContext.getString(R.string.pause));

            FeedingWidget.bottleState.put(appWidgetId, 1);
            // Running base, read by the save-bottle branch as now minus this value.
            FeedingWidget.bottleElapsed.put(appWidgetId, bottleAliveTime);
            storeBottleSession(profileId, actionFrom, bottleAliveTime, bottleBase, 1, true);
            remoteViews.setChronometer(R.id.timer, bottleAliveTime, null, true);
        } else {
            remoteViews.setTextViewText(R.id.feeding_bottle_pause_btn,
                    AppContext.appContext.getString(R.string.resume));
            FeedingWidget.bottleState.put(appWidgetId, 2);
            // If bottleElapsed is missing, the current session value is used, so the pause base
            // still comes out as now minus that value.
            long bottlePauseTime = FeedingWidget.bottleElapsed.containsKey(appWidgetId) ? FeedingWidget.bottleElapsed.get(appWidgetId) : bottleAliveTime;
            long bottlePauseBase = SystemClock.elapsedRealtime() - bottlePauseTime;
            FeedingWidget.bottleStartTime.put(appWidgetId, bottlePauseBase);
            storeBottleSession(profileId, actionFrom, bottlePauseTime, bottlePauseBase, 2, false);
            remoteViews.setChronometer(R.id.timer, SystemClock.elapsedRealtime() - FeedingWidget.bottleStartTime.get(appWidgetId), null, false);
        }
        // Last feed type 4 is written on start and pause alike.
        if (actionFrom == 1) {
            breastFeedingStore.setLastFeedType(profileId, 4); // Happen on pause also
        }
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    /**
     * lastFeedTime receives the running base and feedStartTime the accumulated milliseconds; the
     * breast flag holds the bottle state and is what the save-bottle branch tests for 1.
     */
    public final void storeBottleSession(String profileId, int actionFrom, long lastFeedTime, long feedStartTime, int state, boolean isFeedTime) {
        if (actionFrom == 1) {
            if (isFeedTime) {
                breastFeedingStore.setLastFeedTime(profileId, lastFeedTime);
            }
            breastFeedingStore.setFeedStartTime(profileId, feedStartTime);
            breastFeedingStore.setBreastFlag(profileId, state);
            breastFeedingStore.setLastFeedType(profileId, 4); // Happen on pause also
        }
    }

    /**
     * Works out left and right durations in milliseconds for one widget and refuses the save when
     * both are zero. Otherwise, with source 1, it clears two store groups, builds a FeedingData
     * and, once the profile arrives, enqueues the save job with the profile name.
     */
    public final void saveBreastFeed(Context context, String profileId, int appWidgetId, int actionFrom) {
        // Calculate session time
        long leftSessionTime = 0;
        long leftStartTime = 0;
        // Map path: a side whose state is not 1 already holds accumulated milliseconds in
        // leftStartTime; a running side is now minus its base in leftElapsed, for example 100,000
        // − 40,000 = 60,000 ms.
        if (FeedingWidget.leftState.containsKey(appWidgetId)) {
            leftStartTime = FeedingWidget.leftElapsed.containsKey(appWidgetId) ? FeedingWidget.leftElapsed.get(appWidgetId) : 0;
            if (FeedingWidget.leftState.get(appWidgetId) != 1) {
                leftSessionTime = FeedingWidget.leftStartTime.get(appWidgetId);
            } else {
                leftSessionTime = SystemClock.elapsedRealtime() - leftStartTime;
            }
        } else {
            // Store path for a widget without a map entry: a bottle flag of 1 means running,
            // measured from getBreastStartTime; otherwise getBreastDuration is the accumulated
            // value.
            leftStartTime = breastFeedingStore.getBreastStartTime(profileId);
            if (breastFeedingStore.getBottleFlag(profileId) != 1) {
                leftSessionTime = breastFeedingStore.getBreastDuration(profileId);
            } else {
                leftSessionTime = SystemClock.elapsedRealtime() - leftStartTime;
            }
        }

        long rightSessionTime = 0;
        long rightStartTime = 0;
        // Right side, same rules over rightState, rightElapsed and rightStartTime.
        if (FeedingWidget.rightState.containsKey(appWidgetId)) {
            rightStartTime = FeedingWidget.rightElapsed.containsKey(appWidgetId) ? FeedingWidget.rightElapsed.get(appWidgetId) : 0;
            if (FeedingWidget.rightState.get(appWidgetId) != 1) {
                rightSessionTime = FeedingWidget.rightStartTime.get(appWidgetId);
            } else {
                rightSessionTime = SystemClock.elapsedRealtime() - rightStartTime;
            }
        } else {
            // Store path for the right side: getPumpFlag 1 means running from getBottleStartTime;
            // otherwise getPumpStartTime holds the accumulated value.
            rightStartTime = breastFeedingStore.getBottleStartTime(profileId);
            if (breastFeedingStore.getPumpFlag(profileId) != 1) {
                rightSessionTime = breastFeedingStore.getPumpStartTime(profileId);
            } else {
                rightSessionTime = SystemClock.elapsedRealtime() - rightStartTime;
            }
        }
        // Both zero means no side was ever timed; a toast is shown and nothing is saved or reset.
        if (leftSessionTime == 0 && rightSessionTime == 0) {
            Toast.makeText(context, AppContext.appContext.getString(R.string.feeding_mother_milk_validation_msg), Toast.LENGTH_LONG).show();
        } else {
            if (actionFrom == 1) {
                breastFeedingStore.resetBottleState(profileId);
                breastFeedingStore.resetPumpState(profileId);
            }

            // Becomes Left, Right or Both from whichever durations are positive, and stays null
            // only when neither is.
            String recordData = null;
            if (leftSessionTime > 0) {
                recordData = NorleRaUtil.BreastSide.Left.toString();
            }

            if (rightSessionTime > 0) {
                if (TextUtils.isEmpty(recordData)) {
                    recordData = NorleRaUtil.BreastSide.Right.toString();
                } else {
                    recordData = NorleRaUtil.BreastSide.Both.toString();
                }
            }
            // call update feed
            Calendar timenow = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            // Epoch seconds floored to a whole minute: 125 s becomes 120 s; the Calendar's time
            // zone does not change getTime().
            int timeStamp = (int) (timenow.getTime().getTime() / 1000);
            timeStamp = (timeStamp / 60) * 60;
            final FeedingData feedingData = new FeedingData(timeStamp, profileId, NorleRaUtil.FoodType.Breast.toString());
            // Whole seconds are packed into these fields: left 90,500 ms and right 30,000 ms give
            // startTime 120, endTime 90 and durationMinutes 30, with recordDate Both.
            feedingData.startTime = (int) (leftSessionTime / 1000 + rightSessionTime / 1000);
            feedingData.endTime = (int) leftSessionTime / 1000;
            feedingData.durationMinutes = (int) rightSessionTime / 1000;
            feedingData.recordDate = recordData;

            // The job is enqueued only when the first lambda gets a non-null profile; errors are
            // logged under "feedingData", and the feed is then not saved although the store groups
            // were already cleared.
            profileRepository.observeProfile(profileId).b(b_2.a()).a(k.a.t.b.a.a()).a(

                    response -> {
                        if (response != null) {
                            Intent intent = new Intent();
                            intent.putExtra("feeding_data", feedingData);
                            intent.putExtra("widget_feeding_name", response.getName());
                            intent.setAction("actiona_save_breast_feed");
                            // enqueueWork expects one job id per service class, so other enqueues
                            // to TrackerWidgetJobIntentService need 9876 as well.
                            JobIntentService.enqueueWork(context, TrackerWidgetJobIntentService.class, 9876, intent);
                        }
                    }, error -> {
                        Log.d("feedingData", "Error:" + error.getMessage());
                    }
            );
        }
    }

    /**
     * Same as refreshFeedingWidget, but returns the widget to its main buttons through
     * showMainButtonView instead of resetWidgetIdle.
     */
    public final void refreshBottleWidget(Context context, int appWidgetId, RemoteViews remoteViews, int trackerWidgetType, AppWidgetManager appWidgetManager, SleepWidgetHelper widgetRenderer) {
        alarmScheduler.updateWidgetOnChange(context, remoteViews, appWidgetId, trackerWidgetType, widgetRenderer);
        FeedingWidget.showMainButtonView(remoteViews, appWidgetId);
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }
}

/*
 * Runs the shared screen logic for activities built around a bottom navigation host, choosing
 * between the monitor graph and the non-connected graph from `devicesSize` and `currentTab`.
 * `onCreate` registers the back callback, creates activity-scoped view models, may start tracker
 * syncing and fetches baby profiles. Those profiles feed background save and sync jobs, widget
 * refreshes and growth-notification scheduling. The options menu is shaped by `menuTab`, and
 * `onPrepareOptionsMenu` fills `menuQueue`, which `addMenu` drains into showcase hints that
 * `showFancyShowCase` then plays. Deep-link events are routed through `NAVIGATION_ID` to the outer
 * and nested navigation controllers, so `mNavigationController` and `bottomNavigationView` must be
 * set before `updateTabs` or `onMessage` run.
 */
package com.jalbebex.android.app.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import app.databinding.library.AppExecutors;
import app.storage.PrefsStore;
import app.prefs2.SecurePreferences;
import app.api.AppContext;
import app.api.DeviceValue;
import app.tracker.scheduler.Scheduler;
import app.tracker.scheduler.TrackerScheduler;
import app.analytics.AnalyticsLogger;
import app.analytics.IterableManager;
import app.prefs.AppPreferences;
import app.prefs.BackupPreferences;
import app.prefs.UserPreferences;
import app.rating.feedback.AppRatingFeedBack;
import app.norlera.profile.BabyProfileMapper;
import app.norlera.profile.BabyAge;
import app.feeding.widget.FeedingWidgetHelper;
import app.norlera.widget.update.scheduler.SleepWidgetHelper;
import app.account.settings.AccountSettingsViewModel;
import app.account.settings.DeviceViewModel;
import app.util.AppSettings;
import app.util.CrashLogger;
import app.util.ExternalLinks;
import app.util.RemoteSettings;
import b.h.a.b.s.g_2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.jalbebex.android.app.feeds.FeedsActivity;
import com.jalbebex.android.app.feeds.FeedsJobIntentService;
import com.jalbebex.android.app.service.SyncAppSyncTrackerDataIntentService;
import com.jalbebex.android.app.service.SyncNorleRaDataIntentService;
import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;
import com.jalbebex.android.app.ui.apprating.RatingEvent;
import com.jalbebex.android.app.ui.norlera.dashboard.NorleRaLaunchActivity;
import com.jalbebex.android.app.ui.babytracker.notification.GrowthReceiver;
import com.jalbebex.android.app.ui.babytracker.notification.TrackerJobService;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.ui.fragment.MonitorMainFragment;
import com.jalbebex.android.app.ui.rating.StreamAppRatingManager;
import com.jalbebex.android.app.ui.setup.DeviceSetupActivity;
import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel;
import com.jalbebex.android.app.util.ShowCaseUtils;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.entity.BabyProfile;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;
import com.jalbebex.sdk.utils.TrackerUtil;
import com.hubbleconnected.hubbleready.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import javax.inject.Inject;

import me.toptas.fancyshowcase.FancyShowCaseView;

import o.a.a.a;
import o.a.a.i.h_2;
import o.a.a.i.l_2;
import o.a.a.j.e;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses must assign `mNavigationController`, `bottomNavigationView` and `devicesSize`;
 * `onCreate` itself reads `viewModelFactory`, `trackerWidgetUtil` and `userProperty`, so injection
 * must happen before it runs.
 */
public abstract class FlavourBaseActivity extends AppCompatActivity {

    /**
     * Saved-state key, written only by `onSaveInstanceState` when a `MainActivity` is on the
     * non-connected tab and checked at the start of `onCreate`.
     */
    public static final String IS_CURRENT_TAB_NON_CONNECTED = "isCurrentTabNonConnected";

    /**
     * Threshold for the multi-view option: with 2 or more devices the menu item and its showcase
     * hint are offered, and with 1 they are not.
     */
    public static final int MULTI_DEVICE_SIZE = 2;
    /**
     * Maps a deep-link path without its query to a pair: the outer destination to reach first,
     * then the nested nav host whose controller handles the full link. Every entry shown uses the
     * same pair, and unknown paths fall back to {-1, -1} through `getNavigationId`.
     */
    public static HashMap<String, Integer[]> NAVIGATION_ID = new HashMap<>();

    static {
        // Each key must match the link exactly up to any '?', because `onMessage` strips the query
        // before the lookup.
        NAVIGATION_ID.put("action://hr/monitordevice", new Integer[]{R.id.monitorMainFragment, R.id.monitorBottomNavFragment});
        NAVIGATION_ID.put("action://hr/gallery", new Integer[]{R.id.monitorMainFragment, R.id.monitorBottomNavFragment});
        NAVIGATION_ID.put("action://hr/events", new Integer[]{R.id.monitorMainFragment, R.id.monitorBottomNavFragment});
        NAVIGATION_ID.put("action://hr/plans", new Integer[]{R.id.monitorMainFragment, R.id.monitorBottomNavFragment});
        NAVIGATION_ID.put("action://hr/accountsettings", new Integer[]{R.id.monitorMainFragment, R.id.monitorBottomNavFragment});
        NAVIGATION_ID.put("action://hr/appsettings", new Integer[]{R.id.monitorMainFragment, R.id.monitorBottomNavFragment});
        NAVIGATION_ID.put("action://hr/dnd", new Integer[]{R.id.monitorMainFragment, R.id.monitorBottomNavFragment});
        NAVIGATION_ID.put("action://hr/geofencing", new Integer[]{R.id.monitorMainFragment, R.id.monitorBottomNavFragment});
        NAVIGATION_ID.put("action://hr/manageplan", new Integer[]{R.id.monitorMainFragment, R.id.monitorBottomNavFragment});
    }

    @Inject
    public AnalyticsLogger hubbleAnalyticsManager;
    @Inject
    public AppPreferences mAppSharedPrefUtil;
    @Inject
    public SecurePreferences mPersistentSharedPrefUtil;
    @Inject
    public UserPreferences userSharedPrefUtil;
    @Inject
    public AppSettings userProperty;
    @Inject
    public ViewModelProvider.Factory mViewModelFactory;
    @Inject
    public FeedingWidgetHelper trackerWidgetUtil;
    @Inject
    public SleepWidgetHelper sleepWidgetUtil;
    @Inject
    public b.h.c.q.a mFireBasePerformance;
    @Inject
    public AppExecutors appExecutors;
    /**
     * Created in `onCreate`; `onPrepareOptionsMenu` reads its current device list to decide on
     * multi-view.
     */
    public DeviceViewModel deviceViewModel;
    @Inject
    public BackupPreferences mBackupSharedPrefUtil;
    @Inject
    public RemoteSettings mHubbleRemoteConfigUtil;
    @Inject
    public CrashLogger mHubbleCrashlytics;
    public AccountSettingsViewModel mAccountSettingsViewModel;
    @Inject
    public NorleRaUtil norleRaUtil;
    /**
     * Factory used for every view model this class creates, in both `onCreate` and
     * `updateFlavourBasedUserProfile`.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public boolean isAppSyncPending = false;
    public MenuItem mPreviousSelectedMenuItem = null;
    /**
     * Read once in `onCreate` to decide whether tracker data is synced and `showBabyContent` is
     * set, so changing it after `onCreate` has no effect on that decision.
     */
    public boolean allowBabyService = true;
    /**
     * Forces growth notifications to be rescheduled for every eligible profile on the next profile
     * load; `setUpBabyProfile` resets it to false afterwards.
     */
    public boolean isScheduleGrowthNotification = false;
    /**
     * Copied in `onCreate` from the stored upgrade flag, which is cleared right away, so it is
     * true only on the first creation after the flag was written.
     */
    public boolean isAppUpdate = false;
    public boolean showBabyContent = false;
    public LottieAnimationView lottieAnimationView;
    public BottomNavigationView bottomNavigationView;
    public NavController mNavigationController;
    /**
     * Drives the tab choice in `updateTabs` (0 means non-connected) and the second multi-view
     * check in `addMenu`.
     */
    public int devicesSize;
    /**
     * `currentTab` is the tab the navigation is on; `menuTab` only selects which menu items show.
     * `setCurrentTab` sets both, while `setMenuTab` changes the menu alone.
     */
    public CURRENT_TAB currentTab;
    public CURRENT_TAB menuTab;
    public OnBackPressedCallback onMonitorBackPressedCallback;
    /**
     * True from `showFancyShowCase` until the lambda it hands to the queue runs; exposed through
     * `isFancyShowCase`.
     */
    public boolean isFancyShowCaseViewShown = false;
    /* queue for fancy show case */
    public a queue = new a();
    /**
     * Menu item ids waiting to become showcase hints; filled by `onPrepareOptionsMenu` and emptied
     * by `addMenu`.
     */
    public Queue<Integer> menuQueue = new LinkedList<>();
    /**
     * The delayed navigation in `onMessage` reads this field when it runs, not when it is posted.
     */
    public String mDeepLink;
    public FancyShowCaseView fancyShowCaseView;
    public Boolean isShowBabyWellness = false;
    public HubbleProfileViewModel mHubbleProfileViewModel;
    /**
     * Whether the screen was opened from a notification. If this is set to <code>true</code>,
     * the tabs are not updated.
     */
    public boolean isFromNotification = false;
    /**
     * Null until profiles load successfully with at least one entry; then it holds the list last
     * passed to `setUpBabyProfile`.
     */
    public List<BabyProfile> mBabyProfileData = null;
    public List<DeviceList.DeviceData> deviceDataList;
    /**
     * Emptied 30 seconds after each `getAllProfiles` call.
     */
    public List<String> profileArrayList = new ArrayList<>();
    public StreamAppRatingManager mStreamEventAppRatingManager;

    /**
     * Whether the destination or one of its parents has the given id.
     */
    public static boolean matchDestination(@NonNull NavDestination destination, @IdRes int destId) {
        // Walks up the parent chain until the id matches or the root is reached. For example, a
        // destination inside a nested graph matches the nested graph's id. A top-level destination
        // matches only its own id or the root graph's id.
        NavDestination currentDestination = destination;
        while (currentDestination.getId() != destId && currentDestination.getParent() != null) {
            currentDestination = currentDestination.getParent();
        }
        return currentDestination.getId() == destId;
    }

    /**
     * Same as calling the overload with `pullRemote` false.
     */
    public void updateFlavourBasedUserProfile() {
        updateFlavourBasedUserProfile(false);
    }

    /**
     * Hook for the flavours, no-op by default.
     */
    public void setUserIdentifier(String userId) {
        /* NO-OP */
    }

    /**
     * Opens the feeds screen with the prenatal-data extra set to false.
     */
    private void startBabyContent() {
        Intent prenatalDataIntent = new Intent(this, FeedsActivity.class);
        prenatalDataIntent.putExtra("show_prenatal_data", false);
        startActivity(prenatalDataIntent);
    }

    public Integer[] getNavigationId(String nav) {
        Integer[] navigationId = NAVIGATION_ID.get(nav);
        if (null != navigationId) {
            return navigationId;
        }
        return new Integer[]{-1, -1};
    }

    public void toggleFlavourBottomView(boolean show) {
        // Assumes the main nav host fragment exists. Only a primary fragment of type
        // `MonitorMainFragment` has its bottom bar toggled; any other fragment leaves the view
        // unchanged.
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.mainBottomNavFragment);
        Fragment currentFragment = navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
        if (currentFragment instanceof MonitorMainFragment) {
            final MonitorMainFragment fragment = (MonitorMainFragment) currentFragment;
            fragment.setBottomNavVisible(show);
            return;
        }
    }

    /**
     * This method would toggle the visibility of toolbar of containing activity
     *
     * @param show Whether to show (<code>true</code>) or hide (<code>false</code>)
     */
    public void toggleFlavourTopView(boolean show) {
        /* NO-OP */
    }

    /**
     * Update the Tabs based on number
     * of device associations.
     * 1. If there is at least one device associated, show Monitor
     * 2. If there are no devices, redirect to non connected
     */
    public void updateTabs() {
        // Screens opened from a notification keep whatever tab they were given.
        if (isFromNotification) {
            return;
        }
        // With devices present, an explicit OTHERS tab is never replaced.
        if (devicesSize != 0 && currentTab != null && currentTab == CURRENT_TAB.OTHERS) {
            return;
        }
        // The body runs unless there are devices, a tab is set and the destination is already the
        // monitor. For example, devicesSize 2 with MONITOR on the monitor destination returns
        // early, while devicesSize 0 always goes on to the non-connected branch.
        if (devicesSize == 0 || currentTab == null || mNavigationController.getCurrentDestination().getId() != R.id.monitorMainFragment) {
            if (devicesSize > 0) {
                // Nothing changes when MONITOR is already the current tab. The graph is swapped
                // back only if the non-connected graph is loaded, because `setGraph` resets the
                // back stack.
                if (currentTab != CURRENT_TAB.MONITOR) {
                    if (mNavigationController.getGraph().getId() == R.id.non_connected_navigation_graph) {
                        mNavigationController.setGraph(R.navigation.main_bottom_navigation_graph);
                    }
                    setCurrentTab(CURRENT_TAB.MONITOR);
                    // Navigates only when the destination is not already the monitor, so the same
                    // screen is not pushed twice.
                    if (mNavigationController.getCurrentDestination().getId() != R.id.monitorMainFragment) {
                        mNavigationController.navigate(R.id.monitorMainFragment);
                    }
                }
            } else {
                if (null != mNavigationController) {
                    // Loads the non-connected graph, rebinds the bottom bar to the new graph and
                    // hides the bar, since that graph is shown without tabs.
                    mNavigationController.setGraph(R.navigation.non_connected_navigation_graph);
                    NavigationUI.setupWithNavController(bottomNavigationView, mNavigationController);
                    bottomNavigationView.setVisibility(View.GONE);
                    setCurrentTab(CURRENT_TAB.NON_CONNECTED);
                }
            }
            // Show in-app message.
            IterableManager.getInstance().showInAppMessage();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start while no language is stored, so the language update job is enqueued
        // again until one is set.
        if (TextUtils.isEmpty(userProperty.getLanguage())) {
            Intent enterIntent = new Intent(this, BackgroundJobIntentService.class);
            enterIntent.setAction(BackgroundJobIntentService.ACTION_UPDATE_LANGUAGE);
            BackgroundJobIntentService.enqueueWork(this, enterIntent);
        }
    }

    public void goToMultiView() {
        // Orientation is forced to landscape before navigating. The destination is resolved
        // through the nested monitor nav host, so the monitor screen must be showing.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        int destinationId = R.id.showMultiView;
        NavDirections navDirections = new ActionOnlyNavDirections(destinationId);
        Navigation.findNavController(this, R.id.monitorBottomNavFragment).navigate(navDirections);
    }

    /**
     * Reset fancy show view queue.
     */
    public void clearFancyQueue() {
        queue.a(false);
    }

    public void addToFancyQueue(final View v, final ShowCaseUtils.HINT_TYPE type, View target) {

        // `findViewById` returns null for a view not in the hierarchy, so a missing menu view adds
        // no hint.
        if (v == null) {
            return;
        }

        int layoutId = R.layout.showcase_custom_layout;

        // Only the TRENDS and LISTEN_TO_ROO hints use the prenatal layout; all other hint types
        // use the default custom layout.
        if (type == ShowCaseUtils.HINT_TYPE.TRENDS || type == ShowCaseUtils.HINT_TYPE.LISTEN_TO_ROO) {
            layoutId = R.layout.showcase_custom_prenatal_layout;
        }

        l_2 config =
                new l_2(null, null, 0.0, 0, 0, 0, 0, 0, 0, 0, 0, 0, false, false, false, null, 0L, false, 0, 0, 0, 0,
                        0, 0, 0, 0, 0, 0, false, null, null, null, null, null, null, null, -1, 15);

        o.a.a.i.a dismissOnClickConfig = new o.a.a.i.a(null, null, null, null, 15);

        config.a(new h_2(v));

        // After the 200 ms delay, on the handler of the thread that built it, the lambda passes
        // the hint type, the view it received and the shared queue to
        // `ShowCaseUtils.setupShowCase`.
        e listener = clickedView -> new Handler().postDelayed(
                () -> ShowCaseUtils.setupShowCase(type, clickedView, queue), 200L);
        config.b(layoutId);
        config.a(listener);

        // The field keeps only the most recently built view; each call replaces it before adding
        // the view to `queue`.
        fancyShowCaseView = new FancyShowCaseView(this, config, dismissOnClickConfig
                , null);
        queue.a(fancyShowCaseView);
    }

    public void addMenu() {
        // Ids come out in the order `onPrepareOptionsMenu` queued them: multi-view first when
        // present, then add_device, menu_content and menu_tracker. Hints are added to the queue in
        // that same order.
        while (!menuQueue.isEmpty()) {
            int menuItemId = menuQueue.poll();
            //Add to queue
            switch (menuItemId) {
                case R.id.add_device:
                    addToFancyQueue(findViewById(R.id.add_device), ShowCaseUtils.HINT_TYPE.ADD_DEVICE, null);
                    break;

                case R.id.menu_content:
                    addToFancyQueue(findViewById(R.id.menu_content), ShowCaseUtils.HINT_TYPE.PARENTING_TIPS, null);
                    break;

                case R.id.menu_tracker:
                    addToFancyQueue(findViewById(R.id.menu_tracker), ShowCaseUtils.HINT_TYPE.BABY_TRACKER, null);
                    break;
                case R.id.multiview:
                    // Checked again against `devicesSize`, separately from the device count used
                    // when the id was queued, so both must be at least 2 for the hint.
                    if (devicesSize >= MULTI_DEVICE_SIZE) {
                        addToFancyQueue(findViewById(R.id.multiview), ShowCaseUtils.HINT_TYPE.MULTI_VIEW, null);
                    }
                    break;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // A saved non-connected tab is not restored.
        if (savedInstanceState != null && savedInstanceState.getBoolean(IS_CURRENT_TAB_NON_CONNECTED)) {
            super.onCreate(null);
        } else {
            super.onCreate(savedInstanceState);
        }

        // Enabled from the start, so every back press reaches `onBackClicked` until that method
        // removes the callback.
        onMonitorBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackClicked();
            }
        };

        getOnBackPressedDispatcher().addCallback(this, onMonitorBackPressedCallback);
        // Both view models are scoped to this activity, so they survive configuration changes and
        // are shared with `updateFlavourBasedUserProfile`.
        deviceViewModel = new ViewModelProvider(this, viewModelFactory).get(DeviceViewModel.class);
        mHubbleProfileViewModel = new ViewModelProvider(this, viewModelFactory).get(HubbleProfileViewModel.class);

        // One-shot upgrade flag: read into `isAppUpdate`, then reset in storage so later launches
        // see false.
        isAppUpdate = PrefsStore.getInstance().getBoolean("app_upgrade_reminder", false);
        if (isAppUpdate) {
            PrefsStore.getInstance().putBoolean("app_upgrade_reminder", false);
        }
        //if allow baby service is set to true sync data.
        if (allowBabyService) {
            int currentapiVersion = android.os.Build.VERSION.SDK_INT;
            // Must follow the `isAppUpdate` read, because `syncTrackerData` checks that flag.
            syncTrackerData();
            showBabyContent = true;
            trackerWidgetUtil.logEnableDisable();
        }
        getAllProfiles();
    }

    private void getAllProfiles() {
        new Handler().postDelayed(() -> profileArrayList.clear(), 30000L);
        // The activity is the lifecycle owner, so updates stop on destroy. Only a SUCCESS result
        // with a non-empty list goes on, and each such result runs both prepare steps, each of
        // which maps the list again on its own.
        mHubbleProfileViewModel.fetchProfiles(userProperty.getSessionToken(), false).observe(this, resource -> {
            if (resource.status == Status.SUCCESS && resource.data != null && !resource.data.isEmpty()) {
                prepareAllProfiles(resource.data);
                prepareBabyProfile(resource.data);
            }
        });
    }

    private void prepareAllProfiles(List<ProfileRegistrationResponse> babyProfileList) {
        // After the profile images are updated, a non-empty list is handed to the background
        // service to be saved; an empty result enqueues nothing. The cast requires the returned
        // list to implement `Serializable`.
        new BabyProfileMapper().loadBabyProfiles(babyProfileList, false, appExecutors).observe(FlavourBaseActivity.this, profiles -> {
            List<BabyProfile> babyProfiles = NorleRaUtil.updateProfileImages(userSharedPrefUtil, profiles);
            if (babyProfiles.size() > 0) {
                Intent intent = new Intent(getApplicationContext(), BackgroundJobIntentService.class);
                intent.setAction(BackgroundJobIntentService.ACTION_SAVE_BABY_PROFILES);
                intent.putExtra(BackgroundJobIntentService.EXTRA_BABY_PROFILES, (Serializable) babyProfiles);
                BackgroundJobIntentService.enqueueWork(getApplicationContext(), intent);
            }
        });
    }

    private void prepareBabyProfile(List<ProfileRegistrationResponse> ProfileRegistrationResponse) {
        // Profiles are set up only when the mapped list is non-null and non-empty.
        new BabyProfileMapper().loadBabyProfiles(ProfileRegistrationResponse, false, appExecutors).observe(FlavourBaseActivity.this, babyProfileList -> {

            if (null != babyProfileList && babyProfileList.size() > 0) {
                setUpBabyProfile(babyProfileList);
            }
        });
    }

    private void setUpBabyProfile(List<BabyProfile> babyProfileList) {
        if (babyProfileList != null && babyProfileList.size() > 0) {
            t.a.a.c.b("allow Baby Service Inside", new Object[0]);
            // The profile count goes to analytics and crash reporting, and both widgets are
            // refreshed before any scheduling work.
            IterableManager.getInstance().trackBabyProfileCount(babyProfileList.size());
            mHubbleCrashlytics.setIntKey("babyProfileCount", babyProfileList.size());
            trackerWidgetUtil.logEnableDisable();
            trackerWidgetUtil.refreshFeedingWidget(this);
            sleepWidgetUtil.sendUpdateBroadcast(this);

            // The sync job gets every profile id plus the first profile's id as "tracker_user_id".
            // For example, profiles [A, B] send the list [A, B] and the user id A.
            mBabyProfileData = babyProfileList;
            ArrayList<String> profileIds = new ArrayList<String>(mBabyProfileData.size());
            for (BabyProfile babyProfile : babyProfileList) {
                profileIds.add(babyProfile.getId().toString());
            }
            Intent trackerIntent = new Intent(this, SyncNorleRaDataIntentService.class);
            trackerIntent.putStringArrayListExtra("tracker_profile_id_list", profileIds);
            trackerIntent.putExtra("tracker_user_id", mBabyProfileData.get(0).getId().toString());
            SyncNorleRaDataIntentService.enqueueSyncBabyWork(this, trackerIntent);

            // Schedule growth notifications for profiles whose birth date is not in the future.
            for (BabyProfile babyItem : babyProfileList) {
                if (!NorleRaUtil.isFutureDate(babyItem.getDob())) {
                    TrackerScheduler.getScheduler(TrackerUtil.SchedulerType.ALARM);
                    Scheduler sharedScheduler;
                    boolean needToRescheduleGrowthNotification = false;
                    int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                    sharedScheduler = TrackerScheduler.getScheduler(TrackerUtil.SchedulerType.JOBSCH);
                    // Reschedule when requested, or after an app update when no growth job is scheduled yet
                    if (isScheduleGrowthNotification || isAppUpdate &&
                            !sharedScheduler.isJobScheduled(GrowthReceiver.class, babyItem.getId().toString(), 5030)) {
                        // Because `&&` binds tighter than `||`, `isScheduleGrowthNotification`
                        // alone is enough, while `isAppUpdate` counts only when no job for this
                        // profile id is found under 5030.
                        needToRescheduleGrowthNotification = true;
                    }
                    if (needToRescheduleGrowthNotification) {
                        BabyAge babyAge = NorleRaUtil.calculateAgeFromString(babyItem.getDob());
                        // A null age is skipped, and only babies under two years are scheduled.
                        // For example, an age of 1 year schedules a job and an age of 2 years does
                        // not. The delay comes from `getScheduleDelay` on the birth date.
                        if (null != babyAge && babyAge.getYears() < 2) {
                            sharedScheduler.scheduleJob(TrackerJobService.class, babyItem.getId().toString(), babyItem.getName(), babyItem.getDob(), 5030,
                                    TrackerUtil.getScheduleDelay(babyItem.getDob()), 1);
                        }
                    }
                }
            }
            // Both flags are cleared after the loop, even if no profile qualified, so later
            // profile emissions do not reschedule unless a flag is set again.
            isScheduleGrowthNotification = false;
            isAppUpdate = false;
        } else {
            trackerWidgetUtil.refreshFeedingWidget(this);
            sleepWidgetUtil.sendUpdateBroadcast(this);
        }
    }

    /**
     * <p>start the device setup activity</p>
     */
    private void startDeviceSetupProcess() {
        Intent addDeviceIntent = new Intent(this, DeviceSetupActivity.class);
        startActivity(addDeviceIntent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_devices_fragment, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Cleared on every prepare, so `addMenu` sees only the ids from the latest menu state.
        menuQueue.clear();
        // With no menu tab, every item is removed and returning false keeps the menu from showing.
        if (menuTab == null) {
            menu.clear();
            return false;
        }
        switch (menuTab) {
            case NON_CONNECTED:
                menu.findItem(R.id.add_device).setVisible(false);
                menu.findItem(R.id.menu_content).setVisible(false);
                menu.findItem(R.id.menu_tracker).setVisible(false);
                menu.findItem(R.id.app_settings).setVisible(true);
                menu.findItem(R.id.multiview).setVisible(false);
                break;
            case MONITOR:
                menu.findItem(R.id.add_device).setVisible(false);
                menu.findItem(R.id.menu_content).setVisible(true);
                menu.findItem(R.id.menu_tracker).setVisible(true);
                menu.findItem(R.id.app_settings).setVisible(false);
                // The LiveData's current value is null before any devices load, and that counts as
                // fewer than two devices.
                List<Device> devices = deviceViewModel.getDevicesLiveData().getValue();
                //Only if connected devices size is two or more, show multiview option
                if (null != devices && devices.size() >= MULTI_DEVICE_SIZE) {
                    menu.findItem(R.id.multiview).setVisible(true);
                    menuQueue.add(menu.findItem(R.id.multiview).getItemId());
                }
                //Queue the menu items for the show case hints
                menuQueue.add(menu.findItem(R.id.add_device).getItemId());
                menuQueue.add(menu.findItem(R.id.menu_content).getItemId());
                menuQueue.add(menu.findItem(R.id.menu_tracker).getItemId());
                break;
            case OTHERS:
                menu.findItem(R.id.add_device).setVisible(false);
                menu.findItem(R.id.menu_content).setVisible(false);
                menu.findItem(R.id.menu_tracker).setVisible(false);
                menu.findItem(R.id.app_settings).setVisible(false);
                menu.findItem(R.id.multiview).setVisible(false);
                break;
            default:
                super.onPrepareOptionsMenu(menu);
                break;
        }
        // Every handled case also ends here, so the superclass still decides whether the menu is
        // shown.
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item returns true to consume the click; any other id goes to the
        // superclass.
        switch (item.getItemId()) {
            case R.id.add_device:
                startDeviceSetupProcess();
                return true;
            case R.id.menu_content:
                startBabyContent();
                return true;
            case R.id.app_settings:
                // Settings is opened through the outer main nav host, not the nested monitor host.
                Navigation.findNavController(this, R.id.mainBottomNavFragment).navigate(R.id.accountSettingsFragment);
                return true;
            case R.id.menu_tracker:
                Intent startTracker = new Intent(this, NorleRaLaunchActivity.class);
                startActivity(startTracker);
                return true;
            case R.id.multiview:
                // Multi-view only sets a flag on the device view model here; no navigation happens
                // in this method.
                deviceViewModel.setPlanUpdating(true);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setCurrentTab(CURRENT_TAB currentTab) {
        this.currentTab = currentTab;
        this.menuTab = currentTab;
    }

    public void setMenuTab(CURRENT_TAB menuTab) {
        this.menuTab = menuTab;
    }

    /**
     * Handles the deep link event: navigates to the linked screen or opens the link.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(DeviceValue message) {
        // Only events whose kind is 4105 are handled; all others are ignored.
        if (message.kind == 4105) {
            mDeepLink = message.text;
            if (mDeepLink != null) {
                // The link is resolved first, and the resolved form is used both for the lookup
                // and for navigation.
                mDeepLink = ExternalLinks.resolvePregnancyLink(mDeepLink);
                int queryIndex = mDeepLink.indexOf("?");
                Integer[] navigationId = getNavigationId(queryIndex != -1 ? mDeepLink.substring(0, queryIndex) : mDeepLink);
                if (navigationId != null && navigationId.length == 2 && navigationId[0].intValue() != -1) {
                    // The outer controller moves to the monitor screen only if it is not already
                    // there, and the tab is then marked MONITOR.
                    if (navigationId[0].intValue() == R.id.monitorMainFragment
                            && mNavigationController.getCurrentDestination().getId() != R.id.monitorMainFragment) {
                        mNavigationController.navigate(navigationId[0].intValue());
                        setCurrentTab(CURRENT_TAB.MONITOR);
                    }
                    if (navigationId[1].intValue() != -1) {
                        // The nested controller is found one second later, after the outer
                        // navigation has been dispatched. If its graph has no match for the link,
                        // `navigate(Uri)` throws `IllegalArgumentException`, which is logged
                        // instead.
                        new Handler().postDelayed(() -> {
                            try {
                                Navigation.findNavController(FlavourBaseActivity.this, navigationId[1].intValue())
                                        .navigate(Uri.parse(mDeepLink));
                            } catch (IllegalArgumentException exception) {
                                t.a.a.c.b(exception.getMessage(), new Object[0]);
                            }
                        }, 1000);
                    }
                } else if (mDeepLink.contains("action://hr/norleRa")) {
                    Uri uri = Uri.parse(mDeepLink);
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (ActivityNotFoundException exception) {
                        // No activity handles the link.
                    }
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only a `MainActivity` on the non-connected tab writes the flag, and that pairs with the
        // fragment-state reset in `onCreate`.
        if (currentTab == CURRENT_TAB.NON_CONNECTED && this instanceof MainActivity) {
            outState.putBoolean(IS_CURRENT_TAB_NON_CONNECTED, true);
        }
        super.onSaveInstanceState(outState);
    }

    public void updateFlavourBasedUserProfile(boolean pullRemote) {
        // Gets the same activity-scoped instance created in `onCreate`. Each call adds another
        // observer with this activity as owner, and `pullRemote` is passed straight to the fetch.
        mHubbleProfileViewModel = new ViewModelProvider(this, viewModelFactory).get(HubbleProfileViewModel.class);
        mHubbleProfileViewModel.fetchProfiles(userProperty.getSessionToken(), pullRemote).observe(this, listResource -> {
            if (listResource != null && (listResource.status == Status.SUCCESS || listResource.status == Status.LOADING)) {
                List<ProfileRegistrationResponse> babyProfileList = listResource.data;
            }
        });
    }

    public void updateFlavourChanges() {
        // Enqueues four background actions in order: get user properties, push device settings,
        // pull device settings without progress, then fetch subscription plan details.
        Intent getUserPropertiesIntent = new Intent(getApplicationContext(), BackgroundJobIntentService.class);
        getUserPropertiesIntent.setAction(BackgroundJobIntentService.ACTION_GET_USER_PROPERTIES);
        BackgroundJobIntentService.enqueueWork(getApplicationContext(), getUserPropertiesIntent);
        Intent sharingSettingsIntent = new Intent(getApplicationContext(), BackgroundJobIntentService.class);
        sharingSettingsIntent.setAction(BackgroundJobIntentService.ACTION_PUSH_DEVICE_SETTINGS);
        BackgroundJobIntentService.enqueueWork(getApplicationContext(), sharingSettingsIntent);
        Intent pullDeviceSettings = new Intent(getApplicationContext(), BackgroundJobIntentService.class);
        pullDeviceSettings.setAction(BackgroundJobIntentService.ACTION_PULL_DEVICE_SETTINGS);
        pullDeviceSettings.putExtra(BackgroundJobIntentService.EXTRA_WITH_PROGRESS, false);
        BackgroundJobIntentService.enqueueWork(getApplicationContext(), pullDeviceSettings);
        BackgroundJobIntentService.enqueueWork(getApplicationContext(), new Intent(getApplicationContext(), BackgroundJobIntentService.class).setAction(BackgroundJobIntentService.FETCH_SUBSCRIPTION_PLAN_DETAILS));
    }

    public void onBackClicked() {
        t.a.a.c.a("onBackPressed", new Object[0]);
        // Back handling depends on which fragment is primary in the main nav host.
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.mainBottomNavFragment);

        if (navHostFragment != null) {
            Fragment currentFragment = ((NavHostFragment) navHostFragment).getChildFragmentManager().getPrimaryNavigationFragment();
            if (currentFragment instanceof MonitorMainFragment) {
                NavController mMonitorBottomNavController = Navigation.findNavController(this, R.id.monitorBottomNavFragment);
                // At the devices list, the root of the monitor flow, back closes the activity;
                // anywhere deeper, the nested controller steps up one level.
                if (mMonitorBottomNavController.getCurrentDestination().getId() == R.id.devicesFragment) {
                    onMonitorBackPressedCallback.remove();
                    finish();
                } else {
                    mMonitorBottomNavController.navigateUp();
                }
            } else {
                // The callback is removed before `onBackPressed`, otherwise the dispatcher would
                // send the press straight back here. Since it is added only in `onCreate`, later
                // back presses in this activity no longer reach `onBackClicked`.
                onMonitorBackPressedCallback.remove();
                onBackPressed();
            }
        } else {
            onMonitorBackPressedCallback.remove();
            super.onBackPressed();
        }
    }

    public void startAppSync() {
        // Enqueues the app-sync tracker job with an action type of 0.
        Intent appSyncIntent = new Intent(this, SyncAppSyncTrackerDataIntentService.class);
        appSyncIntent.putExtra("action_type", 0);
        SyncAppSyncTrackerDataIntentService.enqueueSyncTrackerWork(this, appSyncIntent);
    }

    public void showFancyShowCase() {
        // The flag is raised before the queue is started, and the lambda given to the queue lowers
        // it again.
        isFancyShowCaseViewShown = true;
        queue.b();
        queue.a(() -> isFancyShowCaseViewShown = false);
    }

    public boolean isFancyShowCase() {
        return isFancyShowCaseViewShown;
    }

    /**
     * MONITOR shows the monitor menu items, NON_CONNECTED shows only app settings, and OTHERS
     * hides every item and stops `updateTabs` from changing tabs while devices exist.
     */
    public enum CURRENT_TAB {
        MONITOR,
        NON_CONNECTED,
        OTHERS
    }

    public void dismissFeedbackPopup() {

    }

    private void syncTrackerData() {
        // A network connection is required. For example, with no stored sync time the default 0
        // makes now minus 0 positive, so the sync goes ahead.
        if (NorleRaUtil.isNetworkConnected(this) && (isScheduleGrowthNotification || isAppUpdate
                || Calendar.getInstance().getTimeInMillis() - PrefsStore.getInstance().getLong("baby_sync_time", 0L) > 0L)) {
            // The timestamp is written before any work is enqueued, so it is updated even when the
            // baby feature is off.
            PrefsStore.getInstance().putLong("baby_sync_time", Calendar.getInstance().getTimeInMillis());
            if (TrackerUtil.isBabyFeatureEnabled()) {
                // Both toggles default to true when unset, so feeds and baby facts are refreshed
                // until the user disables them.
                if (mAppSharedPrefUtil.getBoolean("baby_content_enable_disable_key", true)) {
                    try {
                        // Uses the application-wide context; any exception while enqueueing is
                        // swallowed, and the baby-facts step still runs.
                        Intent intent = new Intent(AppContext.appContext, FeedsJobIntentService.class);
                        FeedsJobIntentService.enqueueFeedsWork(AppContext.appContext, intent);
                    } catch (Exception e) {
                    }
                }
                if (mAppSharedPrefUtil.getBoolean("baby_tracker_enable_disable_key", true)) {
                    norleRaUtil.refreshBabyFacts();
                }
            }
        }
    }

    public void initializeFlavour(boolean enableCrashlytics) {
        mFireBasePerformance.a(enableCrashlytics);
        // Runs until the token has been saved once, because the flag is written only together with
        // the token.
        if (!mAppSharedPrefUtil.getBoolean("app_prefs_firebase_token_updated", false)) {
            b.h.c.l.d_2.from(FirebaseInstanceId.getInstance().getInstanceId()).a(new b.h.a.b.s.c<b.h.c.l.a>() {
                @Override
                public void a(@NonNull g_2<b.h.c.l.a> task) {
                    if (!task.e()) {
                        if (task.a() != null) {
                            t.a.a.c.b("getInstanceId failed %s ", new Object[]{task.a().toString()});
                        }
                        return;
                    }
                    // Get new Instance ID token
                    if (task.b() != null) {
                        // The token and its flag are saved together, so a failed or empty result
                        // leaves the flag false and the request repeats on the next call.
                        String newToken = ((b.h.c.l.d_2) task.b()).b;
                        mAppSharedPrefUtil.saveString("app_prefs_firebase_token", newToken);
                        mAppSharedPrefUtil.saveBoolean("app_prefs_firebase_token_updated", true);
                    }
                }
            });
        }
    }

    /**
     * Keys are localized labels and values are fixed analytics codes. If two labels translate to
     * the same text, the later put replaces the earlier one, leaving four entries.
     */
    private HashMap<String, String> getNegativeFeedbackMap() {
        HashMap<String, String> feedbackMap = new HashMap<>();

        feedbackMap.put(getString(R.string.video_quality), "ps_video_quality");
        feedbackMap.put(getString(R.string.audio_quality), "ps_audio_quality");
        feedbackMap.put(getString(R.string.stream_quality), "ps_video_streaming");
        feedbackMap.put(getString(R.string.time_to_stream), "ps_time_to_stream");
        feedbackMap.put(getString(R.string.video_control), "ps_video_controls");

        return feedbackMap;
    }

    public void showFeedbackPopup(LifecycleOwner lifecycleOwner, String from, AppRatingFeedBack.FeedBackCallback feedBackCallback) {

        // The multi-view rating source gets the general feedback header; every other source gets
        // the positive-event header.
        String header = getString("multi_view_success_rating".equals(from)
                ? R.string.app_feedback : R.string.positive_event_app_rating_head);

        // Create feedback dialog
        AppRatingFeedBack appRatingFeedBackDialog =
                new AppRatingFeedBack(this,
                         from, mBackupSharedPrefUtil,
                        header,
                        false,
                        getNegativeFeedbackMap(),
                        hubbleAnalyticsManager,
                        userSharedPrefUtil,
                        "techsupport@app.example",
                        mHubbleRemoteConfigUtil,
                        RatingEvent.STREAMING,
                        feedBackCallback);
        // The dialog is shown right away; `lifecycleOwner` is not passed to it.
        appRatingFeedBackDialog.show();
    }

}

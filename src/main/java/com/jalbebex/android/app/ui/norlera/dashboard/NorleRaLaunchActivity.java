/*
 * Hosts the baby tracker screens in one content container and decides which fragment to show at
 * launch. onCreate shows a splash fragment and, when a session token exists, reads the launch
 * intent into shared fields (screen, selectedProfile, viewType, bottleFeedingTime, sleepAction)
 * before loading profiles, so the intent must be read first. Profiles load from the server when
 * the network is up, otherwise locally. The profile observers then choose a create, add or edit
 * profile fragment or call onBack, which builds the dashboard fragment from those fields. A
 * rightward fling finishes the activity with a slide transition.
 */
package com.jalbebex.android.app.ui.norlera.dashboard;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GestureDetectorCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.account.login.LoginViewModel;
import app.analytics.AnalyticsLogger;
import app.analytics.PushOpenViewModel;
import app.norlera.profile.BabyProfileMapper;
import app.norlera.dashboard.NorleRaDashboardFragment;
import app.norlera.dashboard.LoginObserver;
import app.norlera.dashboard.SettingsCallback;
import app.norlera.dashboard.SplashFragment2;
import app.hint.HintFragment;
import app.hint.HintListener;
import com.jalbebex.android.app.ui.norlera.common.AddPumpingFragment;
import com.jalbebex.android.app.ui.norlera.common.BabyTrackerNavigator;
import com.jalbebex.android.app.ui.norlera.common.FragmentNavigator;
import app.norlera.fragment.setup.AddBabyProfileFragment;
import app.norlera.fragment.setup.BabyMeasurementViewModel;
import app.norlera.fragment.setup.BabyProfileLaunchFragment;
import app.feeding.widget.FeedingWidgetHelper;
import app.prefs.AppPreferences;
import app.prefs.UserPreferences;
import app.util.AppSettings;
import app.databinding.library.AppExecutors;
import app.auth.CognitoManager;
import app.data.repository.OpenIdTokenRepository;
import app.api.AppContext;

import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import com.jalbebex.android.app.ui.prenatal.tips.KeyGuardActivity;
import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel;
import com.jalbebex.sdk.model.entity.BabyProfile;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;
import com.jalbebex.sdk.utils.TrackerUtil;
import com.hubbleconnected.hubbleready.R;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements the navigator, settings and hint callback interfaces so hosted fragments can drive
 * navigation and the toolbar, and serves Dagger fragment injection through
 * supportFragmentInjector.
 */
public class NorleRaLaunchActivity extends KeyGuardActivity implements FragmentNavigator, SettingsCallback, BabyTrackerNavigator, HintListener, HasSupportFragmentInjector {

    /**
     * Fed every touch from dispatchTouchEvent, so flings are seen even over child views that
     * consume the touch.
     */
    public GestureDetectorCompat gestureDetector;
    public LoginViewModel analyticsViewModel;
    public BabyMeasurementViewModel dashboardViewModel;
    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public AnalyticsLogger analyticsTracker;
    @Inject
    public AppPreferences trackerListener;
    @Inject
    public OpenIdTokenRepository trackerService;
    @Inject
    public AppPreferences preferences;
    @Inject
    public FeedingWidgetHelper profileRepository;
    @Inject
    public UserPreferences preferencesHolder;
    @Inject
    public AppExecutors profileStore;
    @Inject
    public Application application;
    @Inject
    public AppSettings userSession;
    /**
     * Read from extras for screens 2 and 6, but onBack forwards it to the dashboard only when
     * screen is 6.
     */
    public long bottleFeedingTime = 0;
    /**
     * Same rule as bottleFeedingTime: read for screens 2 and 6, forwarded only for screen 6.
     */
    public int viewType;
    public PushOpenViewModel trackerViewModel;
    /**
     * Set from a deep link "destination" query value or the "go_to_profile" extra; when non-empty
     * it is also saved as "selected_profile".
     */
    public String selectedProfile;
    public CoordinatorLayout rootLayout;
    public FrameLayout toolbarContainer;
    /**
     * Screen code read by onBack; it starts at 5 and onBack sets it back to 5 after each use, so
     * later dashboard loads open the default screen.
     */
    public int screen = 5;
    /**
     * A value of 1 marks a reminder launch and triggers the growth or feeding reminder analytics
     * events.
     */
    public int screenReason = 0;
    /**
     * Sleep tracker action read from extras for screens 8 and 9 and passed on by onBack.
     */
    public int sleepAction;
    /**
     * True only when the intent asks for the add baby profile fragment and the
     * "prefs.user.roo_baby_profile" preference is false; it takes priority over every other branch
     * in observeProfiles.
     */
    public boolean showAddProfileFlow = false;
    public boolean showAddBabyProfile = false;
    public boolean showCongratulations = false;
    /**
     * This flag and showBabyGreetings are read by onBack, and both are set back to false once the
     * greetings branch has used them.
     */
    public boolean motherDueDateUpdate = false;
    public boolean showBabyGreetings = false;
    public TextView titleView;
    public ImageView deleteButton;
    public String greetingsDob = null, greetingsName = null;
    /**
     * Set in onCreate from the intent keys; when both keys are present, only edit mode is set.
     */
    public boolean editProfileMode = false;
    public boolean createProfileMode = false;
    public String crmNotification = null;
    /**
     * True when the current load was asked to fetch from the server; observeProfiles uses it to
     * decide whether to queue profile image downloads.
     */
    public boolean profileSyncing = false;
    public Parcelable savedState;
    public HubbleProfileViewModel profileViewModel;
    /**
     * Held in a field so profileObserver can detach itself from this exact LiveData after a
     * successful result.
     */
    public LiveData<Resource<List<ProfileRegistrationResponse>>> profileLiveData;
    /**
     * Only SUCCESS and ERROR are handled; any other status leaves the observer attached and
     * waiting. On success it detaches before navigating so later emissions cannot navigate again.
     * Non-empty data goes to observeProfiles; empty data opens the add or edit form in those
     * modes, and otherwise the launch fragment. On error the observer stays attached and the
     * launch fragment opens with newProfile true.
     */
    public Observer<Resource<List<ProfileRegistrationResponse>>> profileObserver = resource ->
    {
        if (resource != null && resource.status == Status.SUCCESS) {
            profileLiveData.removeObserver(this.profileObserver);
            if (resource.data != null && !resource.data.isEmpty()) {
                observeProfiles(resource.data, profileSyncing);
            } else {
                if (createProfileMode) {
                    setToolbarText(getString(R.string.add_profile));
                    // createProfileMode is true in this branch, so the last argument is always
                    // true.
                    showFragment(AddBabyProfileFragment.newInstance(false, false, false, createProfileMode || editProfileMode ? true : false), false);
                } else if (editProfileMode) {
                    setToolbarText(getString(R.string.edit_profile));
                    showFragment(AddBabyProfileFragment.newInstance(false, true, false, createProfileMode || editProfileMode), false);
                } else {
                    showCreateProfile(false);
                }
            }
            // The reset does not affect observeProfiles, which received the flag as a parameter
            // before this line ran.
            profileSyncing = false;
        } else if (resource != null && resource.status == Status.ERROR) {
            showCreateProfile(true);
            profileSyncing = false;
        }
    };

    /**
     * Clears the stored selected profile and tracker user id so no stale profile is used, resets
     * the title, and replaces the content with the launch fragment without adding to the back
     * stack. newProfile is true only on the error path of profileObserver.
     */
    public final void showCreateProfile(boolean newProfile) {
        t.a.a.c.a("No Profile is present.Launch create profile", new Object[0]);
        preferences.saveString("selected_profile", null);
        preferences.saveString("userid_tracker", null);
        setToolbarText(getString(R.string.baby_tracker_tag));
        showFragment(BabyProfileLaunchFragment.newInstance(newProfile), false);
    }

    @Override
    public void onBackPressed() {
        handleBackPress(false);
    }

    /**
     * With false, an AddPumpingFragment first gets to handle the press, and a true result consumes
     * it; a HintFragment is dismissed through onDone instead of leaving the screen. Every other
     * case, and any call with true, goes to the default back handling.
     */
    public void handleBackPress(boolean callActivityOnBackPress) {
        if (!callActivityOnBackPress) {
            final FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment currentFragment = fragmentManager.findFragmentById(R.id.baby_dashboard_content);
            if (currentFragment instanceof AddPumpingFragment) {
                boolean back = ((AddPumpingFragment) currentFragment).onBackPressed();
                if (back) {
                    return;
                }
            } else if (currentFragment instanceof HintFragment) {
                onDone();
                return;
            }
        }
        super.onBackPressed();
    }

    /**
     * Reads one of two sources: an intent with both an action and data is treated as a deep link.
     * Otherwise the extras are read, and this includes an intent that has an action but no data.
     * Both paths can save the chosen profile to preferences before loadTrackerProfile runs.
     */
    public final void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            String intentAction = intent.getAction();
            Uri uriToParse = intent.getData();
            if (intentAction != null && uriToParse != null) {
                // For a link whose path ends in norleRaFeeding, this yields "norleRaFeeding",
                // which selects screen 2 below.
                String em = uriToParse.getLastPathSegment();
                String query = uriToParse.getEncodedQuery();
                if (em != null) {
                    // This is a substring test on the last path segment: "norleRaGrowth"
                    // matches, and so does any fragment of these strings. The first matching
                    // branch wins, and an unmatched segment keeps the default of 5.
                    if ("action://hr/norleRaHome".contains(em)) {
                        screen = 5;
                    } else if ("action://hr/norleRaGrowth".contains(em)) {
                        /* Open Growth Fragment Screen */
                        screen = 1;
                    } else if ("action://hr/norleRaFeeding".contains(em)) { /* Open Feeding Fragment Screen */
                        screen = 2;
                    } else if ("action://hr/norleRaSytalio".contains(em)) { /* Open Nappys Fragment Screen */
                        screen = 3;
                    } else if ("action://hr/norleRaPumping".contains(em)) { /* Open Pumping Fragment Screen */
                        screen = 4;
                    } else if ("action://hr/norleRaSleep".contains(em)) { /* Open Sleep Summary Fragment Screen */
                        screen = 7;
                    }
                }
                if (query != null) {
                    // Trace: query "destination=abc&x=1" splits into "destination=abc" and "x=1";
                    // only the first matches the key, so selectedProfile becomes "abc" and is
                    // saved. "destination=" splits into one element and is skipped. When several
                    // destination pairs appear, the last non-empty one is the one left in
                    // preferences.
                    String[] paramVals = query.split("&");
                    if (paramVals.length > 0) {
                        for (int i = 0; i < paramVals.length; i++) {
                            String[] keyval = paramVals[i].split("=");
                            // The key match ignores case, so "Destination=abc" also selects a
                            // profile.
                            if (keyval.length > 1 && keyval[0].compareToIgnoreCase("destination") == 0) {
                                selectedProfile = keyval[1];
                                if (!TextUtils.isEmpty(selectedProfile)) {
                                    preferences.saveString("selected_profile", selectedProfile);
                                }
                            }
                        }
                    }
                }
            } else if (getIntent() != null && getIntent().getExtras() != null) {
                Bundle opBundle = getIntent().getExtras();
                // Screen codes used here: 5 home (default), 1 growth, 2 feeding, 3 sytalio, 4
                // pumping, 6 feeding widget, 7 sleep summary, 8 sleep tracker, 9.
                screen = opBundle.getInt("go_to_screen", 5);
                screenReason = opBundle.getInt("go_to_screen_reason", 0);
                selectedProfile = opBundle.getString("go_to_profile");
                if (!TextUtils.isEmpty(selectedProfile)) {
                    preferences.saveString("selected_profile", selectedProfile);
                }
                //Goto Growth Fragment Screen
                if (screen == 1 && screenReason == 1) {
                    analyticsTracker.logEvent("growth_reminder_view_event");
                } else if (screen == 2) { //feeding
                    if (screenReason == 1) {
                        analyticsTracker.logEvent("feeding_reminder_view_event");
                    }
                    viewType = opBundle.getInt("show_view_type");
                    bottleFeedingTime = opBundle.getLong("bottle_feeding_time");
                } else if (screen == 6) { //feeding widget
                    // Without a session token the widget launch sends logout broadcasts and
                    // finishes. finish does not return from this method, so the crm check below
                    // still runs.
                    if (userSession.getSessionToken() == null) {
                        FeedingWidgetHelper.sendLogoutBroadcasts(this);
                        this.finish();
                    } else {
                        int appWidgetId = opBundle.getInt("selected_feeding_widget_id");
                        // The stored profile is keyed per widget: widget id 12 reads
                        // "widget_selected_profile12". An empty result leaves the previously
                        // selected profile in place.
                        String profileId = preferences.getString("widget_selected_profile" + appWidgetId, "");
                        if (!TextUtils.isEmpty(profileId)) {
                            preferences.saveString("selected_profile", profileId);
                        }
                        viewType = opBundle.getInt("show_view_type");
                        bottleFeedingTime = opBundle.getLong("bottle_feeding_time");
                    }
                } else if (screen == 8) { //sleep tracker
                    sleepAction = opBundle.getInt("sleep_tracker_action_key");
                } else if (screen == 9) {
                    // Same session check as the widget screen: no token means logout broadcasts
                    // and finish, and otherwise the sleep action is read.
                    if (userSession.getSessionToken() == null) {
                        FeedingWidgetHelper.sendLogoutBroadcasts(this);
                        this.finish();
                    } else {
                        sleepAction = opBundle.getInt("sleep_tracker_action_key");
                    }
                }
                // Because the default screen is 5, this holds unless the extras carry 0 or a
                // negative code. A push-open is tracked once and the field is cleared so it is not
                // sent again.
                if (screen > 0) {
                    crmNotification = opBundle.getString("crm_tracker_notification");
                    if (crmNotification != null) {
                        trackerViewModel.trackPushOpen(this.crmNotification, userSession.getCountryCode());
                        crmNotification = null;
                    }
                }
            }
        }
    }

    /**
     * Unlike showCreateProfile, this opens the add baby profile form directly. The congratulations
     * dialog flag is true only when the intent requested it and the "show_congratulations_dialog"
     * preference is unset or true.
     */
    public final void showCreateProfileNew() {
        t.a.a.c.a("No Profile is present.Launch create profile", new Object[0]);
        preferences.saveString("selected_profile", null);
        preferences.saveString("userid_tracker", null);
        setToolbarText(getString(R.string.baby_tracker_tag));
        showFragment(AddBabyProfileFragment.newInstance(true, false, true,
                showCongratulations && preferencesHolder.getBoolean("show_congratulations_dialog", true),
                showAddBabyProfile, createProfileMode || editProfileMode), false);
    }

    /**
     * View models are created before readIntentExtras and loadProfile, which use trackerViewModel
     * and profileViewModel. The splash fragment is added only on a fresh start, so a restored
     * instance keeps the fragment the system restored.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baby_tracker_launch_activity_new);
        rootLayout = findViewById(R.id.baby_coordinator_root);
        toolbarContainer = findViewById(R.id.baby_dashboard_toolbar);
        gestureDetector = new GestureDetectorCompat(this, new FlingGestureListener());
        dashboardViewModel = new ViewModelProvider(this, viewModelFactory).get(BabyMeasurementViewModel.class);
        analyticsViewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        trackerViewModel = new ViewModelProvider(this, viewModelFactory).get(PushOpenViewModel.class);
        profileViewModel = new ViewModelProvider(this, viewModelFactory).get(HubbleProfileViewModel.class);
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("sleepace_baby_edit_profile")) {
            editProfileMode = true;
        } else if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("sleepace_baby_create_profile")) {
            createProfileMode = true;
        }
        // getIntent() is not null-checked here, unlike the mode checks above.
        showAddBabyProfile = getIntent().getBooleanExtra("show_add_baby_prof_frag", false);
        showCongratulations = getIntent().getBooleanExtra("show_congratulations_dialog", false);
        showAddProfileFlow = showAddBabyProfile && !preferencesHolder.getBoolean("prefs.user.roo_baby_profile", false);
        if (savedInstanceState == null) {
            setToolbarText(getString(R.string.baby_tracker_tag));
            Fragment fragment = new SplashFragment2();
            fragment.setArguments(new Bundle());
            showFragment(fragment, false);
        }
        NorleRaUtil.dismissProgressDialog();
        // Without a session token, only the session fetch is observed through LoginObserver; the
        // intent is not read and profiles are not loaded on this path.
        if (userSession.getSessionToken() == null) {
            analyticsViewModel.fetchSession().observe(this, new LoginObserver(this));
        } else {
            // User is logged in
            readIntentExtras();
            loadTrackerProfile();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (savedState != null) {
            savedState = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        this.gestureDetector.onTouchEvent(ev);
        if (profileLiveData != null) {
            profileLiveData.removeObservers(this);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    /**
     * Maps the server responses into a LiveData of BabyProfile. The mapper's flag is true only
     * outside create and edit modes. Each emission repeats the choice below, in this priority: the
     * add profile flow, then edit mode, then create mode, then the dashboard when profiles exist,
     * and otherwise the launch fragment. Every emission, whatever the branch, ends with
     * deleteMeasurement for the current token.
     */
    public final void observeProfiles(List<ProfileRegistrationResponse> resource, boolean profileSyncing) {
        BabyProfileMapper profileMapper = new BabyProfileMapper();
        LiveData<List<BabyProfile>> allProfiles = profileMapper.loadBabyProfiles(resource, !createProfileMode && !editProfileMode,
                profileStore);
        allProfiles.observe(this, profiles -> {
            if (profiles != null) {
                if (showAddProfileFlow) {
                    showCreateProfileNew();
                } else if (editProfileMode) {
                    setToolbarText(getString(R.string.edit_profile));
                    showFragment(AddBabyProfileFragment.newInstance(false, true, false, createProfileMode || editProfileMode), false);
                } else if (createProfileMode) {
                    setToolbarText(getString(R.string.add_profile));
                    showFragment(AddBabyProfileFragment.newInstance(false, false, false, createProfileMode || editProfileMode), false);
                } else if (profiles.size() > 0) {
                    // The image download is queued only after a server load, which keeps offline
                    // loads from starting network work.
                    if (profileSyncing) {
                        // Only a non-empty result queues the background job; the list is cast to
                        // Serializable to travel as an intent extra.
                        List<BabyProfile> profilesAvailable = NorleRaUtil.updateProfileImages(preferencesHolder, profiles);
                        if (profilesAvailable.size() > 0) {
                            Intent intent = new Intent(getApplicationContext(), BackgroundJobIntentService.class);
                            intent.setAction(BackgroundJobIntentService.BACKGROUND_JOB_DOWNLOAD_PROFILE_IMG);
                            intent.putExtra(BackgroundJobIntentService.BACK_JOB_DOWNLOAD_PROFILE_IMG_PARAM, (Serializable) profilesAvailable);
                            BackgroundJobIntentService.enqueueWork(getApplicationContext(), intent);
                        }
                    }
                    t.a.a.c.a("Profile is present.SetUpDashboard", new Object[0]);
                    // Profiles exist, so the dashboard fragment is built through onBack from the
                    // screen fields read earlier.
                    onBack();
                } else {
                    showCreateProfile(false);
                }
            } else {
                if (showAddProfileFlow) {
                    showCreateProfileNew();
                } else if (createProfileMode) {
                    // A null profile list in create mode uses a different title from the non-null
                    // case.
                    setToolbarText(getString(R.string.baby_profile_only));
                    showFragment(AddBabyProfileFragment.newInstance(false, false, false, createProfileMode || editProfileMode), false);
                } else {
                    showCreateProfile(false);
                }
            }
            dashboardViewModel.deleteMeasurement(userSession.getSessionToken());
        });
    }

    /**
     * Stores the server flag before observing, so profileObserver passes the value for this load
     * to observeProfiles. Each call replaces profileLiveData with a new LiveData.
     */
    public final void loadProfile(boolean loadFromServer) {
        this.profileSyncing = loadFromServer;
        String token = userSession.getSessionToken();
        profileLiveData = profileViewModel.fetchProfiles(token, loadFromServer);
        profileLiveData.observe(this, profileObserver);
    }

    /**
     * Online with CognitoManager not ready: the manager is given its data source and key-value
     * store before initialize, because initialize runs with them. Whatever the initialize outcome,
     * profiles then load from the server. A false result or an error also shows a launch error
     * snackbar. Online and ready loads from the server at once; offline loads local data.
     */
    public final void loadTrackerProfile() {
        if (TrackerUtil.isInternetAvailable()) {
            if (!CognitoManager.getInstance().isReady()) {
                String token = userSession.getSessionToken();
                String countryCode = userSession.getCountryCode();
                CognitoManager.getInstance().setDataSource(trackerService);
                CognitoManager.getInstance().setKeyValueStore(trackerListener);
                CognitoManager.getInstance().initialize(token, countryCode, application.getApplicationContext())
                        .b(k.a.a0.b_2.a())
                        .a(k.a.t.b.a.a())
                        .a(success -> {
                            loadProfile(true);
                            if (!success) {
                                NorleRaUtil.showStatusSnackbar(this, true, rootLayout,
                                        getString(R.string.tracker_launch_error), null, null);
                            }
                        }, throwable -> {
                            loadProfile(true);
                            NorleRaUtil.showStatusSnackbar(this, true, rootLayout,
                                    getString(R.string.tracker_launch_error), null, null);
                        });
            } else {
                loadProfile(true);
            }
        } else {
            t.a.a.c.a("Internet is down. Load profile from db", new Object[0]);
            loadProfile(false);
        }
    }

    @Override
    public void setSelectedTab(int position) {
        if (deleteButton != null) {
            deleteButton.setVisibility(position);
        }
    }

    /**
     * Every fragment goes into the same container with the tag "RootFragment", and addToBackStack
     * decides whether Back can return to the previous one.
     */
    public void showFragment(Fragment fragment, boolean addToBackStack) {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        NorleRaUtil.showFragment(fragmentManager, fragment, "RootFragment", R.id.baby_dashboard_content, addToBackStack);
    }

    @Override
    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public CoordinatorLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public void showFragment(Fragment fragment, boolean addToBackStack, String title) {
        showFragment(fragment, addToBackStack);
        if (!TextUtils.isEmpty(title)) {
            setToolbarText(title);
        }
    }

    /**
     * Rebuilds the toolbar from scratch on every call, so titleView and deleteButton always point
     * at the newest views; setTitle and setSelectedTab do nothing until the first call. The view
     * lookups must follow addView, because they search the activity's hierarchy. The delete button
     * starts hidden each time.
     */
    public void setToolbarText(String text) {
        toolbarContainer.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) AppContext.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View toolbar = inflater.inflate(R.layout.tracker_dashboard_toolbar, null, false);
        toolbarContainer.addView(toolbar);
        ImageView backButton = findViewById(R.id.baby_tracker_back);
        titleView = findViewById(R.id.baby_tracker_toolbar_title);
        deleteButton = findViewById(R.id.baby_tracker_delete);
        titleView.setText(text);
        deleteButton.setVisibility(View.GONE);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                t.a.a.c.a("Profile delete is clicked", new Object[0]);
                FragmentManager fragmentManager = getSupportFragmentManager();
                Fragment currentFragment = fragmentManager.findFragmentById(R.id.baby_dashboard_content);
                // Deletion is delegated to the profile form only; with any other fragment showing,
                // the click does nothing.
                if (currentFragment instanceof AddBabyProfileFragment) {
                    ((AddBabyProfileFragment) currentFragment).observeDeviceList();
                }
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs through handleBackPress(false), so pumping and hint fragments get their
                // special handling.
                onBackPressed();
            }
        });
        toolbarContainer.setVisibility(View.VISIBLE);
    }

    /**
     * The entry count is read once, and one pop is queued for each entry present at that moment,
     * which empties the back stack.
     */
    @Override
    public void onSave() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        int backStackCount = fragmentManager.getBackStackEntryCount();
        for (int index = 0; index < backStackCount; index++) {
            fragmentManager.popBackStack();
        }
    }

    /**
     * Adds the hint over the current content instead of replacing it, so removing it in onDone
     * shows the fragment underneath again.
     */
    @Override
    public void onSkip() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = new HintFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        transaction.add(R.id.baby_dashboard_content, fragment
                , "TrackerHint");
        transaction.commit();
    }

    @Override
    public void onDone() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        /*Skip the Hint Fragment  when done is clicked*/
        Fragment hintFragment = fragmentManager.findFragmentById(R.id.baby_dashboard_content);
        if (hintFragment != null && hintFragment instanceof HintFragment) {
            fragmentManager.beginTransaction().remove(hintFragment).commit();
        }
    }

    /**
     * Builds the dashboard fragment's arguments from the launch fields. Trace: screen 2 from
     * feeding extras with no greetings reaches the plain branch, so only go_to_screen 2 is passed
     * and the view type is dropped. Afterwards, screen returns to 5 and the toolbar is removed and
     * hidden.
     */
    @Override
    public void onBack() {
        if (screen == 6) {
            int showView = viewType;
            long bottleFeedingTime = this.bottleFeedingTime;
            NorleRaDashboardFragment trackerDashboardFragment = new NorleRaDashboardFragment();
            Bundle argument = new Bundle();
            argument.putInt("go_to_screen", screen);
            argument.putInt("show_view_type", showView);
            argument.putLong("bottle_feeding_time", bottleFeedingTime);
            trackerDashboardFragment.setArguments(argument);
            showFragment(trackerDashboardFragment, false);
        } else if (screen == 8 || screen == 9) { //sleep tracker
            int sleepAction = this.sleepAction;
            int screen = this.screen;
            NorleRaDashboardFragment trackerDashboardFragment = new NorleRaDashboardFragment();
            Bundle argument = new Bundle();
            argument.putInt("go_to_screen", screen);
            argument.putInt("sleep_tracker_action_key", sleepAction);
            trackerDashboardFragment.setArguments(argument);
            showFragment(trackerDashboardFragment, false);
        } else if ((!motherDueDateUpdate && !showBabyGreetings)
                || TextUtils.isEmpty(greetingsDob) || TextUtils.isEmpty(greetingsName)) {
            int screen = this.screen;
            NorleRaDashboardFragment trackerDashboardFragment = new NorleRaDashboardFragment();
            Bundle argument = new Bundle();
            argument.putInt("go_to_screen", screen);
            trackerDashboardFragment.setArguments(argument);
            showFragment(trackerDashboardFragment, false);
        } else {
            //If we have baby greeting details send those details to dashboard
            int screen = this.screen;
            boolean showBabyGreeting = this.showBabyGreetings;
            boolean motherDueDateUpdate = this.motherDueDateUpdate;
            String greetingsDob = this.greetingsDob;
            String greetingsName = this.greetingsName;
            NorleRaDashboardFragment trackerDashboardFragment = new NorleRaDashboardFragment();
            Bundle argument = new Bundle();
            argument.putInt("go_to_screen", screen);
            argument.putBoolean("baby_greetings_show_key", showBabyGreeting);
            argument.putString("baby_greetings_dob_key", greetingsDob);
            argument.putString("baby_greetings_name_key", greetingsName);
            argument.putBoolean("mother_due_date_update_key", motherDueDateUpdate);
            trackerDashboardFragment.setArguments(argument);
            showFragment(trackerDashboardFragment, false);
            // Clearing the flags after use means a later onBack shows the plain dashboard without
            // greetings.
            showBabyGreetings = false;
            this.motherDueDateUpdate = false;
        }
        screen = 5;
        toolbarContainer.removeAllViews();
        toolbarContainer.setVisibility(View.GONE);
    }

    @Override
    public void navigateBack() {
        this.onBackPressed();
    }

    /*
     * GestureListener to listen for swipes (fling events)
     */
    public class FlingGestureListener extends
            GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true on down makes the detector keep tracking the gesture, so onFling can
            // be reported.
            return true;
        }

        /**
         * Acts only on a mainly horizontal fling that covers more than 100 px and moves faster
         * than 100 px/s. Trace: x from 50 to 250 with a y change of 30 gives diffX 200, so the
         * activity finishes. A qualifying leftward fling returns true and does nothing, and a
         * rightward fling over the hint returns false. Any exception is printed and the fling
         * reports unhandled.
         */
        @Override
        public boolean onFling(MotionEvent startEvent, MotionEvent endEvent,
                               float velocityX, float velocityY) {
            try {
                float diffY = endEvent.getY() - startEvent.getY();
                float diffX = endEvent.getX() - startEvent.getX();
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                        if (diffX > 0) {
                            // Swiping left-to-right
                            FragmentManager fm = getSupportFragmentManager();
                            Fragment fragment = fm.findFragmentById(R.id.baby_dashboard_content);
                            if (fragment != null && fragment instanceof HintFragment) {
                                return false;
                            }
                            finishWithTransition(NorleRaLaunchActivity.this);
                        }
                        return true;
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return false;
        }

    }

    /**
     * The slide-from-left transition is set right after finish so it applies to this exit.
     */
    public static void finishWithTransition(NorleRaLaunchActivity activity) {
        activity.finish();
        activity.overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }
}

/*
 * Builds the baby tracker dashboard: it lists the user's baby profiles, lets one be chosen as the
 * selected baby, and shows cached summaries from five trackers. It also shows either a daily
 * rotating baby fact or a countdown to the due date. onCreate reads the launch arguments,
 * onCreateView binds the views and the plan card, and onViewCreated creates the rating helper and
 * starts the profile fetch. The first non-empty profile list is mapped to BabyProfile entries,
 * which fix the selected profile, fill the profile slots, refresh the tracker data and, if the
 * arguments asked for it, open one tracker screen. The selected id lives both in selectedProfileId
 * and in the "selected_profile" preference, and refreshTrackerData reads it back from the
 * preference, so each path that changes the selection saves it first. Every tracker opens for a
 * result, and its return refreshes the dashboard and may show a rating dialog.
 */
package app.norlera.dashboard;

import app.analytics.AnalyticsLogger;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.di.component.Injectable;
import app.feed.ArticleResponse;
import app.prefs.AppPreferences;
import app.prefs.BackupPreferences;
import app.prefs.UserPreferences;
import app.ui.BaseFragment;
import app.norlera.profile.BabyProfileMapper;
import app.norlera.profile.TrackerTipsCatalog;
import app.feeding.FeedingViewModel;
import app.norlera.growth.GrowthViewModel;
import app.hint.HintListener;
import app.sytalio.dashboard.SytalioViewModel;
import com.jalbebex.android.app.ui.norlera.common.BabyTrackerNavigator;
import com.jalbebex.android.app.ui.norlera.common.FragmentNavigator;
import app.pumping.PumpingViewModel;
import app.norlera.fragment.setup.AddBabyProfileFragment;
import app.sleep.history.SleepViewModel;
import app.norlera.widget.update.scheduler.SleepWidgetHelper;
import app.prenatal.profile.tips.ContentPrefs;
import app.util.AppSettings;
import app.util.DeviceUtils2;
import app.util.RemoteSettings;
import app.databinding.library.AppExecutors;
import app.api.AppContext;
import app.network.NetworkConfig;
import app.tracker.scheduler.Scheduler;
import app.tracker.scheduler.TrackerScheduler;
import app.storage.PrefsStore;

import com.google.gson.Gson;
import com.jalbebex.android.app.ui.ManagePlanActivity;
import com.jalbebex.android.app.ui.apprating.RatingEvent;
import com.jalbebex.android.app.ui.norlera.feeding.FeedingTrackerActivity;
import com.jalbebex.android.app.ui.norlera.growth.GrowthTrackerActivity;
import com.jalbebex.android.app.ui.babytracker.sytalio.SytalioTrackerActivity;
import com.jalbebex.android.app.ui.babytracker.notification.TrackerJobService;
import com.jalbebex.android.app.ui.norlera.pumping.PumpingTrackerActivity;
import com.jalbebex.android.app.ui.norlera.sleep.SleepTrackerActivity;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import com.jalbebex.android.app.ui.rating.AppRatingFeedbackUtil;
import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel;
import com.jalbebex.sdk.norlera.feeding.FeedingDataList;
import com.jalbebex.sdk.norlera.growth.GrowthDataList;
import com.jalbebex.sdk.norlera.sytalio.SytalioDataList;
import com.jalbebex.sdk.norlera.pumping.PumpingDataList;
import com.jalbebex.sdk.norlera.sleeptracker.SleepDataList;
import com.jalbebex.sdk.model.entity.BabyProfile;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;
import com.jalbebex.sdk.utils.TrackerUtil;
import com.hubbleconnected.hubbleready.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.Months;

/**
 * The host activity must implement FragmentNavigator, BabyTrackerNavigator and HintListener,
 * because onAttach casts the context to all three. Every button and profile image in the layout
 * sends its clicks to the single onClick below.
 */
public class NorleRaDashboardFragment extends BaseFragment implements View.OnClickListener, Injectable {

    /**
     * Used here only when the sytalio screen is launched from the arguments.
     */
    public final String logTag = NorleRaDashboardFragment.class.getName();

    @Inject
    public RemoteSettings remoteConfig2;
    @Inject
    public AnalyticsLogger analyticsLogger;
    /**
     * Passed to the rating helper built in onViewCreated, together with remoteConfig2,
     * analyticsLogger, feedbackSettings and eventTracker.
     */
    @Inject
    public BackupPreferences ratingPreferences;
    @Inject
    public AppPreferences eventTracker;
    @Inject
    public UserPreferences appSettings;
    @Inject
    public UserPreferences feedbackSettings;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public ContentPrefs babyFactPreferences;
    /**
     * Stores the hint state, the selected profile id and the tracker user id, each under a fixed
     * key that this fragment reads and writes.
     */
    @Inject
    public AppPreferences preferences;
    /**
     * Sends its update broadcast after the sleep tracker is requested through the launch
     * arguments.
     */
    @Inject
    public SleepWidgetHelper trackerNotifier;
    /**
     * Supplies the session token used as the user id for the profile fetch, and the plan flags
     * that decide whether the plan card shows.
     */
    @Inject
    public AppSettings accountManager;
    /**
     * Handed to the profile mapper when the registration responses are turned into BabyProfile
     * entries.
     */
    @Inject
    public AppExecutors profileDataSource;
    /**
     * The five tracker view models are created lazily in refreshTrackerData and stay null until a
     * born baby's data is first loaded. onDestroy checks each one for null before clearing its
     * data.
     */
    public GrowthViewModel growthViewModel;
    public FeedingViewModel feedingViewModel;
    public PumpingViewModel pumpingViewModel;
    public SleepViewModel sleepViewModel;
    public SytalioViewModel sytalioViewModel;
    public HubbleProfileViewModel profileViewModel;
    public k.a.u.a disposables = new k.a.u.a();

    /**
     * Parses the due date for the countdown. It is fixed to English so the numeric yyyy-MM-dd
     * pattern parses the same way under any device locale.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    /**
     * Set in onAttach and used to build every intent this fragment starts.
     */
    public Context context;
    /**
     * 5 means no tracker screen is requested. The switch in loadBabyProfiles maps the other
     * values: 1 growth, 2 feeding, 3 sytalio, 4 pumping, 6 feeding with view type, 7 sleep, and 8 or
     * 9 sleep with an action key.
     */
    public int goToScreen = 5;
    /**
     * Read from the arguments only when goToScreen is 6, then passed on to the feeding tracker.
     */
    public int showViewType;
    /**
     * Zero means no time was supplied, and the extra is then left out of the feeding intent.
     */
    public long bottleFeedingTime = 0;
    /**
     * Filled by loadBabyProfiles. The first entry supplies the stored tracker user id and the
     * fallback selection.
     */
    public List<BabyProfile> babyProfiles;
    public BabyTrackerNavigator backListener;
    /**
     * userId is the session token. selectedProfileId matches one entry of babyProfiles once
     * profiles load. trackerUserId comes from the "userid_tracker" preference and is the key for
     * the pumping data.
     */
    public String userId, selectedProfileId, trackerUserId;
    /**
     * selectedProfileImage shows the selected baby, while profileImage1 and profileImage2 show up
     * to two others. Each image's tag holds the id of the profile it shows, and each shadow view
     * shares the click handling of its image.
     */
    public CircleImageView profileImage1, profileImage1Shadow, profileImage2, profileImage2Shadow, selectedProfileImage;
    public TextView babyNameView, babyDobView, sytalioLastDataView, growthLastDataView, feedingLastDataView, pumpingLastDataView, sleepLastDataView, descriptionView, babyAgeView;
    public CardView babyFactCard;
    public AppRatingFeedbackUtil ratingFeedbackUtil;
    /**
     * Created in onCreate so that it exists before onViewCreated passes it to the rating helper.
     */
    public TrackerTipsCatalog trackerSession;
    public HintListener hintListener;
    public ImageView newHintView;
    /**
     * The hint preference defaults to hintVersion (3), so an untouched install reads 3 and shows
     * the new-hint icon. A tap stores 3 | 1 << 3 = 11, which no longer equals 3 and so counts as
     * dismissed.
     */
    public int hintVersion = 3, hintBitIndex = 3;
    public boolean hintDismissed = false;
    /**
     * Kept in a field so that profilesObserver can detach itself from this same LiveData.
     */
    public LiveData<Resource<List<ProfileRegistrationResponse>>> profilesLiveData = null;
    public FragmentNavigator navigator;

    /**
     * Read from the arguments only when goToScreen is 8 or 9, and forwarded to the sleep tracker.
     */
    public int sleepTrackerActionKey;

    public NorleRaDashboardFragment() {
    }

    /**
     * Keeps the context and casts it to the three host interfaces. A host that lacks any of them
     * fails here with a ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        navigator = (FragmentNavigator) context;
        backListener = (BabyTrackerNavigator) context;
        hintListener = (HintListener) context;
    }

    /**
     * Clears the cached data of each tracker view model created so far, and dismisses any progress
     * dialog shown through NorleRaUtil.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (growthViewModel != null) {
            growthViewModel.clearCache();
        }

        if (feedingViewModel != null) {
            feedingViewModel.clearFeedingData();
        }

        if (sytalioViewModel != null) {
            sytalioViewModel.clearCache();
        }

        if (pumpingViewModel != null) {
            pumpingViewModel.clearCache();
        }

        if (sleepViewModel != null) {
            sleepViewModel.clearRepository();
        }

        if (disposables != null) {
            disposables.b();
        }
        NorleRaUtil.dismissProgressDialog();

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Logs the screen view on every resume, including each return from a tracker activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        analyticsLogger.logScreen(getActivity(), "Baby Tracker Dashboard");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Inflates the dashboard, keeps references to the views the other methods update, and routes
     * the clicks to onClick.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.baby_tracker_dashboard_new, container, false);

        babyNameView = view.findViewById(R.id.baby_name);
        babyDobView = view.findViewById(R.id.baby_dob);
        profileImage1 = view.findViewById(R.id.baby_profile_image1);
        profileImage1Shadow = view.findViewById(R.id.baby_profile_image1_shadow);
        profileImage2 = view.findViewById(R.id.baby_profile_image2);
        profileImage2Shadow = view.findViewById(R.id.baby_profile_image2_shadow);
        selectedProfileImage = view.findViewById(R.id.baby_profile_image);
        growthLastDataView = view.findViewById(R.id.growth_last_data);
        sytalioLastDataView = view.findViewById(R.id.sytalio_last_data);
        feedingLastDataView = view.findViewById(R.id.feeding_last_data);
        pumpingLastDataView = view.findViewById(R.id.pumping_last_data);
        sleepLastDataView = view.findViewById(R.id.sleep_last_data);
        descriptionView = view.findViewById(R.id.description);
        babyAgeView = view.findViewById(R.id.baby_age);
        babyFactCard = view.findViewById(R.id.baby_fact_card);

        // The side slots start hidden; updateProfileSlots shows them once the number of profiles
        // is known.
        profileImage1.setVisibility(View.GONE);
        profileImage1Shadow.setVisibility(View.GONE);
        profileImage2.setVisibility(View.GONE);
        profileImage2Shadow.setVisibility(View.GONE);

        newHintView = view.findViewById(R.id.baby_tracker_dashboard_new_hint);
        newHintView.setOnClickListener(this);
        // A stored value equal to hintVersion, or no stored value at all, means the hint is still
        // new. Any other value means it was dismissed.
        hintDismissed = preferences.getInt("baby_tracker_hint", hintVersion) == hintVersion ? false : true;
        if (!hintDismissed) {
            newHintView.setImageResource(R.drawable.ic_new_tracker_hint);
        }

        view.findViewById(R.id.baby_tracker_dashboard_back).setOnClickListener(this);
        view.findViewById(R.id.baby_tracker_settings).setOnClickListener(this);
        view.findViewById(R.id.baby_profile_edit).setOnClickListener(this);
        view.findViewById(R.id.growth_tracker).setOnClickListener(this);
        view.findViewById(R.id.sytalio_tracker).setOnClickListener(this);
        view.findViewById(R.id.feeding_tracker).setOnClickListener(this);
        view.findViewById(R.id.pumping_tracker).setOnClickListener(this);
        view.findViewById(R.id.sleep_tracker).setOnClickListener(this);
        // The due-date view stays hidden until refreshTrackerData finds that the selected baby is
        // not yet born.
        view.findViewById(R.id.baby_future_view).setVisibility(View.GONE);

        selectedProfileImage.setOnClickListener(this);
        profileImage1.setOnClickListener(this);
        profileImage2.setOnClickListener(this);
        profileImage1Shadow.setOnClickListener(this);
        profileImage2Shadow.setOnClickListener(this);

        // The plan card is shown only to freemium accounts without auto-renewal; it is hidden for
        // everyone else.
        if (accountManager.isFreemium() && !accountManager.isAutoRenew()) {
            DeviceUtils2.prepareCard();

            view.findViewById(R.id.root_layout_hubble_card).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tells the plan screen whether a free trial is currently active.
                    Intent i = new Intent(context, ManagePlanActivity.class);
                    i.putExtra("is_free_trial_available", accountManager.isTrialActive());
                    context.startActivity(i, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
                }
            });
        } else {
            view.findViewById(R.id.hubble_card).setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Runs after onCreateView, so the views exist before the profiles are fetched and the tracker
     * data fills them.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // trackerSession is already set here, because onCreate runs before this method.
        ratingFeedbackUtil = new AppRatingFeedbackUtil(getContext(), remoteConfig2, ratingPreferences, analyticsLogger, feedbackSettings, trackerSession, eventTracker);

        // Starts the asynchronous fetch whose result drives the rest of the setup.
        getAllProfileFromDB();
    }

    /**
     * Reads which tracker screen, if any, should open once the profiles load, along with the
     * extras that screen needs.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        trackerSession = new TrackerTipsCatalog();

        if (bundle != null) {
            // Without arguments or without this key, goToScreen stays 5 and no tracker is opened.
            goToScreen = bundle.getInt("go_to_screen", 5);

            if (goToScreen == 6) {
                showViewType = bundle.getInt("show_view_type");
                bottleFeedingTime = bundle.getLong("bottle_feeding_time");
            }

            if (goToScreen == 8 || goToScreen == 9) {
                sleepTrackerActionKey = bundle.getInt("sleep_tracker_action_key");
            }
            bundle.getString("baby_greetings_dob_key", null);
        }
    }

    /**
     * Fetches the user's profile registrations through the profile view model. They are observed
     * with the view's lifecycle owner, so observation ends when the view is destroyed.
     */
    private void getAllProfileFromDB() {
        t.a.a.c.a("Get all profile", new Object[0]);

        userId = accountManager.getSessionToken();

        profileViewModel = new ViewModelProvider(this, viewModelFactory).get(HubbleProfileViewModel.class);
        profilesLiveData = profileViewModel.fetchProfiles(userId, false);
        profilesLiveData.observe(getViewLifecycleOwner(), profilesObserver);
    }

    /**
     * Waits for the first non-null, non-empty profile list. Null or empty results are ignored, and
     * the observer stays attached.
     */
    public Observer<Resource<List<ProfileRegistrationResponse>>> profilesObserver = new Observer<Resource<List<ProfileRegistrationResponse>>>() {
        @Override
        public void onChanged(Resource<List<ProfileRegistrationResponse>> listResource) {
            if (listResource != null && listResource.data != null && listResource.data.size() > 0) {

                // Detaching before loading means that a later emission of the same LiveData cannot
                // start a second loadBabyProfiles and stack more observers.
                profilesLiveData.removeObserver(profilesObserver);
                loadBabyProfiles(listResource.data);
            }
        }
    };

    /**
     * Maps the registration responses to BabyProfile entries. On each non-empty list that arrives
     * while the fragment is visible, it settles the selection, fills the profile slots, refreshes
     * the tracker data and opens any requested tracker screen.
     */
    public final void loadBabyProfiles(List<ProfileRegistrationResponse> dataList) {
        LiveData<List<BabyProfile>> profiles =
                new BabyProfileMapper().loadBabyProfiles(dataList, true, profileDataSource);

        profiles.observe(getViewLifecycleOwner(), babyProfiles -> {
            if (babyProfiles != null && babyProfiles.size() > 0) {
                // Lists that arrive while the fragment is not visible are skipped, and so is the
                // pending tracker launch, since goToScreen is reset only inside this block.
                if (isVisible()) {
                    t.a.a.c.a("Get all profile from db launch fragment.." + babyProfiles.size(), new Object[0]);

                    this.babyProfiles = babyProfiles;
                    // The first profile's user id is stored as the tracker user id, which
                    // refreshTrackerData later reads for the pumping data.
                    preferences.saveString("userid_tracker", this.babyProfiles.get(0).getUserId().toString());
                    // When no selection is stored, the default is the key text itself. That text
                    // matches no profile id, so it falls through to the reset below.
                    selectedProfileId = preferences.getString("selected_profile", "selected_profile");
                    // The stored selection is replaced by the first profile in three cases: there
                    // is only one profile, the stored value is empty, or it names a profile that
                    // is no longer in the list. For example, the id of a deleted baby resets the
                    // selection to the first remaining baby.
                    if (this.babyProfiles.size() == 1 || TextUtils.isEmpty(selectedProfileId) || !NorleRaUtil.containsProfile(this.babyProfiles, selectedProfileId.toString())) {
                        selectedProfileId = this.babyProfiles.get(0).getId().toString();
                        preferences.saveString("selected_profile", selectedProfileId);
                    }

                    // Both calls rely on selectedProfileId and the "selected_profile" preference
                    // having been settled just above.
                    updateProfileSlots();

                    refreshTrackerData();

                    Intent intent = null;
                    // Opens the tracker screen requested through the fragment arguments
                    switch (goToScreen) {
                        // Opens feeding with its view type, and adds the bottle feeding time only
                        // when one was supplied. This path calls startActivityForResult directly,
                        // so unlike launchTrackerActivity its intent carries no
                        // FLAG_ACTIVITY_CLEAR_TOP.
                        case 6:
                            intent = new Intent(context, FeedingTrackerActivity.class);
                            intent.putExtra("show_view_type", showViewType);

                            if (bottleFeedingTime != 0) {
                                intent.putExtra("bottle_feeding_time", bottleFeedingTime);
                            }
                            startActivityForResult(intent, 500);
                            break;

                        case 3:
                            Log.d(logTag, "Launch sytalio activity");

                            if (!TextUtils.isEmpty(selectedProfileId)) {
                                launchTrackerActivity(SytalioTrackerActivity.class, 400);
                            }
                            break;

                        case 1:
                            if (!TextUtils.isEmpty(selectedProfileId)) {
                                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(AppContext.appContext);
                                // The notification id is the hash of the profile UUID, and the
                                // feeding and sleep cases add 6030 and 1092 to that hash.
                                // selectedProfileId must therefore be a valid UUID string, or
                                // UUID.fromString throws IllegalArgumentException.
                                int id = UUID.fromString(selectedProfileId).hashCode();
                                notificationManager.cancel(id);

                                launchTrackerActivity(GrowthTrackerActivity.class, 100);
                            }
                            break;

                        case 2:
                            if (!TextUtils.isEmpty(selectedProfileId)) {
                                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(AppContext.appContext);
                                int id = UUID.fromString(selectedProfileId).hashCode();
                                id = id + 6030;
                                notificationManager.cancel(id);

                                launchTrackerActivity(FeedingTrackerActivity.class, 500);
                            }
                            break;

                        case 4:
                            if (!TextUtils.isEmpty(selectedProfileId)) {
                                launchTrackerActivity(PumpingTrackerActivity.class, 600);
                            }
                            break;

                        case 8:
                        case 9:
                            // The action key is attached before the check, but the sleep screen
                            // opens only when a profile is selected. The widget update broadcast
                            // is sent either way.
                            intent = new Intent(context, SleepTrackerActivity.class);
                            intent.putExtra("sleep_tracker_action_key", sleepTrackerActionKey);
                            if (!TextUtils.isEmpty(selectedProfileId)) {
                                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(AppContext.appContext);
                                int id = UUID.fromString(selectedProfileId).hashCode();
                                id = id + 1092;
                                notificationManager.cancel(id);

                                startActivityForResult(intent, 700);
                            }
                            trackerNotifier.sendUpdateBroadcast(context);
                            break;

                        case 7:
                            if (!TextUtils.isEmpty(selectedProfileId)) {
                                launchTrackerActivity(SleepTrackerActivity.class, 700);
                            }
                            break;
                    }

                    // Resetting to 5 means a later emission of the mapped profiles refreshes the
                    // screen without opening the tracker a second time.
                    goToScreen = 5;
                }
            }
        });

    }

    /**
     * Reloads the main image and any visible side image from their tags, then redraws the header
     * for the selected profile.
     */
    public void refreshProfileImages() {
        loadProfileImage(selectedProfileImage);

        if (profileImage1.getVisibility() == View.VISIBLE) {
            loadProfileImage(profileImage1);
        }

        if (profileImage2.getVisibility() == View.VISIBLE) {
            loadProfileImage(profileImage2);
        }

        if (babyProfiles != null && babyProfiles.size() > 0) {
            BabyProfile profile = getSelectedProfile();

            if (profile != null) {
                showProfileHeader(profile);
            }
        }
    }

    /**
     * Puts the selected profile in the main image and up to two other profiles in the side slots
     * by setting each image's tag to a profile id, then reloads the images.
     */
    public final void updateProfileSlots() {
        if (babyProfiles != null && babyProfiles.size() > 0) {
            BabyProfile profile = null;

            selectedProfileImage.setTag(selectedProfileId);

            // The first profile is the reference for deciding which of the others go into the side
            // slots.
            profile = babyProfiles.get(0);

            switch (babyProfiles.size()) {
                case 1:
                    profileImage1.setVisibility(View.GONE);
                    profileImage1Shadow.setVisibility(View.GONE);
                    profileImage2.setVisibility(View.GONE);
                    profileImage2Shadow.setVisibility(View.GONE);
                    break;
                case 2:
                    profileImage1.setVisibility(View.VISIBLE);
                    profileImage1Shadow.setVisibility(View.VISIBLE);
                    profileImage2.setVisibility(View.GONE);
                    profileImage2Shadow.setVisibility(View.GONE);

                    BabyProfile innerProfile = babyProfiles.get(1);

                    // With two profiles, the side slot holds whichever of the pair is not
                    // selected.
                    if (profile.getId().toString().equals(selectedProfileId)) {
                        profileImage1.setTag(innerProfile.getId());
                    } else {
                        profileImage1.setTag(profile.getId());
                    }
                    break;
                default:
                    profileImage1.setVisibility(View.VISIBLE);
                    profileImage1Shadow.setVisibility(View.VISIBLE);
                    profileImage2.setVisibility(View.VISIBLE);
                    profileImage2Shadow.setVisibility(View.VISIBLE);

                    // Only the first three entries are read here.
                    BabyProfile innerProfile1 = babyProfiles.get(1);
                    BabyProfile innerProfile2 = babyProfiles.get(2);

                    // With profiles A, B and C and B selected, slot 1 gets A and slot 2 gets C. If
                    // the selected profile is not among the first three, the last branch puts A
                    // and B in the slots.
                    if (profile.getId().toString().equals(selectedProfileId)) {
                        profileImage1.setTag(innerProfile1.getId());
                        profileImage2.setTag(innerProfile2.getId());
                    } else if (innerProfile1.getId().toString().equals(selectedProfileId)) {
                        profileImage1.setTag(profile.getId());
                        profileImage2.setTag(innerProfile2.getId());
                    } else {
                        profileImage1.setTag(profile.getId());
                        profileImage2.setTag(innerProfile1.getId());
                    }

                    break;
            }

            refreshProfileImages();
        }
    }

    /**
     * Request codes are 100 for growth, 400 for sytalio, 500 for feeding, 600 for pumping and 700
     * for sleep. Every return refreshes the data and slots, and the matching tracker may then show
     * the rating dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Nothing is refreshed unless the fragment is visible, added and attached to an activity
        // when the tracker returns.
        if (isVisible() && isAdded() && getActivity() != null) {
            refreshTrackerData();
            updateProfileSlots();

            // The enable flag is used up on each return. When it is set, the growth count rises by
            // one and the flag is cleared, so a later return with the flag still cleared neither
            // counts nor can show the dialog.
            if (requestCode == 100 && ratingFeedbackUtil != null) {
                int feedbackCount = 0;
                boolean enableAppRating = ratingFeedbackUtil.preferenceStorage.getBoolean("enable_growth_feedback", false);
                if (enableAppRating) {
                    feedbackCount = ratingFeedbackUtil.preferenceStorage.getInt("app_rating_growth_count", 0) + 1;
                    ratingFeedbackUtil.preferenceStorage.putInt("app_rating_growth_count", feedbackCount);
                    ratingFeedbackUtil.preferenceStorage.putBoolean("enable_growth_feedback", false);
                }

                // The dialog can show in two cases. Before the first-check flag is set, the count
                // must reach the first threshold from deviceInfoProvider. After the flag is set,
                // the count must reach the repeat threshold and at least the repeat number of days
                // must have passed since the stored last-shown time. For example, with a first
                // threshold of 3, the third counted return is the first that can show it; with a
                // repeat threshold of 5 and 7 days, a count of 5 shows it only if 7 × 86400000 ms
                // have passed.
                if (enableAppRating && (
                        (ratingFeedbackUtil.preferenceStorage.getBoolean("app_rating_growth_feedback_count_check_first", false) == false && ratingFeedbackUtil.deviceInfoProvider.getLong("first_tracker_feedback_shown_count") <= feedbackCount)
                                || (ratingFeedbackUtil.preferenceStorage.getBoolean("app_rating_growth_feedback_count_check_first", false) == true && ratingFeedbackUtil.deviceInfoProvider.getLong("repeat_growth_feedback_shown_count") <= feedbackCount && Calendar.getInstance().getTimeInMillis() - ratingFeedbackUtil.preferenceStorage.getLong("app_rating_growth_feedback_last_shown", (long) 0) >= TimeUnit.DAYS.toMillis(ratingFeedbackUtil.deviceInfoProvider.getLong("repeat_growth_feedback_shown_days"))))) {
                    ratingFeedbackUtil.showRatingDialog(AppRatingFeedbackUtil.AppFeedBackType.TRACKER_GROWTH.name(), ratingFeedbackUtil.appRatingStore.getGrowthTips(), RatingEvent.GROWTH_TRACKER);
                }
            } else if (requestCode == 500 && ratingFeedbackUtil != null) {
                // Follows the same rule as the growth block, with the feeding keys and thresholds.
                int feedbackCount = 0;
                boolean enableAppRating = ratingFeedbackUtil.preferenceStorage.getBoolean("enable_feeding_feedback", false);
                if (enableAppRating) {
                    feedbackCount = ratingFeedbackUtil.preferenceStorage.getInt("app_rating_feeding_count", 0) + 1;
                    ratingFeedbackUtil.preferenceStorage.putInt("app_rating_feeding_count", feedbackCount);
                    ratingFeedbackUtil.preferenceStorage.putBoolean("enable_feeding_feedback", false);
                }

                if (enableAppRating && (
                        (ratingFeedbackUtil.preferenceStorage.getBoolean("app_rating_feeding_feedback_count_check_first", false) == false && ratingFeedbackUtil.deviceInfoProvider.getLong("first_tracker_feedback_shown_count") <= feedbackCount)
                                || (ratingFeedbackUtil.preferenceStorage.getBoolean("app_rating_feeding_feedback_count_check_first", false) == true && ratingFeedbackUtil.deviceInfoProvider.getLong("repeat_feeding_feedback_shown_count") <= feedbackCount && Calendar.getInstance().getTimeInMillis() - ratingFeedbackUtil.preferenceStorage.getLong("app_rating_feeding_feedback_last_shown", (long) 0) >= TimeUnit.DAYS.toMillis(ratingFeedbackUtil.deviceInfoProvider.getLong("repeat_feeding_feedback_shown_days"))))) {
                    ratingFeedbackUtil.showRatingDialog(AppRatingFeedbackUtil.AppFeedBackType.TRACKER_FEEDING.name(), ratingFeedbackUtil.appRatingStore.getFeedingTips(), RatingEvent.FEEDING_TRACKER);
                }
            } else if (requestCode == 400 && ratingFeedbackUtil != null) {
                // Follows the same rule for request code 400. It uses the diaper keys for the
                // flag, the check and the timing, and app_rating_sytalio_count for the count.
                int feedbackCount = 0;
                boolean enableAppRating = ratingFeedbackUtil.preferenceStorage.getBoolean("enable_diaper_feedback", false);
                if (enableAppRating) {
                    feedbackCount = ratingFeedbackUtil.preferenceStorage.getInt("app_rating_sytalio_count", 0) + 1;
                    ratingFeedbackUtil.preferenceStorage.putInt("app_rating_sytalio_count", feedbackCount);
                    ratingFeedbackUtil.preferenceStorage.putBoolean("enable_diaper_feedback", false);
                }

                if (enableAppRating && (
                        (ratingFeedbackUtil.preferenceStorage.getBoolean("app_rating_diaper_feedback_count_check_first", false) == false && ratingFeedbackUtil.deviceInfoProvider.getLong("first_tracker_feedback_shown_count") <= feedbackCount)
                                || (ratingFeedbackUtil.preferenceStorage.getBoolean("app_rating_diaper_feedback_count_check_first", false) == true && ratingFeedbackUtil.deviceInfoProvider.getLong("repeat_diaper_feedback_shown_count") <= feedbackCount && Calendar.getInstance().getTimeInMillis() - ratingFeedbackUtil.preferenceStorage.getLong("app_rating_diaper_feedback_last_shown", (long) 0) >= TimeUnit.DAYS.toMillis(ratingFeedbackUtil.deviceInfoProvider.getLong("repeat_diaper_feedback_shown_days"))))) {
                    ratingFeedbackUtil.showRatingDialog(AppRatingFeedbackUtil.AppFeedBackType.TRACKER_DIAPER.name(), ratingFeedbackUtil.appRatingStore.getDiaperTips(), RatingEvent.SYTALIO_TRACKER);
                }
            } else if (requestCode == 600 && ratingFeedbackUtil != null) {
                // Follows the same rule as the growth block, with the pumping keys and thresholds.
                int feedbackCount = 0;
                boolean enableAppRating = ratingFeedbackUtil.preferenceStorage.getBoolean("enable_pumping_feedback", false);
                if (enableAppRating) {
                    feedbackCount = ratingFeedbackUtil.preferenceStorage.getInt("app_rating_pumping_count", 0) + 1;
                    ratingFeedbackUtil.preferenceStorage.putInt("app_rating_pumping_count", feedbackCount);
                    ratingFeedbackUtil.preferenceStorage.putBoolean("enable_pumping_feedback", false);
                }

                if (enableAppRating && (
                        (ratingFeedbackUtil.preferenceStorage.getBoolean("app_rating_pumping_feedback_count_check_first", false) == false && ratingFeedbackUtil.deviceInfoProvider.getLong("first_tracker_feedback_shown_count") <= feedbackCount)
                                || (ratingFeedbackUtil.preferenceStorage.getBoolean("app_rating_pumping_feedback_count_check_first", false) == true && ratingFeedbackUtil.deviceInfoProvider.getLong("repeat_pumping_feedback_shown_count") <= feedbackCount && Calendar.getInstance().getTimeInMillis() - ratingFeedbackUtil.preferenceStorage.getLong("app_rating_pumping_feedback_last_shown", (long) 0) >= TimeUnit.DAYS.toMillis(ratingFeedbackUtil.deviceInfoProvider.getLong("repeat_pumping_feedback_shown_days"))))) {
                    ratingFeedbackUtil.showRatingDialog(AppRatingFeedbackUtil.AppFeedBackType.TRACKER_PUMPING.name(), ratingFeedbackUtil.appRatingStore.getPumpingTips(), RatingEvent.PUMPING_TRACKER);
                }
            } else if (requestCode == 700 && ratingFeedbackUtil != null) {
                // Follows the same rule as the growth block, using the sleep keys for the flag,
                // count, check and thresholds.
                int feedbackCount = 0;
                boolean enableAppRating = ratingFeedbackUtil.preferenceStorage.getBoolean("enable_sleep_feedback", false);
                if (enableAppRating) {
                    feedbackCount = ratingFeedbackUtil.preferenceStorage.getInt("app_rating_sleep_count", 0) + 1;
                    ratingFeedbackUtil.preferenceStorage.putInt("app_rating_sleep_count", feedbackCount);
                    ratingFeedbackUtil.preferenceStorage.putBoolean("enable_sleep_feedback", false);
                }

                if (enableAppRating && (
                        (ratingFeedbackUtil.preferenceStorage.getBoolean("app_rating_sleep_feedback_count_check_first", false) == false && ratingFeedbackUtil.deviceInfoProvider.getLong("first_tracker_feedback_shown_count") <= feedbackCount)
                                || (ratingFeedbackUtil.preferenceStorage.getBoolean("app_rating_sleep_feedback_count_check_first", false) == true && ratingFeedbackUtil.deviceInfoProvider.getLong("repeat_sleep_feedback_shown_count") <= feedbackCount && Calendar.getInstance().getTimeInMillis() - ratingFeedbackUtil.preferenceStorage.getLong("app_rating_pumping_feedback_last_shown", (long) 0) >= TimeUnit.DAYS.toMillis(ratingFeedbackUtil.deviceInfoProvider.getLong("repeat_sleep_feedback_shown_days"))))) {
                    ratingFeedbackUtil.showRatingDialog(AppRatingFeedbackUtil.AppFeedBackType.TRACKER_SLEEP.name(), ratingFeedbackUtil.appRatingStore.getSleepTips(), RatingEvent.SLEEP_TRACKER);
                }
            }
        }
    }


    /**
     * Handles every click: back and settings navigation, opening a tracker, dismissing the hint,
     * editing the profile, and swapping a side profile into the selected place.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.baby_tracker_dashboard_back:
                backListener.navigateBack();
                break;

            // The tracker buttons use the same request codes as the launches driven by the
            // arguments, so both kinds of return reach the same rating blocks.
            case R.id.sytalio_tracker:
                launchTrackerActivity(SytalioTrackerActivity.class, 400);
                break;

            case R.id.growth_tracker:
                launchTrackerActivity(GrowthTrackerActivity.class, 100);
                break;

            case R.id.feeding_tracker:
                launchTrackerActivity(FeedingTrackerActivity.class, 500);
                break;

            case R.id.pumping_tracker:
                launchTrackerActivity(PumpingTrackerActivity.class, 600);
                break;

            case R.id.sleep_tracker:
                launchTrackerActivity(SleepTrackerActivity.class, 700);
                break;
            case R.id.baby_tracker_dashboard_new_hint:
                //For dismissal of the hint bit
                if (!hintDismissed) {
                    // Storing 3 | 1 << 3 = 11 makes the stored value differ from hintVersion, so
                    // later visits start with hintDismissed true.
                    preferences.saveInt("baby_tracker_hint", hintVersion | 1 << hintBitIndex);
                    newHintView.setImageResource(R.drawable.ic_tracker_hint);
                }
                // The host is told about the tap even when the hint was already dismissed.
                if (hintListener != null) {
                    hintListener.onSkip();
                }
                break;

            case R.id.baby_tracker_settings:
                t.a.a.c.a("Load settings", new Object[0]);
                // Settings and profile editing are shown as fragments through the host navigator,
                // so no request code is involved and onActivityResult is not reached.
                Fragment fragment = new NorleRaSettingsFragment();
                fragment.setArguments(new Bundle());
                navigator.showFragment(fragment, false, getString(R.string.settings));
                break;

            case R.id.baby_profile_edit:
                t.a.a.c.a("Edit profile is launched from dashboard", new Object[0]);
                navigator.showFragment(AddBabyProfileFragment.newInstance(false, true, true, false), false, getString(R.string.edit_profile));

                break;

            case R.id.baby_profile_image1:
            case R.id.baby_profile_image1_shadow:
                // Swaps ids, so the tapped slot's profile becomes selected and the old selection
                // moves into that slot. With A selected and B in slot 1, a tap leaves B selected
                // and A in slot 1.
                String tempId = selectedProfileId;
                selectedProfileId = profileImage1.getTag().toString();
                profileImage1.setTag(tempId);
                selectedProfileImage.setTag(selectedProfileId);

                loadProfileImage(profileImage1);
                // Saved before refreshTrackerData, which reads the selection back from this
                // preference.
                preferences.saveString("selected_profile", selectedProfileId);

                loadProfileImage(selectedProfileImage);
                BabyProfile profile = getSelectedProfile();
                if (profile != null) {
                    showProfileHeader(profile);
                }

                refreshTrackerData();
                break;

            case R.id.baby_profile_image2:
            case R.id.baby_profile_image2_shadow:
                // Performs the same swap for the second side slot.
                tempId = selectedProfileId;
                selectedProfileId = profileImage2.getTag().toString();
                profileImage2.setTag(tempId);
                selectedProfileImage.setTag(selectedProfileId);
                loadProfileImage(profileImage2);
                preferences.saveString("selected_profile", selectedProfileId);

                loadProfileImage(selectedProfileImage);

                profile = getSelectedProfile();
                if (profile != null) {
                    showProfileHeader(profile);
                }
                refreshTrackerData();
                break;
        }
    }

    /**
     * Shows the name and the date of birth. The date is labelled as born for a past or present
     * date and as due for a future one.
     */
    public final void showProfileHeader(BabyProfile profile) {
        babyNameView.setText(profile.getName());

        try {
            Date dob = new SimpleDateFormat("yyyy-MM-dd").parse(profile.getDob());
            String dobString = null;

            // For the US country code the month name comes first, followed by day and year; other
            // countries get day, then month name, then year.
            if (TrackerUtil.getCountryCode().equals(Locale.US.getCountry())) {
                dobString = new SimpleDateFormat("MMM dd, yyyy").format(dob);
            } else {
                dobString = new SimpleDateFormat("dd MMM yyyy").format(dob);
            }

            if (!NorleRaUtil.isFutureDate(profile.getDob())) {
                babyDobView.setText(getString(R.string.born) + " " + dobString);
            } else {
                babyDobView.setText(getString(R.string.due_on) + " " + dobString);
            }
        } catch (ParseException e) {
            // A date that fails to parse leaves the date line unchanged, while the name has
            // already been updated.
            t.a.a.c.b("Date format parsing error", new Object[0]);
        }
    }

    /**
     * Shows the stored photo for the profile id held in the image's tag, or the default background
     * when there is no tag or no stored bitmap.
     */
    public final void loadProfileImage(ImageView profileImage) {
        if (profileImage.getTag() != null) {
            Bitmap bitmap = NorleRaUtil.loadProfileImage(profileImage.getTag().toString());

            if (bitmap != null) {
                profileImage.setImageBitmap(bitmap);
            } else {
                profileImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_profile_bg));
            }
        } else {
            profileImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_profile_bg));
        }
    }

    /**
     * Returns the loaded profile whose id string equals selectedProfileId, or null when profiles
     * are not loaded yet or none matches.
     */
    public final BabyProfile getSelectedProfile() {
        if (babyProfiles != null && babyProfiles.size() > 0) {
            for (BabyProfile mProfile : babyProfiles) {
                if (selectedProfileId.equals(mProfile.getId().toString())) {
                    return mProfile;
                }
            }
        }

        return null;
    }

    /**
     * Shows the tracker summaries and the daily baby fact for a born baby,
     * or the remaining days until the due date otherwise.
     */
    public void refreshTrackerData() {
        // The birth date is checked first, to choose between the born layout and the countdown
        // layout.
        BabyProfile profile = getSelectedProfile();
        boolean isFutureDate = NorleRaUtil.isFutureDate(profile.getDob());

        // The born branch needs a visible, added fragment. Otherwise, as long as the view exists,
        // the countdown branch below runs.
        if (isVisible() && isAdded() && !isFutureDate) {
            getView().findViewById(R.id.baby_born_view).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.baby_future_view).setVisibility(View.GONE);
            newHintView.setVisibility(View.VISIBLE);

            // Rereads the selection and the tracker user id from preferences, so callers must save
            // a new selection before calling. Both defaults are the key names, which match no
            // stored id.
            selectedProfileId = preferences.getString("selected_profile", "selected_profile");
            trackerUserId = preferences.getString("userid_tracker", "userid_tracker");

            profile = getSelectedProfile();
            if (profile != null) {
                // Reminder jobs are scheduled only for a profile whose id is not yet contained in
                // the "tracker_profile_id" string and whose age, as the days part returned by
                // NorleRaUtil, is below 2.
                if (!PrefsStore.getInstance().getString("tracker_profile_id", "")
                        .contains(profile.getId().toString())) {

                    int Days = NorleRaUtil.calculateAgeFromString(profile.getDob()).getDays();
                    if (Days < 2) {
                        long createdDate = TrackerUtil.getDateInMillis(profile.getDob());

                        // The initial reminder delay in days defaults to 1. It is replaced by the
                        // "growth_initial_reminder" remote setting when that parses as an integer;
                        // a parse failure is logged and keeps 1.
                        int initialCount = 1;
                        if (remoteConfig2 != null) {
                            try {
                                initialCount = Integer.valueOf(remoteConfig2.getString("growth_initial_reminder"));

                            } catch (NumberFormatException e) {
                                t.a.a.c.b(Log.getStackTraceString(e), new Object[0]);
                            }
                        }
                        // For example, a setting of 3 gives now + 3 × 86400000, which is now +
                        // 259200000 ms.
                        long initialCountScheduleTime = (initialCount * 86400000L) + Calendar.getInstance().getTimeInMillis();

                        Scheduler schedulerAlarmObject = TrackerScheduler.getScheduler(TrackerUtil.SchedulerType.ALARM);
                        // Jobs are scheduled only on API 21 and later, through the job scheduler.
                        // The first runs at the delay computed above, passing 5024; the second
                        // runs at the birth date's time, passing 5030.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            schedulerAlarmObject = TrackerScheduler.getScheduler(TrackerUtil.SchedulerType.JOBSCH);
                            schedulerAlarmObject.scheduleJob(TrackerJobService.class, profile.getId().toString(), profile.getName(), profile.getDob(), 5024, initialCountScheduleTime, 1);
                            schedulerAlarmObject.scheduleJob(TrackerJobService.class, profile.getId().toString(), profile.getName(), profile.getDob(), 5030, createdDate, 1);
                        }
                    }
                }
            }

            // Each tracker view model is created on first use and reused afterwards, so repeated
            // refreshes share one instance per tracker.
            if (sytalioViewModel == null) {
                sytalioViewModel = new ViewModelProvider(this, viewModelFactory).get(SytalioViewModel.class);
            }

            // Each fetch asks for cached data only, for the selected profile, and hands the result
            // to an observer built with this fragment. A null result skips that tracker.
            k.a.j_2<SytalioDataList> sytalioDataList = sytalioViewModel.fetchSytalioData(selectedProfileId, false, 100, null, TrackerUtil.ResponseType.CACHE_ONLY);
            if (sytalioDataList != null) {
                sytalioDataList.b(k.a.a0.b_2.a()).a(k.a.t.b.a.a()).a(new SytalioDataObserver(this));
            }

            if (feedingViewModel == null) {
                feedingViewModel = new ViewModelProvider(this, viewModelFactory).get(FeedingViewModel.class);
            }

            k.a.j_2<FeedingDataList> feedingDataList = feedingViewModel.fetchFeedingData(selectedProfileId, false, 100, null, TrackerUtil.ResponseType.CACHE_ONLY);
            if (feedingDataList != null) {
                feedingDataList.b(k.a.a0.b_2.a()).a(k.a.t.b.a.a()).a(new FeedingDataObserver(this));
            }

            if (growthViewModel == null) {
                growthViewModel = new ViewModelProvider(this, viewModelFactory).get(GrowthViewModel.class);
            }

            k.a.j_2<GrowthDataList> growthDataList = growthViewModel.fetchGrowthData(selectedProfileId, false, 100, null, TrackerUtil.ResponseType.CACHE_ONLY);
            if (growthDataList != null) {
                growthDataList.b(k.a.a0.b_2.a()).a(k.a.t.b.a.a()).a(new GrowthDataObserver(this));
            }

            if (pumpingViewModel == null) {
                pumpingViewModel = new ViewModelProvider(this, viewModelFactory).get(PumpingViewModel.class);
            }

            // Pumping data is keyed by the tracker user id rather than the selected profile id, so
            // switching profiles does not change its key.
            k.a.j_2<PumpingDataList> pumpingDataList = pumpingViewModel.fetchPumpingList(trackerUserId, false, 100, null, TrackerUtil.ResponseType.CACHE_ONLY);
            if (pumpingDataList != null) {
                pumpingDataList.b(k.a.a0.b_2.a()).a(k.a.t.b.a.a()).a(new PumpingDataObserver(this));
            }

            if (sleepViewModel == null) {
                sleepViewModel = new ViewModelProvider(this, viewModelFactory).get(SleepViewModel.class);
            }

            k.a.j_2<SleepDataList> sleepDataList = sleepViewModel.fetchSleepData(selectedProfileId, false, 100, null, TrackerUtil.ResponseType.CACHE_ONLY);
            if (sleepDataList != null) {
                sleepDataList.b(k.a.a0.b_2.a()).a(k.a.t.b.a.a()).a(new SleepDataObserver(this));
            }

            // The profile is looked up again for the fact card. A missing date of birth leaves the
            // card as it was.
            final BabyProfile profile1 = getSelectedProfile();
            if (profile1 != null) {
                final String dob = profile1.getDob();
                if (dob == null) {
                    return;
                }
                // The production check changes only the address that serves as the cache key, so
                // facts saved under one environment's address are not found under the other.
                String url = "https://baby-facts.hubble.in/baby-facts/babyfacts.json";
                if (NetworkConfig.isProduction())
                    url = "https://facts.hubble.in/baby-facts/babyfacts.json";

                // The downloaded facts are cached under their url
                String jsonResponse = babyFactPreferences.preferences.getString(url, null);
                final ArticleResponse articleResponse;
                // When nothing is cached, the card is hidden and no fact is shown.
                if (jsonResponse != null) {
                    articleResponse = new Gson().fromJson(jsonResponse, ArticleResponse.class);
                } else {
                    babyFactCard.setVisibility(View.GONE);
                    return;
                }

                final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                SimpleDateFormat shortSdf = new SimpleDateFormat("yyyy-MM", Locale.ENGLISH);
                ArticleResponse.ArticleItem article1 = null, article2 = null, article3 = null;
                Date date = null;
                // Stays -1 if the birth date fails to parse, which puts the baby in the 0-6 bucket
                // below.
                int monthOld = -1;

                try {
                    date = sdf.parse(dob);
                    // Truncating to year and month counts whole months from the first of the birth
                    // month. For a baby born on the 20th, from the 1st to the 19th of each month
                    // this gives one month more than counting from the 20th would.
                    String shortDob = shortSdf.format(date);

                    DateTime now = new DateTime();
                    DateTime dateTime = DateTime.parse(shortDob);

                    Months periodMonth = Months.monthsBetween(dateTime, now);
                    monthOld = periodMonth.getMonths();
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Picks one article per range by its range text, ignoring case. When several
                // articles share a range, the last one wins.
                for (ArticleResponse.ArticleItem articleItem : articleResponse.getData()) {
                    if (articleItem.getRange().compareToIgnoreCase("0-6") == 0) {
                        article1 = articleItem;
                    } else if (articleItem.getRange().compareToIgnoreCase("6-12") == 0) {
                        article2 = articleItem;
                    } else if (articleItem.getRange().compareToIgnoreCase("12-24") == 0) {
                        article3 = articleItem;
                    }
                }

                // All three ranges must be present; otherwise no fact is shown and the card keeps
                // its previous state.
                if (article1 == null || article2 == null || article3 == null) {
                    return;
                }

                // The shown fact moves to the next one once a day
                int index;
                long lastTime;
                // Ages below 6 months use the 0-6 article, 6 to 11 months the 6-12 article, and 12
                // months or more, including ages past 24 months, the 12-24 article. Each bucket
                // keeps its own time and index keys.
                if (monthOld < 6) {
                    lastTime = babyFactPreferences.preferences.getLong("BABY_FACT_TIME_0_6", -1);
                    index = babyFactPreferences.preferences.getInt("0_6_INDEX", -1);
                    // The index advances only when no time is stored or more than 86400000 ms have
                    // passed since the stored time. It wraps to 0 after the last fact, so with 4
                    // facts the sequence is 0, 1, 2, 3, 0.
                    if (lastTime == -1 || System.currentTimeMillis() - lastTime > 86400000L) {
                        babyFactPreferences.editor.putLong("BABY_FACT_TIME_0_6", System.currentTimeMillis());
                        babyFactPreferences.editor.commit();

                        if (index == -1 || index == (article1.getFacts().length - 1)) {
                            index = 0;
                        } else {
                            ++index;
                        }

                        babyFactPreferences.editor.putInt("0_6_INDEX", index);
                        babyFactPreferences.editor.commit();
                    }
                    // Within the same day, the stored index is shown unchanged.
                    showBabyFact(article1, index);
                    return;
                } else if (monthOld < 12) {
                    // Runs the same rotation with the 6-12 keys and article.
                    lastTime = babyFactPreferences.preferences.getLong("BABY_FACT_TIME_6_12", -1);
                    index = babyFactPreferences.preferences.getInt("6_12_INDEX", -1);
                    if (lastTime == -1 || System.currentTimeMillis() - lastTime > 86400000L) {
                        babyFactPreferences.editor.putLong("BABY_FACT_TIME_6_12", System.currentTimeMillis());
                        babyFactPreferences.editor.commit();

                        if (index == -1 || index == (article2.getFacts().length - 1)) {
                            index = 0;
                        } else {
                            ++index;
                        }

                        babyFactPreferences.editor.putInt("6_12_INDEX", index);
                        babyFactPreferences.editor.commit();
                    }
                    showBabyFact(article2, index);
                    return;
                } else {
                    // Runs the same rotation with the 12-24 keys and article.
                    lastTime = babyFactPreferences.preferences.getLong("BABY_FACT_TIME_12_24", -1);
                    index = babyFactPreferences.preferences.getInt("12_24_INDEX", -1);
                    if (lastTime == -1 || System.currentTimeMillis() - lastTime > 86400000L) {
                        babyFactPreferences.editor.putLong("BABY_FACT_TIME_12_24", System.currentTimeMillis());
                        babyFactPreferences.editor.commit();

                        if (index == -1 || index == (article3.getFacts().length - 1)) {
                            index = 0;
                        } else {
                            ++index;
                        }

                        babyFactPreferences.editor.putInt("12_24_INDEX", index);
                        babyFactPreferences.editor.commit();
                    }
                    showBabyFact(article3, index);
                    return;
                }
            }
        } else if (getView() != null) {
            // In the countdown branch, the hint is hidden along with the born view.
            newHintView.setVisibility(View.GONE);
            TextView tv = (TextView) getView().findViewById(R.id.baby_born_remaining);
            TextView subTitle = (TextView) getView().findViewById(R.id.future_text_title);

            // Holds a day count despite its name, and stays 0 if the due date fails to parse.
            long timeInMillis = 0;
            try {
                Calendar Cdob = Calendar.getInstance();
                Cdob.setTime(mSimpleDateFormat.parse(profile.getDob()));
                Calendar Ctoday = Calendar.getInstance();
                // The parsed due date falls at midnight. For example, with the due date at
                // tomorrow's midnight and the time now at noon, the difference is 12 hours; toDays
                // truncates that to 0, and adding one shows 1 day.
                long diff = Cdob.getTimeInMillis() - Ctoday.getTimeInMillis();
                long daydiff = TimeUnit.MILLISECONDS.toDays(diff);
                timeInMillis = daydiff + 1;
            } catch (ParseException e) {
            }
            // The string resource takes the day count and is rendered as HTML.
            tv.setText(Html.fromHtml(getString(R.string.baby_born_remaining, timeInMillis)));
            subTitle.setText(Html.fromHtml(getString(R.string.future_baby_title)));

            getView().findViewById(R.id.baby_born_view).setVisibility(View.GONE);
            getView().findViewById(R.id.baby_future_view).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the fact at the given index, with a label built from the article's range and the
     * months string inside parentheses, as in "(0-6" followed by the months text and ")".
     */
    public final void showBabyFact(ArticleResponse.ArticleItem articleItem, int index) {
        babyFactCard.setVisibility(View.VISIBLE);
        descriptionView.setText(articleItem.getFacts()[index]);
        babyAgeView.setText("(" + articleItem.getRange() + " " + getString(R.string.months) + ")");
    }

    /**
     * Opens a tracker for a result, so its return reaches onActivityResult with this request code.
     * FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing instance of that tracker in
     * the task.
     */
    public final void launchTrackerActivity(Class activityClass, int requestCode) {
        Intent intent = new Intent(context, activityClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, requestCode);
    }
}

/*
 * Shows one baby's sleep history in a paged list and hosts a quick-track card that times, rates
 * and saves a single sleep session. onAttach casts the host context to its navigator, dashboard,
 * paging and selection roles, and onActivityCreated wires the views, listeners and observers. Once
 * the profile list loads, a baby is selected and loadSleepData runs. loadSleepData follows next
 * tokens page by page, and cacheSleepData feeds each page into the adapter and SleepDataCache;
 * finishRefresh then clears loadInProgress and replays any queued refresh. The session's start and
 * end epochs are kept in shared preferences under the baby id plus a suffix, so onResume can
 * restore the card, and sleepState selects what the stop button does.
 */
package app.sleep.history;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.AppContext;
import app.analytics.IterableManager;
import app.norlera.profile.BabyProfileMapper;
import com.jalbebex.android.app.ui.norlera.common.AddPumpingFragment;
import app.norlera.profile.BabyAge;
import com.jalbebex.android.app.ui.norlera.common.DashboardListener;
import com.jalbebex.android.app.ui.norlera.common.FragmentNavigator;
import com.jalbebex.android.app.ui.norlera.common.PagingControl;
import app.norlera.widget.update.scheduler.SleepWidgetHelper;
import app.data.repository.ImageRepository;
import app.ui.BaseFragment;
import app.databinding.library.AppExecutors;
import app.di.component.Injectable;
import app.logging.Logger;
import app.prefs.AppPreferences;
import app.prenatal.profile.tips.ContentPrefs;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import app.util.AppSettings;
import app.analytics.AnalyticsLogger;
import app.analytics.IterableManager;
import app.storage.model.ImageTrackerEntity;
import app.tracker.image.ImageViewerManager;
import app.tracker.image.QueryViewModel;
import app.tracker.image.SelectionStore;
import app.ui.dialog.DialogUtils;
import app.util.MediaStorage;

import com.jalbebex.android.app.ui.Cropper.CropImage;
import com.jalbebex.android.app.ui.Cropper.CropImageView;
import com.jalbebex.android.app.ui.norlera.sleep.SleepGraphActivity;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import com.jalbebex.android.app.ui.image.ImageDetail;
import com.jalbebex.android.app.ui.prenatal.tips.WebViewActivity;
import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel;
import com.jalbebex.sdk.norlera.sleeptracker.SleepData;
import com.jalbebex.sdk.norlera.sleeptracker.SleepDataList;
import com.jalbebex.sdk.norlera.sleeptracker.SleepMetaData;
import com.jalbebex.sdk.model.entity.BabyProfile;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.utils.TrackerUtil;
import com.hubbleconnected.hubbleready.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Sleep tracker fragment
 */

public class SleepTrackerFragment extends BaseFragment implements View.OnClickListener, AddPumpingFragment, Injectable {

    public QueryViewModel queryViewModel;
    public Context context;
    /**
     * Parsed from the selected_profile preference and used as the key prefix for the stored
     * session epochs and as the cache key in SleepDataCache.
     */
    public UUID selectedBabyId;
    public FragmentNavigator navigator;
    public DashboardListener dashboardListener;
    public PagingControl trackerScrollListener;

    // The sleep period in seconds. (eighteen hours)
    private static final int THRESHOLD_SLEEP_PERIOD = 64800;

    // The time that the user took to fall asleep or wake up (in epoch seconds).
    public int sleepStartEpoch = 0;
    /**
     * Zero means no end time is recorded yet; showSleepConfirm stamps it with the current second
     * when it is still zero.
     */
    public int sleepEndEpoch = 0;

    @Inject
    public AppExecutors appState;

    public float sleepRating = 0f;
    public int sleepState = 0;    // 0 - default, 1 - start, 2 - end
    /**
     * Starts at 300 and is replaced from the fragment arguments in onCreate; in this class only
     * the value 100 has an effect, in onActivityCreated, where it records the session end.
     */
    public int sleepAction = 300;
    public List<BabyProfile> babyProfiles;
    /**
     * Index into the filtered babyProfiles list, used wherever the current baby's name or birth
     * date is read; it is only valid once the profile callback has filled the list.
     */
    public int selectedIndex;
    /**
     * Set by updateOwnershipUI and passed to the adapter's setReadOnly each time the list is
     * reloaded.
     */
    public boolean isPrimaryBaby = false;
    /**
     * Holds the value passed to shareOrDownloadImage (0 from the share view, 1 from the download
     * view), so onRequestPermissionsResult can repeat that action once permission is granted.
     */
    public int downloadAction;
    public View timelineView;
    public DeviceList.DeviceData deviceData = null;
    /**
     * Time in milliseconds of the last swipe refresh that went to the network; it limits network
     * refreshes to one per 30 seconds.
     */
    public long lastNetworkFetch = 0;
    public ImageViewerManager shareImageHelper;
    public View expandedView;
    /**
     * Collects every subscription made by loadSleepData so that onDestroy can dispose them
     * together.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The most recent page received; cacheSleepData reads this field, so onNext assigns it before
     * calling that method.
     */
    public SleepDataList sleepDataList = new SleepDataList();
    /**
     * Becomes true after the last page of a load and is reset in onCreateView;
     * RefreshStateObserver ignores refresh signals while it is false.
     */
    public boolean isInitialDataLoaded = false;
    public boolean isNetworkCallActive = false;
    public boolean isPendingDataUpdate = false;
    /**
     * Once true, the image-link prefetch in loadSleepData is skipped; it is set after the first
     * page with adapter items, or by any page that has no data.
     */
    public boolean isAllData = false;
    /**
     * Set by RefreshStateObserver before a reload and cleared by finishRefresh; while it is set,
     * new refresh signals only set refreshQueued.
     */
    public boolean loadInProgress = false;
    /**
     * Records that a refresh signal arrived during a running load; finishRefresh consumes it.
     */
    public boolean refreshQueued = false;
    /**
     * The image that the share and download actions, and the permission result, act on.
     */
    public ImageDetail imageDetail;
    public int maxPageSize = 100, subPageSize = 50;
    /**
     * The entry that onActivityResult hands, together with the cropped image URI, to
     * prepareImageCallback.
     */
    public SleepMetaData sleepMetaData;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public AppPreferences userPreferences;

    @Inject
    public ContentPrefs tipsPreferences;

    @Inject
    public MediaStorage mediaSettings;

    /**
     * Holds the per-baby session epochs (keys are the baby id plus sleep_start_time or
     * sleep_end_time) and the app rating counter.
     */
    @Inject
    public AppPreferences sharedStore;

    @Inject
    public AppSettings userSession;

    @Inject
    public AnalyticsLogger analyticsLogger;

    @Inject
    public SleepWidgetHelper sleepSyncManager;

    @Inject
    public ImageRepository imageRepository;

    /**
     * Saves new quick-track sessions and updates edited entries, reporting back through callbacks.
     */
    @Inject
    public SleepDataHandler sleepUpdateManager;

    public SleepViewModel sleepViewModel;

    public RelativeLayout imageContainer;
    public LinearLayout expandedImageContainer;
    public TextView sleepProgressText, sleepStartText, sleepRateText, quickTrackText, babyName;
    public Button startBtn, stopBtn, cancelBtn;
    public LinearLayout emptyLayout, sleepLayout;
    public RatingBar sleepRatingBar;
    public CircleImageView profileImageView;
    public SleepAdapter sleepAdapter;
    public FrameLayout recyclerViewParent, fragmentContainer;
    public SwipeRefreshLayout refreshView;
    public RelativeLayout quickTrackParent;
    public Spinner babySwitchSpinner;
    public ArrayAdapter<String> spinnerAdapter;
    public RecyclerView sleepDataRecyclerView;
    public ImageView expandedImageView, shareTrackerImage, downloadTrackerImage, babyAddeView, babyHelpTipsView, sleepPatternView;
    public SelectionStore imageViewModel;
    public boolean infoButtonClicked = false;
    /**
     * Image details keyed by the start epoch of the sleep entry they belong to; the adapter is
     * handed this map through setImageDetails after each change.
     */
    public Map<Integer, ImageDetail> imageHashMap = new HashMap<>();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // UUID.fromString throws IllegalArgumentException whenever the stored string is not in
        // UUID form.
        selectedBabyId = UUID.fromString(userPreferences.getString("selected_profile", "selected_profile"));

        sleepViewModel = new ViewModelProvider(this, viewModelFactory).get(SleepViewModel.class);
        queryViewModel = new ViewModelProvider(this,viewModelFactory).get(QueryViewModel.class);

        // requireView throws when no view exists; onActivityCreated runs after onCreateView has
        // returned the inflated layout.
        View view = requireView();

        if(getActivity() != null) {
            TextView feedTitleText = (TextView)getActivity().findViewById(R.id.sleep_toolbar_title);
            if(feedTitleText != null) {
                feedTitleText.setText(getResources().getString(R.string.sleep_tracker_msg));
            }
        }

        recyclerViewParent = (FrameLayout)view.findViewById(R.id.recycler_view_parent);
        fragmentContainer = (FrameLayout) view.findViewById(R.id.container);
        imageContainer = (RelativeLayout)view.findViewById(R.id.image_container);
        expandedImageView = (ImageView) view.findViewById(R.id.expanded_image);
        expandedImageView.setOnClickListener(this);

        expandedImageContainer = (LinearLayout) view.findViewById(R.id.expanded_image_ll);
        shareTrackerImage = (ImageView) view.findViewById(R.id.share_tracker_image);
        downloadTrackerImage = (ImageView) view.findViewById(R.id.download_tracker_image);
        babyAddeView = (ImageView) view.findViewById(R.id.tracking_add);

        babyHelpTipsView = (ImageView) view.findViewById(R.id.baby_content);

        // Tapping the tip hides it with an animation, stores 1 under SHOW_SLEEP_TIPS so that later
        // launches keep it hidden, and tells the host to show its tips again.
        babyHelpTipsView.setOnClickListener(view1 -> {
            toggleBabyTip(false);
            tipsPreferences.editor.putInt("SHOW_SLEEP_TIPS", 1);
            tipsPreferences.editor.commit();
            trackerScrollListener.setTipsVisible(true);
        });

        // The tip shows only when the stored value is 0; both the default -1 and the dismissed
        // value 1 hide it and give the list a 40 dp bottom margin instead.
        int isTipViewShow = tipsPreferences.preferences.getInt("SHOW_SLEEP_TIPS", -1);
        if(isTipViewShow == 0) {
            babyHelpTipsView.setVisibility(View.VISIBLE);
            applyBottomMargin(0);
        } else {
            babyHelpTipsView.setVisibility(View.GONE);
            applyBottomMargin(40);
        }

        profileImageView = (CircleImageView) view.findViewById(R.id.tracking_profile);
        babySwitchSpinner = (Spinner) view.findViewById(R.id.baby_switch_spinner);
        babyName = (TextView) view.findViewById(R.id.baby_name);

        timelineView = (View) view.findViewById(R.id.tracker_timeline_view);
        sleepDataRecyclerView = (RecyclerView) view.findViewById(R.id.tracker_dashboard_recyclerview);
        quickTrackParent = (RelativeLayout) view.findViewById(R.id.quick_track_parent_rl);
        quickTrackText = (TextView) view.findViewById(R.id.quick_track_view);
        emptyLayout = (LinearLayout) view.findViewById(R.id.tracker_empty_ll);
        sleepLayout = (LinearLayout) view.findViewById(R.id.sleep_ll);
        sleepProgressText = (TextView) view.findViewById(R.id.sleep_progress_text);
        sleepStartText = (TextView) view.findViewById(R.id.sleep_start_text);
        sleepRateText = (TextView) view.findViewById(R.id.sleep_rate_text);
        sleepRatingBar = (RatingBar) view.findViewById(R.id.sleep_rating);
        startBtn = (Button) view.findViewById(R.id.sleep_start);
        stopBtn = (Button) view.findViewById(R.id.sleep_stop);
        cancelBtn = (Button) view.findViewById(R.id.sleep_cancel);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        sleepDataRecyclerView.setLayoutManager(linearLayoutManager);

        // The adapter gets isPrimaryBaby as it is now, which stays false until updateOwnershipUI
        // runs, together with the host's list of selected image epochs.
        sleepAdapter = new SleepAdapter(getActivity(), isPrimaryBaby, userPreferences,
                new SleepImageActionListener(this), imageViewModel.getSelection());

        TextView emptyView = (TextView) view.findViewById(R.id.tracker_text_two);
        emptyView.setText(AppContext.appContext.getString(R.string.sleep_tracker_empty_msg));

        emptyLayout.setVisibility(View.GONE);
        quickTrackParent.setVisibility(View.GONE);

        sleepDataRecyclerView.setAdapter(sleepAdapter);
        // The timeline stays invisible, while still taking up its space, until the data callbacks
        // decide whether there are items.
        timelineView.setVisibility(View.INVISIBLE);

        sleepAdapter.notifyDataSetChanged();
        showProfileImage();

        shareTrackerImage.setOnClickListener(this);
        downloadTrackerImage.setOnClickListener(this);
        quickTrackText.setOnClickListener(this);
        startBtn.setOnClickListener(this);
        stopBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);

        // The rating is only recorded here; the stop button sends it when it saves the session.
        sleepRatingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            sleepRating = rating;
        });

        sleepPatternView = (ImageView) view.findViewById(R.id.tracker_view_pattern);
        sleepPatternView.setOnClickListener(view12 -> {
            // This reads the selected baby's birth date, so babyProfiles must already be filled by
            // the profile callback; otherwise the lookup fails.
            Intent sleepGraphIntent = new Intent(context, SleepGraphActivity.class);
            sleepGraphIntent.putExtra("baby_dob", babyProfiles.get(selectedIndex).getDob());
            startActivity(sleepGraphIntent);
        });

        sleepDataRecyclerView.addOnScrollListener(new SleepScrollListener(this, linearLayoutManager));

        refreshView = (SwipeRefreshLayout) view.findViewById(R.id.tracker_swipeview);
        refreshView.setColorSchemeResources(R.color.app_refreshview_color_1,
                R.color.app_refreshview_color_2,
                R.color.app_refreshview_color_3,
                R.color.app_refreshview_color_4);

        // A swipe re-reads the selected baby id, clears the adapter and the baby's cached data,
        // and reloads from the newest page.
        refreshView.setOnRefreshListener(() -> {
            Logger.tree.log("User is refreshing. Loading all sleepData");
            selectedBabyId = UUID.fromString(userPreferences.getString("selected_profile", "selected_profile"));
            TrackerUtil.ResponseType responseType = TrackerUtil.ResponseType.CACHE_ONLY;
            // Go to the network at most once every 30 seconds.
            if(30000L < System.currentTimeMillis()-lastNetworkFetch && TrackerUtil.isOnline()) {
                // For example, a swipe 20000 ms after the last network fetch stays CACHE_ONLY,
                // while a swipe 31000 ms after it, with the device online, switches to
                // NETWORK_ONLY and starts a new 30 s window.
                responseType = TrackerUtil.ResponseType.NETWORK_ONLY;
                lastNetworkFetch = System.currentTimeMillis();
            }

            if (sleepAdapter != null) {
                sleepAdapter.clear();
                sleepAdapter.setReadOnly(isPrimaryBaby);
            }
            // The baby's cache entry is removed before reloading; each page of the reload is then
            // added back through cacheSleepData.
            SleepDataCache.getInstance().removeSleepData(selectedBabyId.toString());
            loadSleepData(selectedBabyId.toString(), responseType, null);
        });

        // The card starts idle; onResume or the profile callback later restores a session that is
        // still stored.
        resetSleepCard();

        // Action 100 records the current second as the session end, persists it and calls
        // cancelSleepApp; the stored end time then leads onResume or the profile callback to show
        // the save confirmation.
        if (sleepAction == 100) {
            sleepEndEpoch = (int)(System.currentTimeMillis() / 1000);
            sharedStore.putInt(selectedBabyId + "sleep_end_time", sleepEndEpoch);
            sleepSyncManager.cancelSleepApp(AppContext.appContext, selectedBabyId.toString());
        }

        // The fragment, not the view, is the lifecycle owner here, so this observer stays
        // registered until the fragment itself is destroyed.
        sleepViewModel.observeSleepSubscription()
                .observe(this, new RefreshStateObserver(this));

        sleepViewModel.getDeviceData("010089").observe(this, new DeviceDataObserver(this));

        HubbleProfileViewModel profileViewModel = new ViewModelProvider(this, viewModelFactory).get(HubbleProfileViewModel.class);
        // Profiles are fetched with the session's auth token and mapped to BabyProfile entities
        // through a second LiveData; both observers follow the view lifecycle.
        profileViewModel.fetchProfiles(userSession.getAuthToken(), false).observe(getViewLifecycleOwner(), resource -> {
            if (resource != null && resource.data != null && ((List) resource.data).size() > 0) {
                List profileItems = (List) resource.data;
                BabyProfileMapper mapper = new BabyProfileMapper();
                LiveData<List<BabyProfile>> babyProfilesObservable = mapper.loadBabyProfiles(profileItems, true, appState);
                babyProfilesObservable.observe(getViewLifecycleOwner(), babyProfiles -> {
                    if (babyProfiles != null && babyProfiles.size() > 0) {
                        if (babyProfiles.size() > 0) {
                            Logger.tree.log("Get all profile from db launch fragment.. " + babyProfiles.size());
                            // The list is rebuilt on every emission and leaves out babies whose
                            // birth date lies in the future, so selectedIndex always refers to
                            // this filtered list.
                            if(this.babyProfiles == null) {
                                this.babyProfiles = new ArrayList<>();
                            }
                            this.babyProfiles.clear();
                            for (int i = 0; i < babyProfiles.size(); i++) {
                                BabyProfile profile = babyProfiles.get(i);
                                if (!NorleRaUtil.isFutureDate(profile.getDob())) {
                                    this.babyProfiles.add(profile);
                                }
                            }

                            // A session that onResume found before any profiles existed is shown
                            // here, because startSleepTimer and showSleepConfirm need the baby's
                            // name.
                            if (sleepStartEpoch != 0) {
                                showQuickTrackPanel();
                                if (sleepEndEpoch == 0) {
                                    startSleepTimer();
                                } else {
                                    showSleepConfirm();
                                }
                            }

                            if (this.babyProfiles != null && this.babyProfiles.size() > 0) {
                                // Update Baby Profile into Spinner
                                int index = 0;
                                // If the stored id matches none of the profiles, the first baby
                                // stays selected.
                                selectedIndex = 0;
                                // With more than one baby, a spinner replaces the name label;
                                // names are added in list order, so spinner position i matches
                                // babyProfiles index i.
                                if(this.babyProfiles.size() > 1) {
                                    babySwitchSpinner.setVisibility(View.VISIBLE);
                                    babyName.setVisibility(View.GONE);

                                    spinnerAdapter = new ArrayAdapter<>(context, R.layout.baby_switch_spinner, R.id.baby_name_spinner);
                                    spinnerAdapter.setDropDownViewResource(R.layout.baby_switch_spinner);
                                    babySwitchSpinner.setAdapter(spinnerAdapter);

                                    for(BabyProfile babyProfile : this.babyProfiles) {
                                        spinnerAdapter.add(babyProfile.getName());
                                        if(babyProfile.getId().equals(selectedBabyId)) {
                                            selectedIndex = index;
                                        }
                                        index++;
                                    }
                                    spinnerAdapter.notifyDataSetChanged();
                                    babySwitchSpinner.setSelection(selectedIndex);
                                    babySwitchSpinner.setOnItemSelectedListener(new ProfileSpinnerListener(this));

                                } else {
                                    babySwitchSpinner.setVisibility(View.GONE);
                                    babyName.setVisibility(View.VISIBLE);
                                    // A single baby is shown as a plain name label instead of the
                                    // spinner.
                                    babyName.setText(this.babyProfiles.get(0).getName());
                                }
                            }
                            // Before the first load, the list is cleared and image records are
                            // observed, so that image details can reach the adapter alongside the
                            // sleep entries.
                            if (sleepAdapter != null) {
                                sleepAdapter.clear();
                            }
                            observeSleepImages();
                            // Fetch sleep data.
                            SleepDataCache.getInstance().removeSleepData(selectedBabyId.toString());
                            // The first load reads the cache first and starts from the newest
                            // page, since the anchor is null.
                            loadSleepData(selectedBabyId.toString(), TrackerUtil.ResponseType.CACHE_FIRST, null);

                        }
                    }
                });
            }
        });
    }

    public final void observeSleepImages() {
        // Observes the stored image records for the selected baby and rebuilds imageHashMap from
        // them on each non-empty emission; null or empty emissions change nothing.
        queryViewModel.queryItems(selectedBabyId.toString(), "hubble_baby_sleep_tracker").observe(this, imageTrackerEntities -> {
            if(imageTrackerEntities != null && imageTrackerEntities.size() > 0) {
                imageHashMap.clear();
                List<Integer> imageIds = imageViewModel.getSelection();

                for (ImageTrackerEntity imageEntity: imageTrackerEntities) {
                    // Integer.valueOf makes remove drop the matching epoch value rather than the
                    // element at that index; epochs that now have a stored image leave the
                    // selection list.
                    imageIds.remove(Integer.valueOf(imageEntity.imageEpochId));
                    // The epoch id and the link time are stored as strings and parsed here, so a
                    // value that is not numeric throws NumberFormatException.
                    imageHashMap.put(Integer.valueOf(imageEntity.imageEpochId), new ImageDetail(imageEntity.thumbnailLink, imageEntity.fileLink, imageEntity.imageId, Integer.parseInt(imageEntity.imageEpochId), Long.parseLong(imageEntity.linkUpdatedAt)));

                }
                // The reduced selection is written back to the host and passed to the adapter as
                // the epochs to animate.
                imageViewModel.setSelection(imageIds);
                sleepAdapter.setAnimatedEpochs(imageViewModel.getSelection());
                sleepAdapter.setImageDetails(imageHashMap);
            }
        });

    }

    public final void showProfileImage() {
        Bitmap bitmap = NorleRaUtil.loadProfileImage(selectedBabyId.toString());
        // When no stored bitmap exists for the selected baby, a bundled drawable is shown.
        if (bitmap != null) {
            profileImageView.setImageBitmap(bitmap);
        } else {
            profileImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_growth_small));
        }
    }

    public final void observeRefreshState() {
        // Registers another RefreshStateObserver; because LiveData delivers its current value to a
        // newly active observer, a refresh signal held by the subscription is handled again.
        sleepViewModel.observeSleepSubscription().observe(this, new RefreshStateObserver(this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The host activity must implement FragmentNavigator, DashboardListener, PagingControl and
        // SelectionStore, or these casts throw ClassCastException during attach.
        this.navigator = (FragmentNavigator) this.context;
        this.dashboardListener = (DashboardListener) this.context;
        this.trackerScrollListener = (PagingControl) this.context;
        imageViewModel = (SelectionStore) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if(args != null) {
            // If the key is missing, getInt returns 0, which replaces the default of 300.
            sleepAction = args.getInt("sleep_tracker_action_key");
        }

        if(getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }

        setHasOptionsMenu(true);
        shareImageHelper = new ImageViewerManager();

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu with the info item is inflated only when the device is online at the moment the
        // menu is built.
        if (TrackerUtil.isOnline()) {
            inflater.inflate(R.menu.graph_growth_icon, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sleep_tracker_dashboard, container, false);
        // The flag is reset so that refresh signals wait for the new view's first full load.
        isInitialDataLoaded = false;

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending loads are disposed before the adapter and list are set to null, and the host's
        // selection list is emptied.
        disposables.clear();
        sleepAdapter.clear();
        sleepAdapter = null;
        sleepDataRecyclerView = null;
        imageViewModel.setSelection(new ArrayList<>());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // infoButtonClicked blocks further taps until onResume clears it, so repeated taps open
        // only one page.
        if (item.getItemId() == R.id.info_button && !infoButtonClicked) {
            infoButtonClicked = true;
            BabyAge babyAge = NorleRaUtil.calculateAgeFromString(babyProfiles.get(selectedIndex).getDob());
            if (babyAge != null) {
                String url;
                // The age in whole months picks the page: for example, 1 year and 2 months gives
                // 14, which falls to the default page, and ages 0 to 2 months share one page.
                int age = (babyAge.getYears() * 12) + babyAge.getMonths();
                switch (age) {
                    case 0:
                    case 1:
                    case 2:
                        url = "https://babysleepsite.com/schedules/newborn-sleep-feeding-schedule";
                        break;

                    case 3:
                        url = "https://babysleepsite.com/schedules/3-month-old-baby-sleep-and-feeding-schedule";
                        break;
                    case 4:
                        url = "https://babysleepsite.com/schedules/4-month-old-schedule";
                        break;
                    case 5:
                        url = "https://babysleepsite.com/schedules/5-month-old-baby-schedule";
                        break;
                    case 6:
                        url = "https://babysleepsite.com/schedules/6-month-old-baby-schedule";
                        break;
                    case 7:
                        url = "https://babysleepsite.com/schedules/7-month-old-baby-schedule";
                        break;
                    case 8:
                        url = "https://babysleepsite.com/schedules/8-month-old-baby-schedule";
                        break;
                    case 9:
                        url = "https://babysleepsite.com/schedules/9-month-old-baby-schedule";
                        break;
                    case 10:
                        url = "https://babysleepsite.com/schedules/10-month-old-schedule";
                        break;
                    case 11:
                        url = "https://babysleepsite.com/schedules/11-month-old-schedule/";
                        break;
                    default:
                        // case 12 and toddler will be same.
                        url = "https://babysleepsite.com/schedules/toddler-schedule/";
                        break;

                }

                // The chosen page opens in WebViewActivity with JavaScript disabled.
                Intent sleepNextIntent = new Intent(getActivity(), WebViewActivity.class);
                sleepNextIntent.putExtra("URL", url);
                sleepNextIntent.putExtra("java_script_enable", false);
                sleepNextIntent.putExtra("source", 1);
                if(getActivity() != null) {
                    getActivity().startActivity(sleepNextIntent);
                }
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onBackPressed() {
        // Back first closes an expanded image and consumes the event; returning false lets the
        // host handle it.
        if(imageContainer.getVisibility() == View.VISIBLE) {
            shareImageHelper.zoomOutOfImage(expandedView, expandedImageContainer, fragmentContainer, imageContainer);
            return true;
        }

        return false;
    }

    /**
     * Shares or downloads imageDetail for the selected baby. Below API 23 storage permission is
     * granted at install time, so it proceeds at once; on newer versions it proceeds only when
     * write-storage permission is held and otherwise shows a permission dialog, using
     * PhotoPermissionClickListener when no rationale is due and PhotoPermissionRetryListener when
     * one is.
     */
    public final void shareOrDownloadImage(int actionType) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            shareImageHelper.downloadImage(babyProfiles.get(selectedIndex).getName(), context, navigator.getRootLayout(), selectedBabyId.toString(), imageDetail.type, 2,
                    imageDetail.url, actionType,mediaSettings);
        } else {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                shareImageHelper.downloadImage(babyProfiles.get(selectedIndex).getName(), context, navigator.getRootLayout(), selectedBabyId.toString(), imageDetail.type, 2,
                        imageDetail.url, actionType,mediaSettings);
            } else {
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        DialogUtils.showPermissionDialog(getContext(), getResources().getString(R.string.require_storage_permission_title),
                                getResources().getString(R.string.require_write_storage_description),
                                getResources().getString(R.string.require_location_access_btn),
                                new PhotoPermissionClickListener(this));
                    } else {
                        DialogUtils.showPermissionDialog(getContext(), getResources().getString(R.string.require_storage_permission_title),
                                getResources().getString(R.string.require_write_storage_description),
                                getResources().getString(R.string.require_location_access_btn),
                                new PhotoPermissionRetryListener(this));

                    }
                }
            }


        }
    }

    /**
     * Opens the edit screen for an existing entry with the picked image URI and hides the host's
     * tips first. The stored image for the entry's start epoch is also passed, or null when
     * imageHashMap has none.
     */
    public final void prepareImageCallback(SleepMetaData sleepMetaData, String imageUri) {
        trackerScrollListener.setTipsVisible(false);
        String babyName = babyProfiles.get(selectedIndex).getName();
        String dob = babyProfiles.get(selectedIndex).getDob();

        ImageDetail imageDetails = null;
        if(imageHashMap.containsKey(sleepMetaData.getStartEpochValue())) {
            imageDetails = imageHashMap.get(sleepMetaData.getStartEpochValue());
        }
        Fragment fragment = new AddEditSleepFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("sleep_tracker", sleepMetaData);
        bundle.putString("baby_name", babyName);
        bundle.putString("baby_dob", dob);
        bundle.putString("add_pic_uri", imageUri);
        bundle.putSerializable("sleep_image_key", imageDetails);
        fragment.setArguments(bundle);
        navigator.showFragment(fragment, true, "");
    }

    /**
     * Shows a progress dialog while refreshSleepSegment updates the entry; SleepDeleteListener
     * receives the outcome.
     */
    public void saveSleepMetaData(SleepMetaData metaData) {
        NorleRaUtil.showProgressDialog(getActivity(), getString(R.string.save_changes));
        sleepUpdateManager.refreshSleepSegment(selectedBabyId.toString(), metaData, sleepViewModel, this, new SleepDeleteListener(this, metaData));
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // This listener is only attached by updateOwnershipUI for a baby that is not the
            // primary one; it opens an empty editor that carries just the name and birth date.
            case R.id.tracking_add: {
                trackerScrollListener.setTipsVisible(false);
                String babyName = babyProfiles.get(selectedIndex).getName();
                String dob = babyProfiles.get(selectedIndex).getDob();
                Fragment fragment = new AddEditSleepFragment();
                Bundle bundle = new Bundle();
                bundle.putString("baby_name", babyName);
                bundle.putString("baby_dob", dob);
                fragment.setArguments(bundle);
                navigator.showFragment(fragment, true, "");
                break;
            }

            case R.id.quick_track_view:
                // Collapsing the panel falls back to the empty layout when the list has no items;
                // expanding goes through showQuickTrackPanel.
                if (quickTrackParent.getVisibility() == View.VISIBLE) {
                    quickTrackText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.drop_down_expand, 0);
                    quickTrackParent.setVisibility(View.GONE);
                    if (sleepAdapter.getItemCount() == 0) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        timelineView.setVisibility(View.GONE);
                    }
                } else {
                    showQuickTrackPanel();
                }
                break;

            case R.id.sleep_start:
                startSleepTimer();
                break;

            case R.id.sleep_stop:
                // In state 1, stop moves the card to the confirm step and stops the background
                // session; in state 2, it validates and saves.
                if (sleepState == 1) {
                    showSleepConfirm();
                    sleepSyncManager.cancelSleepApp(AppContext.appContext, selectedBabyId.toString());
                    return;
                }

                if (sleepState == 2) {
                    IterableManager.getInstance().trackNorleRaEvent(200, null, null);

                    // The save is rejected when no session exists or when the end lies before the
                    // start.
                    if ((sleepStartEpoch == 0 && sleepEndEpoch == 0) || (sleepEndEpoch < sleepStartEpoch)) {
                        NorleRaUtil.showSnackbar(getActivity(), navigator.getRootLayout(),
                                getString(R.string.sleep_validation_msg_one),
                                null, null);

                        return;
                    }

                    // Sessions longer than 64800 s are rejected; for example, a start of 1000 and
                    // an end of 66000 give 65000, which is over the limit.
                    if(sleepEndEpoch - sleepStartEpoch > THRESHOLD_SLEEP_PERIOD) {
                        NorleRaUtil.showSnackbar(getActivity(), navigator.getRootLayout(),
                                getString(R.string.sleep_validation_msg_two),
                                null, null);
                        return;
                    }

                    // Drop the seconds of both times.
                    sleepStartEpoch = (int)(TimeUnit.SECONDS.toMinutes(sleepStartEpoch) * 60);
                    sleepEndEpoch = (int)(TimeUnit.SECONDS.toMinutes(sleepEndEpoch) * 60);
                    // After truncation, a session inside one minute gets an end one minute later:
                    // for example, 600 and 659 both become 600, so the end becomes 660.
                    if (sleepStartEpoch == sleepEndEpoch) {
                        sleepEndEpoch += 60;
                    }
                    NorleRaUtil.showProgressDialog(getActivity(), getString(R.string.save_changes));
                    // The callback clears the stored epochs whether or not the save succeeded and
                    // then resets the card; only on success does it reload the list cache-first
                    // and call sendUpdateTime.
                    sleepUpdateManager.saveSleepSession(selectedBabyId.toString(), sleepStartEpoch, sleepEndEpoch, sleepRating, "", false, sleepViewModel, this, new BooleanCallback() {
                        @Override
                        public void onResult(boolean isSuccess) {
                            analyticsLogger.logEvent("tracker_sleep");
                            NorleRaUtil.dismissProgressDialog();

                            sharedStore.putInt(selectedBabyId + "sleep_start_time", 0);
                            sharedStore.putInt(selectedBabyId + "sleep_end_time", 0);

                            if (isSuccess) {
                                if (sleepAdapter != null) {
                                    sleepAdapter.setReadOnly(isPrimaryBaby);
                                    sleepAdapter.clear();
                                }
                                SleepDataCache.getInstance().removeSleepData(selectedBabyId.toString());
                                loadSleepData(selectedBabyId.toString(), TrackerUtil.ResponseType.CACHE_FIRST, null);
                                NorleRaUtil.showStatusSnackbar(context, false, navigator.getRootLayout(),
                                        AppContext.appContext.getString(R.string.sleep_success_msg),
                                        null, null);
                                sleepSyncManager.sendUpdateTime(AppContext.appContext);
                            } else {
                                NorleRaUtil.showStatusSnackbar(context, true, navigator.getRootLayout(),
                                        AppContext.appContext.getString(R.string.sleep_error_msg),
                                        null, null);
                            }

                            resetSleepCard();
                        }
                    });
                }
                break;

            case R.id.sleep_cancel:
                // Cancel clears both stored epochs, stops the background session and its
                // notification, and resets the card without saving anything.
                sharedStore.putInt(selectedBabyId + "sleep_start_time", 0);
                sharedStore.putInt(selectedBabyId + "sleep_end_time", 0);
                sleepSyncManager.cancelSleepApp(AppContext.appContext, selectedBabyId.toString());
                NorleRaUtil.cancelSleepNotification(selectedBabyId.toString());
                resetSleepCard();
                break;

            case R.id.share_tracker_image:
                // The action is stored before the call, so that a later permission grant can
                // repeat it.
                downloadAction = 0;
                shareOrDownloadImage(0);
                break;

            case R.id.download_tracker_image:
                downloadAction = 1;
                shareOrDownloadImage(1);
                break;

            default:
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-enables the info menu item for the next tap.
        infoButtonClicked = false;

        if (dashboardListener != null) {
            dashboardListener.setSaveVisibility(View.GONE);
        }

        if (trackerScrollListener != null) {
            trackerScrollListener.setTipsVisible(true);
        }

        sleepDataRecyclerView.setVisibility(View.VISIBLE);
        timelineView.setVisibility(View.VISIBLE);

        // The session is restored from preferences; when both values are 0, the card is reset.
        sleepStartEpoch = sharedStore.getInt(selectedBabyId + "sleep_start_time", 0);
        sleepEndEpoch = sharedStore.getInt(selectedBabyId + "sleep_end_time", 0);

        if (sleepStartEpoch == 0 && sleepEndEpoch == 0) {
            resetSleepCard();
        }

        // The card is restored here only once profiles exist, because it shows the baby's name;
        // otherwise the profile callback restores it. A stored start with no end resumes the
        // timer, and a stored start with an end asks for confirmation.
        if (babyProfiles != null && sleepStartEpoch != 0) {
            showQuickTrackPanel();
            if (sleepEndEpoch == 0)
                startSleepTimer();
            else
                showSleepConfirm();
        }
        analyticsLogger.logScreen(this.getActivity(), "Sleep Dashboard");
    }

    /**
     * Use this function to layout margin for tracker list
     */
    public final void applyBottomMargin(int updatedMargin) {

        // The margin is given in dp and converted to pixels, and 0 skips the conversion;
        // recyclerViewParent's layout params must be FrameLayout.LayoutParams for the cast to
        // succeed.
        if (getActivity() == null) {
            return;
        }
        int margin = 0;
        if (updatedMargin != 0) {
            margin = NorleRaUtil.dpToPx( updatedMargin, getActivity());
        }

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) recyclerViewParent.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, margin);
        recyclerViewParent.setLayoutParams(layoutParams);
    }

    // Animated tip visibility.
    public void toggleBabyTip(boolean isVisible) {
        // Showing the tip removes the list's bottom margin and hiding it restores 40 dp, matching
        // the choice made at startup; the scale animations only run while the fragment is attached
        // to an activity.
        if (isVisible) {

            babyHelpTipsView.setVisibility(View.VISIBLE);
            if(getActivity() != null) {
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.scale_up);
                babyHelpTipsView.startAnimation(animation);
            }
            applyBottomMargin(0);
        } else {
            {
                babyHelpTipsView.setVisibility(View.GONE);
                if(getActivity() != null) {
                    Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.scale_down);
                    babyHelpTipsView.startAnimation(animation);
                }
                applyBottomMargin(40);
            }
        }
    }


    /**
     * Returns the card to idle state 0. It clears the texts, the rating and both in-memory epochs
     * (the stored ones are left alone), hides the session views and shows the start button; the
     * timeline is shown only when the list has items.
     */
    public final void resetSleepCard() {
        trackerScrollListener.setTipsVisible(true);

        sleepDataRecyclerView.setVisibility(View.VISIBLE);
        if (sleepAdapter.getItemCount() != 0) {
            timelineView.setVisibility(View.VISIBLE);
        } else {
            timelineView.setVisibility(View.GONE);
        }

        sleepStartText.setText("");
        sleepRateText.setText("");
        sleepRatingBar.setRating(0);
        sleepRating = 0f;
        sleepStartEpoch = 0;
        sleepEndEpoch = 0;

        sleepProgressText.setVisibility(View.GONE);
        sleepStartText.setVisibility(View.GONE);
        sleepRateText.setVisibility(View.GONE);
        sleepRatingBar.setVisibility(View.GONE);
        sleepLayout.setVisibility(View.GONE);
        startBtn.setVisibility(View.VISIBLE);
        sleepState = 0;
    }


    /**
     * Expands the quick-track panel and hides the empty layout; the timeline's visibility follows
     * whether the list has items.
     */
    public final void showQuickTrackPanel() {
        quickTrackText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.drop_down_collapse, 0);
        quickTrackParent.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        if (sleepAdapter.getItemCount() == 0) {
            timelineView.setVisibility(View.GONE);
        } else {
            timelineView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Enters state 1. With no start epoch it begins a new session at the current second, persists
     * it, broadcasts the start and posts a notification; with a start epoch already set it only
     * shows that time again. Times use HH:mm when the device uses the 24-hour clock and hh:mm aa
     * otherwise.
     */
    public final void startSleepTimer() {
        sleepProgressText.setVisibility(View.VISIBLE);
        sleepStartText.setVisibility(View.VISIBLE);
        startBtn.setVisibility(View.GONE);
        sleepRateText.setVisibility(View.GONE);
        sleepRatingBar.setVisibility(View.GONE);
        sleepLayout.setVisibility(View.VISIBLE);

        sleepState = 1;
        stopBtn.setText(getString(R.string.stop));
        sleepProgressText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sleep_icon, 0);
        String progressText = getString(R.string.baby_sleep_progress, babyProfiles.get(selectedIndex).getName());
        sleepProgressText.setText(progressText);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        if (!DateFormat.is24HourFormat(context)) {
            simpleDateFormat = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
        }

        if (sleepStartEpoch == 0) {
            sleepStartEpoch = (int) (System.currentTimeMillis() / 1000);
            // Multiplying by 1000L widens the int seconds to long before the product could
            // overflow.
            String sleepStartTime = simpleDateFormat.format(new Date(sleepStartEpoch * 1000L));
            String sleepProgressStart = getString(R.string.sleep_start, sleepStartTime);
            sleepStartText.setText(sleepProgressStart);
            sharedStore.putInt(selectedBabyId + "sleep_start_time", sleepStartEpoch);
            sleepSyncManager.sendStartSleepBroadcast(context, selectedBabyId.toString());
            NorleRaUtil.showSleepNotification(context, selectedBabyId.toString(), progressText, sleepProgressStart);
        } else {
            String sleepStartTime = simpleDateFormat.format(new Date(sleepStartEpoch * 1000L));
            String sleepProgressStart = getString(R.string.sleep_start, sleepStartTime);
            sleepStartText.setText(sleepProgressStart);
        }
        sleepRating = 0f;
    }

    /**
     * Enters state 2, showing the start and end times and the rating bar. A missing end epoch is
     * stamped with the current second and persisted, so reopening the screen keeps the same end.
     */
    public final void showSleepConfirm() {
        startBtn.setVisibility(View.GONE);
        sleepLayout.setVisibility(View.VISIBLE);
        sleepStartText.setText("");
        sleepStartText.setVisibility(View.GONE);
        sleepRateText.setVisibility(View.VISIBLE);
        sleepRatingBar.setVisibility(View.VISIBLE);

        sleepState = 2;
        stopBtn.setText(getString(R.string.save));
        sleepProgressText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        String progressText = babyProfiles.get(selectedIndex).getName();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        if (!DateFormat.is24HourFormat(context)) {
            simpleDateFormat = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
        }
        if (sleepEndEpoch == 0) {
            sleepEndEpoch = (int) (System.currentTimeMillis() / 1000);
            sharedStore.putInt(selectedBabyId + "sleep_end_time", sleepEndEpoch);
        }

        String sleepStartTime = simpleDateFormat.format(new Date(sleepStartEpoch * 1000L));
        String sleepEndTime = simpleDateFormat.format(new Date(sleepEndEpoch * 1000L));

        sleepProgressText.setVisibility(View.VISIBLE);

        sleepProgressText.setText(getString(R.string.sleep_progress_confirm, progressText, sleepStartTime, sleepEndTime));


        sleepRateText.setText(getString(R.string.sleep_rate_text, progressText));

        // Removes the notification whose id is the baby id's hashCode plus 1092.
        NotificationManagerCompat.from(AppContext.appContext).cancel(selectedBabyId.hashCode() + 1092);
    }

    /**
     * @param child child for who data to fetch
     * @param responseType where the data is read from
     * @param anchorToken token use to fetch next samples. If null then start from present
     */
    public final void loadSleepData(final String child, TrackerUtil.ResponseType responseType, String anchorToken) {
        // Requests up to 100 entries starting at anchorToken; when the view model returns null,
        // the method returns with no callbacks, so finishRefresh is not called.
        Observable<SleepDataList> tempObservable = sleepViewModel
                .fetchSleepData(child, false, 100, anchorToken, responseType);
        if (tempObservable == null) {
            return;
        }

        // Update app rating loop count..
        sharedStore.putInt("app_rating_tracker_count", 0);

        // The fetch is subscribed on the io scheduler and results are delivered on the main
        // thread, where the views are changed.
        tempObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SleepDataList>() {
            @Override
            public void onNext(SleepDataList sleepDataList) {
                refreshView.setRefreshing(false);
                if (sleepDataList != null) {
                    emptyLayout.setVisibility(View.GONE);
                    sleepDataRecyclerView.setVisibility(View.VISIBLE);
                    timelineView.setVisibility(View.VISIBLE);
                    timelineView.setVisibility(View.VISIBLE);
                    // Each page replaces sleepDataList and is appended to the adapter by
                    // cacheSleepData; only the first page, with a null anchor, clears the adapter.
                    SleepTrackerFragment.this.sleepDataList = sleepDataList;
                    if (anchorToken == null) {
                        // We need to fetch new data reset adapter list
                        sleepAdapter.clear();
                    }
                    cacheSleepData();
                    String nextToken = sleepDataList.getNextToken();
                    // A next token chains another call with the same child and response type, so
                    // pages load one after another. Only a page without a token completes the
                    // load: the rating counter gets the item count, isInitialDataLoaded is set and
                    // finishRefresh runs.
                    if (nextToken != null) {
                        loadSleepData(child, responseType, sleepDataList.getNextToken());
                    } else {
                        // Set the rating loop count data
                        sharedStore.putInt("app_rating_tracker_count", sleepAdapter.getItemCount());
                        if (!isInitialDataLoaded) {
                            isInitialDataLoaded = true;

                        }
                        finishRefresh();
                    }
                    // Fetch feeding images in advance.
                    if(!isAllData) {
                        // Takes at most the first 100 adapter items (250 items give subList(0,
                        // 100)) and collects the ids of images whose links have expired; isAllData
                        // then keeps this from running again.
                        List<SleepMetaData> feedingMetaData = sleepAdapter.getSleepItems();
                        if (feedingMetaData != null && feedingMetaData.size() > 0) {
                            isAllData = true;

                            List<UUID> profileList = null;
                            int size = feedingMetaData.size() < 100 ? feedingMetaData.size() : 100;

                            // Sub List is not creating new collection. It creating views to original collection.
                            profileList = collectPendingImageIds(sleepAdapter.getSleepItems().subList(0, size));
                            // Let's check for image availability
                            fetchFeedingImages(profileList);
                        }
                    }

                    // A page that has no data also stops later prefetches.
                    if(sleepDataList.getSleepTrackerDataList().size() == 0) {
                        isAllData = true;
                    }
                } else {
                    // A null page still completes the load, so a queued refresh can run.
                    finishRefresh();
                }
                updateEmptyState();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Kept so that onDestroy can dispose it.
                disposables.add(disposable);
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();

                // On error the refresh spinner stops and the empty state is updated; finishRefresh
                // is not called on this path.
                refreshView.setRefreshing(false);
                if (sleepDataList != null) {
                    cacheSleepData();
                }
                updateEmptyState();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Parses each SleepData item's metadata string into entries, sorts them with
     * SleepMetaComparator and appends them to the adapter, then stores the page in SleepDataCache
     * under the baby id. A null or empty page adds nothing to the adapter but is still passed to
     * the cache.
     */
    public void cacheSleepData() {
        List<SleepData> parentSleepData = sleepDataList.getSleepTrackerDataList();
        if (parentSleepData != null && parentSleepData.size() > 0) {
            for (SleepData singleItem : parentSleepData) {
                List<SleepMetaData> sleepMetaDataList = SleepDataHandler.parseMetaData(singleItem.getSleepMetaDataString());
                if (sleepMetaDataList != null) {
                    Collections.sort(sleepMetaDataList, new SleepDataHandler.SleepMetaComparator());
                    sleepAdapter.addItems(sleepMetaDataList);
                }
            }
        }
        SleepDataCache.getInstance().addSleepData(selectedBabyId.toString(), parentSleepData);
    }


    /**
     * Returns the image uuids of entries whose link is at least ImageViewerManager.imageLinkExpiry
     * milliseconds old, skipping entries without an image. For example, if the expiry were 3600000
     * and a link was updated 4000000 ms ago, its uuid would be returned.
     */
    public final List<UUID> collectPendingImageIds(List<SleepMetaData> sleepMetaDataList) {
        List<UUID> ids = new ArrayList<>();
        for (SleepMetaData sleepMetaData: sleepMetaDataList
        ) {
            ImageDetail imageDetail = imageHashMap.get(sleepMetaData.getStartEpochValue());
            if(imageDetail != null) {
                long timeElapsed = System.currentTimeMillis()-imageDetail.timestamp;
                if(timeElapsed >= ImageViewerManager.imageLinkExpiry) {
                    ids.add(imageDetail.uuid);
                }
            }
        }

        return ids;
    }

    public final void fetchFeedingImages(List<UUID> profiles) {
        // An empty list makes no request; otherwise fresh records overwrite the matching map
        // entries by epoch, and the map is handed to the adapter again.
        if(profiles.size() > 0) {
            queryViewModel.queryItemsByIds(userSession.getAuthToken(), "hubble_baby_feeding_tracker", profiles.toArray(new UUID[profiles.size()]))
                    .observe(this, activities -> {
                        if(activities != null && activities.size() > 0) {
                            for (ImageTrackerEntity feedEntity: activities) {
                                imageHashMap.put(Integer.valueOf(feedEntity.imageEpochId), new ImageDetail(feedEntity.thumbnailLink, feedEntity.fileLink, feedEntity.imageId, Long.parseLong(feedEntity.linkUpdatedAt)));
                            }
                            sleepAdapter.setImageDetails(imageHashMap);
                        }
                    });
        }
    }

    /**
     * Clears loadInProgress and, if a refresh signal arrived during the load, registers a new
     * observer through observeRefreshState so that the signal is handled now.
     */
    public void finishRefresh() {
        loadInProgress = false;
        if(refreshQueued) {
            refreshQueued = false;
            observeRefreshState();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 203 with RESULT_OK is handled; the result's URI and the entry stored
        // in sleepMetaData open the edit screen.
        if (requestCode == 203) {
            CropImageView.ActivityResult result = CropImage.getActivityResult(data);
            if ((resultCode == Activity.RESULT_OK)) {
                prepareImageCallback(sleepMetaData, result.getUri().toString());
            }
        }
    }

    public void updateEmptyState() {
        // With no items, the list and timeline give way to the empty layout, and the pattern view
        // becomes invisible but keeps its space; otherwise only the pattern view changes, and the
        // callers show the list.
        if (sleepAdapter.getItemCount() == 0) {
            sleepDataRecyclerView.setVisibility(View.GONE);
            timelineView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            sleepPatternView.setVisibility(View.INVISIBLE);
        } else {
            sleepPatternView.setVisibility(View.VISIBLE);
        }
    }

    public void updateOwnershipUI() {

        // When the baby's id equals the device's profile id, ignoring case, the baby counts as
        // primary and the add and quick-track controls are hidden; otherwise they are shown and
        // the add view gets this fragment as its click listener.
        if(deviceData != null && selectedBabyId.toString().equalsIgnoreCase(deviceData.getAttributes().getBabyProfileId())) {
            isPrimaryBaby = true;
            babyAddeView.setVisibility(View.GONE);
            quickTrackText.setVisibility(View.GONE);
        } else {
            isPrimaryBaby = false;
            babyAddeView.setVisibility(View.VISIBLE);
            quickTrackText.setVisibility(View.VISIBLE);
            babyAddeView.setOnClickListener(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 4114 with at least one result is handled. A grant repeats the action
        // stored in downloadAction; a denial with no rationale due shows a dialog whose button
        // opens the app settings.
        if (requestCode == 4114 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                shareImageHelper.downloadImage(babyProfiles.get(selectedIndex).getName(), getContext(), navigator.getRootLayout(), selectedBabyId.toString(), imageDetail.type, 2,
                        imageDetail.url, downloadAction,mediaSettings);
            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) && navigator.getRootLayout() != null) {
                    DialogUtils.showPermissionDialog(getContext(), getResources().getString(R.string.require_storage_permission_title),
                            getResources().getString(R.string.require_write_storage_description),
                            getResources().getString(R.string.require_location_access_btn),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DialogUtils.dismissPermissionDialog();
                                    DialogUtils.openAppSettings(requireActivity());
                                }
                            });

                }
            }
        }

    }
}

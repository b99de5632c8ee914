/*
 * Shows the growth tracker timeline for one selected baby and lets the user open entries, view a
 * zoomed image, and share or download it. After the host activity is attached, onActivityCreated
 * binds the views, loads baby profiles, fills the baby switcher, then starts observeGrowthData and
 * fetchGrowthData. fetchGrowthData pages through results by following next tokens and appends each
 * page to GrowthTimelineAdapter. Image rows from QueryViewModel go into imageDetailsCache, keyed
 * by epoch id, which feeds the adapter and the detail screen. The flags hasLoadedOnce,
 * isSubscriptionLoading and pendingReload decide when a data-change event reloads the list and
 * when it waits for the current reload to end.
 */
package app.norlera.growth;

import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;
import app.util.AppSettings;
import app.util.ScreenTracker;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalbebex.android.app.ui.norlera.common.AddPumpingFragment;
import app.norlera.profile.BabyAge;
import com.jalbebex.android.app.ui.norlera.common.DashboardListener;
import com.jalbebex.android.app.ui.norlera.common.FragmentNavigator;
import com.jalbebex.android.app.ui.norlera.common.PagingControl;
import app.norlera.fragment.setup.BabyMeasurementViewModel;
import app.norlera.profile.BabyProfileMapper;
import app.databinding.BaseHubbleFragment;
import app.databinding.library.AppExecutors;
import app.api.AppContext;
import app.data.repository.ImageRepository;
import app.di.component.Injectable;
import app.prefs.AppPreferences;
import app.prenatal.profile.tips.ContentPrefs;
import app.storage.model.ImageTrackerEntity;
import app.tracker.image.ImageViewerManager;
import app.tracker.image.QueryViewModel;
import app.tracker.image.SelectionStore;
import app.ui.dialog.DialogUtils;
import app.util.MediaStorage;

import com.jalbebex.android.app.ui.Cropper.CropImage;
import com.jalbebex.android.app.ui.Cropper.CropImageView;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import com.jalbebex.android.app.ui.image.ImageDetail;
import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel;
import com.jalbebex.sdk.norlera.growth.GrowthData;
import com.jalbebex.sdk.norlera.growth.GrowthDataList;
import com.jalbebex.sdk.model.entity.BabyProfile;
import com.jalbebex.sdk.utils.TrackerUtil;
import com.hubbleconnected.hubbleready.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.Months;

public class GrowthDashboardFragment extends BaseHubbleFragment implements AddPumpingFragment, Injectable {
    /**
     * Used as the log tag and as the back-stack tag when the growth graph screen is opened.
     */
    public final String TAG = GrowthDashboardFragment.class.getName();
    public k.a.u.a compositeDisposable = new k.a.u.a();
    public FragmentNavigator dashboardNavigator;
    public View backActionView;
    @Inject
    public AppExecutors babyDataStore;
    @Inject
    public AppSettings userSession;
    @Inject
    public MediaStorage permissionHelper;
    @Inject
    public ContentPrefs tipsPreferences;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Read only for the "selected_profile" key, which holds the UUID string of the baby being
     * shown.
     */
    @Inject
    public AppPreferences sharedPreferences;

    /**
     * Written only under "app_rating_tracker_count": reset to 0 when a load starts and set to the
     * adapter's item count after the last page arrives.
     */
    @Inject
    public AppPreferences ratingTracker;
    public DashboardListener dashboardListener;
    /**
     * Comes from the host activity in onAttach. Holds a list of epoch ids that the adapter
     * highlights; observeGrowthData removes ids that now have an image, and onDestroy empties it.
     */
    public SelectionStore profileRepository;
    /**
     * Host activity, cast in onAttach; told to show its tips on resume and hide them when another
     * screen opens.
     */
    public PagingControl tipsListener;
    public CircleImageView profileImage;
    public TextView babyNameText;
    public Spinner babySwitchSpinner;
    public LinearLayout emptyStateLayout, percentileInfoLayout;
    public TextView percentileInfoText;
    public ImageView patternView;
    public RecyclerView growthRecyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public View timelineView;
    public GrowthTimelineAdapter growthAdapter;
    /**
     * Only profiles whose birth date is not in the future; selectedBabyIndex indexes into this
     * list. Null until the first profile emission arrives.
     */
    public List<BabyProfile> babyProfiles;
    public GrowthDataList growthDataList = new GrowthDataList();
    public GrowthViewModel trackerViewModel;
    public QueryViewModel growthViewModel;
    public int selectedBabyIndex;
    /**
     * Reset in onCreateView and set once the last page of a load arrives. Data-change events are
     * ignored until then, so the first load is not restarted.
     */
    public boolean hasLoadedOnce = false;
    /**
     * Epoch milliseconds of the last refresh that went to the network. Starting at 0 lets the
     * first online swipe use the network.
     */
    public long lastRefreshTime = 0;
    public boolean hasPendingChange = false;
    public boolean hasPendingRefresh = false;
    /**
     * Set once the stale-image check for the leading entries has been issued, or when a page comes
     * back empty. After that, neither the observer nor fetchGrowthData runs the check again, and
     * nothing here sets it back to false.
     */
    public boolean allDataLoaded = false;
    /**
     * True while a reload started by a data-change event is running; cleared when the last page or
     * a null result arrives.
     */
    public boolean isSubscriptionLoading = false;
    /**
     * Records a data-change event that came in while a reload was already running, so it can be
     * handled once that reload ends.
     */
    public boolean pendingReload = false;
    /**
     * Page size passed to every fetch; also caps how many leading entries the stale-image check
     * looks at.
     */
    public int pageSize = 100;
    public int loadThreshold = 50;
    /**
     * Maps an entry's epoch id (the image's imageEpochId, matched against GrowthData.epochId) to
     * its thumbnail and file links and the time those links were last updated.
     */
    public Map<Integer, ImageDetail> imageDetailsCache = new HashMap<>();
    public String babyProfileId;
    /**
     * Parsed from the stored "selected_profile" string in onActivityCreated and again on every
     * swipe refresh.
     */
    public UUID selectedProfileId;

    /**
     * Image used by the share and download buttons and by the permission result; it must be set
     * before either button is pressed.
     */
    public ImageDetail selectedImageDetail;
    public ImageView babyContentImage;
    public FrameLayout recyclerViewParent;

    public FrameLayout navContainer;
    public RelativeLayout imageContainer;
    public LinearLayout expandedImageLayout;
    public ImageView expandedImage;
    public ImageView shareButton;
    public ImageView downloadButton;
    public ImageViewerManager shareHelper;
    /**
     * Entry whose editor opens after a crop result comes back. Cleared on every resume.
     */
    public GrowthData selectedGrowthData;
    /**
     * Set by the buttons: 0 for share, 1 for download. It is kept in a field so the permission
     * result can repeat the same action after access is granted.
     */
    public int pendingImageAction;

    @Inject
    public ImageRepository avatarImageLoader;

    @Override
    public boolean onBackPressed() {
        if (imageContainer.getVisibility() == View.VISIBLE) {
            shareHelper.zoomOutOfImage(backActionView, expandedImageLayout, navContainer, imageContainer);
            return true;
        }
        return false;
    }

    /**
     * Same rule as the initial setup in onActivityCreated: a visible tip image removes the list's
     * bottom margin, and a hidden one restores 40 dp. Animations are skipped when the fragment has
     * no activity.
     */
    public void setTipVisible(boolean visible) {
        if (visible) {
            babyContentImage.setVisibility(View.VISIBLE);
            if (getActivity() != null) {
                babyContentImage.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.scale_up));
            }
            setBottomMargin(0);
        } else {
            babyContentImage.setVisibility(View.GONE);
            if (getActivity() != null) {
                babyContentImage.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.scale_down));
            }
            setBottomMargin(40);
        }
    }

    public final void observeGrowthData() {
        // Observes image-tracker rows for the selected profile in the growth table. Each non-empty
        // emission rebuilds the cache from scratch. A null or empty emission leaves both the cache
        // and the adapter as they were.
        growthViewModel.queryItems(selectedProfileId.toString(), "hubble_baby_growth_tracker").observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(@Nullable Object imageTrackerEntities) {
                List<ImageTrackerEntity> growthDataList = (List<ImageTrackerEntity>) imageTrackerEntities;
                if (growthDataList != null && growthDataList.size() > 0) {
                    // Cleared first so that images which have been removed do not stay in the
                    // cache.
                    imageDetailsCache.clear();
                    // Any selection id that now has an image is removed, and the rest is written
                    // back and used as highlights. For example, a selection of [5, 7, 9] with one
                    // image at epoch id 7 becomes [5, 9].
                    List<Integer> appliedFilters = profileRepository.getSelection();
                    for (ImageTrackerEntity imageTrackerEntity : growthDataList) {
                        // Boxing to Integer makes List.remove match by value; a plain int would
                        // remove by position instead.
                        appliedFilters.remove(Integer.valueOf(imageTrackerEntity.imageEpochId));
                        // linkUpdatedAt is parsed as a long, so a non-numeric value throws
                        // NumberFormatException. getStaleImageIds later compares this stored time
                        // with the current time.
                        imageDetailsCache.put(Integer.valueOf(imageTrackerEntity.imageEpochId), new ImageDetail(imageTrackerEntity.thumbnailLink, imageTrackerEntity.fileLink, imageTrackerEntity.imageId, Integer.valueOf(imageTrackerEntity.imageEpochId), Long.parseLong(imageTrackerEntity.linkUpdatedAt)));
                    }
                    profileRepository.setSelection(appliedFilters);
                    growthAdapter.setHighlightIds(profileRepository.getSelection());
                    growthAdapter.setImageDetails(imageDetailsCache);

                    // Runs the stale-link check once, on the first emission that finds entries
                    // already in the adapter. With 250 entries and pageSize 100, the first 100
                    // entries are checked.
                    if (!allDataLoaded) {
                        List<GrowthData> growthData = growthAdapter.getGrowthData();
                        if (growthData != null && growthData.size() > 0) {
                            allDataLoaded = true;
                            int count = growthData.size() < pageSize ? growthData.size() - 1 : pageSize;
                            fetchImages(getStaleImageIds(growthAdapter.getGrowthData()
                                    .subList(0, count)));
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows the stored avatar of the selected baby, or the default growth icon.
     */
    public final void loadBabyAvatar() {
        Bitmap avatar = NorleRaUtil.loadProfileImage(selectedProfileId.toString());
        if (avatar != null) {
            profileImage.setImageBitmap(avatar);
        } else {
            profileImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_growth_small));
        }
    }

    /**
     * Registers an observer on the delete result with the same handling as the one in
     * onActivityCreated. fetchGrowthData calls this after a reload ends if another change arrived
     * during it.
     */
    public final void subscribeToDataChanges() {

        trackerViewModel.getDeleteResult().observe(getViewLifecycleOwner(),
                isLoaded -> {
                    if (isLoaded != null) {
                        if (isLoaded && hasLoadedOnce) {
                            if (!isSubscriptionLoading) {
                                t.a.a.c.a("AWSGrowthTrackerRepository data change from subscription first request");
                                isSubscriptionLoading = true;
                                if (growthAdapter != null) {
                                    growthAdapter.clearData();
                                }
                                t.a.a.c.a("Growth data change from subscription load data");
                                // Reloads from the local store only. The first page clears the
                                // adapter again, so the list is rebuilt rather than added to.
                                fetchGrowthData(selectedProfileId.toString(), TrackerUtil.ResponseType.CACHE_ONLY, null);
                            } else {
                                t.a.a.c.a("AWSGrowthTrackerRepository data change from subscription second concurrent request");
                                // A second event during a running reload is only recorded here;
                                // fetchGrowthData handles it when the current reload finishes.
                                pendingReload = true;
                            }
                        }
                    }
                });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getActivity() != null) {
            BabyMeasurementViewModel babyMeasurementViewModel = new ViewModelProvider(this, viewModelFactory).get(BabyMeasurementViewModel.class);
            trackerViewModel = new ViewModelProvider(this, viewModelFactory).get(GrowthViewModel.class);
            growthViewModel = new ViewModelProvider(this, viewModelFactory).get(QueryViewModel.class);

            // The profile UUID is needed before any fetch or observer below, because they all key
            // on it.
            selectedProfileId = UUID.fromString(sharedPreferences.getString("selected_profile", "selected_profile"));
            getActivity().invalidateOptionsMenu();
        }

        // requireView throws if there is no view; onActivityCreated runs after onCreateView, which
        // inflates it.
        View view = requireView();

        if (getActivity() != null) {
            // The title view belongs to the activity layout, not this fragment's layout, so it is
            // skipped when the host does not have it.
            TextView title = getActivity().findViewById(R.id.growth_toolbar_title);
            if (title != null) {
                title.setText(getResources().getString(R.string.growth_tracker_msg));
            }
        }

        // STEP 2 : BIND VIEW TO REQUIRED COMPONENTS
        babyContentImage = view.findViewById(R.id.baby_content);
        recyclerViewParent = view.findViewById(R.id.recycler_view_parent);
        navContainer = view.findViewById(androidx.navigation.ui.R.id.container);
        imageContainer = view.findViewById(R.id.image_container);
        expandedImage = view.findViewById(R.id.expanded_image);
        expandedImageLayout = view.findViewById(R.id.expanded_image_ll);
        shareButton = view.findViewById(R.id.share_tracker_image);
        downloadButton = view.findViewById(R.id.download_tracker_image);

        // The action code is stored before the call so a permission prompt can later repeat it.
        shareButton.setOnClickListener(view12 -> {
            pendingImageAction = 0;
            downloadOrShareImage(pendingImageAction);
        });

        downloadButton.setOnClickListener(view1 -> {
            pendingImageAction = 1;
            downloadOrShareImage(pendingImageAction);
        });

        // Tapping the tip hides it, stores 1 under SHOW_GROWTH_TIPS and asks the host to show its
        // tips. commit writes synchronously.
        babyContentImage.setOnClickListener(view1 -> {
            setTipVisible(false);
            ContentPrefs prefs = tipsPreferences;
            prefs.editor.putInt("SHOW_GROWTH_TIPS", 1);
            prefs.editor.commit();
            tipsListener.setTipsVisible(true);
        });

        // The tip shows only when the stored value is exactly 0. A missing key (default -1) or a
        // dismissed tip (1) keeps it hidden with the 40 dp margin.
        if (tipsPreferences.preferences.getInt("SHOW_GROWTH_TIPS", -1) == 0) {
            babyContentImage.setVisibility(View.VISIBLE);
            setBottomMargin(0);
        } else {
            babyContentImage.setVisibility(View.GONE);
            setBottomMargin(40);
        }

        profileImage = view.findViewById(R.id.tracking_profile);
        babySwitchSpinner = view.findViewById(R.id.baby_switch_spinner);
        ImageView addButton = view.findViewById(R.id.tracking_add);
        babyNameText = view.findViewById(R.id.baby_name);
        timelineView = view.findViewById(R.id.tracker_timeline_view);
        growthRecyclerView = view.findViewById(R.id.tracker_dashboard_recyclerview);
        swipeRefreshLayout = view.findViewById(R.id.tracker_swipeview);
        emptyStateLayout = view.findViewById(R.id.tracker_empty_ll);
        TextView emptyText = view.findViewById(R.id.tracker_text_two);
        percentileInfoLayout = view.findViewById(R.id.percentileinfo_ll);
        percentileInfoText = view.findViewById(R.id.percentile_info_text);

        // STEP 7 : SETUP LISTENER TO HANDLE USER EVENTS
        emptyStateLayout.setVisibility(View.GONE);
        emptyText.setText(AppContext.appContext.getString(R.string.tracker_text_two_growth));
        addButton.setOnClickListener(new AddGrowthClickListener(this));
        // STEP 8 : setup adapters for each
        LinearLayoutManager linearLayout = new LinearLayoutManager(getActivity());
        growthRecyclerView.setLayoutManager(linearLayout);
        // Reads the selection store, so onAttach must already have set profileRepository.
        growthAdapter = new GrowthTimelineAdapter(getActivity(), new GrowthActionListener(this), profileRepository.getSelection());
        growthRecyclerView.setAdapter(growthAdapter);

        // Kept invisible until a page of data arrives; fetchGrowthData makes it visible.
        timelineView.setVisibility(View.INVISIBLE);
        growthAdapter.notifyDataSetChanged();

        // STEP 11 : load the baby avatar
        loadBabyAvatar();

        patternView = view.findViewById(R.id.tracker_view_pattern);
        patternView.setVisibility(View.INVISIBLE);
        patternView.setVisibility(View.VISIBLE);
        // Hides the host tips and opens the growth graph for the selected baby, passing its UUID
        // string as "baby_profile_id".
        patternView.setOnClickListener(view2 -> {
            tipsListener.setTipsVisible(false);
            // open the growth graph for the selected baby
            String profileId = selectedProfileId.toString();
            Fragment fragment = new GrowthGraphFragment();
            Bundle bundle = new Bundle();
            bundle.putString("baby_profile_id", profileId);
            fragment.setArguments(bundle);
            dashboardNavigator.showFragment(fragment, true, TAG);
        });

        growthRecyclerView.addOnScrollListener(new GrowthScrollListener(this, linearLayout));
        swipeRefreshLayout.setColorSchemeResources(R.color.app_refreshview_color_1, R.color.app_refreshview_color_2, R.color.app_refreshview_color_3, R.color.app_refreshview_color_4);
        // Re-reads the selected profile on each pull. The network is used only when more than 30 s
        // have passed since the last network refresh and the device is online; otherwise the cache
        // is used. For example, a last network refresh at 100000 ms and a swipe at 120000 ms gives
        // 20000, so the cache is used. A swipe at 131000 ms gives 31000, so the network is used
        // and lastRefreshTime becomes 131000.
        swipeRefreshLayout.setOnRefreshListener(() -> {
                    t.a.a.c.a("User is refreshing. Loading all growthData");
                    selectedProfileId = UUID.fromString(sharedPreferences.getString("selected_profile", "selected_profile"));
                    TrackerUtil.ResponseType responseType = TrackerUtil.ResponseType.CACHE_ONLY;
                    // go to the network at most once every 30 seconds
                    if (30000 < (System.currentTimeMillis() - lastRefreshTime) &&
                            TrackerUtil.isOnline()) {
                        responseType = TrackerUtil.ResponseType.NETWORK_ONLY;
                        lastRefreshTime = System.currentTimeMillis();
                    }

                    if (growthAdapter != null) {
                        growthAdapter.clearData();
                    }
                    fetchGrowthData(selectedProfileId.toString(), responseType, null);
                }
        );
        HubbleProfileViewModel profileViewModel = new ViewModelProvider(this, viewModelFactory
        ).get(HubbleProfileViewModel.class);
        // Profile responses are mapped to BabyProfile entries by BabyProfileMapper, and the growth
        // load starts only after those profiles arrive.
        profileViewModel.fetchProfiles(userSession.getAuthToken(), false).observe(getViewLifecycleOwner(), profileResource -> {
            if (profileResource != null) {
                Object data = profileResource.data;
                if (data != null && ((List) data).size() > 0) {
                    List<ProfileRegistrationResponse> profileList = profileResource.data;
                    BabyProfileMapper babyProfileMapper = new BabyProfileMapper();
                    babyProfileMapper.loadBabyProfiles(profileList, true, babyDataStore).observe(getViewLifecycleOwner(),
                            profiles -> {
                                if (profiles != null && profiles.size() > 0) {
                                    t.a.a.c.a("Get all profile from db launch fragment.. " + profiles.size());
                                    if (profiles.size() > 0) {
                                        int index = 0;

                                        // The same list is reused for each emission and cleared
                                        // first, so repeated emissions do not add duplicates.
                                        if (babyProfiles == null)
                                            babyProfiles = new ArrayList<>();
                                        babyProfiles.clear();

                                        for (int i = 0; i < profiles.size(); i++) {
                                            BabyProfile profile = profiles.get(i);
                                            // Babies whose birth date is still in the future are
                                            // left out, so they never appear in the switcher.
                                            if (!NorleRaUtil.isFutureDate(profile.getDob()))
                                                babyProfiles.add(profile);
                                        }

                                        if (babyProfiles != null && babyProfiles.size() > 0) {
                                            // Falls back to the first profile when the stored
                                            // profile UUID matches none in the list.
                                            selectedBabyIndex = 0;
                                            // The spinner is shown only when there is more than
                                            // one profile; with exactly one, the name appears as
                                            // plain text instead.
                                            if (babyProfiles.size() > 1) {
                                                babySwitchSpinner.setVisibility(View.VISIBLE);
                                                babyNameText.setVisibility(View.GONE);
                                                ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.baby_switch_spinner, R.id.baby_name_spinner);
                                                adapter.setDropDownViewResource(R.layout.baby_switch_spinner);
                                                babySwitchSpinner.setAdapter(adapter);
                                                for (BabyProfile babyProfile : babyProfiles) {
                                                    adapter.add(babyProfile.getName());
                                                    // index goes up with each name added, so it equals
                                                    // the spinner position of the matching profile.
                                                    if (babyProfile.getId().equals(selectedProfileId)) {
                                                        selectedBabyIndex = index;
                                                    }
                                                    index++;
                                                }
                                                adapter.notifyDataSetChanged();
                                                babySwitchSpinner.setSelection(selectedBabyIndex);
                                                updatePatternVisibility();
                                                babySwitchSpinner.setOnItemSelectedListener(new ProfileSelectListener(this));
                                            } else {
                                                babySwitchSpinner.setVisibility(View.GONE);
                                                babyNameText.setVisibility(View.VISIBLE);
                                                babyNameText.setText(babyProfiles.get(0).getName());
                                            }
                                        }
                                        if (growthAdapter != null)
                                            growthAdapter.clearData();

                                        // The observer is registered before the fetch so that
                                        // image details and the stale check can act as soon as
                                        // entries arrive. CACHE_FIRST lets the cached data answer
                                        // first.
                                        observeGrowthData();
                                        fetchGrowthData(selectedProfileId.toString(), TrackerUtil.ResponseType.CACHE_FIRST, null);
                                    }
                                }
                            });
                }
            }
        });

        // An emission of true after the first full load starts a cache-only reload; one that comes
        // during a running reload only sets pendingReload.
        trackerViewModel.getDeleteResult().observe(getViewLifecycleOwner(),
                isLoaded -> {
                    if (isLoaded != null) {
                        if (isLoaded && hasLoadedOnce) {
                            if (!isSubscriptionLoading) {
                                t.a.a.c.a("AWSGrowthTrackerRepository data change from subscription first request");
                                isSubscriptionLoading = true;
                                if (growthAdapter != null) {
                                    growthAdapter.clearData();
                                }
                                t.a.a.c.a("Growth data change from subscription load data");
                                fetchGrowthData(selectedProfileId.toString(), TrackerUtil.ResponseType.CACHE_ONLY, null);
                            } else {
                                t.a.a.c.a("AWSGrowthTrackerRepository data change from subscription second concurrent request");
                                pendingReload = true;
                            }
                        }
                    }
                });
    }

    /**
     * The birth date is stored as dd-MM-yyyy and reformatted to yyyy-MM-dd for Joda's
     * DateTime.parse. The graph button is hidden once the baby is more than 24 whole months old.
     * For example, a birth date of 15-01-2020 viewed on 20-02-2022 gives 25 months, so the button
     * is hidden; exactly 24 months keeps it visible.
     */
    public final void updatePatternVisibility() {
        try {
            String dob = babyProfiles.get(selectedBabyIndex).getDob();
            SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            DateTime dob1 = DateTime.parse(dateFormat2.format(dateFormat1.parse(dob)));
            DateTime today = DateTime.now();

            Months months = Months.monthsBetween(dob1, today);
            if (patternView != null) {
                if (months.getMonths() > 24) {
                    patternView.setVisibility(View.GONE);
                } else {
                    patternView.setVisibility(View.VISIBLE);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Method to initialise fragment and attach necessary listeners
     *
     * @param context context of current activity
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement FragmentNavigator, DashboardListener, PagingControl and
        // SelectionStore; otherwise each cast throws ClassCastException while attaching.
        dashboardNavigator = (FragmentNavigator) context;
        //registering parent activity as listener
        dashboardListener = (DashboardListener) context;
        tipsListener = (PagingControl) context;

        profileRepository = (SelectionStore) context;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before any view exists, because onBackPressed and the share and download
        // paths use it.
        shareHelper = new ImageViewerManager();
        setHasOptionsMenu(false);
      }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.growth_tracker_dashboard, container, false);
        // Reset with each new view, so change events wait until this view's first full load is
        // done.
        hasLoadedOnce = false;
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.b();
        growthAdapter.clearData();
        growthAdapter = null;
        growthRecyclerView = null;
        // Empties the shared selection so its highlights do not carry over to the next instance.
        profileRepository.setSelection(new ArrayList<>());
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // storage permission requested for sharing or downloading an image
        if (requestCode == 4144 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                shareHelper.downloadImage(babyProfiles.get(selectedBabyIndex).getName(), getContext(), dashboardNavigator.getRootLayout(),
                        selectedProfileId.toString(), selectedImageDetail.type, 2, selectedImageDetail.url, pendingImageAction, permissionHelper);
            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // A denial with no rationale to show means the system will not prompt again, so
                // the dialog's button sends the user to the app settings instead.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (dashboardNavigator.getRootLayout() != null) {
                        DialogUtils.showPermissionDialog(getContext(), getResources().getString(R.string.require_storage_permission_title), getResources().getString(R.string.require_write_storage_description), getResources().getString(R.string.require_location_access_btn), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                DialogUtils.dismissPermissionDialog();
                                DialogUtils.openAppSettings(getActivity());
                            }
                        });
                    }
                }
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 203 is handled, and its result is read through CropImage. A cancelled
        // crop does nothing; on success the editor opens with the cropped image URI.
        if (requestCode == 203) {
            CropImageView.CropResult activityResult = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                openGrowthDetail(selectedGrowthData, activityResult.getUri().toString());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (dashboardListener != null)
            dashboardListener.setSaveVisibility(View.GONE);
        tipsListener.setTipsVisible(true);
        ScreenTracker.trackScreen(getActivity(), "Growth Dashboard");
        // Cleared on each resume. Android delivers results through onActivityResult before
        // onResume, so a pending crop result still sees the selected entry.
        selectedGrowthData = null;
    }

  /**
   * Takes a margin in dp; 0 is used as-is, and any other value is converted to pixels by
   * NorleRaUtil.dpToPx. It returns early without an activity, because the conversion needs one.
   */
  public final void setBottomMargin(int bottomMargin) {
        FrameLayout.LayoutParams params;
        if (getActivity()== null) return;

        if (bottomMargin != 0)
            bottomMargin = NorleRaUtil.dpToPx(bottomMargin, getActivity());
        params = (FrameLayout.LayoutParams) recyclerViewParent.getLayoutParams();
        params.setMargins(0, 0, 0, bottomMargin);
        recyclerViewParent.setLayoutParams(params);
    }

    /**
     * An entry with no cached image is skipped. A cached link is stale once its age in
     * milliseconds reaches ImageViewerManager.imageLinkExpiry; because the test is >=, an age of
     * exactly the expiry already counts. The UUIDs of the stale images are returned.
     */
    public final List<UUID> getStaleImageIds(List<GrowthData> data) {
        List<UUID> staleImages = new ArrayList<>();
        for (GrowthData bottleData : data){
            ImageDetail imageDetail = imageDetailsCache.get(bottleData.epochId);
            if (imageDetail != null &&
                    (System.currentTimeMillis() - imageDetail.timestamp >= ImageViewerManager.imageLinkExpiry)){
                staleImages.add(imageDetail.uuid);
            }
        }
        return staleImages;
    }

    /**
     * An empty key list does nothing. Otherwise the rows returned overwrite their cache entries by
     * epoch id, and the whole cache is handed to the adapter again.
     */
    public final void fetchImages(List<UUID> keys) {
        if (keys.size() > 0) {
            growthViewModel.queryItemsByIds(babyProfileId, "hubble_baby_feeding_tracker", keys.toArray(new UUID[keys.size()])).observe(this, imageTrackerEntities -> {
                if (imageTrackerEntities != null && imageTrackerEntities.size() > 0) {
                    for (ImageTrackerEntity imageTrackerEntity : imageTrackerEntities) {
                        imageDetailsCache.put(Integer.valueOf(imageTrackerEntity.imageEpochId),
                                new ImageDetail(imageTrackerEntity.thumbnailLink, imageTrackerEntity.fileLink, imageTrackerEntity.imageId,
                                        Long.parseLong(imageTrackerEntity.linkUpdatedAt)));
                    }
                    growthAdapter.setImageDetails(imageDetailsCache);
                }
            });
        }
    }

    /**
     * Loads one page of up to pageSize entries starting at nextToken (null means the first page).
     * Each page with a next token requests the following page with the same response type, so one
     * call walks through every page. A null observable means nothing is loaded and no flags
     * change.
     */
    public final void fetchGrowthData(String babyId, TrackerUtil.ResponseType responseType, String nextToken) {
        k.a.j_2<GrowthDataList> growthDatLoadObservable = trackerViewModel.fetchGrowthData(babyId, false, pageSize, nextToken, responseType);

        if (growthDatLoadObservable == null) {
            return;
        }

        // Reset before loading so the count is 0 until the last page reports the real total.
        ratingTracker.putInt("app_rating_tracker_count", 0);

        growthDatLoadObservable.b(k.a.a0.b_2.a())
                .a(k.a.t.b.a.a())
                .a(new k.a.n_2() {
                    @Override
                    public void a(k.a.u.b_2 d) {
                        compositeDisposable.b(d);
                    }

                    @Override
                    public void a(Object result) {
                        GrowthDataList growthData = (GrowthDataList) result;
                        swipeRefreshLayout.setRefreshing(false);
                        if (growthData != null) {
                            timelineView.setVisibility(View.VISIBLE);
                            growthDataList = growthData;
                            emptyStateLayout.setVisibility(View.GONE);
                            timelineView.setVisibility(View.VISIBLE);
                            growthRecyclerView.setVisibility(View.VISIBLE);
                            for (BabyProfile babyProfile : babyProfiles) {
                                if (babyProfile.getId().toString().equalsIgnoreCase(selectedProfileId.toString())) {
                                    // Percentile info is shown only when the age in whole months
                                    // is 24 or less. For example, 1 year 11 months gives 23 and is
                                    // shown; 2 years 1 month gives 25 and is hidden. An age that
                                    // cannot be worked out hides it.
                                    BabyAge babyAge = NorleRaUtil.calculateAgeFromString(babyProfile.getDob());
                                    if (babyAge != null) {
                                        int totalMonths = babyAge.getMonths() + babyAge.getYears() * 12;
                                        if (totalMonths <= 24) {
                                            percentileInfoLayout.setVisibility(View.VISIBLE);
                                            percentileInfoText.setVisibility(View.VISIBLE);
                                        } else {
                                            percentileInfoLayout.setVisibility(View.GONE);
                                            percentileInfoText.setVisibility(View.GONE);
                                        }
                                    } else {
                                        percentileInfoLayout.setVisibility(View.GONE);
                                        percentileInfoText.setVisibility(View.GONE);
                                    }
                                    growthAdapter.setBirthDate(babyProfile.getDob());
                                    // A "male" gender, in any letter case, switches the adapter to
                                    // its alternate charts; any other value uses the default ones.
                                    boolean alternateChart = babyProfile.getGender().equalsIgnoreCase("male");
                                    growthAdapter.setUseAlternateCharts(alternateChart);
                                }
                            }

                            // The first page clears the adapter so a reload replaces the list;
                            // later pages add to it.
                            if (nextToken == null) {
                                growthAdapter.clearData();
                            }

                            growthAdapter.appendData(growthDataList.getGrowthDataList(), selectedProfileId.toString());
                            if (growthData.getNextToken() != null) {
                                // fetch the next page
                                fetchGrowthData(selectedProfileId.toString(), responseType, growthData.getNextToken());
                            } else {
                                // Only the last page reaches this point. It records the total,
                                // marks the first load done, ends any running reload, and starts
                                // an observer for a change that came in during that reload.
                                ratingTracker.putInt("app_rating_tracker_count", growthAdapter.getItemCount());
                                Log.d(TAG," Total growth entries "+growthAdapter.getItemCount());
                                if (!hasLoadedOnce) {
                                    hasLoadedOnce = true;
                                }
                                isSubscriptionLoading = false;
                                if (pendingReload) {
                                    pendingReload = false;
                                    subscribeToDataChanges();
                                }
                            }

                            // The same one-time stale check as in observeGrowthData; whichever of
                            // the two first sees entries in the adapter runs it.
                            if (!allDataLoaded) {
                                List<GrowthData> loadedData = growthAdapter.getGrowthData();
                                if (loadedData != null && loadedData.size() > 0) {
                                    allDataLoaded = true;
                                    int count = loadedData.size() < pageSize ? loadedData.size() - 1 : pageSize;
                                    fetchImages(getStaleImageIds(growthAdapter.getGrowthData()
                                            .subList(0, count)));
                                }
                            }

                            // An empty page marks the check as done, so it never runs for a
                            // profile with no entries.
                            if (growthDataList.getGrowthDataList().size() == 0) {
                                allDataLoaded = true;
                            }
                        } else {
                            // A null result still ends a running reload and handles any change
                            // that came in during it, so a later event is not blocked.
                            isSubscriptionLoading = false;
                            if (pendingReload) {
                                pendingReload = false;
                               subscribeToDataChanges();
                            }
                        }

                        // Shown after every result, including null, whenever the adapter holds no
                        // entries at all.
                        if (growthAdapter.getItemCount() == 0) {
                            emptyStateLayout.setVisibility(View.VISIBLE);
                            growthRecyclerView.setVisibility(View.GONE);
                            timelineView.setVisibility(View.GONE);
                            percentileInfoLayout.setVisibility(View.GONE);
                            percentileInfoText.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void a(Throwable e) {
                        e.printStackTrace();
                        if (growthAdapter.getItemCount() == 0) {
                            emptyStateLayout.setVisibility(View.VISIBLE);
                            growthRecyclerView.setVisibility(View.GONE);
                            timelineView.setVisibility(View.GONE);
                            percentileInfoLayout.setVisibility(View.GONE);
                            percentileInfoText.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void a() {
                    }
                });
    }

    /**
     * Opens up the detailed page for the selected item
     * while passing the list information and the position of the item
     *
     * @param growthData
     * @param croppedImagePath
     */
    /** Shows the empty state in place of the list, as after a load that found nothing. */
    public void showEmptyState() {
        // Hides the list, the timeline and the percentile info, and shows the empty layout
        // instead.
        emptyStateLayout.setVisibility(View.VISIBLE);
        growthRecyclerView.setVisibility(View.GONE);
        timelineView.setVisibility(View.GONE);
        percentileInfoLayout.setVisibility(View.GONE);
        percentileInfoText.setVisibility(View.GONE);
    }

    /**
     * Hides the host tips and opens GrowthEditFragment with the selected baby's name and birth
     * date. The image detail is null when the entry's epoch id has no cached image. babyProfiles
     * must already be loaded.
     */
    public final void openGrowthDetail(GrowthData growthData, String croppedImagePath) {
        tipsListener.setTipsVisible(false);
        String babyName = babyProfiles.get(selectedBabyIndex).getName();
        String babyBirtDate = babyProfiles.get(selectedBabyIndex).getDob();
        ImageDetail imageDetail = null;
        if (imageDetailsCache.containsKey(growthData.epochId)) {
            imageDetail = imageDetailsCache.get(growthData.epochId);
        }
        dashboardNavigator.showFragment(GrowthEditFragment.newInstance(growthData, babyName, babyBirtDate, true, imageDetail, croppedImagePath), true, "");
    }

    public final void downloadOrShareImage(int imageAction) {
        // Before Android 6.0 storage access is granted at install time, so the action runs
        // straight away.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            shareHelper.downloadImage(babyProfiles.get(selectedBabyIndex).getName(),getContext(), dashboardNavigator.getRootLayout(), selectedProfileId.toString(), selectedImageDetail.type, 2, selectedImageDetail.url, imageAction, permissionHelper);
        } else {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                shareHelper.downloadImage(babyProfiles.get(selectedBabyIndex).getName(),getContext(), dashboardNavigator.getRootLayout(), selectedProfileId.toString(), selectedImageDetail.type, 2, selectedImageDetail.url, imageAction, permissionHelper);
            } else if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                // Both branches show the same dialog. Only the click listener differs, chosen by
                // whether the system says a rationale should be shown.
                if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    DialogUtils.showPermissionDialog(getContext(), getResources().getString(R.string.require_storage_permission_title), getResources().getString(R.string.require_write_storage_description), getResources().getString(R.string.require_location_access_btn), new StoragePermissionClickListener(this));
                } else {
                    DialogUtils.showPermissionDialog(getContext(), getResources().getString(R.string.require_storage_permission_title), getResources().getString(R.string.require_write_storage_description), getResources().getString(R.string.require_location_access_btn), new StoragePermissionRetryClickListener(this));
                }
            }
        }
    }
}

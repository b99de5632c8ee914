/*
 * Builds the sytalio dashboard once the activity exists. It binds the views, loads the baby
 * profiles, then observes stored image records and loads timeline pages into
 * SytalioTimelineAdapter. A tap in the quick-track panel builds a SytalioEntry, which saveSytalio
 * stores before reloading the list from cache. Timeline rows call back through
 * TimelineActionListener to edit, delete or zoom into an entry. imageDetails, keyed by entry epoch
 * seconds, is shared by the records observer, the link refresh, edit and delete. The flags
 * cacheRefreshRunning, refreshPending and showingFallback coordinate reloads with
 * SytalioChangeObserver.
 */
package app.sytalio.dashboard;

import app.analytics.AnalyticsLogger;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.norlera.profile.BabyProfileMapper;
import com.jalbebex.android.app.ui.norlera.common.AddPumpingFragment;
import com.jalbebex.android.app.ui.norlera.common.FragmentNavigator;
import com.jalbebex.android.app.ui.norlera.common.PagingControl;
import app.databinding.BaseHubbleFragment;
import app.databinding.library.AppExecutors;
import app.data.repository.ImageRepository;
import app.di.component.Injectable;
import app.analytics.IterableManager;
import app.api.AppContext;
import app.sytalio.sync.SytalioEntry;
import app.prefs.AppPreferences;
import app.prenatal.profile.tips.ContentPrefs;
import app.storage.TrackerImageCache;
import app.storage.model.ImageTrackerEntity;
import app.tracker.cache.TrackerImageDetail;
import app.tracker.image.ImageViewerManager;
import app.tracker.image.QueryViewModel;
import app.tracker.image.SelectionStore;
import app.ui.dialog.DialogUtils;
import app.util.AppSettings;
import app.util.MediaStorage;
import app.util.RemoteSettings;

import com.jalbebex.android.app.ui.Cropper.CropImage;
import com.jalbebex.android.app.ui.Cropper.CropImageView;
import com.jalbebex.android.app.ui.babytracker.sytalio.SytalioTrackerActivity;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import com.jalbebex.android.app.ui.image.ImageDetail;
import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel;
import com.jalbebex.sdk.norlera.sytalio.SytalioDataList;
import com.jalbebex.sdk.model.entity.BabyProfile;
import com.jalbebex.sdk.utils.TrackerUtil;
import com.hubbleconnected.hubbleready.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Timeline dashboard for one baby's sytalio entries. Quick-track buttons save new entries. The list
 * pages through all stored entries 100 at a time. Image links attached to entries are refreshed
 * once they are older than a remotely configured age. The host activity must implement
 * FragmentNavigator, SelectionStore and PagingControl (see onAttach) and must be a
 * SytalioTrackerActivity (see saveSytalio).
 */
public class SytalioDashboardFragment extends BaseHubbleFragment implements View.OnClickListener, TimelineActionListener, AddPumpingFragment, Injectable {

    public ImageView addButton, shareImageView, downloadImageView, patternView, babyContentView, expandedImageView;
    public FrameLayout contentContainer, recyclerParent;
    public RelativeLayout imageContainer;
    public LinearLayout emptyLayout, expandedImageLayout, quickTrackParent, optionsLayout, saveLayout;
    public TextView emptyText, quickTrackView;
    public CircleImageView profileImage;
    public SytalioTimelineAdapter timelineAdapter;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView dashboardRecycler;
    public PagingControl pagingControl;
    public LinearLayoutManager layoutManager;
    /**
     * selectedIndex is a position in babyProfiles, not in the raw profile list. shareMode is 0 for
     * share and 1 for download, and it is kept so that a permission grant can resume the same
     * action.
     */
    public int selectedIndex, pageSize = 100, halfPageSize = 50, shareMode;
    public TextView babyName;
    public View optionDivider, selectedImageView, timelineView;
    public Spinner babySwitch;
    public ArrayAdapter babySpinnerAdapter;
    public Button mixedButton, wetButton, poopyButton, looseButton, seedyButton, thickButton,
            chunkyButton, stickyButton, hardButton, cancelButton, saveButton;
    public ImageButton blackButton, greenButton, redButton, mustardButton, yellowButton;
    @Inject
    public AppExecutors authRepository;
    @Inject
    public AnalyticsLogger analyticsLogger;
    @Inject
    public RemoteSettings remoteConfig;
    @Inject
    public NorleRaUtil norleRaUtil;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public ImageRepository imageRepository;
    @Inject
    public AppSettings sessionManager;

    @Inject
    public MediaStorage imageCallback;

    @Inject
    public AppPreferences appPreferences;
    @Inject
    public AppPreferences prefs;

    @Inject
    public ContentPrefs preferences;

    public QueryViewModel recordsViewModel;
    /**
     * Filled from the session token and passed as the user argument to image lookups and image
     * deletes.
     */
    public String userId;
    /**
     * Parsed once in onActivityCreated from the selected_profile preference. Every load, save and
     * image lookup here uses it.
     */
    public UUID profileId;
    public SytalioViewModel viewModel;
    public FragmentNavigator navigator;
    public List<BabyProfile> babyProfiles;
    public String selectedCategory, selectedTexture, selectedColor;
    /**
     * Set by onImageClick. The share and download paths read its type and url, so they depend on
     * an image having been zoomed first.
     */
    public ImageDetail selectedImage;
    public ImageViewerManager imageShareHelper;
    public SelectionStore sytalioIds;
    /**
     * The entry chosen by onItemClick. It is held across the crop screen so that onActivityResult
     * can hand it to onItemEdit. onResume clears it.
     */
    public SytalioEntry pendingEntry;
    /**
     * Age in milliseconds after which an image link counts as expired. collectExpiredImageIds
     * compares each link's age against it.
     */
    public long imageLinkExpiryMs;
    /**
     * Replaced by each page response in loadSytalioData, so after a multi-page load it holds only
     * the last page received.
     */
    public SytalioDataList sytalioData = new SytalioDataList();
    public k.a.u.a disposables = new k.a.u.a();

    /**
     * Image details keyed by the entry's epoch seconds, the same value as SytalioEntry.epochTime.
     * Two entries saved in the same second would share one slot.
     */
    public Map<Integer, ImageDetail> imageDetails = new HashMap<>();
    public boolean isInitialLoad = false;
    public boolean isRefreshing = false;
    /**
     * Set once the first-page link refresh has run or an empty page has arrived. After that, the
     * callers here skip loadVisibleImages.
     */
    public boolean dataLoaded = false;
    /**
     * True while a reload started by SytalioChangeObserver is in flight. finishCacheRefresh clears
     * it when the last page or a null response arrives.
     */
    public boolean cacheRefreshRunning = false;
    /**
     * Records that a change arrived during such a reload, so that finishCacheRefresh can register
     * a new change observer afterwards.
     */
    public boolean refreshPending = false;
    /**
     * Becomes true after the first complete paged load. Until then SytalioChangeObserver ignores
     * change notifications.
     */
    public boolean showingFallback = false;
    public long lastLoadTime = 0L;

    /**
     * Consumes back only while the zoomed image is shown, shrinking it back to its thumbnail.
     * Returning false lets the host handle back normally.
     */
    @Override
    public boolean onBackPressed() {
        if (imageContainer.getVisibility() == View.VISIBLE) {
            imageShareHelper.zoomOutOfImage(selectedImageView, expandedImageLayout, contentContainer, imageContainer);
            return true;
        }
        return false;
    }

    /**
     * Runs after onAttach and onCreate, so the host interfaces and imageShareHelper are already
     * set when the views are bound. The adapter is built before the profile observer is
     * registered, because the profile callback clears it and starts the first data load.
     */
    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The session token also serves as userId for the image calls below.
        userId = sessionManager.getSessionToken();
        recordsViewModel = new ViewModelProvider(this, viewModelFactory).get(QueryViewModel.class);
        // The stored selected_profile value must be a UUID string, or UUID.fromString throws
        // IllegalArgumentException.
        profileId = UUID.fromString(appPreferences.getString("selected_profile", "selected_profile"));
        viewModel = new ViewModelProvider(this, viewModelFactory).get(SytalioViewModel.class);
        // The remote value is in hours. For example, 24 becomes 24 * 60 * 60 * 1000 = 86,400,000
        // ms.
        this.imageLinkExpiryMs = remoteConfig.getLong("baby_image_link_expiry") * 60 * 60 * 1000L;
        View view = requireView();
        // The title view belongs to the activity layout, so it is looked up there and may be
        // absent.
        if (getActivity() != null) {
            TextView header = (TextView) getActivity().findViewById(R.id.sytalio_title);
            if (null != header) {
                header.setText(getResources().getString(R.string.sytalio_tracker_msg));
            }
        }
        this.contentContainer = (FrameLayout) view.findViewById(androidx.navigation.ui.R.id.container);
        this.imageContainer = (RelativeLayout) view.findViewById(R.id.image_container);
        this.expandedImageView = view.findViewById(R.id.expanded_image);
        expandedImageView.setOnClickListener(this);
        this.expandedImageLayout = view.findViewById(R.id.expanded_image_ll);
        this.shareImageView = view.findViewById(R.id.share_tracker_image);
        this.downloadImageView = view.findViewById(R.id.download_tracker_image);
        this.recyclerParent = view.findViewById(R.id.recycler_view_parent);


        this.babyContentView = view.findViewById(R.id.baby_content);
        // Dismissing the tip stores 1 under SHOW_SYTALIO_TIPS, which the check below treats as
        // hidden on later visits.
        babyContentView.setOnClickListener(v -> {
            toggleBabyContent(false);
            preferences.editor.putInt("SHOW_SYTALIO_TIPS", 1);
            preferences.editor.commit();
            pagingControl.setTipsVisible(true);
        });
        // Only a stored 0 shows the tip. The unset default of -1 and the dismissed value 1 both
        // hide it. The bottom margin is 0 while the tip shows and 40dp while it is hidden.
        int showBabyContent = preferences.preferences.getInt("SHOW_SYTALIO_TIPS", -1);
        if (showBabyContent == 0) {
            babyContentView.setVisibility(View.VISIBLE);
            setContentBottomMargin(0);
        } else {
            babyContentView.setVisibility(View.GONE);
            setContentBottomMargin(40);
        }

        this.profileImage = (CircleImageView) view.findViewById(R.id.tracking_profile);
        this.babySwitch = (Spinner) view.findViewById(R.id.baby_switch_spinner);
        this.addButton = (ImageView) view.findViewById(R.id.tracking_add);
        this.babyName = (TextView) view.findViewById(R.id.baby_name);
        this.wetButton = (Button) view.findViewById(R.id.wet_btn);
        this.poopyButton = (Button) view.findViewById(R.id.poopy_btn);
        this.mixedButton = (Button) view.findViewById(R.id.mixed_btn);
        this.looseButton = (Button) view.findViewById(R.id.poo_loose_btn);
        this.seedyButton = (Button) view.findViewById(R.id.poo_seedy_btn);
        this.thickButton = (Button) view.findViewById(R.id.poo_thick_btn);
        this.chunkyButton = (Button) view.findViewById(R.id.poo_chunky_btn);
        this.stickyButton = (Button) view.findViewById(R.id.poo_sticky_btn);
        this.hardButton = (Button) view.findViewById(R.id.poo_hard_btn);
        this.blackButton = (ImageButton) view.findViewById(R.id.black_btn);
        this.greenButton = (ImageButton) view.findViewById(R.id.green_btn);
        this.redButton = (ImageButton) view.findViewById(R.id.red_btn);
        this.mustardButton = (ImageButton) view.findViewById(R.id.mustard_btn);
        this.yellowButton = (ImageButton) view.findViewById(R.id.yellow_btn);
        this.cancelButton = (Button) view.findViewById(R.id.cancel_btn);
        this.saveButton = (Button) view.findViewById(R.id.save_btn);
        this.optionsLayout = (LinearLayout) view.findViewById(R.id.sytalio_options);
        this.saveLayout = (LinearLayout) view.findViewById(R.id.options_save_layout);
        this.optionDivider = (View) view.findViewById(R.id.option_divider);
        this.timelineView = (View) view.findViewById(R.id.tracker_timeline_view);
        this.dashboardRecycler = (RecyclerView) view.findViewById(R.id.tracker_dashboard_recyclerview);
        this.quickTrackParent = (LinearLayout) view.findViewById(R.id.quick_track_parent_rl);
        this.quickTrackView = (TextView) view.findViewById(R.id.quick_track_view);
        // The quick-track panel starts collapsed. The quick_track_view tap in onClick toggles it.
        this.quickTrackParent.setVisibility(View.GONE);
        this.shareImageView.setOnClickListener(this);
        this.downloadImageView.setOnClickListener(this);
        this.quickTrackView.setOnClickListener(this);
        this.wetButton.setOnClickListener(this);
        this.poopyButton.setOnClickListener(this);
        this.mixedButton.setOnClickListener(this);
        this.looseButton.setOnClickListener(this);
        this.seedyButton.setOnClickListener(this);
        this.thickButton.setOnClickListener(this);
        this.stickyButton.setOnClickListener(this);
        this.chunkyButton.setOnClickListener(this);
        this.hardButton.setOnClickListener(this);
        this.blackButton.setOnClickListener(this);
        this.greenButton.setOnClickListener(this);
        this.redButton.setOnClickListener(this);
        this.mustardButton.setOnClickListener(this);
        this.yellowButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        this.saveButton.setOnClickListener(this);
        this.addButton.setOnClickListener(this);
        this.patternView = (ImageView) view.findViewById(R.id.tracker_view_pattern);
        // Kept invisible until updateEmptyState finds timeline items.
        patternView.setVisibility(View.INVISIBLE);
        this.patternView.setOnClickListener(new OpenSytalioGraphClickListener(this));
        this.emptyLayout = (LinearLayout) view.findViewById(R.id.tracker_empty_ll);
        TextView emptyBoldText = (TextView) view.findViewById(R.id.tracker_text_one);
        this.emptyText = (TextView) view.findViewById(R.id.tracker_text_two);
        // Hidden until a load ends with no items, at which point showEmptyState reveals it.
        emptyLayout.setVisibility(View.GONE);
        String trackerTextTwo = AppContext.appContext.getString(R.string.tracker_text_two_sytalio);
        emptyText.setText(trackerTextTwo);
        dashboardRecycler.addOnScrollListener(new PagingScrollListener(this));
        refreshLayout = view.findViewById(R.id.tracker_swipeview);
        refreshLayout.setColorSchemeResources(
                R.color.app_refreshview_color_1,
                R.color.app_refreshview_color_2,
                R.color.app_refreshview_color_3,
                R.color.app_refreshview_color_4
        );
        refreshLayout.setOnRefreshListener(new ProfileRefreshListener(this));
        layoutManager = new LinearLayoutManager(getActivity());
        dashboardRecycler.setLayoutManager(layoutManager);

        // The adapter shares the host's selection list, which holds the epoch ids of images still
        // loading. observeSytalioRecords prunes that list as records arrive.
        timelineAdapter = new SytalioTimelineAdapter(getActivity(), this, sytalioIds.getSelection());
        dashboardRecycler.setAdapter(timelineAdapter);

        // Reset so that SytalioChangeObserver ignores notifications until this view's first full
        // load completes.
        showingFallback = false;
        ViewModelProvider profileViewModelProvider = new ViewModelProvider(this, viewModelFactory);
        HubbleProfileViewModel profileViewModel = profileViewModelProvider.get(HubbleProfileViewModel.class);
        // Profiles are fetched, mapped, then filtered to those whose date of birth
        // NorleRaUtil.isFutureDate does not report. Every emission of either LiveData rebuilds
        // babyProfiles and restarts the timeline load.
        profileViewModel.fetchProfiles(sessionManager.getSessionToken(), false).observe(getViewLifecycleOwner(), babyProfileResource -> {
            if (babyProfileResource != null && babyProfileResource.data != null && babyProfileResource.data.size() > 0) {
                BabyProfileMapper babyProfileMapper = new BabyProfileMapper();
                babyProfileMapper.loadBabyProfiles(babyProfileResource.data, true, authRepository).observe(getViewLifecycleOwner(), babyProfilesList -> {
                    if (babyProfilesList != null && babyProfilesList.size() > 0) {
                        int profileListSize = babyProfilesList.size();
                        if (profileListSize > 0) {
                            if (babyProfiles == null) {
                                babyProfiles = new ArrayList<BabyProfile>();
                            }
                            babyProfiles.clear();
                            // Example: with profiles A, B and C, where only B has a future date,
                            // babyProfiles becomes [A, C].
                            for (int i = 0; i < babyProfilesList.size(); i++) {
                                BabyProfile babyProfile = babyProfilesList.get(i);
                                boolean isExpectedDate = NorleRaUtil.isFutureDate(babyProfile.getDob());
                                if (!isExpectedDate)
                                    babyProfiles.add(babyProfile);
                            }

                            if (babyProfiles != null && babyProfiles.size() > 0) {
                                // A switcher appears only when two or more profiles are kept. A
                                // single profile shows its name as plain text.
                                if (babyProfiles.size() > 1) {
                                    babySpinnerAdapter = new ArrayAdapter<String>(getActivity(), R.layout.baby_switch_spinner, R.id.baby_name_spinner);
                                    int index = 0;
                                    selectedIndex = 0;
                                    for (BabyProfile profile : babyProfiles) {
                                        // Applying the same filter again keeps spinner positions
                                        // equal to babyProfiles positions, so selectedIndex
                                        // indexes both. With [A, C] and profileId matching C,
                                        // selectedIndex becomes 1. With no match it stays 0.
                                        boolean isExpectedDate = NorleRaUtil.isFutureDate(profile.getDob());
                                        if (!isExpectedDate) {
                                            babySpinnerAdapter.add(profile.getName());
                                            if (profile.getId().equals(profileId))
                                                selectedIndex = index;
                                            index++;
                                        }
                                    }
                                    babySpinnerAdapter.setDropDownViewResource(R.layout.baby_switch_spinner);
                                    babySwitch.setVisibility(View.VISIBLE);
                                    babyName.setVisibility(View.GONE);
                                    babySwitch.setAdapter(babySpinnerAdapter);
                                    babySpinnerAdapter.notifyDataSetChanged();
                                    babySwitch.setSelection(selectedIndex);
                                    babySwitch.setOnItemSelectedListener(new ProfileSelectedListener(this));
                                } else {
                                    babySwitch.setVisibility(View.GONE);
                                    babyName.setVisibility(View.VISIBLE);
                                    babyName.setText(babyProfiles.get(0).getName());
                                }
                                // Shows the stored picture for profileId, or a default drawable
                                // when there is none.
                                loadBabyImage();
                            }
                            // This block sits outside the profile-count check above, so data loads
                            // even when every profile was filtered out.
                            if (null != timelineAdapter)
                                timelineAdapter.clear();
                            // Image records are observed before the first page is requested.
                            // loadVisibleImages is then run by whichever of the two callbacks
                            // finds the adapter already holding items.
                            observeSytalioRecords();
                            // Screen entry uses CACHE_FIRST, while change- and save-triggered
                            // reloads use CACHE_ONLY. A null next token marks the first page, so
                            // the adapter is cleared on success.
                            loadSytalioData(profileId.toString(), TrackerUtil.ResponseType.CACHE_FIRST, null);
                        }
                    }
                });
            }
        });
        // Registered once per view creation, separately from the profile callbacks.
        observeSytalioChanges();
    }

    /**
     * Adds a new SytalioChangeObserver tied to the fragment's own lifecycle rather than the
     * view's. finishCacheRefresh calls this again to replay a deferred change.
     */
    public final void observeSytalioChanges() {
        viewModel.syncEntries().observe(this, new SytalioChangeObserver(this));
    }

    /**
     * The three casts throw ClassCastException if the host lacks an interface. They run before
     * onActivityCreated, which uses all three.
     */
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.navigator = (FragmentNavigator) context;
        this.sytalioIds = (SelectionStore) context;
        this.pagingControl = (PagingControl) context;
    }

    /**
     * Only inflates the layout. onActivityCreated looks up the views later through requireView().
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sytalio_tracker_dashboard, container, false);
    }

    /**
     * imageShareHelper is created here, before any view exists, so onBackPressed and the zoom and
     * share paths can rely on it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageShareHelper = new ImageViewerManager();
    }

    /**
     * Each return to the screen restores the tips and the timeline, and drops pendingEntry.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (pagingControl != null)
            pagingControl.setTipsVisible(true);
        dashboardRecycler.setVisibility(View.VISIBLE);
        timelineView.setVisibility(View.VISIBLE);
        analyticsLogger.logScreen(getActivity(), "Sytalio Dashboard");
        pendingEntry = null;
    }

    /**
     * One handler serves every tap target bound in onActivityCreated. Category, texture and colour
     * taps only update selection state. Only the wet and save taps create an entry.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.quick_track_view:
                // Collapsing resets the panel exactly as Cancel does, then shows the empty message
                // if the timeline has no items.
                if (quickTrackParent.getVisibility() == View.VISIBLE) {
                    quickTrackView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.drop_down_expand, 0);
                    quickTrackParent.setVisibility(View.GONE);
                    saveButton.setSelected(false);
                    cancelButton.setSelected(true);
                    clearColorSelection();
                    clearTypeSelection();
                    selectedCategory = null;
                    setOptionsVisible(false);
                    mixedButton.setSelected(false);
                    wetButton.setSelected(false);
                    poopyButton.setSelected(false);
                    if (timelineAdapter.getItemCount() == 0) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        timelineView.setVisibility(View.GONE);
                    }
                } else {
                    quickTrackView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.drop_down_collapse, 0);
                    quickTrackParent.setVisibility(View.VISIBLE);
                    // Expanding hides the empty message. The timeline line stays hidden when there
                    // are no items.
                    emptyLayout.setVisibility(View.GONE);
                    if (timelineAdapter.getItemCount() == 0)
                        timelineView.setVisibility(View.GONE);
                    else
                        timelineView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tracking_add:
                pagingControl.setTipsVisible(false);
                String selectedProfileName, selectedProfileDob;
                // Needs babyProfiles loaded. With more than one profile, selectedIndex follows the
                // spinner. With exactly one, index 0 is the only entry.
                if (babyProfiles.size() > 1) {
                    selectedProfileName = babyProfiles.get(selectedIndex).getName();
                    selectedProfileDob = babyProfiles.get(selectedIndex).getDob();
                } else {
                    selectedProfileName = babyProfiles.get(0).getName();
                    selectedProfileDob = babyProfiles.get(0).getDob();
                }
                this.navigator.showFragment(createNewFragment(selectedProfileName, selectedProfileDob), true, "");
                break;
            case R.id.wet_btn:
                this.mixedButton.setSelected(false);
                this.poopyButton.setSelected(false);
                setOptionsVisible(false);
                // A wet sytalio needs no texture or colour. It is saved at once with type "Pee" and
                // the current time in epoch seconds.
                int wetEpoch = norleRaUtil.toEpochSeconds(new Date());
                SytalioEntry wetPee = new SytalioEntry(profileId.toString(), wetEpoch, "Pee");
                saveSytalio(wetPee);
                break;
            // Poopy and Mixed open the options panel and wipe earlier texture and colour picks, so
            // each entry starts from a blank choice.
            case R.id.poopy_btn:
                this.poopyButton.setSelected(true);
                this.mixedButton.setSelected(false);
                setOptionsVisible(true);
                clearTypeSelection();
                clearColorSelection();
                selectedCategory = "Poopy";
                break;
            case R.id.mixed_btn:
                this.mixedButton.setSelected(true);
                this.poopyButton.setSelected(false);
                setOptionsVisible(true);
                clearTypeSelection();
                clearColorSelection();
                selectedCategory = "Mixed";
                break;
            // Texture buttons act as a single choice: clearTypeSelection deselects all of them and
            // nulls selectedTexture before one is set.
            case R.id.poo_loose_btn:
                clearTypeSelection();
                this.looseButton.setSelected(true);
                selectedTexture = "Loose";
                break;
            case R.id.poo_seedy_btn:
                clearTypeSelection();
                this.seedyButton.setSelected(true);
                selectedTexture = "Seedy";
                break;
            case R.id.poo_thick_btn:
                clearTypeSelection();
                this.thickButton.setSelected(true);
                selectedTexture = "Thick";
                break;
            case R.id.poo_chunky_btn:
                clearTypeSelection();
                this.chunkyButton.setSelected(true);
                selectedTexture = "Chunky";
                break;
            case R.id.poo_sticky_btn:
                clearTypeSelection();
                this.stickyButton.setSelected(true);
                selectedTexture = "Sticky";
                break;
            case R.id.poo_hard_btn:
                clearTypeSelection();
                this.hardButton.setSelected(true);
                selectedTexture = "Hard";
                break;
            // Colour buttons work the same way through clearColorSelection, and the stored value
            // is the hex string.
            case R.id.black_btn:
                clearColorSelection();
                this.blackButton.setSelected(true);
                selectedColor = "#000000";
                break;
            case R.id.green_btn:
                clearColorSelection();
                this.greenButton.setSelected(true);
                selectedColor = "#6F7B1A";
                break;
            case R.id.red_btn:
                clearColorSelection();
                this.redButton.setSelected(true);
                selectedColor = "#A03643";
                break;
            case R.id.mustard_btn:
                clearColorSelection();
                this.mustardButton.setSelected(true);
                selectedColor = "#BD8428";
                break;
            case R.id.yellow_btn:
                clearColorSelection();
                this.yellowButton.setSelected(true);
                selectedColor = "#EFC073";
                break;
            // shareMode is stored in the field so that onRequestPermissionsResult can resume the
            // same action after a permission grant.
            case R.id.share_tracker_image:
                shareMode = 0;
                saveTrackerImage(shareMode);
                break;
            case R.id.download_tracker_image:
                shareMode = 1;
                saveTrackerImage(shareMode);
                break;
            // Cancel clears every pick and hides the options without saving.
            case R.id.cancel_btn:
                this.saveButton.setSelected(false);
                this.cancelButton.setSelected(true);
                clearColorSelection();
                clearTypeSelection();
                selectedCategory = null;
                setOptionsVisible(false);
                mixedButton.setSelected(false);
                wetButton.setSelected(false);
                poopyButton.setSelected(false);
                break;
            // Within this class, only setOptionsVisible(true) shows saveLayout, and it is reached
            // only from Poopy or Mixed, so selectedCategory is set here. Texture and colour stay
            // null if not picked. Example: Poopy, then Seedy, with no colour gives type Poopy,
            // texture Seedy and colour null.
            case R.id.save_btn:
                this.saveButton.setSelected(true);
                this.cancelButton.setSelected(false);
                int poopyEpoch = norleRaUtil.toEpochSeconds(new Date());
                SytalioEntry sytalio = new SytalioEntry(profileId.toString(), poopyEpoch, selectedCategory, selectedTexture, selectedColor);
                saveSytalio(sytalio);
                break;
        }
    }

    /**
     * Only request 203 with RESULT_OK continues. pendingEntry, set in onItemClick, goes to
     * onItemEdit together with the string form of the value read from the result. Other codes and
     * cancelled results do nothing beyond the super call.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 203) {
            CropImageView.b_2 cropResult = CropImage.a(data);
            if (resultCode == Activity.RESULT_OK) {
                onItemEdit(pendingEntry, cropResult.g().toString());
            }
        }
    }

    /**
     * Calls disposables.b() on the handles collected in loadSytalioData, drops the adapter and
     * recycler, and resets the host's selection list to empty. After this, timelineAdapter and
     * dashboardRecycler are null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.b();
        timelineAdapter.clear();
        timelineAdapter = null;
        dashboardRecycler = null;
        sytalioIds.setSelection(new ArrayList<>());
    }

    /**
     * Add mode passes only the profile name and date of birth. createNewFragmentForEdit passes the
     * full entry.
     */
    @NonNull
    private SytalioTrackerFragment createNewFragment(String selectedProfileName, String selectedProfileDob) {
        SytalioTrackerFragment sytalioTrackerFragment = new SytalioTrackerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("selected_profile_name", selectedProfileName);
        bundle.putString("selected_profile_dob", selectedProfileDob);
        sytalioTrackerFragment.setArguments(bundle);
        return sytalioTrackerFragment;
    }

    /**
     * Deselects all five colour buttons and nulls selectedColor, so a later save without a pick
     * stores null.
     */
    public final void clearColorSelection() {
        this.blackButton.setSelected(false);
        this.greenButton.setSelected(false);
        this.redButton.setSelected(false);
        this.mustardButton.setSelected(false);
        this.yellowButton.setSelected(false);
        selectedColor = null;
    }

    /**
     * Deselects all six texture buttons and nulls selectedTexture, so a later save without a pick
     * stores null.
     */
    public final void clearTypeSelection() {
        this.looseButton.setSelected(false);
        this.seedyButton.setSelected(false);
        this.thickButton.setSelected(false);
        this.stickyButton.setSelected(false);
        this.chunkyButton.setSelected(false);
        this.hardButton.setSelected(false);
        selectedTexture = null;
    }

    /**
     * Remembers the tapped entry in pendingEntry before the crop flow starts. The result comes
     * back later through onActivityResult, which has no other way to know which entry it belongs
     * to.
     */
    @Override
    public void onItemClick(SytalioEntry sytalioEntry) {
        this.pendingEntry = sytalioEntry;
        CropImage.a()
                .a(requireActivity(), this, true);
    }

    /**
     * Opens the tracker screen in edit mode for an entry. It needs babyProfiles filled by the
     * profile observer, and it picks the name and date of birth the same way as the add button.
     */
    @Override
    public void onItemEdit(SytalioEntry entry, String capturedFileName) {
        String selectedProfileName, selectedProfileDob;
        if (babyProfiles.size() > 1) {
            selectedProfileName = babyProfiles.get(selectedIndex).getName();
            selectedProfileDob = babyProfiles.get(selectedIndex).getDob();
        } else {
            selectedProfileName = babyProfiles.get(0).getName();
            selectedProfileDob = babyProfiles.get(0).getDob();
        }
        pagingControl.setTipsVisible(false);
        // The entry's epoch seconds key both imageDetails and the edit arguments.
        int epochTime = entry.epochTime;
        ImageDetail sytalioImage = null;
        // An entry may have no image. The edit screen then receives null under sytalio_image_key.
        if (imageDetails.containsKey(epochTime)) {
            sytalioImage = imageDetails.get(epochTime);
        }
        this.navigator.showFragment(createNewFragmentForEdit(selectedProfileName, selectedProfileDob, epochTime, entry.type, entry.texture, entry.colour, entry.notes, capturedFileName, sytalioImage), true, "");
    }

    /**
     * After the view model reports the delete, the entry's image is deleted through
     * imageRepository and from the local cache, and its imageDetails slot is freed. Removing the
     * entry from sytalioData then decides whether the empty state is shown.
     */
    @Override
    public void onItemDelete(SytalioEntry entry) {
        viewModel.deleteEntryById(entry.profileId, entry.epochTime)
                .observe(this, isDeleted -> {
                    if (isDeleted) {
                        // An entry without an image skips the image cleanup but is still removed
                        // from sytalioData below.
                        ImageDetail imageDetail = imageDetails.get(entry.epochTime);
                        if (imageDetail != null) {
                            imageRepository.deleteImage(userId, imageDetail.uuid);
                            TrackerUtil.deleteCachedImage(TrackerImageCache.buildFileName(entry.profileId, entry.epochTime, 3), TrackerImageDetail.getInstance().getDiaperImages());
                            imageDetails.remove(entry.epochTime);
                        }
                        t.a.a.c.a("sytalio delete success: %s", new Object[]{isDeleted});
                        sytalioData.getSytalioDataList().remove(entry);
                        if (sytalioData.getSytalioDataList().size() == 0) {
                            showEmptyState();
                        }
                    }
                });
    }

    /**
     * Stores the image and its view so that back handling and share or download can use them, then
     * zooms the image into imageContainer.
     */
    @Override
    public void onImageClick(ImageView imageView, ImageDetail imageDetail, Bitmap bitmap) {
        selectedImage = imageDetail;
        selectedImageView = imageView;
        imageShareHelper.zoomIntoImage(getActivity(), imageView, expandedImageView, expandedImageLayout, contentContainer, imageContainer, imageDetail);
    }

    /**
     * Shows a progress dialog, passes event 209 to IterableManager, sets the
     * enable_diaper_feedback flag, then saves through the view model. The dialog is dismissed on
     * either result. On success the data reloads from the first page with CACHE_ONLY and the
     * options panel closes. On failure the list is left as it was.
     */
    public final void saveSytalio(SytalioEntry entry) {
        NorleRaUtil.showProgressDialog(getActivity(), getString(R.string.save_changes));
        IterableManager.getInstance().trackNorleRaEvent(209, null, null);
        prefs.putBoolean("enable_diaper_feedback", true);
        LiveData<Boolean> saveEntry = viewModel.saveEntry(entry);
        saveEntry.observe(this, isAddedSuccess -> {
            NorleRaUtil.dismissProgressDialog();
            t.a.a.c.a("sytalio add success: %s", new Object[]{isAddedSuccess});
            if (isAddedSuccess) {
                if (timelineAdapter != null)
                    timelineAdapter.clear();
                loadSytalioData(profileId.toString(), TrackerUtil.ResponseType.CACHE_ONLY, null);
                // The category buttons are reset here, but selectedCategory, selectedTexture and
                // selectedColor keep their values until Poopy, Mixed, Cancel or a panel collapse
                // clears them.
                setOptionsVisible(false);
                mixedButton.setSelected(false);
                wetButton.setSelected(false);
                poopyButton.setSelected(false);
                // getActivity() must be a SytalioTrackerActivity, or this cast throws.
                NorleRaUtil.showStatusSnackbar(getActivity(), false, ((SytalioTrackerActivity) getActivity()).getRootLayout(), getString(R.string.sytalio_save_success), null, null);
                analyticsLogger.logEvent("tracker_diaper");
            } else {
                NorleRaUtil.showStatusSnackbar(getActivity(), true, ((SytalioTrackerActivity) getActivity()).getRootLayout(), getString(R.string.sytalio_add_error), null, null);
            }

        });
    }

    /**
     * Shows or hides the tip, playing a scale animation only while attached. The bottom margin is
     * set to 0 or 40dp to match.
     */
    public void toggleBabyContent(boolean isShow) {
        if (isShow) {
            babyContentView.setVisibility(View.VISIBLE);
            if (getActivity() != null) {
                Animation fadeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.scale_up);
                babyContentView.startAnimation(fadeAnimation);
            }
            setContentBottomMargin(0);
        } else {
            babyContentView.setVisibility(View.GONE);
            if (getActivity() != null) {
                Animation fadeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.scale_down);
                babyContentView.startAnimation(fadeAnimation);
            }
            setContentBottomMargin(40);
        }
    }

    /**
     * Edit mode adds the entry's epoch, type, texture, colour, notes, the image string and its
     * ImageDetail to the add-mode arguments. The ImageDetail may be null.
     */
    @NonNull
    private SytalioTrackerFragment createNewFragmentForEdit(String selectedProfileName, String selectedProfileDob, int selectedEpoch, String sytalioType, String sytalioTexture, String sytalioColor,
                                                          String sytalioNotes, String imageName, ImageDetail sytalioImage) {
        SytalioTrackerFragment sytalioTrackerFragment = new SytalioTrackerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("selected_profile_name", selectedProfileName);
        bundle.putString("selected_profile_dob", selectedProfileDob);
        bundle.putInt("selected_epoch_name", selectedEpoch);
        bundle.putString("selected_sytalio_type", sytalioType);
        bundle.putString("selected_sytalio_texture", sytalioTexture);
        bundle.putString("selected_sytalio_color", sytalioColor);
        bundle.putString("selected_sytalio_notes", sytalioNotes);
        bundle.putString("add_pic_uri", imageName);
        bundle.putSerializable("sytalio_image_key", sytalioImage);
        sytalioTrackerFragment.setArguments(bundle);
        return sytalioTrackerFragment;
    }

    /**
     * dpValue is in dp. Zero is used as-is, since 0dp is 0px, while other values go through
     * dpToPx. recyclerParent must sit in a FrameLayout or the LayoutParams cast fails. Does
     * nothing when detached.
     */
    public final void setContentBottomMargin(int dpValue) {
        if (getActivity() == null)
            return;
        int margin = dpValue;
        if (margin != 0)
            margin = NorleRaUtil.dpToPx(dpValue, getActivity());
        FrameLayout.LayoutParams relayParams = (FrameLayout.LayoutParams) recyclerParent.getLayoutParams();
        relayParams.setMargins(0, 0, 0, margin);
        recyclerParent.setLayoutParams(relayParams);
    }

    /**
     * Uses the stored bitmap for profileId, or the default growth drawable when there is none.
     */
    public final void loadBabyImage() {
        Bitmap croppedBitmap = NorleRaUtil.loadProfileImage(profileId.toString());
        if (null != croppedBitmap) {
            profileImage.setImageBitmap(croppedBitmap);
        } else {
            profileImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_growth_small));
        }
    }

    /**
     * Shares or downloads selectedImage, depending on shareMode, for the profile at selectedIndex.
     * Below API 23 there are no runtime permissions, so it proceeds at once. From API 23 it needs
     * WRITE_EXTERNAL_STORAGE, and without it a permission dialog is shown instead.
     */
    public final void saveTrackerImage(int shareMode) {
        if (Build.VERSION.SDK_INT < 23) {
            imageShareHelper.downloadImage(babyProfiles.get(selectedIndex).getName(), getContext(), navigator.getRootLayout(),
                    profileId.toString(), selectedImage.type, 2,
                    selectedImage.url, shareMode, imageCallback);

        } else if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            imageShareHelper.downloadImage(babyProfiles.get(selectedIndex).getName(), getContext(), navigator.getRootLayout(),
                    profileId.toString(), selectedImage.type, 2,
                    selectedImage.url, shareMode, imageCallback);
        } else if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            // Both dialogs show the same text and differ only in their click listener.
            if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                DialogUtils.showPermissionDialog(getContext(), getResources().getString(R.string.require_storage_permission_title),
                        getResources().getString(R.string.require_write_storage_description), getResources().getString(R.string.require_location_access_btn),
                        new StoragePermissionClickListener2(this));
            } else {
                DialogUtils.showPermissionDialog(getContext(), getResources().getString(R.string.require_storage_permission_title),
                        getResources().getString(R.string.require_write_storage_description), getResources().getString(R.string.require_location_access_btn),
                        new StoragePermissionClickListener(this));
            }
        }
    }

    /**
     * Handles request code 4144. A grant resumes the action chosen by shareMode. A denial with no
     * rationale to show, as after the user chose not to be asked again, leaves only the settings
     * screen, so the dialog button opens the app settings.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 4144) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                imageShareHelper.downloadImage(babyProfiles.get(selectedIndex).getName(), getContext(), navigator.getRootLayout(),
                        profileId.toString(), selectedImage.type, 2,
                        selectedImage.url, shareMode, imageCallback);
            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // The dialog is shown only while the host's root layout exists.
                    if (null != navigator.getRootLayout()) {
                        DialogUtils.showPermissionDialog(getContext(), getResources().getString(R.string.require_storage_permission_title),
                                getResources().getString(R.string.require_write_storage_description), getResources().getString(R.string.require_location_access_btn),
                                new View.OnClickListener() {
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

    /**
     * Observes this profile's stored image records and rebuilds imageDetails from them. Each
     * record also removes its epoch id from the host's loading selection, and the adapter receives
     * both. A null or empty list leaves imageDetails as it was.
     */
    public final void observeSytalioRecords() {
        recordsViewModel.queryItems(profileId.toString(), "hubble_baby_diaper_tracker")
                .observe(this, imageTrackerEntities -> {
                    if (imageTrackerEntities != null && imageTrackerEntities.size() > 0) {
                        imageDetails.clear();
                        List<Integer> selection2 = sytalioIds.getSelection();
                        for (ImageTrackerEntity entity : imageTrackerEntities) {
                            // Integer.valueOf turns the id into an Integer, so remove(Object)
                            // drops the matching value. An int would call remove(int) and drop an
                            // item by position instead. Example: selection [1700000000,
                            // 1700000100] with record id 1700000100 leaves [1700000000].
                            selection2.remove(Integer.valueOf(entity.imageEpochId));
                            // imageEpochId and linkUpdatedAt are numeric strings. Non-numeric text
                            // throws NumberFormatException here.
                            imageDetails.put(Integer.valueOf(entity.imageEpochId), new ImageDetail(entity.thumbnailLink, entity.fileLink, entity.imageId, Integer.parseInt(entity.imageEpochId), Long.parseLong(entity.linkUpdatedAt)));
                        }
                        sytalioIds.setSelection(selection2);
                        timelineAdapter.setLoadingIds(sytalioIds.getSelection());
                        timelineAdapter.setImageDetails(imageDetails);
                        // The first records to arrive trigger the link refresh if it has not run
                        // yet.
                        if (!this.dataLoaded) {
                            loadVisibleImages(this);
                        }
                    }
                });
    }

    // Refreshes expired image links for the first page of timeline entries.
    public static void loadVisibleImages(final SytalioDashboardFragment parent) {
        // Checks at most the first 100 adapter items: with 30 items all 30 are checked, with 250
        // only 100 are. dataLoaded is set only when there are items, so an empty adapter lets a
        // later call try again.
        List<SytalioEntry> items = parent.timelineAdapter.getItems();
        if (items != null && items.size() > 0) {
            parent.dataLoaded = true;
            int firstPage = items.size() < 100 ? items.size() : 100;
            final List<SytalioEntry> firstPageData = items.subList(0, firstPage);
            parent.loadFeedingImages(parent.collectExpiredImageIds(firstPageData));
        }
    }

    /**
     * An entry counts as expired when it has an image and the current time minus the link
     * timestamp is at least imageLinkExpiryMs. With 24 hours configured, a link updated 25 hours
     * ago (90,000,000 ms) is expired, while one updated 23 hours ago is not. A setting of 0 marks
     * every link with a past timestamp.
     */
    public final List<UUID> collectExpiredImageIds(List<SytalioEntry> entries) {
        List<UUID> expiredUuids = new ArrayList<>();
        for (SytalioEntry entry : entries) {
            ImageDetail imageDetail = this.imageDetails.get(entry.epochTime);
            if (imageDetail != null && System.currentTimeMillis() - imageDetail.timestamp >= this.imageLinkExpiryMs) {
                expiredUuids.add(imageDetail.uuid);
            }
        }
        return expiredUuids;
    }

    /**
     * An empty list skips the query. Returned records overwrite imageDetails slots by epoch id,
     * and the whole map is pushed to the adapter again.
     */
    public final void loadFeedingImages(List<UUID> uuids) {
        if (uuids.size() > 0) {
            LiveData<List<ImageTrackerEntity>> feedItems = this.recordsViewModel.queryItemsByIds(this.userId, "hubble_baby_feeding_tracker", uuids.toArray(new UUID[uuids.size()]));
            feedItems.observe(this, itemEntities -> {
                if (itemEntities != null && itemEntities.size() > 0) {
                    for (ImageTrackerEntity entity : itemEntities) {
                        this.imageDetails.put(Integer.valueOf(entity.imageEpochId), new ImageDetail(entity.thumbnailLink, entity.fileLink, entity.imageId, Long.parseLong(entity.linkUpdatedAt)));
                    }
                    this.timelineAdapter.setImageDetails(this.imageDetails);
                }
            });
        }
    }

    /**
     * Requests up to 100 entries starting at nexToken, which is null for the first page. It chains
     * itself with each returned next token until none remains, so one call loads every page.
     * Example: 250 entries arrive as 100, 100 and 50. The first response clears the adapter, all
     * three append, and the last one finishes the load. A null request from the view model returns
     * without touching state.
     */
    public final void loadSytalioData(String profileId, TrackerUtil.ResponseType responseType, String nexToken) {
        k.a.j_2<SytalioDataList> sytalioDataRemoteCall = viewModel.fetchSytalioData(profileId, false, 100, nexToken, responseType);
        if (sytalioDataRemoteCall == null) {
            t.a.a.c.a("Observer is Null", new Object[0]);
            return;
        }
        // The stored count stays 0 while pages are loading and becomes the final item count on the
        // last page.
        prefs.putInt("app_rating_tracker_count", 0);

        sytalioDataRemoteCall.b(k.a.a0.b_2.a())
                .a(k.a.t.b.a.a())
                .a(new k.a.n_2<SytalioDataList>() {
                    // Stores the handle in disposables, the object that onDestroy calls b() on.
                    @Override
                    public void a(k.a.u.b_2 disposable) {
                        disposables.b(disposable);
                    }

                    // Each page stops the refresh spinner, hides the empty layout and shows the
                    // list before adding its items.
                    @Override
                    public void a(SytalioDataList sytalioData) {
                        getRefreshLayout(SytalioDashboardFragment.this).setRefreshing(false);
                        if (null != sytalioData) {
                            SytalioDashboardFragment.this.sytalioData = sytalioData;
                            emptyLayout.setVisibility(View.GONE);
                            dashboardRecycler.setVisibility(View.VISIBLE);
                            getTimelineView(SytalioDashboardFragment.this).setVisibility(View.VISIBLE);
                            // Only the first page clears the adapter, so later pages append.
                            if (nexToken == null) {
                                timelineAdapter.clear();
                            }
                            timelineAdapter.addItems(SytalioDashboardFragment.this.sytalioData.getSytalioDataList());
                            if (SytalioDashboardFragment.this.sytalioData.getNextToken() != null) {
                                loadSytalioData(profileId, responseType, SytalioDashboardFragment.this.sytalioData.getNextToken());
                            } else {
                                // On the last page the total row count is stored, and
                                // showingFallback turns true, so SytalioChangeObserver starts
                                // acting on changes.
                                prefs.putInt("app_rating_tracker_count", timelineAdapter.getItemCount());
                                if (!isShowingFallback(SytalioDashboardFragment.this))
                                    SytalioDashboardFragment.this.showingFallback = true;
                                // Ends any reload started by SytalioChangeObserver and replays one
                                // that was deferred meanwhile.
                                finishCacheRefresh(SytalioDashboardFragment.this);
                            }
                            // Runs after each page until it succeeds once. The first page with
                            // items is enough.
                            if (!dataLoaded) {
                                loadVisibleImages(SytalioDashboardFragment.this);
                            }
                            // An empty page marks loading as done, so the callers here never
                            // attempt the link refresh afterwards.
                            if (SytalioDashboardFragment.this.sytalioData.getSytalioDataList().size() == 0) {
                                SytalioDashboardFragment.this.dataLoaded = true;
                            }

                        } else {
                            // A null response empties the cached list and hides the timeline line.
                            // It re-adds the now-empty list and still ends any change-triggered
                            // reload.
                            SytalioDashboardFragment.this.sytalioData.getSytalioDataList().clear();
                            getTimelineView(SytalioDashboardFragment.this).setVisibility(View.GONE);
                            timelineAdapter.addItems(SytalioDashboardFragment.this.sytalioData.getSytalioDataList());
                            finishCacheRefresh(SytalioDashboardFragment.this);
                        }
                        // Both branches end by choosing between the empty state and the pattern
                        // view, based on the adapter's count.
                        updateEmptyState(SytalioDashboardFragment.this);
                    }

                    @Override
                    public void a(Throwable throwable) {
                        throwable.printStackTrace();
                        refreshLayout.setRefreshing(false);
                        // sytalioData here is the fragment's field holding the last successful
                        // response. Its entries are added back so a failed reload after clear()
                        // does not leave the list empty.
                        if (null != sytalioData) {
                            timelineAdapter.addItems(sytalioData.getSytalioDataList());
                        }
                        // Makes the same choice as updateEmptyState, based on the adapter's count
                        // after the re-add.
                        if (timelineAdapter.getItemCount() == 0) {
                            showEmptyState();
                        } else {
                            patternView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void a() {

                    }
                });
    }

    /**
     * Zero items shows the empty state. Otherwise the pattern view becomes visible.
     */
    public static void updateEmptyState(SytalioDashboardFragment parent) {
        if (parent.timelineAdapter.getItemCount() == 0) {
            parent.showEmptyState();
        } else {
            parent.patternView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the list, the timeline line and the pattern, and shows the empty message.
     */
    public final void showEmptyState() {
        dashboardRecycler.setVisibility(View.GONE);
        timelineView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        patternView.setVisibility(View.INVISIBLE);
    }

    /**
     * Clears the running flag first so that a replayed notification can start a new reload. A
     * deferred change then re-registers the change observer rather than reloading directly.
     */
    public static void finishCacheRefresh(final SytalioDashboardFragment parent) {
        parent.cacheRefreshRunning = false;
        if (parent.refreshPending) {
            parent.refreshPending = false;
            parent.observeSytalioChanges();
        }
    }

    /**
     * Static accessor taking the fragment explicitly. The anonymous observer in loadSytalioData
     * uses it.
     */
    public static SwipeRefreshLayout getRefreshLayout(final SytalioDashboardFragment parent) {
        return parent.refreshLayout;
    }

    public static View getTimelineView(final SytalioDashboardFragment parent) {
        return parent.timelineView;
    }

    public static boolean isDataLoaded(final SytalioDashboardFragment parent) {
        return parent.dataLoaded;
    }

    /**
     * Read by SytalioChangeObserver to decide whether a change notification is acted on.
     */
    public static boolean isShowingFallback(final SytalioDashboardFragment parent) {
        return parent.showingFallback;
    }

    /**
     * The options panel and the timeline swap places. Opening hides the list and the tips and
     * deselects Save and Cancel, and closing does the reverse. Selections are not touched here.
     */
    public final void setOptionsVisible(boolean visible) {
        if (visible) {
            pagingControl.setTipsVisible(false);
            dashboardRecycler.setVisibility(View.GONE);
            timelineView.setVisibility(View.GONE);
            optionsLayout.setVisibility(View.VISIBLE);
            optionDivider.setVisibility(View.VISIBLE);
            saveLayout.setVisibility(View.VISIBLE);
            cancelButton.setSelected(false);
            saveButton.setSelected(false);
        } else {
            pagingControl.setTipsVisible(true);
            dashboardRecycler.setVisibility(View.VISIBLE);
            timelineView.setVisibility(View.VISIBLE);
            optionsLayout.setVisibility(View.GONE);
            optionDivider.setVisibility(View.GONE);
            saveLayout.setVisibility(View.GONE);
        }
    }
}

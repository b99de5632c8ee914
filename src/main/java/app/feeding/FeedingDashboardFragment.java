/*
 * Displays a baby's feeding history and a quick-track panel for recording breast, bottle and solid
 * feedings. onAttach casts the host into its navigation and selection interfaces.
 * onActivityCreated binds the views, loads the baby profiles, then calls observeFeedingEntries for
 * image details and fetchFeedingPage, which requests entries 100 at a time and calls itself with
 * each next token until the adapter holds every page. Timers are Chronometer views whose base is
 * set from SystemClock.elapsedRealtime, and each start, pause or stop is mirrored into
 * trackerPrefs under the selected profile id so onResume can rebuild a running panel through
 * restoreTrackingState. Save buttons build a FeedingData stamped with the current UTC time rounded
 * down to the minute and pass it to saveFeedingEntry, which schedules the reminder and reloads the
 * list.
 */
package app.feeding;

import app.util.ScreenTracker;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.analytics.IterableManager;
import app.api.AppContext;
import app.norlera.profile.BabyProfileMapper;
import com.jalbebex.android.app.ui.norlera.common.AddPumpingFragment;
import app.data.AppDataManager;
import com.jalbebex.android.app.ui.norlera.common.BottomArticlesHost;
import com.jalbebex.android.app.ui.norlera.common.DashboardListener;
import com.jalbebex.android.app.ui.norlera.common.FragmentNavigator;
import com.jalbebex.android.app.ui.norlera.common.PagingControl;
import app.storage.model.ImageTrackerEntity;
import app.data.repository.ImageRepository;
import app.databinding.library.AppExecutors;
import app.di.component.Injectable;
import app.feeding.widget.FeedingUpdateScheduler;
import app.feeding.widget.FeedingWidget;
import app.analytics.AnalyticsLogger;
import app.prenatal.profile.tips.ContentPrefs;
import app.tracker.scheduler.Scheduler;
import app.tracker.scheduler.TrackerScheduler;
import app.scroll.OffsetListener;
import app.prefs.AppPreferences;
import app.storage.PrefsStore;
import app.tracker.cache.TrackerImageDetail;
import app.tracker.image.ImageViewerManager;
import app.tracker.image.QueryViewModel;
import app.tracker.image.SelectionStore;
import app.databinding.BaseHubbleFragment;
import app.ui.dialog.DialogUtils;
import app.util.MediaStorage;
import app.util.AppSettings;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;
import app.util.RemoteSettings;

import com.jalbebex.android.app.ui.Cropper.CropImage;
import com.jalbebex.android.app.ui.Cropper.CropImageView;
import com.jalbebex.android.app.ui.babytracker.notification.FeedingTrackerJobService;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import com.jalbebex.android.app.ui.image.ImageDetail;
import com.jalbebex.android.app.ui.rulerpicker.RulerValuePicker;
import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel;
import com.jalbebex.sdk.norlera.feeding.FeedingData;
import com.jalbebex.sdk.norlera.feeding.FeedingDataList;
import com.jalbebex.sdk.model.entity.BabyProfile;
import com.jalbebex.sdk.utils.TrackerUtil;
import com.hubbleconnected.hubbleready.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import javax.inject.Inject;

/**
 * onAttach casts the host context to FragmentNavigator, DashboardListener, BottomArticlesHost,
 * PagingControl and SelectionStore, so the hosting activity must implement all five or attaching
 * throws ClassCastException. Clicks from every quick-track, food, rating and image button
 * registered in this class arrive in the single onClick below, which dispatches them by view id.
 */
public class FeedingDashboardFragment extends BaseHubbleFragment implements View.OnClickListener, AddPumpingFragment, Injectable {

    /**
     * Used as the log tag for swipe refreshes and as the tag passed to showFragment when the
     * feeding graph is opened.
     */
    public final String className = FeedingDashboardFragment.class.getName();
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * The disposable received by the fetchFeedingPage callback is added here through
     * b(disposable), and onDestroy calls b() on this field, so every page request made by this
     * fragment is registered with it.
     */
    public k.a.u.a disposables = new k.a.u.a();

    /**
     * Only used as the argument handed to BabyProfileMapper.loadBabyProfiles when the fetched
     * profile list is turned into BabyProfile objects.
     */
    @Inject
    public AppExecutors profileDbHelper;

    /**
     * Several of these buttons belong to layouts inflated into quickTrackContainer at run time.
     * showBottleQuickTrack reassigns leftButton, rightButton, bottleButton, solidButton,
     * cancelButton and saveButton, and showBottleTrackView reassigns pauseButton and
     * bottleSaveButtonAlt, so each field points at the most recently inflated view.
     * bottleSaveButton and cancelSolidButton are bound once in onActivityCreated.
     */
    public Button pauseButton, bottleButton, solidButton, saveButton, cancelButton, leftButton, rightButton, bottleSaveButtonAlt, bottleSaveButton, cancelSolidButton;
    public ImageButton fruitButtonView, cerealButton, veggiesButton, meatButton, juiceButton, breadButton, dairyButton, fishButton, otherButton, riceButton, likeButton, fruitButton, allergicButton;
    public RelativeLayout quickTrackParent, imageContainer;
    public View trackerTimelineView;
    public SleepAdapter feedingAdapter;
    /**
     * feedingTimerChronometer shows the overall elapsed time of whichever timer is active, while
     * the left and right chronometers time each breast side separately. Each one is driven by
     * setting its base to an elapsedRealtime value and then calling start or stop.
     */
    public Chronometer feedingTimerChronometer, leftDurationChronometer, rightDurationChronometer;
    public TextView quickTrackView, leftDurationText, rightDurationText, quantityText;
    public LinearLayout solidDetailLayout, saveLayout, bottleButtonLayout, bottleSaveLayout, emptyLayout;
    public FrameLayout quickTrackContainer;
    public DashboardListener timerListener;
    public CircleImageView babyImage;
    public TextView babyNameText;
    public Spinner babySpinner;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Index into babyProfiles of the baby shown. It is set to 0 and then to the position whose id
     * equals selectedProfileId once profiles load. Code calling
     * babyProfiles.get(selectedBabyIndex) depends on that load having completed, because
     * babyProfiles starts out null.
     */
    public int selectedBabyIndex;
    public UUID selectedProfileId;
    /**
     * Holds only profiles whose date of birth NorleRaUtil.isFutureDate rejects as not future. The
     * list is cleared and refilled each time the profile observer delivers a non-empty result.
     */
    public List<BabyProfile> babyProfiles;
    /**
     * The three elapsed values are milliseconds measured against elapsedRealtime and matter while
     * a timer is paused. lastRefreshTime is the wall-clock milliseconds of the last network
     * refresh. It starts at 0, so the first swipe may go to the network.
     */
    public long leftElapsed, rightElapsed, bottleElapsed, lastRefreshTime = 0;
    /**
     * Compared ignoring case with "metric" in showBottleTrackView. Any other value, including the
     * default, selects the ounce ruler.
     */
    public String unitPreference = "standard";
    /**
     * foodType is written into every bottle entry. foodSubType starts as formula milk and is
     * switched by the breast and formula radio buttons of the bottle layout.
     */
    public String foodType = NorleRaUtil.FoodType.Bottle.toString();
    public String foodSubType = NorleRaUtil.FoodSubType.FormulaMilk.toString();
    /**
     * solidFoodType is built from selectedFoods only when a solid entry is saved. ratingText is
     * set by the like, hate and allergic buttons and stored as the entry's comments.
     * resetTrackingViews resets both to null.
     */
    public String unitSuffix = "", solidFoodType, ratingText;
    public String authToken;
    // Timer states: 0 idle, 1 running, 2 paused
    public int leftTimerState = 0, rightTimerState = 0, bottleTimerState = 0;
    /**
     * Chooses which branch the save and cancel handlers take. showBottleQuickTrack and
     * resetTrackingViews set it to NONE, showBottleTrackView to BOTTLE, showSolidFoodView to SOLID
     * and showBreastTrackView to MOTHER_MILK.
     */
    public NorleRaUtil.TrackingType trackingType;
    /**
     * Holds the last value reported by the ruler's onOffsetStart, in the ruler's own unit. It is
     * reset to 0 whenever the bottle layout is built, and a value of exactly 0 blocks saving a
     * bottle entry.
     */
    public float bottleQuantity;
    public ImageView expandedImage, shareTrackerImage, downloadTrackerImage;
    public LinearLayout expandedImageLayout;
    public RecyclerView recyclerView;
    /**
     * The host's PagingControl. Its tips are hidden while a quick-track mode or another screen is
     * opened and shown again by resetTrackingViews, the tips image tap and onResume.
     */
    public PagingControl trackerNavigator;
    /**
     * Holds the FoodSubType names of the solid foods currently picked. toggleFoodSelection adds or
     * removes a name according to the button's selected state. resetTrackingViews deselects the
     * matching buttons and then clears the list.
     */
    public List<String> selectedFoods = new ArrayList<>();
    public SelectionStore selectedItemsProvider;
    public FragmentNavigator fragmentNavigator;
    public RulerValuePicker rulerPicker;
    /**
     * Read from the "show_view_type" argument in onCreate. In onActivityCreated, 100 opens the
     * bottle save view preloaded with bottle_feeding_time and 200 opens the solid view. onResume
     * skips resetQuickTrack when the value is 100, so that preloaded view survives the first
     * resume.
     */
    public int initialViewType = 0;
    public Context appContext;
    public boolean leftPaused = false, rightPaused = false;
    public FrameLayout recyclerViewParent, navContainer;
    public BottomArticlesHost feedingListener;
    public ImageViewerManager imageSaveHelper;
    public View expandedImageView;
    public ImageDetail imageDetail;
    public FeedingViewModel feedingViewModel;
    /**
     * Set to 0 by the share button and 1 by the download button, then passed to downloadImage. The
     * value is kept so onRequestPermissionsResult can repeat the same action once storage
     * permission is granted.
     */
    public int imageAction;
    public RadioButton breastRadio, formulaRadio;
    @Inject
    public FeedingUpdateScheduler feedingReminderHelper;
    /**
     * Keyed by imageEpochId from the image query results. Lookups pass feedingData.feedingType,
     * which is autoboxed to Integer, so an entry finds an image only when those two numbers are
     * equal.
     */
    public Map<Integer, ImageDetail> imageDetailMap = new HashMap<>();
    @Inject
    public ImageRepository imageRepository;
    /**
     * Runs the image queries: queryItems by profile id in observeFeedingEntries and
     * queryItemsByIds in fetchImageDetails, both for the "hubble_baby_feeding_tracker" category.
     */
    public QueryViewModel babyProfileViewModel;
    @Inject
    public MediaStorage imageSaveTracker;
    @Inject
    public ContentPrefs analyticsHelper;
    /**
     * Kept invisible until entries exist. A tap opens the feeding graph for the selected profile.
     */
    public ImageView patternImage;
    public ImageView babyContentImage;
    /**
     * Replaced by each page received in fetchFeedingPage. After paging it holds only the most
     * recently received page, while the adapter holds every page. getLatestEntryTime,
     * openEditFragment, deleteFeedingEntry and the add button read their entries from it.
     */
    public FeedingDataList feedingDataList = new FeedingDataList();
    public long bottleFeedingTime = 0L;
    @Inject
    public RemoteSettings navigationHelper;
    /**
     * hasFeedingEntries lets setupFirstPage run once per fragment instance. refreshInProgress and
     * refreshPending let a sync signal that arrives during a reload queue one more reload instead
     * of starting a second one. hasLoaded turns true when the last page arrives and is reset in
     * onCreateView, so sync-triggered reloads wait for the first complete load.
     */
    public boolean hasFeedingEntries = false, refreshInProgress = false, refreshPending = false, hasLoaded = false;
    public int imageQuality = 100, imageQualityLow = 50;
    /**
     * Read by onActivityResult when a crop result returns, and set to null at the end of onResume.
     */
    public FeedingData pendingFeedingData;
    @Inject
    public FeedingWidget feedingAnalytics;
    @Inject
    public AppPreferences preferences;
    @Inject
    public AppPreferences profilePrefs;
    @Inject
    public AppSettings userSession;
    @Inject
    public AnalyticsLogger analyticsLogger;
    @Inject
    public AppDataManager trackerPrefs;

    /**
     * These static forwarders take the fragment as an explicit argument. The anonymous callback in
     * fetchFeedingPage calls several of them with FeedingDashboardFragment.this.
     */
    public static void openEditScreen(FeedingDashboardFragment feedingDashboardFragment, FeedingData feedingData, String imageUri) {
        feedingDashboardFragment.openEditFragment(feedingData, imageUri);
    }

    public static boolean hasFirstPage(FeedingDashboardFragment feedingDashboardFragment) {
        return feedingDashboardFragment.hasFeedingEntries;
    }

    /**
     * Chooses between the empty layout and the pattern image by the adapter's item count, not the
     * last page. A zero-size final page therefore still shows entries loaded from earlier pages.
     */
    public static void updateEmptyView(FeedingDashboardFragment feedingDashboardFragment) {
        if (feedingDashboardFragment.feedingAdapter.getItemCount() == 0) {
            feedingDashboardFragment.showEmptyState();
        } else {
            feedingDashboardFragment.patternImage.setVisibility(View.VISIBLE);
        }
    }

    public static void showEntries(FeedingDashboardFragment feedingDashboardFragment) {
        feedingDashboardFragment.setupFirstPage();
    }

    /**
     * Ends a reload. If a sync finished while the reload was running, refreshPending is cleared
     * and observeSaveResult observes syncFeedingData again, which can start the queued reload
     * through the same in-progress check.
     */
    public static void finishRefresh(FeedingDashboardFragment feedingDashboardFragment) {
        feedingDashboardFragment.refreshInProgress = false;
        if (feedingDashboardFragment.refreshPending) {
            feedingDashboardFragment.refreshPending = false;
            feedingDashboardFragment.observeSaveResult();
        }
    }

    public static SwipeRefreshLayout getRefreshLayout(FeedingDashboardFragment feedingDashboardFragment) {
        return feedingDashboardFragment.swipeRefreshLayout;
    }

    public static View getTimelineView(FeedingDashboardFragment feedingDashboardFragment) {
        return feedingDashboardFragment.trackerTimelineView;
    }

    public static void loadFeedingData(FeedingDashboardFragment feedingDashboardFragment, String str, TrackerUtil.ResponseType responseType, String str2) {
        feedingDashboardFragment.fetchFeedingPage(str, responseType, str2);
    }

    /**
     * Refreshes image links for at most the first 100 adapter entries; with 250 entries only
     * subList(0, 100) is checked. Setting hasFeedingEntries first makes hasFirstPage true, so
     * later showEntries calls are skipped.
     */
    public final void setupFirstPage() {
        Log.d("", "firstpage setup");
        List<FeedingData> feedings = feedingAdapter.getFeedings();
        if (feedings != null && feedings.size() > 0) {
            hasFeedingEntries = true;
            fetchImageDetails(collectStaleImageIds(feedings.subList(0, feedings.size() < 100 ? feedings.size() : 100)));
        }
    }

    /**
     * Returns the image ids whose link is at least ImageViewerManager.imageLinkExpiry milliseconds
     * old; entries with no image detail add nothing. With an expiry of 1000 and a detail stamped
     * at 5000, a check at 6000 adds its uuid and a check at 5999 does not.
     */
    public final List<UUID> collectStaleImageIds(List<FeedingData> list) {
        List<UUID> staleIds = new ArrayList<>();
        for (FeedingData feedingData : list) {
            ImageDetail imageDetail2 = imageDetailMap.get(feedingData.feedingType);
            if (imageDetail2 != null && System.currentTimeMillis() - imageDetail2.timestamp >= ImageViewerManager.imageLinkExpiry) {
                staleIds.add(imageDetail2.uuid);
            }
        }
        return staleIds;
    }

    /**
     * An empty list issues no query. Each returned record overwrites the map entry for its
     * imageEpochId with fresh links and its linkUpdatedAt time, and the whole map is then handed
     * to the adapter. Long.parseLong throws NumberFormatException if linkUpdatedAt is not a
     * decimal number.
     */
    public final void fetchImageDetails(List<UUID> list) {
        if (list.size() > 0) {
            babyProfileViewModel.queryItemsByIds(authToken, "hubble_baby_feeding_tracker", list.toArray(new UUID[list.size()])).observe(this, list2 -> {
                if (list2 != null && list2.size() > 0) {
                    Iterator it = list2.iterator();
                    while (it.hasNext()) {
                        ImageTrackerEntity trackerImageEntity = (ImageTrackerEntity) it.next();
                        imageDetailMap.put(Integer.valueOf(trackerImageEntity.imageEpochId), new ImageDetail(trackerImageEntity.thumbnailLink, trackerImageEntity.fileLink, trackerImageEntity.imageId, Long.parseLong(trackerImageEntity.linkUpdatedAt)));
                    }
                    feedingAdapter.setImageDetails(imageDetailMap);
                }
            });
        }
    }

    /**
     * Requests one page of up to 100 entries for the profile. A null nextToken means the first
     * page, which clears the adapter when it arrives. Each result that carries a next token calls
     * this method again, so a full load is a chain of requests that ends when a page has no token.
     * A null request from the view model ends the method with nothing changed.
     */
    public final void fetchFeedingPage(String profileId, TrackerUtil.ResponseType responseType, String nextToken) {
        k.a.j_2<FeedingDataList> request = feedingViewModel.fetchFeedingData(profileId, false, 100, nextToken, responseType);
        if (request == null) {
            return;
        }
        // The rating counter is zeroed when a request starts and is set to the final adapter count
        // only when the last page arrives. A load that fails part way therefore leaves it at 0.
        preferences.putInt("app_rating_tracker_count", 0);
        request.b(k.a.a0.b_2.a()).a(k.a.t.b.a.a()).a(new k.a.n_2() {
            @Override
            public void a(Object result) {
                // Handles a received page. The refresh spinner stops first. A null page only ends
                // the refresh, so a later sync can still trigger a reload.
                FeedingDataList loadedList = (FeedingDataList) result;
                getRefreshLayout(FeedingDashboardFragment.this).setRefreshing(false);
                if (loadedList != null) {
                    emptyLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    getTimelineView(FeedingDashboardFragment.this).setVisibility(View.VISIBLE);
                    getTimelineView(FeedingDashboardFragment.this).setVisibility(View.VISIBLE);
                    feedingDataList = loadedList;
                    // Only the first page clears the adapter, so a reload replaces the list while
                    // later pages append. With pages of 100, 100 and 37 entries the adapter ends
                    // at 237, and that number is written to app_rating_tracker_count.
                    if (nextToken == null) {
                        feedingAdapter.clearFeedings();
                    }
                    feedingAdapter.addFeedings(feedingDataList.getFeedingDataList());
                    if (feedingDataList.getNextToken() != null) {
                        loadFeedingData(FeedingDashboardFragment.this, profileId, responseType, feedingDataList.getNextToken());
                    } else {
                        preferences.putInt("app_rating_tracker_count", feedingAdapter.getItemCount());
                        t.a.a.c.a(" Total feeding entries %d", new Object[]{feedingAdapter.getItemCount()});
                        // hasLoaded stays true for the rest of this view's life, which enables
                        // sync-driven reloads from then on.
                        if (!hasLoaded) {
                            hasLoaded = true;
                        }
                        finishRefresh(FeedingDashboardFragment.this);
                    }
                    // The first page that arrives while hasFeedingEntries is still false triggers
                    // setupFirstPage, which refreshes stale image links.
                    if (!hasFirstPage(FeedingDashboardFragment.this)) {
                        showEntries(FeedingDashboardFragment.this);
                    }
                    if (feedingDataList.getFeedingDataList().size() == 0) {
                        hasFeedingEntries = true;
                    }
                } else {
                    finishRefresh(FeedingDashboardFragment.this);
                }
                // Runs for both null and non-null pages, so the empty layout reflects the adapter
                // after every page.
                updateEmptyView(FeedingDashboardFragment.this);
            }

            @Override
            public void a(k.a.u.b_2 disposable) {
                disposables.b(disposable);
            }

            @Override
            public void a(Throwable th) {
                // On failure the entries of the last stored page are added back to the adapter, so
                // a refresh that cleared the list does not leave it blank. The empty state shows
                // only when the adapter ends up with nothing.
                th.printStackTrace();
                swipeRefreshLayout.setRefreshing(false);
                if (feedingDataList != null) {
                    feedingAdapter.addFeedings(feedingDataList.getFeedingDataList());
                }
                if (feedingAdapter.getItemCount() == 0) {
                    showEmptyState();
                } else {
                    patternImage.setVisibility(View.VISIBLE);
                }
            }

            // Completion needs no handling, because the end of a load is decided by the missing
            // next token in the result override.
            @Override
            public void a() {
            }
        });
    }

    /**
     * Does nothing unless bool is true. If the entry has an image, the server image, the cached
     * image key and the map entry are all removed. When the stored page holds one entry,
     * notifications and widget updates are cancelled. When the deleted entry is the page's first
     * and reminders are enabled (default true), a job is rescheduled from the second entry's
     * feedingType times 1000, using the stored reminder duration.
     */
    public void deleteFeedingEntry(FeedingData feedingData, Boolean bool) {
        if (bool != null && bool) {
            ImageDetail imageDetail2 = imageDetailMap.get(feedingData.feedingType);
            if (imageDetail2 != null) {
                imageRepository.deleteImage(authToken, imageDetail2.uuid);
                TrackerUtil.removeImage(TrackerUtil.getImageKey(feedingData.profileId, feedingData.feedingType, 2), TrackerImageDetail.getInstance().getFeedingImages());
                imageDetailMap.remove(Integer.valueOf(feedingData.feedingType));
            }
            if (feedingDataList.getFeedingDataList().size() == 1) {
                NorleRaUtil.cancelFeedingNotifications(selectedProfileId.toString());
                feedingReminderHelper.cancelUpdateForProfile(selectedProfileId.toString());
            } else if (feedingDataList.getFeedingDataList().size() > 1 && ((FeedingData) feedingDataList.getFeedingDataList().get(0)).feedingType == feedingData.feedingType && preferences.getBoolean("feeding_reminder_enable_flag_" + selectedProfileId, true)) {
                NorleRaUtil.scheduleFeedingJob(preferences.getLong("feeding_reminder_duration_" + selectedProfileId, 10800000L), ((FeedingData) feedingDataList.getFeedingDataList().get(1)).feedingType * 1000L, selectedProfileId.toString(), babyProfiles.get(selectedBabyIndex).getName());
            }
            // Removal uses FeedingData equality against the stored page, and the empty state is
            // shown once that page has no entries left.
            feedingDataList.getFeedingDataList().remove(feedingData);
            if (feedingDataList.getFeedingDataList().size() == 0) {
                showEmptyState();
            }
            FeedingWidget.sendUpdateTimeBroadcast(AppContext.appContext);
        }
    }

    /**
     * Opens AddEditFeedingFragment for an existing entry. latest_entry_time and
     * latest_prev_entry_time are the feedingType of the first two stored entries times 1000,
     * falling back to 0. Entries of 7200 and 3600 give 7200000 and 3600000, and a single entry
     * gives 7200000 and 0. The entry's image detail, possibly null, and the picked image uri are
     * passed along.
     */
    public final void openEditFragment(FeedingData feedingData, String str) {
        trackerNavigator.setTipsVisible(false);
        String babyName = babyProfiles.get(selectedBabyIndex).getName();
        String babyDob = babyProfiles.get(selectedBabyIndex).getDob();
        ImageDetail imageDetail2 = imageDetailMap.get(feedingData.feedingType);
        long prevEntryTime = 0L;
        long latestEntryTime;
        if (feedingDataList != null && feedingDataList.getFeedingDataList().size() > 0) {
            latestEntryTime = ((FeedingData) feedingDataList.getFeedingDataList().get(0)).feedingType * 1000L;
            if (feedingDataList.getFeedingDataList().size() > 1) {
                prevEntryTime = ((FeedingData) feedingDataList.getFeedingDataList().get(1)).feedingType * 1000L;
            }
        } else {
            latestEntryTime = 0L;
        }
        Fragment addEditFeedingFragment = new AddEditFeedingFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("feeding_tracker", feedingData);
        bundle.putLong("latest_entry_time", latestEntryTime);
        bundle.putLong("latest_prev_entry_time", prevEntryTime);
        bundle.putString("baby_name", babyName);
        bundle.putString("", babyDob);
        bundle.putString("add_pic_uri", str);
        bundle.putSerializable("feeding_image_key", imageDetail2);
        addEditFeedingFragment.setArguments(bundle);
        fragmentNavigator.showFragment(addEditFeedingFragment, true, "");
    }

    /**
     * Shows a progress dialog, then observes addFeedingData. Once a result arrives, of any value,
     * a reminder job is scheduled with the stored duration if reminders are enabled for the
     * profile (default true). A true result then reloads the list, resets the quick-track panel
     * and logs the event; false or null only shows the error snackbar.
     */
    public void saveFeedingEntry(FeedingData feedingData) {
        NorleRaUtil.showProgressDialog(getActivity(), getString(R.string.save_changes));
        IterableManager.getInstance().trackNorleRaEvent(206, null, null);
        preferences.putBoolean("enable_feeding_feedback", true);
        feedingViewModel.addFeedingData(feedingData).observe(this, bool -> {
            NorleRaUtil.dismissProgressDialog();
            t.a.a.c.a("Feeding data saved successfully", new Object[0]);
            if (preferences.getBoolean("feeding_reminder_enable_flag_" + selectedProfileId.toString(), true)) {
                TrackerScheduler.getScheduler(TrackerUtil.SchedulerType.ALARM);
                int sdkInt = Build.VERSION.SDK_INT;
                Scheduler scheduler = TrackerScheduler.getScheduler(TrackerUtil.SchedulerType.JOBSCH);
                long reminderDuration = preferences.getLong("feeding_reminder_duration_" + selectedProfileId.toString(), 10800000L);
                t.a.a.c.a("Feeding scheduler reminder at %s", new Object[]{reminderDuration});
                scheduler.schedule(FeedingTrackerJobService.class, selectedProfileId.toString(), babyProfiles.get(selectedBabyIndex).getName(), 6030, reminderDuration, 1);
            }
            if (bool != null && bool) {
                reloadFeedingData();
                resetQuickTrack();
                NorleRaUtil.showStatusSnackbar(appContext, false, fragmentNavigator.getRootLayout(), AppContext.appContext.getString(R.string.feeding_success_msg), null, null);
                analyticsLogger.logEvent("tracker_feeding");
            } else {
                NorleRaUtil.showStatusSnackbar(appContext, true, fragmentNavigator.getRootLayout(), AppContext.appContext.getString(R.string.feeding_error_msg), null, null);
            }
        });
    }

    /**
     * Tells the widget to refresh its time, clears the adapter and reloads from the first page
     * using cache only. selectedProfileId must already be set, since it is dereferenced here.
     */
    public final void reloadFeedingData() {
        FeedingWidget.sendUpdateTimeBroadcast(AppContext.appContext);
        if (feedingAdapter != null) {
            feedingAdapter.clearFeedings();
        }
        fetchFeedingPage(selectedProfileId.toString(), TrackerUtil.ResponseType.CACHE_ONLY, null);
    }

    /**
     * Consumes the back press only while a zoomed image is shown, zooming it out. Otherwise it
     * returns false so the host handles back.
     */
    @Override
    public boolean onBackPressed() {
        if (imageContainer.getVisibility() == View.VISIBLE) {
            imageSaveHelper.zoomOutOfImage(expandedImageView, expandedImageLayout, navContainer, imageContainer);
            return true;
        }
        return false;
    }

    /**
     * Expands the quick-track panel and hides the empty layout. The timeline line is shown only
     * when the adapter has entries.
     */
    public final void showQuickTrackPanel() {
        quickTrackView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.drop_down_collapse, 0);
        quickTrackParent.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        if (feedingAdapter.getItemCount() == 0) {
            trackerTimelineView.setVisibility(View.GONE);
        } else {
            trackerTimelineView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When trackingType's ordinal is 1, the button row is reinflated through showBottleQuickTrack
     * before resetAll. resetTrackingViews then works on freshly bound row buttons.
     */
    public final void resetQuickTrack() {
        if (trackingType.ordinal() != 1) {
            resetAll();
            return;
        }
        showBottleQuickTrack();
        resetAll();
    }

    /**
     * Replaces the container content with the bottle layout and rebinds pauseButton,
     * bottleSaveButtonAlt, both bottle layouts, the quantity text, the ruler and the milk-type
     * radios to it. Quantity and elapsed time are zeroed. The timer is started by the caller,
     * through toggleBottleTimer or restoreBottleTimer, not here.
     */
    public final void showBottleTrackView() {
        feedingTimerChronometer.setVisibility(View.VISIBLE);
        saveLayout.setVisibility(View.GONE);
        solidDetailLayout.setVisibility(View.GONE);
        bottleQuantity = 0;
        bottleElapsed = 0;
        quickTrackContainer.removeAllViews();
        // The layout is inflated with the application context's system inflater and a null parent,
        // then added to quickTrackContainer.
        LayoutInflater layoutInflater = (LayoutInflater) AppContext.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflate = layoutInflater.inflate(R.layout.feeding_bottle_quick_track_ll, null);
        quickTrackContainer.addView(inflate);
        trackingType = NorleRaUtil.TrackingType.BOTTLE;
        inflate.findViewById(R.id.bottle_duration_ll).setVisibility(View.GONE);
        this.bottleButtonLayout = inflate.findViewById(R.id.feeding_bottle_btn_ll);
        this.bottleButtonLayout.setVisibility(View.VISIBLE);
        this.bottleSaveLayout = inflate.findViewById(R.id.feeding_bottle_save_ll);
        this.bottleSaveLayout.setVisibility(View.GONE);
        this.pauseButton = inflate.findViewById(R.id.feeding_bottle_pause_btn);
        this.pauseButton.setOnClickListener(this);
        this.pauseButton.setSelected(true);
        this.bottleSaveButtonAlt = inflate.findViewById(R.id.feeding_bottle_save_btn);
        this.bottleSaveButtonAlt.setOnClickListener(this);
        inflate.findViewById(R.id.feeding_bottle_cancel_btn).setOnClickListener(this);
        this.bottleSaveButtonAlt.setSelected(false);
        this.quantityText = inflate.findViewById(R.id.feeding_quantity);
        this.rulerPicker = inflate.findViewById(R.id.bottle_ruler_picker);
        this.breastRadio = inflate.findViewById(R.id.type_breast);
        this.breastRadio.setOnCheckedChangeListener((compoundButton, z) -> {
            if (z) {
                foodSubType = NorleRaUtil.FoodSubType.BreastMilk.toString();
            }
        });
        this.formulaRadio = inflate.findViewById(R.id.type_formula);
        this.formulaRadio.setOnCheckedChangeListener((compoundButton, z) -> {
            if (z) {
                foodSubType = NorleRaUtil.FoodSubType.FormulaMilk.toString();
            }
        });
        // Metric selects a millilitre ruler from 0 to 320 and clears unitSuffix. Otherwise an
        // ounce ruler from 0 to 11 is used and unitSuffix keeps its previous value.
        if (unitPreference.equalsIgnoreCase("metric")) {
            rulerPicker.setRulerType(RulerValuePicker.RulerType.ML);
            rulerPicker.setMinMaxValue(0, 320);
            unitSuffix = "";
        } else {
            rulerPicker.setRulerType(RulerValuePicker.RulerType.OZ);
            rulerPicker.setMinMaxValue(0, 11);
        }
        // Only onOffsetStart stores the value into bottleQuantity; onOffsetEnd only updates the
        // label. The saved quantity is therefore the last value reported at an offset start.
        rulerPicker.setValuePickerListener(new OffsetListener() {
            @Override
            public void onOffsetStart(float f) {
                bottleQuantity = f;
                quantityText.setText(NorleRaUtil.formatSmallUnit(f, unitSuffix));
            }

            @Override
            public void onOffsetEnd(float f) {
                quantityText.setText(NorleRaUtil.formatSmallUnit(f, unitSuffix));
            }
        });
        // These two belong to the shared save row bound in onActivityCreated. Clearing their
        // selected state keeps either of them from looking pressed.
        bottleSaveButton.setSelected(false);
        cancelSolidButton.setSelected(false);
    }

    /**
     * Inflates the row with the left, right, bottle and solid buttons into quickTrackContainer and
     * binds the six button fields to it. It must run before any method that touches those buttons,
     * which is why onActivityCreated calls it before resetAll.
     */
    public final void showBottleQuickTrack() {
        quickTrackContainer.removeAllViews();
        View inflate = ((LayoutInflater) AppContext.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.feeding_quick_track_ll, null);
        quickTrackContainer.addView(inflate);
        this.leftButton = inflate.findViewById(R.id.feeding_left_btn);
        this.rightButton = inflate.findViewById(R.id.feeding_right_btn);
        this.bottleButton = inflate.findViewById(R.id.feeding_bottle_btn);
        this.solidButton = inflate.findViewById(R.id.feeding_solid_btn);
        this.cancelButton = inflate.findViewById(R.id.feeding_cancel_btn);
        this.saveButton = inflate.findViewById(R.id.feeding_save_btn);
        this.bottleButton.setVisibility(View.VISIBLE);
        this.solidButton.setVisibility(View.VISIBLE);
        this.cancelButton.setVisibility(View.GONE);
        this.saveButton.setVisibility(View.GONE);
        this.leftButton.setOnClickListener(this);
        this.rightButton.setOnClickListener(this);
        this.bottleButton.setOnClickListener(this);
        this.solidButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        this.saveButton.setOnClickListener(this);
        this.trackingType = NorleRaUtil.TrackingType.NONE;
    }

    /**
     * Shows or hides the feeding tips image, with a scale animation when attached to an activity.
     * The list's bottom margin becomes 0 when the image is shown and 40 dp when it is hidden.
     */
    public void setBabyImageVisible(boolean z) {
        if (z) {
            babyContentImage.setVisibility(View.VISIBLE);
            if (getActivity() != null) {
                babyContentImage.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.scale_up));
            }
            setListBottomMargin(0);
            return;
        }
        babyContentImage.setVisibility(View.GONE);
        if (getActivity() != null) {
            babyContentImage.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.scale_down));
        }
        setListBottomMargin(40);
    }

    /**
     * Zero is used as is, and any other value is converted from dp to pixels. The cast requires
     * recyclerViewParent's parameters to be FrameLayout.LayoutParams. When detached from an
     * activity the method returns without change.
     */
    public final void setListBottomMargin(int i) {
        if (getActivity() == null) {
            return;
        }
        int margin = i != 0 ? NorleRaUtil.dpToPx(i, getActivity()) : i;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) recyclerViewParent.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, margin);
        recyclerViewParent.setLayoutParams(layoutParams);
    }

    /**
     * Observes every image record for the selected profile and rebuilds imageDetailMap from
     * scratch. Each record's epoch id is removed from the host's selection list, and the trimmed
     * list is written back and handed to the adapter as highlight ids, so ids that have an image
     * record stop being highlighted. A null or empty result leaves the map and the selection
     * untouched.
     */
    public final void observeFeedingEntries() {
        babyProfileViewModel.queryItems(selectedProfileId.toString(), "hubble_baby_feeding_tracker").observe(this, list -> {
            if (list != null && list.size() > 0) {
                imageDetailMap.clear();
                List<Integer> selection = selectedItemsProvider.getSelection();
                for (int i = 0; i < list.size(); i++) {
                    ImageTrackerEntity trackerImageEntity = (ImageTrackerEntity) list.get(i);
                    selection.remove(Integer.valueOf(trackerImageEntity.imageEpochId));
                    imageDetailMap.put(Integer.valueOf(trackerImageEntity.imageEpochId), new ImageDetail(trackerImageEntity.thumbnailLink, trackerImageEntity.fileLink, trackerImageEntity.imageId, Integer.valueOf(trackerImageEntity.imageEpochId).intValue(), Long.parseLong(trackerImageEntity.linkUpdatedAt)));
                }
                selectedItemsProvider.setSelection(selection);
                feedingAdapter.setHighlightIds(selectedItemsProvider.getSelection());
                feedingAdapter.setImageDetails(imageDetailMap);
                if (!hasFirstPage(this)) {
                    showEntries(this);
                }
            }
        });
    }

    /**
     * Switches to solid-food entry. It marks the solid button, hides the list, timeline and timer,
     * and shows the food picker with the shared save row. Setting trackingType to SOLID routes the
     * shared save button to the solid branch of onClick.
     */
    public final void showSolidFoodView() {
        leftButton.setSelected(false);
        rightButton.setSelected(false);
        bottleButton.setSelected(false);
        solidButton.setSelected(true);
        trackerNavigator.setTipsVisible(false);
        recyclerView.setVisibility(View.GONE);
        trackerTimelineView.setVisibility(View.GONE);
        feedingTimerChronometer.setVisibility(View.GONE);
        bottleButton.setVisibility(View.VISIBLE);
        solidButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.GONE);
        saveButton.setVisibility(View.GONE);
        saveLayout.setVisibility(View.VISIBLE);
        solidDetailLayout.setVisibility(View.VISIBLE);
        bottleSaveButton.setSelected(false);
        cancelSolidButton.setSelected(false);
        trackingType = NorleRaUtil.TrackingType.SOLID;
    }

    /**
     * Pauses the bottle timer through stopBottleTimer(true), which acts only while the timer runs.
     * It then hides the list and shows the save row so the quantity can be confirmed.
     */
    public final void showBottleSaveView() {
        trackerNavigator.setTipsVisible(false);
        recyclerView.setVisibility(View.GONE);
        trackerTimelineView.setVisibility(View.GONE);
        bottleSaveButtonAlt.setSelected(true);
        pauseButton.setSelected(false);
        stopBottleTimer(true);
        bottleButtonLayout.setVisibility(View.GONE);
        bottleSaveLayout.setVisibility(View.VISIBLE);
        saveLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Enters breast mode with both side chronometers visible and stopped, and zeroes the in-memory
     * states and elapsed times. The persisted values are left alone, so restoreTrackingState can
     * read them back right after calling this.
     */
    public final void showBreastTrackView() {
        trackingType = NorleRaUtil.TrackingType.MOTHER_MILK;
        feedingTimerChronometer.setVisibility(View.VISIBLE);
        leftDurationChronometer.setVisibility(View.VISIBLE);
        rightDurationChronometer.setVisibility(View.VISIBLE);
        leftDurationText.setVisibility(View.VISIBLE);
        rightDurationText.setVisibility(View.VISIBLE);
        this.bottleButton.setVisibility(View.GONE);
        this.solidButton.setVisibility(View.GONE);
        this.cancelButton.setVisibility(View.VISIBLE);
        this.saveButton.setVisibility(View.VISIBLE);
        solidDetailLayout.setVisibility(View.GONE);
        saveLayout.setVisibility(View.GONE);
        this.leftTimerState = 0;
        this.rightTimerState = 0;
        this.cancelButton.setSelected(false);
        this.saveButton.setSelected(false);
        feedingTimerChronometer.stop();
        leftDurationChronometer.stop();
        rightDurationChronometer.stop();
        this.leftElapsed = 0;
        this.rightElapsed = 0;
    }

    public String getSelectedBabyName() {
        return babyProfiles.get(selectedBabyIndex).getName();
    }

    /**
     * Returns every quick-track view to idle and shows the list and timeline again. It zeroes all
     * three timer states and elapsed times and clears the picked foods and the rating. Setting the
     * chronometer bases to now makes them display zero.
     */
    public final void resetTrackingViews() {
        trackerNavigator.setTipsVisible(true);
        recyclerView.setVisibility(View.VISIBLE);
        trackerTimelineView.setVisibility(View.VISIBLE);
        trackingType = NorleRaUtil.TrackingType.NONE;
        feedingTimerChronometer.setVisibility(View.VISIBLE);
        leftDurationText.setVisibility(View.GONE);
        leftDurationChronometer.setVisibility(View.GONE);
        rightDurationText.setVisibility(View.GONE);
        rightDurationChronometer.setVisibility(View.GONE);
        bottleButton.setVisibility(View.VISIBLE);
        solidButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.GONE);
        saveButton.setVisibility(View.GONE);
        solidDetailLayout.setVisibility(View.GONE);
        saveLayout.setVisibility(View.GONE);
        leftButton.setText(getString(R.string.left));
        rightButton.setText(getString(R.string.right));
        feedingTimerChronometer.setBase(SystemClock.elapsedRealtime());
        leftDurationChronometer.setBase(SystemClock.elapsedRealtime());
        rightDurationChronometer.setBase(SystemClock.elapsedRealtime());
        leftButton.setSelected(false);
        rightButton.setSelected(false);
        bottleButton.setSelected(false);
        solidButton.setSelected(false);
        bottleElapsed = 0;
        leftElapsed = 0;
        rightElapsed = 0;
        this.leftTimerState = 0;
        rightTimerState = 0;
        this.bottleTimerState = 0;
        if (selectedFoods.size() > 0) {
            for (String fromString : selectedFoods) {
                // The FoodSubType ordinal picks the button to deselect. Ordinals 0 to 8 map to the
                // nine named buttons, and any other ordinal falls through to otherButton.
                switch (NorleRaUtil.FoodSubType.fromString(fromString).ordinal()) {
                    case 0:
                        fruitButtonView.setSelected(false);
                        break;
                    case 1:
                        cerealButton.setSelected(false);
                        break;
                    case 2:
                        veggiesButton.setSelected(false);
                        break;
                    case 3:
                        meatButton.setSelected(false);
                        break;
                    case 4:
                        riceButton.setSelected(false);
                        break;
                    case 5:
                        juiceButton.setSelected(false);
                        break;
                    case 6:
                        breadButton.setSelected(false);
                        break;
                    case 7:
                        dairyButton.setSelected(false);
                        break;
                    case 8:
                        fishButton.setSelected(false);
                        break;
                    default:
                        otherButton.setSelected(false);
                        break;
                }
            }
        }
        if (likeButton != null) {
            likeButton.setSelected(false);
        }
        if (fruitButton != null) {
            fruitButton.setSelected(false);
        }
        if (allergicButton != null) {
            allergicButton.setSelected(false);
        }
        solidFoodType = null;
        selectedFoods.clear();
        ratingText = null;
    }

    /**
     * Acts only while the left timer runs. Elapsed time is now minus the chronometer base, so base
     * 10000 and now 70000 give 60000. Passing true pauses, keeping that time and labelling the
     * button Resume; false discards it and returns to idle. Either way the state and elapsed time
     * are persisted, and the overall chronometer is stopped too.
     */
    public final void stopLeftTimer(boolean z) {
        if (this.leftTimerState == 1) {
            this.leftElapsed = SystemClock.elapsedRealtime() - leftDurationChronometer.getBase();
            leftDurationChronometer.stop();
            feedingTimerChronometer.stop();
            if (z) {
                this.leftTimerState = 2;
                leftButton.setText(getString(R.string.resume));
            } else {
                this.leftTimerState = 0;
                leftButton.setText(getString(R.string.left));
                this.leftElapsed = 0;
            }
            trackerPrefs.saveLeftElapsed(selectedProfileId.toString(), this.leftElapsed);
            trackerPrefs.saveLeftState(selectedProfileId.toString(), this.leftTimerState);
        }
    }

    /**
     * Mirror of stopLeftTimer for the right side, using the right chronometer's base and the
     * right-side preference keys.
     */
    public final void stopRightTimer(boolean z) {
        if (this.rightTimerState == 1) {
            this.rightElapsed = SystemClock.elapsedRealtime() - rightDurationChronometer.getBase();
            rightDurationChronometer.stop();
            feedingTimerChronometer.stop();
            if (z) {
                this.rightTimerState = 2;
                rightButton.setText(getString(R.string.resume));
            } else {
                this.rightTimerState = 0;
                rightButton.setText(getString(R.string.right));
                this.rightElapsed = 0;
            }
            trackerPrefs.saveRightElapsed(selectedProfileId.toString(), this.rightElapsed);
            trackerPrefs.saveRightState(selectedProfileId.toString(), this.rightTimerState);
        }
    }

    /**
     * Same pattern for the bottle, measured on feedingTimerChronometer, which bottle mode uses as
     * its only timer.
     */
    public final void stopBottleTimer(boolean z) {
        if (bottleTimerState == 1) {
            bottleElapsed = SystemClock.elapsedRealtime() - feedingTimerChronometer.getBase();
            feedingTimerChronometer.stop();
            if (z) {
                bottleTimerState = 2;
                pauseButton.setText(getString(R.string.resume));
            } else {
                bottleTimerState = 0;
                pauseButton.setText(getString(R.string.pause));
                bottleElapsed = 0;
            }
            trackerPrefs.saveBottleElapsed(selectedProfileId.toString(), bottleElapsed);
            trackerPrefs.saveBottleState(selectedProfileId.toString(), bottleTimerState);
        }
    }

    /**
     * The view's selected state decides whether the name is added or removed, which keeps
     * selectedFoods in step with the highlighted food buttons.
     */
    public final void toggleFoodSelection(View view, String str) {
        if (!view.isSelected()) {
            view.setSelected(true);
            selectedFoods.add(str);
            return;
        }
        view.setSelected(false);
        selectedFoods.remove(str);
    }

    /**
     * resetTrackingViews runs first. Each stop method is then called with false, the argument that
     * discards elapsed time instead of pausing.
     */
    public final void resetAll() {
        resetTrackingViews();
        stopBottleTimer(false);
        stopLeftTimer(false);
        stopRightTimer(false);
    }

    /**
     * Rebuilds the bottle display from persisted state. When paused, the base is now minus the
     * saved elapsed time, so 90000 ms saved shows 01:30 frozen. When running, the base is the
     * saved start time minus the in-memory bottleElapsed, and the chronometer keeps counting. An
     * idle state changes nothing.
     */
    public final void restoreBottleTimer() {
        bottleTimerState = trackerPrefs.getBottleState(selectedProfileId.toString());
        if (bottleTimerState == 2) {
            pauseButton.setText(getString(R.string.resume));
            bottleElapsed = trackerPrefs.getBottleElapsed(selectedProfileId.toString());
            feedingTimerChronometer.setBase(SystemClock.elapsedRealtime() - bottleElapsed);
            feedingTimerChronometer.stop();
        } else if (bottleTimerState == 1) {
            pauseButton.setText(getString(R.string.pause));
            feedingTimerChronometer.setBase(trackerPrefs.getBottleStartTime(selectedProfileId.toString()) - bottleElapsed);
            feedingTimerChronometer.start();
        }
    }

    /**
     * Shows the empty layout in place of the list and timeline. The pattern image is made
     * invisible, which keeps its space in the layout.
     */
    public final void showEmptyState() {
        trackerTimelineView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        patternImage.setVisibility(View.INVISIBLE);
    }

    /**
     * Cycles the bottle timer. From idle it starts at now and persists that start with zero
     * elapsed. From paused it resumes by setting the base to now minus the elapsed time: 90000
     * elapsed at now 500000 gives base 410000, the display continues from 01:30, and 410000 is
     * saved as the start for restoreBottleTimer. When running it pauses through
     * stopBottleTimer(true).
     */
    public final void toggleBottleTimer() {
        if (bottleTimerState == 0) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            feedingTimerChronometer.setBase(elapsedRealtime);
            feedingTimerChronometer.start();
            bottleTimerState = 1;
            pauseButton.setText(getString(R.string.pause));
            trackerPrefs.saveBottleStartTime(selectedProfileId.toString(), elapsedRealtime);
            trackerPrefs.saveBottleElapsed(selectedProfileId.toString(), 0L);
            trackerPrefs.saveBottleState(selectedProfileId.toString(), bottleTimerState);
        } else if (bottleTimerState == 2) {
            long elapsedRealtime2 = SystemClock.elapsedRealtime() - bottleElapsed;
            feedingTimerChronometer.setBase(elapsedRealtime2);
            feedingTimerChronometer.start();
            bottleTimerState = 1;
            pauseButton.setText(getString(R.string.pause));
            trackerPrefs.saveBottleStartTime(selectedProfileId.toString(), elapsedRealtime2);
            trackerPrefs.saveBottleState(selectedProfileId.toString(), bottleTimerState);
        } else if (bottleTimerState == 1) {
            stopBottleTimer(true);
        }
    }

    /**
     * Observes the sync result. A true result after the first full load starts a reload, or queues
     * one through refreshPending if a reload is already running; finishRefresh then calls this
     * method again.
     */
    public final void observeSaveResult() {
        feedingViewModel.syncFeedingData().observe(this, bool -> {
            NorleRaUtil.dismissProgressDialog();
            if (bool != null && bool && hasLoaded) {
                if (!refreshInProgress) {
                    refreshInProgress = true;
                    reloadFeedingData();
                } else {
                    refreshPending = true;
                }
            }
        });
    }

    /**
     * Returns the first stored entry's feedingType times 1000, or 0 when there is no page or the
     * page is empty. An entry of 7200 gives 7200000.
     */
    public long getLatestEntryTime() {
        if (feedingDataList == null || feedingDataList.getFeedingDataList() == null || feedingDataList.getFeedingDataList().size() <= 0) {
            return 0L;
        }
        return ((FeedingData) feedingDataList.getFeedingDataList().get(0)).feedingType * 1000L;
    }

    /**
     * Handles only request code 4113, and reads iArr[0], so the result array must have at least
     * one element. A granted result repeats the pending share or download using imageAction. A
     * denial while shouldShowRequestPermissionRationale is false shows a dialog whose button opens
     * the app's settings.
     */
    @Override
    public void onRequestPermissionsResult(int i, @NonNull String[] strArr, @NonNull int[] iArr) {
        if (i == 4113) {
            if (iArr[0] == 0) {
                imageSaveHelper.downloadImage(babyProfiles.get(selectedBabyIndex).getName(), appContext, fragmentNavigator.getRootLayout(), selectedProfileId.toString(), imageDetail.type, 2, imageDetail.url, imageAction, imageSaveTracker);
            } else if (iArr[0] == -1 && !shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE") && fragmentNavigator.getRootLayout() != null) {
                DialogUtils.showPermissionDialog(getContext(), getResources().getString(R.string.require_storage_permission_title), getResources().getString(R.string.require_write_storage_description), getResources().getString(R.string.require_location_access_btn), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogUtils.dismissPermissionDialog();
                        DialogUtils.openAppSettings(FeedingDashboardFragment.this.getActivity());
                    }
                });
            }
        }
    }

    /**
     * For request 203 with RESULT_OK (-1), opens the edit screen for pendingFeedingData with the
     * cropped image uri. Android delivers this callback before onResume, which nulls
     * pendingFeedingData, so the value set before the crop is still available here.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == 203) {
            CropImageView.CropResult cropResult = CropImage.getActivityResult(intent);
            if (i2 == -1) {
                openEditFragment(pendingFeedingData, cropResult.getUri().toString());
            }
        }
    }

    /**
     * Reads the launch arguments once: show_view_type into initialViewType, and
     * bottle_feeding_time, later subtracted from elapsedRealtime as milliseconds, into
     * bottleFeedingTime. Without arguments both stay 0.
     */
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            initialViewType = arguments.getInt("show_view_type");
            bottleFeedingTime = arguments.getLong("bottle_feeding_time");
        }
        imageSaveHelper = new ImageViewerManager();
    }

    /**
     * Sets up everything that needs the view, in this order: token, view models, selected profile
     * and unit preference, view bindings, the list adapter and refresh handling, the launch-mode
     * panel, the profile load that starts the first data fetch, and finally the sync observer.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        authToken = userSession.getAuthToken();
        feedingViewModel = new ViewModelProvider(this, viewModelFactory).get(FeedingViewModel.class);
        babyProfileViewModel = new ViewModelProvider(this, viewModelFactory).get(QueryViewModel.class);
        // The stored value must be a UUID string, because UUID.fromString throws
        // IllegalArgumentException for anything else.
        selectedProfileId = UUID.fromString(profilePrefs.getString("selected_profile", "selected_profile"));
        unitPreference = PrefsStore.getInstance().getString("unit_pref", "standard");
        View requireView = requireView();
        if (getActivity() != null) {
            TextView textView = (TextView) getActivity().findViewById(R.id.feeding_toolbar_title);
            if (textView != null) {
                textView.setText(getResources().getString(R.string.feeding_tracker_msg));
            }
        }
        navContainer = requireView.findViewById(androidx.navigation.ui.R.id.container);
        recyclerViewParent = requireView.findViewById(R.id.recycler_view_parent);
        babyContentImage = requireView.findViewById(R.id.baby_content);
        // Tapping the tips image hides it and stores 1 under SHOW_FEEDING_TIPS with a synchronous
        // commit, so the check below keeps it hidden on later visits.
        babyContentImage.setOnClickListener(view -> {
            setBabyImageVisible(false);
            ContentPrefs contentPrefs = analyticsHelper;
            contentPrefs.editor.putInt("SHOW_FEEDING_TIPS", 1);
            contentPrefs.editor.commit();
            trackerNavigator.setTipsVisible(true);
        });
        // Only a stored 0 shows the tips image; a missing key (-1) or any other value hides it.
        // The list margin follows the same choice.
        if (analyticsHelper.preferences.getInt("SHOW_FEEDING_TIPS", -1) == 0) {
            babyContentImage.setVisibility(View.VISIBLE);
            setListBottomMargin(0);
        } else {
            babyContentImage.setVisibility(View.GONE);
            setListBottomMargin(40);
        }
        expandedImage = requireView.findViewById(R.id.expanded_image);
        expandedImageLayout = requireView.findViewById(R.id.expanded_image_ll);
        shareTrackerImage = requireView.findViewById(R.id.share_tracker_image);
        downloadTrackerImage = requireView.findViewById(R.id.download_tracker_image);
        babyImage = requireView.findViewById(R.id.tracking_profile);
        babySpinner = requireView.findViewById(R.id.baby_switch_spinner);
        babyNameText = requireView.findViewById(R.id.baby_name);
        trackerTimelineView = requireView.findViewById(R.id.tracker_timeline_view);
        recyclerView = requireView.findViewById(R.id.tracker_dashboard_recyclerview);
        quickTrackParent = requireView.findViewById(R.id.quick_track_parent_rl);
        imageContainer = requireView.findViewById(R.id.image_container);
        quickTrackView = requireView.findViewById(R.id.quick_track_view);
        feedingTimerChronometer = requireView.findViewById(R.id.feeding_timer_text);
        leftDurationChronometer = requireView.findViewById(R.id.left_duration);
        rightDurationChronometer = requireView.findViewById(R.id.right_duration);
        leftDurationText = requireView.findViewById(R.id.left_duration_text);
        rightDurationText = requireView.findViewById(R.id.right_duration_text);
        solidDetailLayout = requireView.findViewById(R.id.feeding_solid_detail_ll);
        saveLayout = requireView.findViewById(R.id.feeding_bs_save);
        quickTrackContainer = requireView.findViewById(R.id.feeding_quick_dynamic_fl);
        cancelSolidButton = (Button) requireView.findViewById(R.id.feeding_bs_cancel_btn);
        bottleSaveButton = (Button) requireView.findViewById(R.id.feeding_bs_save_btn);
        emptyLayout = (LinearLayout) requireView.findViewById(R.id.tracker_empty_ll);
        ((TextView) requireView.findViewById(R.id.tracker_text_two)).setText(AppContext.appContext.getString(R.string.tracker_text_two_feed));
        // The button row must exist before resetAll touches its buttons. The panel then starts
        // collapsed.
        showBottleQuickTrack();
        resetAll();
        quickTrackParent.setVisibility(View.GONE);
        requireView.findViewById(R.id.tracking_add).setOnClickListener(this);
        quickTrackView.setOnClickListener(this);
        fruitButtonView = (ImageButton) requireView.findViewById(R.id.fruit);
        cerealButton = (ImageButton) requireView.findViewById(R.id.cereal);
        veggiesButton = (ImageButton) requireView.findViewById(R.id.veggies);
        meatButton = (ImageButton) requireView.findViewById(R.id.meat);
        riceButton = (ImageButton) requireView.findViewById(R.id.rice);
        juiceButton = (ImageButton) requireView.findViewById(R.id.juice);
        breadButton = (ImageButton) requireView.findViewById(R.id.bread);
        dairyButton = (ImageButton) requireView.findViewById(R.id.dairy);
        fishButton = (ImageButton) requireView.findViewById(R.id.fish);
        otherButton = (ImageButton) requireView.findViewById(R.id.other);
        likeButton = (ImageButton) requireView.findViewById(R.id.like);
        fruitButton = (ImageButton) requireView.findViewById(R.id.hate);
        allergicButton = (ImageButton) requireView.findViewById(R.id.allergic);
        shareTrackerImage.setOnClickListener(this);
        downloadTrackerImage.setOnClickListener(this);
        fruitButtonView.setOnClickListener(this);
        cerealButton.setOnClickListener(this);
        veggiesButton.setOnClickListener(this);
        meatButton.setOnClickListener(this);
        riceButton.setOnClickListener(this);
        juiceButton.setOnClickListener(this);
        breadButton.setOnClickListener(this);
        dairyButton.setOnClickListener(this);
        fishButton.setOnClickListener(this);
        otherButton.setOnClickListener(this);
        likeButton.setOnClickListener(this);
        fruitButton.setOnClickListener(this);
        allergicButton.setOnClickListener(this);
        cancelSolidButton.setOnClickListener(this);
        bottleSaveButton.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // selectedItemsProvider was cast from the host in onAttach, and its current selection
        // seeds the adapter's highlights. FeedingActionHandler receives this fragment for the
        // actions of list rows.
        feedingAdapter = new SleepAdapter(getActivity(), new FeedingActionHandler(this), this.selectedItemsProvider.getSelection());
        recyclerView.setAdapter(feedingAdapter);
        trackerTimelineView.setVisibility(View.INVISIBLE);
        emptyLayout.setVisibility(View.GONE);
        feedingAdapter.notifyDataSetChanged();
        loadBabyImage();
        patternImage = requireView.findViewById(R.id.tracker_view_pattern);
        patternImage.setVisibility(View.INVISIBLE);
        // Opens FeedingGraphFragment with the selected profile id, adding it to the back stack
        // under className.
        patternImage.setOnClickListener(view -> {
            trackerNavigator.setTipsVisible(false);
            Fragment graphFragment = new FeedingGraphFragment();
            Bundle args = new Bundle();
            args.putString("baby_profile_id", selectedProfileId.toString());
            graphFragment.setArguments(args);
            fragmentNavigator.showFragment(graphFragment, true, className);
        });
        // Scroll events on the list go to InfiniteScrollListener, which is given this fragment and
        // the layout manager.
        recyclerView.addOnScrollListener(new InfiniteScrollListener(this, linearLayoutManager));
        swipeRefreshLayout = requireView.findViewById(R.id.tracker_swipeview);
        swipeRefreshLayout.setColorSchemeResources(R.color.app_refreshview_color_1, R.color.app_refreshview_color_2, R.color.app_refreshview_color_3, R.color.app_refreshview_color_4);
        // A swipe rereads the selected profile, clears the adapter and reloads from the first
        // page. With the network available, swipes at 0 s, 10 s and 40 s use network, cache and
        // network, because only the first and third come more than 30000 ms after lastRefreshTime.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            Log.d(className, "User is refreshing. Loading all feedingData");
            selectedProfileId = UUID.fromString(profilePrefs.getString("selected_profile", "selected_profile"));
            TrackerUtil.ResponseType responseType = TrackerUtil.ResponseType.CACHE_ONLY;
            // Hit the network at most once every 30 seconds
            if (30000L < System.currentTimeMillis() - lastRefreshTime && TrackerUtil.isNetworkAvailable()) {
                responseType = TrackerUtil.ResponseType.NETWORK_ONLY;
                lastRefreshTime = System.currentTimeMillis();
            }
            if (feedingAdapter != null) {
                feedingAdapter.clearFeedings();
            }
            fetchFeedingPage(selectedProfileId.toString(), responseType, null);
        });
        // 100 opens the bottle save view with bottleFeedingTime as the elapsed time, and sets the
        // base so the timer shows that duration. 200 opens the solid view. Any other value leaves
        // the panel collapsed.
        int showViewType = initialViewType;
        if (showViewType != 100) {
            if (showViewType == 200) {
                showQuickTrackPanel();
                showSolidFoodView();
            }
        } else {
            showQuickTrackPanel();
            showBottleTrackView();
            bottleElapsed = bottleFeedingTime;
            feedingTimerChronometer.setBase(SystemClock.elapsedRealtime() - bottleFeedingTime);
            showBottleSaveView();
        }
        t.a.a.c.a("Get all profile", new Object[0]);
        authToken = userSession.getAuthToken();
        // Fetches profiles with the token and maps them to BabyProfile records. For each non-empty
        // result it rebuilds babyProfiles, sets up the name spinner or label, clears the adapter,
        // and starts observeFeedingEntries and a CACHE_FIRST first-page fetch. Both observers are
        // bound to the view lifecycle owner.
        new ViewModelProvider(this, viewModelFactory).get(HubbleProfileViewModel.class).fetchProfiles(authToken, false).observe(getViewLifecycleOwner(), resource -> {
            if (resource != null) {
                Object data = resource.data;
                if (data != null && ((List) data).size() > 0) {
                    List<ProfileRegistrationResponse> profileList = (List<ProfileRegistrationResponse>) resource.data;
                    new BabyProfileMapper().loadBabyProfiles(profileList, true, profileDbHelper).observe(getViewLifecycleOwner(), list -> {
                        if (list != null && list.size() > 0 && list.size() > 0) {
                            t.a.a.c.a("Get all profile from db launch fragment.. %d", new Object[]{list.size()});
                            if (babyProfiles == null) {
                                babyProfiles = new ArrayList<>();
                            }
                            babyProfiles.clear();
                            for (int i = 0; i < list.size(); i++) {
                                BabyProfile babyProfile = (BabyProfile) list.get(i);
                                // Profiles with a future date of birth are left out, so the
                                // spinner and selectedBabyIndex cover only the remaining profiles.
                                if (!NorleRaUtil.isFutureDate(babyProfile.getDob())) {
                                    babyProfiles.add(babyProfile);
                                }
                            }
                            if (babyProfiles != null && babyProfiles.size() > 0) {
                                selectedBabyIndex = 0;
                                // With more than one profile, a spinner lists their names and
                                // selects the one matching selectedProfileId, staying at 0 if none
                                // matches; ProfileSpinnerListener handles later changes. With one
                                // profile a plain name label is shown instead.
                                if (babyProfiles.size() > 1) {
                                    babySpinner.setVisibility(View.VISIBLE);
                                    babyNameText.setVisibility(View.GONE);
                                    ArrayAdapter arrayAdapter = new ArrayAdapter(appContext, R.layout.baby_switch_spinner, R.id.baby_name_spinner);
                                    arrayAdapter.setDropDownViewResource(R.layout.baby_switch_spinner);
                                    babySpinner.setAdapter(arrayAdapter);
                                    int position = 0;
                                    for (BabyProfile babyProfile2 : babyProfiles) {
                                        arrayAdapter.add(babyProfile2.getName());
                                        if (babyProfile2.getId().equals(selectedProfileId)) {
                                            selectedBabyIndex = position;
                                        }
                                        position++;
                                    }
                                    arrayAdapter.notifyDataSetChanged();
                                    babySpinner.setSelection(selectedBabyIndex);
                                    babySpinner.setOnItemSelectedListener(new ProfileSpinnerListener(FeedingDashboardFragment.this));
                                } else {
                                    babySpinner.setVisibility(View.GONE);
                                    babyNameText.setVisibility(View.VISIBLE);
                                    babyNameText.setText(babyProfiles.get(0).getName());
                                }
                            }
                            if (feedingAdapter != null) {
                                feedingAdapter.clearFeedings();
                            }
                            // Image details and the first page are requested only after the
                            // profiles are known. Both use the selectedProfileId read earlier in
                            // this method.
                            observeFeedingEntries();
                            fetchFeedingPage(selectedProfileId.toString(), TrackerUtil.ResponseType.CACHE_FIRST, null);
                        }
                    });
                }
            }
        });
        // Same reaction as observeSaveResult: a true sync after the first full load reloads, or
        // queues a single reload while another is running.
        feedingViewModel.syncFeedingData().observe(this, bool -> {
            NorleRaUtil.dismissProgressDialog();
            if (bool != null && bool && hasLoaded) {
                if (!refreshInProgress) {
                    refreshInProgress = true;
                    reloadFeedingData();
                } else {
                    refreshPending = true;
                }
            }
        });
    }

    /**
     * Keeps the host context and casts it to each interface the fragment uses. A host missing any
     * of them fails here with ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        appContext = context;
        fragmentNavigator = (FragmentNavigator) context;
        timerListener = (DashboardListener) context;
        feedingListener = (BottomArticlesHost) context;
        trackerNavigator = (PagingControl) context;
        selectedItemsProvider = (SelectionStore) context;
    }

    /**
     * Clears the request container, empties and drops the adapter and the list, and resets the
     * host selection to an empty list, so highlights do not carry over to the next instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.b();
        feedingAdapter.clearFeedings();
        feedingAdapter = null;
        recyclerView = null;
        selectedItemsProvider.setSelection(new ArrayList<>());
    }

    /**
     * Detaches the ruler listener so it stops updating the quantity fields after the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RulerValuePicker rulerValuePicker = rulerPicker;
        if (rulerValuePicker != null) {
            rulerValuePicker.setValuePickerListener(null);
        }
    }

    /**
     * hasLoaded is reset with each new view, so sync-triggered reloads wait until this view's
     * first load completes.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.feeding_tracker_dashboard, viewGroup, false);
        hasLoaded = false;
        return inflate;
    }

    /**
     * Restores the host's chrome, shows the list and logs the screen. If a timer was left running,
     * the panel is rebuilt through restoreTrackingState. Otherwise resetQuickTrack returns the
     * panel to idle, unless the fragment was opened with view type 100.
     */
    @Override
    public void onResume() {
        super.onResume();
        DashboardListener dashboardListener = timerListener;
        if (dashboardListener != null) {
            dashboardListener.setSaveVisibility(8);
        }
        BottomArticlesHost bottomArticlesHost = feedingListener;
        if (bottomArticlesHost != null) {
            bottomArticlesHost.setSettingsVisibility(0);
        }
        PagingControl pagingControl = trackerNavigator;
        if (pagingControl != null) {
            pagingControl.setTipsVisible(true);
        }
        recyclerView.setVisibility(View.VISIBLE);
        trackerTimelineView.setVisibility(View.VISIBLE);
        analyticsLogger.logScreen(getActivity(), "Feeding Dashboard");
        // Restore a quick-track timer that was left running
        if (trackerPrefs.getRunningViewType(selectedProfileId.toString()) != 0) {
            showQuickTrackPanel();
            t.a.a.c.a("setUpRunningTrackerView before onresume %s", new Object[]{selectedProfileId.toString()});
            restoreTrackingState(trackerPrefs.getRunningViewType(selectedProfileId.toString()));
        } else if (initialViewType != 100) {
            resetQuickTrack();
        }
        pendingFeedingData = null;
    }

    /**
     * Single click handler for every button in the fragment and its inflated quick-track layouts,
     * dispatched on view id. Every case returns, so no case falls through to the next.
     */
    @Override
    public void onClick(View view) {
        String breastSide = null;
        long prevEntryTime = 0L;
        switch (view.getId()) {
            case R.id.allergic:
                // Like, hate and allergic act as one exclusive choice: each sets ratingText,
                // selects its own button and deselects the other two. The stored strings contain
                // non-breaking spaces.
                ratingText = "Allergic\u00a0reaction";
                likeButton.setSelected(false);
                fruitButton.setSelected(false);
                allergicButton.setSelected(true);
                return;
            case R.id.bread:
                toggleFoodSelection(breadButton, NorleRaUtil.FoodSubType.Bread.toString());
                return;
            case R.id.cereal:
                toggleFoodSelection(cerealButton, NorleRaUtil.FoodSubType.Cereals.toString());
                return;
            case R.id.dairy:
                toggleFoodSelection(dairyButton, NorleRaUtil.FoodSubType.Dairy.toString());
                return;
            case R.id.download_tracker_image:
                imageAction = 1;
                requestImageSave(imageAction);
                return;
            // Starting a bottle feed switches the container to the bottle layout, starts its timer
            // and persists running view type 4, so onResume can restore it.
            case R.id.feeding_bottle_btn:
                feedingAnalytics.broadcastFeedingAction(appContext, "action_view_bottle_timer", selectedProfileId.toString());
                showBottleTrackView();
                toggleBottleTimer();
                trackerPrefs.saveRunningViewType(selectedProfileId.toString(), 4);
                return;
            // Cancelling inside the bottle layout stops and discards the timer, clears its
            // persisted values and brings back the button row before resetAll.
            case R.id.feeding_bottle_cancel_btn:
                if (trackingType == NorleRaUtil.TrackingType.BOTTLE) {
                    feedingAnalytics.broadcastFeedingAction(appContext, "action_view_cancel_bottle_feed", selectedProfileId.toString());
                    stopBottleTimer(false);
                    showBottleQuickTrack();
                    trackerPrefs.clearBottleTimer(selectedProfileId.toString());
                }
                resetAll();
                return;
            // Toggles the bottle timer between running and paused and marks pause as the active
            // button.
            case R.id.feeding_bottle_pause_btn:
                feedingAnalytics.broadcastFeedingAction(appContext, "action_view_bottle_timer", selectedProfileId.toString());
                pauseButton.setSelected(true);
                bottleSaveButtonAlt.setSelected(false);
                toggleBottleTimer();
                return;
            // Moves to the save view, which pauses the timer, and persists view type 5 so a resume
            // returns to the save step.
            case R.id.feeding_bottle_save_btn:
                feedingAnalytics.broadcastFeedingAction(appContext, "action_view_cancel_bottle_feed", selectedProfileId.toString());
                showBottleSaveView();
                trackerPrefs.saveRunningViewType(selectedProfileId.toString(), 5);
                return;
            // The shared cancel discards a bottle timer the same way as the bottle layout's own
            // cancel. In other modes it only resets.
            case R.id.feeding_bs_cancel_btn:
                cancelSolidButton.setSelected(true);
                bottleSaveButton.setSelected(false);
                if (trackingType == NorleRaUtil.TrackingType.BOTTLE) {
                    stopBottleTimer(false);
                    showBottleQuickTrack();
                    trackerPrefs.clearBottleTimer(selectedProfileId.toString());
                }
                resetAll();
                return;
            case R.id.feeding_bs_save_btn: {
                cancelSolidButton.setSelected(false);
                bottleSaveButton.setSelected(true);
                // Bottle save pauses the timer and clears its persisted values before checking the
                // quantity, so a zero quantity shows a validation message with the timer paused.
                // Otherwise the ruler listener is detached and a bottle entry is built from the
                // elapsed seconds, the milk subtype and the converted volume.
                if (trackingType == NorleRaUtil.TrackingType.BOTTLE) {
                    stopBottleTimer(true);
                    trackerPrefs.clearBottleTimer(selectedProfileId.toString());
                    if (bottleQuantity == 0.0f) {
                        NorleRaUtil.showSnackbar(appContext, fragmentNavigator.getRootLayout(), getString(R.string.validation_quantity), null, null);
                        return;
                    }
                    if (rulerPicker != null) {
                        rulerPicker.setValuePickerListener(null);
                    }
                    // Entry time in seconds, rounded down to the minute
                    int time = (int) (Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTime().getTime() / 1000L) / 60 * 60;
                    // Traced through the rounding above: 3725 seconds becomes 3725 / 60 = 62, and
                    // 62 times 60 gives 3720.
                    FeedingData feedingData = new FeedingData(time, selectedProfileId.toString(), foodType);
                    feedingData.startTime = (int) bottleElapsed / 1000;
                    feedingData.recordDate = foodSubType;
                    feedingData.amount = NorleRaUtil.convertVolumeUnit(bottleQuantity);
                    saveFeedingEntry(feedingData);
                    return;
                } else if (trackingType == NorleRaUtil.TrackingType.SOLID) {
                    int time2 = (int) (Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTime().getTime() / 1000L) / 60 * 60;
                    // With no foods picked the entry is stored as Other. Otherwise the picked
                    // subtype names are concatenated in the order they were chosen.
                    if (selectedFoods.size() == 0) {
                        solidFoodType = NorleRaUtil.FoodSubType.Other.toString();
                    } else {
                        solidFoodType = null;
                        for (String str2 : selectedFoods) {
                            if (TextUtils.isEmpty(solidFoodType)) {
                                solidFoodType = str2;
                            } else {
                                solidFoodType = new StringBuilder().append(solidFoodType).append("").append(str2).toString();
                            }
                        }
                    }
                    // A Solid entry carries the food names and the rating, which stays null when
                    // no rating was chosen. No duration is set.
                    FeedingData feedingData2 = new FeedingData(time2, selectedProfileId.toString(), NorleRaUtil.FoodType.Solid.toString());
                    feedingData2.recordDate = solidFoodType;
                    feedingData2.comments = ratingText;
                    saveFeedingEntry(feedingData2);
                    return;
                } else {
                    return;
                }
            }
            // In breast mode both side timers and their persisted values are discarded; in bottle
            // mode the bottle timer is. resetAll then returns the panel to idle in every case.
            case R.id.feeding_cancel_btn:
                cancelButton.setSelected(true);
                saveButton.setSelected(false);
                if (trackingType == NorleRaUtil.TrackingType.MOTHER_MILK) {
                    feedingAnalytics.broadcastFeedingAction(appContext, "action_view_cancel_breast_feed", selectedProfileId.toString());
                    stopLeftTimer(false);
                    stopRightTimer(false);
                    trackerPrefs.clearLeftTimer(selectedProfileId.toString());
                    trackerPrefs.clearRightTimer(selectedProfileId.toString());
                } else if (trackingType == NorleRaUtil.TrackingType.BOTTLE) {
                    feedingAnalytics.broadcastFeedingAction(appContext, "action_view_cancel_bottle_feed", selectedProfileId.toString());
                    stopBottleTimer(false);
                    trackerPrefs.clearBottleTimer(selectedProfileId.toString());
                }
                resetAll();
                return;
            // Left and right are exclusive, so pressing left first pauses a running right side.
            // The left timer then starts from idle, resumes from pause or pauses when running, and
            // each step is persisted for restoreTrackingState.
            case R.id.feeding_left_btn:
                feedingAnalytics.broadcastFeedingAction(appContext, "action_view_left_timer", selectedProfileId.toString());
                leftButton.setSelected(true);
                rightButton.setSelected(false);
                if (trackingType != NorleRaUtil.TrackingType.MOTHER_MILK) {
                    showBreastTrackView();
                }
                stopRightTimer(true);
                if (leftTimerState == 0) {
                    // A fresh start sets both the overall and the left chronometer to now and
                    // saves that start with zero elapsed.
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    feedingTimerChronometer.setBase(elapsedRealtime);
                    feedingTimerChronometer.start();
                    leftTimerState = 1;
                    leftButton.setText(getString(R.string.pause));
                    leftDurationChronometer.setBase(SystemClock.elapsedRealtime());
                    leftDurationChronometer.start();
                    trackerPrefs.saveLeftStartTime(selectedProfileId.toString(), elapsedRealtime);
                    trackerPrefs.saveLeftElapsed(selectedProfileId.toString(), 0L);
                    trackerPrefs.saveLeftState(selectedProfileId.toString(), leftTimerState);
                } else if (leftTimerState == 2) {
                    leftTimerState = 1;
                    leftButton.setText(getString(R.string.pause));
                    // Resume shifts both bases back by the paused time: 45000 ms elapsed at now
                    // 200000 sets them to 155000. That value is saved as the start time used when
                    // a running side is restored.
                    long elapsedRealtime2 = SystemClock.elapsedRealtime() - leftElapsed;
                    feedingTimerChronometer.setBase(elapsedRealtime2);
                    feedingTimerChronometer.start();
                    leftDurationChronometer.setBase(elapsedRealtime2);
                    leftDurationChronometer.start();
                    trackerPrefs.saveLeftStartTime(selectedProfileId.toString(), elapsedRealtime2);
                    trackerPrefs.saveLeftState(selectedProfileId.toString(), leftTimerState);
                } else if (leftTimerState == 1) {
                    stopLeftTimer(true);
                }
                // Called after every left press, whatever state the press left the timer in.
                trackerPrefs.markLeftTimerRunning(selectedProfileId.toString());
                return;
            // Mirror of the left button with the sides swapped: a running left side is paused
            // first, and the right-side keys are persisted.
            case R.id.feeding_right_btn:
                feedingAnalytics.broadcastFeedingAction(appContext, "action_view_right_timer", selectedProfileId.toString());
                rightButton.setSelected(true);
                leftButton.setSelected(false);
                if (trackingType != NorleRaUtil.TrackingType.MOTHER_MILK) {
                    showBreastTrackView();
                }
                stopLeftTimer(true);
                if (rightTimerState == 0) {
                    long elapsedRealtime3 = SystemClock.elapsedRealtime();
                    feedingTimerChronometer.setBase(elapsedRealtime3);
                    feedingTimerChronometer.start();
                    rightTimerState = 1;
                    rightButton.setText(getString(R.string.pause));
                    rightDurationChronometer.setBase(SystemClock.elapsedRealtime());
                    rightDurationChronometer.start();
                    trackerPrefs.saveRightStartTime(selectedProfileId.toString(), elapsedRealtime3);
                    trackerPrefs.saveRightElapsed(selectedProfileId.toString(), 0L);
                    trackerPrefs.saveRightState(selectedProfileId.toString(), rightTimerState);
                } else if (rightTimerState == 2) {
                    rightTimerState = 1;
                    rightButton.setText(getString(R.string.pause));
                    long elapsedRealtime4 = SystemClock.elapsedRealtime() - rightElapsed;
                    feedingTimerChronometer.setBase(elapsedRealtime4);
                    feedingTimerChronometer.start();
                    rightDurationChronometer.setBase(elapsedRealtime4);
                    rightDurationChronometer.start();
                    trackerPrefs.saveRightStartTime(selectedProfileId.toString(), elapsedRealtime4);
                    trackerPrefs.saveRightState(selectedProfileId.toString(), rightTimerState);
                } else if (rightTimerState == 1) {
                    stopRightTimer(true);
                }
                trackerPrefs.markRightTimerRunning(selectedProfileId.toString());
                return;
            // Breast save pauses both sides to capture their elapsed times, clears the persisted
            // timers, and refuses to save when both times are zero. The side is Left, Right or
            // Both, depending on which times are non-zero.
            case R.id.feeding_save_btn: {
                saveButton.setSelected(true);
                cancelButton.setSelected(false);
                if (trackingType == NorleRaUtil.TrackingType.MOTHER_MILK) {
                    feedingAnalytics.broadcastFeedingAction(appContext, "action_view_cancel_breast_feed", selectedProfileId.toString());
                    stopLeftTimer(true);
                    stopRightTimer(true);
                    trackerPrefs.clearLeftTimer(selectedProfileId.toString());
                    trackerPrefs.clearRightTimer(selectedProfileId.toString());
                    if (leftElapsed == 0L && rightElapsed == 0L) {
                        NorleRaUtil.showSnackbar(appContext, fragmentNavigator.getRootLayout(), getString(R.string.feeding_mother_milk_validation_msg), null, null);
                        return;
                    }
                    Date now = Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTime();
                    if (leftElapsed > 0L) {
                        breastSide = NorleRaUtil.BreastSide.Left.toString();
                    }
                    if (rightElapsed > 0L) {
                        if (TextUtils.isEmpty(breastSide)) {
                            breastSide = NorleRaUtil.BreastSide.Right.toString();
                        } else {
                            breastSide = NorleRaUtil.BreastSide.Both.toString();
                        }
                    }
                    int time3 = (int) (now.getTime() / 1000L) / 60 * 60;
                    FeedingData feedingData3 = new FeedingData(time3, selectedProfileId.toString(), NorleRaUtil.FoodType.Breast.toString());
                    // With left 300000 ms and right 120000 ms the side is Both, startTime is 420,
                    // endTime is 300 and durationMinutes is 120, all in whole seconds.
                    feedingData3.startTime = (int) (rightElapsed / 1000L + leftElapsed / 1000L);
                    feedingData3.endTime = (int) leftElapsed / 1000;
                    feedingData3.durationMinutes = (int) rightElapsed / 1000;
                    feedingData3.recordDate = breastSide;
                    saveFeedingEntry(feedingData3);
                }
                return;
            }
            case R.id.feeding_solid_btn:
                showSolidFoodView();
                return;
            case R.id.fish:
                toggleFoodSelection(fishButton, NorleRaUtil.FoodSubType.Fish.toString());
                return;
            case R.id.fruit:
                toggleFoodSelection(fruitButtonView, NorleRaUtil.FoodSubType.Fruits.toString());
                return;
            case R.id.hate:
                ratingText = "Hated\u00a0it";
                likeButton.setSelected(false);
                fruitButton.setSelected(true);
                allergicButton.setSelected(false);
                return;
            case R.id.juice:
                toggleFoodSelection(juiceButton, NorleRaUtil.FoodSubType.Juice.toString());
                return;
            case R.id.like:
                ratingText = "Liked\u00a0it";
                likeButton.setSelected(true);
                fruitButton.setSelected(false);
                allergicButton.setSelected(false);
                return;
            case R.id.meat:
                toggleFoodSelection(meatButton, NorleRaUtil.FoodSubType.Meat.toString());
                return;
            case R.id.other:
                toggleFoodSelection(otherButton, NorleRaUtil.FoodSubType.Other.toString());
                return;
            // Collapsing the panel restores the empty layout when the adapter has no entries.
            // Expanding goes through showQuickTrackPanel.
            case R.id.quick_track_view:
                if (quickTrackParent.getVisibility() == View.VISIBLE) {
                    quickTrackView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.drop_down_expand, 0);
                    quickTrackParent.setVisibility(View.GONE);
                    if (feedingAdapter.getItemCount() == 0) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        patternImage.setVisibility(View.INVISIBLE);
                        trackerTimelineView.setVisibility(View.GONE);
                    }
                    return;
                }
                showQuickTrackPanel();
                return;
            case R.id.rice:
                toggleFoodSelection(riceButton, NorleRaUtil.FoodSubType.Rice.toString());
                return;
            case R.id.share_tracker_image:
                imageAction = 0;
                requestImageSave(imageAction);
                return;
            // Opens AddEditFeedingFragment for a new entry with the same latest and previous entry
            // times as openEditFragment, but with no entry and no image in the arguments.
            case R.id.tracking_add: {
                trackerNavigator.setTipsVisible(false);
                String babyName = babyProfiles.get(selectedBabyIndex).getName();
                String babyDob = babyProfiles.get(selectedBabyIndex).getDob();
                List<FeedingData> feedings;
                long latestEntryTime;
                if (feedingDataList != null && (feedings = feedingDataList.getFeedingDataList()) != null && feedings.size() > 0) {
                    latestEntryTime = feedings.get(0).feedingType * 1000L;
                    if (feedings.size() > 1) {
                        prevEntryTime = feedings.get(1).feedingType * 1000L;
                    }
                } else {
                    latestEntryTime = 0L;
                }
                Fragment addEditFeedingFragment = new AddEditFeedingFragment();
                Bundle bundle = new Bundle();
                bundle.putLong("latest_entry_time", latestEntryTime);
                bundle.putLong("latest_prev_entry_time", prevEntryTime);
                bundle.putString("baby_name", babyName);
                bundle.putString("", babyDob);
                addEditFeedingFragment.setArguments(bundle);
                fragmentNavigator.showFragment(addEditFeedingFragment, true, "");
                return;
            }
            case R.id.veggies:
                toggleFoodSelection(veggiesButton, NorleRaUtil.FoodSubType.Veggies.toString());
                return;
            default:
                return;
        }
    }

    // View types: 1 left running, 2 right running, 3 both sides, 4 bottle timer, 5 bottle save
    public final void restoreTrackingState(int i) {
        // Rebuilds the panel for the persisted running view type. Breast types first reset the
        // layout with showBreastTrackView and then read their state from trackerPrefs. A paused
        // side gets the base now minus its elapsed time and stays stopped; a running side gets its
        // saved start time as base and runs. Unknown types change nothing.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i == 5) {
                            showBottleTrackView();
                            restoreBottleTimer();
                            showBottleSaveView();
                        }
                    } else {
                        showBottleTrackView();
                        restoreBottleTimer();
                    }
                    return;
                }
                // Type 3 handles only both sides paused, or one side running with the other
                // paused. Other combinations keep the zeroed display from showBreastTrackView.
                // When both are paused, the overall chronometer shows the left side's elapsed
                // time.
                showBreastTrackView();
                this.leftTimerState = trackerPrefs.getLeftState(selectedProfileId.toString());
                this.rightTimerState = trackerPrefs.getRightState(selectedProfileId.toString());
                this.leftElapsed = trackerPrefs.getLeftElapsed(selectedProfileId.toString());
                this.rightElapsed = trackerPrefs.getRightElapsed(selectedProfileId.toString());
                if (this.leftTimerState == 2 && this.rightTimerState == 2) {
                    feedingTimerChronometer.setBase(SystemClock.elapsedRealtime() - this.leftElapsed);
                    leftButton.setText(getString(R.string.resume));
                    leftDurationChronometer.setBase(SystemClock.elapsedRealtime() - this.leftElapsed);
                    rightButton.setText(getString(R.string.resume));
                    rightDurationChronometer.setBase(SystemClock.elapsedRealtime() - this.rightElapsed);
                } else if (this.leftTimerState == 2 && this.rightTimerState == 1) {
                    leftButton.setText(getString(R.string.resume));
                    leftDurationChronometer.setBase(SystemClock.elapsedRealtime() - this.leftElapsed);
                    rightButton.setText(getString(R.string.pause));
                    feedingTimerChronometer.setBase(trackerPrefs.getRightStartTime(selectedProfileId.toString()));
                    feedingTimerChronometer.start();
                    rightDurationChronometer.setBase(trackerPrefs.getRightStartTime(selectedProfileId.toString()));
                    rightDurationChronometer.start();
                } else if (this.leftTimerState == 1 && this.rightTimerState == 2) {
                    leftButton.setText(getString(R.string.pause));
                    feedingTimerChronometer.setBase(trackerPrefs.getLeftStartTime(selectedProfileId.toString()));
                    feedingTimerChronometer.start();
                    leftDurationChronometer.setBase(trackerPrefs.getLeftStartTime(selectedProfileId.toString()));
                    leftDurationChronometer.start();
                    rightButton.setText(getString(R.string.resume));
                    rightDurationChronometer.setBase(SystemClock.elapsedRealtime() - this.rightElapsed);
                }
                return;
            }
            // Right side only. A stored idle state leaves the display at zero.
            showBreastTrackView();
            this.rightTimerState = trackerPrefs.getRightState(selectedProfileId.toString());
            this.rightElapsed = trackerPrefs.getRightElapsed(selectedProfileId.toString());
            int state = this.rightTimerState;
            if (state == 2) {
                rightButton.setText(getString(R.string.resume));
                feedingTimerChronometer.setBase(SystemClock.elapsedRealtime() - this.rightElapsed);
                rightDurationChronometer.setBase(SystemClock.elapsedRealtime() - this.rightElapsed);
            } else if (state == 1) {
                rightButton.setText(getString(R.string.pause));
                feedingTimerChronometer.setBase(trackerPrefs.getRightStartTime(selectedProfileId.toString()));
                feedingTimerChronometer.start();
                rightDurationChronometer.setBase(trackerPrefs.getRightStartTime(selectedProfileId.toString()));
                rightDurationChronometer.start();
            }
            return;
        }
        // Left side only, following the same rules as the right-side branch.
        showBreastTrackView();
        this.leftTimerState = trackerPrefs.getLeftState(selectedProfileId.toString());
        this.leftElapsed = trackerPrefs.getLeftElapsed(selectedProfileId.toString());
        int state = this.leftTimerState;
        if (state == 2) {
            leftButton.setText(getString(R.string.resume));
            feedingTimerChronometer.setBase(SystemClock.elapsedRealtime() - this.leftElapsed);
            leftDurationChronometer.setBase(SystemClock.elapsedRealtime() - this.leftElapsed);
        } else if (state == 1) {
            leftButton.setText(getString(R.string.pause));
            feedingTimerChronometer.setBase(trackerPrefs.getLeftStartTime(selectedProfileId.toString()));
            feedingTimerChronometer.start();
            leftDurationChronometer.setBase(trackerPrefs.getLeftStartTime(selectedProfileId.toString()));
            leftDurationChronometer.start();
        }
    }

    /**
     * Uses the stored profile bitmap for the selected profile, or the default growth icon when
     * none is found.
     */
    public final void loadBabyImage() {
        Bitmap profileBitmap = NorleRaUtil.loadProfileImage(selectedProfileId.toString());
        if (profileBitmap != null) {
            babyImage.setImageBitmap(profileBitmap);
        } else {
            babyImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_growth_small));
        }
    }

    /**
     * Below API 23, storage permission is granted at install, so the image goes straight to
     * downloadImage. From API 23 it is downloaded when the permission is held; when denied, a
     * dialog is shown whose click listener depends on whether the rationale should be shown.
     * imageDetail supplies the type and url.
     */
    public final void requestImageSave(int i) {
        if (Build.VERSION.SDK_INT < 23) {
            imageSaveHelper.downloadImage(babyProfiles.get(selectedBabyIndex).getName(), appContext, fragmentNavigator.getRootLayout(), selectedProfileId.toString(), imageDetail.type, 2, imageDetail.url, i, imageSaveTracker);
        } else if (ContextCompat.checkSelfPermission(appContext, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            imageSaveHelper.downloadImage(babyProfiles.get(selectedBabyIndex).getName(), appContext, fragmentNavigator.getRootLayout(), selectedProfileId.toString(), imageDetail.type, 2, imageDetail.url, i, imageSaveTracker);
        } else if (ContextCompat.checkSelfPermission(appContext, "android.permission.WRITE_EXTERNAL_STORAGE") == -1) {
            if (shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                DialogUtils.showPermissionDialog(getContext(), getResources().getString(R.string.require_storage_permission_title), getResources().getString(R.string.require_write_storage_description), getResources().getString(R.string.require_location_access_btn), new ExportPermissionClickListener(this));
                return;
            }
            DialogUtils.showPermissionDialog(getContext(), getResources().getString(R.string.require_storage_permission_title), getResources().getString(R.string.require_write_storage_description), getResources().getString(R.string.require_location_access_btn), new StoragePermissionClickListener(this));
        }
    }
}

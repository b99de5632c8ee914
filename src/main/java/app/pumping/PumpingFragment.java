/*
 * Runs the pumping dashboard, which has a session timer, a left/right quantity entry panel and a
 * paged timeline of saved entries. The timer keeps a state in pumpingState_ (0 stopped, 1 running,
 * 2 paused) together with a Chronometer base and elapsedTime. Each change is mirrored into the
 * injected SessionHelper so that onResume can rebuild a running or paused session after the view
 * is recreated. onAttach must run first because it casts the host into the navigator and callback
 * fields. onActivityCreated then binds every view, routes all buttons to the id switch in onClick
 * and starts the profile-driven load. loadPumpingData calls itself once for each further page
 * token.
 */
package app.pumping;

import app.util.ScreenTracker;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalbebex.android.app.ui.norlera.common.DashboardListener;
import app.databinding.BaseHubbleFragment;
import app.prenatal.profile.tips.ContentPrefs;
import app.analytics.IterableManager;
import app.di.component.Injectable;
import app.storage.PrefsStore;
import app.api.AppContext;
import app.databinding.library.AppExecutors;
import app.prefs.AppPreferences;
import app.analytics.AnalyticsLogger;
import com.jalbebex.android.app.ui.norlera.common.PagingControl;
import com.jalbebex.android.app.ui.norlera.common.FragmentNavigator;
import app.norlera.profile.SessionHelper;

import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import com.jalbebex.android.app.ui.rulerpicker.RulerValuePicker;
import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel;
import com.jalbebex.sdk.norlera.pumping.PumpingData;
import com.jalbebex.sdk.norlera.pumping.PumpingDataList;
import com.jalbebex.sdk.utils.TrackerUtil;
import com.hubbleconnected.hubbleready.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.UUID;

import javax.inject.Inject;

import k.a.j_2;

/**
 * Pumping Tracker Dashboard screen fragment, it will display Pumping ruler timeline screen.
 */
public class PumpingFragment extends BaseHubbleFragment
        implements View.OnClickListener, Injectable {

    public final String TAG = PumpingFragment.class.getName();


    public String babyName;
    public Button startButton;
    public LinearLayout pumpingLayout;

    public UUID userId;
    // 0 = stopped, 1 = running, 2 = paused
    public int pumpingState_ = 0;

    /**
     * unitPref holds the raw preference ("standard" or "metric"), and unitLabel is the display
     * suffix derived from it in onActivityCreated: "metric" gives "ml" and anything else gives
     * "oz".
     */
    public String unitPref = "standard";
    public String unitLabel = "oz";

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public PumpingViewModel pumpingViewModel;
    public HubbleProfileViewModel profileViewModel;
    public Context context;
    public PumpingTimelineAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;
    @Inject
    public AppPreferences preferences;
    @Inject
    public ContentPrefs prefs;
    @Inject
    public AppPreferences settings;
    @Inject
    public AnalyticsLogger analyticsLogger;
    /**
     * Each subscription handle from loadPumpingData is passed to this object, and it is called
     * again in onDestroy.
     */
    public k.a.u.a disposables = new k.a.u.a();
    /**
     * Holds the most recent non-empty page received. Deletes remove entries from it, and the error
     * path appends it to the adapter again.
     */
    public PumpingDataList pumpingList = new PumpingDataList();
    /**
     * Persisted session store. It is a different thing from the int pumpingState_. Every state
     * transition is written here through saveState, saveBaseTime and saveElapsedTime, and tracker
     * type 4 marks an active session that onResume restores.
     */
    @Inject
    public SessionHelper pumpingState;
    public PagingControl mainCallbacks;
    // data for pumping chronometer
    public Chronometer pumpingTimer;
    /**
     * Milliseconds of running time captured when the timer pauses. It is the offset used on
     * resume, and divided by 1000 it becomes the saved duration.
     */
    public long elapsedTime = 0;
    public TextView pumpingQuantityText;
    public RulerValuePicker rulerPicker;
    public Button saveButton, saveButtonView;
    public Button pauseButton;
    public LinearLayout saveLayout;
    public Button leftButton, rightButton;
    public Button cancelButton, cancelButtonView;
    public float leftQuantity, rightQuantity;
    public TextView leftQuantityText, rightQuantityText;
    public ImageView babyContent;
    public FrameLayout recyclerParent;

    // check when fragment is loaded
    public boolean hasLoaded = false;
    /**
     * Wall-clock milliseconds of the last network refresh. Pull-to-refresh only goes to the
     * network when more than 30000 ms have passed since then.
     */
    public long lastRefreshTime = 0;
    @Inject
    public AppExecutors analytics;

    public CircleImageView profileImage;
    public TextView babyNameText;
    public Spinner babySpinner;
    public View viewPump;
    public RecyclerView recyclerView;
    public ImageView patternViewPump;
    public TextView pumpingNoteTextTwo;
    public RelativeLayout pumpingToggleViewPump;
    public LinearLayout pumpingEmptyViewPump;
    public TextView pumpingToggleViewPumpText;
    public UUID selectedProfileId;
    public DashboardListener hostCallbacks;
    public FragmentNavigator navigator;

    /**
     * this method is to stop pumping when pressed pause
     *
     * @param setTemp true to pause temporarily, false to stop and reset the elapsed time
     */
    public final void pausePumping(boolean setTemp) {
        // Acts only on a running timer. In state 0 or 2 nothing happens and nothing is persisted,
        // which is why resetTracker sets the state and elapsed fields itself afterwards.
        if (pumpingState_ == 1) {
            // A Chronometer reads zero when its base equals elapsedRealtime, so this difference is
            // the time on display. For example, base 10000 and now 75000 give 65000 ms.
            elapsedTime = SystemClock.elapsedRealtime() - pumpingTimer.getBase();
            pumpingTimer.stop();
            if (setTemp) {
                pumpingState_ = 2;
                pauseButton.setText(getString(R.string.resume));
            } else {
                pumpingState_ = 0;
                pauseButton.setText(getString(R.string.pause));
                elapsedTime = 0;
            }
            // Both values are saved so that onResume can show the frozen time of a paused session
            // without the timer running.
            pumpingState.saveElapsedTime(true, elapsedTime);
            pumpingState.saveState(true, pumpingState_);
        }
    }

    /**
     * true shows the tips card with a scale-up animation and a zero bottom margin. false hides it
     * and pushes the timeline up by a 40 dp margin.
     */
    public void toggleTips(boolean toggle) {
        if (toggle) {
            babyContent.setVisibility(View.VISIBLE);
            // The animation needs an activity, so when the fragment is detached only the
            // visibility and margin change.
            if (getActivity() != null) {
                babyContent.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.scale_up));
            }
            setBottomMargin(0);
        } else {
            babyContent.setVisibility(View.GONE);
            if (getActivity() != null) {
                babyContent.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.scale_down));
            }
            setBottomMargin(40);
        }
    }

    /**
     * Returns the screen to idle: the timeline is shown, the timer and save panels are hidden, the
     * start button is visible and the timer and both quantities are zero.
     */
    public final void resetTracker() {
        mainCallbacks.setTipsVisible(true);
        recyclerView.setVisibility(View.VISIBLE);
        viewPump.setVisibility(View.VISIBLE);
        pumpingLayout.setVisibility(View.GONE);
        saveLayout.setVisibility(View.GONE);
        leftQuantityText.setVisibility(View.INVISIBLE);
        rightQuantityText.setVisibility(View.INVISIBLE);
        startButton.setVisibility(View.VISIBLE);
        // Runs first so that a running timer is stopped and a zeroed, stopped session is
        // persisted. The lines after it clear the fields for the paused and stopped cases, where
        // the call does nothing.
        pausePumping(false);
        elapsedTime = 0;
        leftQuantity = 0;
        rightQuantity = 0;
        // Setting the base to now makes the chronometer display zero.
        pumpingTimer.setBase(SystemClock.elapsedRealtime());
        leftQuantityText.setText(getResources().getString(R.string.left_text) + " 0.0 " + unitPref);
        rightQuantityText.setText(getResources().getString(R.string.right_text) + " 0.0 " + unitPref);
        pumpingState_ = 0;
        pauseButton.setText(getString(R.string.pause));
    }

    /**
     * Makes the left side the target for ruler input and swaps the two buttons' backgrounds and
     * text colours.
     */
    public final void selectLeftSide() {
        leftButton.setSelected(true);
        rightButton.setSelected(false);
        leftButton.setBackground(getResources().getDrawable(R.drawable.left_curve_pressed));
        leftButton.setTextColor(getResources().getColor(R.color.white));
        rightButton.setBackground(getResources().getDrawable(R.drawable.right_curve_bg));
        rightButton.setTextColor(getResources().getColor(R.color.text_gray));
        // When the left side already has a value, the ruler jumps back to it. Otherwise the ruler
        // goes to 0 and the left label is rewritten to a zero reading.
        if (leftQuantity > 0) {
            rulerPicker.selectValue(leftQuantity);
        } else {
            rulerPicker.selectValue(0.0);
            leftQuantityText.setText(getResources().getString(R.string.left_text) + NorleRaUtil.formatSmallUnit(0.0F, unitLabel));
        }
    }

    /**
     * Hides the list and timeline and shows the empty panel. The pattern view is set INVISIBLE
     * rather than GONE, so it still takes up layout space.
     */
    public final void showEmptyState() {
        recyclerView.setVisibility(View.GONE);
        viewPump.setVisibility(View.GONE);
        pumpingEmptyViewPump.setVisibility(View.VISIBLE);
        patternViewPump.setVisibility(View.INVISIBLE);
    }

    /**
     * The start and pause buttons both call this, so it acts as a toggle. Stopped starts a new
     * session, paused resumes and running pauses temporarily.
     */
    public final void startOrResumePumping() {
        long base;
        if (pumpingState_ == 0) {
            // A new session counts from zero. The base, a zero elapsed time and state 1 are all
            // persisted so the session survives view recreation.
            base = SystemClock.elapsedRealtime();
            pumpingTimer.setBase(base);
            pumpingTimer.start();
            pumpingState_ = 1;
            pauseButton.setText(getString(R.string.pause));
            pauseButton.setSelected(true);
            pauseButton.setPressed(true);
            pumpingState.saveBaseTime(true, base);
            pumpingState.saveElapsedTime(true, 0L);
            pumpingState.saveState(true, pumpingState_);
        } else if (pumpingState_ == 2) {
            // Moves the base back by the paused elapsed time so the display continues where it
            // stopped. For example, paused at 65000 ms with now at 200000 gives base 135000, and
            // the timer shows 1:05. The stored elapsed time is left as it was.
            base = SystemClock.elapsedRealtime() - elapsedTime;
            pumpingTimer.setBase(base);
            pumpingTimer.start();
            pumpingState_ = 1;
            pauseButton.setText(getString(R.string.pause));
            pauseButton.setSelected(true);
            pauseButton.setPressed(true);
            pumpingState.saveBaseTime(true, base);
            pumpingState.saveState(true, pumpingState_);
        } else if (pumpingState_ == 1) {
            // Releases the pressed look, then pauses with setTemp true. This moves the state to 2
            // and keeps elapsedTime for the next resume.
            pauseButton.setSelected(false);
            pauseButton.setPressed(false);
            // this for temporary pause
            pausePumping(true);
        }
    }

    /**
     * Shows the timer panel and zeroes the quantities and elapsedTime. It changes neither the
     * Chronometer base nor pumpingState_, so callers set those after calling it.
     */
    public final void showPumpingSetup() {
        pumpingLayout.setVisibility(View.VISIBLE);
        saveLayout.setVisibility(View.GONE);
        leftQuantityText.setVisibility(View.INVISIBLE);
        rightQuantityText.setVisibility(View.INVISIBLE);
        startButton.setVisibility(View.GONE);
        pauseButton.setText(getString(R.string.pause));
        elapsedTime = 0;
        leftQuantity = 0;
        rightQuantity = 0;
        leftQuantityText.setText(getResources().getString(R.string.left_text) + " 00 " + unitLabel);
        rightQuantityText.setText(getResources().getString(R.string.right_text) + " 00 " + unitLabel);
    }

    /**
     * Sets the bottom margin of the timeline container; non-zero margins are converted first.
     *
     * @param marginBottom the margin to apply
     */
    public final void setBottomMargin(int marginBottom) {
        // Returns early when detached because the dp conversion needs the activity.
        if (getActivity() == null) {
            return;
        }
        int size = 0;
        // A zero margin needs no conversion. Any other value is passed through NorleRaUtil.dpToPx
        // with the activity, so 40 becomes 40 dp in pixels.
        if (marginBottom != 0) {
            size = NorleRaUtil.dpToPx(marginBottom, getActivity());
        } else {
            size = marginBottom;
        }
        // The cast requires the parent of recyclerParent to be a LinearLayout. With any other
        // parent type it throws ClassCastException.
        LinearLayout.LayoutParams childParam = (LinearLayout.LayoutParams) recyclerParent
                .getLayoutParams();
        childParam.setMargins(0, 0, 0, size);
        recyclerParent.setLayoutParams(childParam);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Initialize PumpingViewModel, Profile View Model
        profileViewModel = new ViewModelProvider(this, viewModelFactory).get(HubbleProfileViewModel.class);
        pumpingViewModel = new ViewModelProvider(this, viewModelFactory).get(PumpingViewModel.class);

        // get current selected profile id after switched
        selectedProfileId = UUID.fromString(preferences.getString("selected_profile", "selected_profile"));
        // The unit preference is read from the PrefsStore singleton, not from the injected
        // preferences, and it sets both the label and the ruler scale below.
        unitPref = PrefsStore.getInstance().getString("unit_pref", "standard");
        if (unitPref.equalsIgnoreCase("metric")) {
            unitLabel = "ml";
        } else {
            unitLabel = "oz";
        }

        View view = requireView();

        if (getActivity() != null) {
            // The title is looked up in the activity's layout, not in the fragment's view, and it
            // may be missing. It is only set when found.
            TextView title = getActivity().findViewById(R.id.pumping_toolbar_title);
            if (title != null) {
                title.setText(getResources().getString(R.string.pumping_tracker_msg));
            }
        }

        recyclerParent = view.findViewById(R.id.recycler_view_parent);
        babyContent = view.findViewById(R.id.baby_content);

        // Tapping the tips card hides it, stores 1 under SHOW_PUMPING_TIPS with a synchronous
        // commit and tells the host that tips are visible again.
        babyContent.setOnClickListener(v -> {
            toggleTips(false);
            prefs.editor.putInt("SHOW_PUMPING_TIPS", 1);
            prefs.editor.commit();
            mainCallbacks.setTipsVisible(true);
        });

        // The card appears only when the stored value is exactly 0. Both the missing default of -1
        // and the dismissed value of 1 keep it hidden.
        if (prefs.preferences.getInt("SHOW_PUMPING_TIPS", -1) == 0) {
            babyContent.setVisibility(View.VISIBLE);
            setBottomMargin(0);
        } else {
            babyContent.setVisibility(View.GONE);
            setBottomMargin(40);
        }

        profileImage = view.findViewById(R.id.tracking_profile);
        babySpinner = view.findViewById(R.id.baby_switch_spinner);
        babyNameText = view.findViewById(R.id.baby_name);
        viewPump = view.findViewById(R.id.tracker_timeline_view);
        recyclerView = view.findViewById(R.id.tracker_dashboard_recyclerview);
        pumpingToggleViewPump = view.findViewById(R.id.quick_track_parent_rl);
        pumpingToggleViewPumpText = view.findViewById(R.id.quick_track_view);
        pumpingEmptyViewPump = view.findViewById(R.id.tracker_empty_ll);
        pumpingNoteTextTwo = view.findViewById(R.id.tracker_text_two);
        pumpingNoteTextTwo.setText(AppContext.appContext.getString(R.string.tracker_text_two_pump));
        pumpingTimer = view.findViewById(R.id.pumping_timer_text);
        leftQuantityText = view.findViewById(R.id.left_quantity_text);
        rightQuantityText = view.findViewById(R.id.right_quantity_text);
        startButton = view.findViewById(R.id.pumping_start);
        pumpingLayout = view.findViewById(R.id.pumping_ll);
        pauseButton = view.findViewById(R.id.pumping_pause);
        saveButtonView = view.findViewById(R.id.pumping_save);
        cancelButtonView = view.findViewById(R.id.pumping_cancel);
        saveLayout = view.findViewById(R.id.pumping_save_ll);
        leftButton = view.findViewById(R.id.pumping_left);
        rightButton = view.findViewById(R.id.pumping_right);
        pumpingQuantityText = view.findViewById(R.id.pumping_quantity);
        rulerPicker = view.findViewById(R.id.pumping_ruler_picker);
        saveButton = view.findViewById(R.id.pumping_save_btn);
        cancelButton = view.findViewById(R.id.pumping_cancel_btn);

        // The ruler range depends on the unit: 0 to 320 on the ML scale, or 0 to 11 on the OZ
        // scale.
        if (unitPref.equalsIgnoreCase("metric")) {
            rulerPicker.setRulerType(RulerValuePicker.RulerType.ML);
            rulerPicker.setMinMaxValue(0, 320);
        } else {
            rulerPicker.setRulerType(RulerValuePicker.RulerType.OZ);
            rulerPicker.setMinMaxValue(0, 11);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // The adapter reports an action code with the tapped entry. Code 0 opens PumpingFragment2
        // with the entry serialized for editing, code 1 asks the view model to remove it, and any
        // other code is ignored.
        adapter = new PumpingTimelineAdapter(getActivity(), (i, pumpingData) -> {
            if (i == 0) {
                // edit the selected entry
                mainCallbacks.setTipsVisible(false);
                Fragment fragment = new PumpingFragment2();
                Bundle arguments = new Bundle();
                arguments.putSerializable("pumping_tracker", pumpingData);
                arguments.putString("baby_name", babyName);
                fragment.setArguments(arguments);
                navigator.showFragment(fragment, true, "");

            } else if (i == 1) {
                // delete the selected entry
                LiveData<Boolean> deleteResponseLiveData = pumpingViewModel.fetchPumpingByDate(pumpingData.userId,
                        pumpingData.time);
                // Observed with the fragment as lifecycle owner. On a true response the entry is
                // removed from pumpingList by equality, and the empty state appears once that list
                // has no entries left.
                deleteResponseLiveData.observe(this, deleteResponse -> {
                    if (deleteResponse != null && deleteResponse) {
                        pumpingList.getPumpingDataList().remove(pumpingData);
                        if (pumpingList.getPumpingDataList().size() == 0) {
                            showEmptyState();
                        }
                    }
                });
            }
        });

        // Starting layout before any data arrives: the empty and quick-track panels are hidden and
        // the timeline is invisible.
        pumpingEmptyViewPump.setVisibility(View.GONE);
        pumpingToggleViewPump.setVisibility(View.GONE);
        recyclerView.setAdapter(adapter);
        viewPump.setVisibility(View.INVISIBLE);
        adapter.notifyDataSetChanged();

        // All buttons share this fragment as listener, and onClick tells them apart by view id.
        pumpingToggleViewPumpText.setOnClickListener(this);
        startButton.setOnClickListener(this);
        pauseButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        cancelButtonView.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        saveButtonView.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        patternViewPump = view.findViewById(R.id.tracker_view_pattern);
        patternViewPump.setVisibility(View.INVISIBLE);
        patternViewPump.setOnClickListener(new ProfileClickListener(this));

        // Opens the screen for adding a pumping entry
        View addButton = view.findViewById(R.id.tracking_add);
        addButton.setOnClickListener(this);

        // Must come after every findViewById above because resetTracker touches most of these
        // views. On a fresh fragment the state is 0, so its internal pause does nothing.
        resetTracker();
        swipeRefresh = view.findViewById(R.id.tracker_swipeview);
        swipeRefresh.setColorSchemeResources(R.color.app_refreshview_color_1, R.color.app_refreshview_color_2,
                R.color.app_refreshview_color_3, R.color.app_refreshview_color_4);

        // Uses cache only unless more than 30 s have passed since the last network load and the
        // network is available. For example, a refresh 10 s after the last network load stays
        // CACHE_ONLY. The timestamp is updated only when the network is chosen.
        swipeRefresh.setOnRefreshListener(() -> {
            t.a.a.c.a("User is refreshing. Loading all growthData");

            TrackerUtil.ResponseType responseType = TrackerUtil.ResponseType.CACHE_ONLY;

            if (30000L < (System.currentTimeMillis() - lastRefreshTime)) {
                if (TrackerUtil.isNetworkAvailable()) {
                    responseType = TrackerUtil.ResponseType.NETWORK_ONLY;
                    lastRefreshTime = System.currentTimeMillis();
                }
            }

            // userId is read again from the userid_tracker preference on each refresh. That value
            // must be a UUID string, or UUID.fromString throws.
            userId = UUID.fromString(
                    preferences.getString("userid_tracker", "userid_tracker"));
            // clean
            if (null != adapter) {
                // Items are cleared before loading. loadPumpingData also clears the adapter when
                // the first page arrives.
                adapter.clearItems();
            }
            loadPumpingData(userId.toString(), responseType, null);
        });

        // Tied to the view lifecycle. Each profile emission sets userId, reloads the timeline with
        // CACHE_FIRST and updates the header image and name.
        profileViewModel.fetchProfile(String.valueOf(selectedProfileId))
                .observe(getViewLifecycleOwner(), baby -> {
                    if (null != baby) {
                        t.a.a.c.a("Get all profile from db launch fragment.. %s", baby);
                        userId = UUID.fromString(baby.getUserID());
                        // Falls back to the bundled drawable when no stored image is returned for
                        // the selected profile.
                        Bitmap profileBitmap = NorleRaUtil.loadProfileImage(selectedProfileId.toString());
                        if (null != profileBitmap) {
                            profileImage.setImageBitmap(profileBitmap);
                        } else {
                            profileImage.setImageDrawable(
                                    getResources().getDrawable(R.drawable.ic_growth_small));
                        }
                        // clear items when profile is switched
                        if (null != adapter) {
                            adapter.clearItems();
                        }
                        // load all data for baby
                        loadPumpingData(userId.toString(), TrackerUtil.ResponseType.CACHE_FIRST, null);
                        babySpinner.setVisibility(View.GONE);
                        babyNameText.setVisibility(View.VISIBLE);
                        babyName = baby.getName();
                        babyNameText.setText(babyName);
                    }
                });

        // Reload the timeline after entries were removed, once the first load is done
        pumpingViewModel.removeAllPumping().observe(this, deleteAll -> {
            // The hasLoaded gate means this reload only happens once a full load has finished. By
            // then userId has been set, because every load goes through it.
            if (deleteAll != null && deleteAll && hasLoaded) {
                if (null != adapter) {
                    adapter.clearItems();
                }
                loadPumpingData(userId.toString(), TrackerUtil.ResponseType.CACHE_ONLY, null);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.navigator = (FragmentNavigator)context;
        this.hostCallbacks = (DashboardListener) context;
        this.mainCallbacks = (PagingControl) context;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.quick_track_view:
                // Collapsing the quick-track panel shows the empty panel when the list has no
                // items. Expanding hides the empty panel and shows the timeline only when items
                // exist.
                if (pumpingToggleViewPump.getVisibility() == View.VISIBLE) {
                    pumpingToggleViewPumpText
                            .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.drop_down_expand, 0);
                    pumpingToggleViewPump.setVisibility(View.GONE);
                    if (adapter.getItemCount() == 0) {
                        pumpingEmptyViewPump.setVisibility(View.VISIBLE);
                        viewPump.setVisibility(View.GONE);
                    }
                } else {
                    pumpingToggleViewPumpText
                            .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.drop_down_collapse, 0);
                    pumpingToggleViewPump.setVisibility(View.VISIBLE);
                    pumpingEmptyViewPump.setVisibility(View.GONE);
                    if (adapter.getItemCount() == 0) {
                        viewPump.setVisibility(View.GONE);
                    } else {
                        viewPump.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.pumping_start:
                // showPumpingSetup zeroes elapsedTime first, so startOrResumePumping then starts
                // from a clean state. Tracker type 4 is saved so that onResume, which checks for a
                // non-zero type, restores the session.
                showPumpingSetup();
                startOrResumePumping();
                pumpingState.saveTrackerType(true, 4);
                break;
            case R.id.pumping_pause:
                startOrResumePumping();
                break;
            case R.id.pumping_left:
                selectLeftSide();
                break;
            case R.id.pumping_right:
                // Mirror of selectLeftSide for the right side: the ruler returns to the stored
                // right quantity, or to 0 with the label reset.
                rightButton.setSelected(true);
                leftButton.setSelected(false);
                rightButton.setBackground(getResources().getDrawable(R.drawable.right_curve_pressed));
                rightButton.setTextColor(getResources().getColor(R.color.white));
                leftButton.setBackground(getResources().getDrawable(R.drawable.left_curve_bg));
                leftButton.setTextColor(getResources().getColor(R.color.text_gray));
                if (rightQuantity > 0) {
                    rulerPicker.selectValue(rightQuantity);
                } else {
                    rulerPicker.selectValue(0.0);
                    rightQuantityText
                            .setText(getResources().getString(R.string.right_text) + NorleRaUtil.formatSmallUnit(0.0F, unitLabel));
                }
                break;
            case R.id.pumping_save_btn:
                saveButton.setSelected(true);
                // Refuses to save when both sides are exactly zero, the value that reset and setup
                // assign, and shows a snackbar instead.
                if (leftQuantity == 0 && rightQuantity == 0) {
                    NorleRaUtil.showSnackbar(getActivity(), navigator.getRootLayout(),
                            getString(R.string.validation_quantity),
                            null, null);
                    return;
                }

                if (null != rulerPicker) {
                    // Detaches the ruler listener so that moving the ruler no longer changes the
                    // quantities while the save is in progress.
                    rulerPicker.setValuePickerListener(null);
                }
                // Date.getTime is milliseconds since the epoch whatever the calendar's zone, so
                // dividing by 1000 gives epoch seconds. For example, 1700000000123 ms becomes
                // 1700000000.
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                Date currentLocalTime = calendar.getTime();
                // calculate the time in seconds
                int seconds = (int) (currentLocalTime.getTime() / 1000L);

                // calculate the duration in seconds
                int duration = (int) elapsedTime;
                duration = duration / 1000;

                PumpingData pumpingData = new PumpingData(seconds, userId.toString(), duration,
                        NorleRaUtil.convertVolumeUnit(leftQuantity), NorleRaUtil.convertVolumeUnit(rightQuantity));
                NorleRaUtil.showProgressDialog(getActivity(), getString(R.string.save_changes));
                IterableManager.getInstance().trackNorleRaEvent(212, null, null);
                // enable pumping feedback
                settings.putBoolean("enable_pumping_feedback", true);

                // The saved result is handled by PumpingSaveObserver, which receives this
                // fragment.
                pumpingViewModel.savePumping(pumpingData).observe(this, new PumpingSaveObserver(this));
                break;
            case R.id.pumping_save:
                // Moves from the timer panel to the quantity panel. The labels start at zero and
                // the ruler listener is attached here. It is removed again on save and in
                // onDestroyView.
                mainCallbacks.setTipsVisible(false);
                pumpingLayout.setVisibility(View.GONE);
                saveLayout.setVisibility(View.VISIBLE);
                leftQuantityText.setVisibility(View.VISIBLE);
                rightQuantityText.setVisibility(View.VISIBLE);
                startButton.setVisibility(View.GONE);
                cancelButton.setSelected(false);
                saveButton.setSelected(false);
                selectLeftSide();
                leftQuantityText.setText(getResources().getString(R.string.left_text) + NorleRaUtil.formatSmallUnit(0.0F, unitLabel));
                rightQuantityText
                        .setText(getResources().getString(R.string.right_text) + NorleRaUtil.formatSmallUnit(0.0F, unitLabel));
                rulerPicker.setValuePickerListener(new PumpingRulerListener(this));
                // The pause is temporary so that elapsedTime is kept as the session duration. The
                // persisted tracker is cleared afterwards, so onResume will not reopen the timer
                // panel.
                pausePumping(true);
                pumpingState.clearTracker(true);
                break;
            case R.id.pumping_cancel_btn:
            // Both cancel buttons drop the session. The screen resets, and the persisted tracker
            // is cleared so the session is not restored.
            case R.id.pumping_cancel:
                resetTracker();
                pumpingState.clearTracker(true);
                break;
            case R.id.tracking_add:
                mainCallbacks.setTipsVisible(false);
                // Add pumping
                Fragment fragment = new PumpingFragment2();
                Bundle arguments = new Bundle();
                arguments.putString("baby_name", babyName);
                fragment.setArguments(arguments);
                navigator.showFragment(fragment, true, "");
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View pumping_tracker_dashboard = inflater.inflate(R.layout.pumping_tracker_dashboard, container, false);
        // hasLoaded is reset for every new view, so the removeAllPumping reload waits for the
        // first load of that view.
        hasLoaded = false;
        return pumping_tracker_dashboard;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.b();
        adapter.clearItems();
        adapter = null;
        recyclerView = null;
    }

    @Override
    public void onDestroyView() {
        // Clears the ruler's listener before the view is torn down.
        if (null != rulerPicker) {
            rulerPicker.setValuePickerListener(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != this.hostCallbacks) {
            hostCallbacks.setSaveVisibility(View.GONE);
        }
        mainCallbacks.setTipsVisible(true);
        recyclerView.setVisibility(View.VISIBLE);
        viewPump.setVisibility(View.VISIBLE);
        // A non-zero tracker type means an active session was persisted, either started or not yet
        // moved to the save panel. The timer panel and its timing are rebuilt from the session
        // store.
        if (pumpingState.getTrackerType(true) != 0) {
            // set up running tracker view
            showPumpingSetup();
            pumpingToggleViewPumpText
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.drop_down_collapse, 0);
            pumpingToggleViewPump.setVisibility(View.VISIBLE);
            pumpingEmptyViewPump.setVisibility(View.GONE);
            if (adapter.getItemCount() == 0) {
                viewPump.setVisibility(View.GONE);
            } else {
                viewPump.setVisibility(View.VISIBLE);
            }
            t.a.a.c.a("setUpRunningTrackerView before onresume %s", selectedProfileId.toString());
            // State and elapsed time come back from the session store, overwriting whatever the
            // fields held.
            pumpingState_ = pumpingState.getState(true);
            elapsedTime = pumpingState.getElapsedTime(true);
            // Paused sessions get a base that makes the display show the frozen elapsed time,
            // without starting the timer.
            if (pumpingState_ == 2) {
                pauseButton.setText(getString(R.string.resume));
                long base = SystemClock.elapsedRealtime() - elapsedTime;
                pumpingTimer.setBase(base);
            } else if (pumpingState_ == 1) {
                pauseButton.setText(getString(R.string.pause));
                pumpingTimer.setBase(pumpingState.getBaseTime(true));
                pumpingTimer.start();
            } else if (pumpingState_ == 0) {
                pumpingTimer.setBase(pumpingState.getBaseTime(true));
                pumpingTimer.start();
                // updating the pumpingState_
                pumpingState_ = 1;
                pumpingState.saveState(true, pumpingState_);
            }
        }

        analyticsLogger.logScreen(getActivity(), "Pumping Dashboard");
    }

    /**
     * Loads the pumping entries, following the next token until all pages are loaded.
     *
     * @param userId       the user whose entries are loaded
     * @param responseType where the entries are read from
     * @param nextToken    token of the next page, null for the first page
     */
    public final void loadPumpingData(String userId, TrackerUtil.ResponseType responseType, String nextToken) {
        // Requests up to 100 entries per page, starting from nextToken, from the chosen response
        // source.
        j_2<PumpingDataList> callBack = pumpingViewModel.fetchPumpingList(userId, false,
                100, nextToken, responseType);

        // A null stream means there is nothing to subscribe to. The method returns before the
        // rating count is changed.
        if (callBack == null) {
            return;
        }
        // The count is zeroed here and set to the full item total after the last page arrives.
        settings.putInt("app_rating_tracker_count", 0);

        callBack.b(k.a.a0.b_2.a()).a(k.a.t.b.a
                .a()).a(new k.a.n_2() {
            @Override
            public void a(k.a.u.b_2 d) {
                // Each subscription handle goes to disposables.
                disposables.b(d);
            }

            @Override
            public void a(Object result) {
                PumpingDataList pumpingDataList = (PumpingDataList) result;
                // The refresh spinner is stopped on every page, including empty ones.
                swipeRefresh.setRefreshing(false);
                if (null != pumpingDataList && null != pumpingDataList
                        .getPumpingDataList() && (pumpingDataList.getPumpingDataList()
                        .size() > 0)) {
                    pumpingEmptyViewPump.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    viewPump.setVisibility(View.VISIBLE);

                    pumpingList = pumpingDataList;
                    // Only the first page clears the adapter, so a repeat load does not duplicate
                    // entries and later pages append.
                    if (nextToken == null) {
                        adapter.clearItems();
                    }
                    adapter.appendItems(pumpingList.getPumpingDataList());
                    // Recurses with the same user and source until no token is returned. For
                    // example, pages of 100, 100 and 50 take three calls and end with 250 items,
                    // the value stored for the rating count.
                    if (null != pumpingList.getNextToken()) {
                        loadPumpingData(userId, responseType, pumpingList.getNextToken());
                    } else {
                        settings.putInt("app_rating_tracker_count", adapter.getItemCount());
                        t.a.a.c.a(" Total pumping entries %d", adapter.getItemCount());
                        if (!hasLoaded) {
                            hasLoaded = true;
                        }
                    }
                }
                // Runs after every result, including an empty or null one, so a load with no
                // entries leaves the empty state on screen.
                if (adapter.getItemCount() == 0) {
                    showEmptyState();
                } else {
                    patternViewPump.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void a() {

            }

            @Override
            public void a(Throwable error) {
                // After an error the last good page held in pumpingList is appended to the
                // adapter, and the empty state is chosen from the resulting count.
                error.printStackTrace();
                swipeRefresh.setRefreshing(false);
                if (pumpingList != null) {
                    adapter.appendItems(pumpingList.getPumpingDataList());
                }
                if (adapter.getItemCount() == 0) {
                    showEmptyState();
                } else {
                    patternViewPump.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}

/*
 * Runs the feeding tracker screen. It has a toolbar with back, save and settings controls, a
 * content container where fragments are swapped, and a collapsible tips bottom sheet. onCreate
 * wires the controls and shows the feeding dashboard, forwarding the show_view_type and
 * bottle_feeding_time extras when the intent has any, then loads an articles fragment into the
 * sheet. The interface methods let other code toggle toolbar buttons and sheet visibility, open
 * fragments, and share a list of integer entries. Back presses go through handleBack, which
 * collapses an open sheet before the current fragment or the back stack gets the event.
 */
package com.jalbebex.android.app.ui.norlera.feeding;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.feeding.AddEditFeedingFragment;
import app.feeding.FeedingDashboardFragment;
import app.feeding.FeedingReminderFragment;
import com.jalbebex.android.app.ui.norlera.common.DashboardListener;
import com.jalbebex.android.app.ui.norlera.common.BottomArticlesHost;
import com.jalbebex.android.app.ui.norlera.common.AddPumpingFragment;
import com.jalbebex.android.app.ui.norlera.common.PagingControl;
import com.jalbebex.android.app.ui.norlera.common.FragmentNavigator;
import app.tracker.image.SelectionStore;
import app.prenatal.profile.tips.ContentPrefs;
import app.tracker.content.TrackerContentFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import com.jalbebex.android.app.ui.prenatal.tips.KeyGuardActivity;
import com.hubbleconnected.hubbleready.R;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FeedingTrackerActivity extends KeyGuardActivity implements FragmentNavigator, DashboardListener, PagingControl, BottomArticlesHost, SelectionStore, HasSupportFragmentInjector {
    /**
     * Dagger fills this, and supportFragmentInjector hands it out so fragments hosted here can be
     * injected.
     */
    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;

    /**
     * Stores the SHOW_FEEDING_TIPS flag, which onCreate and setTipsVisible read and the sheet's
     * cancel button writes.
     */
    @Inject
    public ContentPrefs prefs;
    public CoordinatorLayout rootLayout;
    public Toolbar toolbar;
    public ImageView backButton;
    public ImageView settingsButton;
    public TextView saveButton;
    public LinearLayout tipsLayout;
    public BottomSheetBehavior tipsBehavior;
    /**
     * Both stay 0 when the intent has no extras. Bundle getters also return 0 for a missing key,
     * so an intent carrying only other extras still yields 0 here.
     */
    public int showViewType = 0;
    public long bottleFeedingTime = 0l;

    /**
     * Selection shared through getSelection and setSelection. After setSelection, getSelection
     * returns the very list that was passed in.
     */
    public List<Integer> entries = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.feeding_tracker_activity);

        rootLayout = findViewById(R.id.feeding_coordinator_root);

        toolbar = findViewById(R.id.feeding_tracker_toolbar);

        toolbar.setTitleTextColor(getResources().getColor(R.color.white));

        setSupportActionBar(toolbar);
        // The title is hidden and the up arrow disabled; the layout's own back button does that
        // job.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        tipsLayout = findViewById(R.id.bottom_sheet);
        tipsBehavior = BottomSheetBehavior.from(tipsLayout);
        ImageView cancelButton = findViewById(R.id.cancel_button);

        // The default -1 means the flag was never written. Only an explicit 0, which the cancel
        // button writes, hides the sheet at start.
        if (prefs.preferences.getInt("SHOW_FEEDING_TIPS", -1) == 0)
            tipsLayout.setVisibility(View.GONE);

        // Tapping the sheet toggles it. Expanded goes to collapsed, and any other state requests
        // expanded.
        tipsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tipsBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
                    tipsBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                else tipsBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        tipsBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // bg is the dim overlay. It is hidden only on collapse, so while the sheet is open
                // or moving it stays visible, and handleBack uses that to detect an open sheet.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED)
                    findViewById(R.id.bg).setVisibility(View.GONE);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // The overlay's alpha follows the slide offset. For example, halfway between
                // collapsed and expanded the offset is 0.5, so the overlay is drawn at half
                // opacity.
                findViewById(R.id.bg).setVisibility(View.VISIBLE);
                findViewById(R.id.bg).setAlpha(slideOffset);
            }
        });

        // Swallow clicks on the dimmed background behind the tips sheet
        findViewById(R.id.bg).setOnClickListener(v -> {
        });

        // Dismissing hides the sheet and overlay. The 0 written here makes later onCreate runs and
        // setTipsVisible calls keep the sheet hidden. If the dashboard is showing, its baby image
        // is made visible again.
        cancelButton.setOnClickListener(v -> {
            tipsLayout.setVisibility(View.GONE);
            findViewById(R.id.bg).setVisibility(View.GONE);
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.feeding_content);
            if (currentFragment != null) {
                if (currentFragment instanceof FeedingDashboardFragment) {
                    ((FeedingDashboardFragment) currentFragment).setBabyImageVisible(true);
                }
            }
            prefs.editor.putInt("SHOW_FEEDING_TIPS", 0);
            prefs.editor.commit();
        });

        TextView headingText = findViewById(R.id.heading_content);
        headingText.setText(R.string.feeding_tips);

        backButton = findViewById(R.id.feeding_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedingTrackerActivity.this.onBackPressed();
            }
        });

        saveButton = findViewById(R.id.feeding_save);
        saveButton.setVisibility(View.GONE);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while a progress dialog is up, so a save already running is not
                // started again.
                if (NorleRaUtil.isProgressDialogShowing()) {
                    return;
                }
                Fragment addEditFragment = getSupportFragmentManager().findFragmentById(R.id.feeding_content);
                // Only the add/edit feeding fragment can save; on any other fragment the tap does
                // nothing.
                if (addEditFragment instanceof AddEditFeedingFragment) {
                    ((AddEditFeedingFragment) addEditFragment).saveFeeding();
                }
            }
        });

        settingsButton = findViewById(R.id.feeding_settings);
        settingsButton.setVisibility(View.GONE);
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.feeding_content);
                // Reminder settings open only from the dashboard, which supplies the latest entry
                // time and the selected baby name as arguments. The sheet is hidden first. The
                // reminder fragment goes on the back stack, so back returns to the dashboard.
                if (fragment instanceof FeedingDashboardFragment) {
                    setTipsVisible(false);
                    FeedingDashboardFragment dashboardFragment = (FeedingDashboardFragment) fragment;
                    long latestEntryTime = dashboardFragment.getLatestEntryTime();
                    String babyKey = dashboardFragment.getSelectedBabyName();
                    Fragment fragmentReminder = new FeedingReminderFragment();
                    Bundle arguments = new Bundle();
                    arguments.putLong("latest_entry_time", latestEntryTime);
                    arguments.putString("baby_name", babyKey);
                    fragmentReminder.setArguments(arguments);
                    replaceFragment(fragmentReminder, true);
                }
            }
        });

        // With no extras the dashboard gets an empty bundle. Otherwise both values are stored on
        // the activity and passed on. Neither branch adds the dashboard to the back stack, so
        // backing out of it falls through to the default behaviour.
        if (getIntent() == null || getIntent().getExtras() == null) {
            Fragment fragment = new FeedingDashboardFragment();
            fragment.setArguments(new Bundle());
            replaceFragment(fragment, false);
        } else {
            Bundle bundle = getIntent().getExtras();
            showViewType = bundle.getInt("show_view_type");
            bottleFeedingTime = bundle.getLong("bottle_feeding_time");

            Fragment fragment = new FeedingDashboardFragment();
            Bundle arguments = new Bundle();
            arguments.putLong("bottle_feeding_time", bottleFeedingTime);
            arguments.putInt("show_view_type", showViewType);
            fragment.setArguments(arguments);
            replaceFragment(fragment, false);
        }
        // The articles fragment fills the sheet's own container under a fixed tag, in a
        // transaction separate from the content fragment's.
        TrackerContentFragment tipsFragment = TrackerContentFragment.newInstance(0);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.bottom_sheet_fragment_container, tipsFragment, "bottom_articles_fragment");
        transaction.commit();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    /**
     * System back and the toolbar back button both reach handleBack with goToDash false, so the
     * per-fragment hooks run.
     */
    @Override
    public void onBackPressed() {
        handleBack(false);
    }

    /**
     * Checks run in a fixed order: open sheet, then fragment hooks, then back stack, then the
     * default behaviour. With goToDash true the fragment hooks are skipped.
     */
    public void handleBack(boolean goToDash) {
        // An open tips sheet is collapsed first
        if (tipsLayout != null && findViewById(R.id.bg).getVisibility() == View.VISIBLE) {
            tipsBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            return;
        }

        if (!goToDash) {
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.feeding_content);
            // Focus is cleared from the note input before any pop.
            if (currentFragment instanceof AddEditFeedingFragment) {
                ((AddEditFeedingFragment) currentFragment).clearFocusedNoteInput();
            }
            if (currentFragment instanceof AddPumpingFragment) {
                // A true result means the pumping fragment handled the press itself, so nothing is
                // popped.
                if (((AddPumpingFragment) currentFragment).onBackPressed())
                    return;
            }
        }
        // popBackStackImmediate applies the pop at once, so the previous fragment is current right
        // afterwards. With an empty stack the default back behaviour runs.
        if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
            getSupportFragmentManager().popBackStackImmediate();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Every content fragment goes into feeding_content under one shared tag; addToBackStack
     * decides whether back can return to the fragment it replaces.
     */
    public void replaceFragment(Fragment fragment, boolean addToBackStack) {
        NorleRaUtil.showFragment(getSupportFragmentManager(), fragment, "feeding_root_fragment", R.id.feeding_content, addToBackStack);
    }

    /**
     * The name argument is not used; the fixed tag from replaceFragment applies.
     */
    @Override
    public void showFragment(Fragment fragment, boolean addToBackStack, String name) {
        replaceFragment(fragment, addToBackStack);
    }

    @Override
    public void setSaveVisibility(int visibility) {
        saveButton.setVisibility(visibility);
    }

    @Override
    public void setSettingsVisibility(int visibility) {
        settingsButton.setVisibility(visibility);
    }

    @Override
    public CoordinatorLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public List<Integer> getSelection() {
        return entries;
    }

    @Override
    public void toggleSelection(int entry) {
        // Each call appends, so repeated entries pile up as duplicates and nothing is ever
        // removed.
        entries.add(entry);
    }

    @Override
    public void setTipsVisible(boolean isVisible) {
        // Once the sheet has been dismissed, every show or hide request is ignored and the sheet
        // stays gone.
        if (prefs.preferences.getInt("SHOW_FEEDING_TIPS", -1) == 0)
            return;
        if (isVisible)
            tipsLayout.setVisibility(View.VISIBLE);
        else tipsLayout.setVisibility(View.GONE);
    }

    @Override
    public void setSelection(List<Integer> entries) {
        this.entries = entries;
    }
}

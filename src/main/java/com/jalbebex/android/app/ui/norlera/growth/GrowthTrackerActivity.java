/*
 * Runs the growth tracker screen. It has a toolbar with back and save controls, a content
 * container for swapped fragments, and a collapsible tips bottom sheet. onCreate wires these,
 * always opens a growth dashboard with empty arguments, and fills the sheet with an articles
 * fragment. The interface methods let other code toggle the save button and sheet, open fragments,
 * and share a list of integer entries. handleBack collapses an open sheet first, then gives the
 * current fragment and the back stack their turn. The SHOW_GROWTH_TIPS preference, set to 0 on
 * dismissal, keeps the sheet hidden from then on.
 */
package com.jalbebex.android.app.ui.norlera.growth;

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

import app.norlera.growth.GrowthEditFragment;
import app.norlera.growth.GrowthDashboardFragment;
import com.jalbebex.android.app.ui.norlera.common.DashboardListener;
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

public class GrowthTrackerActivity extends KeyGuardActivity implements FragmentNavigator, DashboardListener, PagingControl, SelectionStore, HasSupportFragmentInjector {
    /**
     * Dagger fills this, and supportFragmentInjector returns it to fragments hosted here.
     */
    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;

    public CoordinatorLayout rootLayout;
    public Toolbar toolbar;
    public ImageView backButton;
    public TextView saveButton;

    /**
     * Holds SHOW_GROWTH_TIPS, which onCreate and setTipsVisible read and the cancel button writes.
     */
    @Inject
    public ContentPrefs prefs;
    public LinearLayout tipsLayout;
    public BottomSheetBehavior tipsBehavior;


    /**
     * After setSelection, getSelection returns the very list that was passed in.
     */
    public List<Integer> entries = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.growth_tracker_activity);

        rootLayout = findViewById(R.id.growth_coordinator_root);
        tipsLayout = findViewById(R.id.bottom_sheet);

        tipsBehavior = BottomSheetBehavior.from(tipsLayout);
        ImageView cancelButton = findViewById(R.id.cancel_button);

        // Only a stored 0 hides the sheet; the default -1 means the flag was never written.
        if (prefs.preferences.getInt("SHOW_GROWTH_TIPS", -1) == 0)
            tipsLayout.setVisibility(View.GONE);

        // Expanded goes to collapsed, and any other state requests expanded.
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
                // The overlay is hidden only on collapse, so its visibility tells handleBack that
                // the sheet is open or moving.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED)
                    findViewById(R.id.bg).setVisibility(View.GONE);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // The alpha tracks the slide offset; for example, an offset of 0.5 draws the
                // overlay at half opacity.
                findViewById(R.id.bg).setVisibility(View.VISIBLE);
                findViewById(R.id.bg).setAlpha(slideOffset);
            }
        });

        // Swallow clicks on the dimmed background behind the tips sheet
        findViewById(R.id.bg).setOnClickListener(v -> {
        });

        // Hides the sheet and overlay and writes 0, so later onCreate runs and setTipsVisible
        // calls keep it hidden. A showing dashboard gets its tip view re-enabled.
        cancelButton.setOnClickListener(v -> {
            tipsLayout.setVisibility(View.GONE);
            findViewById(R.id.bg).setVisibility(View.GONE);
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.growth_content);
            if (currentFragment != null) {
                if (currentFragment instanceof GrowthDashboardFragment) {
                    ((GrowthDashboardFragment) currentFragment).setTipVisible(true);
                }
            }
            prefs.editor.putInt("SHOW_GROWTH_TIPS", 0);
            prefs.editor.commit();
        });

        TextView headingText = findViewById(R.id.heading_content);
        headingText.setText(R.string.growth_tips);

        toolbar = findViewById(R.id.growth_tracker_toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The title and up arrow are off; the layout's back button handles navigation.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        backButton = findViewById(R.id.growth_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GrowthTrackerActivity.this.onBackPressed();
            }
        });

        saveButton = findViewById(R.id.growth_save);
        saveButton.setVisibility(View.GONE);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored while a progress dialog is up, so a running save is not started twice.
                if (NorleRaUtil.isProgressDialogShowing()) {
                    return;
                }
                Fragment addEditFragment = getSupportFragmentManager().findFragmentById(R.id.growth_content);
                // Only the growth edit fragment saves; on other fragments the tap does nothing.
                if (addEditFragment instanceof GrowthEditFragment) {
                    ((GrowthEditFragment) addEditFragment).saveGrowth();
                }
            }
        });

        // The dashboard is not on the back stack, so back from it falls through to the default
        // behaviour.
        Fragment fragment = new GrowthDashboardFragment();
        fragment.setArguments(new Bundle());
        replaceFragment(fragment, false);
        TrackerContentFragment tipsFragment = TrackerContentFragment.newInstance(1);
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
     * The toolbar back button and system back both reach here, with the fragment hooks enabled.
     */
    @Override
    public void onBackPressed() {
        handleBack(false);
    }

    /**
     * Order: open sheet, fragment hooks (skipped when goToDash is true), back stack pop, then
     * default behaviour.
     */
    public void handleBack(boolean goToDash) {
        // An open tips sheet is collapsed first
        if (tipsLayout != null && findViewById(R.id.bg).getVisibility() == View.VISIBLE) {
            tipsBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            return;
        }
        if (!goToDash) {
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.growth_content);
            // The keyboard is hidden before any pop.
            if (currentFragment instanceof GrowthEditFragment) {
                ((GrowthEditFragment) currentFragment).hideKeyboard();
            }
            if (currentFragment instanceof AddPumpingFragment) {
                // A true result means the pumping fragment consumed the press, so nothing is
                // popped.
                if (((AddPumpingFragment) currentFragment).onBackPressed())
                    return;
            }
        }
        // The pop is applied immediately, so the previous fragment becomes current at once. With
        // an empty stack the default back behaviour runs.
        if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
            getSupportFragmentManager().popBackStackImmediate();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * All content fragments share growth_content and one tag; addToBackStack controls whether back
     * can return to the replaced fragment.
     */
    public void replaceFragment(Fragment fragment, boolean addToBackStack) {
        NorleRaUtil.showFragment(getSupportFragmentManager(), fragment, "growth_root_fragment", R.id.growth_content, addToBackStack);
    }

    /**
     * The name argument is not used.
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
    public CoordinatorLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public void setTipsVisible(boolean isVisible) {
        // After dismissal, show and hide requests are ignored.
        if (prefs.preferences.getInt("SHOW_GROWTH_TIPS", -1) == 0)
            return;
        if (isVisible)
            tipsLayout.setVisibility(View.VISIBLE);
        else tipsLayout.setVisibility(View.GONE);
    }

    @Override
    public List<Integer> getSelection() {
        return entries;
    }

    @Override
    public void toggleSelection(int entry) {
        // Each call appends, so duplicates accumulate and nothing is removed.
        entries.add(entry);
    }

    @Override
    public void setSelection(List<Integer> entries) {
        this.entries = entries;
    }
}

/*
 * Builds the sytalio tracking screen. onCreate wires the toolbar buttons, sets up a tips bottom
 * sheet whose dim background follows the sheet's slide, and loads the dashboard and a tips content
 * fragment. Fragments move between screens through showFragment, which swaps the main container
 * and shows the save button only for the tracker fragment. It also records which fragment receives
 * save clicks. A "SHOW_SYTALIO_TIPS" value of 0 hides the tips; it is written when the user closes
 * them and is checked both at start and in setTipsVisible.
 */
package com.jalbebex.android.app.ui.babytracker.sytalio;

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

import app.tracker.content.TrackerContentFragment;
import app.sytalio.dashboard.SytalioDashboardFragment;
import app.sytalio.dashboard.SytalioTrackerFragment;
import com.jalbebex.android.app.ui.norlera.common.AddPumpingFragment;
import com.jalbebex.android.app.ui.norlera.common.FragmentNavigator;
import com.jalbebex.android.app.ui.norlera.common.PagingControl;
import app.prenatal.profile.tips.ContentPrefs;
import app.tracker.image.SelectionStore;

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

/**
 * Hosts the sytalio screens in R.id.sytalio_content and a tips bottom sheet. It serves as navigator,
 * paging control and selection store for its fragments.
 */
public class SytalioTrackerActivity extends KeyGuardActivity implements View.OnClickListener,
        FragmentNavigator, PagingControl, SelectionStore, HasSupportFragmentInjector {

    public CoordinatorLayout coordinatorRoot;
    public Toolbar toolbar;
    public ImageView backButton;
    public TextView saveButton;
    public LinearLayout bottomSheet;
    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * toggleSelection appends, so a position selected twice appears twice. setSelection swaps in
     * the caller's own list.
     */
    public List<Integer> selectedItems = new ArrayList<>();

    @Override
    public List<Integer> getSelection() {
        return selectedItems;
    }

    @Override
    public void toggleSelection(int position) {
        selectedItems.add(position);
    }

    @Override
    public void onBackPressed() {
        // When the dim background is visible, the sheet is open or sliding. In that case back only
        // collapses it and stays on this screen.
        if (bottomSheet != null && findViewById(R.id.bg).getVisibility() == View.VISIBLE) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            return;
        }
        // A tracker fragment loses its keyboard and save button. An AddPumpingFragment can consume
        // the back press by returning true.
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.sytalio_content);
        if (f instanceof SytalioTrackerFragment) {
            ((SytalioTrackerFragment) f).hideKeyboardIfFocused();
            saveButton.setVisibility(View.GONE);
        }
        if (f instanceof AddPumpingFragment) {
            if (((AddPumpingFragment) f).onBackPressed()) return;
        }
        super.onBackPressed();
    }

    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Inject
    public ContentPrefs preferenceStore;

    /**
     * This changes only in showFragment. Popping the back stack leaves it pointing at the fragment
     * that was shown last.
     */
    public Fragment currentfragment;


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sytalio_change_save:
                if (!NorleRaUtil.shouldIgnoreClick()) {
                    // Save is forwarded only to the fragment last passed to showFragment, and only
                    // when it is a SytalioTrackerFragment.
                    if (currentfragment instanceof SytalioTrackerFragment) {
                        ((SytalioTrackerFragment) currentfragment).saveSytalio();
                    }
                } else {
                    return;
                }
                break;
            case R.id.toolbar_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sytalio_tracker_activity);
        coordinatorRoot = findViewById(R.id.sytalio_coordinator_root);
        toolbar = findViewById(R.id.sytalio_tracker_toolbar);
        backButton = findViewById(R.id.toolbar_back);
        saveButton = findViewById(R.id.sytalio_change_save);
        bottomSheet = findViewById(R.id.bottom_sheet);
        // BottomSheetBehavior.from throws unless the sheet's layout params carry a
        // BottomSheetBehavior inside a CoordinatorLayout.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        ImageView hideTips = findViewById(R.id.cancel_button);
        // Because the default is -1, tips show until the user closes them. Only a stored 0 hides
        // them.
        if (preferenceStore.preferences.getInt("SHOW_SYTALIO_TIPS", -1) == 0) {
            bottomSheet.setVisibility(View.GONE);
        }

        // A tap collapses the sheet only when it is fully expanded. From any other state,
        // including mid-drag, it expands.
        bottomSheet.setOnClickListener(v -> {
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // The background is hidden only on full collapse. onSlide makes it visible again
                // as soon as the sheet moves.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    findViewById(R.id.bg).setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                findViewById(R.id.bg).setVisibility(View.VISIBLE);
                // slideOffset runs from 0 when collapsed to 1 when expanded, so the dim tracks the
                // sheet. For example, halfway open gives alpha 0.5.
                findViewById(R.id.bg).setAlpha(slideOffset);
            }
        });
        // Swallow clicks on the dimmed background so they don't reach the views below
        findViewById(R.id.bg).setOnClickListener(v -> {
        });
        hideTips.setOnClickListener(v -> {
            bottomSheet.setVisibility(View.GONE);
            findViewById(R.id.bg).setVisibility(View.GONE);
            // Of the screens, only the dashboard reacts to the tips closing. It is told to show
            // its baby content.
            Fragment prevFrag = getSupportFragmentManager().findFragmentById(R.id.sytalio_content);
            if (prevFrag != null) {
                if (prevFrag instanceof SytalioDashboardFragment) {
                    ((SytalioDashboardFragment) prevFrag).toggleBabyContent(true);
                }
            }
            // This stored 0 is what onCreate and setTipsVisible read to keep the tips hidden on
            // later visits.
            preferenceStore.editor.putInt("SHOW_SYTALIO_TIPS", 0);
            preferenceStore.editor.commit();
        });
        TextView headerText = findViewById(R.id.heading_content);
        headerText.setText(R.string.sytalio_tips);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        SytalioDashboardFragment fragment = new SytalioDashboardFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        // The dashboard is not put on the back stack, so back from it leaves the activity. On
        // recreation the restored fragment is found in the container, so it is replaced rather
        // than stacked.
        showFragment(fragment, false);
        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        // The tips content lives in its own container, separate from the sytalio screens.
        TrackerContentFragment frag = TrackerContentFragment.newInstance(2);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The tips content has its own container, so replacing it never touches the sytalio
        // screens.
        transaction.replace(R.id.bottom_sheet_fragment_container, frag, "bottom_articles_fragment");
        transaction.commit();
    }


    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    /**
     * With addToBackStack the fragment replaces the current one, and back returns to the previous
     * screen. Without it, an empty container gets an add and a filled one a replace. A null
     * fragment commits nothing but still clears currentfragment.
     */
    public void showFragment(Fragment fragment, boolean addToBackStack) {
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment f = fragmentManager.findFragmentById(R.id.sytalio_content);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (addToBackStack) {
                transaction.replace(R.id.sytalio_content, fragment);
                transaction.addToBackStack(null);
            } else if (f == null) {
                transaction.add(R.id.sytalio_content, fragment);
            } else {
                transaction.replace(R.id.sytalio_content, fragment);
            }
            transaction.commit();
        }
        // The save button changes only for these two types. Any other fragment leaves it as it
        // was.
        if (fragment instanceof SytalioDashboardFragment) {
            saveButton.setVisibility(View.GONE);
        } else if (fragment instanceof SytalioTrackerFragment) {
            saveButton.setVisibility(View.VISIBLE);
        }
        currentfragment = fragment;
    }

    @Override
    public void showFragment(Fragment fragment, boolean addToBackStack, String fragmentTag) {
        // The tag is ignored, so tagged and untagged requests behave the same.
        showFragment(fragment, addToBackStack);

    }

    @Override
    public CoordinatorLayout getRootLayout() {
        return coordinatorRoot;
    }

    @Override
    public void setTipsVisible(boolean visible) {
        // The user's choice to close tips overrides any request from a fragment to show them.
        if (preferenceStore.preferences.getInt("SHOW_SYTALIO_TIPS", -1) == 0)
            return;
        if (visible)
            bottomSheet.setVisibility(View.VISIBLE);
        else
            bottomSheet.setVisibility(View.GONE);
    }

    @Override
    public void setSelection(List<Integer> selection) {
        // The caller's list is kept by reference, so later changes to it show up in getSelection.
        selectedItems = selection;

    }
}

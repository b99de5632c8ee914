/*
 * Hosts the pumping tracker. onCreate sets up a toolbar with its own back and save buttons, loads
 * PumpingFragment into the pumping_content container, and puts a TrackerContentFragment into a
 * collapsible tips bottom sheet. The hardware back key and the toolbar back icon both go through
 * handleBack. It collapses an open sheet first, then lets the current content fragment react, and
 * only then pops the back stack or leaves. Content fragments drive the activity through
 * showFragment, setSaveVisibility, setTipsVisible and getRootLayout. Tip visibility depends on the
 * SHOW_PUMPING_TIPS preference, which the sheet's cancel button sets to 0.
 */
package com.jalbebex.android.app.ui.norlera.pumping;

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
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import app.pumping.PumpingFragment;
import app.pumping.PumpingFragment2;
import app.tracker.content.TrackerContentFragment;
import com.jalbebex.android.app.ui.norlera.common.AddPumpingFragment;
import com.jalbebex.android.app.ui.norlera.common.DashboardListener;
import com.jalbebex.android.app.ui.norlera.common.FragmentNavigator;
import com.jalbebex.android.app.ui.norlera.common.PagingControl;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import app.prenatal.profile.tips.ContentPrefs;
import com.jalbebex.android.app.ui.prenatal.tips.KeyGuardActivity;
import com.hubbleconnected.hubbleready.R;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public class PumpingTrackerActivity
        extends KeyGuardActivity
        implements FragmentNavigator, DashboardListener, PagingControl, HasSupportFragmentInjector {

    public Toolbar toolbar;
    public TextView saveButton;
    public ImageView backButton;
    public CoordinatorLayout coordinatorRoot;
    /**
     * Tips sheet, expanded and collapsed through bottomSheetBehavior. The separate bg view acts as
     * a dimming overlay, and handleBack reads its visibility to tell whether the sheet is open.
     */
    public LinearLayout bottomSheet;
    public BottomSheetBehavior bottomSheetBehavior;

    /**
     * A visible bg overlay means the sheet is open, so the press only collapses it and nothing is
     * popped. isBackCalledFromCalendar set to true skips the fragment hooks and goes straight to
     * the back stack.
     */
    public void handleBack(boolean isBackCalledFromCalendar) {
        // Checking for fragment count on backstack
        if (bottomSheet != null && findViewById(R.id.bg).getVisibility() == View.VISIBLE) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            if (!isBackCalledFromCalendar) {
                Fragment contentFragment =
                        getSupportFragmentManager().findFragmentById(R.id.pumping_content);

                // The result of validateInput is not checked, so navigation carries on after it
                // runs.
                if (contentFragment instanceof PumpingFragment2) {

                    ((PumpingFragment2) contentFragment).validateInput();
                }

                // When AddPumpingFragment's onBackPressed returns true, it has consumed the press,
                // and neither the back stack nor the activity is touched.
                if (contentFragment instanceof AddPumpingFragment) {
                    // for add pumping we do custom back handling.
                    if (((AddPumpingFragment) contentFragment).onBackPressed()) {
                        return;
                    }
                }
            }

            // popBackStackImmediate runs synchronously, so the previous content fragment is in
            // place before this method returns. With an empty stack, the inherited back behaviour
            // runs instead.
            if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
                getSupportFragmentManager().popBackStackImmediate();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void setSaveVisibility(int visibility) {
        saveButton.setVisibility(visibility);
    }

    @Override
    public void onBackPressed() {
        handleBack(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pumping_tracker_activity);

        this.coordinatorRoot = findViewById(R.id.pumping_coordinator_root);

        toolbar = findViewById(R.id.pumping_tracker_toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        // The title and up arrow are hidden. The pumping_back image takes their place and calls
        // onBackPressed, so it gets the same sheet and fragment handling as the hardware back key.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        backButton = findViewById(R.id.pumping_back);
        backButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });

        bottomSheet = findViewById(R.id.bottom_sheet);

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        ImageView cancelButton = findViewById(R.id.cancel_button);

        // The default -1 means the key was never written, so the sheet shows. Only the cancel
        // button stores 0. Once that happens, getInt returns 0 and the sheet starts GONE on every
        // later launch.
        if (prefs.preferences.getInt("SHOW_PUMPING_TIPS", -1) == 0) {
            bottomSheet.setVisibility(View.GONE);
        }
        // Tapping the sheet toggles it. Any state other than expanded (collapsed, dragging,
        // settling) is treated as a request to expand.
        bottomSheet.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        } else {
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                    }
                });

        bottomSheet.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        } else {
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                    }
                });

        bottomSheetBehavior.setBottomSheetCallback(
                new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
                        // Reaching the collapsed state hides the overlay again, so handleBack's
                        // visibility check goes back to plain navigation.
                        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                            findViewById(R.id.bg).setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                        findViewById(R.id.bg).setVisibility(View.VISIBLE);
                        findViewById(R.id.bg).setAlpha(slideOffset);
                    }
                });
        // The empty listener makes the overlay clickable, so taps on it are consumed instead of
        // reaching the content underneath.
        findViewById(R.id.bg).setOnClickListener(v -> {});
        // Dismisses tips for good. It hides the sheet and overlay, tells a showing PumpingFragment
        // through toggleTips(true), and stores 0 so that onCreate and setTipsVisible keep the
        // sheet hidden afterwards.
        cancelButton.setOnClickListener(
                v -> {
                    bottomSheet.setVisibility(View.GONE);
                    findViewById(R.id.bg).setVisibility(View.GONE);
                    Fragment contentFirstOnBoard =
                            getSupportFragmentManager().findFragmentById(R.id.pumping_content);
                    if (contentFirstOnBoard != null && contentFirstOnBoard instanceof PumpingFragment)
                        ((PumpingFragment) contentFirstOnBoard).toggleTips(true);
                    prefs.editor.putInt("SHOW_PUMPING_TIPS", 0);
                    prefs.editor.commit();
                });

        TextView headingContent = findViewById(R.id.heading_content);
        headingContent.setText(R.string.pumping_tips);

        saveButton = findViewById(R.id.pumping_save);
        // The save button starts hidden; content fragments show it through setSaveVisibility when
        // they need it.
        saveButton.setVisibility(View.GONE);
        saveButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps are ignored while NorleRaUtil reports a progress dialog showing.
                        // Only a PumpingFragment2 in the content container gets savePumping; any
                        // other fragment leaves the tap without effect.
                        if (NorleRaUtil.isProgressDialogShowing()) {
                            return;
                        }
                        Fragment fragment =
                                getSupportFragmentManager().findFragmentById(R.id.pumping_content);
                        if (fragment instanceof PumpingFragment2) {
                            ((PumpingFragment2) fragment).savePumping();
                        }
                    }
                });

        // The first content fragment is shown without the save button. The empty Bundle still
        // gives it non-null arguments.
        Fragment fragment = new PumpingFragment();
        Bundle argument = new Bundle();
        fragment.setArguments(argument);
        showFragment(fragment, false);

        // The articles fragment is placed with replace under its own tag, so it swaps out whatever
        // sits in the sheet container rather than adding alongside it.
        Fragment frag = TrackerContentFragment.newInstance(3);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(
                R.id.bottom_sheet_fragment_container, frag, "bottom_articles_fragment");
        fragmentTransaction.commit();
    }

    /**
     * prefs is read inside onCreate, so both injected fields must already be set when onCreate's
     * body reaches the tips check.
     */
    @Inject
    public DispatchingAndroidInjector<Fragment> androidInjector;

    @Inject
    public ContentPrefs prefs;

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return androidInjector;
    }

    /**
     * The fragment name is dropped; every navigation uses the same tag and container.
     */
    @Override
    public void showFragment(Fragment fragment, boolean b, String fragmentName) {
        showFragment(fragment, b);
    }

    /**
     * All content goes into pumping_content under the "pumping_root_fragment" tag.
     * isSaveButtonNeeded is passed on unchanged to NorleRaUtil.showFragment.
     */
    public void showFragment(Fragment fragment, boolean isSaveButtonNeeded) {
        NorleRaUtil.showFragment(
                getSupportFragmentManager(),
                fragment,
                "pumping_root_fragment",
                R.id.pumping_content,
                isSaveButtonNeeded);
    }

    @Override
    public CoordinatorLayout getRootLayout() {
        return coordinatorRoot;
    }

    /**
     * After tips are dismissed (stored 0), requests do nothing, so a fragment cannot bring the
     * sheet back. Otherwise true maps to VISIBLE and false to GONE.
     */
    @Override
    public void setTipsVisible(boolean visible) {
        if (prefs.preferences.getInt("SHOW_PUMPING_TIPS", -1) == 0) {

        } else {
            if (visible) {
                bottomSheet.setVisibility(View.VISIBLE);
            } else {
                bottomSheet.setVisibility(View.GONE);
            }
        }
    }
}

/*
 * Hosts the sleep tracker. onCreate sets up a collapsible tips bottom sheet holding a
 * TrackerContentFragment, plus a toolbar with its own back and save buttons. It loads
 * SleepTrackerFragment into sleep_content, forwarding any "sleep_tracker_action_key" extra.
 * handleBack collapses an open sheet first, then gives the content fragment a chance, then pops
 * the back stack or leaves. Content fragments call back through showFragment, setSaveVisibility,
 * setTipsVisible and getRootLayout, and the SelectionStore methods share one list of integer keys.
 * Tips stay hidden once the cancel button stores 0 under SHOW_SLEEP_TIPS.
 */
package com.jalbebex.android.app.ui.norlera.sleep;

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
import app.sleep.history.AddEditSleepFragment;
import app.sleep.history.SleepTrackerFragment;
import app.tracker.content.TrackerContentFragment;
import com.jalbebex.android.app.ui.norlera.common.AddPumpingFragment;
import com.jalbebex.android.app.ui.norlera.common.DashboardListener;
import com.jalbebex.android.app.ui.norlera.common.FragmentNavigator;
import com.jalbebex.android.app.ui.norlera.common.PagingControl;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import app.prenatal.profile.tips.ContentPrefs;
import com.jalbebex.android.app.ui.prenatal.tips.KeyGuardActivity;
import app.tracker.image.SelectionStore;
import com.hubbleconnected.hubbleready.R;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SleepTrackerActivity extends KeyGuardActivity implements FragmentNavigator, DashboardListener, PagingControl, HasSupportFragmentInjector, SelectionStore {


    public TextView saveButton;
    public Toolbar toolbar;
    public ImageView backButton;
    public CoordinatorLayout coordinatorRoot;
    public LinearLayout bottomSheet;
    public BottomSheetBehavior bottomSheetBehavior;

    /**
     * Backing list for the SelectionStore methods. toggleSelection appends to it, getSelection
     * hands out this same list, and setSelection replaces it with the caller's list.
     */
    public List<Integer> actionKeys = new ArrayList<>();

    /**
     * A visible bg overlay means the sheet is open, so the press only collapses it. When
     * isBackCalledFromCalendar is true, the fragment hooks are skipped and the back stack is
     * handled directly.
     */
    public void handleBack(boolean isBackCalledFromCalendar) {
        // Checking for fragment count on backstack
        if (bottomSheet != null && findViewById(R.id.bg).getVisibility() == View.VISIBLE) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            if (!isBackCalledFromCalendar) {
                Fragment contentFragment = getSupportFragmentManager().findFragmentById(R.id.sleep_content);

                // For AddEditSleepFragment, the keyboard is hidden first, and the press then
                // continues to the back stack as usual.
                if (contentFragment instanceof AddEditSleepFragment) {

                    ((AddEditSleepFragment) contentFragment).hideKeyboard();
                }

                // A true result means the fragment handled the press, so the return leaves the
                // back stack and activity untouched.
                if (contentFragment instanceof AddPumpingFragment) {
                    // for add sleep we do custom back handling.
                    if (((AddPumpingFragment) contentFragment).onBackPressed()) {
                        return;
                    }
                }
            }

            // popBackStackImmediate runs synchronously. With an empty stack, the inherited back
            // behaviour runs instead.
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
    public void toggleSelection(int key) {
        actionKeys.add(key);

    }

    @Override
    public void onBackPressed() {
        handleBack(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sleep_tracker_activity);
        this.coordinatorRoot = findViewById(R.id.sleep_coordinator_root);
        bottomSheet = findViewById(R.id.bottom_sheet);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        ImageView cancelButton = findViewById(R.id.cancel_button);


        // The default -1 means the key was never written, so the sheet shows until the cancel
        // button stores 0.
        if (prefs.preferences.getInt("SHOW_SLEEP_TIPS", -1) == 0) {
            bottomSheet.setVisibility(View.GONE);
        }
        // Tapping the sheet expands it, or collapses it if already expanded. Dragging and settling
        // states count as "not expanded".
        bottomSheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });

        // The bg overlay follows the sheet. Collapsing hides it, which returns handleBack to
        // normal navigation.
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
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
        // The empty listener makes the overlay clickable, so its taps don't reach the content
        // underneath.
        findViewById(R.id.bg).setOnClickListener(v -> {

        });
        // Dismisses tips for good. It hides the sheet and overlay, calls toggleBabyTip(true) on a
        // showing SleepTrackerFragment, and stores 0 so that onCreate and setTipsVisible keep the
        // sheet hidden.
        cancelButton.setOnClickListener(v -> {
            bottomSheet.setVisibility(View.GONE);
            findViewById(R.id.bg).setVisibility(View.GONE);
            Fragment contentFirstOnBoard = getSupportFragmentManager().findFragmentById(R.id.sleep_content);
            if (contentFirstOnBoard != null && contentFirstOnBoard instanceof SleepTrackerFragment)
                ((SleepTrackerFragment) contentFirstOnBoard).toggleBabyTip(true);
            prefs.editor.putInt("SHOW_SLEEP_TIPS", 0);
            prefs.editor.commit();
        });
        TextView headingContent = findViewById(R.id.heading_content);
        headingContent.setText(R.string.sleep_tips);

        toolbar = findViewById(R.id.sleep_tracker_toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        // The title and up arrow are hidden. The sleep_back image below replaces them and goes
        // through onBackPressed, so it behaves like the hardware back key.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        backButton = findViewById(R.id.sleep_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        saveButton = findViewById(R.id.sleep_save);
        // The save button starts hidden until a content fragment calls setSaveVisibility.
        saveButton.setVisibility(View.GONE);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while NorleRaUtil reports a progress dialog. Only an
                // AddEditSleepFragment in sleep_content gets saveSleep.
                if (NorleRaUtil.isProgressDialogShowing()) {
                    return;
                }
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.sleep_content);
                if (fragment instanceof AddEditSleepFragment) {
                    ((AddEditSleepFragment) fragment).saveSleep();
                }
            }
        });
        // When there are extras, getInt returns 0 if the key is missing, so the fragment always
        // receives a value. Without extras, it gets an empty Bundle with no key.
        if (getIntent() != null && getIntent().getExtras() != null) {
            int sleepType = getIntent().getExtras().getInt("sleep_tracker_action_key");
            Fragment sleepTrackerFragment = new SleepTrackerFragment();
            Bundle arg = new Bundle();
            arg.putInt("sleep_tracker_action_key", sleepType);
            sleepTrackerFragment.setArguments(arg);
            showFragment(sleepTrackerFragment, false);
        } else {
            Fragment sleepTrackerFragment = new SleepTrackerFragment();
            Bundle arg = new Bundle();
            sleepTrackerFragment.setArguments(arg);
            showFragment(sleepTrackerFragment, false);
        }


        // The articles fragment goes into the sheet container through replace, under its own tag.
        Fragment frag = TrackerContentFragment.newInstance(4);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.bottom_sheet_fragment_container, frag, "bottom_articles_fragment");
        fragmentTransaction.commit();
    }

    @Inject
    public DispatchingAndroidInjector<Fragment> androidInjector;

    /**
     * prefs is read inside onCreate, so it must be injected before onCreate's body reaches the
     * tips check.
     */
    @Inject
    public ContentPrefs prefs;

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return androidInjector;
    }

    /**
     * The string argument is dropped; all navigation uses the same container and tag.
     */
    @Override
    public void showFragment(Fragment fragment, boolean b, String s) {
        showFragment(fragment, b);
    }

    /**
     * Content goes into sleep_content under "sleep_root_fragment", with the save-button flag
     * passed through to NorleRaUtil.showFragment.
     */
    public void showFragment(Fragment fragment, boolean isSaveButtonNeeded) {
        NorleRaUtil.showFragment(getSupportFragmentManager(), fragment, "sleep_root_fragment", R.id.sleep_content, isSaveButtonNeeded);
    }

    @Override
    public CoordinatorLayout getRootLayout() {
        return coordinatorRoot;
    }

    @Override
    public void setTipsVisible(boolean isTrue) {
        if (prefs.preferences.getInt("SHOW_SLEEP_TIPS", -1) == 0) {

        } else {
            if (isTrue) {
                bottomSheet.setVisibility(View.VISIBLE);
            } else {
                bottomSheet.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public List<Integer> getSelection() {
        return this.actionKeys;
    }

    @Override
    public void setSelection(List<Integer> actionKeys) {
        this.actionKeys = actionKeys;
    }
}

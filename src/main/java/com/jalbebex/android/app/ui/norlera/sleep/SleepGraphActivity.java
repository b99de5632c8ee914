/*
 * Shows sleep history in two tabs, a day view and a month view. Both are built in onCreate from
 * the "baby_dob" intent extra and handed to an inner FragmentPagerAdapter. The TabLayout is bound
 * to the pager, so tab taps select the page. The toolbar's navigation icon finishes the activity.
 */
package com.jalbebex.android.app.ui.norlera.sleep;

import android.os.Bundle;

import androidx.annotation.Nullable;
import app.sleep.history.SleepDayHistoryFragment;
import app.sleep.history.SleepMonthHistoryFragment;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.jalbebex.android.app.ui.prenatal.tips.KeyGuardActivity;
import com.hubbleconnected.hubbleready.R;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SleepGraphActivity extends KeyGuardActivity implements HasSupportFragmentInjector {

    public CustomViewPager viewPager;
    public TabLayout tabLayout;
    public SleepPagerAdapter pagerAdapter;

    @Inject
    public DispatchingAndroidInjector<Fragment> androidInjector;

    public String babyDob;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sleep_graph_activity);
        // This can be null when the extra is absent, and the null is passed unchanged into both
        // fragments' arguments.
        babyDob = getIntent().getStringExtra("baby_dob");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.view_sleep_pattern);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());
        viewPager = findViewById(R.id.view_pager);
        // Paging is switched off on the custom pager; setupWithViewPager below lets the tabs
        // change pages instead.
        viewPager.setPagingEnabled(false);
        Fragment sleepMonthGraphFragment = createSleepMonthHistoryFragment(babyDob);
        Fragment sleepDayGraphFragment = createSleepDayHistoryFragment(babyDob);
        // The order of this list fixes the tab order. Index 0 is the day fragment and index 1 the
        // month fragment, matching getPageTitle.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(sleepDayGraphFragment);
        fragmentList.add(sleepMonthGraphFragment);
        pagerAdapter = new SleepPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(pagerAdapter);
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return androidInjector;
    }

    /**
     * Each factory puts the date string into a fresh Bundle under "baby_dob", so the two fragments
     * get separate argument bundles.
     */
    private Fragment createSleepMonthHistoryFragment(String babyDob) {
        SleepMonthHistoryFragment sleepMonthHistoryFragment = new SleepMonthHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("baby_dob", babyDob);
        sleepMonthHistoryFragment.setArguments(bundle);
        return sleepMonthHistoryFragment;
    }

    private Fragment createSleepDayHistoryFragment(String babyDob) {
        SleepDayHistoryFragment sleepDayHistoryFragment = new SleepDayHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("baby_dob", babyDob);
        sleepDayHistoryFragment.setArguments(bundle);
        return sleepDayHistoryFragment;
    }

    /**
     * Serves the prebuilt fragment list, with count and positions taken straight from it.
     */
    public class SleepPagerAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragments;

        public SleepPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            // With this behaviour, only the selected page's fragment reaches RESUMED, while the
            // other stays at STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Any position other than 0 gets the month title; position 1 returns R.string.month.
            if (position == 0) return getString(R.string.day_str);
            return getString(R.string.month);
        }
    }
}

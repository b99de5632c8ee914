package com.jalbebex.android.app.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.hubbleconnected.hubbleready.R;
import com.jalbebex.android.app.ui.subs.ManagePlanFragment;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

/**
 * Shows the web plan page (ManagePlanFragment) on its own, outside the main navigation. The extra
 * "is_free_trial_available" opens the page with the free trial offered.
 */
public class ManagePlanActivity extends AppCompatActivity implements HasSupportFragmentInjector {

    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;

    public ManagePlanFragment managePlanFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_plan);
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.manage_plan_container);
        if (shown instanceof ManagePlanFragment) {
            managePlanFragment = (ManagePlanFragment) shown;
        } else {
            managePlanFragment = new ManagePlanFragment();
            managePlanFragment.setFromSetup(getIntent().getBooleanExtra("is_free_trial_available", false));
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.manage_plan_container, managePlanFragment)
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the web page's history first; the fragment finishes this activity
        // when there is none left.
        if (managePlanFragment != null && managePlanFragment.binding != null) {
            managePlanFragment.navigateBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}

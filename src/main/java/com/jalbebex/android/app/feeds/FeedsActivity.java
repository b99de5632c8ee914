/*
 * Hosts the article and video feed fragments in one container and switches between them from a
 * bottom navigation bar. Intent extras and a deep-link URI choose which list opens first. They
 * also supply an optional push tracker, which is reported once on the next resume. Every touch
 * also passes through a gesture detector, so a leftward fling anywhere closes the screen with a
 * slide animation. Fragments get their dependencies from the injector this activity returns.
 */
package com.jalbebex.android.app.feeds;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GestureDetectorCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.PushOpenViewModel;
import app.util.AppSettings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hubbleconnected.hubbleready.R;

import dagger.android.DispatchingAndroidInjector;

import g.a.c;
import g.a.i.b_2;

import javax.inject.Inject;

/**
 * Activity that shows the baby content feeds
 */

public class FeedsActivity extends AppCompatActivity implements b_2
{

    /**
     * Returned from supportFragmentInjector, so fragments attached here are injected from it.
     */
    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;
    @Inject
    public AppSettings userSession;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public BottomNavigationView bottomNavigation;
    public PushOpenViewModel viewModel;

    /**
     * Only the navigation listener changes this tag. It lets a reselected tab keep its current
     * fragment instead of rebuilding it.
     */
    public String currentFragmentTag = "Article Fragment";
    public GestureDetectorCompat gestureDetector;

    /**
     * A value of 1 opens videos first; any other value opens articles.
     */
    public int crmCampaign = 0;
    /**
     * Consumed by onResume and then nulled, so a push open is reported only once per activity
     * instance.
     */
    public String crmTrackerNotification = null;

    public boolean showPrenatalData = false;

    /**
     * GONE rather than INVISIBLE, so the bar's space collapses when hidden. The method does
     * nothing if it is called before onCreate has found the bar.
     */
    public void setNavigationVisible(boolean visible)
    {
        if (bottomNavigation == null)
            return;
        if (visible)
            bottomNavigation.setVisibility(View.VISIBLE);
        else
            bottomNavigation.setVisibility(View.GONE);
    }

    /**
     * Every event is fed to the detector before normal dispatch, so flings over child views such
     * as the list are still seen. The detector's result is ignored, so children still receive the
     * touch. gestureDetector must already be set by onCreate.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        this.gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    public final void showArticles()
    {
        // A new fragment is built on every call and replaces whatever the container holds. The
        // toolbar flag is false because this activity's own toolbar is shown instead.
        Fragment feedsArticlesFragment = new FeedsArticlesFragment();
        Bundle args = new Bundle();
        args.putBoolean("show_tool_bar", false);
        args.putBoolean("show_prenatal_data", showPrenatalData);
        feedsArticlesFragment.setArguments(args);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content_fragment_container, feedsArticlesFragment, "Article Fragment");
        ft.commit();
    }

    public final void showVideos()
    {
        // Mirrors showArticles but uses the videos fragment and its own tag.
        Fragment feedsVideoFragment = new FeedsVideosFragment();
        Bundle args = new Bundle();
        args.putBoolean("show_tool_bar", false);
        args.putBoolean("show_prenatal_data", showPrenatalData);
        feedsVideoFragment.setArguments(args);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content_fragment_container, feedsVideoFragment, "Videos Fragment");
        ft.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feeds);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The toolbar's up arrow behaves like the system back button.
        toolbar.setNavigationOnClickListener((View v) -> {
            onBackPressed();
        });

        this.viewModel = new ViewModelProvider(this, viewModelFactory).get(PushOpenViewModel.class);

        // The flag changes only when the extra is present, so it otherwise keeps its false
        // default.
        if (getIntent().hasExtra("show_prenatal_data"))
            showPrenatalData = getIntent().getBooleanExtra("show_prenatal_data", false);

        gestureDetector = new GestureDetectorCompat(this, new GestureListener());

        // This runs after the prenatal flag is read, because the flag picks the title.
        getSupportActionBar().setTitle(getString(showPrenatalData ? R.string.postpartum_tips : R.string.baby_content));

        Intent intent = getIntent();
        // getInt returns 0 when "crm_campaing_feeds" is absent, which leads to articles. The key
        // spelling must match what senders put in the intent.
        if (intent != null && intent.getExtras() != null)
        {
            Bundle bundle = intent.getExtras();
            crmCampaign = bundle.getInt("crm_campaing_feeds");
            crmTrackerNotification = bundle.getString("crm_tracker_notification");
        }

        // The URI is read after the extras, so a matching deep link overrides the campaign value
        // from the extras.
        Uri uri = intent.getData();
        if (uri != null)
        {
            String campaign = uri.getLastPathSegment();
            if (campaign != null)
            {
                // This checks whether the literal contains the last path segment, not the reverse.
                // A segment of "norleRaSleepVideo" gives 1. The video literal is tested first.
                if ("action://hr/norleRaSleepVideo".contains(campaign))
                    crmCampaign = 1;
                 else if ("action://hr/norleRaSleepArticle".contains(campaign))
                    crmCampaign = 0;
            }
        }

        // The first fragment is shown before the bottom bar is found. setNavigationVisible can
        // therefore be a no-op if a fragment calls it during this transaction.
        if (crmCampaign == 1)
            showVideos();
        else
            showArticles();

        bottomNavigation = findViewById(R.id.bottom_navigation);
        // The listener returns true for every item, so the bar always marks the tapped item as
        // selected, even for unknown IDs.
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener()
        {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item)
            {
                switch (item.getItemId())
                {
                    case R.id.action_articles:
                        if (!currentFragmentTag.equals("Article Fragment"))
                        {
                            showArticles();
                            currentFragmentTag = "Article Fragment";
                        }


                        break;
                    case R.id.action_videos:
                        if (!currentFragmentTag.equals("Videos Fragment"))
                        {
                            showVideos();
                            currentFragmentTag = "Videos Fragment";
                        }

                        break;
                    default:
                        break;
                }
                return true;
            }
        });
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The tracker is nulled after being sent, so later resumes of the same instance do not
        // report it again.
        if (crmTrackerNotification != null)
        {
            this.viewModel.trackPushOpen(crmTrackerNotification, userSession.getCountryCode());
            crmTrackerNotification = null;
        }
    }

    /**
     * Receives only events that no child view consumed. It feeds them to the detector too, for
     * gestures over empty areas.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        this.gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    public DispatchingAndroidInjector<Fragment> supportFragmentInjector()
    {
        return fragmentInjector;
    }

    /**
     * overridePendingTransition is called right after finish so the given slide animations replace
     * the default exit transition.
     */
    public static void finishWithSlideAnimation(FeedsActivity feedsActivity)
    {
        feedsActivity.finish();
        feedsActivity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    public class GestureListener extends GestureDetector.SimpleOnGestureListener
    {
        /**
         * Returning true here lets the detector keep tracking the gesture; returning false would
         * mean onFling is never delivered.
         */
        @Override
        public boolean onDown(MotionEvent e)
        {
            Log.d("Gestures", "onDown: " + e.toString());
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
        {
            boolean result = false;
            try
            {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();

                if (Math.abs(diffX) > Math.abs(diffY))
                {
                    if (Math.abs(diffX) > 100.0F && Math.abs(velocityX) > 100.0F)
                    {
                        // a swipe to the left closes the screen
                        if (diffX <= 0)
                        {
                            finishWithSlideAnimation(FeedsActivity.this);
                        }
                        result = true;
                    }
                }
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
            }
            return result;
        }
    }
}

/*
 * Hosts a VideoListFragment for one tracker category chosen by the launching intent. onCreate
 * reads the video list, the selected video ID and the tracker type from the extras. It sets the
 * toolbar title and an event type number from the tracker type, then passes the list, ID and event
 * type to the fragment as arguments. The activity exposes its injected fragment injector for
 * Dagger and logs the screen on each resume.
 */
package com.jalbebex.android.app.feeds;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.analytics.AnalyticsLogger;
import app.tracker.content.VideoListFragment;

import com.jalbebex.android.app.parser.Video;
import com.hubbleconnected.hubbleready.R;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.ArrayList;

import javax.inject.Inject;

public class TrackerContentVideoActivity extends AppCompatActivity implements HasSupportFragmentInjector {

    public int trackerType;
    @Inject public DispatchingAndroidInjector<Fragment> injector;
    public ArrayList<Video> videos;
    public String videoId;
    /**
     * Stays 0 when the tracker type matches no case of the switch.
     */
    public int eventsType = 0;
    @Inject
    public AnalyticsLogger trackerHelper;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_tracker);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
        });
        videos = getIntent().getParcelableArrayListExtra("VIDEO_LIST");
        // A missing TRACKER_TYPE extra gives -1, which no case handles, so the default title and
        // an eventsType of 0 are kept.
        trackerType = getIntent().getIntExtra("TRACKER_TYPE", -1);
        videoId = getIntent().getStringExtra("VIDEO_ID");
        switch (trackerType){
            case 0:
                getSupportActionBar().setTitle(R.string.feeding_tips);
                eventsType = 208;
                break;
            case 4:
                getSupportActionBar().setTitle(R.string.sleep_tips);
                eventsType = 202;
                break;
            case 1:
                getSupportActionBar().setTitle(R.string.growth_tips);
                eventsType = 205;
                break;
            case 3:
                getSupportActionBar().setTitle(R.string.pumping_tips);
                eventsType = 214;
                break;
            case 2:
                getSupportActionBar().setTitle(R.string.sytalio_tips);
                eventsType = 211;
                break;

        }
        VideoListFragment fragment = new VideoListFragment();
        Bundle arguments = new Bundle();
        arguments.putString("VIDEO_ID",videoId);
        arguments.putParcelableArrayList("VIDEO_LIST",videos);
        arguments.putInt("events_type",eventsType);
        fragment.setArguments(arguments);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in content_fragment_container before adding this
        // one under the given tag.
        fragmentTransaction.replace(R.id.content_fragment_container,fragment,"Tracker Videos Fragment");
        fragmentTransaction.commit();
    }

    /**
     * Returns the injected DispatchingAndroidInjector so that fragments hosted here can be
     * injected by Dagger.
     */
    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return injector;
    }

    @Override
    public void onResume() {
        super.onResume();
        trackerHelper.logScreen(this, "Baby Tracker Video");
    }
}

/*
 * Shows a device's media on tabbed pager pages and keeps a local store of media lists in step with
 * server responses. onCreate reads the registration id and firmware version from the intent,
 * builds the pager, gets the view models, and loads the device data once to set up the Device with
 * its MQTT wrapper and settings. onSuccess loads the preloaded media, splits it into types "00"
 * and "02", saves both and hands them to the pages, then always continues into onFailure, which
 * loads the downloaded media for types "10", "12" and "20". subViewActive switches the pager
 * between the normal pages and the download pages, and back returns from the latter.
 */
package com.jalbebex.android.app.ui.medialist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.databinding2.MediaListActivityBinding;
import app.device.DeviceFactory;
import app.account.settings.DeviceViewModel;
import app.audio.upload.AudioBookLibraryFragment;
import app.audio.upload.DeviceListObserver;
import app.audio.upload.LibraryFragment;
import app.audio.upload.LullabyFragment;
import app.audio.upload.LullabyLibraryFragment;
import app.audio.upload.LullabyViewModel;
import app.audio.upload.LullabyTrack;
import app.audio.upload.MediaListRefreshRunnable;
import app.audio.upload.RecordingsFragment;
import app.audio.upload.ResultCallback;
import app.databinding.library.AppExecutors;
import app.storage.model.MediaEntry;

import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.device.DeviceMqttWrapper;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.media.DownloadedMediaResponse;
import com.jalbebex.sdk.model.vo.response.media.PreloadedMediaResponse;
import com.jalbebex.sdk.mqtt.MqttViewModel;
import com.hubbleconnected.hubbleready.R;

import dagger.android.DispatchingAndroidInjector;

import g.a.c;
import g.a.i.b_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class MediaListActivity extends AppCompatActivity
        implements b_2, ResultCallback {

    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public AppExecutors appExecutors;

    /**
     * Both come from intent extras and stay null when the intent has none; they go into every
     * page's arguments and every stored MediaEntry.
     */
    public String registrationId;
    public String fwVersion;
    /**
     * Replaced by a new adapter on each setupViewPager call.
     */
    public MediaPagerAdapter pagerAdapter;

    public MediaListActivityBinding binding;
    public LullabyViewModel mediaViewModel;
    /**
     * Each setupViewPager call assigns only the fragments of the current mode, and the others keep
     * their earlier references, which is why callers check for null and isAdded() before using
     * them.
     */
    public LibraryFragment audioBookFragment;
    public RecordingsFragment recordingFragment;
    public LullabyFragment lullabyFragment;
    public AudioBookLibraryFragment audioBookDownloadFragment;
    public LullabyLibraryFragment lullabyDownloadFragment;
    public DeviceViewModel deviceViewModel;
    public MqttViewModel mqttViewModel;

    /**
     * True while a downloaded-media request is pending; onFailure returns at once while it is set,
     * so overlapping calls make only one request.
     */
    public boolean downloadInProgress = false;
    /**
     * Null until the device data observer in onCreate fills it; setupViewPager hands the pages
     * whatever value it holds at that moment.
     */
    public Device device;
    /**
     * Read from the intent extra "source", -1 when absent; 1 makes back open MainActivity.
     */
    public int source = -1;

    /**
     * Must hold a value before setupViewPager, onBackPressed or onPageSelected run, since each
     * unboxes getValue(); onCreate sets false first and the layout binds it as isLoading.
     */
    public MutableLiveData<Boolean> subViewActive = new MutableLiveData<>();

    @Override
    public DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public void onSuccess(String regId, String type) {


        // Queries with the registrationId field; regId and type are only passed on to onFailure.
        LiveData<List<PreloadedMediaResponse>> status =
                mediaViewModel.getPreloadedMedia(registrationId);

        status.observe(this, new Observer<List<PreloadedMediaResponse>>() {
            @Override
            public void onChanged(
                    @Nullable List<PreloadedMediaResponse> preloadedMediaResponses) {
                // Removing the observer first makes this a one-shot read of the first value
                // emitted.
                status.removeObserver(this);

                // A null or empty response gives both pages a null list instead of an empty one.
                if (preloadedMediaResponses != null && preloadedMediaResponses.size() > 0) {
                    final List<LullabyTrack> lullabyItems = new ArrayList<>();
                    final List<LullabyTrack> audioBookItems = new ArrayList<>();

                    for (int i = 0; i < preloadedMediaResponses.size(); i++) {
                        t.a.a.c.a(preloadedMediaResponses.get(i).toString(), new Object[0]);
                        final PreloadedMediaResponse media = preloadedMediaResponses.get(i);

                        final LullabyTrack item = new LullabyTrack();
                        item.setFile(media.getName());
                        item.setTitle(media.getTitle());
                        item.setDeviceType(media.getType());
                        // Preloaded tracks are marked downloadable, unlike the downloaded ones
                        // built in onFailure.
                        item.setDownloadable(true);
                        item.setHighlighted(false);

                        // "00" goes to lullabies and "02" to audio books; any other type is
                        // dropped.
                        if ("00".equals(media.getType())) {
                            lullabyItems.add(item);
                        } else if ("02".equals(media.getType())) {
                            audioBookItems.add(item);
                        }
                    }

                    // Uses LullabyTrack's natural ordering, so the stored list and the displayed list
                    // share the same order.
                    Collections.sort(lullabyItems);
                    Collections.sort(audioBookItems);
                    // dispatchMediaList only forwards to saveMediaList, so both lists are stored
                    // the same way.
                    dispatchMediaList(MediaListActivity.this, "00", lullabyItems);
                    saveMediaList("02", audioBookItems);

                    // Pages are updated only while attached; a page of the other mode or one
                    // already removed is skipped.
                    if (lullabyFragment != null && lullabyFragment.isAdded()) {
                        lullabyFragment.showMediaList(lullabyItems, "00");
                    }
                    if (audioBookFragment != null && audioBookFragment.isAdded()) {
                        audioBookFragment.onMediaListLoaded(audioBookItems, "02");
                    }
                } else {
                    if (lullabyFragment != null && lullabyFragment.isAdded()) {
                        lullabyFragment.showMediaList(null, "00");
                    }
                    if (audioBookFragment != null && audioBookFragment.isAdded()) {
                        audioBookFragment.onMediaListLoaded(null, "02");
                    }
                }

                // Always continue with the downloaded media list
                onFailure(regId, type);
            }
        });
    }

    @Override
    public void onFailure(String regId, String type) {
        t.a.a.c.a("getDownloadedList.. is download in progress?:" + downloadInProgress, new Object[0]);
        // A call while a request is pending returns without a request and without touching any
        // page.
        if (downloadInProgress) return;
        downloadInProgress = true;
        LiveData<DownloadedMediaResponse> status = mediaViewModel.getDownloadedMedia(regId);
        status.observe(MediaListActivity.this, new Observer<DownloadedMediaResponse>() {
            @Override
            public void onChanged(@Nullable DownloadedMediaResponse downloadedMediaResponse) {

                // Cleared as soon as any response arrives, null included, so the next call can
                // start a new request.
                downloadInProgress = false;
                status.removeObserver(this);
                List<LullabyTrack> lullabyItems = new ArrayList<>();
                List<LullabyTrack> audioBookItems = new ArrayList<>();
                List<LullabyTrack> recordingItems = new ArrayList<>();

                // A null response or empty data leaves all three lists empty, so saveMediaList
                // takes its updateMediaRecord branch for each type.
                if (downloadedMediaResponse != null) {
                    final DownloadedMediaResponse.Data[] media = downloadedMediaResponse.getData();
                    if (media != null && media.length > 0) {
                        for (int i = 0; i < media.length; i++) {
                            final DownloadedMediaResponse.Data downloaded = media[i];

                            final LullabyTrack item = new LullabyTrack();
                            item.setFile(downloaded.getFilename());
                            item.setTitle(downloaded.getTitle());
                            item.setDeviceType(downloaded.getType());
                            item.setThumbnailUrl(downloaded.getThumbnail());
                            // Downloaded tracks carry a thumbnail and are not downloadable.
                            item.setDownloadable(false);
                            item.setHighlighted(false);

                            // The three type strings differ, so each item joins at most one list;
                            // other types are dropped.
                            if ("10".equals(downloaded.getType())) {
                                lullabyItems.add(item);
                            }
                            if ("12".equals(downloaded.getType())) {
                                audioBookItems.add(item);
                            }
                            if ("20".equals(downloaded.getType())) {
                                recordingItems.add(item);
                            }
                        }
                    }
                }
                // All three types are stored on every response, but only the page matching type is
                // refreshed; e.g. type "12" saves all three lists and updates just the audio-book
                // page.
                saveMediaList("10", lullabyItems);
                saveMediaList("12", audioBookItems);
                saveMediaList("20", recordingItems);

                if ("10".equals(type)) {
                    if (lullabyFragment != null && lullabyFragment.isAdded()) {
                        lullabyFragment.showMediaList(lullabyItems, "10");
                    }
                }
                if ("12".equals(type)) {
                    if (audioBookFragment != null && audioBookFragment.isAdded()) {
                        audioBookFragment.onMediaListLoaded(audioBookItems, "12");
                    }
                }
                if ("20".equals(type)) {
                    if (recordingFragment != null && recordingFragment.isAdded()) {
                        recordingFragment.setMediaItems(recordingItems);
                    }
                }

            }
        });
    }

    /**
     * Creates fresh fragments and a fresh adapter on each call: download mode gets two library
     * pages, normal mode gets lullaby, audio book and recordings pages, in that order.
     */
    public final void setupViewPager() {
        if (subViewActive.getValue()) {
            final String regId = registrationId;
            audioBookDownloadFragment = new AudioBookLibraryFragment();
            Bundle audioBookArgs = new Bundle();
            audioBookArgs.putString("registration_id", regId);
            audioBookDownloadFragment.setArguments(audioBookArgs);
            lullabyDownloadFragment = new LullabyLibraryFragment();
            Bundle lullabyArgs = new Bundle();
            // The lullaby library page gets the id under the key "regid", unlike the other pages,
            // which use "registration_id".
            lullabyArgs.putString("regid", regId);
            lullabyDownloadFragment.setArguments(lullabyArgs);

            pagerAdapter = new MediaPagerAdapter(getSupportFragmentManager());
            pagerAdapter.addFragment(lullabyDownloadFragment, getString(R.string.lullaby_title));
            pagerAdapter.addFragment(audioBookDownloadFragment, getString(R.string.audio_book_title));

            audioBookDownloadFragment.setDevice(device);
            lullabyDownloadFragment.setDevice(device);
        } else {
            audioBookFragment = new LibraryFragment();
            Bundle audioBookArgs = new Bundle();
            audioBookArgs.putString("registration_id", registrationId);
            audioBookArgs.putString("fw_version", fwVersion);
            audioBookFragment.setArguments(audioBookArgs);
            lullabyFragment = new LullabyFragment();
            Bundle lullabyArgs = new Bundle();
            lullabyArgs.putString("registration_id", registrationId);
            lullabyArgs.putString("fw_version", fwVersion);
            lullabyFragment.setArguments(lullabyArgs);
            recordingFragment = new RecordingsFragment();
            Bundle recordingArgs = new Bundle();
            recordingArgs.putString("registration_id", registrationId);
            recordingArgs.putString("fw_version", fwVersion);
            recordingFragment.setArguments(recordingArgs);

            pagerAdapter = new MediaPagerAdapter(getSupportFragmentManager());
            pagerAdapter.addFragment(lullabyFragment, getString(R.string.lullaby_title));
            pagerAdapter.addFragment(audioBookFragment, getString(R.string.audio_book_title));
            pagerAdapter.addFragment(recordingFragment, getString(R.string.recording_title));

            // Only the normal-mode pages are given this activity as their ResultCallback, the
            // route by which onSuccess and onFailure can be reached from them.
            lullabyFragment.setCallback(this);
            audioBookFragment.setListener(this);
            recordingFragment.setListener(this);

            lullabyFragment.setDevice(device);
            audioBookFragment.bindDevice(device);
            recordingFragment.bindDevice(device);
        }

        // Setting the new adapter and relinking the tabs makes the tab titles follow the new page
        // set.
        binding.pager.setAdapter(pagerAdapter);
        binding.tabs.setupWithViewPager(binding.pager);
        binding.pager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Observer of the device data; the refresh it posts reaches the activity through it.
     */
    public abstract class Refresher implements Observer<DeviceList.DeviceData> {
        public final MediaListActivity activity = MediaListActivity.this;
    }

    public class MediaPagerAdapter extends FragmentStatePagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> pageTitles = new ArrayList<>();

        public MediaPagerAdapter(FragmentManager fm) {
            // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page, so the other
            // pages stay at most started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            if (fm.getFragments() != null) {
                fm.getFragments().clear();
            }
            fragments.clear();
            pageTitles.clear();
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            pageTitles.add(title);
            // Notifies on every addition, and together with getItemPosition below this rebuilds
            // the pages each time.
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance rather than a new one, so the arguments and listeners
            // set in setupViewPager reach the pager.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles.get(position);
        }

        // Makes the pager recreate all pages on notifyDataSetChanged
        @Override
        public int getItemPosition(@NonNull Object object) {
            // The default POSITION_UNCHANGED would keep showing the old fragments after
            // setupViewPager swaps in a new set.
            return PagerAdapter.POSITION_NONE;
        }
    }

    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            // The icon shows only in normal mode on pages 0 and 1; the recordings page (2) and
            // every download page hide it.
            if (i != 2 && !subViewActive.getValue()) {
                binding.icon.setVisibility(View.VISIBLE);
            } else {
                binding.icon.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };


    public void showSubView() {
        // The value has to change before setupViewPager, which reads it to pick the download
        // pages.
        subViewActive.setValue(true);
        setupViewPager();
    }

    @Override
    public void onBackPressed() {
        // In download mode back returns to the normal pages instead of leaving the activity.
        if (subViewActive.getValue()) {
            subViewActive.setValue(false);
            setupViewPager();
        } else {
            // When opened with source 1, MainActivity is started with the launch-source extra 100
            // before this activity closes.
            if (source == 1) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("com.hubbleconnected.hubbleready.launch_src", 100);
                startActivity(intent);
            }
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated through DataBindingUtil and then set as the content view, so binding holds the
        // views used everywhere below.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_media_list, null, false);
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        if (null != getIntent() && null != getIntent().getExtras()) {
            registrationId = getIntent().getExtras().getString("registration_id", null);
            fwVersion = getIntent().getExtras().getString("fw_version", null);
        }
        // setLifecycleOwner is what lets the binding follow changes to the subViewActive LiveData.
        binding.setIsLoading(subViewActive);
        binding.setActivity(this);

        binding.setLifecycleOwner(this);
        subViewActive.setValue(false);
        // Runs before mediaViewModel and device exist, so the first pages get a null device.
        setupViewPager();

        mediaViewModel = new ViewModelProvider(this, viewModelFactory)
                .get(LullabyViewModel.class);
        deviceViewModel = new ViewModelProvider(this, viewModelFactory)
                .get(DeviceViewModel.class);
        deviceViewModel.setForceRefresh(false);
        mqttViewModel = new ViewModelProvider(this, viewModelFactory).get(MqttViewModel.class);
        // Observed once: the observer removes itself on the first value.
        LiveData<DeviceList.DeviceData> deviceDataLiveData = deviceViewModel.getDeviceData(registrationId);
        deviceDataLiveData.observe(this, new Refresher() {
            @Override
            public void onChanged(@Nullable DeviceList.DeviceData deviceData) {
                deviceDataLiveData.removeObserver(this);
                if (deviceData != null) {
                    // Takes the four characters at indices 2 to 5, e.g. "AB1234XYZ" gives "1234";
                    // an id shorter than six characters would throw
                    // StringIndexOutOfBoundsException.
                    String shortRegId = deviceData.getRegistrationId().substring(2, 6);
                    device = DeviceFactory.findDevice(MediaListActivity.this, shortRegId);
                    // Needs findDevice to have returned a device, since it is used here without a
                    // check.
                    device.setDeviceData(deviceData);
                    // The wrapper is built from the device's publish and subscribe topics and
                    // subscribes before being attached to the device.
                    DeviceMqttWrapper deviceMqttWrapper =
                            new DeviceMqttWrapper(deviceData.getPublishTopic(), deviceData.getSubscribeTopic(),
                                                  mqttViewModel, MediaListActivity.this
                            );
                    deviceMqttWrapper.subscribeToResponses();
                    device.setDeviceMqttWrapper(deviceMqttWrapper);
                    // Shares the device through the DeviceViewModel so other users of that view
                    // model see it.
                    getDeviceViewModel(MediaListActivity.this).setCurrentDevice(device);
                    // Set Settings!!!
                    appExecutors.diskIO().execute(() -> {
                        // Runs on the disk I/O executor, then returns to the UI thread for the
                        // refresh.
                        device.setDeviceSettings(
                                deviceViewModel.getDeviceSettings(deviceData.getMacAddress()));
                        // Posted only after the settings are set, so the refresh sees them.
                        runOnUiThread(new MediaListRefreshRunnable(MediaListActivity.this));

                    });

                }

            }
        });

        // Unlike the guarded reads above, this call needs the intent to carry extras.
        source = getIntent().getExtras().getInt("source", -1);

    }

    public static DeviceViewModel getDeviceViewModel(MediaListActivity mediaListActivity) {
        return mediaListActivity.deviceViewModel;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start observes the stored type "00" media again, with a new observer that is handed
        // the LiveData it watches.
        LiveData<List<MediaEntry>> deviceMedia = mediaViewModel.getDeviceMedia("00", registrationId);
        deviceMedia.observe(this, new DeviceListObserver(this, deviceMedia));
    }

    /**
     * Static forwarder to saveMediaList on the given activity.
     */
    public static void dispatchMediaList(
            MediaListActivity mediaListActivity, String type, List<LullabyTrack> items
    ) {
        mediaListActivity.saveMediaList(type, items);
    }

    /**
     * items must be non-null; onSuccess and onFailure always pass a list. A non-empty list becomes
     * one MediaEntry per track (e.g. three tracks give three entries) stored through clearAndSave,
     * and an empty one calls updateMediaRecord instead.
     */
    public final void saveMediaList(final String type, final List<LullabyTrack> items) {
        if (items.size() > 0) {
            final List<MediaEntry> mediaEntries = new ArrayList<>();
            for (LullabyTrack item : items) {
                final MediaEntry entry =
                        new MediaEntry(registrationId, fwVersion, item.getTitle(), item.getFile(), item.getDeviceType());
                mediaEntries.add(entry);
            }
            mediaViewModel.clearAndSave(mediaEntries, type, registrationId);
        } else {
            mediaViewModel.updateMediaRecord(type, registrationId);
        }
    }

}

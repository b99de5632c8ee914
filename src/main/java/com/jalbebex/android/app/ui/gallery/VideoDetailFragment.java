/*
 * Plays gallery videos one at a time in a ViewPager2 with swiping disabled, adding share, delete
 * and full-screen handling on rotation. It shares the activity-scoped MediaViewModel with the rest
 * of the gallery. onViewCreated observes loadVideos, and onItemsChanged, 100 ms later, hands the
 * adapter a one-item list holding only the video at the stored position and shows that video's
 * MIME type as the title. The adapter reports back through SelectionListener, toggling
 * controlsVisible and whether rotation is allowed. Back presses go through dispatchBackPress, and
 * the orientation listener started in onStart hands rotation back to the user once rotationPending
 * is set and the device is upright.
 */
package com.jalbebex.android.app.ui.gallery;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.dialog.DialogUtils;
import app.gallery.MediaItem;
import app.gallery.MediaUtils;
import app.gallery.MediaViewModel;
import app.gallery.SelectionListener;
import app.ui.adapter.VideoPlaybackAdapter;
import app.databinding2.VideoDetailBinding;
import app.di.component.Injectable;
import app.util.MediaStorage;
import app.api.FragmentScopedHolder;
import app.analytics.IterableManager;

import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.hubbleconnected.hubbleready.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class VideoDetailFragment extends Fragment implements Injectable, SelectionListener {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public Handler handler;
    public FragmentScopedHolder<VideoDetailBinding> binding;
    public MediaViewModel viewModel;
    public VideoPlaybackAdapter adapter;
    /**
     * Bound in onCreateView to the layout's isLoading variable; true in landscape, false in
     * portrait.
     */
    public MutableLiveData<Boolean> fullScreenState = new MutableLiveData<>();
    /**
     * Bound in onCreateView to the layout's isPlaying variable; set true in onViewCreated and then
     * driven by setSelectionMode.
     */
    public MutableLiveData<Boolean> controlsVisible = new MutableLiveData<>();

    public OrientationEventListener orientationListener;

    public Observer<List<MediaItem>> itemsObserver = this::onItemsChanged;

    /**
     * Armed by dispatchBackPress and by a portrait configuration change; cleared by the
     * orientation listener.
     */
    public boolean rotationPending = false;
    public OnBackPressedCallback backPressedCallback;

    @Inject
    public MediaStorage storageManager;

    public VideoDetailFragment() {
        // Page change callback is built here but never registered with the pager
        new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                viewModel.setVideoPosition(position);
                String type = viewModel.getVideos().get(position).mimeType;
                binding.value.titleText.setText(type);
            }
        };
    }

    @Override
    public void setSelectionMode(boolean selectionMode) {
        // Reached through SelectionListener, which the adapter receives as this fragment in
        // onViewCreated.
        controlsVisible.setValue(selectionMode);
    }

    @Override
    public void setVisible(boolean visible) {
        // True unlocks rotation while the video is shown; false locks portrait.
        if (visible) {
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        } else {
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void shareCurrentItem() {
        MediaItem item = viewModel.getSelectedVideo();
        File f = new File(item.filePath);
        Uri uri = null;
        if (f.exists() && getContext() != null)
            uri = FileProvider.getUriForFile(getContext().getApplicationContext(),
                    "com.hubbleconnected.hubbleready.fileprovider", f);

        if (uri != null)
            MediaUtils.shareImage(requireContext(), uri);
    }

    public void deleteCurrentItem() {
        DialogUtils.showMessageDialog(requireContext(), getResources().getString(R.string.delete), getResources().getString(R.string.delete_confirmation_msg),
                (dialog, which) -> {
                    // Confirm button: deletes the selected file, then re-observes loadVideos so
                    // onItemsChanged sees the list again; an empty list there leaves the screen.
                    MediaItem item = viewModel.getSelectedVideo();
                    File f = new File(item.filePath);
                    f.delete();
                    observeItems();
                    dialog.dismiss();

                },
                (dialog, which) -> {
                    dialog.dismiss();
                },
                false,
                true);
    }

    /**
     * Uses the same observer instance as onViewCreated, so the removeObserver call in
     * onItemsChanged can detach it.
     */
    public final void observeItems() {
        viewModel.loadVideos().observe(getViewLifecycleOwner(), itemsObserver);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) requireActivity()).setTopViewVisible(false);
        ((MainActivity) requireActivity()).toggleBottomView(false);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape only hides the system bars; unlike the photo screen, the pager's layout params
        // are left to the binding and the adapter.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            requireActivity().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

            fullScreenState.setValue(true);
        } else {
            requireActivity().getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
            // Portrait locks orientation and arms rotationPending so rotation is handed back once
            // the device is upright.
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            fullScreenState.setValue(false);
            rotationPending = true;
        }
        // Re-evaluates every binding expression with the new isLoading value, then lets the
        // adapter adapt its player to the new configuration.
        binding.value.invalidateAll();
        adapter.applyOrientation(newConfig);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        VideoDetailBinding viewDataBinding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_video_details, container, false);

        binding = new FragmentScopedHolder<>(this, viewDataBinding);
        // The binding is tied to the fragment's lifecycle here, not to its view lifecycle.
        viewDataBinding.setLifecycleOwner(this);
        viewDataBinding.setIsPlaying(controlsVisible);
        viewDataBinding.setIsLoading(fullScreenState);
        viewDataBinding.setVideoDetail(this);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(viewDataBinding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Toolbar up: clears the position and calls the activity's back handling, which reaches
        // dispatchBackPress through the registered callback.
        viewDataBinding.toolbar.setNavigationOnClickListener(v -> {
            viewModel.setVideoPosition(-1);
            requireActivity().onBackPressed();
        });

        return viewDataBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the handler made in onViewCreated is cleared; onItemsChanged posts on separate
        // Handler instances.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        IterableManager.getInstance().trackGalleryView(false);
        // Hands rotation back to the user once the device is turned upright again
        orientationListener = new OrientationEventListener(getActivity(), SensorManager.SENSOR_DELAY_UI) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (rotationPending) {
                    // Sensor degrees: 0–45 or 135–225 release the lock, e.g. 20 or 200 restores
                    // user rotation while 90 keeps it pending.
                    if (orientation <= 45 || (orientation >= 135 && orientation <= 225)) {
                        rotationPending = false;
                        // The listener can still fire after the fragment has left its activity,
                        // where requireActivity would throw.
                        if (isAdded())
                            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                    }
                }
            }
        };

        orientationListener.enable();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (orientationListener != null) {
            orientationListener.disable();
        }
        // Releases the adapter's player whenever the screen stops, before portrait is locked
        // again.
        adapter.releasePlayer(false);
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(MediaViewModel.class);
        handler = new Handler();
        adapter = new VideoPlaybackAdapter(requireContext(), this);
        binding.value.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        binding.value.viewPager.setAdapter(adapter);
        adapter.setFolderPath(storageManager.getThumbnailDir().getAbsolutePath());
        // Swiping is off, and the adapter only ever receives a one-item list.
        binding.value.viewPager.setUserInputEnabled(false);
        viewModel.loadVideos().observe(getViewLifecycleOwner(), itemsObserver);
        // Controls start visible until the adapter reports otherwise through setSelectionMode.
        controlsVisible.setValue(true);

        backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                dispatchBackPress(VideoDetailFragment.this);
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);

    }

    public static void dispatchBackPress(VideoDetailFragment fragment) {
        // Landscape: force portrait and arm rotationPending, so the screen stays. Portrait: remove
        // the callback first so the activity's back press does not loop back here.
        if (fragment.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fragment.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            fragment.rotationPending = true;
        } else {
            fragment.backPressedCallback.remove();
            fragment.requireActivity().onBackPressed();
        }
    }

    public final void onItemsChanged(List<MediaItem> items) {
        if (items != null && items.size() > 0) {
            // Non-empty list: 100 ms later the pager is moved to the stored position and the title
            // is read from the full list, but the adapter receives only that one item, e.g.
            // position 3 of five videos leaves the adapter holding items.get(3) alone.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.value.viewPager.setCurrentItem(viewModel.getVideoPosition().getValue(), true);
                    String type = items.get(viewModel.getVideoPosition().getValue()).mimeType;
                    binding.value.titleText.setText(type);
                    List<MediaItem> arrayList = new ArrayList<>();
                    arrayList.add(items.get(viewModel.getVideoPosition().getValue()));
                    adapter.setItems(arrayList);
                    adapter.notifyDataSetChanged();
                }
            }, 100);
        } else {
            // Null or empty list: reset the position, leave the screen and detach the observer.
            viewModel.setVideoPosition(-1);
            requireActivity().onBackPressed();
            viewModel.loadVideos().removeObserver(itemsObserver);
        }
    }

}

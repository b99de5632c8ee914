/*
 * Displays gallery photos in a horizontal ViewPager2, titled with each photo's MIME type, with
 * share and delete actions and an orientation-aware layout. The activity-scoped MediaViewModel
 * supplies the list and the selected position. onViewCreated creates the adapter and observes
 * loadImages. onItemsChanged fills the adapter and, 100 ms later, jumps to the stored position and
 * registers pageChangeCallback, which writes each newly shown position back to the view model.
 * System and toolbar back presses both end in handleBackPress, and the orientation listener
 * started in onStart gives rotation back to the user once rotationPending is set and the device is
 * upright.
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
import android.widget.RelativeLayout;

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
import app.ui.adapter.FullScreenPhotoAdapter;
import app.databinding2.PhotosDetailBinding;
import app.di.component.Injectable;
import app.api.FragmentScopedHolder;
import app.analytics.IterableManager;

import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.hubbleconnected.hubbleready.R;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

public class PhotosDetailFragment extends Fragment implements Injectable {

    public FullScreenPhotoAdapter adapter;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public Handler handler;

    public FragmentScopedHolder<PhotosDetailBinding> binding;

    public MediaViewModel viewModel;

    public OrientationEventListener orientationListener;

    /**
     * Armed whenever the screen should stay as it is until the device is physically upright; the
     * orientation listener clears it and restores user rotation.
     */
    public boolean rotationPending = false;

    /**
     * Bound to the layout's isFullscreen variable: true after a landscape change, false at start
     * and in portrait.
     */
    public MutableLiveData<Boolean> fullScreenState = new MutableLiveData<>();

    /**
     * Kept in a field so the very same instance can be removed again in onItemsChanged.
     */
    public Observer<List<MediaItem>> itemsObserver = this::onItemsChanged;

    /**
     * Created in onViewCreated; handleBackPress removes it before forwarding to the activity.
     */
    public OnBackPressedCallback backPressedCallback;

    public PhotosDetailFragment() {
    }

    public static void dispatchBackPress(PhotosDetailFragment fragment) {
        fragment.handleBackPress();
    }

    public final void handleBackPress() {
        // In landscape a back press does not leave the screen; it only arms rotationPending.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            rotationPending = true;
        } else {
            // Removing first matters: otherwise requireActivity().onBackPressed() would dispatch
            // straight back into this callback and never leave.
            backPressedCallback.remove();
            requireActivity().onBackPressed();
        }
    }

    public void shareCurrentItem() {
        // Acts on the view model's selected image; a content URI is only built when the file
        // exists and the fragment is attached, and nothing is shared otherwise.
        MediaItem item = viewModel.getSelectedImage();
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
                    // Confirm button: deletes the selected file, then goes back through the
                    // activity, which reaches handleBackPress via the registered callback.
                    MediaItem item = viewModel.getSelectedImage();
                    File f = new File(item.filePath);
                    f.delete();
                    requireActivity().onBackPressed();
                    dialog.dismiss();
                },
                (dialog, which) -> {
                    dialog.dismiss();
                },
                false,
                true);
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
        // Landscape: hide the system bars with FLAG_FULLSCREEN and let the pager fill its
        // RelativeLayout parent, centred, with no margins.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            requireActivity().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            lp.setMargins(0, 0, 0, 0);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            binding.value.viewPager.setLayoutParams(lp);
            fullScreenState.setValue(true);
        } else {
            // Portrait: lock portrait, restore the window, shrink the pager to
            // event_playback_height and arm rotationPending so rotation is only handed back once
            // the device is upright.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            requireActivity().getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.event_playback_height));
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            binding.value.viewPager.setLayoutParams(lp);
            fullScreenState.setValue(false);
            rotationPending = true;
        }
        // Pushes the new isFullscreen value to the views right away, in the same pass as the
        // layout change.
        binding.value.executePendingBindings();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        PhotosDetailBinding viewDataBinding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_photos_details, container, false);
        binding = new FragmentScopedHolder<>(this, viewDataBinding);
        // Uses the view lifecycle, so LiveData-bound views stop observing when the view is
        // destroyed, even if the fragment lives on.
        viewDataBinding.setLifecycleOwner(getViewLifecycleOwner());
        viewDataBinding.setFragment(this);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(viewDataBinding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Toolbar up: -1 clears the stored position before taking the same back path as the system
        // button.
        viewDataBinding.toolbar.setNavigationOnClickListener(v -> {
            viewModel.setImagePosition(-1);
            handleBackPress();
        });
        return viewDataBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops anything posted to the handler made in onViewCreated; the delayed runnables in
        // onItemsChanged use their own Handler instances.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        IterableManager.getInstance().trackGalleryView(true);
        // Lets the device rotate while this screen is started; onStop locks portrait again.
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);

        // Hands rotation back to the user once the device is turned upright again
        orientationListener = new OrientationEventListener(getActivity(), SensorManager.SENSOR_DELAY_UI) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (rotationPending) {
                    // Sensor degrees: 0–45 or 135–225 release the lock, so a reading of 30 or 180
                    // restores user rotation while 90 or 270 keeps it pending.
                    if (orientation <= 45 || (orientation >= 135 && orientation <= 225)) {
                        rotationPending = false;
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
        // Counterpart of the registration done in onItemsChanged's delayed runnable.
        binding.value.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (orientationListener != null) {
            orientationListener.disable();
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Activity-scoped, so the list screen and this detail screen share the same loaded images
        // and selected position.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(MediaViewModel.class);
        handler = new Handler();

        backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                dispatchBackPress(PhotosDetailFragment.this);
            }
        };
        // Bound to the view lifecycle, so the dispatcher drops the callback when the view is
        // destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);
        adapter = new FullScreenPhotoAdapter(requireContext());
        binding.value.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        binding.value.viewPager.setAdapter(adapter);
        binding.value.setIsFullscreen(fullScreenState);
        // Starts windowed; onConfigurationChanged switches it for landscape.
        fullScreenState.setValue(false);


        // Each emitted list, including the current one on first observation, goes to
        // onItemsChanged.
        viewModel.loadImages().observe(getViewLifecycleOwner(), itemsObserver);
    }

    public final void onItemsChanged(List<MediaItem> items) {
        // Non-empty list: fill the adapter, then 100 ms later select the stored position and title
        // it with that item's MIME type, e.g. position 2 of three photos shows
        // items.get(2).mimeType.
        if (items != null && items.size() > 0) {
            adapter.setPhotos(items);
            adapter.notifyDataSetChanged();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.value.viewPager.setCurrentItem(viewModel.getImagePosition().getValue(), true);
                    String type = items.get(viewModel.getImagePosition().getValue()).mimeType;
                    binding.value.titleText.setText(type);
                    binding.value.viewPager.registerOnPageChangeCallback(pageChangeCallback);
                }
            }, 100);
        } else {
            // Null or empty list: reset the position, leave the screen and stop observing.
            viewModel.setImagePosition(-1);
            requireActivity().onBackPressed();
            viewModel.loadImages().removeObserver(itemsObserver);
        }
    }

    public ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            // The stored position follows the visible page, and the title is refreshed from the
            // view model's image list at that index.
            viewModel.setImagePosition(position);
            String type = viewModel.getImages().get(position).mimeType;
            binding.value.titleText.setText(type);
        }
    };
}

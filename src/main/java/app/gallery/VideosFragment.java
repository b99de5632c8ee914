/*
 * Shows video files from the activity-scoped MediaViewModel in the same two-column grid and
 * selection flow as PhotosFragment, with share and delete acting on the selected videos.
 * onViewCreated loads at once when storage read permission is held. Otherwise it does not request
 * the permission itself. Instead it observes the shared view model's loading flag and starts
 * loading once that flag turns true, which PhotosFragment sets after access is granted. Selection
 * is kept in GalleryAdapter, and actionMode decides whether a tap selects or opens the video
 * detail screen.
 */
package app.gallery;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.FragmentScopedHolder;
import app.databinding2.AbstractContentStatusBinding;
import app.di.component.Injectable;
import app.ui.adapter.GalleryAdapter;
import app.ui.adapter.RecyclerItemListener;
import app.ui.dialog.DialogUtils;

import com.hubbleconnected.hubbleready.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class VideosFragment extends Fragment implements Injectable, RecyclerItemListener.OnItemClickListener {

    /**
     * Wraps the inflated videos layout binding with this fragment; its value is used in
     * onViewCreated.
     */
    public FragmentScopedHolder<AbstractContentStatusBinding> binding;

    public GalleryAdapter adapter;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Set in onPrepareActionMode and cleared in onDestroyActionMode; a non-null value makes taps
     * toggle selection.
     */
    public ActionMode actionMode;
    public MediaViewModel viewModel;
    public MutableLiveData<Boolean> isEmpty = new MutableLiveData<>();

    public ActionMode.Callback actionModeCallback = new ActionMode.Callback() {
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.delete:
                    showDeleteDialog(VideosFragment.this);
                    return true;
                case R.id.share: {
                    // Unlike the photo grid, there is no cap on how many selected videos are
                    // shared at once.
                    List<Integer> selectedPositions = adapter.getSelectedPositions();
                    if (selectedPositions.size() == 0)
                        return true;
                    // Selected adapter positions index into this list, so its order must match the
                    // adapter's items.
                    List<MediaItem> files = viewModel.getVideos();
                    ArrayList<Uri> videoUris = new ArrayList<>();
                    if (files == null || files.size() == 0)
                        return true;
                    for (int i : selectedPositions) {
                        Uri contentUriForImage = FileProvider.getUriForFile(requireContext(),
                                "com.hubbleconnected.hubbleready.fileprovider",
                                new File(files.get(i).filePath));
                        videoUris.add(contentUriForImage);
                    }
                    // The video URIs go through the same sharing helper used for images.
                    MediaUtils.shareImages(requireContext(), videoUris);
                    adapter.setSelectionMode(false);
                    adapter.clearSelection();
                    // Selection resets and the bar closes only when a share was launched; an empty
                    // selection or list leaves the bar open.
                    actionMode.finish();
                }
                return true;
                case R.id.select_all:
                    adapter.selectAll();
                    // The title is the selected count as text, for example 3 after three videos
                    // are selected.
                    actionMode.setTitle(adapter.getSelectedCount() + "");
                    return true;
                default:
                    return false;
            }

        }

        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Inflate a menu resource providing context menu items
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.context_menu_gallery, menu);
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // With actionMode null, onItemClick navigates to the detail screen again instead of
            // selecting.
            actionMode = null;
            adapter.setSelectionMode(false);
            adapter.notifyDataSetChanged();
            adapter.clearSelection();
        }

        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // The mode is captured here; selectItem and the share and delete handlers call methods
            // on it.
            actionMode = mode;
            return false; // Return false if nothing is done
        }
    };

    /**
     * Confirming deletes each selected video and its thumbnail, resets selection, closes the bar
     * and reloads the list; cancelling only dismisses the dialog.
     */
    public static void showDeleteDialog(VideosFragment fragment) {
        DialogUtils.showMessageDialog(fragment.requireContext(), fragment.getResources().getString(R.string.delete),
                fragment.getResources().getString(R.string.delete_confirmation_msg),
                (dialog, which) -> {
                    List<Integer> selectedPositions = fragment.adapter.getSelectedPositions();
                    if (selectedPositions.size() == 0) {
                        dialog.dismiss();
                        return;
                    }
                    List<MediaItem> files = fragment.viewModel.getVideos();
                    if (files == null || files.size() == 0) {
                        dialog.dismiss();
                        return;
                    }
                    for (int i : selectedPositions) {
                        // Items without a file path are skipped entirely, and a thumbnail is
                        // deleted only when its path is set.
                        if (files.get(i).filePath != null) {
                            File f = new File(files.get(i).filePath);
                            f.delete();
                            if (files.get(i).getThumbPath() != null) {
                                File thumb = new File(files.get(i).getThumbPath());
                                thumb.delete();
                            }
                        }
                    }
                    fragment.adapter.setSelectionMode(false);
                    fragment.adapter.clearSelection();
                    fragment.actionMode.finish();
                    // Reloading drops the deleted videos from the grid and recomputes isEmpty.
                    fragment.observeVideos();
                    dialog.dismiss();
                }, (di, i) -> {
                    di.dismiss();
                }, false, true
        );
    }

    @Override
    public void onItemLongClick(RecyclerView recyclerView, View childView, int position) {
        requireActivity().startActionMode(actionModeCallback);
        adapter.setSelectionMode(true);
        selectItem(position);
        // Redraws all cells so each one shows the selection state.
        adapter.notifyDataSetChanged();
    }

    public final void observeVideos() {
        // Bound to the view lifecycle; isEmpty follows whether the loaded list has any items.
        viewModel.loadVideos().observe(getViewLifecycleOwner(), mediaItems -> {
            if (mediaItems.size() > 0) {
                isEmpty.setValue(false);
            } else {
                isEmpty.setValue(true);
            }
            adapter.setItems(mediaItems);
            adapter.notifyDataSetChanged();
        });
    }

    public final void selectItem(int position) {
        // Toggling lets a second tap on a selected video deselect it.
        adapter.toggleSelection(position);
        actionMode.setTitle(adapter.getSelectedCount() + "");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        AbstractContentStatusBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_videos, container, false);
        this.binding = new FragmentScopedHolder(this, binding);
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks cover destruction before onViewCreated created the adapter, or when no
        // action mode was started.
        if (adapter != null) {
            adapter.setSelectionMode(false);
            adapter.clearSelection();
        }
        if (actionMode != null)
            actionMode.finish();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Because the view model is activity-scoped, this is the same instance, loading flag
        // included, that PhotosFragment updates.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(MediaViewModel.class);
        adapter = new GalleryAdapter(200);
        // The adapter gets the view model's folder path as its base directory, which the photo
        // grid does not set.
        adapter.setBaseDirectory(viewModel.getFolderPath());
        // Starts false so the empty state stays hidden until the first load reports.
        isEmpty.setValue(false);
        binding.value.recyclerView.setAdapter(adapter);
        binding.value.recyclerView.setFocusableInTouchMode(true);
        binding.value.recyclerView.addOnItemTouchListener(new RecyclerItemListener(binding.value.recyclerView, this));
        binding.value.setIsEmpty(isEmpty);
        binding.value.setLifecycleOwner(this);
        GridLayoutManager mLayoutManager = new GridLayoutManager(requireActivity(), 2);
        // Same layout as photos: positions divisible by 3 take both columns, so 0 and 3 sit alone
        // while 1 and 2 share a row.
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return ((position % 3) == 0) ? 2 : 1;
            }
        });
        binding.value.recyclerView.setLayoutManager(mLayoutManager);
        binding.value.recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_ALWAYS);

        int result = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            observeVideos();
        } else {
                // Waits on the shared loading flag. Each true value, such as the one
                // PhotosFragment sets after permission is granted, triggers observeVideos; false
                // values are ignored.
                viewModel.loading.observe(getViewLifecycleOwner(), new Observer() {
                    @Override
                    public void onChanged(Object o) {
                        if ((Boolean)o)
                            startObserving(VideosFragment.this);
                    }
                });
        }
    }

    /**
     * Static bridge that lets the anonymous observer call observeVideos on the given fragment.
     */
    public static void startObserving(VideosFragment owner) {
        owner.observeVideos();
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View childView, int position) {
        if (actionMode != null)
            selectItem(position);
        else {
            // Stores the tapped position on the shared view model before opening the video detail
            // screen.
            viewModel.setVideoPosition(position);
            NavHostFragment.findNavController(this).navigate(R.id.showVideoDetail);
        }
    }
}

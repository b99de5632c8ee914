/*
 * Shows image files from the activity-scoped MediaViewModel in a two-column grid. A tap opens an
 * image, and a long press starts a contextual action mode for selecting, sharing and deleting.
 * onViewCreated wires the adapter and layout, then either loads at once when storage read
 * permission is held or shows a dialog that requests it. A granted permission starts loading and
 * sets the view model's loading flag, which VideosFragment watches on the same shared instance.
 * Selection lives in GalleryAdapter, and actionMode is set while the contextual bar is open and
 * cleared when it closes, which decides whether a tap selects or navigates.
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
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.FragmentScopedHolder;
import app.databinding2.PhotosBinding;
import app.di.component.Injectable;
import app.ui.adapter.GalleryAdapter;
import app.ui.adapter.RecyclerItemListener;
import app.ui.dialog.DialogUtils;
import app.ui.dialog.SnackbarUtils;

import com.hubbleconnected.hubbleready.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PhotosFragment extends Fragment implements Injectable, RecyclerItemListener.OnItemClickListener {

    /**
     * Wraps the inflated binding together with this fragment; it is set in onCreateView and read
     * through value in onViewCreated.
     */
    public FragmentScopedHolder<PhotosBinding> binding;

    /**
     * Created in onViewCreated; it holds the grid items and the selection state that the action
     * mode reads and clears.
     */
    public GalleryAdapter adapter;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Assigned in onPrepareActionMode and reset to null in onDestroyActionMode; onItemClick treats
     * a non-null value as selection mode.
     */
    public ActionMode actionMode;
    public MediaViewModel viewModel;
    /**
     * Bound into the layout through setIsEmpty; observePhotos sets it from whether the loaded list
     * has any items.
     */
    public MutableLiveData<Boolean> isEmpty = new MutableLiveData<>();

    /**
     * Handles the contextual bar's delete, share and select-all actions on the adapter's current
     * selection.
     */
    public ActionMode.Callback actionModeCallback = new ActionMode.Callback() {
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.delete:
                    showDeleteDialog(PhotosFragment.this);
                    return true;
                case R.id.share: {
                    List<Integer> selectedPositions = adapter.getSelectedPositions();
                    if (selectedPositions.size() == 0)
                        return true;
                    // More than ten selected images shows an error snackbar and shares nothing;
                    // exactly ten still goes through.
                    if (selectedPositions.size() > 10) {
                        SnackbarUtils.showSnackbar(requireContext(), R.string.share_limit_error, -1);
                        return true;
                    }
                    // Selected adapter positions are used as indexes into this list, so it must
                    // hold the same items in the same order as the adapter.
                    List<MediaItem> files = viewModel.getImages();
                    ArrayList<Uri> imageUris = new ArrayList<>();
                    if (files == null || files.size() == 0)
                        return true;
                    for (int i : selectedPositions) {
                        // Each file is turned into a content URI under the app's FileProvider
                        // authority so the receiving app can read it.
                        Uri contentUriForImage = FileProvider.getUriForFile(requireContext(),
                                "com.hubbleconnected.hubbleready.fileprovider",
                                new File(files.get(i).filePath));
                        imageUris.add(contentUriForImage);
                    }
                    MediaUtils.shareImages(requireContext(), imageUris);
                    // Selection is cleared and the bar closed only after a share was launched; the
                    // empty and over-limit paths leave the bar open.
                    adapter.setSelectionMode(false);
                    adapter.clearSelection();
                    actionMode.finish();
                }
                return true;
                case R.id.select_all:
                    adapter.selectAll();
                    // The title shows the selection count as text, so five selected items give the
                    // title 5.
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
            // With actionMode null again, later taps open the detail screen instead of toggling
            // selection.
            actionMode = null;
            adapter.setSelectionMode(false);
            adapter.notifyDataSetChanged();
            adapter.clearSelection();
        }

        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // The mode is captured here rather than from startActionMode's return value;
            // selectItem and the share and delete paths call methods on it.
            actionMode = mode;
            return false; // Return false if nothing is done
        }
    };
    /**
     * Static helper that takes the fragment explicitly. Confirming deletes each selected file from
     * storage, resets selection, closes the bar and reloads the list; cancelling only dismisses
     * the dialog.
     */
    public static void showDeleteDialog(PhotosFragment fragment) {
        DialogUtils.showMessageDialog(fragment.requireContext(), fragment.getResources().getString(R.string.delete),
                fragment.getResources().getString(R.string.delete_confirmation_msg),
                (dialog, which) -> {
                    List<Integer> selectedPositions = fragment.adapter.getSelectedPositions();
                    if (selectedPositions.size() == 0) {
                        dialog.dismiss();
                        return;
                    }
                    List<MediaItem> files = fragment.viewModel.getImages();
                    if (files == null || files.size() == 0) {
                        dialog.dismiss();
                        return;
                    }
                    // Only the file at filePath is deleted; no thumbnail is touched for photos.
                    for (int i : selectedPositions) {
                        File f = new File(files.get(i).filePath);
                        f.delete();
                    }
                    fragment.adapter.setSelectionMode(false);
                    fragment.adapter.clearSelection();
                    fragment.actionMode.finish();
                    // Reloading after the deletions drops the removed files from the grid and
                    // updates isEmpty.
                    fragment.observePhotos();
                    dialog.dismiss();
                }, (di, i) -> {
                    di.dismiss();
                }, false, true
        );
    }

    @Override
    public void onItemLongClick(RecyclerView recyclerView, View childView, int position) {
        // selectItem, called right after, reads actionMode, which the callback sets in
        // onPrepareActionMode.
        requireActivity().startActionMode(actionModeCallback);
        adapter.setSelectionMode(true);
        selectItem(position);
        // A full refresh redraws every visible cell in selection mode, not just the pressed one.
        adapter.notifyDataSetChanged();
    }

    public final void observePhotos() {
        // The observer is tied to the view lifecycle, so updates stop once the view is destroyed;
        // each call subscribes to whatever LiveData loadImages returns.
        viewModel.loadImages().observe(getViewLifecycleOwner(), mediaItems -> {
            if (mediaItems.size() > 0) {
                isEmpty.setValue(false);
            } else {
                isEmpty.setValue(true);
            }
            adapter.setItems(mediaItems);
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * The item is toggled rather than set, so tapping a selected item again deselects it; the
     * title then shows the new count.
     */
    public final void selectItem(int position) {
        adapter.toggleSelection(position);
        actionMode.setTitle(adapter.getSelectedCount() + "");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PhotosBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_photos, container, false);
        // this.binding keeps the wrapper; the local binding is only used to return its root view.
        this.binding = new FragmentScopedHolder(this, binding);
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks cover a fragment destroyed before onViewCreated built the adapter or
        // before any action mode began.
        if (adapter != null) {
            adapter.setSelectionMode(false);
            adapter.clearSelection();
        }
        if (actionMode != null)
            actionMode.finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 4112 is the request code that the dialogs in onViewCreated pass; results for other codes
        // are ignored.
        if (requestCode == 4112) {
            // Only the first permission and its result are checked, matching the single-permission
            // requests made in onViewCreated.
            if (permissions.length > 0 && permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    observePhotos();
                    // Setting loading to true on the shared view model lets VideosFragment, which
                    // waits on this flag, start its own load.
                    viewModel.loading.setValue(true);
                } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    // Permission denied.
                    if (!shouldShowRequestPermissionRationale(
                            Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        // Permission denied with checking "Do not ask again".
                        String btnText = getResources().getString(R.string.require_location_access_btn);
                        String title = getResources().getString(R.string.require_storage_permission_title);
                        String desc = getResources().getString(R.string.require_read_storage_description);
                        DialogUtils.showPermissionDialog(getContext(), title, desc, btnText, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                DialogUtils.dismissPermissionDialog();
                                DialogUtils.openAppSettings(requireActivity());
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model comes from the activity's store, so PhotosFragment and VideosFragment
        // share one instance, including its loading flag and stored positions.
        viewModel = new ViewModelProvider(this.requireActivity(), viewModelFactory).get(MediaViewModel.class);
        adapter = new GalleryAdapter(100);

        // Starts as not empty so the empty-state layout stays hidden until the first load reports.
        isEmpty.setValue(false);
        binding.value.recyclerView.setAdapter(adapter);
        binding.value.recyclerView.setFocusableInTouchMode(true);
        binding.value.recyclerView.addOnItemTouchListener(new RecyclerItemListener(binding.value.recyclerView, this));
        binding.value.setIsEmpty(isEmpty);
        // A lifecycle owner lets the binding observe isEmpty and update the layout when it
        // changes.
        binding.value.setLifecycleOwner(this);
        GridLayoutManager mLayoutManager = new GridLayoutManager(requireActivity(), 2);
        // Every third position spans both columns: positions 0, 3 and 6 fill a row alone, while 1
        // and 2, then 4 and 5, share a row.
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return ((position % 3) == 0) ? 2 : 1;
            }
        });
        binding.value.recyclerView.setLayoutManager(mLayoutManager);
        binding.value.recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_ALWAYS);

        // With permission already granted, photos load at once; otherwise both remaining branches
        // show the same explanation dialog, whose button requests the permission with code 4112.
        int result = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            observePhotos();
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            String btnText = getResources().getString(R.string.require_location_access_btn);
            String title = getResources().getString(R.string.require_storage_permission_title);
            String desc = getResources().getString(R.string.require_read_storage_description);
                DialogUtils.showPermissionDialog(getContext(), title, desc, btnText, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogUtils.dismissPermissionDialog();
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                4112);
                    }
                });
        } else {
            String btnText = getResources().getString(R.string.require_location_access_btn);
            String title = getResources().getString(R.string.require_storage_permission_title);
            String desc = getResources().getString(R.string.require_read_storage_description);
                DialogUtils.showPermissionDialog(getContext(), title, desc, btnText, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogUtils.dismissPermissionDialog();
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                4112);
                    }
                });
        }
    }


    @Override
    public void onItemClick(RecyclerView recyclerView, View childView, int position) {
        if (actionMode != null)
            selectItem(position);
        else {
            // Outside selection mode, the tapped position is stored on the shared view model
            // before navigating to the photo detail screen.
            viewModel.setImagePosition(position);
            NavHostFragment.findNavController(this).navigate(R.id.showPhotoDetail);
        }
    }
}

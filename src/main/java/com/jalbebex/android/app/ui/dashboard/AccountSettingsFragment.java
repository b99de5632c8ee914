/*
 * Shows the account tab and handles its actions. onCreateView takes the activity-scoped
 * AccountSettingsViewModel, hands it the session token, binds the stored name and plan name, and
 * observes registerProfile through an AccountSettingsObserver. The options menu leads to app
 * settings or to logout. For the profile picture, showImageSourceDialog lists the camera and
 * gallery apps, and the static permission checks either ask for a permission or open the picker.
 * onRequestPermissionsResult resumes after a grant, and onActivityResult decodes the returned
 * image, shows it and marks the profile as changed.
 */
package com.jalbebex.android.app.ui.dashboard;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import app.account.settings.AccountSettingsDialogListener;
import app.account.settings.AccountSettingsDismissListener;
import app.account.settings.AccountSettingsObserver;
import app.account.settings.AccountSettingsViewModel;
import app.account.settings.ResolveInfoAdapter;
import app.di.component.Injectable;
import app.prefs.UserPreferences;
import app.util.AppSettings;
import app.databinding2.AccountSettingsBinding;

import com.jalbebex.android.app.StartActivity;
import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;
import com.jalbebex.sdk.model.vo.Status;
import com.hubbleconnected.hubbleready.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The account tab: the account profile (picture, name, contact details), the way to the app
 * settings and logout. Logout ends the session on the server, clears the local data and starts
 * over at StartActivity.
 */
public class AccountSettingsFragment extends Fragment implements Injectable {

    /**
     * These request codes serve both the permission callbacks and the activity results. They must
     * stay distinct so that each callback can tell which flow it is finishing.
     */
    public static final int REQUEST_STORAGE_PERMISSION = 4112;
    public static final int REQUEST_CAMERA_PERMISSION = 4113;
    public static final int REQUEST_PICK_IMAGE = 4114;
    public static final int REQUEST_CAPTURE_IMAGE = 4115;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public AppSettings accountSettings;

    @Inject
    public UserPreferences userPrefs;

    public AccountSettingsBinding binding;

    /**
     * The view model is scoped to the activity, so other fragments of that activity using the same
     * factory share this instance.
     */
    public AccountSettingsViewModel profileViewModel2;

    /**
     * Holds the last picture taken or picked, set through setProfileBitmap. Nothing in this class
     * sends it anywhere.
     */
    public Bitmap profileBitmap;

    public static void setProfileBitmap(AccountSettingsFragment fragment, Bitmap bitmap) {
        fragment.profileBitmap = bitmap;
    }

    /** The profile picture is decoded at about the size it is shown. */
    public static int getIconSize(AccountSettingsFragment fragment) {
        return fragment.getResources().getDimensionPixelSize(android.R.dimen.app_icon_size) * 2;
    }

    public static void checkGalleryPermission(AccountSettingsFragment fragment) {
        // Without the permission, the request goes out and onRequestPermissionsResult opens the
        // gallery after a grant. With it, the gallery opens at once.
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            fragment.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
        } else {
            fragment.openGallery();
        }
    }

    public static void checkCameraPermission(AccountSettingsFragment fragment) {
        // Follows the same pattern as the gallery check, using the camera permission and
        // openCamera.
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            fragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        } else {
            fragment.openCamera();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        profileViewModel2 = new ViewModelProvider(requireActivity(), viewModelFactory).get(AccountSettingsViewModel.class);
        // The token is read once per view creation and used both for the view model and for the
        // registerProfile call below.
        String token = accountSettings.getSessionToken();
        profileViewModel2.setAuthToken(token);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_settings, container, false);
        // Using the view's lifecycle stops the bindings when the view is destroyed, even while the
        // fragment stays on the back stack.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setFragment(this);
        binding.setViewModel(profileViewModel2);
        binding.setUserName(userPrefs.getString("prefs.name", null));
        binding.setTitleText(accountSettings.getPlanName());
        // Without this call the fragment's menu callbacks are never invoked.
        setHasOptionsMenu(true);

        profileViewModel2.registerProfile(token, "IS_ACCOUNT_PROFILE")
                .observe(getViewLifecycleOwner(), new AccountSettingsObserver(this));
        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_account_settings, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.app_settings) {
            // ActionOnlyNavDirections carries no arguments to the app settings destination.
            NavHostFragment.findNavController(this).navigate(new ActionOnlyNavDirections(R.id.showAppSettings));
            return true;
        } else if (item.getItemId() == R.id.logout) {
            logout();
            return true;
        }
        // Unhandled items go to the default handling, which returns false.
        return super.onOptionsItemSelected(item);
    }

    public void logout() {
        // The progress indicator is never turned off here. It stays until the activity is
        // replaced.
        binding.setShowProgress(true);
        profileViewModel2.logout().observe(getViewLifecycleOwner(), resource -> {
            // Only a null or LOADING result is skipped. Any other status, success or error, goes
            // on to the local logout, so the local session is cleared even if the server call
            // failed.
            if (resource == null || resource.status == Status.LOADING) {
                return;
            }
            // Steps run in order: clear the local session, queue the background LOGOUT job, then
            // restart at StartActivity.
            profileViewModel2.clearSession();
            Intent intent = new Intent(requireContext(), BackgroundJobIntentService.class);
            intent.setAction(BackgroundJobIntentService.LOGOUT);
            BackgroundJobIntentService.enqueue(requireContext(), intent);
            Intent start = new Intent(requireActivity(), StartActivity.class);
            // NEW_TASK together with CLEAR_TASK removes every activity of the current task, so
            // Back cannot reach signed-in screens.
            start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(start);
            requireActivity().finish();
        });
    }

    /** A changed switch marks the account profile for upload with the app settings. */
    public void onAccountUpdated() {
        profileViewModel2.setRegistering(true);
    }

    /** The mode row has no action of its own in this app; a tap leaves the screen as it is. */
    public void onModeSwitchClick() {
    }

    /** Offers every camera and gallery app that can give a profile picture. */
    public void showImageSourceDialog() {
        // The picker is built from two actions: capturing an image and picking any image type.
        PackageManager packageManager = requireContext().getPackageManager();
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Intent pickIntent = new Intent(Intent.ACTION_PICK);
        pickIntent.setType("image/*");
        List<ResolveInfo> resolveInfos = new ArrayList<>();
        List<Intent> intents = new ArrayList<>();
        // Each activity that answers either action becomes an explicit intent. intents and
        // resolveInfos grow together, so an adapter position maps to the intent at the same index.
        // If no app matches, the dialog shows only Cancel.
        for (Intent source : new Intent[]{captureIntent, pickIntent}) {
            for (ResolveInfo info : packageManager.queryIntentActivities(source, 0)) {
                Intent intent = new Intent(source);
                intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
                intents.add(intent);
                resolveInfos.add(info);
            }
        }
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.profile_picture)
                .setAdapter(new ResolveInfoAdapter(this, requireContext(), R.layout.intent_listview_row, R.id.title, resolveInfos, resolveInfos),
                        new AccountSettingsDialogListener(this, intents))
                .setNegativeButton(R.string.cancel, new AccountSettingsDismissListener(this))
                .show();
    }

    public void openGallery() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK);
        pickIntent.setType("image/*");
        // The chosen image comes back in onActivityResult under REQUEST_PICK_IMAGE.
        startActivityForResult(pickIntent, REQUEST_PICK_IMAGE);
    }

    public void openCamera() {
        // With no output location given, the camera returns only a small bitmap in the "data"
        // extra, which onActivityResult reads.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE_IMAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults means the request was interrupted. Only the first entry is checked
        // because each request asks for a single permission.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            openGallery();
        } else if (requestCode == REQUEST_CAMERA_PERMISSION) {
            openCamera();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, or one with no data, changes nothing.
        if (resultCode != android.app.Activity.RESULT_OK || data == null) {
            return;
        }
        Bitmap bitmap = null;
        try {
            if (requestCode == REQUEST_CAPTURE_IMAGE && data.getExtras() != null) {
                bitmap = (Bitmap) data.getExtras().get("data");
            } else if (requestCode == REQUEST_PICK_IMAGE && data.getData() != null) {
                // A picked image is decoded from its content Uri. An IOException leaves bitmap
                // null, so the current picture stays.
                bitmap = MediaStore.Images.Media.getBitmap(requireContext().getContentResolver(), data.getData());
            }
        } catch (java.io.IOException e) {
            bitmap = null;
        }
        // Only a successfully decoded image replaces the shown picture and marks the profile as
        // changed.
        if (bitmap != null) {
            setProfileBitmap(this, bitmap);
            binding.titleImage.setImageBitmap(bitmap);
            onAccountUpdated();
        }
    }
}

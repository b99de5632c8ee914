package app.norlera.fragment.setup;

import app.util.ScreenTracker;
import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.account.settings.DeviceViewModel;
import app.analytics.IterableManager;
import app.api.AppContext;
import com.jalbebex.android.app.ui.norlera.common.AddPumpingFragment;
import app.norlera.profile.BabyAge;
import app.norlera.common.CountrySpinnerAdapter;
import com.jalbebex.android.app.ui.norlera.common.FragmentNavigator;
import app.norlera.dashboard.SettingsCallback;
import app.norlera.profile.BabyProfileMapper;
import app.norlera.widget.update.scheduler.SleepWidgetHelper;
import app.ble.BleConnectionManager;
import app.databinding.BaseHubbleFragment;
import app.databinding.library.AppExecutors;
import app.di.component.Injectable;
import app.feeding.widget.FeedingUpdateScheduler;
import app.feeding.widget.FeedingWidgetHelper;
import app.prefs.AppPreferences;
import app.prefs.UserPreferences;
import app.storage.PrefsStore;
import app.util.BitmapUtils;
import app.tracker.scheduler.Scheduler;
import app.tracker.scheduler.TrackerScheduler;
import app.ui.dialog.DialogUtils;
import app.ui.dialog.SnackbarUtils;
import app.util.AppSettings;
import app.util.DeviceUtils2;
import app.util.ExternalLinks;
import app.util.RemoteSettings;

import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;
import com.jalbebex.android.app.ui.babytracker.notification.TrackerJobService;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel;
import com.jalbebex.sdk.model.entity.BabyProfile;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.request.norlera.MeasurementKeyValue;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;
import com.jalbebex.sdk.utils.TrackerUtil;
import com.hubbleconnected.hubbleready.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

public class AddBabyProfileFragment extends BaseHubbleFragment implements View.OnClickListener, AddPumpingFragment, Injectable {
    @Inject
    public SleepWidgetHelper profileNotifier;
    @Inject
    public FeedingWidgetHelper profileCache;
    @Inject
    public FeedingUpdateScheduler profileImageStore;
    @Inject
    public NorleRaUtil norleRaUtil;
    @Inject
    public RemoteSettings reminderSettings;
    @Inject
    public UserPreferences congratulationsPrefs;
    @Inject
    public AppPreferences preferences;
    @Inject
    public AppExecutors profileRepository;
    @Inject
    public BleConnectionManager deviceRepository2;
    public boolean firstAddProfile;
    public SettingsCallback callbackListener;
    public FragmentNavigator hostListener;
    public boolean isEditMode = false;
    public boolean fromSleepace = false;
    public boolean fromDashboard = false;
    public boolean showCongratulationsDialog = false;
    public boolean rooDashBoard = false;
    public String userId;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public Spinner countrySpinner;
    public TextView addPhotoText;
    public EditText nameEditText;
    public Button boyButton;
    public Button girlButton;
    public TextView doneText;
    public TextView doLaterText;
    public String genderValue;
    public String countryValue;
    public TextView dobText;
    public String dobIso;
    public CircleImageView profileImage;
    public ImageView uploadImageView;
    public RelativeLayout profileEditSwitch;
    public CircleImageView editImage1;
    public CircleImageView editImage1Shadow;
    public CircleImageView editImage2;
    public CircleImageView editImage2Shadow;
    public TextView unitPrefText;
    public LinearLayout unitPrefLayout;

    public Button standardUnitButton;
    public Button metricUnitButton;
    public LinearLayout unitContentLayout;
    public TextView unitMetricText;
    public TextView unitStandardText;
    public UUID selectedProfileId;
    public Context context;
    public TextView suggestNamesText;
    public BabyMeasurementViewModel profileUploader;
    public File cameraImageFile;
    public Bitmap pendingBitmap;
    public PhotoLoadTask imageTask;
    public boolean photoChanged = false;
    public boolean genderChanged = false;
    public SimpleDateFormat dobFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
    public boolean dobFromPicker = false;
    public List<BabyProfile> profileList;
    public String unitPref;
    public DeviceViewModel profileViewModel;
    public LiveData<List<DeviceList.DeviceData>> deviceListLiveData = null;
    public HubbleProfileViewModel profileViewModelRef;
    public int existingProfileCount = 0;
    public LiveData<Resource<List<ProfileRegistrationResponse>>> registrationLiveData;
    @Inject
    public AppPreferences featureFlags;
    @Inject
    public AppSettings userSession2;

    /**
     * Every flag goes into the arguments bundle, so it survives fragment recreation. onCreate
     * reads them back by the same keys.
     */
    public static Fragment newInstance(boolean firstAddProfile, boolean isEditProfile, boolean isFromDashboard, boolean showCongratulationsDialog, boolean fromRooDashboard, boolean fromSleepace) {
        Fragment fragment = new AddBabyProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("first_add_profile", firstAddProfile);
        bundle.putBoolean("edit_profile", isEditProfile);
        bundle.putBoolean("from_dashboard", isFromDashboard);
        bundle.putBoolean("show_congratulations_dialog", showCongratulationsDialog);
        bundle.putBoolean("roo_dash_board", fromRooDashboard);
        bundle.putBoolean("from_sleepace", fromSleepace);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Convenience overload: the congratulations dialog and the roo dashboard are both off.
     */
    public static Fragment newInstance(boolean firstAddProfile, boolean isEditProfile, boolean isFromDashboard, boolean fromSleepace) {
        return newInstance(firstAddProfile, isEditProfile, isFromDashboard, false, false, fromSleepace);
    }


    /**
     * Returns true when this screen consumed back. Edit mode with existing profiles, not opened
     * from the dashboard, returns false for default handling. The fromSleepace branch always
     * consumes back.
     */
    @Override
    public boolean onBackPressed() {
        if (isEditMode) {
            if (profileList == null || profileList.size() == 0) {
                callbackListener.onSave();
                hostListener.showFragment(BabyProfileLaunchFragment.newInstance(false), false, getString(R.string.baby_tracker_tag));
                return true;
            }
            if (fromDashboard) {
                callbackListener.onSave();
                callbackListener.onBack();
                return true;
            }

        } else if (fromSleepace) {
            if (profileList == null || profileList.size() == 0) {
                callbackListener.onSave();
                hostListener.showFragment(BabyProfileLaunchFragment.newInstance(false), false, getString(R.string.baby_tracker_tag));
            } else if (fromDashboard) {
                callbackListener.onSave();
                callbackListener.onBack();
            }
            return true;
        } else
            if (firstAddProfile) {
                if (rooDashBoard) {
                    callbackListener.onSave();
                    requireActivity().finish();
                } else if (fromDashboard) {
                    callbackListener.onSave();
                    callbackListener.onBack();
                } else {
                    callbackListener.onSave();
                    hostListener.showFragment(BabyProfileLaunchFragment.newInstance(false), false, getString(R.string.baby_tracker_tag));
                }
                return true;
            }
        return false;
    }

    public final void observeRegistrations(List<ProfileRegistrationResponse> data) {
        new BabyProfileMapper().loadBabyProfiles(data, true, profileRepository).observe(getViewLifecycleOwner(), profiles -> {
            // The count is captured only while it is still 0, so later emissions never change it.
            // An empty first emission leaves it at 0 for the next one to set.
            if (existingProfileCount == 0)
                existingProfileCount = profiles.size();
        });

    }

    public final void observeDevices(List<ProfileRegistrationResponse> data) {
        new BabyProfileMapper().emptyLiveData().observe(getViewLifecycleOwner(), devices -> {
        });
    }

    /**
     * The dialog's buttons and message view are styled after show(), because AlertDialog creates
     * them only when shown.
     */
    public void showDeleteDialog(String msg) {
        final AlertDialog alertDialog = new AlertDialog.Builder(context).setTitle(getString(R.string.delete_profile_only)).setMessage(msg)
                .setPositiveButton(context.getString(R.string.delete), new DeleteProfileClickListener(this))
                .setNegativeButton(context.getString(R.string.cancel), new NoOpClickListener(this)).show();
        Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        negativeButton.setTextColor(getResources().getColor(R.color.colorBluePrimaryDark));
        negativeButton.setAllCaps(true);
        Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveButton.setTextColor(getResources().getColor(R.color.colorBluePrimaryDark));
        positiveButton.setAllCaps(true);
        TextView textView = (TextView) alertDialog.findViewById(android.R.id.message);
        textView.setGravity(Gravity.LEFT);
    }


    /**
     * Layout of the switcher: 1 profile hides it. 2 profiles show one slot tagged with the profile
     * that is not selected. 3 or more show two slots tagged with the two unselected profiles among
     * the first three. For [A, B, C] with B selected, slot 1 is A and slot 2 is C.
     */
    public final void showProfileImages(List<BabyProfile> response) {
        int count = 0;
        if (response != null && response.size() > 0) {
            // selectedProfileId must already be set, because it names the image file of the main
            // picture.
            Bitmap bitmap = NorleRaUtil.loadProfileImage(selectedProfileId.toString());
            if (bitmap != null)
                profileImage.setImageBitmap(bitmap);
            profileImage.setTag(selectedProfileId);
            BabyProfile baby = response.get(count);
            switch (response.size()) {
                case 1:
                    profileEditSwitch.setVisibility(View.GONE);
                    break;
                case 2:
                    profileEditSwitch.setVisibility(View.VISIBLE);
                    editImage1.setVisibility(View.VISIBLE);
                    editImage1Shadow.setVisibility(View.VISIBLE);
                    editImage2.setVisibility(View.GONE);
                    editImage2Shadow.setVisibility(View.GONE);
                    baby = response.get(1);
                    if (response.get(0).getId().equals(selectedProfileId))
                        editImage1.setTag(baby.getId());
                    else
                        editImage1.setTag(response.get(0).getId());
                    break;
                default:
                    profileEditSwitch.setVisibility(View.VISIBLE);
                    editImage1.setVisibility(View.VISIBLE);
                    editImage1Shadow.setVisibility(View.VISIBLE);
                    editImage2.setVisibility(View.VISIBLE);
                    editImage2Shadow.setVisibility(View.VISIBLE);
                    baby = response.get(1);
                    BabyProfile extraBaby = response.get(2);
                    if (response.get(0).getId().equals(selectedProfileId)) {
                        editImage1.setTag(baby.getId());
                        editImage2.setTag(extraBaby.getId());
                    } else if (baby.getId().equals(selectedProfileId)) {
                        editImage1.setTag(response.get(0).getId());
                        editImage2.setTag(extraBaby.getId());
                    } else {
                        editImage1.setTag(response.get(0).getId());
                        editImage2.setTag(baby.getId());
                    }
                    break;
            }
            loadProfileImage(profileImage);
            if (editImage1.getVisibility() == View.VISIBLE)
                loadProfileImage(editImage1);
            if (editImage2.getVisibility() == View.VISIBLE)
                loadProfileImage(editImage2);

        }
    }

    /**
     * Nothing is observed when the selected profile is not in the list. deviceListLiveData is
     * assigned in onViewCreated.
     */
    public void observeDeviceList() {
        BabyProfile candidate = findSelectedProfile();
        if (candidate == null)
            return;
        deviceListLiveData.observe(getViewLifecycleOwner(), deviceObserver);
    }

    public final void requestStoragePermission() {
        int permissionStatus = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionStatus == PackageManager.PERMISSION_DENIED) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                DialogUtils.showPermissionDialog(getContext(),
                        getResources().getString(R.string.require_storage_permission_title),
                        getResources().getString(R.string.require_write_storage_description),
                        getResources().getString(R.string.require_location_access_btn),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogUtils.dismissPermissionDialog();
                                requestPermissions(new String[]{
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        4114);
                            }
                        });
            } else {
                DialogUtils.showPermissionDialog(getContext(),
                        getResources().getString(R.string.require_storage_permission_title),
                        getResources().getString(R.string.require_write_storage_description),
                        getResources().getString(R.string.require_location_access_btn),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                DialogUtils.dismissPermissionDialog();
                                requestPermissions(new String[]{
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        4114);
                            }
                        });
            }
        }
    }

    /**
     * createTempFile inserts random characters between prefix and suffix, giving
     * JPEG_<yyyyMMdd_HHmmss>_<random>.jpg in the public Pictures directory. An IOException is
     * passed to the caller.
     */
    public final File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        return image;
    }

    /**
     * Returns null when the list is null, empty or has no matching ID. selectedProfileId must be
     * set when the list is non-empty.
     */
    public final BabyProfile findSelectedProfile() {
        BabyProfile candidate = null;
        if (profileList != null && profileList.size() > 0) {
            for (BabyProfile babyProfile : profileList) {
                if (selectedProfileId.equals(babyProfile.getId())) {
                    candidate = babyProfile;
                    break;
                }
            }
        }
        return candidate;
    }

    /**
     * Camera apps are listed first, then gallery apps. cameraIntents and resolveInfos are filled
     * in the same order, so a tapped row's index picks its intent.
     */
    public void showImagePickerDialog() {
        PackageManager packageManager = context.getPackageManager();
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        Intent pickIntent = new Intent(Intent.ACTION_PICK);
        pickIntent.setType("image/*");
        List<ResolveInfo> resolveInfos = new ArrayList<>();
        List<Intent> cameraIntents = new ArrayList<Intent>();

        List<ResolveInfo> cameraInfos = packageManager.queryIntentActivities(captureIntent, 0);
        for (ResolveInfo res : cameraInfos) {
            // An explicit component sends the intent straight to the chosen app, with no second
            // system chooser.
            Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            cameraIntents.add(intent);
            resolveInfos.add(res);
        }

        List<ResolveInfo> pickInfos = packageManager.queryIntentActivities(pickIntent, 0);
        for (ResolveInfo res : pickInfos) {
            Intent intent = new Intent(pickIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            cameraIntents.add(intent);
            resolveInfos.add(res);

        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(getString(R.string.select));
        ListAdapter adapter = new ResolveInfoAdapter(this, context, R.layout.intent_listview_row, androidx.work.R.id.title, resolveInfos, resolveInfos);
        builder.setAdapter(adapter, new PhotoSourceClickListener(this, cameraIntents));
        builder.setNegativeButton(context.getResources().getString(R.string.cancel), new DismissClickListener(this));
        builder.setCancelable(true);
        builder.show();
    }

    public final void launchCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Cleared first so a failed createImageFile leaves no stale file for the camera result to
        // read.
        cameraImageFile = null;
        try {
            cameraImageFile = createImageFile();
            // FileProvider only grants URIs for files under paths configured for this authority.
            // Otherwise getUriForFile throws IllegalArgumentException.
            Uri photoUri = FileProvider.getUriForFile(context, "com.hubbleconnected.hubbleready.fileprovider", cameraImageFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, 2000);

        } catch (IOException ex) {
            ex.printStackTrace();
        }

    }

    public final void launchGalleryPicker() {

        try {
            Intent pickIntent = new Intent(Intent.ACTION_PICK);
            pickIntent.setType("image/*");
            startActivityForResult(pickIntent, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK && intent != null) {
                try {
                    Uri uri = intent.getData();
                    // The gallery image is decoded off the main thread. photoChanged is only
                    // tracked in edit mode, since a new profile uses pendingBitmap directly.
                    imageTask = new PhotoLoadTask();
                    imageTask.execute(uri);
                    if (isEditMode) {
                        photoChanged = true;
                    }
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 2000) {
            if (resultCode == Activity.RESULT_OK) {
                if (cameraImageFile != null) {
                    String imagePath = cameraImageFile.getAbsolutePath();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    pendingBitmap = BitmapFactory.decodeFile(imagePath, options);
                    // Scales to the view's current size, so the view must be laid out with a
                    // non-zero width and height. The scale happens before rotation, so a 90° turn
                    // swaps the scaled width and height.
                    pendingBitmap = Bitmap.createScaledBitmap(pendingBitmap, profileImage.getWidth(), profileImage.getHeight(), true);
                    int rotation = NorleRaUtil.getImageRotation(imagePath);
                    // Only a positive rotation reported for the file is applied. 0 leaves the
                    // scaled bitmap as is.
                    if (rotation > 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(rotation);
                        pendingBitmap = Bitmap.createBitmap(pendingBitmap, 0, 0,
                                pendingBitmap.getWidth(), pendingBitmap.getHeight(), matrix, false);
                    }
                    profileImage.setImageBitmap(pendingBitmap);
                    if (isEditMode) {
                        photoChanged = true;
                    }
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        callbackListener = (SettingsCallback) context;
        hostListener = (FragmentNavigator) context;
    }

    @Override
    public void onClick(View view) {
        // Any click hides the keyboard and the name cursor, so tapping another control ends text
        // entry.
        if (nameEditText.hasFocus()) {
            NorleRaUtil.hideKeyboard(nameEditText);
        }
        nameEditText.setCursorVisible(false);
        switch (view.getId()) {
            case R.id.suggest_baby_names:
                ExternalLinks.openBabyNames(requireContext());
                break;
            case R.id.ms_metric:
                selectMetricUnits();
                break;
            case R.id.ms_standard:
                selectStandardUnits();
                break;
            case R.id.do_later:
                requireActivity().finish();
                break;
            case R.id.girl_baby:
                selectGirlGender();
                if (isEditMode) {
                    genderChanged = true;
                }
                break;
            case R.id.boy_baby:
                if (isEditMode) {
                    genderChanged = true;
                }
                selectBoyGender();
                break;
            case R.id.baby_dob:
                final Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DATE);
                // The picker opens on today's date.
                DatePickerDialog datePickerDialog = new DatePickerDialog(context, R.style.datepicker, new DateSetListener(this), year, month, day);
                datePickerDialog.show();
                break;
            case R.id.baby_profile_image:
            case R.id.baby_profile_upload:
                nameEditText.setCursorVisible(false);
                NorleRaUtil.hideKeyboard(nameEditText);
                showImagePickerDialog();
                break;
            case R.id.baby_profile_edit_image1:
            case R.id.baby_profile_edit_image1_shadow:
                // Swaps the selected profile with the tapped slot. The slot now holds and shows
                // the previously selected profile, and the new choice is persisted before the form
                // reloads.
                UUID temp = selectedProfileId;
                selectedProfileId = (UUID) editImage1.getTag();
                editImage1.setTag(temp);
                profileImage.setTag(selectedProfileId);
                loadProfileImage(editImage1);
                preferences.saveString("selected_profile", selectedProfileId.toString());
                refreshSelectedProfile();
                break;
            case R.id.baby_profile_edit_image2:
            case R.id.baby_profile_edit_image2_shadow:
                temp = selectedProfileId;
                selectedProfileId = (UUID) editImage2.getTag();
                editImage2.setTag(temp);
                profileImage.setTag(selectedProfileId);
                loadProfileImage(editImage2);
                preferences.saveString("selected_profile", selectedProfileId.toString());
                refreshSelectedProfile();
                break;
            case R.id.done:
                boolean canSave = false;
                boolean hasNetwork = NorleRaUtil.isNetworkConnected(context);
                if (!hasNetwork) {
                    NorleRaUtil.showSnackbar(context, hostListener.getRootLayout(),
                            getString(R.string.enable_internet_connection), null, null);
                    return;
                }
                // Checks run in order and only the first failure is reported. The name needs at
                // least 3 characters, counted on the raw text including spaces.
                if (TextUtils.isEmpty(nameEditText.getText())) {
                    NorleRaUtil.showSnackbar(context, hostListener.getRootLayout(),
                            getString(R.string.name_validation_msg), null, null);
                } else if (nameEditText.getText().length() < 3) {
                    NorleRaUtil.showSnackbar(context, hostListener.getRootLayout(),
                            getString(R.string.name_length_validation), null, null);
                } else if (TextUtils.isEmpty(dobText.getText())) {
                    NorleRaUtil.showSnackbar(context, hostListener.getRootLayout(),
                            getString(R.string.dob_validation_msg), null, null);
                } else if (TextUtils.isEmpty(genderValue)) {
                    NorleRaUtil.showSnackbar(context, hostListener.getRootLayout(),
                            getString(R.string.gender_validation_msg), null, null);
                } else if (TextUtils.isEmpty(countryValue)) {
                    NorleRaUtil.showSnackbar(context, hostListener.getRootLayout(),
                            getString(R.string.country_validation_msg), null, null);
                } else {
                    if (NorleRaUtil.isNetworkConnected(context)) {
                        boolean isDuplicateName = false;
                        String babyName = nameEditText.getText().toString();
                        if (profileList != null && profileList.size() > 0) {
                            for (int index = 0; index < profileList.size(); index++) {
                                // Names are compared trimmed and case-insensitively. In edit mode
                                // the profile's own entry is skipped, so keeping its name is not a
                                // clash.
                                if (profileList.get(index).getName().trim().compareToIgnoreCase(babyName.trim()) == 0) {
                                    if (isEditMode && selectedProfileId != null && selectedProfileId.compareTo(profileList.get(index).getId()) == 0) {
                                        continue;
                                    }
                                    // A matching name blocks the save only when no new photo was
                                    // chosen. Either way the loop stops at the first match.
                                    if (!photoChanged) {
                                        isDuplicateName = true;
                                        NorleRaUtil.showSnackbar(context, hostListener.getRootLayout(),
                                                getString(R.string.baby_name_present), null, null);
                                    }
                                    break;
                                }
                            }
                        }
                        if (!isDuplicateName) {
                            canSave = true;
                        }
                    } else {
                        NorleRaUtil.showSnackbar(context, hostListener.getRootLayout(),
                                getString(R.string.enable_internet_connection), null, null);
                    }
                }
                // An edit is saved only if gender or photo changed. A country change also sets
                // genderChanged, so a country-only edit passes this check and a name-only edit
                // does not.
                if (isEditMode && canSave) {
                    if (!genderChanged && !photoChanged) {
                        NorleRaUtil.showSnackbar(context, hostListener.getRootLayout(),
                                getString(R.string.edit_validation_msg), null, null);
                        canSave = false;
                    }
                }

                if (canSave) {
                    // The dialog cannot be cancelled by the user. Only the response observers
                    // dismiss it.
                    ProgressDialog progressDialog = new ProgressDialog(context, R.style.BabyDialog);
                    progressDialog.setMessage(getString(com.amazonaws.mobile.client.R.string.please_wait));
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    // dobIso is converted from day-month-year to year-month-day for the request.
                    String pickerDob = NorleRaUtil.reformatDate(dobIso, "dd-MM-yyyy", "yyyy-MM-dd");
                    String formattedDob = pickerDob;
                    // When the date did not come from the picker, the text field is parsed
                    // instead. If that parse fails, the converted dobIso is kept.
                    if (!dobFromPicker) {
                        try {
                            SimpleDateFormat input = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                            SimpleDateFormat output = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                            formattedDob = output.format(input.parse(dobText.getText().toString()));
                        } catch (ParseException pe) {
                            // keep the converted picker date
                        }
                    }
                    // Age is taken from the converted dobIso, not from formattedDob.
                    BabyAge age = NorleRaUtil.calculateAgeFromString(pickerDob);
                    BabyProfile profile = null;
                    BabyProfile.ProfileSettings setting;
                    if (!isEditMode) {
                        // A new profile is typed BABY only when its age is known, under 5 years,
                        // and fewer than 3 profiles already exist. Otherwise it is saved as USER
                        // with a null second setting.
                        if (age != null && age.getYears() < 5 && existingProfileCount < 3) {
                            setting = new BabyProfile.ProfileSettings(countryValue, "1");
                            profile = new BabyProfile(formattedDob, genderValue, nameEditText.getText().toString(), countryValue, HubbleProfileViewModel.ProfileType.BABY.name(), setting);
                        } else {
                            setting = new BabyProfile.ProfileSettings(countryValue, null);
                            profile = new BabyProfile(formattedDob, genderValue, nameEditText.getText().toString(), countryValue, HubbleProfileViewModel.ProfileType.USER.name(), setting);
                        }
                    } else {
                        setting = new BabyProfile.ProfileSettings(countryValue, null);
                        profile = new BabyProfile(formattedDob, genderValue, nameEditText.getText().toString(), countryValue, null, setting);
                    }
                    if (isEditMode) {
                        // In edit mode the old image file is deleted before the new bitmap is
                        // saved under the same profile ID. The upload runs only when a new bitmap
                        // exists.
                        String imagePath = "";
                        if (photoChanged) {
                            if (pendingBitmap != null) {
                                String profileId = selectedProfileId.toString();
                                ContextWrapper cw = new ContextWrapper(AppContext.appContext);
                                File directory = cw.getDir("internalImage", Context.MODE_PRIVATE);
                                File existingImageFile = new File(directory, profileId + "_profile" + ".jpg");
                                if (existingImageFile.exists()) {
                                    existingImageFile.delete();
                                }
                                imagePath = NorleRaUtil.saveProfileImage(selectedProfileId.toString(), pendingBitmap);
                                uploadImage(selectedProfileId.toString(), imagePath);
                            }
                        }
                        // Always true here, since an edit with neither change has already cleared
                        // canSave.
                        if (genderChanged || photoChanged) {
                            BabyProfile updateProfile = findSelectedProfile();
                            profile.setId(selectedProfileId);
                            profile.setUserId(updateProfile.getId());
                            final BabyProfile activeProfile = profile;
                            profileViewModelRef.updateProfileById(userId, profile).observe(this, response -> {
                                switch (response.status) {
                                    case SUCCESS:
                                        if (progressDialog != null && progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                        // On success, a profile with unknown age or aged 5 or more
                                        // stops here, after the dialog is dismissed. No widget
                                        // refresh, reminder or navigation follows.
                                        final BabyAge updatedAge = NorleRaUtil.calculateAgeFromString(activeProfile.getDob());
                                        if (updatedAge == null || updatedAge.getYears() >= 5) {
                                            return;
                                        }
                                        profileCache.refreshFeedingWidget(context);
                                        t.a.a.c.a("save  profile profileupdate", new Object[0]);
                                        if (profileList != null && profileList.size() > 0) {
                                            for (BabyProfile item : profileList) {
                                                if (activeProfile.getId().equals(item.getId())) {
                                                    // Removing and re-adding moves the updated profile
                                                    // to the end of the list. The break is required,
                                                    // because continuing a for-each after remove throws
                                                    // ConcurrentModificationException.
                                                    profileList.remove(item);
                                                    profileList.add(activeProfile);
                                                    break;
                                                }
                                            }
                                        }
                                        NorleRaUtil.showSnackbar(context, hostListener.getRootLayout(),
                                                getString(R.string.profile_update_success_msg), null, null);
                                        // A birth date not in the future with age under 2 gets a
                                        // growth job at the time derived from the date of birth. A
                                        // future date instead cancels the profile's notifications
                                        // and widget updates.
                                        if (!NorleRaUtil.isFutureDate(activeProfile.getDob())) {
                                            BabyAge growthAge = NorleRaUtil.calculateAgeFromString(activeProfile.getDob());
                                            if (growthAge != null && growthAge.getYears() < 2) {
                                                long triggerTime = TrackerUtil.getReminderTime(activeProfile.getDob());
                                                Scheduler jobSchedular = TrackerScheduler.getScheduler(TrackerUtil.SchedulerType.ALARM);

                                                // From API 21 the job-scheduler backend replaces the
                                                // alarm backend. The job arguments are the same in
                                                // both branches.
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                    jobSchedular = TrackerScheduler.getScheduler(TrackerUtil.SchedulerType.JOBSCH);
                                                    jobSchedular.scheduleJob(TrackerJobService.class, activeProfile.getId().toString(), activeProfile.getName(), activeProfile.getDob(), 5030, triggerTime, 1);
                                                } else {
                                                    jobSchedular.scheduleJob(TrackerJobService.class, activeProfile.getId().toString(), activeProfile.getName(), activeProfile.getDob(), 5030, triggerTime, 1);
                                                }
                                            }
                                        } else {
                                            NorleRaUtil.cancelTrackerNotifications(activeProfile.getId().toString());
                                            NorleRaUtil.cancelFeedingNotifications(activeProfile.getId().toString());
                                            profileImageStore.cancelUpdateForProfile(activeProfile.getId().toString());
                                            profileCache.refreshFeedingWidget(context);
                                            profileNotifier.sendUpdateBroadcast(context);
                                        }
                                        callbackListener.onSave();
                                        callbackListener.onBack();
                                        break;

                                    case ERROR:
                                        progressDialog.dismiss();
                                        NorleRaUtil.showSnackbar(context, hostListener.getRootLayout(),
                                                getString(R.string.something_went_wrong), null, null);
                                        break;
                                }
                            });
                        }
                    } else {
                        final BabyProfile activeProfile = profile;
                        profileViewModelRef.updateProfile(userId, profile).observe(this, response -> {
                            switch (response.status) {
                                case SUCCESS:
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    BabyAge ageBaby = NorleRaUtil.calculateAgeFromString(activeProfile.getDob());
                                    // A profile with unknown age or aged 5 or more leaves at once.
                                    // It gets no analytics, no stored selection, no saved image
                                    // and no reminders.
                                    if (ageBaby == null || ageBaby.getYears() >= 5) {
                                        callbackListener.onSave();
                                        callbackListener.onBack();
                                        return;
                                    }

                                    // Everything below needs the server-assigned ID. Without one
                                    // the dialog closes but the screen stays open.
                                    if (response.data != null && response.data.getID() != null) {
                                        activeProfile.setId(UUID.fromString(response.data.getID()));
                                        activeProfile.setUserId(UUID.fromString(response.data.getUserID()));
                                        String formattedProfileDob = NorleRaUtil.reformatDate(activeProfile.getDob(), "dd-MM-yyyy", "yyyy-MM-dd");
                                        if (formattedProfileDob != null) {
                                            IterableManager.getInstance().trackBabyProfileAdded(formattedProfileDob);
                                        }
                                        // The snapshot count plus the new profile: 2 existing
                                        // profiles report 3.
                                        IterableManager.getInstance().trackBabyProfileCount(existingProfileCount+1);
                                        AnalyticsAttributes.setAttribute("babyProfileCount", existingProfileCount+1);

                                        t.a.a.c.a("save  profile profileAdd", new Object[0]);
                                        // The new profile becomes the selected one, and its user
                                        // id is stored alongside.
                                        preferences.saveString("selected_profile", activeProfile.getId().toString());
                                        preferences.saveString("userid_tracker", activeProfile.getUserId().toString());
                                        // The image is written only now, because its file name is
                                        // keyed by the server-assigned profile ID.
                                        if (pendingBitmap != null) {
                                            String imagePath = NorleRaUtil.saveProfileImage(activeProfile.getId().toString(), pendingBitmap);
                                            uploadImage(activeProfile.getId().toString(), imagePath);
                                        }
                                        // Units are saved only for the first profile, the only
                                        // case where the unit selector is shown. onResume has set
                                        // unitPref by then.
                                        if (firstAddProfile) {
                                            profileCache.logEnableDisable();
                                            norleRaUtil.refreshBabyFacts();
                                            if (unitPref.equalsIgnoreCase("metric")) {
                                                PrefsStore.getInstance().putString("unit_pref", "metric");
                                                PrefsStore.getInstance().putString("Weight", "kg");
                                                PrefsStore.getInstance().putString("Volume", "ml");
                                                PrefsStore.getInstance().putString("Length", "cm");
                                                MeasurementKeyValue keyValue = new MeasurementKeyValue("kg", "ml", "cm");
                                                profileUploader.saveMeasurement(userId, keyValue);
                                            } else {
                                                PrefsStore.getInstance().putString("unit_pref", "standard");
                                                PrefsStore.getInstance().putString("Weight", "lb");
                                                PrefsStore.getInstance().putString("Volume", "oz");
                                                PrefsStore.getInstance().putString("Length", "in");
                                                MeasurementKeyValue keyValue = new MeasurementKeyValue("lb", "oz", "in");
                                                profileUploader.saveMeasurement(userId, keyValue);
                                            }
                                        }
                                        profileCache.refreshFeedingWidget(context);
                                        profileNotifier.sendUpdateBroadcast(context);
                                        if (!NorleRaUtil.isFutureDate(activeProfile.getDob())) {
                                            BabyAge infoAge = NorleRaUtil.calculateAgeFromString(activeProfile.getDob());
                                            if (infoAge != null && infoAge.getYears() < 2) {
                                                // Two jobs are scheduled: one at reminderDate and
                                                // one at the time derived from the date of birth.
                                                int daysBeforeReminder = 1;
                                                long triggerTime = TrackerUtil.getReminderTime(activeProfile.getDob());
                                                if (reminderSettings != null) {
                                                    try {
                                                        // A remote value that is not an integer leaves
                                                        // daysBeforeReminder at 1. Only the stack trace is
                                                        // logged.
                                                        daysBeforeReminder = Integer.valueOf(reminderSettings.getValue("growth_initial_reminder"));
                                                    } catch (NumberFormatException e) {
                                                        String sStackTrace = Log.getStackTraceString(e);
                                                        t.a.a.c.b(sStackTrace, new Object[0]);
                                                    }
                                                }
                                                // The reminder fires a whole number of days from
                                                // now. A day is 86,400,000 ms, so the default of 1
                                                // gives now + 86,400,000 and a remote value of "3"
                                                // gives now + 259,200,000. The long literal keeps
                                                // the product in 64-bit arithmetic.
                                                long reminderDate = daysBeforeReminder * 86400000L + Calendar.getInstance().getTimeInMillis();
                                                Scheduler jobSchedular = TrackerScheduler.getScheduler(TrackerUtil.SchedulerType.ALARM);
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                    jobSchedular = TrackerScheduler.getScheduler(TrackerUtil.SchedulerType.JOBSCH);
                                                    jobSchedular.scheduleJob(TrackerJobService.class, activeProfile.getId().toString(), activeProfile.getName(), activeProfile.getDob(), 5024, reminderDate, 1);
                                                    jobSchedular.scheduleJob(TrackerJobService.class, activeProfile.getId().toString(), activeProfile.getName(), activeProfile.getDob(), 5030, triggerTime, 1);
                                                } else {
                                                    jobSchedular.scheduleJob(TrackerJobService.class, activeProfile.getId().toString(), activeProfile.getName(), activeProfile.getDob(), 5024, reminderDate, 1);
                                                    jobSchedular.scheduleJob(TrackerJobService.class, activeProfile.getId().toString(), activeProfile.getName(), activeProfile.getDob(), 5030, triggerTime, 1);
                                                }
                                            }
                                        }
                                        callbackListener.onSave();
                                        callbackListener.onBack();
                                    }
                                    break;

                                // A LOADING emission shows the dialog again.
                                case LOADING:
                                    progressDialog.show();
                                    break;

                                case ERROR:
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    NorleRaUtil.showSnackbar(context, hostListener.getRootLayout(),
                                            getString(R.string.something_went_wrong), null, null);
                                    break;
                            }
                        });
                    }
                }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            firstAddProfile = bundle.getBoolean("first_add_profile", false);
            isEditMode = bundle.getBoolean("edit_profile", false);
            fromDashboard = bundle.getBoolean("from_dashboard", false);
            showCongratulationsDialog = bundle.getBoolean("show_congratulations_dialog", false);
            rooDashBoard = bundle.getBoolean("roo_dash_board", false);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.add_baby_profile, container, false);
        profileImage = (CircleImageView) view.findViewById(R.id.baby_profile_image);
        uploadImageView = (ImageView) view.findViewById(R.id.baby_profile_upload);
        profileEditSwitch = (RelativeLayout) view.findViewById(R.id.profile_edit_switch);
        editImage1 = (CircleImageView) view.findViewById(R.id.baby_profile_edit_image1);
        editImage1Shadow = (CircleImageView) view.findViewById(R.id.baby_profile_edit_image1_shadow);
        editImage2 = (CircleImageView) view.findViewById(R.id.baby_profile_edit_image2);
        editImage2Shadow = (CircleImageView) view.findViewById(R.id.baby_profile_edit_image2_shadow);
        addPhotoText = (TextView) view.findViewById(R.id.add_profile_photo);
        dobText = (TextView) view.findViewById(R.id.baby_dob);
        nameEditText = (EditText) view.findViewById(R.id.baby_name);
        nameEditText.setOnTouchListener(new EditTextTouchListener(this));
        girlButton = (Button) view.findViewById(R.id.girl_baby);
        boyButton = (Button) view.findViewById(R.id.boy_baby);
        doneText = (TextView) view.findViewById(R.id.done);
        doLaterText = (TextView) view.findViewById(R.id.do_later);
        suggestNamesText = (TextView) view.findViewById(R.id.suggest_baby_names);
        countrySpinner = (Spinner) view.findViewById(R.id.baby_country_spinner);
        String userCountry = getResources().getConfiguration().locale.getDisplayCountry();
        int spinnerPosition = -1;
        ArrayList<String> listCountry = NorleRaUtil.getCountryNames();
        for (int index = 0; index < listCountry.size(); index++) {
            if (listCountry.get(index).compareToIgnoreCase(userCountry) == 0) {
                spinnerPosition = index;
                break;
            }
        }
        CountrySpinnerAdapter countrySpinnerAdapter = new CountrySpinnerAdapter(context, NorleRaUtil.getCountryNames());
        countrySpinner.setAdapter(countrySpinnerAdapter);
        // The listener is detached while the locale's country is preselected, so the initial
        // selection is not handled as a user choice.
        countrySpinner.setOnItemSelectedListener(null);
        // countryValue is set only when the device locale's country is in the list. Otherwise
        // country validation fails until the user picks one.
        if (spinnerPosition != -1) {
            countrySpinner.setSelected(false);
            countrySpinner.setSelection(spinnerPosition, false);
            countryValue = NorleRaUtil.getCountryCodes().get(userCountry);
        }
        countrySpinner.setOnItemSelectedListener(countrySelectedListener);
        unitPrefText = (TextView) view.findViewById(R.id.pref_unit_text);
        unitPrefLayout = (LinearLayout) view.findViewById(R.id.ms_user_pref);
        standardUnitButton = (Button) view.findViewById(R.id.ms_standard);
        metricUnitButton = (Button) view.findViewById(R.id.ms_metric);
        unitContentLayout = (LinearLayout) view.findViewById(R.id.unit_content);
        unitMetricText = (TextView) view.findViewById(R.id.unit_metric);
        unitStandardText = (TextView) view.findViewById(R.id.unit_standard);
        TextView done = view.findViewById(R.id.done);

        uploadImageView.setVisibility(View.GONE);
        unitContentLayout.setVisibility(View.GONE);
        if (firstAddProfile) {
            unitContentLayout.setVisibility(View.VISIBLE);
            unitPrefText.setVisibility(View.VISIBLE);
            unitPrefLayout.setVisibility(View.VISIBLE);
        } else {
            unitPrefText.setVisibility(View.GONE);
            unitPrefLayout.setVisibility(View.GONE);
        }
        uploadImageView.setOnClickListener(this);
        profileImage.setOnClickListener(this);
        girlButton.setOnClickListener(this);
        boyButton.setOnClickListener(this);
        dobText.setOnClickListener(this);
        editImage1.setOnClickListener(this);
        editImage2.setOnClickListener(this);
        editImage1Shadow.setOnClickListener(this);
        editImage2Shadow.setOnClickListener(this);
        standardUnitButton.setOnClickListener(this);
        metricUnitButton.setOnClickListener(this);
        suggestNamesText.setOnClickListener(this);
        doLaterText.setOnClickListener(this);
        done.setOnClickListener(this);
        doneText.setText(R.string.done);
        if (rooDashBoard)
            doLaterText.setVisibility(View.VISIBLE);
        else
            doLaterText.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        callbackListener.setSelectedTab(8);
        pendingBitmap = null;
        // cancel(false) lets a running decode finish without interruption. A cancelled AsyncTask
        // calls onCancelled instead of onPostExecute, so the view is not touched.
        if (imageTask != null && imageTask.getStatus() == AsyncTask.Status.RUNNING) {
            imageTask.cancel(false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == 4112) {
            if (permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchGalleryPicker();
                } else if (grantResults[0] == PackageManager.PERMISSION_DENIED
                        && !shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    View v = hostListener.getRootLayout();
                    if (v != null) {
                        DialogUtils.showPermissionDialog(getContext(),
                                getResources().getString(R.string.require_storage_permission_title),
                                getResources().getString(R.string.require_read_storage_description),
                                getResources().getString(R.string.require_location_access_btn),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        DialogUtils.dismissPermissionDialog();
                                        DialogUtils.openAppSettings(requireActivity());
                                    }
                                });
                    }
                }
            }

        } else if (requestCode == 4136) {

            // Check if the only required permission has been granted
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // With camera permission granted, the camera still waits until storage write
                // permission is also granted.
                if (ContextCompat.checkSelfPermission(context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    launchCamera();
                } else {
                    requestStoragePermission();
                }

            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED
                    && !shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                View v = hostListener.getRootLayout();
                if (v != null) {
                    SnackbarUtils.showSnackbarWithAction(context, -1,
                            getResources().getString(R.string.modify_app_settings),
                            getResources().getString(R.string.modify), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DeviceUtils2.openAppSettings(getActivity());
                                }
                            });
                }

            }
        } else if (requestCode == 4114) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchCamera();
            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale
                    (Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                View v = hostListener.getRootLayout();
                if (v != null) {
                    SnackbarUtils.showSnackbarWithAction(context, -1,
                            getResources().getString(R.string.modify_app_settings),
                            getResources().getString(R.string.modify), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DialogUtils.showPermissionDialog(getContext(),
                                            getResources().getString(R.string.require_storage_permission_title),
                                            getResources().getString(R.string.require_write_storage_description),
                                            getResources().getString(R.string.require_location_access_btn),
                                            new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    DialogUtils.dismissPermissionDialog();
                                                    DialogUtils.openAppSettings(requireActivity());
                                                }
                                            });
                                }
                            });
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no gender chosen yet, female is the default. Otherwise the current choice is
        // re-applied so the buttons match genderValue after returning from the picker or camera.
        if (TextUtils.isEmpty(genderValue) || genderValue.equalsIgnoreCase("female")) {
            selectGirlGender();
        } else {
            selectBoyGender();
        }
        if (firstAddProfile) {
            // On the first profile, standard units are the default until metric is chosen.
            if (TextUtils.isEmpty(unitPref) || unitPref.equalsIgnoreCase("standard")) {
                selectStandardUnits();
            } else {
                selectMetricUnits();
            }
        }
        ScreenTracker.trackScreen(getActivity(), "Baby Profile Update");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The session token is passed as the user id to every request on this screen.
        userId = userSession2.getSessionToken();
        profileUploader = new ViewModelProvider(this, viewModelFactory).get(BabyMeasurementViewModel.class);
        profileViewModel = new ViewModelProvider(this, viewModelFactory).get(DeviceViewModel.class);
        profileViewModelRef = new ViewModelProvider(this, viewModelFactory).get(HubbleProfileViewModel.class);
        deviceListLiveData = profileViewModel.getDeviceDataList();
        registrationLiveData = profileViewModelRef.fetchProfiles(userId, false);
        registrationLiveData.observe(getViewLifecycleOwner(), registrationObserver);
        if (isEditMode) {
            uploadImageView.setVisibility(View.VISIBLE);
            addPhotoText.setVisibility(View.GONE);
            callbackListener.setSelectedTab(0);
            doneText.setText(R.string.save);
        } else if (showCongratulationsDialog) {
            // Clears the stored congratulations flag once this screen is reached with it set.
            congratulationsPrefs.saveBoolean("show_congratulations_dialog", false);
        }

        // With no stored language, a background job updates the user's language.
        if (TextUtils.isEmpty(userSession2.getLanguage())) {
            Intent updateLanguageIntent = new Intent(requireContext(), BackgroundJobIntentService.class);
            updateLanguageIntent.setAction(BackgroundJobIntentService.ACTION_UPDATE_USER_LANGUAGE);
            BackgroundJobIntentService.enqueueWork(requireContext(), updateLanguageIntent);
        }
    }

    public final void selectBoyGender() {
        boyButton.setBackground(getResources().getDrawable(R.drawable.left_curve_pressed));
        boyButton.setTextColor(getResources().getColor(R.color.white));
        girlButton.setBackground(getResources().getDrawable(R.drawable.right_curve_bg));
        girlButton.setTextColor(getResources().getColor(R.color.text_gray));
        genderValue = "male";
    }

    public final void selectGirlGender() {
        girlButton.setBackground(getResources().getDrawable(R.drawable.right_curve_pressed));
        girlButton.setTextColor(getResources().getColor(R.color.white));
        boyButton.setBackground(getResources().getDrawable(R.drawable.left_curve_bg));
        boyButton.setTextColor(getResources().getColor(R.color.text_gray));
        genderValue = "female";
    }

    public final void selectMetricUnits() {
        standardUnitButton.setBackground(getResources().getDrawable(R.drawable.right_curve_bg));
        standardUnitButton.setTextColor(getResources().getColor(R.color.text_gray));
        metricUnitButton.setBackground(getResources().getDrawable(R.drawable.left_curve_pressed));
        metricUnitButton.setTextColor(getResources().getColor(R.color.white));
        unitPref = "metric";
        unitStandardText.setVisibility(View.INVISIBLE);
        unitMetricText.setVisibility(View.VISIBLE);
    }

    public final void selectStandardUnits() {
        metricUnitButton.setBackground(getResources().getDrawable(R.drawable.left_curve_bg));
        metricUnitButton.setTextColor(getResources().getColor(R.color.text_gray));
        standardUnitButton.setBackground(getResources().getDrawable(R.drawable.right_curve_pressed));
        standardUnitButton.setTextColor(getResources().getColor(R.color.white));
        unitPref = "standard";
        unitStandardText.setVisibility(View.VISIBLE);
        unitMetricText.setVisibility(View.INVISIBLE);
    }


    public final void refreshSelectedProfile() {
        loadProfileImage(profileImage);
        BabyProfile selectedBaby = findSelectedProfile();
        if (selectedBaby != null) {
            populateProfile(selectedBaby);
        }
    }

    /**
     * A null response counts as a failed delete.
     */
    public void onDeleteResult(ProgressDialog progressDialog, BabyProfile profileToDelete, Resource response) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (response == null || response.status != Status.SUCCESS) {
            NorleRaUtil.showStatusSnackbar(context, true, hostListener.getRootLayout(),
                    getString(R.string.profile_delete_error_message), null, null);
        } else {
            // The snapshot count minus the deleted profile: 3 existing profiles report 2.
            IterableManager.getInstance().trackBabyProfileCount(existingProfileCount-1);
            AnalyticsAttributes.setAttribute("babyProfileCount", existingProfileCount-1);
            NorleRaUtil.cancelTrackerNotifications(profileToDelete.getId().toString());
            NorleRaUtil.cancelFeedingNotifications(profileToDelete.getId().toString());
            profileImageStore.cancelUpdateForProfile(profileToDelete.getId().toString());
            profileCache.refreshFeedingWidget(context);
            profileNotifier.sendUpdateBroadcast(context);
            if (profileList != null && profileList.size() > 0) {
                profileList.remove(profileToDelete);
                // After a delete the first remaining profile becomes selected and is persisted.
                // With none left, the screen is closed through back navigation.
                if (profileList.size() > 0) {
                    selectedProfileId = profileList.get(0).getId();
                    preferences.saveString("selected_profile", selectedProfileId.toString());
                    showProfileImages(profileList);
                    refreshSelectedProfile();
                } else {
                    requireActivity().onBackPressed();
                }
            }

        }
    }


    public class PhotoLoadTask extends AsyncTask<Uri, Integer, Void> {
        @Override
        public Void doInBackground(Uri... params) {
            // A null path leaves any earlier pendingBitmap in place. The field is written here on
            // the background thread and read in onPostExecute on the main thread.
            String pathFromUri = NorleRaUtil.getPathFromUri(params[0]);
            if (pathFromUri != null) {
                pendingBitmap = BitmapUtils.decodeSampledBitmap(pathFromUri, 256);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            if (pendingBitmap != null) {
                profileImage.setImageBitmap(pendingBitmap);
            }
        }
    }

    /**
     * Positions outside the name list are ignored, so countryValue keeps its previous value.
     */
    public AdapterView.OnItemSelectedListener countrySelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            ArrayList<String> listCountryNames = NorleRaUtil.getCountryNames();
            if (position < listCountryNames.size()) {
                String selectedCountry = listCountryNames.get(position);
                HashMap<String, String> mapCountryCode = NorleRaUtil.getCountryCodes();
                countryValue = mapCountryCode.get(selectedCountry);
                // Marks the edit as changed so a country-only change passes the "nothing changed"
                // check on save.
                if (isEditMode) {
                    genderChanged = true;
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    public Observer<Resource<List<ProfileRegistrationResponse>>> registrationObserver = response -> {
        switch (response.status) {
            case SUCCESS:
                // This observer removes itself on the first SUCCESS, so profiles load once.
                // LOADING and ERROR keep it attached.
                registrationLiveData.removeObserver(this.registrationObserver);
                if (response.data != null && response.data.size() > 0) {
                    loadProfiles(response.data, isEditMode);
                    observeRegistrations(response.data);
                    observeDevices(response.data);
                }
                break;
        }
    };

    /**
     * The isEditMode parameter shadows the field. In edit mode the stored selection drives the
     * switcher and form.
     */
    public final void loadProfiles(List<ProfileRegistrationResponse> regData, boolean isEditMode) {
        new BabyProfileMapper().loadBabyProfiles(regData, true, profileRepository).observe(getViewLifecycleOwner(), result -> {
            profileList = result;
            if (isEditMode) {
                // Edit mode expects "selected_profile" to hold a UUID string. UUID.fromString
                // throws IllegalArgumentException for anything else, including the fallback value.
                selectedProfileId = UUID.fromString(preferences.getString("selected_profile", "selected_profile"));
                showProfileImages(result);
                for (BabyProfile profile : result) {
                    if (profile.getId().equals(selectedProfileId)) {
                        populateProfile(profile);
                    }
                }

            }
        });
    }

    /**
     * The view's tag holds the profile ID naming its image file. An untagged view is left as is,
     * and a missing file shows the placeholder.
     */
    public final void loadProfileImage(ImageView view) {
        if (view.getTag() != null) {
            Bitmap profilePic = NorleRaUtil.loadProfileImage(view.getTag().toString());
            if (profilePic != null) {
                view.setImageBitmap(profilePic);
            } else {
                view.setImageDrawable(getResources().getDrawable(R.drawable.ic_profile_bg));
            }
        }
    }

    public Observer<List<DeviceList.DeviceData>> deviceObserver = response -> {
        // This observer detaches on its first value, so the delete dialog is offered once per
        // observeDeviceList call.
        deviceListLiveData.removeObserver(this.deviceObserver);
        BabyProfile profileToDelete = findSelectedProfile();
        AtomicBoolean deleteFromProfileOnly = new AtomicBoolean(false);
        // The delete confirmation is shown only when device data arrived and the selected profile
        // still exists.
        if (response != null && profileToDelete != null) {
            showDeleteDialog(getString(R.string.delete_profile_confirmation_msg_without_device, profileToDelete.getName()));
        }
    };


    public final void populateProfile(BabyProfile profile) {
        // The stored date of birth is year-month-day and is shown as day-month-year. A parse
        // failure leaves the date field unchanged.
        if (profile.getPicturePath() != null) {
            uploadImageView.setVisibility(View.VISIBLE);
        }
        nameEditText.setText(profile.getName());
        try {
            if (!TextUtils.isEmpty(profile.getDob())) {
                String formattedDob = profile.getDob();
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                SimpleDateFormat finalFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                formattedDob = finalFormat.format(format.parse(profile.getDob()));
                dobText.setText(formattedDob);
                dobIso = profile.getDob();
            }

        } catch (ParseException e) {
        }
        BabyAge age = NorleRaUtil.calculateAgeFromString(profile.getDob());
        t.a.a.c.b("Age is: %s", new Object[]{age});
        // Under 5 years the buttons read boy and girl. Otherwise, or with unknown age, they read
        // male and female.
        if (age != null && age.getYears() < 5) {
            boyButton.setText(R.string.boy);
            girlButton.setText(R.string.girl);
        } else {
            boyButton.setText(R.string.male);
            girlButton.setText(R.string.female);
        }
        if (profile.getGender().equalsIgnoreCase("female")) {
            selectGirlGender();
        } else {
            selectBoyGender();
        }
        HashMap<String, String> mapCountryCodes = NorleRaUtil.getCountryCodes();
        ArrayList<String> listCountry = NorleRaUtil.getCountryNames();
        String selectedCountry = null;
        // The country is stored as a code, so the name is found by scanning the map for the first
        // entry with that value.
        if (profile.getProfileSettings() != null && profile.getProfileSettings().getCountry() != null) {
            String countryCode = profile.getProfileSettings().getCountry();
            // Get all entries
            Set<Map.Entry<String, String>> entrySet = mapCountryCodes.entrySet();
            // Check if value exist in HashMap
            for (Map.Entry<String, String> entry : entrySet) {
                // Get Value
                String value = entry.getValue();
                // Check if value is equal
                if (value.equals(countryCode)) {
                    selectedCountry = entry.getKey();
                    break;
                }
            }
            if (selectedCountry != null) {
                int spinnerPosition = -1;
                for (int index = 0; index < listCountry.size(); index++) {
                    if (listCountry.get(index).compareToIgnoreCase(selectedCountry) == 0) {
                        spinnerPosition = index;
                        break;
                    }
                }
                if (spinnerPosition != -1) {
                    // The listener is detached while the stored country is selected, so populating
                    // the form does not count as a user edit.
                    countrySpinner.setOnItemSelectedListener(null);
                    countrySpinner.setSelected(false);
                    countrySpinner.setSelection(spinnerPosition, false);
                    countrySpinner.setOnItemSelectedListener(countrySelectedListener);
                }
            }
            // countryValue takes the stored code even if no spinner entry matched it.
            countryValue = profile.getProfileSettings().getCountry();
        }

    }


    /**
     * An empty path skips the upload. The result is only logged.
     */
    public void uploadImage(String profileId, String imagePath) {
        if (!TextUtils.isEmpty(imagePath)) {
            profileUploader.observeMeasurement(imagePath, userId, UUID.fromString(profileId)).observe(this,
                    new Observer<Boolean>() {
                        @Override
                        public void onChanged(Boolean aBoolean) {
                            t.a.a.c.a("upload image success?:" + aBoolean, new Object[0]);
                        }
                    });
        }
    }
}

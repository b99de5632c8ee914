/*
 * Shows the daily summaries for one device and lets the user play, delete, download or share each
 * entry's video. onViewCreated finds the device in one of two ways: it takes the current device
 * from the activity-scoped DeviceViewModel, or it waits for the device list and looks up the
 * registration id restored from saved state. It then sets up the title and adapter and calls
 * loadSummaries, which observes the summary LiveData and turns each response into the loading,
 * empty and error flags bound into the layout. Adapter callbacks arrive by list position through
 * DailySummaryCallback and are resolved against summaryList. Download and share first check
 * storage permission, parking the position in pendingPosition until onRequestPermissionsResult
 * resumes it. downloadOrShareVideo uses isDownloading to refuse a second transfer while one runs,
 * and the download notification's cancel button broadcasts to cancelReceiver, which is registered
 * from onViewCreated until onDestroyView.
 */
package com.jalbebex.android.app.ui.dailysummary;

import app.util.ScreenTracker;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.dialog.DialogUtils;
import app.ui.dialog.SnackbarUtils;
import app.ui.dailysummary.DailySummaryCallback;
import app.ui.dailysummary.DailySummaryViewModel;
import app.ui.dailysummary.DeletionObserver;
import app.ui.dailysummary.NoDataDialog;
import app.account.settings.DeviceViewModel;
import app.ui.adapter.DailySummaryAdapter;
import app.analytics.AnalyticsLogger;
import app.util.RemoteSettings;
import app.cast.DailySummaryCastFragment;
import app.databinding2.FragmentDailySummaryBinding;
import app.di.component.Injectable;
import app.util.DeviceUtils;
import app.util.MediaStorage;

import app.prefs.DevicePreferences;
import common.util.KeyBuilder;
import b.k.a.e0.f_2;
import b.k.a.e0.g_2;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.entity.DailySummaryDetail;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.hubbleconnected.hubbleready.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class DailySummaryFragment extends DailySummaryCastFragment implements Injectable, DailySummaryCallback {

    /**
     * Request codes given to requestPermissions; onRequestPermissionsResult matches them to decide
     * whether a granted permission resumes a download (401) or a share (402).
     */
    private static final int VIDEO_FROM_DS_DOWNLOAD_PERMISSION = 401;
    private static final int VIDEO_FROM_DS_SHARE_PERMISSION = 402;
    /**
     * Serves both as the notification channel id and as its visible name; the channel is created
     * on API 26+ before the download notification is posted.
     */
    private static final String DAILY_SUMMARY_NOTIFICATION_ID = "device_summary_hubble_id";
    /**
     * Broadcast action carried by the notification's Cancel button; cancelReceiver is registered
     * for exactly this action.
     */
    private static final String ACTION_DS_DOWNLOAD_ABORT = "ds_download_cancel";

    /**
     * Extra keys for the playback activity intent built in onDurationChanged.
     */
    private static final String DEVICE_DS_REG_ID = "ds_reg_id";
    private static final String DEVICE_DS_FW_VERSION = "ds_fw_version";
    private static final String DEVICE_DS_PLAN_ID = "ds_plan_id";

    public FragmentDailySummaryBinding binding;

    public DailySummaryViewModel summaryViewModel;

    public SwipeRefreshLayout refreshLayout;

    public BroadcastReceiver cancelReceiver;

    /**
     * Replaced on every loadSummaries call, and each call adds a new observation tied to the view
     * lifecycle.
     */
    public LiveData<Resource<List<DailySummaryDetail>>> summaryLiveData;

    public Observer<Resource<List<DailySummaryDetail>>> summaryObserver;

    public DailySummaryAdapter helper;

    /**
     * Handed to the data binding in onViewCreated; loadSummaries resets them at the start of each
     * load and its observer settles them per response.
     */
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    public MutableLiveData<Boolean> showError = new MutableLiveData<>();

    public MutableLiveData<Boolean> showEmpty = new MutableLiveData<>();

    /**
     * Rows last given to the adapter; every callback position is looked up here, so it must stay
     * in step with what the adapter shows.
     */
    public List<DailySummaryDetail> summaryList = new ArrayList<>();

    /**
     * Picks the sleep-diary wording for titles, snackbars and notifications and the adapter's
     * sleep mode; set through isBabyModel once the device is known.
     */
    public boolean isBabyDevice;

    /**
     * Filled only from saved state; used when the view model has no current device, to find that
     * device once the device list arrives.
     */
    public String deviceRegId;

    public Device device;

    /**
     * Last local file targeted by downloadOrShareVideo; cancelReceiver deletes it if it exists
     * when the user cancels.
     */
    public File videoFile;

    @Inject
    public MediaStorage videoFileStore;

    @Inject
    public DevicePreferences hintPreferences;

    /**
     * Returned by downloadWithProgressNotification for the download path only; cancelReceiver
     * calls cancel on it.
     */
    public f_2<File> downloadHandle;

    /**
     * Position parked while a permission request is pending; it starts at -1, which
     * downloadOrShareVideo rejects through its bounds check.
     */
    public int pendingPosition = -1;

    /**
     * Last dialog from showNoDataDialog; onStop dismisses it if still showing.
     */
    public NoDataDialog progressDialog;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public AnalyticsLogger analytics;
    @Inject
    public RemoteSettings remoteConfig;

    public DeviceViewModel deviceViewModel;

    /**
     * Set at the start of a transfer and cleared in each completion callback, or on the early
     * return for a file that already exists; while true, new requests only show a snackbar.
     */
    public boolean isDownloading = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance in onCreate, so the same adapter is reused when the
        // view is recreated; it holds this fragment only weakly.
        helper = new DailySummaryAdapter(new WeakReference<>(this));
        if (savedInstanceState != null) {
            // Reads back the id that onSaveInstanceState stores under the same key.
            deviceRegId = savedInstanceState.getString("device_reg_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_daily_summary, container, false);

        refreshLayout = binding.refreshLayout;

        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The toolbar's up arrow behaves like the system back button.
        binding.toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());

        // Both view models are scoped to the activity, so the current device and summary data are
        // shared with other fragments of the same activity.
        summaryViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DailySummaryViewModel.class);

        deviceViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceViewModel.class);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Hides the host's top and bottom views and marks the tab; the casts require the host to
        // be a MainActivity that is also a FlavourBaseActivity.
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) requireActivity()).setTopViewVisible(false);
        ((MainActivity) requireActivity()).toggleBottomView(false);
        ((FlavourBaseActivity) requireActivity()).setCurrentTab(FlavourBaseActivity.CURRENT_TAB.OTHERS);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        refreshLayout.setColorSchemeResources(R.color.app_refreshview_color_1, R.color.app_refreshview_color_2,
                R.color.app_refreshview_color_3, R.color.app_refreshview_color_4);

        // A swipe re-runs loadSummaries, which disables further swipes until the first response
        // arrives.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                t.a.a.c.a("User is refreshing...fetching daily summary list", new Object[0]);
                loadSummaries();
            }
        });
        // Stops the running notification download through downloadHandle and removes the partly
        // written target file; the notification id extra is read but the action does not depend on
        // it.
        cancelReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                intent.getIntExtra("notification_id", 0);

                t.a.a.c.a("download cancel receiver", new Object[0]);
                if (downloadHandle != null) {
                    downloadHandle.cancel();
                }
                if (videoFile != null && videoFile.exists()) {
                    videoFile.delete();
                }

            }
        };
        // Registered on the activity and unregistered in onDestroyView, so cancellations only act
        // while this view exists.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_DS_DOWNLOAD_ABORT);
        requireActivity().registerReceiver(cancelReceiver, intentFilter);

        binding.setAdapter(helper);

        binding.setShowError(showError);

        binding.setIsLoading(isLoading);

        binding.setShowEmpty(showEmpty);

        // Lets the bound LiveData flags update the layout, and stops updates once the view is
        // destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Fast path: the activity-scoped view model already knows which device this screen is for.
        device = deviceViewModel.getCurrentDevice();

        if (device != null) {
            // Records per registration id that the daily summary hint has been seen.
            hintPreferences.saveBoolean(device.getDeviceData().getRegistrationId(), "daily_summary_hint",
                    true);
            // Takes the model code out of the registration id and checks it against the remote
            // list to choose between sleep-diary and daily-summary wording.
            isBabyDevice = isBabyModel(DeviceUtils.extractCode(device.getDeviceData().getRegistrationId()));
            String summaryTitle = getString(isBabyDevice ? R.string.video_sleep_dairy : R.string.daily_summary);
            binding.setTitle(summaryTitle);
            helper.setLifecycleOwner(getViewLifecycleOwner());
            helper.setDevice(new WeakReference<>(device));
            helper.setSleepMode(isBabyDevice);
            loadSummaries();
        } else {
            // Without a current device the screen shows loading and waits for the device list.
            // Every emission re-runs this block, but setup happens once, because device is
            // non-null afterwards. If no id was restored, loading stays on.
            isLoading.setValue(true);
            deviceViewModel.getDevicesLiveData().observe(getViewLifecycleOwner(), devices -> {
                if (device == null) {
                    if (deviceRegId != null) {
                        // Resolves the restored id against the freshly loaded list and publishes
                        // the result as the shared current device.
                        device = deviceViewModel.findDeviceByRegistrationId(deviceRegId);
                        deviceViewModel.setCurrentDevice(device);
                        List<Device> cameraList = new ArrayList<>();
                        for (Device deviceItem : devices) {
                            if (deviceItem.getDeviceData() != null) {
                                if (!deviceItem.isBaseUnit()) {
                                    cameraList.add(deviceItem);
                                }
                            }
                        }
                        // Same setup as the direct branch above, run once the device has been
                        // resolved.
                        hintPreferences.saveBoolean(device.getDeviceData().getRegistrationId(),
                                "daily_summary_hint", true);
                        isBabyDevice = isBabyModel(DeviceUtils.extractCode(device.getDeviceData().getRegistrationId()));
                        String summaryTitle = getString(isBabyDevice ? R.string.video_sleep_dairy :
                                R.string.daily_summary);
                        binding.setTitle(summaryTitle);
                        helper.setLifecycleOwner(getViewLifecycleOwner());
                        helper.setDevice(new WeakReference<>(device));
                        helper.setSleepMode(isBabyDevice);
                        loadSummaries();
                    }
                }

            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the screen view on every resume, not only on first creation.
        analytics.logScreen(getActivity(), "DS List");
    }


    @Override
    public void onStop() {
        super.onStop();
        // Closing the dialog in onStop keeps it from staying attached after the fragment leaves
        // the screen.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registerReceiver call in onViewCreated.
        requireActivity().unregisterReceiver(cancelReceiver);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only when a device is known; onCreate reads it back under "device_reg_id" so the
        // device can be found again after recreation.
        if (device != null) {
            outState.putString("device_reg_id", device.getDeviceData().getRegistrationId());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only one permission is ever requested, so the first entry of each array is the storage
        // permission.
        if (requestCode == VIDEO_FROM_DS_DOWNLOAD_PERMISSION || requestCode == VIDEO_FROM_DS_SHARE_PERMISSION) {
            if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Resumes the action that triggered the request using the parked position; the
                // request code alone picks share (402) or download (401).
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Handle the case where permission is granted
                    if (requestCode == VIDEO_FROM_DS_DOWNLOAD_PERMISSION) {
                        downloadOrShareVideo(pendingPosition, false);
                    } else {
                        downloadOrShareVideo(pendingPosition, true);
                    }
                } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {

                    // When the system prompt will no longer appear, the dialog's button sends the
                    // user to the app's settings page instead.
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // User has denied permission and selected not to ask again
                        DialogUtils.showPermissionDialog(getContext(),
                                getResources().getString(R.string.require_storage_permission_title),
                                getResources().getString(R.string.require_write_storage_description),
                                getResources().getString(R.string.require_location_access_btn), new View.OnClickListener() {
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

    /**
     * Requires a non-null device, because its registration id keys the request. It clears the
     * empty and error flags, shows loading, and disables swiping until the first emission.
     */
    public final void loadSummaries() {
        showEmpty.setValue(false);
        isLoading.setValue(true);
        showError.setValue(false);
        refreshLayout.setEnabled(false);
        refreshLayout.setRefreshing(true);
        summaryLiveData = summaryViewModel.getSummaries(device.getDeviceData().getRegistrationId());
        // Trace of outcomes: SUCCESS or LOADING with three rows shows the list. SUCCESS or LOADING
        // with no rows and code 200 shows the empty state. LOADING with no rows and another code
        // leaves the flags as they are, so loading stays on. ERROR with 404 shows the empty state,
        // and any other ERROR shows the error state.
        summaryObserver = listResource -> {
            // Swiping is re-enabled on every emission, including intermediate LOADING ones.
            refreshLayout.setEnabled(true);
            refreshLayout.setRefreshing(false);
            if (listResource.status == Status.SUCCESS || listResource.status == Status.LOADING) {
                if (listResource.data != null && listResource.data.size() > 0) {
                    isLoading.setValue(false);
                    t.a.a.c.a("Daily summary list:" + (listResource.data.size()), new Object[0]);
                    summaryList = listResource.data;
                    helper.setItems(summaryList);
                    showError.setValue(false);
                } else {
                    // A 200 with no rows means the server answered with an empty list, so the
                    // empty state is shown rather than an error.
                    if (listResource.code == 200) {
                        isLoading.setValue(false);
                        showError.setValue(false);
                        showEmpty.setValue(true);
                        t.a.a.c.a("No daily summary list", new Object[0]);
                        summaryList.clear();
                        helper.setItems(summaryList);
                    }
                }
            } else {
                // A 404 counts as "no summaries yet", not as a failure.
                if (listResource.status == Status.ERROR && listResource.code == 404) {
                    isLoading.setValue(false);
                    showEmpty.setValue(true);
                    showError.setValue(false);
                    summaryList.clear();
                } else {
                    isLoading.setValue(false);
                    showError.setValue(true);
                    summaryList.clear();
                }
            }

        };
        // The observation ends with the view lifecycle, so results arriving after onDestroyView
        // are not applied.
        summaryLiveData.observe(getViewLifecycleOwner(), summaryObserver);
    }

    @Override
    public void onDurationChanged(int position) {

        // When the inherited isConnected reports true, the row goes to loadSummary; otherwise
        // DailySummaryPlaybackActivity is started with the row and the device's firmware version,
        // registration id and plan id.
        DailySummaryDetail detail = summaryList.get(position);
        if (isConnected()) {
            analytics.logEvent("view_ds_chrome_cast");
            loadSummary(detail);
        } else {

            // The playback activity reads the row under "daily_summary_detail" and the device
            // fields under the DEVICE_DS_* keys.
            Intent intent = new Intent(requireActivity(), DailySummaryPlaybackActivity.class);
            intent.putExtra("daily_summary_detail", detail);
            intent.putExtra(DEVICE_DS_FW_VERSION, device.getDeviceData().getFirmwareVersion());
            intent.putExtra(DEVICE_DS_REG_ID, device.getDeviceData().getRegistrationId());
            intent.putExtra(DEVICE_DS_PLAN_ID, device.getDeviceData().getPlanId());
            startActivity(intent);
        }
    }

    @Override
    public void onStateChanged(int position) {
        // trigger delete summary api call..
        String summaryTypeString = getString(isBabyDevice ? R.string.video_sleep_dairy : R.string.daily_summary)
                .toLowerCase();
        // Converts the stored yyyyMMdd date into the "dd MMM, yyyy" form with English month names
        // for the dialog text.
        String summaryDate = summaryList.get(position).getDate();
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH);
        try {
            summaryDate = outputFormat.format(inputFormat.parse(summaryDate));
        } catch (ParseException exp) {
            t.a.a.c.b(Log.getStackTraceString(exp), new Object[0]);
        }
        // Both the title and the message are filled with the lower-cased summary type, and the
        // message also gets the formatted date.
        String message = String.format(getResources().getString(R.string.delete_daily_summary_desc),
                summaryTypeString, summaryDate);
        DialogUtils.showMessageDialog(requireContext(),
                String.format(getResources().getString(R.string.delete_daily_summary), summaryTypeString), message,
                (dialog, which) -> {
                    // The row is read again at confirm time, so summaryList must still hold the
                    // same order as when the dialog opened; the delete call takes that row's
                    // registration id and raw date.
                    dialog.dismiss();
                    LiveData<Boolean> deleteSummaryLiveData =
                            summaryViewModel.deleteSummary(summaryList.get(position).getDeviceRegId(),
                                    summaryList.get(position).getDate());
                    // DeletionObserver receives this fragment and the LiveData it watches, so it
                    // can react to the delete result.
                    deleteSummaryLiveData.observe(getViewLifecycleOwner(),
                            new DeletionObserver(this, deleteSummaryLiveData));
                }, (dialog, which) -> dialog.dismiss(), false);
    }

    @Override
    public void onProgress(int position) {
        // With storage access already granted the download starts at once; otherwise the position
        // is parked and the request uses the download code.
        if (ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            downloadOrShareVideo(position, false);
        } else {
            pendingPosition = position;
            requestStoragePermission(VIDEO_FROM_DS_DOWNLOAD_PERMISSION);
        }

    }

    /**
     * Substring match of the model against the remote "supported_baby_model_list" value.
     */
    public boolean isBabyModel(String model) {
        // Substring match, so with models "X10,X20" the model "X1" also returns true; a null model
        // or a missing config value gives false.
        String models = remoteConfig.getString("supported_baby_model_list");
        return model != null && models != null && models.contains(model);
    }

    @Override
    public void showNoDataDialog() {
        // A new dialog is made on each call, and only the latest is kept for onStop to dismiss.
        progressDialog = new NoDataDialog(requireContext(), isBabyDevice);
        progressDialog.show();
    }

    public final void requestStoragePermission(int requestId) {
        // Both branches show the same explanatory dialog, whose button dismisses it and issues the
        // system request with the caller's code; the result comes back through
        // onRequestPermissionsResult.
        if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            DialogUtils.showPermissionDialog(getContext(),
                    getResources().getString(R.string.require_storage_permission_title),
                    getResources().getString(R.string.require_write_storage_description),
                    getResources().getString(R.string.require_location_access_btn), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            DialogUtils.dismissPermissionDialog();
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestId);
                        }
                    });

        } else {

            DialogUtils.showPermissionDialog(getContext(),
                    getResources().getString(R.string.require_storage_permission_title),
                    getResources().getString(R.string.require_write_storage_description),
                    getResources().getString(R.string.require_location_access_btn), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            DialogUtils.dismissPermissionDialog();
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestId);
                        }
                    });

        }
    }

    @Override
    public void onShare(int position) {
        // Same flow as onProgress, but with the share request code, so a grant resumes sharing.
        if (ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            downloadOrShareVideo(position, true);
        } else {
            pendingPosition = position;
            requestStoragePermission(VIDEO_FROM_DS_SHARE_PERMISSION);
        }
    }


    @SuppressLint("RestrictedApi")
    public final void downloadOrShareVideo(int position, boolean isShare) {


        // Positions outside the list, including the initial -1 of pendingPosition, are ignored
        // without any message.
        if (position >= 0 && position < summaryList.size()) {
            // Only one transfer may run; this covers both download and share because both set the
            // same flag.
            if (isDownloading) {
                SnackbarUtils.showSnackbar(requireContext(), R.string.summary_download_in_progress, BaseTransientBottomBar.LENGTH_SHORT);
                return;
            }
            if (isShare) {
                analytics.logEvent("ds_event_share");
            } else {
                analytics.logEvent("ds_event_download");
            }
            isDownloading = true;
            String videoFileName = summaryList.get(position).getDate();
            videoFileName = videoFileName.replaceAll("[, ;]", "");
            String videoFile =
                    device.getDeviceData().getRegistrationId() + "@" + videoFileName + "@SV.mp4";
            File baseFolder = videoFileStore.getAppDirectory();

            // Local copies live in the video folder under the app directory; only an existing
            // folder is checked for an existing file.
            File videoFolder = new File(baseFolder, videoFileStore.getVideoFolderName());
            // An existing file is never fetched again: a download only shows a snackbar, while a
            // share sends it right away. Both reset the guard and return before any thumbnail
            // fetch.
            if (videoFolder.exists()) {
                this.videoFile = new File(videoFolder, videoFile);
                if (this.videoFile.exists()) {
                    if (!isShare) {
                        // Show Alert
                        SnackbarUtils.showSnackbar(requireContext(), R.string.summary_video_exists, BaseTransientBottomBar.LENGTH_SHORT);
                    } else {
                        // Goes through the store's share URI rather than a raw file path, so the
                        // receiving app reads through a granted URI.
                        Uri videoUri = videoFileStore.getShareUri(this.videoFile);
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
                        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        shareIntent.setType("video/mp4");
                        requireActivity().startActivityForResult(shareIntent, 1018);
                    }
                    isDownloading = false;
                    return;
                }
            }


            // Download path: a snackbar and a progress notification, with the transfer cancellable
            // from that notification.
            if (!isShare) {
                // Start a video download
                SnackbarUtils.showSnackbar(requireContext(), isBabyDevice ? R.string.baby_summary_download_started :
                        R.string.summary_download_started, BaseTransientBottomBar.LENGTH_SHORT);
                // The same id is used for progress updates, for the final cancel and re-post, and
                // inside the cancel broadcast.
                int notificationId = summaryList.get(position).hashCode();
                NotificationManager mNotifyMgr = (NotificationManager) requireContext().getSystemService(Context
                        .NOTIFICATION_SERVICE);
                String notificationTitle = getString(isBabyDevice ? R.string.baby_daily_summary_for :
                        R.string.daily_summary_for);
                NotificationCompat.Builder notificationBuilder =
                        new NotificationCompat.Builder(requireContext(), DAILY_SUMMARY_NOTIFICATION_ID);
                notificationBuilder.setContentTitle(notificationTitle
                        + summaryList.get(position).getDate())
                        .setContentText(getString(R.string.va_notification_progress))
                        .setSmallIcon(R.drawable.ic_daily_summary_icon);

                // Together with setOnlyAlertOnce this keeps repeated progress updates on the same
                // id from alerting the user again.
                long[] nopattern = {0};
                notificationBuilder.setVibrate(nopattern);
                notificationBuilder.setOnlyAlertOnce(true);
                // Request code 0 with FLAG_UPDATE_CURRENT means a later download's cancel intent
                // replaces the extras of an earlier one.
                Intent notificationIntent = new Intent();
                notificationIntent.setAction(ACTION_DS_DOWNLOAD_ABORT);
                notificationIntent.putExtra("notification_id", notificationId);
                PendingIntent notificationPending = PendingIntent.getBroadcast(requireContext(), 0,
                        notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                notificationBuilder.addAction(0, getString(R.string.cancel), notificationPending);

                // Channels exist only from API 26; creating a channel that already exists leaves
                // it as it is.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel =
                            new NotificationChannel(DAILY_SUMMARY_NOTIFICATION_ID, DAILY_SUMMARY_NOTIFICATION_ID,
                                    NotificationManager.IMPORTANCE_DEFAULT);
                    mNotifyMgr.createNotificationChannel(notificationChannel);
                }

                // UI work runs only while the fragment is still added, but the guard flag is
                // cleared either way so later requests are not blocked. Failure posts a failed
                // notification and removes the partial file; success posts a notification that
                // opens the video.
                g_2<File> videoDownloadCallback = (e, file) -> {
                    if (isAdded()) {
                        if (e != null) {
                            t.a.a.c.a(KeyBuilder.describe(e, KeyBuilder.begin("file download failed..")),
                                    new Object[0]);
                            notificationBuilder.setContentText(getString(R.string.va_notification_fail))
                                    .setProgress(0, 0, false);
                            // Clearing the actions removes the Cancel button from the final
                            // notification, because the transfer is over.
                            notificationBuilder.mActions.clear();
                            if (mNotifyMgr != null) {
                                // The progress notification is cancelled and re-posted under the
                                // same id so the final state replaces it.
                                mNotifyMgr.cancel(notificationId);
                                mNotifyMgr.notify(notificationId, notificationBuilder.build());
                            }
                            if (videoFolder.exists()) {
                                File partialFile = new File(videoFolder, videoFile);
                                if (partialFile.exists()) {
                                    partialFile.delete();
                                }
                            }
                            SnackbarUtils.showSnackbar(requireContext(), R.string.download_firmware_error,
                                    BaseTransientBottomBar.LENGTH_LONG);
                            File partialFile = new File(videoFolder, videoFile);
                            if (partialFile.exists()) {
                                partialFile.delete();
                            }
                        } else {
                            // Tapping the finished notification opens the file through an
                            // ACTION_VIEW intent with the video's share URI.
                            Uri videoUri = videoFileStore.getShareUri(file);
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setDataAndType(videoUri, "video/mp4");
                            PendingIntent pendingIntent = PendingIntent.getActivity(requireContext(), 0,
                                    intent, 0);
                            notificationBuilder.setContentText(getString(R.string.va_notification_complete))
                                    .setContentIntent(pendingIntent).setAutoCancel(true).setProgress(0, 0, false);
                            notificationBuilder.mActions.clear();
                            if (mNotifyMgr != null) {
                                mNotifyMgr.cancel(notificationId);
                                mNotifyMgr.notify(notificationId, notificationBuilder.build());
                            }
                            SnackbarUtils.showSnackbar(requireContext(), R.string.saved_video, BaseTransientBottomBar.LENGTH_SHORT);
                        }
                    }
                    t.a.a.c.a("Thumbnail for video download is complete", new Object[0]);
                    isDownloading = false;
                };
                // The row's getRemark() value and the local name go to the store; the returned
                // handle is what cancelReceiver uses to stop this transfer.
                downloadHandle = videoFileStore.downloadWithProgressNotification(summaryList.get(position).getRemark(), videoFile,
                        videoDownloadCallback, mNotifyMgr, notificationBuilder, notificationId);
            } else {
                // Show downloading progress dialog
                app.util.DialogUtils.showProgressDialog(requireContext(), getString(R.string.downloading_video));
                // Dismisses the progress dialog while the fragment is still added; on failure it
                // shows a snackbar and removes the partial file, on success it sends the file with
                // ACTION_SEND. The guard is cleared in every case.
                g_2<File> videoShareCallback = (e, file) -> {
                    if (isAdded()) {
                        app.util.DialogUtils.dismissProgressDialog();
                        if (e != null) {
                            t.a.a.c.a(KeyBuilder.describe(e, KeyBuilder.begin("file download failed..")),
                                    new Object[0]);
                            SnackbarUtils.showSnackbar(requireContext(), R.string.share_fail_error, BaseTransientBottomBar.LENGTH_SHORT);
                            File partialFile = new File(videoFolder, videoFile);
                            if (partialFile.exists()) {
                                partialFile.delete();
                            }
                        } else {
                            Uri videoUri = videoFileStore.getShareUri(file);

                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_SEND);
                            intent.putExtra(Intent.EXTRA_STREAM, videoUri);
                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            intent.setType("video/mp4");
                            requireActivity().startActivityForResult(intent, 1018);
                        }
                    }
                    t.a.a.c.a("video download is complete", new Object[0]);
                    isDownloading = false;
                };
                videoFileStore.downloadIntoFolderIfMissing(summaryList.get(position).getRemark(), videoFile,
                        videoFileStore.getVideoFolderName(), videoShareCallback);
            }
            // A thumbnail named like the video but ending in .jpg is fetched from the row's
            // getUnit() value after either transfer starts; its callback does nothing with the
            // result.
            String thumbFile =
                    device.getDeviceData().getRegistrationId() + "@" + videoFileName + "@SV.jpg";
            g_2<File> thumbnailDownloadCallback = (e, file) -> {
                t.a.a.c.a("Thumbnail for image download is complete", new Object[0]);
            };
            videoFileStore.downloadIntoFolderIfMissing(summaryList.get(position).getUnit(), thumbFile,
                    videoFileStore.getVideoFolderName(), thumbnailDownloadCallback);
        }
    }
}

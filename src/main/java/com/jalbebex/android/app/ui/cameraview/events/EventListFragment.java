/*
 * Shows one camera device's events for a single chosen day: the cached list first, then pages
 * loaded through the view model, with a date picker limited to today and the 29 days before it.
 * Paging state (selectedDate, nextDate, pageIndex, endReached) lives in fields that the date
 * listener, setDateToToday, the scroll listener and the refresh listener reset before calling
 * loadEvents, which hands results to EventListObserver. Download, share and delete requests arrive
 * through listener callbacks. When storage permission is missing, the event is parked in
 * pendingEvent or pendingDownload and resumed from onRequestPermissionsResult by request code.
 * Both view models are activity-scoped, and each load or delete call is preceded by setSearchQuery
 * with the current device's registration id.
 */
package com.jalbebex.android.app.ui.cameraview.events;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.MediaShareFragment;
import app.ui.events.list.EventDeleteObserver;
import app.ui.events.list.EventListObserver;
import app.ui.events.list.ShowEventDirections;
import app.account.settings.DeviceViewModel;
import app.events.EventListAdapter;
import app.events.DeviceEventListener;
import app.events.SelectionListener;
import app.events.EventRecord;
import app.events.EventViewModel;
import app.ui.dialog.DialogUtils;
import app.ui.dialog.SnackbarUtils;
import app.analytics.AnalyticsLogger;
import app.databinding2.FilterOptionsBinding;
import app.databinding2.EventListBinding;
import app.di.component.Injectable;
import app.prefs.UserPreferences;
import app.prefs.DevicePreferences;
import app.trial.TrialUtils;
import app.util.DeviceUtils2;
import app.util.EventMedia;
import app.util.MediaStorage;
import common.util.KeyBuilder;
import app.logging.Logger;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;
import com.jalbebex.sdk.model.vo.response.event.EventDeleteResponse;
import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanInfo;
import com.hubbleconnected.hubbleready.R;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

/**
 * Acts as the event adapter's selection and load-more listener, the EventMedia download callback
 * and the popup menu listener, so rows, dialogs and menus all route user actions back into this
 * fragment.
 */
public class EventListFragment extends MediaShareFragment implements Injectable,
        DeviceEventListener, EventMedia.DownloadCallback, SelectionListener,
        PopupMenu.OnMenuItemClickListener {

    /**
     * 86,400,000 is 24 × 60 × 60 × 1000.
     */
    private static final int MILLI_SECONDS_IN_A_DAY = 86400000;
    /**
     * Multiplied as long because 29 days is 2,505,600,000 ms, which exceeds Integer.MAX_VALUE
     * (2,147,483,647); an int product would wrap negative and move the picker's minimum date
     * forward instead of back.
     */
    private static final long MILLI_SECONDS_IN_29_DAYS = 29L * MILLI_SECONDS_IN_A_DAY;
    /**
     * Analytics event names, logged once per accepted download or share request, before any
     * permission check.
     */
    public static final String FA_EVENT_DOWNLOAD = "event_download";
    public static final String FA_EVENT_SHARE = "event_share";

    /**
     * Request codes for the storage prompt, each distinct so onRequestPermissionsResult knows what
     * to resume: image download, image share, recording share, recording download, and recording
     * download with the third dialog choice (the true flag).
     */
    private static final int READ_WRITE_RESULT = 4131;
    private static final int SHARE_PERMISSION = 4130;
    private static final int SHARE_RECORDING_PERMISSION = 4133;
    private static final int DOWNLOAD_RECORDING_PERMISSION = 4132;
    private static final int DOWNLOAD_RECORDING_AUDIO_PERMISSION = 4146;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public MediaStorage downloadManager;
    @Inject
    public UserPreferences appPreferences;
    @Inject
    public DevicePreferences configManager;
    @Inject
    public AnalyticsLogger analyticsTracker;
    /**
     * Obtained from the activity in onViewCreated, so it is shared with other fragments of the
     * same activity.
     */
    public DeviceViewModel deviceViewModel;
    /**
     * Read from the feature flag in onCreateView and passed on to the adapter as its selection
     * mode.
     */
    public boolean isFilterEnabled = false;
    /**
     * Holds the cached list last accepted by fetchEventsFromDb; it is cleared when the observed
     * device changes and in onDestroy.
     */
    public List<DeviceEventList.Events> events = new ArrayList<>();
    public RecyclerView recyclerView;
    public EventViewModel eventViewModel;
    public EventListAdapter eventAdapter;
    /**
     * Zero-based page that loadEvents asks for; reset to 0 on every new day, device or refresh,
     * and advanced by the scroll listener only while it is below totalPages.
     */
    public int pageIndex = 0;
    public int totalPages;
    public EventListBinding binding;
    /**
     * Once true, the scroll listener stops requesting pages; every reset path sets it back to
     * false.
     */
    public boolean endReached = false;
    /**
     * UTC strings in dateFormat's pattern for local midnight of the chosen day and of the day
     * after; they are the start and end handed to prepareQuery.
     */
    public String nextDate, selectedDate;
    public SwipeRefreshLayout swipeRefreshLayout;
    public BottomSheetDialog filterDialog;

    public Observer<String> deviceObserver;

    public Device device;
    /**
     * Parked state for the permission round trip: pendingDownload feeds the recording downloads,
     * pendingEvent feeds the image downloads.
     */
    public EventRecord pendingDownload;
    public DeviceEventList.Events pendingEvent;
    /**
     * Created in onViewCreated, so the date listener and setDateToToday must not run before the
     * view exists.
     */
    public SimpleDateFormat dateFormat;
    /**
     * Fixed when the fragment instance is created; the picker opens on this day and takes both its
     * limits from it.
     */
    public final Calendar calendar = Calendar.getInstance();
    /**
     * Flags bound into the layout in onViewCreated; they get non-null values there before any
     * listener reads them, because the scroll and swipe checks unbox getValue().
     */
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public MutableLiveData<String> dateLabel = new MutableLiveData<>();
    public MutableLiveData<Boolean> isLoadingMore = new MutableLiveData<>();
    public MutableLiveData<Boolean> isFetching = new MutableLiveData<>();
    public MutableLiveData<Boolean> isFiltered = new MutableLiveData<>();
    /**
     * Called when the user picks a day; it rebuilds the query window and restarts paging from the
     * first page with an empty adapter.
     */
    public DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(@NonNull DatePicker datePicker, int i, int i1, int i2) {
            // The arguments are year, zero-based month and day, so the Calendar is set to local
            // midnight of the picked day.
            final Calendar calendar = Calendar.getInstance();
            calendar.set(i, i1, i2, 0, 0, 0);
            Date selected = calendar.getTime();
            // Formats in UTC: in a UTC+2 zone, local midnight becomes 22:00 of the previous day
            // followed by "Z".
            selectedDate = dateFormat.format(selected);
            // For today the cached list is also consulted through fetchEventsFromDb, whose
            // observer starts its own loadEvents in addition to the one at the end of this method;
            // other days show a "dd MMM" label instead.
            if (EventMedia.isToday(calendar)) {
                dateLabel.setValue(getString(R.string.today));
                fetchEventsFromDb();
            } else {
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM", Locale.getDefault());
                dateLabel.setValue(dateFormat.format(selected));
            }

            // The Calendar is still at midnight of the picked day, so adding one day gives the end
            // of the window; the outer UTC dateFormat is used here, not the "dd MMM" one from the
            // else block.
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            Date nextDay = calendar.getTime();
            nextDate = dateFormat.format(nextDay);
            endReached = false;
            pageIndex = 0;
            eventAdapter.clearEvents();
            eventViewModel.clearAlertTypes();
            // Picking a new day drops any alert-type filter, both in the view model and in the
            // empty-view flag.
            isFiltered.setValue(false);
            loadEvents();
        }
    };


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate so it outlives view recreation; onViewCreated later uses its item
        // count to tell a first view from a returning one.
        eventAdapter = new EventListAdapter(requireContext(), false, this);
        eventAdapter.setLoadMoreListener((SelectionListener) this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_event_list, container, false);
        recyclerView = binding.eventList;
        // With no item animator, the adapter resets and notifyDataSetChanged calls in the delete
        // paths redraw rows without animating them.
        recyclerView.setItemAnimator(null);
        swipeRefreshLayout = binding.refreshLayout;
        // Attaches the right-swipe-to-delete behaviour defined by SwipeCallback.
        new ItemTouchHelper(new SwipeCallback()).attachToRecyclerView(recyclerView);
        isFilterEnabled = featureFlags.isEventFilterEnabled();
        eventAdapter.setSelectionMode(isFilterEnabled);
        eventAdapter.setLifecycleOwner(getViewLifecycleOwner());

        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // eventViewModel belongs to the activity, so clearing its alert types here keeps this
        // instance's filter from carrying over to the next fragment that uses it.
        if (!(events == null)) {
            events.clear();
        }
        if (!(eventAdapter == null)) {
            eventAdapter.release();
        }
        if (!(eventViewModel == null)) {
            eventViewModel.clearAlertTypes();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the device-change observer that onViewCreated registered on the shared
        // searchQuery.
        if (!(eventViewModel == null)) {
            eventViewModel.searchQuery.removeObserver(deviceObserver);
        }
        EventMedia.clearListener();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onEventDownload(@NonNull DeviceEventList.Events event) {
        Logger.debug("onEventDownload", new Object[0]);
        // Gives default-snap events a chance to open a trial dialog before the download is
        // attempted.
        if (showDefaultSnapDetails(event))
            return;

        // Only real events with at least one data entry are downloadable; the first entry's file
        // path decides between an image-only download and the choice dialog.
        if (!event.isDefaultSnap()
                && event.getEventDataList() != null
                && event.getEventDataList().size() != 0) {
            analyticsTracker.logEvent(FA_EVENT_DOWNLOAD);
            String filePath = event.getEventDataList().get(0).getFilePath();
            if (TextUtils.isEmpty(filePath)) {
                if (ContextCompat.checkSelfPermission(requireContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // Mode 1 is the value this handler passes, where onEventShare passes 0 for the
                    // same call.
                    EventMedia.downloadEventImage(event, 1, downloadManager,
                            requireContext(), new WeakReference<>(this));
                } else {
                    // Remembers the event so the READ_WRITE_RESULT branch of
                    // onRequestPermissionsResult can repeat this exact download.
                    pendingEvent = event;
                    requestStoragePermission(READ_WRITE_RESULT);
                }
            } else {
                // Built before the dialog so that both the dialog choices and a later permission
                // result can reuse the same file info.
                pendingDownload = EventMedia.buildFileInfo(event, device);
                AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                builder.setItems(new String[]{
                        getString(R.string.download_image), getString(R.string.download_video),
                        getString(R.string.download_image_video),
                        getString(R.string.cancel)}, (dialog, which) -> {
                    // which is the tapped row's index in the array above: 0 image, 1 video, 2
                    // image and video, 3 cancel.
                    switch (which) {
                        case 0:
                            if (ContextCompat.checkSelfPermission(requireContext(),
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                                    PackageManager.PERMISSION_GRANTED) {
                                EventMedia.downloadEventImage(event, 1, downloadManager,
                                        requireContext(), new WeakReference<>(this));
                            } else {
                                pendingEvent = event;
                                requestStoragePermission(READ_WRITE_RESULT);
                            }
                            break;
                        case 1:
                            if (ContextCompat.checkSelfPermission(requireContext(),
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                                    PackageManager.PERMISSION_GRANTED) {
                                EventMedia.downloadRecording(pendingDownload, 1, downloadManager,
                                        requireContext(), device,
                                        new WeakReference<>(EventListFragment.this),
                                        false);
                            } else {
                                // pendingEvent is not needed here, because this path resumes from
                                // pendingDownload, set just above.
                                requestStoragePermission(DOWNLOAD_RECORDING_PERMISSION);
                            }
                            break;
                        case 2:
                            if (ContextCompat.checkSelfPermission(requireContext(),
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                                    PackageManager.PERMISSION_GRANTED) {
                                EventMedia.downloadRecording(pendingDownload, 1, downloadManager,
                                        requireContext(), device,
                                        new WeakReference<>(EventListFragment.this),
                                        true);
                            } else {
                                // The third flag is true only for this choice, and the
                                // DOWNLOAD_RECORDING_AUDIO_PERMISSION branch repeats it with true.
                                pendingEvent = event;
                                requestStoragePermission(DOWNLOAD_RECORDING_AUDIO_PERMISSION);
                            }
                            break;
                        case 3:
                        default:
                            break;
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        } else {
            // Reached for default-snap events and for events without data entries; nothing is
            // downloaded.
            Logger.debug("returning", new Object[0]);
        }
    }

    @Override
    public void onEventFullScreen(DeviceEventList.Events events) {
        if (events != null) {
            // Marked as initialized before navigating away; onStart and onViewCreated reset it to
            // false on return.
            eventViewModel.setInitialized(true);
            ShowEventDirections action = new ShowEventDirections(events, null);
            Navigation.findNavController(requireActivity(), R.id.monitorBottomNavFragment).navigate(action);
        }

    }

    @Override
    public void onEventShare(@NonNull DeviceEventList.Events event) {
        Logger.debug("onEventShare", new Object[0]);

        if (showDefaultSnapDetails(event))
            return;

        if (!event.isDefaultSnap()
                && event.getEventDataList() != null
                && event.getEventDataList().size() != 0) {
            analyticsTracker.logEvent(FA_EVENT_SHARE);
            // The loading indicator is shown on the device view model before the download starts,
            // including when permission must first be requested.
            deviceViewModel.showLoading();
            String filePath = event.getEventDataList().get(0).getFilePath();
            if (TextUtils.isEmpty(filePath)) {
                if (ContextCompat.checkSelfPermission(requireContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED) {
                    EventMedia.downloadEventImage(event, 0, downloadManager,
                            requireContext(), new WeakReference<>(this));
                } else {
                    pendingEvent = event;
                    requestStoragePermission(SHARE_PERMISSION);
                }
            } else {
                // Unlike download, sharing an event with a file path skips the choice dialog and
                // always shares the recording with the flag false.
                pendingDownload = EventMedia.buildFileInfo(event, device);
                if (ContextCompat.checkSelfPermission(requireContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED) {
                    EventMedia.downloadRecording(pendingDownload, 0,
                            downloadManager,
                            requireContext(), device,
                            new WeakReference<>(EventListFragment.this),
                            false);
                } else {
                    requestStoragePermission(SHARE_RECORDING_PERMISSION);
                }
            }
        } else {
            Logger.debug("returning", new Object[0]);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Only the delete-all item is handled; any other item returns false so the menu can treat
        // it as unconsumed.
        switch (menuItem.getItemId()) {
            case R.id.delete_all:
                DialogUtils.showMessageDialog(requireContext(),
                        getResources().getString(R.string.delete_all_event),
                        getResources().getString(R.string.delete_all_event_confirmation,
                                device.getDeviceData().getName()),
                        (dialog, which) -> {
                            dialog.dismiss();
                            String deviceId = device.getDeviceData().getRegistrationId();
                            analyticsTracker.logEvent("event_delete_all");
                            // Points the shared search query at the current device before the bulk
                            // delete, so deviceObserver sees the same id and does not reset the
                            // list.
                            eventViewModel.setSearchQuery(deviceId);
                            EventMedia.showProgressDialog(requireContext(),
                                    getString(com.amazonaws.mobile.client.R.string.please_wait),
                                    true);
                            LiveData<EventDeleteResponse> delete = eventViewModel.deleteAllEvents();
                            // EventDeleteObserver gets both the fragment and the LiveData, so it
                            // can react to the response and detach itself.
                            delete.observe(getViewLifecycleOwner(), new EventDeleteObserver(this, delete));
                        },
                        (dialog, which) -> dialog.dismiss(), false, true);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Results for request codes other than these five are ignored.
        if (requestCode == READ_WRITE_RESULT
                || requestCode == SHARE_PERMISSION
                || requestCode == SHARE_RECORDING_PERMISSION
                || requestCode == DOWNLOAD_RECORDING_PERMISSION
                || requestCode == DOWNLOAD_RECORDING_AUDIO_PERMISSION) {
            // Only the first permission and result are examined, which matches the
            // single-permission requests made by requestStoragePermission.
            if (permissions.length > 0 && grantResults.length > 0
                    && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Repeats the action that was blocked, using the event or file info parked before
                // the prompt; the request code alone picks share (0) or download (1) and the
                // recording flag.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (requestCode == READ_WRITE_RESULT) {
                        EventMedia.downloadEventImage(pendingEvent, 1, downloadManager,
                                requireContext(), new WeakReference<>(this));
                    } else if (requestCode == SHARE_PERMISSION) {
                        EventMedia.downloadEventImage(pendingEvent, 0, downloadManager,
                                requireContext(), new WeakReference<>(this));
                    } else if (requestCode == DOWNLOAD_RECORDING_PERMISSION) {
                        EventMedia.downloadRecording(pendingDownload, 1, downloadManager,
                                requireContext(), device,
                                new WeakReference<>(EventListFragment.this),
                                false);
                    } else if (requestCode == SHARE_RECORDING_PERMISSION) {
                        EventMedia.downloadRecording(pendingDownload, 0,
                                downloadManager,
                                requireContext(), device,
                                new WeakReference<>(EventListFragment.this),
                                false);
                    } else if (requestCode == DOWNLOAD_RECORDING_AUDIO_PERMISSION) {
                        EventMedia.downloadRecording(pendingDownload, 1,
                                downloadManager,
                                requireContext(), device,
                                new WeakReference<>(EventListFragment.this),
                                true);
                    }
                } else if (grantResults[0] == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    // Reached on a denial when the READ_EXTERNAL_STORAGE rationale check returns
                    // false; the dialog's button closes it and opens the app's settings screen.
                    DialogUtils.showPermissionDialog(getContext(),
                            getResources().getString(R.string.require_storage_permission_title),
                            getResources().getString(R.string.require_write_storage_description),
                            getResources().getString(R.string.require_location_access_btn),
                            view -> {
                                DialogUtils.dismissPermissionDialog();
                                DialogUtils.openAppSettings(requireActivity());
                            });
                }

            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cleared on every start so the initialized flag is true only between an outgoing
        // navigation and the next start.
        eventViewModel.setInitialized(false);
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both view models are scoped to the activity, so their state, including search query and
        // alert types, is shared beyond this fragment's view.
        deviceViewModel = new ViewModelProvider(
                requireActivity(), viewModelFactory).get(DeviceViewModel.class);
        eventViewModel = new ViewModelProvider(
                requireActivity(), viewModelFactory).get(EventViewModel.class);
        // Seeds every flag before the bindings and listeners below can read or unbox it.
        isLoading.setValue(false);
        isLoadingMore.setValue(false);
        dateLabel.setValue(getString(R.string.today));
        isFetching.setValue(false);
        isFiltered.setValue(false);
        eventViewModel.setInitialized(false);
        binding.setEventFilter(eventAdapter);
        binding.setIsLoading(isLoading);
        binding.setSearchQuery(dateLabel);
        binding.setShowLoader(isLoadingMore);
        binding.setIsRefreshing(isFetching);
        binding.setFilter((SelectionListener) this);
        binding.setShowEmptyView(isFiltered);
        binding.setFragment(this);
        // The list counts as empty until results are delivered.
        binding.setIsEmpty(true);
        DeviceUtils2.getInstance();
        binding.setHasEvents(featureFlags.isSubscriptionEnabled());
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setIsSelectionMode(featureFlags.isEmptyViewEnabled());
        // Every selectedDate and nextDate string is produced and parsed with this UTC pattern, so
        // it has to match what EventMedia.isAfterTimestamp and prepareQuery receive.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Opens the picker on the fragment's calendar day, bounded to that day and the 29 days
        // before it.
        binding.searchIcon.setOnClickListener(view1 -> {
            DatePickerDialog dialog = new DatePickerDialog(requireContext(),
                    R.style.datepicker_style, dateSetListener,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            DatePicker picker = dialog.getDatePicker();
            long now = calendar.getTimeInMillis();
            // With now as the calendar's millis, the minimum is now − 2,505,600,000 ms, giving
            // today plus 29 earlier selectable days.
            picker.setMinDate(calendar.getTimeInMillis() - MILLI_SECONDS_IN_29_DAYS);
            picker.setMaxDate(now);
            dialog.show();
        });

        // Requests the next page when the user scrolls close enough to the end of the list.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@androidx.annotation.NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = recyclerView.getLayoutManager().getItemCount();
                int lastItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager())
                        .findLastVisibleItemPosition();
                // With 60 items the trigger is 35, so the next page loads once item 35 is visible;
                // with 25 or fewer items the trigger is not positive and scrolling never pages.
                int triggerPosition = visibleItemCount - 25;
                if (triggerPosition > 0 && lastItemPosition >= triggerPosition &&
                        !isLoading.getValue() && !endReached && eventAdapter.getItemCount() > 0
                        && pageIndex < totalPages
                        && !isFiltered.getValue()) {
                    // Advanced before loadEvents so that prepareQuery receives the new page
                    // number.
                    pageIndex++;
                    Logger.debug("Last page reached. Loading next page events" + pageIndex, new Object[0]);
                    isLoadingMore.setValue(true);
                    loadEvents();
                }
            }
        });
        // Pull-to-refresh starts disabled; onClose and onHide turn it back on only when no filter
        // is active, and each load turns it off again.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setColorSchemeResources(R.color.app_refreshview_color_1,
                R.color.app_refreshview_color_2, R.color.app_refreshview_color_3,
                R.color.app_refreshview_color_4);
        // A manual refresh reloads the current day from page 0 without clearing the adapter first.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Logger.debug("User is refreshing. Loading all events", new Object[0]);
                endReached = false;
                pageIndex = 0;
                swipeRefreshLayout.setRefreshing(true);
                // endReached has just been set to false, so this hides the load-more row.
                eventAdapter.setLoadMoreVisible(endReached);
                isLoadingMore.setValue(true);
                loadEvents();
            }
        });

        // device stays null when the view model has no current device; the else branch below
        // covers that case.
        device = deviceViewModel.getCurrentDevice();
        if (device != null) {
            // The adapter shows event times in the device's own zone, built from its GMT offset,
            // unless the default-time-zone flag overrides it.
            TimeZone timeZone = TimeZone.getTimeZone(EventMedia.formatGmtOffset(device
                    .getDeviceData().getTimeZone()));
            eventAdapter.setTimeZone(timeZone);
            eventAdapter.setUseDefaultTimeZone(featureFlags.isDefaultTimeZoneEnabled());
            // An empty adapter means a first view, so today's events are loaded; a filled adapter
            // means the view was recreated, so only the filter flag and date label are restored.
            if (eventAdapter.getItemCount() == 0) {
                setDateToToday();
                isFiltered.setValue(false);
            } else {
                // Restores the empty-view flag from the alert types still held in the shared view
                // model.
                isFiltered.setValue(eventViewModel.hasAlertTypes());
                try {
                    // selectedDate holds the UTC string set before the view was destroyed; it is
                    // parsed back only to rebuild the label.
                    Date date = dateFormat.parse(selectedDate);
                    Calendar selectedCalendar = Calendar.getInstance();
                    selectedCalendar.setTime(date);
                    if (EventMedia.isToday(selectedCalendar)) {
                        dateLabel.setValue(getString(R.string.today));
                    } else {
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM",
                                Locale.getDefault());
                        dateLabel.setValue(dateFormat.format(date));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // With no device the spinner stays up; the first searchQuery value then fails the
            // device check in deviceObserver and loads that device's events.
            isLoading.setValue(true);
        }

        // Resets the whole screen to today whenever the shared search query names a different
        // device than the one shown.
        deviceObserver = new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The current device's own id is a no-op, which is why the load and delete paths
                // can set the query to it without wiping the list.
                if (!(device != null && s.equals(device.getDeviceData()
                        .getRegistrationId()))) {
                    device = deviceViewModel.findDeviceByRegistrationId(s);
                    endReached = false;
                    pageIndex = 0;
                    events.clear();
                    dateLabel.setValue(getString(R.string.today));
                    eventAdapter.clearEvents();
                    setDateToToday();
                    eventViewModel.clearAlertTypes();
                    isFiltered.setValue(false);
                }
            }
        };
        // Bound to the view lifecycle, and also removed explicitly in onDestroyView.
        eventViewModel.searchQuery.observe(getViewLifecycleOwner(),
                deviceObserver);
    }

    @Override
    public void onClose() {
        // An empty constraint removes any adapter filter, then the shared alert types are cleared
        // as well.
        eventAdapter.getFilter().filter("");
        isFiltered.setValue(false);
        isFetching.setValue(false);
        swipeRefreshLayout.setEnabled(true);
        // filterDialog is created only by onShow, so onClose and onHide depend on onShow having
        // run first.
        filterDialog.dismiss();
        eventViewModel.clearAlertTypes();
    }

    @Override
    public void onRefresh2() {

        // Only raises the refreshing flag; the data load itself is not started here.
        isFetching.setValue(true);
    }

    @Override
    public void onShow() {
        // Builds the filter bottom sheet with this fragment as its option handler and the event
        // view model as its sort source.
        FilterOptionsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.event_filter_layout, null, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setFilterOptions(this);
        binding.setSortOptions(eventViewModel);
        // The temperature-related filter option is enabled only for devices that support
        // temperature.
        binding.setIsEnabled(device.doesSupportTemperature());
        filterDialog = new BottomSheetDialog(requireContext());
        filterDialog.setContentView(binding.getRoot());
        filterDialog.show();
        // Filters are reset each time the sheet opens, so a sheet closed without applying leaves
        // no partial selection behind.
        eventViewModel.resetFilters();
    }

    @Override
    public void onHide() {
        filterDialog.dismiss();
        isFetching.setValue(false);
        // The view model turns the chosen alert types into a string; an empty value means no
        // filter was chosen.
        String json = eventViewModel.getAlertTypesParam();
        if (TextUtils.isEmpty(json)) {
            eventAdapter.getFilter().filter("");
            isFiltered.setValue(false);
            swipeRefreshLayout.setEnabled(true);
        } else {

            // A filtered list blocks refresh here and blocks paging through the isFiltered check
            // in the scroll listener.
            eventAdapter.getFilter().filter(json);
            isFiltered.setValue(true);
            swipeRefreshLayout.setEnabled(false);

        }
    }

    /**
     * Sets the window to local midnight today through local midnight tomorrow, resets paging and
     * loads the cached list.
     */
    public final void setDateToToday() {
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Rebuilding from year, month and day drops the current time of day; milliseconds are not
        // cleared but the pattern does not print them.
        calendar.set(year, month, day, 0, 0, 0);
        Date today = calendar.getTime();
        selectedDate = dateFormat.format(today);
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        Date nextDay = calendar.getTime();
        nextDate = dateFormat.format(nextDay);
        endReached = false;
        pageIndex = 0;
        // Unlike the date listener, the adapter is not cleared here; fetchEventsFromDb replaces
        // its contents for page 0.
        fetchEventsFromDb();
    }

    /**
     * Shows cached events for the current device before asking for fresh ones, and always ends by
     * calling loadEvents.
     */
    public final void fetchEventsFromDb() {
        isLoading.setValue(true);
        isFetching.setValue(false);
        swipeRefreshLayout.setEnabled(false);
        eventViewModel.setSearchQuery(device.getDeviceData().getRegistrationId());
        LiveData<List<DeviceEventList.Events>> savedEventsData = eventViewModel.loadCachedEvents();
        savedEventsData.observe(getViewLifecycleOwner(), new Observer<List<DeviceEventList.Events>>() {
            @Override
            public void onChanged(List<DeviceEventList.Events> savedEvents) {
                // A one-shot observer: it detaches at the first value, so later cache updates do
                // not re-run the load.
                savedEventsData.removeObserver(this);
                if (savedEvents != null) {
                    // The cached list is adopted only on page 0 and only when
                    // EventMedia.isAfterTimestamp accepts its first event's time against
                    // selectedDate; otherwise events keeps its previous contents.
                    if (savedEvents.size() > 0 && pageIndex == 0) {
                        DeviceEventList.Events event = savedEvents.get(0);
                        final String timestamp = event.getEventTime();
                        if (EventMedia.isAfterTimestamp(selectedDate, timestamp)) {
                            events = savedEvents;
                            isLoading.setValue(false);
                            isFetching.setValue(false);
                        }
                    }

                    Logger.debug("fetch events from db:" + savedEvents.size(), new Object[0]);
                    // Runs whenever the cache delivers a list, even if it was not adopted, so the
                    // adapter then receives the previously held events.
                    eventAdapter.setEvents(events, pageIndex);
                }

                // Runs even when the cache delivered null, so the live load always follows.
                loadEvents();
            }
        });
    }

    /**
     * Loads one page for [selectedDate, nextDate) with the current pageIndex; EventListObserver
     * handles the result and receives the LiveData so it can detach.
     */
    public void loadEvents() {
        isLoading.setValue(true);
        isFetching.setValue(false);
        swipeRefreshLayout.setEnabled(false);
        // The query is prepared before setSearchQuery and before loadEvents, so the view model has
        // date range and page ready when the load starts.
        eventViewModel.prepareQuery(selectedDate, nextDate, pageIndex);
        eventViewModel.setSearchQuery(device.getDeviceData().getRegistrationId());
        LiveData<DeviceEventList> listLiveData = eventViewModel.loadEvents();
        listLiveData.observe(getViewLifecycleOwner(), new EventListObserver(this, listLiveData));
    }

    /**
     * Shows the storage explanation dialog in both branches; its button then asks the system for
     * the permission, using the caller's request code so onRequestPermissionsResult can resume the
     * right action.
     */
    public final void requestStoragePermission(int resultCode) {
        if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            DialogUtils.showPermissionDialog(getContext(),
                    getResources()
                            .getString(R.string.require_storage_permission_title),
                    getResources()
                            .getString(R.string.require_write_storage_description),
                    getResources().getString(R.string.require_location_access_btn),
                    view -> {
                        DialogUtils.dismissPermissionDialog();
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, resultCode);
                    });
        } else {
            DialogUtils.showPermissionDialog(getContext(), getResources().getString(R.string.require_storage_permission_title),
                    getResources().getString(R.string.require_write_storage_description),
                    getResources().getString(R.string.require_location_access_btn),
                    view -> {
                        DialogUtils.dismissPermissionDialog();
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, resultCode);

                    });
        }
    }

    /**
     * Chooses where the subscription entry point leads: daily summary for video-analytics plans,
     * the freemium dialog when subscriptions are enabled, otherwise the subscription promo with
     * this device's details.
     */
    public void openSubscriptionPromo() {
        final DeviceList.DeviceData deviceData = device.getDeviceData();
        SubscriptionPlanInfo deviceInfoInstance = device.getSubscriptionPlanInfo();
        DeviceUtils2.getCurrentAccount();
        // Without plan info nothing happens.
        if (null == deviceInfoInstance)
            return;

        if (deviceInfoInstance.isIsVideoAnalytics()) {
            eventViewModel.setInitialized(true);
            final ActionOnlyNavDirections action = new ActionOnlyNavDirections(R.id.showDailySummary);
            Navigation.findNavController(requireActivity(), R.id.monitorBottomNavFragment).navigate(action);
        } else if (featureFlags.isSubscriptionEnabled()) {
            int freeTrialDaysLeft = 0;
            // Trial days are passed only while the trial flag is on, quota remains and the trial
            // is absent or not expired: quota 3 with no trial record passes
            // getFreeTrialDaysLeft(), while an expired trial passes 0.
            if (featureFlags.isFreeTrialEnabled()
                    && deviceData.getFreeTrialQuota() > 0 &&
                    (deviceData.getDeviceFreeTrial() == null
                            || !KeyBuilder.hasTrialStatus(deviceData, "expired"))) {
                freeTrialDaysLeft = deviceData.getFreeTrialDaysLeft();
            }
            showFreemiumDialog(freeTrialDaysLeft);
        } else {
            // The promo receives registration id, firmware version, camera type, promotion type 3
            // and the source tag "ds".
            NavController navController = Navigation.findNavController(requireActivity(), R.id.monitorBottomNavFragment);
            Bundle args = new Bundle();
            args.putString("device_registration_id", deviceData.getRegistrationId());
            args.putString("device_fw_version", deviceData.getFirmwareVersion());
            args.putBoolean("is_free_plan_promotion", false);
            args.putBoolean("is_baby_camera", isBabyModel(DeviceUtils2.getDeviceModel(deviceData.getRegistrationId())));
            args.putInt("plan_promotion_type", 3);
            args.putString("source", "ds");
            navController.navigate(R.id.subscription_promo_dialog, args);
        }
    }

    /**
     * Picks one of three trial dialogs from the plan and trial state; the first matching branch
     * wins, and when none matches nothing is shown.
     */
    public void openFreeTrialDialog() {
        final DeviceList.DeviceData deviceData = device.getDeviceData();
        if (featureFlags.isSubscriptionEnabled()) {
            NavController navController = Navigation.findNavController(requireActivity(), R.id.monitorBottomNavFragment);
            Bundle args = new Bundle();
            args.putString("device_registration_id", deviceData.getRegistrationId());
            args.putString("device_fw_version", deviceData.getFirmwareVersion());
            args.putBoolean("is_baby_camera", isBabyModel(DeviceUtils2.getDeviceModel(deviceData.getRegistrationId())));
            args.putString("source", "event");
            // Freemium with quota left and no expired trial opens the trial offer with the days
            // still left.
            if (TrialUtils.isFreemium(deviceData.getPlanId()) && deviceData.getFreeTrialQuota() > 0 && (deviceData.getDeviceFreeTrial() == null
                    || !KeyBuilder.hasTrialStatus(deviceData, "expired"))) {
                args.putInt("free_trial_days", deviceData.getFreeTrialDaysLeft());
                navController.navigate(R.id.free_trial_promo_dialog, args);
            } else if (TrialUtils.isFreemium(deviceData.getPlanId()) && deviceData.getDeviceFreeTrial() != null
                    && KeyBuilder.hasTrialStatus(deviceData, "expired")) {
                // Freemium with an expired trial opens the trial-over dialog with the discount
                // percentage and expiry read from remote config.
                args.putLong("discount", remoteConfig.getLong("subscription_discount_offer_percentage"));
                args.putString("discount_expiry_date", remoteConfig.getString("subscription_discount_offer_expiry_date"));
                navController.navigate(R.id.free_trial_over_dialog, args);
            } else if (deviceData.getDeviceFreeTrial() != null && KeyBuilder.hasTrialStatus(deviceData, "active")) {
                args.putInt("free_trial_days", deviceData.getFreeTrialDaysLeft());
                args.putString("current_free_trial_days", String.valueOf(deviceData.getFreeTrialDaysLeft()));
                args.putLong("discount", remoteConfig.getLong("subscription_discount_offer_percentage"));
                args.putString("discount_expiry_date", remoteConfig.getString("subscription_discount_offer_expiry_date"));
                navController.navigate(R.id.free_trial_progress_dialog, args);
            } else if ((TrialUtils.isFreemium(deviceData.getPlanId()) && deviceData.getFreeTrialQuota() == 0 && deviceData.getDeviceFreeTrial() == null)) {
                args.putLong("discount", remoteConfig.getLong("subscription_discount_offer_percentage"));
                args.putString("discount_expiry_date", remoteConfig.getString("subscription_discount_offer_expiry_date"));
                args.putBoolean("free_trial_plan_status", true);
                navController.navigate(R.id.free_trial_over_dialog, args);
            }
        }
    }

    /**
     * Anchored to the sort icon; menu clicks come back through onMenuItemClick.
     */
    public void showMoreOptionsMenu() {
        PopupMenu popupMenu = new PopupMenu(requireContext(), binding.sortIcon);
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.inflate(R.menu.events_more_options_menu);
        popupMenu.show();
    }

    /**
     * Enables swipe-to-delete on rows; the delete is confirmed by dialog, and a cancelled swipe
     * puts the row back.
     */
    public class SwipeCallback extends ItemTouchHelper.SimpleCallback {

        public SwipeCallback() {
            // No drag directions, and only a right swipe.
            super(0, ItemTouchHelper.RIGHT);
        }

        @Override
        public int getMovementFlags(@androidx.annotation.NonNull RecyclerView recyclerView,
                                    @androidx.annotation.NonNull RecyclerView.ViewHolder viewHolder) {
            Logger.debug("user swiped:" + "loading:" + isLoading.getValue() + "loading more:"
                    + isLoadingMore.getValue(), new Object[0]);

            // Returning no movement flags blocks swipes while a load or page load is running, so a
            // position cannot be deleted while the list is being replaced.
            if (isLoading.getValue() || isLoadingMore.getValue())
                return 0;

            return super.getMovementFlags(recyclerView, viewHolder);
        }

        @Override
        public boolean onMove(@androidx.annotation.NonNull RecyclerView recyclerView,
                              @androidx.annotation.NonNull RecyclerView.ViewHolder viewHolder,
                              @androidx.annotation.NonNull RecyclerView.ViewHolder target) {
            // Dragging is disabled, so no move is ever accepted.
            return false;
        }

        @Override
        public void onSwiped(@androidx.annotation.NonNull RecyclerView.ViewHolder viewHolder, int i) {
            Logger.debug("deleting on swipe", new Object[0]);
            // The swiped row stays displaced until one of the two dialog buttons is pressed.
            DialogUtils.showMessageDialog(requireContext(),
                    getResources().getString(R.string.delete_event),
                    getResources().getString(R.string.delete_event_confirmation),
                    (dialog, which) -> {
                        dialog.dismiss();
                        // The position is read when the user confirms, not when the swipe
                        // happened.
                        int position = viewHolder.getAdapterPosition();
                        DeviceEventList.Events eventToDelete =
                                eventAdapter.getEvent(position);
                        deleteEvent(eventToDelete, position);
                    },
                    (dialog, which) -> {
                        // Setting the adapter again redraws every row, which brings the swiped row
                        // back; scrolling then returns to where the swipe happened.
                        int viewPosition = viewHolder.getAdapterPosition();
                        recyclerView.setAdapter(eventAdapter);
                        /* Move back to the item where user started swiping*/
                        recyclerView.scrollToPosition(viewPosition);
                        dialog.dismiss();
                    }, false, true);
        }

    }

    /**
     * Deletes one event on the server for the current device, then removes it from the list on
     * success or restores the list on failure.
     */
    public final void deleteEvent(final DeviceEventList.Events eventToDelete, int position) {
        analyticsTracker.logEvent("event_delete");
        EventMedia.showProgressDialog(requireContext(),
                getString(com.amazonaws.mobile.client.R.string.please_wait),
                true);
        eventViewModel.setSearchQuery(device
                .getDeviceData().getRegistrationId());
        final LiveData<EventDeleteResponse> deleteResponse =
                eventViewModel.deleteEvent(String.valueOf(eventToDelete.getId()));
        deleteResponse.observe(getViewLifecycleOwner(), new Observer<EventDeleteResponse>() {
            @Override
            public void onChanged(EventDeleteResponse eventDeleteResponse) {
                // One-shot observer, detached at the first response.
                deleteResponse.removeObserver(this);
                if (eventDeleteResponse != null) {
                    Logger.debug(eventDeleteResponse.getData(), new Object[0]);
                    // Only status 200 counts as a success; any other status is handled like a null
                    // response.
                    switch (eventDeleteResponse.getStatus()) {
                        case 200:
                            SnackbarUtils.showSnackbar(requireContext(),
                                    R.string.event_deleted, Snackbar.LENGTH_SHORT);
                            eventAdapter.removeEvent(position);
                            recyclerView.setAdapter(eventAdapter);
                            /* Move back to the item where user started swiping*/
                            recyclerView.scrollToPosition(position);
                            break;
                        default:
                            SnackbarUtils.showSnackbar(requireContext(),
                                    R.string.event_delete_failed, Snackbar.LENGTH_LONG);
                            // Redrawing restores a row that was swiped away but not deleted.
                            eventAdapter.notifyDataSetChanged();
                            break;
                    }
                } else {
                    SnackbarUtils.showSnackbar(requireContext(), R.string.event_delete_failed,
                            Snackbar.LENGTH_LONG);
                    eventAdapter.notifyDataSetChanged();
                }

                // Runs after every outcome, so the progress dialog shown above is always closed.
                EventMedia.dismissProgressDialog();
            }
        });
    }


    /**
     * For a default-snap event it looks up that event's own device and lets
     * TrialUtils.maybeShowTrialDialog decide whether to open a trial dialog, passing the camera
     * type, 1 or 0 for the trial-offer flag, and the discount values read from remote config.
     */
    public final boolean showDefaultSnapDetails(DeviceEventList.Events event) {
        boolean isShowingDefaultSnap = false;
        if (event != null && event.isDefaultSnap()) {
            DeviceList.DeviceData deviceData = deviceViewModel.findDeviceByRegistrationId(event.
                    getDeviceRegistrationID()).getDeviceData();
            NavController navController = Navigation.findNavController(requireActivity(), R.id.monitorBottomNavFragment);
            if (event.isDefaultSnap()) {
                TrialUtils.maybeShowTrialDialog(navController, deviceData, featureFlags.isSubscriptionEnabled(),
                        isBabyModel(DeviceUtils2.getDeviceModel(deviceData.getRegistrationId())),
                        featureFlags.isTrialOfferEnabled() ? 1 : 0, "event",
                        remoteConfig.getLong("subscription_discount_offer_percentage"),
                        remoteConfig.getString("subscription_discount_offer_expiry_date"));
            }
        }
        // The result is the initial false on every shown path, so callers go on to their own
        // checks, where a default-snap event reaches their logging branch.
        return isShowingDefaultSnap;
    }

    @Override
    public void onEventSelected(DeviceEventList.Events event, int position) {
        // A selection from the adapter is confirmed the same way as a swipe; cancelling only
        // closes the dialog, since no row was displaced.
        DialogUtils.showMessageDialog(requireContext(),
                getResources().getString(R.string.delete_event),
                getResources().getString(R.string.delete_event_confirmation),
                (dialog, which) -> {
                    dialog.dismiss();
                    deleteEvent(event, position);
                },
                (dialog, which) -> dialog.dismiss(), false, true);
    }

    @Override
    public void onDownloaded(String[] events) {
        // Copies the downloaded file names into a list and passes them to startConversion.
        ArrayList<String> eventList = new ArrayList<>();
        Collections.addAll(eventList, events);
        startConversion(eventList);
    }

}

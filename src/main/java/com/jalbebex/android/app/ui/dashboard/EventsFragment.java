/*
 * Lists the camera events for one day, a page at a time, either from every camera or from the one
 * chosen in the header spinner. onViewCreated gets the activity-scoped view models and wires the
 * adapter, pull-to-refresh, retry, endless scrolling, the camera filter and a 30-day calendar. It
 * then sets the range to today and loads page 0. loadEvents picks the all-cameras or single-camera
 * query by selectedRegId. Each query sets the loading state and observes a LiveData through
 * EventsListObserver or DeviceEventsObserver. forwardEventResponse applies one answer to the
 * paging state, the adapter and the empty-state LiveData. Adapter callbacks open an event full
 * screen, or confirm it and delete it through DeleteEventCallback. pageNo, startDate, endDate and
 * selectedRegId are plain shared fields that the static loaders read.
 */
package com.jalbebex.android.app.ui.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ActionMode;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.account.settings.DeviceEventsObserver;
import app.account.settings.DeviceViewModel;
import app.account.settings.EventDeleteTask;
import app.account.settings.EventFilterSelectionListener;
import app.account.settings.EventsCalendarListener;
import app.account.settings.EventsListObserver;
import app.analytics.AnalyticsLogger;
import app.databinding.library.AppExecutors;
import app.databinding2.EventsFragmentBinding;
import app.di.component.Injectable;
import app.events.DeviceEventListener;
import app.events.EventListAdapter;
import app.events.EventViewModel;
import app.events.SelectionItem;
import app.prefs.AppPreferences;
import app.prefs.DevicePreferences;
import app.subscription.dao.ZoneDao;
import app.trial.TrialUtils;
import app.ui.dialog.DialogUtils;
import app.ui.events.list.ShowEventDirections;
import app.util.AppSettings;

import com.hubbleconnected.hubbleready.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;
import com.jalbebex.sdk.model.vo.response.event.EventDeleteResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import devs.mulham.horizontalcalendar.HorizontalCalendarView;

/**
 * The events tab: the events of every camera, or of the one picked in the header, for the day
 * picked on the calendar, a page at a time.
 */
public class EventsFragment extends Fragment implements Injectable, DeviceEventListener {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public AppPreferences analyticsHelper;
    @Inject
    public AnalyticsLogger eventTracker;
    @Inject
    public AppSettings userSession;
    @Inject
    public AppExecutors appExecutors;
    @Inject
    public ZoneDao subscriptionRepo;
    @Inject
    public DevicePreferences featureRepo;

    public EventsFragmentBinding binding;
    public EventViewModel eventViewModel;
    public DeviceViewModel deviceViewModel;
    public DeviceViewModel deviceListViewModel;
    public EventListAdapter eventAdapter;
    public ActionMode actionMode;
    public View moreButton;
    /**
     * Entry 0 is "All cameras" with id "0". After it comes one entry per device known when the
     * view was created.
     */
    public final List<SelectionItem> cameraFilters = new ArrayList<>();
    /**
     * 0 loading, 1 nothing to show, 2 events shown.
     */
    public final MutableLiveData<Integer> emptyState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isEmpty = new MutableLiveData<>();
    /**
     * Blocks the scroll listener from asking for another page while one is still loading.
     */
    public final MutableLiveData<Boolean> isLoadingMore = new MutableLiveData<>();
    public final MutableLiveData<Integer> eventCount = new MutableLiveData<>();
    /**
     * A null value makes loadEvents use the all-cameras query.
     */
    public String selectedRegId;
    /**
     * Set when a delete is confirmed and cleared again when the delete fails.
     */
    public String pendingRegId;
    public String pendingEventId;
    /**
     * UTC strings written by setDay and passed with every page request.
     */
    public String startDate;
    public String endDate;
    /**
     * pageNo is zero-based. totalPages and isEndReached are refreshed by forwardEventResponse.
     */
    public int pageNo = 0;
    public int totalPages = 0;
    public boolean isEndReached = false;
    /**
     * The calendar reports its first selection while it is set up; that one only sets this flag.
     */
    public boolean isToday = false;
    public final SimpleDateFormat utcDateFormat;

    public EventsFragment() {
        // Locale.US keeps the digits ASCII whatever the device locale is. The 'Z' is a literal,
        // which is correct because the formatter's zone is set to UTC.
        utcDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        utcDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_events, container, false);
        // The lifecycle owner is set later, in onViewCreated, once the view lifecycle exists.
        binding.setFragment(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        eventViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(EventViewModel.class);
        deviceViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceViewModel.class);
        // Both fields refer to the same view model instance.
        deviceListViewModel = deviceViewModel;

        binding.setLifecycleOwner(getViewLifecycleOwner());
        eventAdapter = new EventListAdapter(requireContext(), false, this);
        eventAdapter.setLifecycleOwner(getViewLifecycleOwner());
        binding.eventsList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.eventsList.setAdapter(eventAdapter);
        binding.setViewModel(eventAdapter);
        binding.setEmpty(isEmpty);
        binding.setLoadingMore(isLoadingMore);
        binding.setEventCount(eventCount);
        binding.refreshLayout.setOnRefreshListener(this::reload);
        binding.retryButton.setOnClickListener(v -> reload());
        binding.eventsList.addOnScrollListener(new androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull androidx.recyclerview.widget.RecyclerView recyclerView, int dx, int dy) {
                // A new page is requested only when scrolling down, at the bottom of the list,
                // with pages left, and with no load in flight. isLoadingMore is set before
                // loadEvents, so later scroll events are ignored until forwardEventResponse resets
                // it.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && !isEndReached
                        && !Boolean.TRUE.equals(isLoadingMore.getValue())) {
                    // pageNo is incremented before the load so the query asks for the next page.
                    pageNo++;
                    isLoadingMore.setValue(true);
                    loadEvents();
                }
            }
        });

        moreButton = binding.headerBinding.iconView;
        moreButton.setVisibility(View.GONE);
        // The list is cleared because the view can be recreated while the fragment instance
        // survives.
        cameraFilters.clear();
        cameraFilters.add(new SelectionItem("0", getString(R.string.all_cameras)));
        // The device list is read at this moment, so cameras that arrive later are not added to
        // the filter.
        List<Device> devices = deviceViewModel.getDeviceListValue();
        if (devices != null) {
            for (Device device : devices) {
                DeviceList.DeviceData data = device.getDeviceData();
                cameraFilters.add(new SelectionItem(data.getRegistrationId(), data.getName()));
            }
        }
        binding.headerBinding.spinner.setAdapter(new ArrayAdapter<>(requireContext(),
                android.R.layout.simple_spinner_dropdown_item, cameraFilters));
        binding.headerBinding.spinner.setOnItemSelectedListener(new EventFilterSelectionListener(this));

        HorizontalCalendarView calendarView = binding.getRoot().findViewById(R.id.calendarList);
        if (calendarView != null) {
            // Today and the 29 days before it can be picked.
            Calendar first = Calendar.getInstance();
            first.add(Calendar.DAY_OF_YEAR, -29);
            calendarView.setRange(first, Calendar.getInstance());
            calendarView.setCalendarListener(new EventsCalendarListener(this));
            calendarView.selectDate(29);
        }
        setDay(Calendar.getInstance());
        loadEvents();
    }

    /**
     * The range of the given day, from local midnight to the next, written in UTC.
     */
    public final void setDay(Calendar day) {
        // Working on a clone leaves the caller's Calendar untouched.
        Calendar start = (Calendar) day.clone();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        // Example: on a device at UTC+2, local midnight is written as 22:00:00Z of the previous
        // day. Adding one DAY_OF_YEAR keeps wall-clock midnight, so a daylight-saving day spans 23
        // or 25 hours.
        startDate = utcDateFormat.format(start.getTime());
        start.add(Calendar.DAY_OF_YEAR, 1);
        endDate = utcDateFormat.format(start.getTime());
    }

    public final void reload() {
        // The paging state is reset before the adapter is cleared and page 0 is requested.
        isEndReached = false;
        pageNo = 0;
        eventAdapter.clearEvents();
        loadEvents();
    }

    public void loadEvents() {
        if (selectedRegId == null) {
            loadAllDevicesEvents(this);
        } else {
            loadSelectedDeviceEvents(this);
        }
    }

    public static void loadAllDevicesEvents(EventsFragment fragment) {
        // The full loading indicator shows only for the first page. Later pages rely on
        // isLoadingMore.
        fragment.binding.setLoading(fragment.pageNo == 0);
        fragment.emptyState.setValue(0);
        // The query is set on the shared view model before each request, using the fields as they
        // stand at call time.
        fragment.eventViewModel.prepareQuery(fragment.startDate, fragment.endDate, fragment.pageNo);
        LiveData<DeviceEventList> source = fragment.eventViewModel.loadEventsForDevices(fragment.requireContext(),
                fragment.deviceViewModel.getDeviceListValue());
        source.observe(fragment.getViewLifecycleOwner(), new EventsListObserver(fragment, source));
    }

    public static void loadSelectedDeviceEvents(EventsFragment fragment) {
        fragment.binding.setLoading(fragment.pageNo == 0);
        fragment.emptyState.setValue(0);
        fragment.eventViewModel.prepareQuery(fragment.startDate, fragment.endDate, fragment.pageNo);
        // The search query carries the chosen camera's registration id and is set again on every
        // single-camera load.
        fragment.eventViewModel.setSearchQuery(fragment.selectedRegId);
        LiveData<DeviceEventList> source = fragment.eventViewModel.loadEvents();
        source.observe(fragment.getViewLifecycleOwner(), new DeviceEventsObserver(fragment, source));
    }

    /**
     * Shows one page of the answer; a missing answer leaves the events already shown.
     */
    public static void forwardEventResponse(EventsFragment fragment, DeviceEventList eventList) {
        // An answer may arrive after the fragment is detached; in that case it is dropped.
        if (!fragment.isAdded()) {
            return;
        }
        // Every loading indicator is cleared, whether or not the answer holds events.
        fragment.binding.setLoading(false);
        fragment.binding.refreshLayout.setRefreshing(false);
        fragment.isLoadingMore.setValue(false);
        List<DeviceEventList.Events> events = null;
        if (eventList != null && eventList.getDeviceEventResponse() != null) {
            // totalPages changes only when an answer is present; otherwise the previous value
            // stays.
            fragment.totalPages = eventList.getDeviceEventResponse().getTotalPages();
            events = eventList.getDeviceEventResponse().getEventResponse();
        }
        if (events == null) {
            events = new ArrayList<>();
        }
        // Examples: at pageNo 2 with totalPages 3, 3 >= 3 marks the end. With totalPages still 0,
        // page 0 already counts as the end.
        fragment.isEndReached = fragment.pageNo + 1 >= fragment.totalPages;
        fragment.eventAdapter.setEvents(events, fragment.pageNo);
        // The count is the adapter's whole list, not just this page, so the empty flags describe
        // everything shown.
        int count = fragment.eventAdapter.getItemCount();
        fragment.eventCount.setValue(count);
        fragment.isEmpty.setValue(count == 0);
        fragment.emptyState.setValue(count == 0 ? 1 : 2);
    }

    public static List<SelectionItem> getCameraFilters(EventsFragment fragment) {
        return fragment.cameraFilters;
    }

    /**
     * Offers the free trial of the picked camera when its plan is free and it still has one.
     */
    public void showFreeTrialDialogIfNeeded() {
        Device device = deviceViewModel.findDeviceByRegistrationId(selectedRegId);
        if (device == null || device.getDeviceData() == null) {
            return;
        }
        DeviceList.DeviceData deviceData = device.getDeviceData();
        // All three conditions must hold: a free plan, a remaining trial quota, and no trial
        // already started.
        if (TrialUtils.isFreemium(deviceData.getPlanId()) && deviceData.getFreeTrialQuota() > 0
                && deviceData.getDeviceFreeTrial() == null) {
            Bundle args = new Bundle();
            args.putString("device_registration_id", deviceData.getRegistrationId());
            args.putString("device_fw_version", deviceData.getFirmwareVersion());
            args.putString("source", "event");
            args.putInt("free_trial_days", deviceData.getFreeTrialDaysLeft());
            // Navigation goes through the bottom-navigation host, so the promo opens over the
            // events tab.
            Navigation.findNavController(requireActivity(), R.id.monitorBottomNavFragment)
                    .navigate(R.id.free_trial_promo_dialog, args);
        }
    }

    @Override
    public void onEventDownload(DeviceEventList.Events events) {
        // Download opens the event full screen, the same as a tap.
        onEventFullScreen(events);
    }

    @Override
    public void onEventSelected(DeviceEventList.Events events, int position) {
        DialogUtils.showMessageDialog(requireContext(),
                getResources().getString(R.string.delete_event),
                getResources().getString(R.string.delete_event_confirmation),
                (dialog, which) -> {
                    dialog.dismiss();
                    pendingRegId = events.getDeviceRegistrationID();
                    pendingEventId = String.valueOf(events.getId());
                    // The search query is pointed at the event's own camera before the delete is
                    // sent. This overwrites any single-camera filter query until the next load
                    // sets it again.
                    eventViewModel.setSearchQuery(pendingRegId);
                    LiveData<EventDeleteResponse> delete = eventViewModel.deleteEvent(pendingEventId);
                    delete.observe(getViewLifecycleOwner(), new DeleteEventCallback(this, events, delete));
                },
                (dialog, which) -> dialog.dismiss(), false, true);
    }

    @Override
    public void onEventShare(DeviceEventList.Events events) {
        // Share also opens the event full screen.
        onEventFullScreen(events);
    }

    @Override
    public void onEventFullScreen(DeviceEventList.Events events) {
        // The view model is marked initialized before navigating to the event screen.
        eventViewModel.setInitialized(true);
        Navigation.findNavController(requireActivity(), R.id.monitorBottomNavFragment)
                .navigate(new ShowEventDirections(events, null));
    }

    /**
     * One-shot: a deleted event (status 200) leaves the list on the main thread.
     */
    public static class DeleteEventCallback implements Observer<EventDeleteResponse> {
        public final EventsFragment fragment;
        public final DeviceEventList.Events event;
        public final LiveData<EventDeleteResponse> source;

        public DeleteEventCallback(EventsFragment fragment, DeviceEventList.Events event, LiveData<EventDeleteResponse> source) {
            this.fragment = fragment;
            this.event = event;
            this.source = source;
        }

        @Override
        public void onChanged(EventDeleteResponse response) {
            // The observer removes itself first, so it handles exactly one value, a null one
            // included.
            source.removeObserver(this);
            if (response != null && response.getStatus() == 200) {
                // The EventDeleteTask, given this callback and the event, runs on the main-thread
                // executor.
                fragment.appExecutors.mainThread().execute(new EventDeleteTask(this, event));
            } else {
                // On any other answer the pending ids are cleared and the list is left unchanged.
                fragment.pendingRegId = null;
                fragment.pendingEventId = null;
            }
        }
    }
}

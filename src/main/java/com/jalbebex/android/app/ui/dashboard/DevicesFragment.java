/*
 * Drives the dashboard list of cameras. Devices come from the activity-scoped DeviceViewModel and
 * go to DeviceListAdapter, whose DeviceActionListener callbacks come back here to stream, open
 * settings, reboot, show trial dialogs or build a multi-view selection. observeDeviceList is the
 * hub: each new device list refreshes the binding, starts MQTT, loads today's events, schedules an
 * interval sync and recomputes trial and banner state. Work that reads device settings goes to the
 * diskIO executor through StreamDeviceTask or DeviceSettingsTask, whose nav tasks navigate on the
 * main-thread executor. onStart registers network, neo status and EventBus listeners that onStop
 * removes, and a non-null actionMode marks selection mode, which several row callbacks check
 * first.
 */
package com.jalbebex.android.app.ui.dashboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.DeviceListAdapter;
import app.analytics.AnalyticsLogger;
import app.analytics.IterableManager;
import app.databinding2.DevicesFragmentBinding;
import com.jalbebex.android.app.FreemiumDialogFragment;
import app.di.component.Injectable;
import app.network.connect.NetworkUtils;
import app.prefs.DevicePreferences;
import app.prefs.UserPreferences;
import app.trial.TrialUtils;
import app.account.login.DndViewModel;
import app.events.EventViewModel;
import app.account.settings.NorleRaHomeFragment;
import app.account.settings.DeviceActionListener;
import app.account.settings.DeviceEventFetchObserver;
import app.account.settings.DeviceEventObserver;
import app.account.settings.DeviceIntervalSyncTask;
import app.account.settings.DeviceViewModel;
import app.account.settings.DevicesNetworkCallback;
import app.account.settings.NeoConnectionReceiver;
import app.account.settings.NetworkChangeListener;
import app.rating.feedback.AppRatingFeedBack.FeedBackCallback;
import app.ui.dialog.SnackbarUtils;
import app.util.AppSettings;
import app.util.DeviceUtils;
import app.util.DeviceUtils2;
import app.util.DndScheduleUtils;
import app.util.MediaStorage;
import app.util.RemoteSettings;
import app.api.DeviceValue;
import app.api.FragmentScopedHolder;
import app.subscription.dao.DeviceModelCapabilityDao;
import app.subscription.dao.ZoneDao;
import app.prefs2.SecurePreferences;
import common.util.KeyBuilder;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.owservices.NetworkStatusReceiver;
import com.jalbebex.android.app.ui.fragment.MonitorMainFragment;
import com.jalbebex.android.app.ui.viewholder.GeneralCameraViewHolder;
import com.jalbebex.android.app.ui.viewholder.ViewHolderProvider;
import com.jalbebex.android.app.ui.viewholder.ViewHolderType;
import com.jalbebex.android.app.util.ShowCaseUtils;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.model.vo.response.account.DeviceModelCapability;
import com.jalbebex.sdk.model.vo.response.account.DndSessionInfo;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;
import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanInfo;
import com.jalbebex.sdk.mqtt.MqttRequest;
import com.jalbebex.sdk.mqtt.MqttResponse;
import com.jalbebex.sdk.mqtt.MqttStatus;
import com.jalbebex.sdk.mqtt.MqttViewModel;
import com.hubbleconnected.hubbleready.R;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.AttributeTypes;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.ResponseCodes;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class DevicesFragment extends NorleRaHomeFragment implements Injectable, DeviceActionListener {
    /**
     * Holds the DND banner hide flag. observeDeviceList reads it and dismissDndBanner sets it;
     * once it is set, the DND session is no longer observed.
     */
    @Inject
    public UserPreferences userPrefs;
    @Inject
    public MediaStorage deviceRepository3;
    /**
     * Keyed by userSettings.getTimeZone() for the hint bit mask. Per-MAC firmware keys in it are
     * removed when an upgrade completes.
     */
    @Inject
    public SecurePreferences appPrefs;
    @Inject
    public ZoneDao appHelper;
    /**
     * reloadDevices removes four per-MAC interval keys from it; the adapter also receives it.
     */
    @Inject
    public DevicePreferences deviceIntervalManager;
    @Inject
    public DeviceModelCapabilityDao appDataManager;
    @Inject
    public AnalyticsLogger screenTracker;
    /**
     * Source of the baby model list and of the subscription discount values passed to the trial
     * dialogs.
     */
    @Inject
    public RemoteSettings remoteConfig6;
    /**
     * Replaced on each device list emission. The index loops below treat a position in this list
     * as the same position in deviceAdapter.
     */
    public List<Device> devices;
    public DeviceListAdapter deviceAdapter;
    public DeviceViewModel deviceViewModel;
    @Inject
    public AppSettings userSettings;
    public MqttViewModel mqttViewModel;
    public EventViewModel eventViewModel;
    /**
     * Passed to deviceAdapter.updateEvents after the cached-event observers are attached. Those
     * observers receive this fragment and can reach the map as a public field.
     */
    public HashMap<String, DeviceEventList.Events> eventsByDevice = new HashMap<>();
    /**
     * Non-null only while the multi-view selection mode is open. It is set in onPrepareActionMode
     * and cleared in onDestroyActionMode.
     */
    public ActionMode actionMode = null;
    public DndViewModel dndViewModel;
    public LottieAnimationView loadingAnimation;
    /**
     * Set by reloadDevices. refreshDeviceList passes it once to setupBinding and clears it right
     * after.
     */
    public boolean isRefreshing = false;
    public boolean isCelsius = false;
    /**
     * Reset in onStart and set by startStreamingDevice. In onStop it decides whether a row
     * streaming the current device stops with its transcode flag on.
     */
    public boolean keepStreaming = false;
    /**
     * onStart fills either networkStatusReceiver or networkCallback depending on SDK level, and
     * onStop releases the same one.
     */
    public NetworkStatusReceiver networkStatusReceiver;
    public ConnectivityManager.NetworkCallback networkCallback = null;
    /**
     * Last transport type handled by onConnectionTypeChanged. It starts at -1 so that the first
     * real wifi or cellular report counts as a change.
     */
    public int currentConnectionType = -1;
    public BroadcastReceiver neoStatusReceiver;

    /**
     * Scoped holder for the view binding. setContentVisible and refreshDeviceList check for a
     * missing value before they use it.
     */
    public FragmentScopedHolder<DevicesFragmentBinding> binding;

    /**
     * Bound as the layout's loading state. It is true when DND is on or at least one DND session
     * is active, and false after dismissDndBanner.
     */
    public MutableLiveData<Boolean> dndBannerVisible = new MutableLiveData<>();
    /**
     * Bound as the layout's empty state. Each time the subscription state is refreshed here, it is
     * set to isFreemium and not autoRenew.
     */
    public MutableLiveData<Boolean> freeTrialBannerVisible = new MutableLiveData<>();
    // Shows the device settings hint once the first list item has been laid out
    public ViewTreeObserver.OnGlobalLayoutListener showcaseLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Layout passes can arrive after the fragment is detached, and the body below needs
            // requireActivity.
            if (!isAdded()) return;
            LinearLayoutManager layoutManager = (LinearLayoutManager) binding.value.deviceList.getLayoutManager();
            // Until the list has a visible item, the listener stays registered and retries on the
            // next layout pass.
            if (layoutManager != null && layoutManager.findFirstVisibleItemPosition() != RecyclerView.NO_POSITION) {
                // Removed before the hint is shown, so later layout passes do not queue the hint
                // again.
                binding.value.deviceList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                View firstViewVisible = layoutManager.findViewByPosition(0);
                if (firstViewVisible != null) {
                    View view = firstViewVisible.findViewById(R.id.camera_settings);

                    // The hint is stored and shown only inside a parent fragment, and that
                    // parent's own parent is cast to MonitorMainFragment.
                    if (getParentFragment() != null) {
                        // Bit 0 of the stored hint state marks the device settings hint as shown
                        int hintsState = appPrefs.getInt(userSettings.getTimeZone(), 0);
                        SecurePreferences.SecureEditor tempPrefs = appPrefs.edit();
                        // Example: a stored state of 0x06 becomes 0x07, so onViewCreated sees bit
                        // 0 set and does not attach this listener again.
                        tempPrefs.putInt(userSettings.getTimeZone(), hintsState | 0x01);
                        tempPrefs.commit();
                        ((MonitorMainFragment) getParentFragment().getParentFragment()).showShowcaseHints();
                        ((FlavourBaseActivity) requireActivity()).addToFancyQueue(view, ShowCaseUtils.HINT_TYPE.DEVICE_SETTINGS, null);
                        ((FlavourBaseActivity) requireActivity()).showFancyShowCase();
                    }
                }
            }
        }
    };

    /**
     * Opens the sync device dialog on the bottom navigation host with an empty bundle.
     */
    @Override
    public void onRefresh() {
        Bundle data = new Bundle();
        Navigation.findNavController(requireActivity(), R.id.monitorBottomNavFragment).navigate(R.id.syncDeviceDialog, data);
    }

    /**
     * Ignored while a showcase is running. A device without plan info leads nowhere. With video
     * analytics, the device becomes current and the daily summary opens. Otherwise a freemium
     * account gets the freemium dialog and any other account gets the subscription promo dialog.
     */
    @Override
    public void onDeviceRemoved(Device device) {
        if (((FlavourBaseActivity) requireActivity()).isFancyShowCase())
            return;

        DeviceList.DeviceData deviceData = device.getDeviceData();
        SubscriptionPlanInfo planInfo = device.getSubscriptionPlanInfo();
        // Runs before the plan check, so the subscription state is refreshed even when no
        // navigation follows.
        DeviceUtils2.refreshSubscriptionState();

        if (planInfo == null) {
            return;
        }
        if (planInfo.isIsVideoAnalytics()) {
            deviceViewModel.setCurrentDevice(device);
            ActionOnlyNavDirections dailySummary = new ActionOnlyNavDirections(R.id.showDailySummary);
            Navigation.findNavController(requireActivity(), R.id.monitorBottomNavFragment).navigate(dailySummary);
        } else {
            if (userSettings.isFreemium()) {
                showFreemiumDialog(getFreeTrialDaysLeft2(device));
            } else {
                NavController navController = Navigation.findNavController(requireActivity(), R.id.monitorBottomNavFragment);
                Bundle bundle = new Bundle();
                bundle.putString("device_registration_id", deviceData.getRegistrationId());
                bundle.putString("device_fw_version", deviceData.getFirmwareVersion());
                bundle.putBoolean("is_free_plan_promotion", false);
                // is_baby_camera comes from the registration id's model id, matched against the
                // remote baby model list.
                bundle.putBoolean("is_baby_camera", isBabyModel(DeviceUtils2.getModelId(deviceData.getRegistrationId())));
                bundle.putInt("plan_promotion_type", 3);
                bundle.putString("source", "ds");
                navController.navigate(R.id.subscription_promo_dialog, bundle);
            }
        }
    }

    /**
     * Returns the days left only for a freemium account whose device has a positive trial quota
     * and a trial that is missing or not expired. Every other case gives 0, which callers pass on
     * as the trial day count.
     */
    public final int getFreeTrialDaysLeft2(Device device) {
        if (userSettings.isFreemium()
                && device.getDeviceData().getFreeTrialQuota() > 0
                && (device.getDeviceData().getDeviceFreeTrial() == null
                || !"expired".equals(device.getDeviceData().getDeviceFreeTrial().getTStatus())))
            return device.getDeviceData().getFreeTrialDaysLeft();

        return 0;
    }

    /** Whether the model code is among the remote "supported_baby_model_list". */
    public boolean isBabyModel(String model) {
        String models = remoteConfig6.getString("supported_baby_model_list");
        // A plain substring test on the raw remote string. A null model or a missing list gives
        // false.
        return model != null && models != null && models.contains(model);
    }

    /** Shows the freemium dialog unless one is already up; either way a dialog is on screen. */
    public boolean showFreemiumDialog(int freeTrialDays) {
        // The tag lookup keeps repeated taps from stacking a second dialog.
        if (getParentFragmentManager().findFragmentByTag(FreemiumDialogFragment.Companion.getFragmentTag()) == null) {
            FreemiumDialogFragment.Companion.newInstance(R.id.managePageFragment, freeTrialDays)
                    .show(getParentFragmentManager(), FreemiumDialogFragment.Companion.getFragmentTag());
        }
        // startStreamingDevice relies on this true result: once the dialog is up, it does not
        // start a stream.
        return true;
    }

    /**
     * Ignored in selection mode. Otherwise it flips the stored show guide flag and redraws every
     * row.
     */
    @Override
    public void onDeviceAdded(Device device) {
        if (actionMode != null) return;

        userSettings.updateShowGuide(!userSettings.isShowGuide(), true);
        deviceAdapter.notifyDataSetChanged();
    }

    /**
     * Acts only in selection mode. It walks devices, counting positions, until a registration id
     * matches. That row is toggled only if it is not a base unit and is available; otherwise the
     * loop goes on and may toggle nothing.
     */
    @Override
    public void onDeviceUpdated(Device device) {
        if (actionMode == null) return;
        int i = 0;
        for (Device device1 : devices) {
            if (device1.getDeviceData().getRegistrationId().equals(device.getDeviceData().getRegistrationId())) {
                if (!device1.isBaseUnit() && device1.getDeviceData().isIsAvailable()) {
                    deviceAdapter.toggleSelection(i);
                    break;
                }
            }
            // This counter is the adapter position passed to toggleSelection.
            i++;
        }
    }


    /**
     * true shows the header image and the loading and empty texts and hides the list; false does
     * the reverse. In both cases the loading animation is stopped and hidden.
     */
    public final void setContentVisible(boolean visible) {
        if (binding.value == null) {
            return;
        }
        loadingAnimation.cancelAnimation();
        loadingAnimation.setVisibility(View.GONE);
        if (visible) {
            binding.value.headerImage.setVisibility(View.VISIBLE);
            binding.value.loadingText.setVisibility(View.VISIBLE);
            binding.value.emptyText.setVisibility(View.VISIBLE);
            binding.value.deviceList.setVisibility(View.GONE);
        } else {
            binding.value.headerImage.setVisibility(View.GONE);
            binding.value.loadingText.setVisibility(View.GONE);
            binding.value.emptyText.setVisibility(View.GONE);
            binding.value.deviceList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Observes the device list for the view's lifecycle. Each non-empty emission runs the steps
     * below, and an empty one only switches to the empty content.
     */
    public final void observeDeviceList() {
        deviceViewModel.getDevicesLiveData().observe(getViewLifecycleOwner(), devices -> {

            // Stored first because refreshDeviceList and the later steps read the field.
            this.devices = devices;
            refreshDeviceList();
            deviceAdapter.replaceDevices(this.devices);
            if (this.devices.size() > 0) {
                // After dismissDndBanner the DND session is not observed, so the banner stays
                // hidden.
                boolean dndBannerHide = userPrefs.getBoolean("prefs.user.dnd_banner_hide", false);
                setContentVisible(false);
                DeviceUtils2.onDevicesLoaded();
                if (!dndBannerHide) {
                    dndViewModel.getDndSession().observe(getViewLifecycleOwner(), dndObserver);
                }
                if (MainActivity.strConnectService != null) {
                    MainActivity.strConnectService.setDevices(this.devices);
                }
                // Connects only when not already connected. The status observer attached next then
                // subscribes to topics or retries.
                if (!mqttViewModel.getMqttConnection().isConnected()) {
                    mqttViewModel.connect();
                }
                mqttViewModel.getMqttStatus().observe(getViewLifecycleOwner(), mqttStatusObserver);
                // Events fetched less than a minute ago are read from the cache
                long lastEventFetchTime = appSharedPrefUtil.getLong("last_event_fetch_time", 0);
                if (System.currentTimeMillis() - lastEventFetchTime < 60000) {
                    if (devices != null && devices.size() != 0) {
                        if (getView() != null) {
                            // Reset before the loop and incremented once for each device with
                            // data, so it counts the cached-event observers attached in this
                            // round.
                            pendingEventFetches = 0;
                            for (int i = 0; i < devices.size(); i++) {
                                if (!isAdded()) break;
                                Device device = devices.get(i);
                                if (device.getDeviceData() != null) {
                                    // setSearchQuery selects the device for the loadCachedEvents
                                    // call that follows, so each observer gets that device's
                                    // cache.
                                    eventViewModel.setSearchQuery(device.getDeviceData().getRegistrationId());
                                    LiveData<List<DeviceEventList.Events>> eventsForSpecificDevice = eventViewModel.loadCachedEvents();
                                    pendingEventFetches++;
                                    eventsForSpecificDevice.observe(getViewLifecycleOwner(), new DeviceEventObserver(this, device));
                                }
                                // On the last index, the adapter gets the map as it stands at that
                                // moment.
                                if (i == devices.size() - 1) {
                                    deviceAdapter.updateEvents(eventsByDevice);
                                }
                            }
                        }
                    }
                } else {
                    // Fetches today's events from the server. from is local midnight and to is the
                    // next local midnight, both written as UTC. Example: at UTC+2, local midnight
                    // formats as 22:00:00Z of the previous calendar day, and the range spans 24
                    // hours.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
                    TimeZone tz = TimeZone.getTimeZone("UTC");
                    sdf.setTimeZone(tz);
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);

                    String from = sdf.format(calendar.getTime());
                    calendar.add(Calendar.DAY_OF_YEAR, 1);
                    String to = sdf.format(calendar.getTime());
                    eventViewModel.prepareQuery(from, to, 0);
                    eventViewModel.loadEventsForDevices(requireContext(), devices)
                            .observe(getViewLifecycleOwner(), new DeviceEventFetchObserver(this));
                }

                if (devices != null && devices.size() != 0) {
                    // At most one interval sync per 180000 ms (three minutes), measured from the
                    // stored device_interval_sync_time.
                    long lastSyncTime = appSharedPrefUtil.getLong("device_interval_sync_time", 0);
                    if (System.currentTimeMillis() - lastSyncTime >= 180000L) {
                        List<Device> filteredDevice = new ArrayList<>();
                        for (int i = 0; i < this.devices.size(); i++) {
                            Device device = this.devices.get(i);
                            if (device.getDeviceData() != null) {
                                // Devices without a plan id are left out of the sync. The rest get
                                // their baby camera flag set from the remote model list.
                                if (device.getDeviceData().getPlanId() == null) {
                                    continue;
                                }
                                if (isBabyModel(DeviceUtils.extractCode(device.getDeviceData().getRegistrationId()))) {
                                    device.setBabyCamera(true);
                                } else {
                                    device.setBabyCamera(false);
                                }
                                filteredDevice.add(device);
                            }
                        }
                        HashMap<String, DeviceModelCapability.DeviceModel> deviceModelCache = userSettings.getDeviceModels();
                        // The sync runs on the diskIO executor with the filtered list and the
                        // cached device models.
                        appExecutors.diskIO().execute(new DeviceIntervalSyncTask(this, filteredDevice, deviceModelCache));

                    }
                }

                if (getView() != null) {
                    // When plan updating turns true, this opens the multi-view action mode,
                    // enables selection and preselects rows.
                    deviceViewModel.getPlanUpdating().observe(getViewLifecycleOwner(), updating -> {
                        if (updating) {
                            requireActivity().startActionMode(multiViewActionCallback);
                            deviceAdapter.setSelectionEnabled(true);
                            deviceAdapter.notifyDataSetChanged();
                            // Earlier subscriptions are dropped, so only this round's selection is
                            // sent to multi-view.
                            deviceViewModel.clearSubscribedDevices();
                            int deviceSelected = 0;
                            for (Device device : this.devices) {
                                // Preselects available non-base devices through onDeviceUpdated,
                                // stopping at four, the most onActionItemClicked accepts.
                                // onDeviceUpdated toggles only once actionMode is set.
                                if (device.getDeviceData().isIsAvailable() && !device.isBaseUnit()) {
                                    onDeviceUpdated(device);
                                    deviceSelected++;
                                }

                                if (deviceSelected == 4)
                                    break;
                            }
                        }
                    });
                }

                // An active or canceled trial sets auto renew. A positive quota with a trial that
                // is missing or not expired sets trial active. A flag set by one device is not
                // cleared by later ones, and only when no device matches either rule are both
                // flags cleared.
                if (this.devices != null && this.devices.size() > 0) {
                    boolean found = false;
                    for (Device device : this.devices) {
                        boolean hasActiveTrial = device.getDeviceData().getDeviceFreeTrial() != null && "active".equals(device.getDeviceData().getDeviceFreeTrial().getTStatus());
                        boolean hasCancelledTrial = device.getDeviceData().getDeviceFreeTrial() != null && "canceled".equals(device.getDeviceData().getDeviceFreeTrial().getTStatus());
                        if (hasActiveTrial || hasCancelledTrial) {
                            found = true;
                            userSettings.setAutoRenew(true);
                        }
                        if (device.getDeviceData().getFreeTrialQuota() > 0
                                && (device.getDeviceData().getDeviceFreeTrial() == null
                                || !"expired".equals(device.getDeviceData().getDeviceFreeTrial().getTStatus()))) {
                            found = true;
                            userSettings.setTrialActive(true);
                        }
                    }
                    if (!found) {
                        userSettings.setAutoRenew(false);
                        userSettings.setTrialActive(false);
                    }
                }

                DeviceUtils2.refreshSubscriptionState();

                // Example: a freemium account with auto renew off shows the free trial banner;
                // turning auto renew on hides it.
                freeTrialBannerVisible.setValue(userSettings.isFreemium() && !userSettings.isAutoRenew());
            } else {
                // An empty list switches to the header and empty texts.
                setContentVisible(true);
            }
        });
    }


    /**
     * Hides the DND banner now and stores the flag, so later device lists skip observing the DND
     * session.
     */
    public void dismissDndBanner() {
        dndBannerVisible.setValue(false);
        userPrefs.saveBoolean("prefs.user.dnd_banner_hide", true);
    }

    /**
     * Shows the home title in the toolbar when an activity is attached.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null) {
            ((MainActivity) getActivity()).showHomeTitle(true);
            ((MainActivity) getActivity()).setToolbarTitle(getResources().getString(R.string.home));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the data binding layout, keeps it in a fragment-scoped holder and binds this
     * fragment.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DevicesFragmentBinding dataBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_devices, container, false);
        binding = new FragmentScopedHolder<>(this, dataBinding);
        // Using the view lifecycle owner lets bound LiveData stop updating along with the view.
        dataBinding.setLifecycleOwner(getViewLifecycleOwner());
        // Starts with no devices and edit mode off until refreshDeviceList sees a list.
        dataBinding.setHasDevices(false);
        dataBinding.setEditMode(false);
        dataBinding.setFragment(this);
        userSettings.isUse24HourClock();
        IterableManager.getInstance().trackUserType("connected");
        return dataBinding.getRoot();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only one DeviceValue pair is handled, kind 4102 with count 24577. It refreshes the
     * subscription state and recomputes the free trial banner. Events arrive only between the
     * EventBus registration in onStart and the unregistration in onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(DeviceValue rms) {
        if (rms.kind == 4102 && rms.count == 24577) {
            DeviceUtils2.refreshSubscriptionState();
            freeTrialBannerVisible.setValue(userSettings.isFreemium() && !userSettings.isAutoRenew());
        }
    }

    /**
     * Logs the Dashboard screen. Then, unless the activity is finishing or a showcase runs, it
     * shows the streaming rating popup if that flag is set, or else runs the multi-view rating
     * step if that flag is set.
     */
    @Override
    public void onResume() {
        super.onResume();
        screenTracker.trackScreen(getActivity(), "Dashboard");
        try {
            if (!requireActivity().isFinishing() && !((FlavourBaseActivity) requireActivity()).isFancyShowCase()) {
                boolean showStreamingSuccessRating = appSharedPrefUtil.getBoolean("app_streaming_success_rating", false);
                boolean showMultiViewSuccessRating = appSharedPrefUtil.getBoolean("multi_view_success_rating", false);
                if (showStreamingSuccessRating) {
                    String popupKey = showStreamingSuccessRating ? "app_streaming_success_rating" : "multi_view_success_rating";
                    ((FlavourBaseActivity) requireActivity()).showFeedbackPopup(getViewLifecycleOwner(), popupKey,
                            new FeedBackCallback() {
                                @Override
                                public void onFeedBackSelected(String key) {
                                    if ("app_streaming_success_rating".equals(key)) {
                                        appSharedPrefUtil.saveBoolean("app_streaming_success_rating", false);
                                    } else {
                                        appSharedPrefUtil.saveBoolean("multi_view_success_rating", false);
                                    }
                                }


                            });
                } else if (showMultiViewSuccessRating) {
                    DeviceUtils2.onMultiViewRating();
                }
            }
        } catch (WindowManager.BadTokenException badToken) {
            //intentional we cannot do anything
        }
    }

    /**
     * Registers what onStop removes: the local neo status receiver, one network listener and
     * EventBus.
     */
    @Override
    public void onStart() {
        super.onStart();
        keepStreaming = false;
        ((MainActivity) requireActivity()).setTopViewVisible(true);
        IntentFilter filter = new IntentFilter();
        filter.addAction("neo_status_change_action");
        neoStatusReceiver = new NeoConnectionReceiver(this);
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(neoStatusReceiver, filter);
        // Up to API 23 a broadcast receiver reports network changes. Newer versions request a
        // network with a default NetworkRequest and get callbacks on networkCallback.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            networkStatusReceiver = new NetworkStatusReceiver(new NetworkChangeListener(this));
            NetworkUtils.registerNetworkReceiver(requireContext(), networkStatusReceiver);
        } else {
            networkCallback = new DevicesNetworkCallback(this);
            ConnectivityManager connectivityManager = (ConnectivityManager) requireActivity().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                connectivityManager.requestNetwork(new NetworkRequest.Builder().build(), networkCallback);
            }
        }
        // Refreshes the binding from the devices already held, before any new list arrives.
        refreshDeviceList();
        // The isRegistered check avoids the exception EventBus throws on a second register of the
        // same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Stops every bound camera row, releases the listeners registered in onStart, posts a
     * DeviceValue event, ends selection mode and unregisters from EventBus.
     */
    @Override
    public void onStop() {
        super.onStop();
        Device device = deviceViewModel.getCurrentDevice();
        String regId = null;
        if (device != null) {
            regId = device.getDeviceData().getRegistrationId();
        }
        for (int i = 0; i < deviceAdapter.getItemCount(); i++) {
            RecyclerView.ViewHolder viewHolder = binding.value.deviceList.findViewHolderForAdapterPosition(i);
            if (viewHolder instanceof GeneralCameraViewHolder) {
                // With keepStreaming set, only the row already streaming the current device stops
                // with transcode on. Example: keepStreaming true and that row streaming gives
                // stopStreaming(true, false). Without keepStreaming, every row gets false.
                boolean isTranscode = ((GeneralCameraViewHolder) viewHolder).isStreaming() && ((GeneralCameraViewHolder) viewHolder).isSameDevice(regId);
                ((GeneralCameraViewHolder) viewHolder).stopStreaming(keepStreaming ? isTranscode : false, false);
            }
        }
        if (getActivity() != null) {
            if (neoStatusReceiver != null) {
                // An IllegalArgumentException from unregistering is logged and otherwise ignored,
                // so onStop goes on.
                try {
                    LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(neoStatusReceiver);
                    neoStatusReceiver = null;
                } catch (IllegalArgumentException illegalArgument) {
                    illegalArgument.printStackTrace();
                }
            }
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            if (networkStatusReceiver != null) {
                try {
                    requireActivity().unregisterReceiver(networkStatusReceiver);
                    networkStatusReceiver = null;
                } catch (IllegalArgumentException illegalArgument) {
                    illegalArgument.printStackTrace();
                }
            }
        } else {
            ConnectivityManager connectivityManager = (ConnectivityManager) requireActivity().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                connectivityManager.unregisterNetworkCallback(networkCallback);
            }
        }
        neoStatusReceiver = null;

        // Removes the hint listener in case no item was laid out while it waited.
        binding.value.deviceList.getViewTreeObserver().removeOnGlobalLayoutListener(showcaseLayoutListener);
        EventBus.getDefault().post(new DeviceValue(4103, 16386));
        if (actionMode != null) actionMode.finish();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // deviceViewModel and mqttViewModel come from the activity's store, so other fragments in
        // the same activity share them. The event and DND view models belong to this fragment.
        deviceViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceViewModel.class);
        mqttViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(MqttViewModel.class);
        eventViewModel = new ViewModelProvider(this, viewModelFactory).get(EventViewModel.class);
        dndViewModel = new ViewModelProvider(this, viewModelFactory).get(DndViewModel.class);
        // The session token serves as both registration id and account id. The getTimeZone value
        // serves as the DND session id and also keys the hint bit mask below.
        deviceViewModel.setRegistrationId(userSettings.getSessionToken());
        dndViewModel.setAccountId(userSettings.getSessionToken());
        dndViewModel.setRefreshEnabled(false);
        dndViewModel.setSessionId(userSettings.getTimeZone());

        loadingAnimation = binding.value.loadingAnimation;
        dndBannerVisible.setValue(false);
        freeTrialBannerVisible.setValue(false);
        binding.value.refreshLayout.setOnRefreshListener(
                this::reloadDevices
        );

        // Stops the pull-to-refresh spinner once plan loading reports false. reloadDevices sets it
        // to true first.
        deviceViewModel.getPlanLoaded().observe(getViewLifecycleOwner(), loading -> {
            if (!loading)
                binding.value.refreshLayout.setRefreshing(loading);
        });

        List<ViewHolderType> viewHolders = ViewHolderProvider.getViewHolderList(requireContext());

        deviceAdapter = new DeviceListAdapter(this,
                getViewLifecycleOwner(), viewHolders, deviceRepository3, deviceIntervalManager, appPrefs,
                deviceViewModel, appSharedPrefUtil, screenTracker, userPrefs, remoteConfig6, null, userSettings,
                null, null, appExecutors, null);

        binding.value.setDeviceItem(deviceAdapter);
        // The DND and free trial banner LiveData are bound under the layout's loadingState and
        // emptyState names.
        binding.value.setLoadingState(dndBannerVisible);
        binding.value.setEmptyState(freeTrialBannerVisible);
        deviceViewModel.setForceRefresh(false);
        Timber.d("getDevice list");

        // Starts the fetch before observing. When the view is recreated, devices may still hold an
        // earlier list, and then the loading animation is skipped.
        deviceViewModel.getDeviceDataList();

        if (devices == null || devices.size() == 0) {
            loadingAnimation.playAnimation();
            loadingAnimation.setVisibility(View.VISIBLE);
        }
        observeDeviceList();
        // The same text view toggles between the manage shortcuts and close texts. It calls
        // refreshShortcuts(false) when switching to close and refreshShortcuts(true) when
        // switching back.
        binding.value.messageText.setOnClickListener(view1 -> {
            if (binding.value.messageText.getText().equals(getString(R.string.manage_shortcuts))) {
                binding.value.messageText.setText(getString(R.string.close));
                refreshShortcuts(false);
            } else {
                binding.value.messageText.setText(getString(R.string.manage_shortcuts));
                refreshShortcuts(true);
            }
        });

        if (!NetworkUtils.isNetworkConnected(requireContext())) {
            SnackbarUtils.showSnackbar(requireActivity(), R.string.no_network_msg, -1);
        }
        // When the scroll state changes, bound camera rows outside the visible range stop
        // streaming. Fully visible positions are preferred, and partly visible ones are used when
        // none is fully visible. Example: with rows 2 to 4 visible out of 7, rows 0, 1, 5 and 6
        // are stopped if bound.
        binding.value.deviceList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    int firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
                    int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                    if (firstVisibleItem == RecyclerView.NO_POSITION)
                        firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    if (lastVisibleItem == RecyclerView.NO_POSITION)
                        lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    for (int i = 0; i < deviceAdapter.getItemCount(); i++) {
                        if (i >= firstVisibleItem && i <= lastVisibleItem) {
                            continue;
                        }
                        RecyclerView.ViewHolder viewHolder = binding.value.deviceList.findViewHolderForAdapterPosition(i);
                        if (viewHolder instanceof GeneralCameraViewHolder) {
                            ((GeneralCameraViewHolder) viewHolder).stopStreaming(false, false);
                        }
                    }

                }
            }
        });

        // Bit 0 clear in the hint state means the device settings hint has not been shown yet, so
        // the layout listener is attached and the in-app message is skipped. Otherwise the in-app
        // message is shown.
        boolean showHints = false;
        if (userSettings.getTimeZone() != null) {
            int hintsState = appPrefs.getInt(userSettings.getTimeZone(), 0);
            if ((hintsState & 0x01) == 0x00) {
                showHints = true;
                binding.value.deviceList.getViewTreeObserver().addOnGlobalLayoutListener(showcaseLayoutListener);
            }
        }
        if (!showHints) {
            IterableManager.getInstance().showInAppMessage();
        }
        DeviceUtils2.refreshSubscriptionState();

        // Opens the manage page. enable_free_trial carries the first device's trial days and is
        // left out when the list is empty.
        binding.value.dragonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavController controller = NavHostFragment.findNavController(DevicesFragment.this);
                Bundle args = new Bundle();
                if (devices != null && devices.size() > 0) {
                    args.putInt("enable_free_trial", getFreeTrialDaysLeft2(devices.get(0)));
                }
                controller.navigate(R.id.managePageFragment, args);

            }
        });
    }

    /**
     * Resets hasDevices and the shortcut text. It then sets hasDevices and reruns setupBinding
     * only when devices holds at least one entry.
     */
    public final void refreshDeviceList() {
        if (binding != null && binding.value != null) {
            binding.value.setHasDevices(false);
            binding.value.messageText.setText(getString(R.string.manage_shortcuts));

            if (devices != null && !devices.isEmpty()) {
                binding.value.setHasDevices(devices.size() > 0);
                setupBinding(binding.value, isRefreshing);
                isRefreshing = false;
            }
        }
    }

    /**
     * navigate throws IllegalArgumentException when the action is not reachable from the current
     * destination, for example after a first tap already left it. That case is logged and ignored.
     */
    public void navigateToDnd() {
        try {
            ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.action_monitoring_to_dndFragment);
            NavHostFragment.findNavController(this).navigate(directions);
        } catch (IllegalArgumentException exception) {
            Timber.d("Multiple navigation attempts handled for DND. %s", exception.getMessage());
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
    }

    /**
     * Reads the show guide setting into isCelsius and returns the celsius or fahrenheit string as
     * the title.
     */
    @Override
    public String getTitle() {
        isCelsius = userSettings.isShowGuide();
        return getString(isCelsius ? R.string.celsius : R.string.fahrenheit);
    }

    /**
     * Callbacks for the multi-view selection mode, which is started when plan updating turns true.
     */
    public ActionMode.Callback multiViewActionCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.menu_multiview, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // actionMode stays null until the framework prepares the mode. Returning false reports
            // that the menu did not change.
            actionMode = mode;
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            if (!isAdded()) return false;
            // Needs two to four selected rows: one row shows the first warning and five show the
            // second. Selected positions are matched to devices by index, and their registration
            // ids are subscribed before moving to multi-view.
            if (item.getItemId() == R.id.view) {
                List<Integer> selectedDevices = deviceAdapter.getSelectedPositions();
                if (selectedDevices.size() < 2) {
                    SnackbarUtils.showSnackbar(requireContext(), R.string.multiview_warning1, -1);
                    return true;
                } else if (selectedDevices.size() > 4) {
                    SnackbarUtils.showSnackbar(requireContext(), R.string.multiview_warning2, -1);
                    return true;
                }
                int index = 0;
                for (Device device : devices) {
                    if (selectedDevices.contains(index)) {
                        deviceViewModel.addSubscribedDevice(device.getDeviceData().getRegistrationId());
                    }
                    index++;
                }
                // Finishing the mode leads to onDestroyActionMode, which clears the selection and
                // planUpdating.
                actionMode.finish();
                ((FlavourBaseActivity)requireActivity()).goToMultiView();
                return true;
            }
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Resetting planUpdating to false keeps the observer from reopening selection mode.
            actionMode = null;
            deviceAdapter.setSelectionEnabled(false);
            deviceAdapter.clearSelection();
            deviceViewModel.setPlanUpdating(false);
        }
    };


    /**
     * Outside a showcase and for a non-null device, a freemium account gets one trial dialog
     * chosen by trial state. Either way, once past the early returns, the click is logged.
     */
    @Override
    public void onDeviceMoved(Device currentDevice, Device activeDevice) {
        if (((FlavourBaseActivity) requireActivity()).isFancyShowCase())
            return;
        if (currentDevice == null) return;
        DeviceList.DeviceData deviceData = currentDevice.getDeviceData();
        if (userSettings.isFreemium()) {
            NavController controller = Navigation.findNavController(requireActivity(), R.id.monitorBottomNavFragment);
            Bundle args = new Bundle();
            args.putString("device_registration_id", deviceData.getRegistrationId());
            args.putString("device_fw_version", deviceData.getFirmwareVersion());
            args.putBoolean("is_baby_camera", isBabyModel(DeviceUtils2.getModelId(deviceData.getRegistrationId())));
            args.putString("source", "event");
            // Branches are checked in order. A freemium-plan device with quota and a trial that is
            // not expired gets the promo even when that trial is active, so the progress dialog is
            // reached only by other plans or zero quota.
            if (TrialUtils.isFreemium(deviceData.getPlanId()) && deviceData.getFreeTrialQuota() > 0 && (deviceData.getDeviceFreeTrial() == null || !KeyBuilder.hasTrialStatus(deviceData, "expired"))) {
                args.putInt("free_trial_days", deviceData.getFreeTrialDaysLeft());

                controller.navigate(R.id.free_trial_promo_dialog, args);
            } else if (TrialUtils.isFreemium(deviceData.getPlanId()) && deviceData.getDeviceFreeTrial() != null && KeyBuilder.hasTrialStatus(deviceData, "expired")) {
                args.putLong("discount", remoteConfig6.getLong("subscription_discount_offer_percentage"));
                args.putString("discount_expiry_date", remoteConfig6.getString("subscription_discount_offer_expiry_date"));
                controller.navigate(R.id.free_trial_over_dialog, args);
            } else if (deviceData.getDeviceFreeTrial() != null && KeyBuilder.hasTrialStatus(deviceData, "active")) {
                args.putInt("free_trial_days", deviceData.getFreeTrialDaysLeft());
                args.putString("current_free_trial_days", String.valueOf(deviceData.getFreeTrialDaysLeft()));

                args.putLong("discount", remoteConfig6.getLong("subscription_discount_offer_percentage"));
                args.putString("discount_expiry_date", remoteConfig6.getString("subscription_discount_offer_expiry_date"));
                controller.navigate(R.id.free_trial_progress_dialog, args);
            } else if (TrialUtils.isFreemium(deviceData.getPlanId()) && deviceData.getFreeTrialQuota() == 0 && deviceData.getDeviceFreeTrial() == null) {
                args.putLong("discount", remoteConfig6.getLong("subscription_discount_offer_percentage"));
                args.putString("discount_expiry_date", remoteConfig6.getString("subscription_discount_offer_expiry_date"));
                args.putBoolean("free_trial_plan_status", true);
                controller.navigate(R.id.free_trial_over_dialog, args);
            }
        }
        screenTracker.logEvent("db_free_trial_click");
    }

    /**
     * Logs a camera restart, then queues a reboot request on the tapped device's MQTT wrapper. The
     * request carries activeDevice's id, firmware and MAC when activeDevice is given, else the
     * device's own.
     */
    @Override
    public void onDeviceReplaced(Device device, Device activeDevice) {
        String registrationId = device.getDeviceData().getRegistrationId();
        screenTracker.logRestartCam(DeviceUtils2.getModelId(registrationId), DeviceUtils2.getModelName(registrationId), device.getDeviceData().getFirmwareVersion());
        if (activeDevice != null) {
            device.getDeviceMqttWrapper().enqueuePacket(MqttRequest.getRebootRequest(activeDevice.getDeviceData().getRegistrationId(),
                    activeDevice.getDeviceData().getFirmwareVersion(), activeDevice.getDeviceData().getMacAddress()));
        } else {
            device.getDeviceMqttWrapper().enqueuePacket(MqttRequest.getRebootRequest(device.getDeviceData().getRegistrationId(),
                    device.getDeviceData().getFirmwareVersion(), device.getDeviceData().getMacAddress()));
        }
    }

    /**
     * Ignored in a showcase, and turns into a selection toggle in selection mode. Otherwise it
     * finds the device's row and asks it to show its click option; a false return starts streaming
     * instead.
     */
    @Override
    public void onDeviceReplacedWithFlag(Device currentBaseDevice, Device activeDevice, boolean isStreaming) {
        if (((FlavourBaseActivity) requireActivity()).isFancyShowCase())
            return;
        if (actionMode != null) {
            onDeviceUpdated(currentBaseDevice);
            return;
        }
        // The same position search is used by the callbacks below. i ends at the matching index,
        // at the last index if nothing matches, and stays -1 for an empty list.
        int i = -1;
        for (Device devcie : devices) {
            ++i;
            if (currentBaseDevice.getDeviceData().getRegistrationId().compareToIgnoreCase(devcie.getDeviceData().getRegistrationId()) == 0) {
                break;
            }
        }
        RecyclerView.ViewHolder viewHolder = binding.value.deviceList.findViewHolderForAdapterPosition(i);
        if (viewHolder instanceof GeneralCameraViewHolder) {
            boolean retVal = ((GeneralCameraViewHolder) viewHolder).showDeviceClickOption(isStreaming);
            if (!retVal) {
                startStreamingDevice(currentBaseDevice, activeDevice);
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure. Ids starting with 010680, selection mode
     * and a missing connection key return silently, while the network, availability and connection
     * checks each show a snackbar.
     */
    public void startStreamingDevice(Device device, Device activeDevice) {
        Timber.d("Device selected : %s", device.getDeviceData().getName());
        String registrationId = device.getDeviceData().getRegistrationId();
        if (registrationId.startsWith("010680"))
            return;
        if (actionMode != null) return;
        String connectionKey;
        // The connection key comes from the device's own HubbleStr data and falls back to
        // activeDevice's; with neither, nothing is streamed.
        if (device.getDeviceData().getHubbleStr() == null) {
            if (activeDevice == null || activeDevice.getDeviceData().getHubbleStr() == null)
                return;
            connectionKey = activeDevice.getDeviceData().getHubbleStr().getKey();
        } else {
            connectionKey = device.getDeviceData().getHubbleStr().getKey();
        }
        int errorMessage = -1;

        if (!NetworkUtils.isNetworkConnected(requireContext())) {
            errorMessage = R.string.no_network_msg;
        } else if (!device.getDeviceData().isIsAvailable()) {
            errorMessage = R.string.camera_offline_msg;
        } else if (NetworkUtils.queryConnection(connectionKey) == 0) {
            errorMessage = R.string.camera_connecting;
        } else if (NetworkUtils.queryConnection(connectionKey) == -1) {
            errorMessage = R.string.camera_connect_error;
        }
        if (errorMessage != -1) {
            SnackbarUtils.showSnackbar(requireContext(), errorMessage, 0);
            return;
        }

        // Every bound camera row stops before the new stream. A row already streaming this device
        // keeps transcode on, and keepStreaming tells onStop to do the same.
        for (int i = 0; i < deviceAdapter.getItemCount(); i++) {
            RecyclerView.ViewHolder viewHolder = binding.value.deviceList.findViewHolderForAdapterPosition(i);
            if (viewHolder instanceof GeneralCameraViewHolder) {
                boolean isTranscode = ((GeneralCameraViewHolder) viewHolder).isStreaming() && ((GeneralCameraViewHolder) viewHolder).isSameDevice(registrationId);
                ((GeneralCameraViewHolder) viewHolder).stopStreaming(isTranscode, true);
                keepStreaming = true;
            }
        }
        SubscriptionPlanInfo planInfo = device.getSubscriptionPlanInfo();
        DeviceUtils2.refreshSubscriptionState();
        // Streams when the plan supports streaming. Otherwise showFreemiumDialog runs, and because
        // it returns true, no stream starts; a missing plan counts as unsupported.
        if (planInfo != null && planInfo.isIsStreamingSupport() || !showFreemiumDialog(getFreeTrialDaysLeft2(device))) {
            // StreamDeviceTask reads the device settings on the diskIO executor and then navigates
            // to the camera view.
            appExecutors.diskIO().execute(new StreamDeviceTask(this, device, activeDevice, registrationId));
        }
    }

    /**
     * Ignored in selection mode or a showcase. Enabling stops every other bound row and starts
     * this row's stream when its plan supports streaming, or else shows the freemium dialog.
     * Disabling stops only this row.
     */
    @Override
    public void onDeviceStateChanged(Device currentDevice, boolean isBabyCameraEnabled) {
        if (actionMode != null || ((FlavourBaseActivity) requireActivity()).isFancyShowCase()) return;
        if (isBabyCameraEnabled) {
            int i = -1;
            for (Device devcie : devices) {
                ++i;
                if (currentDevice.getDeviceData().getRegistrationId().compareToIgnoreCase(devcie.getDeviceData().getRegistrationId()) == 0) {
                    break;
                }
            }
            for (int j = 0; j < deviceAdapter.getItemCount(); j++) {
                RecyclerView.ViewHolder viewHolder = binding.value.deviceList.findViewHolderForAdapterPosition(j);
                if (viewHolder instanceof GeneralCameraViewHolder) {
                    if (i != j) {
                        ((GeneralCameraViewHolder) viewHolder).stopStreaming(false, false);
                    }
                }
            }
            SubscriptionPlanInfo planInfo = currentDevice.getSubscriptionPlanInfo();
            DeviceUtils2.refreshSubscriptionState();
            if (planInfo != null && planInfo.isIsStreamingSupport()) {
                RecyclerView.ViewHolder viewHolder = binding.value.deviceList.findViewHolderForAdapterPosition(i);
                if (viewHolder instanceof GeneralCameraViewHolder) {
                    ((GeneralCameraViewHolder) viewHolder).startStreaming();
                }
            } else {
                showFreemiumDialog(getFreeTrialDaysLeft2(currentDevice));
            }
        } else {
            int i = -1;
            for (Device devcie : devices) {
                ++i;
                if (currentDevice.getDeviceData().getRegistrationId().compareToIgnoreCase(devcie.getDeviceData().getRegistrationId()) == 0) {
                    break;
                }
            }
            RecyclerView.ViewHolder viewHolder = binding.value.deviceList.findViewHolderForAdapterPosition(i);
            if (viewHolder instanceof GeneralCameraViewHolder) {
                ((GeneralCameraViewHolder) viewHolder).stopStreaming(false, false);
            }
        }
    }


    /**
     * Outside selection mode, toggles sound on the matching row when that row is bound as a camera
     * row.
     */
    @Override
    public void onDeviceSelected(Device currentBaseDevice) {
        if (actionMode != null) return;
        int i = -1;
        for (Device devcie : devices) {
            ++i;
            if (currentBaseDevice.getDeviceData().getRegistrationId().compareToIgnoreCase(devcie.getDeviceData().getRegistrationId()) == 0) {
                break;
            }
        }
        RecyclerView.ViewHolder viewHolder = binding.value.deviceList.findViewHolderForAdapterPosition(i);
        if (viewHolder instanceof GeneralCameraViewHolder) {
            ((GeneralCameraViewHolder) viewHolder).changeSoundOnOff();
        }
    }

    /**
     * Needs a network and a CONNECTED MQTT status, or else shows a snackbar. It then stops all
     * bound rows and opens device settings through DeviceSettingsTask on the diskIO executor.
     */
    @Override
    public void onDeviceSwapped(Device baseDevice, Device babyCameraDevice) {
        if (actionMode != null) return;
        int errorMessage = -1;

        if (!NetworkUtils.isNetworkConnected(requireContext())) {
            errorMessage = R.string.no_network_msg;
        } else if (mqttViewModel.isMqttConnected() != MqttStatus.CONNECTED) {
            errorMessage = R.string.connecting_to_mqtt;
        }

        if (errorMessage != -1) {
            SnackbarUtils.showSnackbar(requireContext(), errorMessage, 0);
            return;
        }
        for (int i = 0; i < deviceAdapter.getItemCount(); i++) {
            RecyclerView.ViewHolder viewHolder = binding.value.deviceList.findViewHolderForAdapterPosition(i);
            if (viewHolder instanceof GeneralCameraViewHolder) {
                ((GeneralCameraViewHolder) viewHolder).stopStreaming(false, true);
            }
        }
        appExecutors.diskIO().execute(new DeviceSettingsTask(this, baseDevice, babyCameraDevice));
    }

    /**
     * Used when the main DND setting is off. The banner shows when DndScheduleUtils counts at
     * least one active session, and a null or empty array leaves the banner unchanged.
     */
    public Observer<DndSessionInfo[]> dndSessionsObserver = new Observer<DndSessionInfo[]>() {
        @Override
        public void onChanged(DndSessionInfo[] result) {
            if (result != null && result.length > 0) {
                int countSession = DndScheduleUtils.countActiveDndSessions(result);
                dndBannerVisible.setValue(countSession > 0);
            }
        }
    };

    /**
     * A null result or a disabled DND falls back to observing the session list. An enabled DND
     * shows the banner directly.
     */
    public Observer<DndSessionInfo> dndObserver = new Observer() {
        @Override
        public void onChanged(Object val) {
            DndSessionInfo result = (DndSessionInfo) val;
            if (result == null || !result.getDndData().isEnabled()) {
                dndViewModel.getDndSessionList().observe(getViewLifecycleOwner(), dndSessionsObserver);
            } else {
                dndBannerVisible.setValue(result.getDndData().isEnabled());
            }
        }
    };

    /**
     * Maps a network to a transport type and passes it to onConnectionTypeChanged. The type is -1
     * without a ConnectivityManager or when the network is not connected, and otherwise wifi or
     * cellular, with cellular winning when both are present.
     */
    public static void onNetworkAvailable(DevicesFragment devicesFragment, Network network) {
        ConnectivityManager cm = (ConnectivityManager) devicesFragment.requireActivity().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        int connectionType = -1;
        if (cm == null) {
            ((DevicesFragment) devicesFragment).onConnectionTypeChanged(connectionType);
        } else {
            NetworkCapabilities nc = cm.getNetworkCapabilities(network);
            NetworkInfo networkInfo = cm.getNetworkInfo(network);
            if (networkInfo.isConnected()) {
                if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
                    connectionType = NetworkCapabilities.TRANSPORT_WIFI;
                if (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                    connectionType = NetworkCapabilities.TRANSPORT_CELLULAR;
            }
            ((DevicesFragment) devicesFragment).onConnectionTypeChanged(connectionType);
        }
    }

    /**
     * Reconnect attempts made since the last CONNECTED status.
     */
    public int mqttRetries = 0;

    /**
     * On CONNECTED, resets the retry count, subscribes to the app server topics and observes
     * GENERAL_SERVER_APP responses. On DISCONNECTED, reconnects while mqttRetries is at most 5, so
     * six attempts run before retrying waits for the next CONNECTED.
     */
    public Observer<MqttStatus> mqttStatusObserver = status -> {
        if (status == MqttStatus.CONNECTED) {
            mqttRetries = 0;
            if (mqttViewModel.getAppServerTopics() != null && mqttViewModel.getAppServerTopics().size() > 0) {
                mqttViewModel.subscribe(mqttViewModel.getAppServerTopics());
                if (mqttViewModel.getTopic("GENERAL_SERVER_APP") != null)
                    mqttViewModel.getMqttResponse(mqttViewModel.getTopic("GENERAL_SERVER_APP")).observe(DevicesFragment.this, DevicesFragment.this.mqttResponseObserver);
            }
        } else if (status == MqttStatus.DISCONNECTED) {
            if (mqttRetries <= 5) {
                mqttViewModel.connect();
                mqttRetries++;
            }
        }
    };

    /**
     * Each Event is handled once through getContentIfNotHandled, and only OK SET_DEVICE_STATUS
     * packets matter. An upgrade that is in progress or has failed redraws the rows. A completed
     * upgrade forces a device refresh, observes the list again and removes the per-MAC upgrade
     * status and OTA start keys.
     */
    public Observer<Event<MqttResponse>> mqttResponseObserver = new Observer() {
        @Override
        public void onChanged(Object val) {
            Event<MqttResponse> eventResult = (Event<MqttResponse>) val;
            if (!eventResult.getHasBeenHandled()) {
                MqttResponse responseV2 = eventResult.getContentIfNotHandled();
                if (responseV2 != null) {
                    Timber.d("Mqtt message received : %s", responseV2.getPacketV2().getHeaderv2().getCommand());
                    if (responseV2.getPacketV2().getHeaderv2().getCommand() == CommandTypes.Commands.SET_DEVICE_STATUS
                            && responseV2.getPacketV2().getHeaderv2().getCode() == ResponseCodes.StatusCodes.OK) {
                        List<AttributeTypes.DeviceStatusAttribute> deviceAttributes = responseV2.getPacketV2().getHeaderv2().getAttribute().getDeviceStatusAttributeList();
                        for (AttributeTypes.DeviceStatusAttribute attribute : deviceAttributes) {
                            if (attribute.getStatus() == AttributeTypes.DeviceStatusAttribute.Status.FIRMWARE_UPGRADE_IN_PROGRESS) {
                                deviceAdapter.notifyDataSetChanged();
                            } else if (attribute.getStatus() == AttributeTypes.DeviceStatusAttribute.Status.FIRMWARE_UPGRADE_FAILED) {
                                deviceAdapter.notifyDataSetChanged();
                            } else if (attribute.getStatus() == AttributeTypes.DeviceStatusAttribute.Status.FIRMWARE_UPGRADE_COMPLETED) {
                                deviceViewModel.setForceRefresh(true);
                                deviceAdapter.notifyDataSetChanged();
                                observeDeviceList();
                                SecurePreferences.SecureEditor editor = appPrefs.edit();
                                // Each key is its prefix with the attribute's MAC address
                                // appended.
                                editor.delegate.remove(KeyBuilder.builder("firmware_upgrade_status_key").append(attribute.getMacAddress()).toString());
                                editor.commit();
                                editor = appPrefs.edit();
                                editor.delegate.remove(KeyBuilder.builder("ota_start_time").append(attribute.getMacAddress()).toString());
                                editor.commit();
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Pull-to-refresh handler. Without a network it shows a snackbar and stops the spinner.
     * Otherwise it marks isRefreshing for refreshDeviceList, drops four per-MAC interval keys for
     * every device and asks the view model to reload; planLoaded turning false later stops the
     * spinner.
     */
    private void reloadDevices() {
        if (!NetworkUtils.isNetworkConnected(requireContext())) {
            SnackbarUtils.showSnackbar(requireActivity(), R.string.no_network_msg, -1);
            binding.value.refreshLayout.setRefreshing(false);
            return;
        }
        isRefreshing = true;
        binding.value.refreshLayout.setRefreshing(true);
        binding.value.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        for (Device device : devices) {
            deviceIntervalManager.removeKey(device.getDeviceData().getMacAddress(), "sd_card_interval");
            deviceIntervalManager.removeKey(device.getDeviceData().getMacAddress(), "temperature_interval");
            deviceIntervalManager.removeKey(device.getDeviceData().getMacAddress(), "battery_interval");
            deviceIntervalManager.removeKey(device.getDeviceData().getMacAddress(), "wifi_fetch_interval");
        }
        deviceViewModel.setPlanLoaded(true);
        deviceViewModel.postMessage(true);
    }

    /**
     * Count of cached-event observers attached by observeDeviceList, reset to 0 before each attach
     * loop.
     */
    public int pendingEventFetches = 0;

    /**
     * Ignores -1 and repeats of the current type. Example: wifi then cellular runs the update
     * twice, while wifi then wifi runs it once. The update, posted to the main-thread executor,
     * needs loaded devices; it redraws rows and reconnects MQTT when no connection exists.
     */
    public final void onConnectionTypeChanged(int connectionType) {
        if (connectionType > -1 && connectionType != currentConnectionType) {
            currentConnectionType = connectionType;
            appExecutors.mainThread().execute(
                    () -> {
                        if (devices != null && devices.size() > 0) {
                            if (deviceAdapter != null) deviceAdapter.notifyDataSetChanged();
                            if (!mqttViewModel.getMqttConnection().isConnectionExist()) {
                                mqttViewModel.connect();
                            }
                        }
                    }
            );
        }
    }

}

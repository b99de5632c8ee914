/*
 * Runs the registration step of device setup: it waits until the phone is on a usable network away
 * from the device's own access point, starts registration, and watches MQTT topics for the
 * outcome. onViewCreated registers a network listener (a broadcast receiver up to Android M, a
 * ConnectivityManager callback above it), starts a three-minute countdown and connects MQTT. Once
 * MQTT reports CONNECTED, subscribeToTopics attaches observers to the client-status and app-server
 * topics. A REGISTERED device-status packet stores the reported regId as the device name, and a
 * later ONLINE client-status message with that same regId cancels the countdown and opens the
 * success screen. Failure statuses show an error list or an unsupported-device screen instead.
 */
package com.jalbebex.android.app.ui.setup;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.Navigation;

import app.account.settings.DeviceViewModel;
import app.setup.listeners.DiscoverViewModel;
import app.setup.listeners.DeviceStatusCallback;
import app.setup.listeners.DeviceRegisterNetworkListener;
import app.setup.listeners.DeviceRegisterNetworkCallback;
import app.setup.listeners.DeviceRegisterCountDownTimer;
import app.setup.listeners.DeviceRegisterStartRunnable;
import app.ui.adapter.HtmlArrayAdapter;
import app.databinding2.DeviceRegisterBinding;
import app.di.component.Injectable;
import app.util.AppSettings;
import app.api.FragmentScopedHolder;
import app.analytics.IterableManager;
import app.databinding.library.AppExecutors;
import app.network.connect.NetworkUtils;

import com.jalbebex.android.app.owservices.NetworkStatusReceiver;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.mqtt.MqttResponse;
import com.jalbebex.sdk.mqtt.MqttStatus;
import com.jalbebex.sdk.mqtt.MqttViewModel;
import com.hubbleconnected.hubbleready.R;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.AttributeTypes;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.ResponseCodes;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import t.a.a;

public class DeviceRegisterFragment extends Fragment implements Injectable {
    /**
     * Injected factory used in onViewCreated to get all three view models from the activity's
     * store, so they are shared with other fragments of the same activity rather than owned by
     * this one.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public MqttViewModel mqttViewModel;
    /**
     * Holds the MAC address that registration reports, and issues the device-status request in
     * startDeviceRegistration.
     */
    public DeviceViewModel deviceRegisterViewModel;
    /**
     * Supplies the device being set up (SSID prefixes, setup mode, model) and the device name that
     * incoming MQTT messages are matched against.
     */
    public DiscoverViewModel setupViewModel;

    /**
     * Wraps the data binding created in onCreateView; every view access in this class goes through
     * bindingHolder.value, so it must not be used before onCreateView.
     */
    public FragmentScopedHolder<DeviceRegisterBinding> bindingHolder;

    @Inject
    public AppSettings deviceSetupHelper;

    @Nullable
    public Handler handler;
    /**
     * Started in onViewCreated with a 180000 ms span (3 * 60 * 1000) and 1000 ms ticks; cancelled
     * on an ONLINE match or in onStop, and can be replaced from outside through setCountDownTimer.
     */
    public CountDownTimer countDownTimer;
    public Handler mainHandler;

    @Inject
    public AppExecutors appExecutors;

    /**
     * Set only above Android M; onDestroy unregisters it when it is non-null.
     */
    public ConnectivityManager.NetworkCallback networkCallback = null;
    /**
     * Used only up to Android M, where onViewCreated registers it and onDestroy unregisters it.
     */
    public NetworkStatusReceiver networkStatusReceiver;

    public DeviceRegisterFragment() {
        // Required empty public constructor
    }

    /**
     * Topics are subscribed only after the connection is up; this observer is attached in
     * onViewCreated just when a connect was started there.
     */
    public Observer<MqttStatus> mqttStatusObserver = mqttStatus -> {
        if (mqttStatus == MqttStatus.CONNECTED) {
            subscribeToTopics();
        }
    };

    /**
     * Handles client-status messages; content is read only while the event is still unhandled, and
     * a null payload is ignored.
     */
    public Observer<Event<MqttResponse>> clientStatusObserver = new Observer<Event<MqttResponse>>() {
        @Override
        public void onChanged(Event<MqttResponse> mqttResponseEvent) {
            if (!mqttResponseEvent.getHasBeenHandled()) {
                MqttResponse mqttResponse = mqttResponseEvent.getContentIfNotHandled();
                if (mqttResponse != null) {
                    a.c.a("Mqtt message received Device regID %s status: %s ", new Object[]{mqttResponse.getRegId(), mqttResponse.getStringResponse()});
                    // Both sides must match: the device name comes from the REGISTERED packet
                    // handled by appServerResponseObserver, so an ONLINE message whose regId
                    // differs, or one that arrives before any name is set, is ignored.
                    if ("ONLINE".equals(mqttResponse.getStringResponse()) && setupViewModel.getDeviceName() != null
                            && setupViewModel.getDeviceName().equals(mqttResponse.getRegId())) {
                        deviceRegisterViewModel.setMacAddress(mqttResponse.getRegId());
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            // Cleared after cancelling so onStop does not cancel it a second time
                            // and nothing outside acts on a finished timer.
                            countDownTimer = null;
                        }
                        navigateToRegisterSuccess();

                    }
                }
            }
        }

    };

    /**
     * Handles app-server replies: either one of two status codes that end setup on an
     * unsupported-device screen, or a SET_DEVICE_STATUS packet whose attributes report
     * registration failure or success.
     */
    public Observer<Event<MqttResponse>> appServerResponseObserver = new Observer<Event<MqttResponse>>() {
        @Override
        public void onChanged(Event<MqttResponse> mqttResponseEvent) {

            if (!mqttResponseEvent.getHasBeenHandled()) {
                MqttResponse mqttResponse = mqttResponseEvent.getContentIfNotHandled();
                if (mqttResponse != null) {
                    a.c.a("Mqtt message received : %s", new Object[]{mqttResponse.getPacketV2().getHeaderv2().getCommand()});
                    String status = mqttResponse.getPacketV2().getHeaderv2().getResponseCode();
                    // These two codes are checked before the command type, so they win over any
                    // device-status content in the same packet.
                    if ("002039".equals(status) || "002040".equals(status)) {
                        showUnsupportedDevicePopup(status);
                    } else {
                        // Any other command, or a SET_DEVICE_STATUS without an OK code, is dropped
                        // without effect.
                        if (mqttResponse.getPacketV2().getHeaderv2().getCommand() == CommandTypes.Commands.SET_DEVICE_STATUS) {//We received set device status packet
                            if (mqttResponse.getPacketV2().getHeaderv2().getCode() == ResponseCodes.StatusCodes.OK) {//check if we have OK status code
                                for (AttributeTypes.DeviceStatusAttribute attr : mqttResponse.getPacketV2().getHeaderv2().getAttribute().getDeviceStatusAttributeList()) {//check each reported device status
                                    if (attr.getStatus() == AttributeTypes.DeviceStatusAttribute.Status.DEVICE_REGISTRATION_FAILED) {
                                        a.c.a("Device Registration failed: %s", new Object[]{mqttResponse.getPacketV2().getHeaderv2().getResponseCode()});
                                        showSetupErrors();
                                    } else if (attr.getStatus() == AttributeTypes.DeviceStatusAttribute.Status.REGISTERED) {
                                        a.c.a("Device Registration Success: %s", new Object[]{mqttResponse.getPacketV2().getHeaderv2().getResponseCode()});
                                        // Storing the regId here is what lets a later ONLINE
                                        // message pass the match in clientStatusObserver.
                                        setupViewModel.setDeviceName(mqttResponse.getRegId());
                                    }
                                }
                            }
                        }
                    }

                }
            }

        }
    };

    /**
     * Replaces the fragment's timer and returns the same timer, so a caller can assign and use it
     * in one expression.
     */
    public static CountDownTimer setCountDownTimer(DeviceRegisterFragment fragment, CountDownTimer countDownTimer) {
        fragment.countDownTimer = countDownTimer;
        return countDownTimer;
    }

    /**
     * Static entry point that shows the setup-error list for the given fragment.
     */
    public static void onRegistrationFailed(DeviceRegisterFragment fragment) {
        fragment.showSetupErrors();
    }

    /**
     * Chooses a destination from the status code and navigates through the activity's container
     * nav controller.
     */
    public final void showUnsupportedDevicePopup(String status) {
        a.c.a("show unsupported device popup for status:" + status, new Object[0]);
        ActionOnlyNavDirections action;
        // Only "002039" picks the first screen; every other value, including "002040", picks the
        // second.
        if ("002039".equals(status))
            action = new ActionOnlyNavDirections(R.id.showh3oDeviceSupportFragment);
        else
            action = new ActionOnlyNavDirections(R.id.showh2oDeviceSupportFragment);
        Navigation.findNavController(requireActivity(), androidx.navigation.ui.R.id.container).navigate(action);


    }

    /**
     * Reports the setup as unsuccessful through IterableManager, then replaces the card with the
     * list of setup errors.
     */
    public final void showSetupErrors() {
        // Needs setupViewModel and an attached activity, so it must run after onViewCreated.
        IterableManager.getInstance().trackDeviceSetup(setupViewModel.getDevice().getDeviceModel(getActivity()), false);
        bindingHolder.value.toolbarContent.listLayout.setVisibility(View.VISIBLE);
        bindingHolder.value.toolbarContent.emptyText.setMovementMethod(LinkMovementMethod.getInstance());
        List<String> errorList = Arrays.asList(getResources().getStringArray(R.array.setup_errors));
        bindingHolder.value.toolbarContent.deviceList.setAdapter(new HtmlArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, errorList));
        // Tapping the title leaves this step and goes back to choosing a device category.
        bindingHolder.value.toolbarContent.titleText.setOnClickListener(view -> {
            ActionOnlyNavDirections action = new ActionOnlyNavDirections(R.id.showDeviceCategory);
            Navigation.findNavController(requireActivity(), androidx.navigation.ui.R.id.container).navigate(action);
        });
        // Hiding the card leaves only the error list visible.
        bindingHolder.value.cardView.setVisibility(View.GONE);
    }

    /**
     * Used both by the ONLINE match and by the static onRegisterSuccess helper.
     */
    public final void navigateToRegisterSuccess() {
        ActionOnlyNavDirections action = new ActionOnlyNavDirections(R.id.showDeviceRegisterSuccess);
        Navigation.findNavController(requireActivity(), androidx.navigation.ui.R.id.container).navigate(action);
    }

    /**
     * Subscribes to the app-server topic list, then attaches observers for the CLIENT_STATUS and
     * GENERAL_SERVER_APP topics, skipping either one whose topic or response stream is null.
     */
    public final void subscribeToTopics() {
        // Nothing is subscribed or observed when the topic list is null or empty.
        if (this.mqttViewModel.getAppServerTopics() != null && this.mqttViewModel.getAppServerTopics().size() > 0) {

            mqttViewModel.subscribe(mqttViewModel.getAppServerTopics());
            a.c.a("subscribe to devcie status", new Object[0]);
            // Observers are tied to the fragment's own lifecycle, so they stay registered until
            // the fragment itself is destroyed.
            if (this.mqttViewModel.getTopic("CLIENT_STATUS") != null) {
                if (this.mqttViewModel.getMqttResponse(this.mqttViewModel.getTopic("CLIENT_STATUS")) != null) {
                    this.mqttViewModel.getMqttResponse(this.mqttViewModel.getTopic("CLIENT_STATUS")).observe(this, clientStatusObserver);
                }
            }
            a.c.a("subscribe to app server  topics", new Object[0]);
            if (this.mqttViewModel.getTopic("GENERAL_SERVER_APP") != null) {

                if (this.mqttViewModel.getMqttResponse(this.mqttViewModel.getTopic("GENERAL_SERVER_APP")) != null) {
                    this.mqttViewModel.getMqttResponse(this.mqttViewModel.getTopic("GENERAL_SERVER_APP")).observe(this, appServerResponseObserver);
                }

            }

        }

    }

    /**
     * networkType is 1 for Wi-Fi, 0 for cellular and -1 for none, as produced by
     * handleNetworkChange.
     */
    public final void onNetworkChange(int networkType) {
        a.c.a("onNetworkChange %s", new Object[]{networkType});
        // A callback can arrive after the view is gone; returning early keeps the code below from
        // touching a destroyed fragment.
        if (getView() == null)
            return;
        String connectedSSID = NetworkUtils.getConnectedSsid(requireActivity().getApplication());
        // Nothing to do while still connected to the device's own access point
        if (connectedSSID.startsWith(this.setupViewModel.getDevice().getSSIDPrefix()) ||
                (this.setupViewModel.getDevice().getSSIDPrefix1() != null && connectedSSID.startsWith(this.setupViewModel.getDevice().getSSIDPrefix1()))) {
            return;
        }
        // Works out whether any network is actually usable, separately from the networkType passed
        // in.
        boolean isConnected = false;
        Context context = requireContext();
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService
                    (Context.CONNECTIVITY_SERVICE);

            if (connectivityManager != null) {
                // From Android Q the active network's capabilities decide: cellular, Wi-Fi or
                // Ethernet count as connected, and null capabilities or any other transport count
                // as not.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Network nw = connectivityManager.getActiveNetwork();
                    NetworkCapabilities actNw = connectivityManager.getNetworkCapabilities(nw);
                    if (actNw == null) {
                        isConnected = false;
                        Log.i("update_statut", "Network is available : FALSE ");
                    } else if (actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        isConnected = true;
                    } else if (actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        isConnected = true;
                    } else if (actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                        isConnected = true;
                    } else {
                        isConnected = false;
                        Log.i("update_statut", "Network is available : FALSE ");
                    }


                } else {
                    // Before Q the deprecated NetworkInfo path is used instead; a null result or a
                    // disconnected network means false.
                    try {
                        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                        if (networkInfo != null && networkInfo.isConnected()) {
                            isConnected = true;
                            Log.i("update_statut", "Network is available : true");

                        } else {
                            isConnected = false;
                            Log.i("update_statut", "Network is available : FALSE ");
                        }
                    } catch (Exception e) {
                        // Any exception from the lookup is treated as no connection rather than
                        // passed on.
                        isConnected = false;
                        Log.i("update_statut", "" + e.getMessage());
                        Log.i("update_statut", "Network is available : FALSE ");
                    }

                }
            } else {
                isConnected = false;
                Log.i("update_statut", "Network is available : FALSE ");
            }
        } else {
            isConnected = false;
        }

        // Even when connected, registration starts only if the reported network type suits the
        // device's setup mode.
        if (isConnected) {
            if (this.setupViewModel.getDevice().getSetupMode() == Device.SETUP_MODE.WI_FI) {
                // Wi-Fi setup mode needs networkType 1: for example cellular (0) does not start
                // registration, while Wi-Fi (1) does.
                if (networkType > 0) {
                    appExecutors.mainThread().execute(new DeviceRegisterStartRunnable(this));

                }
            } else {
                // Other setup modes accept Wi-Fi or cellular: 0 and 1 both start registration, and
                // only -1 is rejected.
                if (networkType > -1) {
                    appExecutors.mainThread().execute(new DeviceRegisterStartRunnable(this));
                }
            }
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept in a holder scoped to this fragment and its root becomes the
        // fragment's view.
        DeviceRegisterBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_device_register, container, false);
        bindingHolder = new FragmentScopedHolder<>(this, binding);
        return binding.getRoot();
    }

    /**
     * Undoes whichever listener onViewCreated registered, choosing it by the same SDK level test.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            if (networkStatusReceiver != null) {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered; it is caught and the field is then left as it was.
                try {
                    requireActivity().unregisterReceiver(networkStatusReceiver);
                    networkStatusReceiver = null;
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        } else {
            ConnectivityManager connectivityManager = (ConnectivityManager) requireActivity().getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null && networkCallback != null) {
                connectivityManager.unregisterNetworkCallback(networkCallback);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Stops the countdown while the fragment is not started; the field is kept so it can still be
     * checked elsewhere.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (countDownTimer != null)
            countDownTimer.cancel();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Up to Android M a broadcast receiver reports network changes; above it a NetworkCallback
        // is registered with a default NetworkRequest.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            networkStatusReceiver = new NetworkStatusReceiver(new DeviceRegisterNetworkListener(this));
            NetworkUtils.registerNetworkReceiver(requireActivity(), networkStatusReceiver);
        } else {
            networkCallback = new DeviceRegisterNetworkCallback(this);
            ConnectivityManager connectivityManager = (ConnectivityManager) requireActivity().getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                connectivityManager.requestNetwork(new NetworkRequest.Builder().build(), networkCallback);
            }
        }

        // View models are obtained after the network listener is registered and before the timer
        // starts.
        mqttViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(MqttViewModel.class);
        deviceRegisterViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceViewModel.class);
        setupViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DiscoverViewModel.class);
        bindingHolder.value.setFragment(this);
        bindingHolder.value.setLifecycleOwner(this);
        // The binding starts in a not-loading, error-flagged state; showSetupErrors later changes
        // which parts of the layout are visible.
        bindingHolder.value.setLoading(false);
        bindingHolder.value.setError(true);
        bindingHolder.value.setSettingsModel(setupViewModel);
        handler = new Handler();
        // The timer is created already started; a second onViewCreated would replace this
        // reference with a new running timer.
        countDownTimer = new DeviceRegisterCountDownTimer(this, 3 * 60 * 1000, 1000).start();
        ((AppCompatActivity) requireActivity()).setSupportActionBar(bindingHolder.value.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The toolbar's up arrow behaves like the system back button.
        bindingHolder.value.toolbar.setNavigationOnClickListener((View v) -> {
            requireActivity().onBackPressed();
        });
        // MQTT is connected, and its status observed, only when it is not already connected and a
        // network is available; if it was already connected, subscribeToTopics is not called from
        // here.
        if (!mqttViewModel.getMqttConnection().isConnected() && NetworkUtils.isNetworkConnected(requireContext())) {
            mqttViewModel.connect();
            mqttViewModel.getMqttStatus().observe(getViewLifecycleOwner(), mqttStatusObserver);
        }

    }

    /**
     * Static entry point to navigateToRegisterSuccess for code that holds only a fragment
     * reference.
     */
    public static void onRegisterSuccess(DeviceRegisterFragment fragment) {
        fragment.navigateToRegisterSuccess();
    }

    /**
     * Static entry point to showUnsupportedDevicePopup with the same status rules.
     */
    public static void showUnsupportedDevice(DeviceRegisterFragment fragment, String status) {
        fragment.showUnsupportedDevicePopup(status);
    }

    /**
     * Static entry point to onNetworkChange with the -1, 0 or 1 network type.
     */
    public static void notifyNetworkChange(DeviceRegisterFragment fragment, int networkType) {
        fragment.onNetworkChange(networkType);
    }

    /**
     * Uses the stored device name as the MAC address when none is set yet, then sends the
     * device-status request and hands the reply to DeviceStatusCallback.
     */
    public static void startDeviceRegistration(DeviceRegisterFragment fragment) {
        if (fragment.deviceRegisterViewModel.getMacAddress2() == null) {
            fragment.deviceRegisterViewModel.setMacAddress(fragment.setupViewModel.getDeviceName());
        }
        fragment.deviceRegisterViewModel.getDeviceStatusResponse().enqueue(new DeviceStatusCallback(fragment));
    }

    // Reports 1 for Wi-Fi, 0 for cellular and -1 when the network is not connected
    public static void handleNetworkChange(DeviceRegisterFragment fragment, Network network) {
        ConnectivityManager connectivityManager = (ConnectivityManager) fragment.requireActivity().getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        int networkType = -1;
        if (connectivityManager == null) {
            fragment.onNetworkChange(-1);
        } else {
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
            // If a network has both Wi-Fi and cellular transports, the cellular check runs second,
            // so the result is 0; a network that is not connected stays at -1.
            if (connectivityManager.getNetworkInfo(network).isConnected()) {
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    networkType = 1;
                }
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    networkType = 0;
                }
            }
            fragment.onNetworkChange(networkType);
        }
    }
}

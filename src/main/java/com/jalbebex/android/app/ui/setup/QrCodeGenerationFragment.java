/*
 * Drives the QR-code registration step. It connects to MQTT, requests a temporary token, and waits
 * for server messages that report the device's state. Once MQTT reports CONNECTED, it subscribes
 * to the app-server topics and attaches two response observers. One of those observers records the
 * device's registration id, and the other navigates when that same id comes online. A registration
 * failure replaces the card with a failure layout that leads back to device category. All three
 * view models are activity-scoped, so state written here survives navigation.
 */
package com.jalbebex.android.app.ui.setup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.Navigation;

import app.account.settings.DeviceViewModel;
import app.setup.listeners.DiscoverViewModel;
import app.setup.listeners.TempTokenObserver;
import app.databinding2.FragmentQrCodeGenerationBinding;
import app.di.component.Injectable;
import app.util.AppSettings;
import app.data.repository.BootstrapUrlRepository;
import app.api.FragmentScopedHolder;

import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.mqtt.MqttResponse;
import com.jalbebex.sdk.mqtt.MqttStatus;
import com.jalbebex.sdk.mqtt.MqttViewModel;
import com.hubbleconnected.hubbleready.R;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.AttributeTypes;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.ResponseCodes;

import java.util.List;

import javax.inject.Inject;

import t.a.a;

public class QrCodeGenerationFragment extends Fragment implements Injectable {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public DiscoverViewModel viewModel;
    public MqttViewModel mqttViewModel;
    public DeviceViewModel deviceStatusViewModel;

    @Inject
    public BootstrapUrlRepository setupRepository;

    @Inject
    public AppSettings preferenceStore;

    /**
     * Holds the binding created in onCreateView. The observers reach views through
     * bindingHolder.value, so they rely on the view having been created first.
     */
    public FragmentScopedHolder<FragmentQrCodeGenerationBinding> bindingHolder;

    /**
     * The layout observes this once the lifecycle owner is set in onViewCreated, and onStart sets
     * it to true each time the fragment starts.
     */
    public MutableLiveData<Boolean> isConnecting = new MutableLiveData<>();


    /**
     * Reacts to every MQTT status change, but only CONNECTED does anything. It removes itself
     * first, so a later reconnect does not subscribe again or attach duplicate response observers.
     */
    public Observer<MqttStatus> mqttStatusObserver = new Observer<MqttStatus>() {
        @Override
        public void onChanged(MqttStatus mqttStatus) {
            // The response observers below use the fragment itself as lifecycle owner, not the
            // view lifecycle. They therefore stay attached until the fragment is destroyed.
            if (mqttStatus == MqttStatus.CONNECTED) {
                //1. Stop observing the connection status
                mqttViewModel.getMqttStatus().removeObserver(mqttStatusObserver);
                //2. Subscribe to the app server topics
                mqttViewModel.subscribe(mqttViewModel.getAppServerTopics());
                //3.CLIENT_STATUS
                if (mqttViewModel.getTopic("CLIENT_STATUS") != null) {
                    // A topic is observed only when getTopic returns a non-null name for it.
                    // Otherwise that stream is skipped and its observer is never attached.
                    mqttViewModel.getMqttResponse(mqttViewModel.getTopic("CLIENT_STATUS"))
                            .observe(QrCodeGenerationFragment.this, clientStatusObserver);
                }
                //4. General App Server
                if (mqttViewModel.getTopic("GENERAL_SERVER_APP") != null) {
                    mqttViewModel.getMqttResponse(mqttViewModel.getTopic("GENERAL_SERVER_APP"))
                            .observe(QrCodeGenerationFragment.this, deviceStatusObserver);
                }
            }
        }
    };

    /**
     * Moves to the success screen when the registered device reports ONLINE. Checking
     * getHasBeenHandled and then taking getContentIfNotHandled means a message already consumed,
     * for example one replayed to a new observer, is ignored.
     */
    public Observer<Event<MqttResponse>> clientStatusObserver = new Observer<Event<MqttResponse>>() {
        @Override
        public void onChanged(Event<MqttResponse> responseEvent) {
            if (!responseEvent.getHasBeenHandled()) {
                MqttResponse response = responseEvent.getContentIfNotHandled();
                if (response != null) {
                    // This logs through the a.c logger with format arguments for the registration
                    // id and the status text.
                    a.c.a("Mqtt message received Device regID %s status: %s ", response.getRegId(), response.getStringResponse());
                    //checking if the device is ON-LINE
                    if ("ONLINE".equals(response.getStringResponse()) && viewModel.getDeviceName() != null
                            && viewModel.getDeviceName().equals(response.getRegId())) {
                        // The regId is stored in the activity-scoped DeviceViewModel before
                        // leaving, so it outlives this fragment. For example, if REGISTERED
                        // earlier set the device name to X, then ONLINE for X navigates, while
                        // ONLINE for Y or ONLINE before any REGISTERED is ignored.
                        deviceStatusViewModel.setMacAddress(response.getRegId());
                        navigateToDeviceRegisterSuccess();
                    }
                }
            }
        }
    };


    /**
     * Inspects only SET_DEVICE_STATUS packets whose header code is OK. It walks every
     * device-status attribute in order, so one packet can both show the failure view and set the
     * device name if it carries both statuses.
     */
    public Observer<Event<MqttResponse>> deviceStatusObserver = new Observer<Event<MqttResponse>>() {
        @Override
        public void onChanged(Event<MqttResponse> event) {
            if (!event.getHasBeenHandled()) {
                MqttResponse response = event.getContentIfNotHandled();
                if (response != null) {
                    // The command is logged before filtering, so every unhandled packet on this
                    // topic appears in the log.
                    a.c.a("Mqtt message received : %s", response.getPacketV2().getHeaderv2().getCommand());
                    if (response.getPacketV2().getHeaderv2().getCommand() == CommandTypes.Commands.SET_DEVICE_STATUS) {
                        if (response.getPacketV2().getHeaderv2().getCode() == ResponseCodes.StatusCodes.OK) {
                            List<AttributeTypes.DeviceStatusAttribute> status = response.getPacketV2().getHeaderv2().getAttribute().getDeviceStatusAttributeList();
                            for (AttributeTypes.DeviceStatusAttribute deviceStatus : status) {
                                if (deviceStatus.getStatus() == AttributeTypes.DeviceStatusAttribute.Status.DEVICE_REGISTRATION_FAILED) {
                                    //show registration failed view with a Retry Button
                                    QrCodeGenerationFragment.this.bindingHolder.value.registrationFailedLayout.listLayout.setVisibility(View.VISIBLE);
                                    // Tapping the failure layout's title goes to device category,
                                    // which restarts the choice of device.
                                    QrCodeGenerationFragment.this.bindingHolder.value.registrationFailedLayout.titleText.setOnClickListener(v -> {
                                        navigateToDeviceCategory(v);
                                    });

                                    // The card is hidden so that only the failure layout is
                                    // visible.
                                    QrCodeGenerationFragment.this.bindingHolder.value.cardView.setVisibility(View.GONE);
                                } else if (deviceStatus.getStatus() == AttributeTypes.DeviceStatusAttribute.Status.REGISTERED) {
                                    a.c.a("Device Registration Success: %s", response.getPacketV2().getHeaderv2().getResponseCode());
                                    // Recording the regId as the device name is what arms
                                    // clientStatusObserver, which compares incoming ONLINE
                                    // messages against it.
                                    viewModel.setDeviceName(response.getRegId());
                                }
                            }
                        }
                    }

                }
            }
        }
    };

    public void navigateToDeviceCategory(View view) {
        ActionOnlyNavDirections navDirections = new ActionOnlyNavDirections(R.id.showDeviceCategory);

        // The host is looked up from the activity, so the view argument is not used to find the
        // controller.
        Navigation.findNavController(requireActivity(), androidx.navigation.ui.R.id.container).navigate(navDirections);
    }

    public void navigateToDeviceRegister() {

        ActionOnlyNavDirections navDirections = new ActionOnlyNavDirections(R.id.showDeviceRegisterFragment);

        Navigation.findNavController(requireActivity(), androidx.navigation.ui.R.id.container).navigate(navDirections);

    }


    /**
     * This is the only navigation the code itself triggers, and it is called from
     * clientStatusObserver once the registered device is online.
     */
    public final void navigateToDeviceRegisterSuccess() {

        ActionOnlyNavDirections navDirections = new ActionOnlyNavDirections(R.id.showDeviceRegisterSuccess);

        Navigation.findNavController(requireActivity(), androidx.navigation.ui.R.id.container).navigate(navDirections);
    }

    /**
     * The setup mode is written on the shared Device before navigating, so the discovery screen
     * finds it already set to Wi-Fi.
     */
    public void navigateToDeviceDiscovery() {
        // force Wi-Fi setup mode
        viewModel.getDevice().setSetupMode(Device.SETUP_MODE.WI_FI);

        ActionOnlyNavDirections navDirections = new ActionOnlyNavDirections(R.id.showDeviceDiscoveryFragment);

        Navigation.findNavController(requireActivity(), androidx.navigation.ui.R.id.container).navigate(navDirections);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The binding is created here, but its variables are bound in onViewCreated, after the
        // view exists.
        FragmentQrCodeGenerationBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_qr_code_generation, container, false);

        // Wrapping the binding in the holder ties it to this fragment, and the observers read it
        // through the holder's value.
        bindingHolder = new FragmentScopedHolder<>(this, binding);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // Fetching again in onViewCreated returns this same instance, because the owner and the
        // class are unchanged.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DiscoverViewModel.class);

        bindingHolder.value.setFragment(this);
        // Without a lifecycle owner the layout would not react to changes in the isConnecting
        // LiveData.
        bindingHolder.value.setLifecycleOwner(this);
        bindingHolder.value.setIsConnecting(isConnecting);

        ((AppCompatActivity) requireActivity()).setSupportActionBar(bindingHolder.value.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

        // MqttViewModel and DeviceViewModel are activity-scoped, like DiscoverViewModel, so
        // connection state and the stored MAC address are shared with other screens.
        mqttViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(MqttViewModel.class);
        deviceStatusViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceViewModel.class);
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DiscoverViewModel.class);

        bindingHolder.value.toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());

        // connect is called before the status observer is attached. Because LiveData delivers its
        // latest value to a new observer, a connection that completes quickly is still seen.
        mqttViewModel.connect();
        mqttViewModel.getMqttStatus().observe(getViewLifecycleOwner(), mqttStatusObserver);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start turns the connecting indicator on and requests a new temporary token with the
        // stored session token. The result is handed to a TempTokenObserver that holds this
        // fragment, and it is observed for the view lifecycle only.
        isConnecting.setValue(true);
        viewModel.requestTempToken(preferenceStore.getSessionToken()).observe(getViewLifecycleOwner(), new TempTokenObserver(this));
    }
}

/*
 * Shows a device's MVR schedules in a list built from the device's "mvrSchedule" setting JSON, and
 * shows an empty-state panel when there are none. onViewCreated gets the current device from the
 * activity-scoped DeviceViewModel, hands it to the fragment-scoped MvrScheduleViewModel, and
 * renders the stored JSON through loadSchedule. Once the device's MQTT link reports CONNECTED,
 * responses are watched. An OK response with an MVR attribute replaces the device settings and
 * runs loadSchedule again. The toolbar add item and onScheduleChanged both navigate to the same
 * add/edit destination, the first with no schedule and the second with the chosen one.
 */
package com.jalbebex.android.app.ui.settings;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.account.login.SignUpMarker;
import app.account.settings.DeviceViewModel;
import app.device.settings.ShowMvrAddEditScheduleAction;
import app.device.settings.MvrScheduleViewModel;
import app.device.settings.MvrScheduleListener;
import app.ui.adapter.MvrScheduleAdapter;
import app.databinding2.RecyclerToolbarBinding;
import app.di.component.Injectable;
import app.util.DialogUtils;
import app.util.DeviceUtils2;
import app.api.DeviceUtils;
import app.api.FragmentScopedHolder;
import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.mqtt.MqttResponse;
import com.jalbebex.sdk.mqtt.MqttStatus;
import com.hubbleconnected.hubbleready.R;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.ResponseCodes;

import java.util.Arrays;

import javax.inject.Inject;

public class MVRScheduleFragment extends Fragment implements Injectable, MvrScheduleListener, SignUpMarker {
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Stays null until loadSchedule parses a non-empty schedule list. A later empty list leaves
     * the old adapter attached to the now hidden recycler.
     */
    @Nullable
    public MvrScheduleAdapter adapter;
    public FragmentScopedHolder<RecyclerToolbarBinding> binding;
    @Inject
    public Application application;
    /**
     * Set in onViewCreated, and loadSchedule passes it to each new adapter, so it must be set
     * before loadSchedule runs.
     */
    public MvrScheduleViewModel scheduleViewModel;

    public DeviceViewModel deviceViewModel;
    public Device device;
    /**
     * Number of schedules in the last parsed JSON; it stays 0 until loadSchedule runs.
     */
    public int scheduleCount = 0;

    /**
     * Held in a single field so that each repeated CONNECTED status registers the same observer
     * instance again, which LiveData adds only once for the same owner.
     */
    public Observer<Event<MqttResponse>> mqttObserver = event -> {
        MVRScheduleFragment.this.onMqttResponse(event);
    };

    /**
     * Parses the JSON into ScheduleResponse and picks the list or the empty state from the array
     * length. For {"schedule":[a,b]}, scheduleCount becomes 2, the list is shown and a new adapter
     * wraps both entries. For {"schedule":[]}, it becomes 0 and only the empty panel is shown. The
     * JSON must carry a "schedule" array, because its length is read directly. It writes to the
     * binding, so it must run after onCreateView.
     */
    public final void loadSchedule(@NonNull String schedule_json) {
        ScheduleResponse scheduleResponse = new Gson().fromJson(schedule_json, ScheduleResponse.class);
        scheduleCount = scheduleResponse.getSchedules().length;
        if (scheduleCount == 0) {
            setEmptyState(true);
        } else {
            setEmptyState(false);
            adapter = new MvrScheduleAdapter(requireActivity(), Arrays.asList(scheduleResponse.getSchedules()), scheduleViewModel, this);
            binding.value.recyclerView.setAdapter(adapter);
        }
        DeviceUtils2.isFeatureEnabled();
    }

    /**
     * Passing true hides the recycler and shows the toolbarContent panel, and false does the
     * reverse, so only one of the two is visible at a time.
     */
    public void setEmptyState(boolean visible) {
        if (!visible) {
            binding.value.recyclerView.setVisibility(View.VISIBLE);
            binding.value.toolbarContent.getRoot().setVisibility(View.GONE);
        } else {
            binding.value.recyclerView.setVisibility(View.GONE);
            binding.value.toolbarContent.getRoot().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Navigates with a null schedule, while onScheduleChanged passes the schedule being edited.
     */
    public void navigateToAddSchedule() {
        NavController navController = NavHostFragment.findNavController(this);
        navController.navigate(new ShowMvrAddEditScheduleAction(null, null));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    /**
     * Called only because onCreateView calls setHasOptionsMenu(true).
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {

        inflater.inflate(R.menu.mvr_add, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerToolbarBinding mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_mvr_schedule, container, false);
        mBinding.setLifecycleOwner(this);
        // The binding is kept in a FragmentScopedHolder tied to this fragment, and every other
        // method reaches the views through binding.value.
        binding = new FragmentScopedHolder<>(this, mBinding);
        binding.value.setTitle((String) getString(R.string.mvr_empty_screem_desc));
        binding.value.setSubtitle((String) getString(R.string.mvr_empty_screem_title));
        // The fragment itself is bound as the layout's viewModel variable.
        binding.value.setViewModel(this);
        NavController navController = NavHostFragment.findNavController(this);

        ((AppCompatActivity) requireActivity()).setSupportActionBar(mBinding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Hides the keyboard before handing the up arrow to the activity's back handling.
        mBinding.toolbar.setNavigationOnClickListener(view -> {
            DialogUtils.hideKeyboard(requireActivity());
            requireActivity().onBackPressed();
        });
        setHasOptionsMenu(true);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only add_mvr is handled here; every other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        if (item.getItemId() == R.id.add_mvr) {
            navigateToAddSchedule();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        if (DeviceUtils2.isFeatureEnabled()) {
            menu.findItem(R.id.add_mvr).setVisible(true);
        } else {
            menu.findItem(R.id.add_mvr).setVisible(true);
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // scheduleViewModel lives with this fragment while deviceViewModel lives with the
        // activity, so the current device comes from the selection shared across screens.
        scheduleViewModel = new ViewModelProvider(this, viewModelFactory).get(MvrScheduleViewModel.class);
        deviceViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceViewModel.class);
        device = deviceViewModel.getCurrentDevice();
        scheduleViewModel.setDevice(device);
        String schedule_json = DeviceUtils.getDeviceSettingValue(device, "mvrSchedule");
        // TextUtils.isEmpty is true for both null and "", so a missing setting shows the empty
        // state without parsing anything.
        if (TextUtils.isEmpty(schedule_json)) {
            setEmptyState(true);
        } else {
            loadSchedule(schedule_json);
        }

        // Responses are observed only after a CONNECTED status. Both observers are bound to the
        // view lifecycle, so they are removed when the view is destroyed.
        scheduleViewModel.getDevice().getDeviceMqttWrapper().getMqttStatusLiveData().observe(getViewLifecycleOwner(), status -> {
            if (status == MqttStatus.CONNECTED) {
                scheduleViewModel.getDevice().getDeviceMqttWrapper().responseLiveData.observe(getViewLifecycleOwner(), mqttObserver);
            }
        });
    }

    /**
     * Events are one-time: an event already handled, or one whose content comes back null, is
     * ignored. Only an OK status whose packet header carries an attribute with an MVR response
     * updates the device settings and reloads the list. Every other response is dropped.
     */
    public final void onMqttResponse(Event<MqttResponse> responseEvent) {
        //One time event management
        if (responseEvent.getHasBeenHandled()) {
            return;
        }
        MqttResponse response = responseEvent.getContentIfNotHandled();
        if (response == null) {
            return;
        }

        if (response.getStatusCodes() == ResponseCodes.StatusCodes.OK) {
            if (response.getPacket().getHeader().hasAttribute()) {
                if (response.getPacket().getHeader().getAttribute().hasMvrResponse()) {
                    scheduleViewModel.getDevice().setDeviceSettings(response.getDeviceSettings());
                    loadSchedule(DeviceUtils.getDeviceSettingValue(device, "mvrSchedule"));
                }
            }
        }
    }

    /**
     * Invoked through MvrScheduleListener, since loadSchedule hands this fragment to each adapter
     * it creates.
     */
    @Override
    public void onScheduleChanged(MvrSchedule mvrSchedule) {
        NavController navController = NavHostFragment.findNavController(this);
        navController.navigate(new ShowMvrAddEditScheduleAction(mvrSchedule, null));
    }


    /**
     * Gson target for the "mvrSchedule" JSON. The "schedule" key fills schedules, which stays null
     * when the key is absent.
     */
    public static class ScheduleResponse {
        @SerializedName("schedule")
        public MvrSchedule[] schedules;

        public MvrSchedule[] getSchedules() {
            return schedules;
        }

    }
}

/*
 * Adds or edits an MVR schedule for the current device: a schedule passed in the required
 * "schedule" argument means editing, a null one means adding. onCreateView reads the argument and
 * sets up the toolbar, and onViewCreated builds the schedule view model and loads either the given
 * schedule or default times. subscribeMqttStatus validates the form, starts observing the device's
 * MQTT status and saves; once connected, mqttObserver feeds responses to handleMqttResponse. That
 * method stores the returned device settings and pops the back stack on a successful MVR response,
 * or pops it after a quota snackbar.
 */
package com.jalbebex.android.app.ui.settings;

import android.app.Application;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.format.DateFormat;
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
import androidx.navigation.fragment.NavHostFragment;

import app.api.FragmentScopedHolder;
import app.databinding2.MvrScheduleBinding;
import app.di.component.Injectable;
import app.account.settings.DeviceViewModel;
import app.ui.dialog.SnackbarUtils;
import app.device.settings.MvrAddEditScheduleFragmentArgs;
import app.device.settings.MvrScheduleViewModel;
import app.util.DialogUtils;
import app.util.DndScheduleUtils;
import common.util.KeyBuilder;

import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.mqtt.MqttResponse;
import com.jalbebex.sdk.mqtt.MqttStatus;
import com.hubbleconnected.hubbleready.R;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.ResponseCodes;

import java.io.Serializable;

import javax.inject.Inject;

public class MVRAddEditScheduleFragment extends Fragment implements Injectable {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public Application application;


    public MvrScheduleViewModel scheduleViewModel;

    public DeviceViewModel deviceViewModel;

    public FragmentScopedHolder<MvrScheduleBinding> bindingHolder;
    /**
     * Null in add mode; set from the "schedule" argument in edit mode.
     */
    public MvrSchedule mvrSchedule;

    public Device device;

    /**
     * Kept in a field so that handleMqttResponse can remove this same observer instance.
     */
    public Observer<Event<MqttResponse>> mqttObserver = responseEvent -> {
        handleMqttResponse(responseEvent);
    };


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MvrScheduleBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mvr_add_edit_schedule, container, false);
        binding.setLifecycleOwner(this);
        binding.setFragment(this);
        bindingHolder = new FragmentScopedHolder<>(this, binding);


        Bundle arguments = getArguments();
        MvrAddEditScheduleFragmentArgs fragmentArgs = new MvrAddEditScheduleFragmentArgs();
        if (!KeyBuilder.hasArgument(MvrAddEditScheduleFragmentArgs.class, arguments, "schedule")) {
            throw new IllegalArgumentException("Required argument \"schedule\" is missing and does not have an android:defaultValue");
        }
        // MvrSchedule must be Parcelable or Serializable to be read from the Bundle; otherwise
        // UnsupportedOperationException is thrown.
        if (!Parcelable.class.isAssignableFrom(MvrSchedule.class)
                && !Serializable.class.isAssignableFrom(MvrSchedule.class)) {
            throw new UnsupportedOperationException(MvrSchedule.class.getName()
                    + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // The key must be present, but its value may be null, which puts the screen in add mode.
        MvrSchedule schedule = (MvrSchedule) arguments.get("schedule");
        fragmentArgs.arguments.put("schedule", schedule);
        mvrSchedule = fragmentArgs.getSchedule();

        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

        binding.toolbar.setNavigationOnClickListener(view -> {
            DialogUtils.hideKeyboard(requireActivity());
            requireActivity().onBackPressed();
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The schedule view model is scoped to this fragment, while the device view model is
        // shared through the activity to get the current device.
        scheduleViewModel = new ViewModelProvider(this, viewModelFactory).get(MvrScheduleViewModel.class);
        deviceViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceViewModel.class);
        device = deviceViewModel.getCurrentDevice();

        if (mvrSchedule != null) {
            bindingHolder.value.toolbar.setTitle(R.string.edit_schedule);
            scheduleViewModel.setEditing(true);
            // Seven slots, one per weekday, with '#' for an unselected day; each digit in getDays
            // is both the index and the stored value, so "135" gives "#1#3#5#". Days must hold
            // only digits 0 to 6.
            char[] mask = new char[]{'#', '#', '#', '#', '#', '#', '#'};
            DateFormat.is24HourFormat(requireContext());

            // repacking days to our UI format
            for (char c : mvrSchedule.getDays().toCharArray()) {
                mask[Character.getNumericValue(c)] = c;
            }
            scheduleViewModel.setDayMask(mask);

            // setting UI elements as per backend data
            if (DndScheduleUtils.isInWindow(mvrSchedule.getStart_time(), (long) mvrSchedule.getDuration())) {
                bindingHolder.value.titleText.setVisibility(View.VISIBLE);
            } else {
                bindingHolder.value.titleText.setVisibility(View.GONE);
            }

            scheduleViewModel.loadSchedule(mvrSchedule);
        } else {
            bindingHolder.value.toolbar.setTitle(R.string.add_schedule);
            scheduleViewModel.setEditing(false);
            scheduleViewModel.setDefaultTimes();
        }

        // Set in both modes, since saving and handleMqttResponse reach the device through the view
        // model.
        scheduleViewModel.setDevice(device);

        bindingHolder.value.setViewModel(scheduleViewModel);
    }


    /**
     * Each Event is consumed once: handled events and empty content are ignored. On OK, only a
     * header carrying an MVR response counts; then the observer is removed, the device settings
     * are replaced from the response and the screen closes. MVR_QUOTA_EXCEEDED shows a snackbar
     * and closes; other codes are ignored and the observer stays attached.
     */
    public final void handleMqttResponse(Event<MqttResponse> responseEvent) {
        if (responseEvent.getHasBeenHandled()) {
            return;
        }

        MqttResponse response = responseEvent.getContentIfNotHandled();
        if (response == null) {
            return;
        }

        if (response.getStatusCodes() == ResponseCodes.StatusCodes.OK) {
            if (response.getPacket().getHeader().hasAttribute() &&
                    response.getPacket().getHeader().getAttribute().hasMvrResponse()) {
                scheduleViewModel.getDevice().getDeviceMqttWrapper().responseLiveData.removeObserver(mqttObserver);

                scheduleViewModel.getDevice().setDeviceSettings(response.getDeviceSettings());
                navigateBack();
            }
        } else if (response.getStatusCodes() == ResponseCodes.StatusCodes.MVR_QUOTA_EXCEEDED) {
            // MVR_LIMIT_EXCEEDED
            SnackbarUtils.showSnackbar(requireContext(), R.string.mqtt_mvr_limit_exeeded, -1);
            navigateBack();
        }
    }

    public void navigateBack() {
        NavHostFragment.findNavController(MVRAddEditScheduleFragment.this).popBackStack();
    }

    /**
     * Acts only for the all_day_enable view and only when the new state differs from the view
     * model's, so a repeated callback with the same value does nothing; switching on first sets
     * all-day times, switching off keeps the current times.
     */
    public void onAllDayToggled(View view, boolean toggled) {

        int id = view.getId();

        if (id == R.id.all_day_enable && scheduleViewModel.getAllDay().getValue() != toggled) {
            if (toggled) {
                scheduleViewModel.setAllDayTimes();
            }

            scheduleViewModel.setAllDay(toggled);
        }
    }

    /**
     * An invalid form only shows an error snackbar. Otherwise the status observer is registered
     * before saveSchedule, and each CONNECTED status attaches mqttObserver to the response stream.
     */
    public void subscribeMqttStatus() {
        if (scheduleViewModel.isFormValid()) {
            scheduleViewModel.getDevice().getDeviceMqttWrapper().getMqttStatusLiveData().observe(getViewLifecycleOwner(), status -> {
                if (status == MqttStatus.CONNECTED) {
                    scheduleViewModel.getDevice().getDeviceMqttWrapper().responseLiveData.observe(MVRAddEditScheduleFragment.this.getViewLifecycleOwner(), mqttObserver);
                }
            });

            scheduleViewModel.saveSchedule(requireContext());
        } else {
            SnackbarUtils.showSnackbar(requireContext(), R.string.mvr_error_msg, -1);
        }


    }


}

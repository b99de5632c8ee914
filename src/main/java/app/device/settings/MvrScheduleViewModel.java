/*
 * Holds the add/edit schedule form for one device and sends the matching MQTT packets. Start and
 * end are kept as hours and minutes (-1 until set) plus display strings. These are filled by
 * loadSchedule, setDefaultTimes or setAllDayTimes and changed through pickTime, while the days are
 * a seven-slot mask. saveSchedule, deleteSchedule and updateSchedule all read the device from
 * deviceLiveData, so setDevice must come first. Editing also needs loadSchedule, so the schedule
 * id is known.
 */
package app.device.settings;

import android.app.Application;
import android.app.TimePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.ui.dialog.DialogUtils;
import app.ui.dialog.SnackbarUtils;
import app.util.DndScheduleUtils;

import com.jalbebex.android.app.ui.settings.MvrSchedule;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.mqtt.MqttRequest;
import com.hubbleconnected.hubbleready.R;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.IotPacket;

import java.util.Calendar;

import javax.inject.Inject;

public class MvrScheduleViewModel extends ViewModel {
    public MutableLiveData<Device>  deviceLiveData  = new MutableLiveData<>();
    public MutableLiveData<String> startTimeLiveData = new MutableLiveData<>();
    public MutableLiveData<String> endTimeLiveData = new MutableLiveData<>();
    /**
     * -1 marks an hour or minute not yet chosen; pickTime relies on it to decide whether to open
     * the picker on a stored time.
     */
    public int startHour = -1;
    public int endHour = -1;
    public int startMinute = -1;
    public int endMinute = -1;
    public Application application;
    public MvrSchedule schedule;
    public boolean isEditing;
    /**
     * Seven slots, one per day: '#' means not selected, and any other char is the code toggleDay
     * placed there. Slots holding '#' are dropped when the days string is built, so
     * '#','X','#','Y' followed by three '#' yields "XY".
     */
    public char[] dayMask;
    /**
     * Set from DndScheduleUtils.isAfterOrAt on the current start and end after each load, default
     * or pick.
     */
    public MutableLiveData<Boolean> isValid = new MutableLiveData<>();
    /**
     * The start time as formatted by formatHhmm. It stays null until a start is loaded, defaulted
     * or picked, and saveSchedule refuses to send while it is null.
     */
    public String scheduleTime;
    public MutableLiveData<Boolean> allDay = new MutableLiveData<>();


    @Inject
    public MvrScheduleViewModel(Application application) {
        this.application = application;
        dayMask = new char[]{'#', '#', '#', '#', '#', '#', '#'};
    }

    public void setDevice(Device device) {
        deviceLiveData.setValue(device);
    }

    public void setEditing(boolean isEditing) {
        this.isEditing = isEditing;
    }

    /**
     * Replaces a null value with false, so observers obtained through this getter never see null.
     */
    public MutableLiveData<Boolean> getAllDay() {
        if (allDay.getValue() == null) {
            allDay.setValue(false);
        }

        return allDay;
    }

    public MutableLiveData<Boolean> getIsValid() {
        return isValid;
    }

    public Device getDevice() {
        return deviceLiveData.getValue();
    }

    public LiveData<String> getStartTimeText() {
        return startTimeLiveData;
    }

    /**
     * Valid only when both time strings are non-empty and at least one day slot is not '#'.
     */
    public boolean isFormValid() {
        final String _dayMask = new String(dayMask).replace("#", "");
        return !TextUtils.isEmpty(startTimeLiveData.getValue()) &&
                !TextUtils.isEmpty(endTimeLiveData.getValue()) &&
                !TextUtils.isEmpty(_dayMask);
    }

    /**
     * Fills the form as a whole day: the start is "0000" and the end is shifted by 1440, the same
     * unit a schedule's duration uses.
     */
    public void setAllDayTimes() {
        boolean is24HourFormat = DateFormat.is24HourFormat(application);

        startTimeLiveData.setValue(DndScheduleUtils.toLocalTimeString("0000", is24HourFormat));
        endTimeLiveData.setValue(DndScheduleUtils.shiftTime("0000", 1440L, is24HourFormat));

        startHour = DndScheduleUtils.getCalendarField("0000", Calendar.HOUR_OF_DAY);
        startMinute = DndScheduleUtils.getCalendarField("0000", Calendar.MINUTE);
        scheduleTime = DndScheduleUtils.formatHhmm(startHour, startMinute);

        // The end is computed a second time in 24-hour form with ':' removed, so getCalendarField
        // gets the same digit-only form as "0000"; the earlier call produced the display text in
        // the user's clock format.
        String endTime = DndScheduleUtils.shiftTime("0000", 1440L, true).replace(":", "");
        endHour = DndScheduleUtils.getCalendarField(endTime, Calendar.HOUR_OF_DAY);
        endMinute = DndScheduleUtils.getCalendarField(endTime, Calendar.MINUTE);

        isValid.setValue(DndScheduleUtils.isAfterOrAt(startHour, startMinute, endHour, endMinute));
        setAllDay(true);
    }

    /**
     * The default form starts at "0900" with the end 480 later, built the same way as
     * setAllDayTimes.
     */
    public void setDefaultTimes() {
        boolean is24HourFormat = DateFormat.is24HourFormat(application);

        startTimeLiveData.setValue(DndScheduleUtils.toLocalTimeString("0900", is24HourFormat));
        endTimeLiveData.setValue(DndScheduleUtils.shiftTime("0900", 480L, is24HourFormat));

        startHour = DndScheduleUtils.getCalendarField("0900", Calendar.HOUR_OF_DAY);
        startMinute = DndScheduleUtils.getCalendarField("0900", Calendar.MINUTE);
        scheduleTime = DndScheduleUtils.formatHhmm(startHour, startMinute);

        String endTime = DndScheduleUtils.shiftTime("0900", 480L, true).replace(":", "");
        endHour = DndScheduleUtils.getCalendarField(endTime, Calendar.HOUR_OF_DAY);
        endMinute = DndScheduleUtils.getCalendarField(endTime, Calendar.MINUTE);

        isValid.setValue(DndScheduleUtils.isAfterOrAt(startHour, startMinute, endHour, endMinute));
        setAllDay(DndScheduleUtils.secondsBetween(startHour, startMinute, endHour, endMinute) == 1440);
    }

    public void setDayMask(char[] dayMask) {
        this.dayMask = dayMask;
    }

    public LiveData<String> getEndTimeText() {
        return endTimeLiveData;
    }

    public char[] getDayMask() {
        return dayMask;
    }

    /**
     * Copies a stored schedule into the form, deriving the end from its start time plus its
     * duration; allDay is true only for a duration of exactly 1440. The schedule is kept so
     * saveSchedule can send its id when editing.
     */
    public void loadSchedule(MvrSchedule schedule) {
        this.schedule = schedule;
        boolean is24HourFormat = DateFormat.is24HourFormat(application);

        startTimeLiveData.setValue(DndScheduleUtils.toLocalTimeString(this.schedule.getStart_time(), is24HourFormat));
        endTimeLiveData.setValue(DndScheduleUtils.shiftTime(this.schedule.getStart_time(), this.schedule.getDuration(), is24HourFormat));

        startHour = DndScheduleUtils.getCalendarField(this.schedule.getStart_time(), Calendar.HOUR_OF_DAY);
        startMinute = DndScheduleUtils.getCalendarField(this.schedule.getStart_time(), Calendar.MINUTE);
        scheduleTime = DndScheduleUtils.formatHhmm(startHour, startMinute);

        String endTime = DndScheduleUtils.shiftTime(this.schedule.getStart_time(), this.schedule.getDuration(), true).replace(":", "");
        endHour = DndScheduleUtils.getCalendarField(endTime, Calendar.HOUR_OF_DAY);
        endMinute = DndScheduleUtils.getCalendarField(endTime, Calendar.MINUTE);

        isValid.setValue(DndScheduleUtils.isAfterOrAt(startHour, startMinute, endHour, endMinute));
        setAllDay(this.schedule.getDuration() == 1440);
    }

    /**
     * Flips one day slot between '#' and the given char and recolours the view to match; the cast
     * requires the view to be a TextView.
     */
    public void toggleDay(View view, int dayNum, char str) {
        if (dayMask[dayNum] == '#') {
            dayMask[dayNum] = str;
            view.setSelected(true);
            ((TextView) view).setTextColor(view.getContext().getResources().getColor(R.color.white));
        } else {
            dayMask[dayNum] = '#';
            view.setSelected(false);
            ((TextView) view).setTextColor(view.getContext().getResources().getColor(R.color.black_6));
        }
    }

    public void saveSchedule(Context context) {
        // secondsBetween gives seconds, which integer division turns into whole minutes: 28800
        // seconds gives 480, and 90 seconds gives 1.
        final long seconds = DndScheduleUtils.secondsBetween(startHour, startMinute, endHour, endMinute);
        final long durationValue = seconds / 60;
        final int duration = (int) durationValue;
        final String days = new String(dayMask).replace("#", "");
        DeviceList.DeviceData deviceData = deviceLiveData.getValue().getDeviceData();

        // With no start time or no selected day, only a snackbar is shown and nothing is sent. The
        // device data is read before this check, so a device must already be set.
        if (this.scheduleTime == null || TextUtils.isEmpty(days)) {
            SnackbarUtils.showSnackbar(
                    context, R.string.mvr_error_msg, -1);
            return;
        }

        // Editing sends an update for the loaded schedule's id with the last flag true; otherwise
        // a new schedule is added without an id.
        if (isEditing) {
            final IotPacket.Packet packet = MqttRequest.updateMVRRequest(
                    deviceData.getRegistrationId(), deviceData.getFirmwareVersion(),
                    deviceData.getMacAddress(), schedule.getId(), scheduleTime, duration, days, true);
            deviceLiveData.getValue().getDeviceMqttWrapper().enqueuePacket(packet);
        } else {
            final IotPacket.Packet packet = MqttRequest.addMVRRequest(
                    deviceData.getRegistrationId(), deviceData.getFirmwareVersion(), deviceData.getMacAddress(), scheduleTime, duration, days);
            deviceLiveData.getValue().getDeviceMqttWrapper().enqueuePacket(packet);
        }
    }

    public void deleteSchedule(String scheduleId) {
        DeviceList.DeviceData deviceData = deviceLiveData.getValue().getDeviceData();
        final IotPacket.Packet packet = MqttRequest.deleteMVRRequest(
                 deviceData.getRegistrationId(),
                 deviceData.getFirmwareVersion(), deviceData.getMacAddress(), scheduleId);
        deviceLiveData.getValue().getDeviceMqttWrapper().enqueuePacket(packet);
    }

    /**
     * Asks for confirmation first: only the positive button calls deleteSchedule, and it then
     * dismisses the dialog.
     */
    public void confirmDeleteSchedule(Context context, String scheduleId) {
        DialogUtils.showMessageDialog(
                context, context.getResources().getString(R.string.delete_schedule),
                context.getResources().getString(R.string.delete_confirmation_msg),
                (qDialogInterface, i) -> {
                    deleteSchedule(scheduleId);
                    qDialogInterface.dismiss();
                }, DismissDialogListener.instance, false);
    }

    /**
     * Resends the schedule's own stored start, duration and days and changes only the trailing
     * flag to status, whereas saveSchedule always passes true.
     */
    public void updateSchedule(MvrSchedule schedule, boolean status) {
        DeviceList.DeviceData deviceData = deviceLiveData.getValue().getDeviceData();
        final IotPacket.Packet packet = MqttRequest.updateMVRRequest(
                deviceData.getRegistrationId(), deviceData.getFirmwareVersion(),
                deviceData.getMacAddress(), schedule.getId(),
                schedule.getStart_time(), schedule.getDuration(), schedule.getDays(), status);
        deviceLiveData.getValue().getDeviceMqttWrapper().enqueuePacket(packet);
    }

    public void pickTime(Context context, boolean isStartTime) {
        int savedHour;
        int savedMinute;

        // When editing, the picker opens on the stored start or end if both its hour and minute
        // are set; otherwise it opens on the current clock time.
        if (isEditing && startHour != -1 && startMinute != -1 && isStartTime) {
            savedHour = startHour;
            savedMinute = startMinute;
        } else if (isEditing && endHour != -1 && endMinute != -1 && !isStartTime) {
            savedHour = endHour;
            savedMinute = endMinute;
        } else {
            Calendar calendar = Calendar.getInstance();
            savedHour = calendar.get(Calendar.HOUR_OF_DAY);
            savedMinute = calendar.get(Calendar.MINUTE);
        }

        TimePickerDialog dialog = new TimePickerDialog(
                context, R.style.datepicker,
                (timePicker, hour, minute) -> {
            String localTimeString = DndScheduleUtils.formatTime(
                    hour, minute, DateFormat.is24HourFormat(context));

            // Only a start pick updates scheduleTime; an end pick changes only the end fields and
            // text.
            if (isStartTime) {
                startHour = hour;
                startMinute = minute;
                scheduleTime = DndScheduleUtils.formatHhmm(startHour, startMinute);
                startTimeLiveData.setValue(localTimeString);
            } else {
                endHour = hour;
                endMinute = minute;
                endTimeLiveData.setValue(localTimeString);
            }

            // Validity and allDay are recomputed from both ends after every pick, so picking one
            // end can change flags that also depend on the other.
            isValid.setValue(DndScheduleUtils.isAfterOrAt(startHour, startMinute, endHour, endMinute));
            setAllDay(DndScheduleUtils.secondsBetween(startHour, startMinute, endHour, endMinute) == 86400);
        }, savedHour, savedMinute, DateFormat.is24HourFormat(context));
        dialog.show();
    }

    public void setAllDay(boolean value) {
        allDay.setValue(value);
    }
}

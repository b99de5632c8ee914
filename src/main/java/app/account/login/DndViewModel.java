/*
 * Holds the state of a do-not-disturb schedule editor. Start and end hour and minute are kept as
 * plain ints, while labels and flags are kept as LiveData, and accountId and sessionId scope
 * almost every DndRepository call, so they must be set first. showTimePicker is the main editing
 * path: each pick updates the int fields, recomputes validRange and saving, and writes a formatted
 * label. createCronRequest and applyCronToSession later turn those int fields into a cron schedule
 * plus a duration in seconds. submitSettings feeds requestTrigger, and the switchMap set up in the
 * constructor turns that into requestResult.
 */
package app.account.login;

import android.app.TimePickerDialog;
import android.content.Context;
import android.text.format.DateFormat;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.api.NullLiveData;
import app.data.repository.DndRepository;
import app.storage.model.ScheduleConfig;
import app.ui.dialog.SnackbarUtils;
import app.util.DndScheduleUtils;

import com.jalbebex.android.app.util.CronExpressionCreator;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.request.account.DNDRequest;
import com.jalbebex.sdk.model.vo.response.account.DndSessionInfo;
import com.hubbleconnected.hubbleready.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import s.b_2;

public class DndViewModel extends ViewModel {

    /**
     * Every value set here re-runs the constructor's switchMap. A null value produces NullLiveData
     * and makes no repository call.
     */
    public MutableLiveData<DNDRequest> requestTrigger = new MutableLiveData<>();

    public DndRepository repository;

    @Inject
    public DndViewModel(DndRepository repository) {
        this.repository = repository;
        // switchMap drops the previous source whenever a new request arrives, so requestResult
        // reflects only the latest submitted DNDRequest. accountId and sessionId are read when the
        // lambda runs, not when the constructor runs, so they must be set before submitSettings is
        // called.
        requestResult = Transformations.switchMap(requestTrigger, dndRequest -> {
            if (dndRequest == null) {
                return new NullLiveData();
            } else {
                return repository.deleteDndSettings(accountId, sessionId, dndRequest);
            }
        });
    }

    /**
     * Display labels for the two pickers. showTimePicker writes them in "HH:mm" or "hh:mm aa" form
     * and parses them back when only one side has been picked.
     */
    public MutableLiveData<String> endTimeText = new MutableLiveData<>();
    public MutableLiveData<String> startTimeText = new MutableLiveData<>();

    public LiveData<Resource<DndSessionInfo[]>> requestResult;

    /**
     * refreshEnabled is passed through to every fetchDndSessions call. sameDayEnabled turns on the
     * fill-in of the unpicked side in showTimePicker.
     */
    public boolean refreshEnabled;
    public boolean sameDayEnabled;
    public String accountId;
    public String sessionId;
    public MutableLiveData<Integer> selectedHour = new MutableLiveData<>();
    public MutableLiveData<Integer> selectedMinute = new MutableLiveData<>();
    public MutableLiveData<Boolean> dndEnabled = new MutableLiveData<>();
    public MutableLiveData<Boolean> dndActive = new MutableLiveData<>();
    public MutableLiveData<Boolean> validRange = new MutableLiveData<>();
    public MutableLiveData<Boolean> saving = new MutableLiveData<>();

    public int getStartHour() {
        return startHour;
    }

    /**
     * These are 24-hour clock values, and they stay 0 until a time is picked or reset() runs.
     * showTimePicker treats an hour of 0 as "not picked yet", so a genuine 00:xx pick is also
     * treated as unpicked when the other side is chosen.
     */
    public int startHour;
    public int startMinute;
    public int endHour;
    public int endMinute;

    public DndSessionInfo[] sessionInfos;

    public b_2<DndSessionInfo[]> getDndSettings() {
        return new b_2<>(repository.getDndSettings(accountId));
    }

    public void setValidRange(Boolean validRange) {
        this.validRange.setValue(validRange);
    }

    public LiveData<DndSessionInfo> getLatestSession() {
        return repository.getSessionInfoByKey(sessionId);
    }

    public void setSessionInfos(DndSessionInfo[] sessionInfos) {
        this.sessionInfos = sessionInfos;
    }

    public void setSessionId(String sid) {
        sessionId = sid;
    }

    public LiveData<Resource<DndSessionInfo[]>> fetchDndSessions(DndSessionInfo[] body) {
        return repository.updateDndSessions(sessionId, accountId, body);
    }

    /**
     * Changes the DND data of sessionInfo in place and returns it wrapped in a one-element array.
     * When the creator has no schedule, it shows a snackbar and returns null, and the caller must
     * treat that as nothing to save.
     */
    public DndSessionInfo[] applyCronToSession(Context context, DndSessionInfo sessionInfo, CronExpressionCreator cronExpressionCreator) {
        DndSessionInfo[] triggerVal = new DndSessionInfo[1];
        if (cronExpressionCreator.isScheduled()) {

            triggerVal[0] = sessionInfo;
            boolean is24HourFormat = DateFormat.is24HourFormat(context);
            // The cron time is built from the int fields, not from startTimeText. The duration
            // below comes from the same four fields, so both stay consistent with the last pick.
            String time = DndScheduleUtils.toLocalTimeString(startHour, startMinute);
            cronExpressionCreator.setTime(time);
            sessionInfo.getDndData()
                    .setSchedule(cronExpressionCreator.buildCronExpression());
            long secs = DndScheduleUtils.secondsBetween(startHour, startMinute, endHour, endMinute);
            sessionInfo.getDndData().setDuration(secs);

        } else {
            SnackbarUtils.showSnackbar(context, R.string.mvr_error_msg, 0);
            return null;

        }
        return triggerVal;

    }


    public MutableLiveData<String> getStartTimeText() {
        return startTimeText;
    }

    public void setStartTimeText(String startTimeText) {
        this.startTimeText.setValue(startTimeText);
    }

    /**
     * Local sessions for sessionId are cleared first, and then fetched again using the current
     * refreshEnabled flag.
     */
    public LiveData<Resource<DndSessionInfo[]>> refreshDndSessions() {
        repository.clearSessions(sessionId);
        return repository.fetchDndSessions(accountId, sessionId, refreshEnabled);
    }

    public void setDndEnabled(boolean dndEnabled) {
        // The value is set only when it is unset or differs from the current one, so observers are
        // not notified when the same flag is set again.
        if (this.dndEnabled.getValue() == null || this.dndEnabled.getValue() != dndEnabled) {
            this.dndEnabled.setValue(dndEnabled);
        }
    }

    public LiveData<Integer> getSessionCount() {
        return repository.getSessionCount(sessionId);
    }


    public LiveData<Boolean> getDndEnabled() {
        if (dndEnabled == null) {
            dndEnabled.setValue(false);
        }
        return dndEnabled;
    }

    public LiveData<Boolean> getDndActive() {
        if (dndActive == null) {
            dndActive.setValue(false);
        }
        return dndActive;
    }

    public MutableLiveData<Boolean> getValidRange() {
        // Defaults to false when nothing has been set, so observers see an invalid range before
        // any time is picked.
        if (validRange == null || validRange.getValue() == null) {
            validRange.setValue(false);
        }

        return validRange;
    }

    public MutableLiveData<Integer> getSelectedMinute() {
        return selectedMinute;
    }

    public void setSelectedMinute(Integer selectedMinute) {
        this.selectedMinute.setValue(selectedMinute);
    }

    public MutableLiveData<Integer> getSelectedHour() {
        return selectedHour;
    }

    public void setSelectedHour(Integer selectedHour) {
        this.selectedHour.setValue(selectedHour);
    }

    public void setDndActive(boolean dndActive) {
        if (this.dndActive.getValue() == null || this.dndActive.getValue() != dndActive) {
            this.dndActive.setValue(dndActive);
        }
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    public MutableLiveData<String> getEndTimeText() {
        return endTimeText;
    }

    public void setEndTimeText(String endTimeTxt) {
        this.endTimeText.setValue(endTimeTxt);
    }

    public int getStartMinute() {
        return startMinute;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public void setSameDayEnabled(boolean sameDayEnabled) {
        this.sameDayEnabled = sameDayEnabled;
    }

    public LiveData<Resource<DndSessionInfo[]>> getDndSessions() {
        return repository.fetchDndSessions(accountId, sessionId, refreshEnabled);
    }

    public DndSessionInfo[] getSessionInfos() {
        return sessionInfos;
    }

    public b_2<DndSessionInfo[]> saveDndSessions(DndSessionInfo[] body) {
        return new b_2<>(repository.pushDndSessions(body, accountId));
    }

    public LiveData<DndSessionInfo> getDndSession() {
        return repository.getSessionInfo(sessionId);
    }

    public LiveData<DndSessionInfo[]> getDndSessionList() {
        return repository.getSessionInfoList(sessionId);
    }

    /**
     * This path goes through requestTrigger, so its outcome arrives on requestResult.
     * updateSettings below calls the repository directly and returns its own wrapped result.
     */
    public void submitSettings(List<String> settingsIds) {
        DNDRequest dndRequest = new DNDRequest();
        dndRequest.setSettingIds(settingsIds);
        requestTrigger.setValue(dndRequest);
    }

    public b_2<Void> updateSettings(List<String> list) {
        DNDRequest dndRequest = new DNDRequest();
        dndRequest.setSettingIds(list);
        return new b_2<>(repository.requestDndSetting(accountId, dndRequest));
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setRefreshEnabled(boolean refreshEnabled) {
        this.refreshEnabled = refreshEnabled;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public LiveData<Resource<DndSessionInfo[]>> getDndSessionsByRequest(DNDRequest request) {
        return repository.loadDndSessions(request, accountId, sessionId);
    }

    public MutableLiveData<Boolean> getSaving() {
        // Defaults to false on first read, so observers never receive a null saving flag.
        if (saving.getValue() == null) {
            saving.setValue(false);
        }
        return saving;
    }

    public void setSaving(boolean saving) {
        this.saving.setValue(saving);
    }

    /**
     * The dialog opens at the current time and uses the device's 12- or 24-hour setting. The same
     * setting later decides how labels are formatted and parsed.
     */
    public void showTimePicker(Context context, boolean isStartTime) {

        final Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        boolean is24HrFormat = DateFormat.is24HourFormat(context);

        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(context, R.style.datepicker, (view, hourOfDay, minute1) -> {
            String time = String.format("%02d", hourOfDay) + ":" + String.format("%02d", minute1);
            if (isStartTime) {
                // A start pick overwrites only the start fields. The end fields are filled from
                // endTimeText below only when the end is still at hour 0.
                startHour = hourOfDay;
                startMinute = minute1;
                // fill in the end time from its text if it has not been picked yet
                if (sameDayEnabled && endHour == 0) {
                    if (endTimeText != null && endTimeText.getValue() != null) {
                        // Parsing uses the current 12/24-hour setting, which matches how this
                        // method wrote the label, as long as the setting has not changed between
                        // picks.
                        Calendar valueCal = DndScheduleUtils.parseTimeToCalendar(endTimeText.getValue(), is24HrFormat);
                        endHour = valueCal.get(Calendar.HOUR_OF_DAY);
                        endMinute = valueCal.get(Calendar.MINUTE);
                    }
                }
            } else {
                endHour = hourOfDay;
                endMinute = minute1;
                // fill in the start time from its text if it has not been picked yet
                if (sameDayEnabled && startHour == 0) {
                    if (startTimeText != null && startTimeText.getValue() != null) {
                        Calendar valueCal = DndScheduleUtils.parseTimeToCalendar(startTimeText.getValue(), is24HrFormat);
                        startHour = valueCal.get(Calendar.HOUR_OF_DAY);
                        startMinute = valueCal.get(Calendar.MINUTE);
                    }
                }
            }

            // Both validRange here and saving below are recomputed from all four int fields after
            // every pick, so they account for the side that was not just changed. saving is true
            // only when the span is exactly 24*3600 = 86400 seconds, and any other span sets it to
            // false.
            validRange.setValue(DndScheduleUtils.isAfterOrAt(startHour, startMinute, endHour, endMinute));

            // Locale.ENGLISH keeps the digits and AM/PM markers in English whatever the device
            // locale is. For example, 13:05 becomes "13:05" in 24-hour mode or "01:05 PM"
            // otherwise.
            String patternstr = is24HrFormat ? "HH:mm" : "hh:mm aa";
            SimpleDateFormat timeFormat = new SimpleDateFormat(patternstr, Locale.ENGLISH);
            final Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute1);
            calendar.set(Calendar.SECOND, 0);
            String local_time = timeFormat.format(calendar.getTime());
            if (isStartTime) {
                setStartTimeText(local_time);
            } else {
                setEndTimeText(local_time);
            }
            // a full 24 hour span
            setSaving(DndScheduleUtils.secondsBetween(startHour, startMinute, endHour, endMinute) == (24 * 3600));
        }, hour, minute, is24HrFormat);
        mTimePicker.show();
    }

    public LiveData<Resource<DndSessionInfo[]>> getRequestResult() {
        return requestResult;
    }

    /**
     * Builds a "DND" request holding one ScheduleConfig. It returns null and shows a snackbar when
     * the creator has no schedule.
     */
    public DNDRequest createCronRequest(Context context, CronExpressionCreator cronExpressionCreator) {
        if (cronExpressionCreator.isScheduled()) {
            DNDRequest dndRequest = new DNDRequest();
            dndRequest.setSessionId(sessionId);
            dndRequest.setType("DND");
            ScheduleConfig scheduleConfig = new ScheduleConfig();

            // When startTimeText has no value, the config is sent with only enabled set to true,
            // and with no schedule, duration or time zone.
            if (startTimeText.getValue() != null) {
                String time = DndScheduleUtils.toLocalTimeString(startHour, startMinute);
                boolean is24HrFormat = DateFormat.is24HourFormat(context);
                cronExpressionCreator.setTime(time);
                long secs = DndScheduleUtils.secondsBetween(startHour, startMinute, endHour, endMinute);
                scheduleConfig.setDuration(secs);
                scheduleConfig.setSchedule(cronExpressionCreator.buildCronExpression());
                scheduleConfig.setTimeZone("UTC");
            }
            scheduleConfig.setEnabled(true);
            ScheduleConfig[] scheduleConfigArr = {scheduleConfig};
            dndRequest.setDndDataList(scheduleConfigArr);
            return dndRequest;

        } else {
            SnackbarUtils.showSnackbar(context, R.string.mvr_error_msg, 0);
            return null;
        }
    }

    /**
     * Wraps a single session in a one-element array so it can be passed to the repository calls
     * that take arrays.
     */
    public DndSessionInfo[] wrapSession(DndSessionInfo entry) {
        DndSessionInfo[] triggerVal = new DndSessionInfo[1];
        triggerVal[0] = entry;
        return triggerVal;
    }

    /**
     * Zeroes only the four int fields and leaves the labels and LiveData flags unchanged.
     * Afterwards, showTimePicker treats both sides as unpicked.
     */
    public void reset() {
        startHour = 0;
        endHour = 0;
        endMinute = 0;
        startMinute = 0;
    }

    public DNDRequest buildDndRequest(DndSessionInfo tsession) {
        DNDRequest dndRequest = new DNDRequest();
        dndRequest.setSessionId(sessionId);
        dndRequest.setType("DND");
        // The session's existing DND data is sent as it is, so any changes must be made on
        // tsession before this call.
        ScheduleConfig[] scheduleConfigArr = {tsession.getDndData()};
        dndRequest.setDndDataList(scheduleConfigArr);
        return dndRequest;
    }

    public b_2<DndSessionInfo[]> saveDndRequest(DNDRequest request) {

        return new b_2<>(repository.requestDndUpdate(request, accountId));
    }

    public LiveData<Resource<DndSessionInfo[]>> removeDndSessions(DndSessionInfo[] update) {
        // A null or empty update skips the local save but still returns a fresh fetch.
        if (update != null && update.length > 0) {
            repository.saveSessionInfos(update);
        }
        return repository.fetchDndSessions(accountId, sessionId, refreshEnabled);
    }

    public void removeSettingIds(List<String> settingIds) {
        // A null or empty list does nothing.
        if (settingIds != null && settingIds.size() > 0) {
            repository.deleteSettingIds(settingIds);
        }
    }

    public LiveData<Boolean> getDndStatus() {
        return repository.getSessionEnabled(sessionId);
    }

    // disables every enabled session and returns the ones that were changed
    public DndSessionInfo[] disableEnabledSessions(DndSessionInfo[] sessions) {
        List<DndSessionInfo> changedSessions = new ArrayList<>();
        // Sessions are changed in place, so the caller's array reflects the change too. For
        // example, three sessions with two enabled leave all three disabled and return an array of
        // two.
        for (DndSessionInfo session : sessions) {
            if (session.getDndData().isEnabled()) {
                session.getDndData().setEnabled(false);
                changedSessions.add(session);
            }
        }
        return changedSessions.toArray(new DndSessionInfo[changedSessions.size()]);
    }


}

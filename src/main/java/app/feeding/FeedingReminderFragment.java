/*
 * Shows and edits per-profile feeding reminder settings: whether reminders are on, how long after
 * the latest entry they fire, and an optional timeout window with a start and an end time. Every
 * stored key ends with the profile name read in onActivityCreated, so that method must run before
 * any listener writes a preference. onCreate takes the latest entry time and baby name from the
 * arguments, and these are passed on whenever a reminder job is scheduled. Clicks open either a
 * popup list of durations, handled by ReminderItemClickListener through this fragment's public
 * fields, or a time picker that saves one window boundary.
 */
package app.feeding;

import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import app.api.AppContext;
import com.jalbebex.android.app.ui.norlera.common.AddPumpingFragment;
import com.jalbebex.android.app.ui.norlera.common.BottomArticlesHost;
import app.ui.BaseFragment;
import app.di.component.Injectable;
import app.prefs.AppPreferences;

import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import com.hubbleconnected.hubbleready.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Class for feeding reminder settings view
 *
 */

public class FeedingReminderFragment extends BaseFragment implements View.OnClickListener, AddPumpingFragment, Injectable {
    /**
     * Loaded from R.array.reminder_time and indexed in parallel with reminderDurations: position i
     * shows label i and stores duration i, so both arrays must keep the same order and length.
     */
    public String[] reminderLabels;
    @Inject
    public AppPreferences preferences;
    /**
     * Reminder delays in minutes; the default stored value of 10800000 ms equals 180 minutes,
     * which is index 6.
     */
    public final int[] reminderDurations = {60, 90, 120, 150, 180, 210, 240, 270, 300};
    /**
     * Stays 0, and babyName stays null, when the fragment is created without arguments.
     */
    public long latestEntryTime = 0;
    public String babyName;
    /**
     * The duration selection popup; ReminderItemClickListener dismisses it through this field.
     */
    public PopupWindow timePopup;
    /**
     * Overlay that is made visible to grey out the settings while the reminder is switched off.
     */
    public View disableView;
    public TextView reminderTimeView, timeoutLabel, timeoutToView, feedingTimeoutStart, feedingTimeoutEnd;
    /**
     * Set in onAttach and used for the 24-hour check and the list adapter, so it is null before
     * attachment.
     */
    public Context context;
    public SwitchCompat reminderSwitch, timeoutSwitch;
    public String profileName;
    public BottomArticlesHost listener;
    /**
     * A second injected preferences store, read only for the selected profile name.
     */
    @Inject
    public app.prefs.AppPreferences settings;

    /**
     * Reads resources through the application-wide AppContext, because a fragment has no context
     * of its own while it is being constructed.
     */
    public FeedingReminderFragment() {
        super();
        reminderLabels = AppContext.appContext.getResources().getStringArray(R.array.reminder_time);
    }

    /**
     * Returns true to consume the back press when it only closes an open popup; otherwise the host
     * handles it.
     */
    @Override
    public boolean onBackPressed() {
        if (timePopup != null && timePopup.isShowing()) {
            timePopup.dismiss();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Convert time to required format for user display.
     *
     * @param time Time using 24 hour format.
     * @return The formatted time. If 24hour format is disabled, it will be in AM/PM format.
     */
    public final String formatTime(String time) {
        // Example: "23:00" becomes "11:00 PM" when the device uses 12-hour time. If parsing fails,
        // the input string is returned unchanged.
        try {
            SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            Date date = sdf1.parse(time);
            if (!android.text.format.DateFormat.is24HourFormat(context)) {
                SimpleDateFormat sdf2 = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
                time = sdf2.format(date);
            } else {
                // Re-formatting in 24-hour mode still zero-pads, so a picker value such as "6:5"
                // is shown as "06:05".
                time = sdf1.format(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * When reminders are off, the timeout listener is detached before the switch is disabled, so
     * its state cannot write preferences. When they are on, the listener is attached again.
     * disableView must already be bound before this is called.
     */
    public final void updateReminderVisibility(boolean isChecked) {
        if (isChecked) {
            disableView.setVisibility(View.GONE);
            timeoutSwitch.setEnabled(true);
            timeoutSwitch.setOnCheckedChangeListener(timeoutCheckedListener);
        } else {
            disableView.setVisibility(View.VISIBLE);
            timeoutSwitch.setOnCheckedChangeListener(null);
            timeoutSwitch.setEnabled(false);
        }
    }

    /**
     * Recolours the timeout row and stores the timeout flag for the current profile.
     */
    public CompoundButton.OnCheckedChangeListener timeoutCheckedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            setTimeoutEnabled(b);
            if (b) {
                preferences.putBoolean("feeding_reminder_timeout_flag_" + profileName, true);
            } else {
                preferences.putBoolean("feeding_reminder_timeout_flag_" + profileName, false);
            }
        }
    };

    /**
     * Changes only text colours; clicks are still gated separately in onClick by checking both
     * switches.
     */
    public final void setTimeoutEnabled(boolean flag) {
        if (flag) {
            int grayColor = AppContext.appContext.getResources().getColor(R.color.color_text_gray);
            timeoutLabel.setTextColor(AppContext.appContext.getResources().getColor(R.color.colorBluePrimaryDark));
            timeoutToView.setTextColor(grayColor);
            feedingTimeoutStart.setTextColor(grayColor);
            feedingTimeoutEnd.setTextColor(grayColor);
        } else {
            int dividerGrayColor = AppContext.appContext.getResources().getColor(R.color.color_divider_grey);
            timeoutLabel.setTextColor(dividerGrayColor);
            timeoutToView.setTextColor(dividerGrayColor);
            feedingTimeoutStart.setTextColor(dividerGrayColor);
            feedingTimeoutEnd.setTextColor(dividerGrayColor);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Falls back to the literal "selected_profile" as the profile name, and every key below is
        // suffixed with it.
        profileName = settings.getString("selected_profile", "selected_profile");
        reminderSwitch = requireView().findViewById(R.id.feeding_reminder_notification);
        timeoutSwitch = requireView().findViewById(R.id.feeding_reminder_timeout_switch);
        // Reminders default to enabled and the timeout window to disabled. Both are restored
        // before any listener is set, so restoring state schedules nothing and writes nothing.
        reminderSwitch.setChecked(preferences.getBoolean("feeding_reminder_enable_flag_" + profileName, true));
        timeoutSwitch.setChecked(preferences.getBoolean("feeding_reminder_timeout_flag_" + profileName, false));
        reminderSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                updateReminderVisibility(checked);
                if (checked) {
                    preferences.putBoolean("feeding_reminder_enable_flag_" + profileName, true);
                    // Passes 0 when no duration has ever been stored.
                    long reminderDuration = preferences.getLongOrZero("feeding_reminder_duration_" + profileName);
                    NorleRaUtil.scheduleFeedingJob(reminderDuration, latestEntryTime, profileName, babyName);
                } else {
                    preferences.putBoolean("feeding_reminder_enable_flag_" + profileName, false);
                    NorleRaUtil.cancelFeedingNotifications(profileName);
                }
            }
        });
        // Bound before updateReminderVisibility is called on the next line, which sets its
        // visibility.
        disableView = requireView().findViewById(R.id.reminder_disable_view);
        updateReminderVisibility(reminderSwitch.isChecked());
        reminderTimeView = requireView().findViewById(R.id.feeding_reminder_time);
        timeoutLabel = requireView().findViewById(R.id.feeding_reminder_timeout_label);
        timeoutToView = requireView().findViewById(R.id.feeding_timeout_to);
        feedingTimeoutStart = requireView().findViewById(R.id.feeding_reminder_timeout_start);
        feedingTimeoutEnd = requireView().findViewById(R.id.feeding_reminder_timeout_end);
        // Example: the default 10800000 ms gives 10800000 / 60000 = 180 minutes, which matches
        // index 6, so label 6 is shown.
        long reminderDurationMillis = preferences.getLong("feeding_reminder_duration_" + profileName, 10800000L);
        int pos = -1;
        int duration = (int) (reminderDurationMillis / 60000L);
        for (int i = 0; i < reminderDurations.length; i++) {
            if (reminderDurations[i] == duration) {
                pos = i;
                break;
            }
        }
        // If the stored duration matches no entry, the label keeps its layout text.
        if (pos != -1) {
            reminderTimeView.setText(reminderLabels[pos]);
        }
        // Times are stored as 24-hour "H:m" strings and converted for display only.
        String startTime = preferences.getString("feeding_reminder_timeout_start_flag_" + profileName, "23:00");
        String endTime = preferences.getString("feeding_reminder_timeout_end_flag_" + profileName, "06:00");
        startTime = formatTime(startTime);
        endTime = formatTime(endTime);
        feedingTimeoutStart.setText(startTime);
        feedingTimeoutEnd.setText(endTime);
        // Brings the colours in line with the restored timeout switch, which did not trigger its
        // listener.
        setTimeoutEnabled(timeoutSwitch.isChecked());
        requireView().findViewById(R.id.reminder_duration_section).setOnClickListener(this);
        reminderTimeView.setOnClickListener(this);
        feedingTimeoutStart.setOnClickListener(this);
        feedingTimeoutEnd.setOnClickListener(this);
        requireView().findViewById(R.id.feeding_reminder_clock_start).setOnClickListener(this);
        requireView().findViewById(R.id.feeding_reminder_clock_end).setOnClickListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The host activity must implement BottomArticlesHost, otherwise this cast throws
        // ClassCastException.
        listener = (BottomArticlesHost) context;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reminder_duration_section:
            case R.id.feeding_reminder_time:
                // The duration list opens only while reminders are enabled.
                if (reminderSwitch.isChecked()) {
                    LayoutInflater inflater = (LayoutInflater) AppContext.appContext
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View popupView = inflater.inflate(R.layout.reminder_select_layout, null);
                    ListView reminderListView = popupView.findViewById(R.id.reminder_listview);
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.reminder_select_text,
                            reminderLabels);
                    reminderListView.setAdapter(adapter);
                    // Closes any popup that is already open before the field is replaced, so the
                    // earlier window is not left on screen.
                    if (timePopup != null && timePopup.isShowing()) {
                        timePopup.dismiss();
                    }
                    timePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    reminderListView.setOnItemClickListener(new ReminderItemClickListener(FeedingReminderFragment.this));
                    timePopup.showAtLocation(reminderTimeView, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.feeding_reminder_clock_start:
            case R.id.feeding_reminder_timeout_start:
                // The time pickers open only while both switches are on, because setTimeoutEnabled
                // alone does not block clicks.
                if (reminderSwitch.isChecked() && timeoutSwitch.isChecked()) {
                    showTimePicker(feedingTimeoutStart, "feeding_reminder_timeout_start_flag_");
                }
                break;
            case R.id.feeding_reminder_clock_end:
            case R.id.feeding_reminder_timeout_end:
                if (reminderSwitch.isChecked() && timeoutSwitch.isChecked()) {
                    showTimePicker(feedingTimeoutEnd, "feeding_reminder_timeout_end_flag_");
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them the defaults of 0 and null are kept.
        Bundle bundle = getArguments();
        if (bundle != null) {
            latestEntryTime = bundle.getLong("latest_entry_time");
            babyName = bundle.getString("baby_name");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.feeding_reminder_setting, container, false);
        // Sets the title on the host activity's toolbar view, if that layout contains it.
        if (getActivity() != null) {
            TextView titleView = getActivity().findViewById(R.id.feeding_toolbar_title);
            if (titleView != null) {
                titleView.setText(getResources().getString(R.string.feeding_reminder_title));
            }
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the popup and clears the reference so the window does not outlive the
        // fragment.
        if (timePopup != null && timePopup.isShowing()) {
            timePopup.dismiss();
        }
        timePopup = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the host's settings control while this screen is showing.
        if (listener != null) {
            listener.setSettingsVisibility(View.GONE);
        }
    }

    /**
     * Method to launch time picker.
     *
     * @param textView The text view to be updated with time.
     * @param flag     The flag strings to update specific preference.
     */
    public final void showTimePicker(final TextView textView, final String flag) {
        // The picker opens at the current time, not at the stored boundary.
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(),
                R.style.datepicker, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // The result is not zero-padded, so 7:05 is stored as "7:5"; formatTime parses it
                // and pads it only for display.
                String time = hourOfDay + ":" + minute;
                // The key is the passed prefix plus profileName, which matches the keys read in
                // onActivityCreated.
                preferences.putString(flag + profileName, time);
                textView.setText(formatTime(time));
            }
        }, hour, minute, android.text.format.DateFormat.is24HourFormat(context));
        timePickerDialog.show();

    }
}

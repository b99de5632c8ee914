/*
 * Screen for adding or editing one pumping entry. onCreate reads an optional existing PumpingData,
 * the baby name and the unit preference. onActivityCreated binds the views, sets up both rulers
 * and fills date, time, duration, quantities and notes, either from that entry or from the current
 * time. The date and time pickers and the two ruler listeners write back into the public fields
 * here. savePumping checks the inputs, parses the date and time texts into epoch seconds and
 * passes a new PumpingData to savePumpingData, whose view-model results end in handleSaveResult.
 */
package app.pumping;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.IterableManager;
import app.api.AppContext;
import com.jalbebex.android.app.ui.norlera.common.DashboardListener;
import com.jalbebex.android.app.ui.norlera.common.FragmentNavigator;
import app.databinding.BaseHubbleFragment;
import app.di.component.Injectable;
import app.prefs.AppPreferences;
import app.prenatal.profile.filter.NumberRangeFilter;
import app.analytics.AnalyticsLogger;
import app.storage.PrefsStore;

import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import com.jalbebex.android.app.ui.rulerpicker.RulerValuePicker;
import com.jalbebex.sdk.norlera.pumping.PumpingData;
import com.hubbleconnected.hubbleready.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

public class PumpingFragment2 extends BaseHubbleFragment implements View.OnClickListener, Injectable {
    @Inject
    public PrefsStore sharedPrefs;
    /**
     * Entry being edited, set in onCreate from the "pumping_tracker" argument; null means a new
     * entry is being added.
     */
    public PumpingData pumpingData;
    public Context context;
    public FragmentNavigator host;
    public CircleImageView profileImage;
    public TextView babyNameText;
    public TextView dateIcon;
    public TextView dateText;
    public ImageView calendarIcon;
    public ImageView clockIcon;
    public TextView timeView;
    public TextView timeText;
    public EditText durationMinEdit;
    public EditText durationSecEdit;
    public TextView leftQuantityText, rightQuantityText;
    public RulerValuePicker leftRuler;
    public RulerValuePicker rightRuler;
    public EditText notesEdit;
    public String profileId;
    /**
     * Epoch seconds of the entry. DateSetListener and edit mode set it, but savePumping recomputes
     * it from the date and time texts before saving.
     */
    public int timestamp;
    /**
     * Quantities in the ruler's unit, written by the ruler listeners' onOffsetStart; savePumping
     * refuses to save when both are exactly zero.
     */
    public double leftQuantity, rightQuantity;
    @Inject
    public AppPreferences prefs;
    @Inject
    public AnalyticsLogger analyticsLogger;
    /**
     * onCreate replaces unit with the "unit_pref" preference; any value other than "metric"
     * (ignoring case) gets ounce rulers.
     */
    public String unit = "standard", unitSuffix = "";
    public String userId;
    public String babyName;
    public PumpingViewModel viewModel;
    public DashboardListener navigator;
    /**
     * Makes handleSaveResult ignore any result that arrives after a successful save; onResume
     * clears it.
     */
    public boolean saved = false;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Static entry point that ResultObserver and the lambdas in savePumpingData use to deliver a
     * save result.
     */
    public static void notifySaveResult(PumpingFragment2 fragment, boolean success) {
        fragment.handleSaveResult(success);
    }

    /**
     * Dismisses the progress dialog shown by savePumpingData. On the first successful result it
     * closes the screen through the activity's back handling and shows a success snackbar. A
     * failure shows an error snackbar and leaves the screen open.
     */
    public final void handleSaveResult(boolean success) {
        NorleRaUtil.dismissProgressDialog();

        if (!saved) {
            if (success) {
                saved = true;
                // Relies on onAttach having stored an Activity as context; the cast throws
                // otherwise.
                Activity activity = (Activity) context;
                activity.onBackPressed();
                NorleRaUtil.showStatusSnackbar(context, false, host.getRootLayout(), AppContext.appContext.getString(R.string.pumping_success_msg), null, null);
            } else {
                NorleRaUtil.showStatusSnackbar(context, true, host.getRootLayout(), AppContext.appContext.getString(R.string.pumping_error_msg), null, null);
            }
        }
    }

    /**
     * Only hides the soft keyboard for whichever of notes, minutes or seconds has focus, checking
     * them in that order and stopping at the first focused one.
     */
    public void validateInput() {
        if (notesEdit.hasFocus()) {
            NorleRaUtil.hideKeyboard(notesEdit);
        } else if (durationMinEdit.hasFocus()) {
            NorleRaUtil.hideKeyboard(durationMinEdit);
        } else if (durationSecEdit.hasFocus()) {
            NorleRaUtil.hideKeyboard(durationSecEdit);
        }
    }

    public void savePumping() {
        validateInput();
        // Both rulers left at zero block the save with a validation snackbar.
        if (leftQuantity == 0 && rightQuantity == 0) {
            NorleRaUtil.showSnackbar(getActivity(), host.getRootLayout(), getString(R.string.validation_quantity), null, null);
        } else {
            // Detaching the ruler listeners stops later scroll callbacks from changing the
            // quantities after they are read below.
            if (null != leftRuler) {
                leftRuler.setValuePickerListener(null);
            }
            if (null != rightRuler) {
                rightRuler.setValuePickerListener(null);
            }
            // Joins the date and time texts with a space and parses the result; a parse failure
            // only prints the stack trace and returns without saving.
            String date = dateText.getText() + " " + timeText.getText();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("", Locale.ENGLISH);
            Date convertedCurrentDate = null;
            try {
                convertedCurrentDate = simpleDateFormat.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
                return;
            }
            // Overwrites any timestamp set by the date picker, so the visible texts decide the
            // saved time.
            timestamp = NorleRaUtil.toEpochSeconds2(convertedCurrentDate);
            // Only past times are saved; otherwise a time-validation snackbar is shown.
            if (NorleRaUtil.isPastTimestamp(timestamp)) {
                // Duration comes from the minute and second texts, whose filters are set in
                // onActivityCreated with the bounds 0 to 99 and 0 to 59.
                int duration = NorleRaUtil.parseMinutes(durationMinEdit.getText().toString(), durationSecEdit.getText().toString());
                PumpingData pumpingData = new PumpingData(timestamp, userId.toString(), duration, NorleRaUtil.convertVolumeUnit((float) leftQuantity), NorleRaUtil.convertVolumeUnit((float) rightQuantity));
                // Notes are set only when non-empty; otherwise PumpingData keeps its own default.
                if (!TextUtils.isEmpty(notesEdit.getText().toString())) {
                    pumpingData.notes = notesEdit.getText().toString();
                }
                savePumpingData(pumpingData);
            } else {
                NorleRaUtil.showSnackbar(getContext(), host.getRootLayout(), getString(R.string.norlera_time_validation), null, null);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each key doubles as its own default value when the preference is missing.
        userId = sharedPrefs.getString("userid_tracker","userid_tracker");
        viewModel = new ViewModelProvider(this, viewModelFactory).get(PumpingViewModel.class);
        profileId = sharedPrefs.getString("selected_profile","selected_profile");
        View rootView = requireView();
        profileImage = rootView.findViewById(R.id.tracker_profile_image);
        babyNameText = rootView.findViewById(R.id.baby_name);

        dateIcon = rootView.findViewById(R.id.tracker_date);
        dateText = rootView.findViewById(R.id.tracker_date_text);
        calendarIcon = rootView.findViewById(R.id.tracker_calender);
        clockIcon = rootView.findViewById(R.id.tracker_clock);
        timeView = rootView.findViewById(R.id.tracker_time);
        timeText = rootView.findViewById(R.id.tracker_time_text);
        durationMinEdit = rootView.findViewById(R.id.pumping_duration_min_et);
        durationSecEdit = rootView.findViewById(R.id.pumping_duration_sec_et);
        durationMinEdit.setFilters(new InputFilter[]{new NumberRangeFilter("0", "99")});
        durationSecEdit.setFilters(new InputFilter[]{new NumberRangeFilter("0", "59")});

        // The background tint is cosmetic, so any failure is logged and setup continues.
        try {
            durationMinEdit.getBackground().setColorFilter(getResources().getColor(R.color.graph_text_primary_dark), PorterDuff.Mode.SRC_ATOP);
            durationSecEdit.getBackground().setColorFilter(getResources().getColor(R.color.graph_text_primary_dark), PorterDuff.Mode.SRC_ATOP);
        } catch (Exception e) {
            Log.e(PumpingFragment2.class.getSimpleName(), Log.getStackTraceString(e));
        }

        leftQuantityText = rootView.findViewById(R.id.pumping_quantity_left_text);
        rightQuantityText = rootView.findViewById(R.id.pumping_quantity_right_text);
        leftRuler = rootView.findViewById(R.id.pumping_ruler_picker_left);
        rightRuler = rootView.findViewById(R.id.pumping_ruler_picker_right);
        notesEdit = rootView.findViewById(R.id.tracker_notes);
        rootView.findViewById(R.id.tracker_notes_layout).setVisibility(View.VISIBLE);
        // Falls back to a built-in drawable when no bitmap comes back for the profile.
        Bitmap profileImageBitmap = NorleRaUtil.loadProfileImage(profileId.toString());
        if (null != profileImageBitmap) {
            profileImage.setImageBitmap(profileImageBitmap);
        } else {
            profileImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_growth_small));
        }

        if (!TextUtils.isEmpty(babyName)) {
            babyNameText.setText(babyName);
        }
        calendarIcon.setOnClickListener(this);
        dateIcon.setOnClickListener(this);
        dateText.setOnClickListener(this);
        clockIcon.setOnClickListener(this);
        timeView.setOnClickListener(this);
        timeText.setOnClickListener(this);
        // Both rulers always share one type, picked from unit; any unit other than "metric" falls
        // through to OZ.
        if (unit.equalsIgnoreCase("metric")) {
            leftRuler.setRulerType(RulerValuePicker.RulerType.ML);
            leftRuler.a(0, 320);
            rightRuler.setRulerType(RulerValuePicker.RulerType.ML);
            rightRuler.a(0, 320);
        } else {
            leftRuler.setRulerType(RulerValuePicker.RulerType.OZ);
            leftRuler.a(0, 11);
            rightRuler.setRulerType(RulerValuePicker.RulerType.OZ);
            rightRuler.a(0, 11);
        }

        // Listeners are attached after the ruler type is set; onDestroyView and savePumping remove
        // them again.
        leftRuler.setValuePickerListener(new LeftRulerListener(this));
        rightRuler.setValuePickerListener(new RightRulerListener(this));


        // Edit mode fills every field from the stored entry, and timestamp starts as the stored
        // one.
        if (null != pumpingData) {
            dateText.setText(NorleRaUtil.formatEpochSeconds(pumpingData.timestamp, new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)));
            timeText.setText(NorleRaUtil.formatEpochSeconds(pumpingData.timestamp, new SimpleDateFormat("", Locale.ENGLISH)));
            timestamp = pumpingData.timestamp;
            // A zero or negative duration leaves both duration fields empty.
            if (pumpingData.duration > 0) {
                String[] time = NorleRaUtil.formatTimePair(pumpingData.duration);
                durationMinEdit.setText(time[0]);
                durationSecEdit.setText(time[1]);
            }
            leftQuantity = pumpingData.leftQuantity;
            rightQuantity = pumpingData.rightQuantity;
            float leftVal = (float) leftQuantity;
            // Ruler positions are rounded before being applied: roundToQuarter for standard,
            // roundToFive for metric. leftQuantity itself keeps the unrounded stored value, and
            // the right side below works the same way.
            if (leftQuantity != 0) {
                if (unit.equalsIgnoreCase("standard")) {
                    leftVal = NorleRaUtil.roundToQuarter(leftVal);
                } else if (unit.equalsIgnoreCase("metric")) {
                    leftVal = NorleRaUtil.roundToFive(Float.valueOf(leftVal));
                }
                leftRuler.a(leftVal);
            }

            float rightVal = (float) rightQuantity;
            if (rightVal != 0) {
                if (unit.equalsIgnoreCase("standard")) {
                    rightVal = NorleRaUtil.roundToQuarter(rightVal);
                } else if (unit.equalsIgnoreCase("metric")) {
                    rightVal = NorleRaUtil.roundToFive(Float.valueOf(rightVal));
                }
                rightRuler.a(rightVal);
            }
            // Notes stored as the literal text "null" are treated as missing.
            if (!TextUtils.isEmpty(pumpingData.notes) && !pumpingData.notes.equalsIgnoreCase("null")) {
                notesEdit.setText(pumpingData.notes);
            }
        } else {
            // New entry: date and time show the current moment and both labels show zero.
            // leftQuantity, rightQuantity and timestamp stay at their default of 0.
            dateText.setText(NorleRaUtil.formatEpochSeconds((int) (System.currentTimeMillis() / 1000), new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)));
            timeText.setText(NorleRaUtil.formatEpochSeconds((int) (System.currentTimeMillis() / 1000), new SimpleDateFormat("", Locale.ENGLISH)));
            leftQuantityText.setText(NorleRaUtil.formatSmallUnit(0, unitSuffix));
            rightQuantityText.setText(NorleRaUtil.formatSmallUnit(0, unitSuffix));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The attaching activity must implement both FragmentNavigator and DashboardListener, or
        // these casts throw ClassCastException.
        this.host = (FragmentNavigator) context;
        this.navigator = (DashboardListener) context;
    }
    @Override
    public void onClick(View view) {
        // Three views open the date picker and three open the time picker.
        switch (view.getId()) {
            case R.id.tracker_date:
            case R.id.tracker_date_text:
            case R.id.tracker_calender:
                final Calendar calendar = Calendar.getInstance();
                int startYear = calendar.get(Calendar.YEAR);
                int startMonth = calendar.get(Calendar.MONTH);
                int startDay = calendar.get(Calendar.DAY_OF_MONTH);
                // The picker starts on today, and the chosen date goes to DateSetListener.
                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), R.style.datepicker, new DateSetListener(this), startYear, startMonth, startDay);
                // Future dates can't be picked. A future time on today is still caught by the
                // past-time check in savePumping.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
                break;
            case R.id.tracker_clock:
            case R.id.tracker_time:
            case R.id.tracker_time_text:
                final Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker;
                // The final false asks for a 12-hour picker, and the chosen time goes to
                // TimeSetListener.
                mTimePicker = new TimePickerDialog(getActivity(), R.style.datepicker, new TimeSetListener(this), hour, minute, false);
                mTimePicker.show();
                break;
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them the screen opens in add mode.
        if (null != getArguments()) {
            Serializable pumpingData = getArguments().getSerializable("pumping_tracker");
            babyName = getArguments().getString("baby_name");
            if (null != pumpingData) {
                this.pumpingData = (PumpingData) pumpingData;
            }
        }
        // unit is read here so that onActivityCreated can pick the ruler type from it.
        unit = PrefsStore.getInstance().getString("unit_pref", "standard");
        if (unit.equalsIgnoreCase("metric")) {
            unitSuffix = "";
        } else {
            unitSuffix = "";
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_edit_pumping, container, false);
    }

    @Override
    public void onDestroyView() {
        // Each listener holds this fragment, so both are removed before the view is destroyed.
        if (null != leftRuler) {
            leftRuler.setValuePickerListener(null);
        }
        if (null != rightRuler) {
            rightRuler.setValuePickerListener(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (navigator != null) {
            navigator.setSaveVisibility(0);
        }
        // Resetting saved lets a result that arrives after returning to the screen be handled
        // again.
        saved = false;
        analyticsLogger.logScreen(getActivity(), "Pumping Update");
    }

    /**
     * Picks the view-model call from how the new entry relates to the one being edited, and
     * reports the outcome through notifySaveResult.
     */
    public void savePumpingData(final PumpingData pumpingData) {
        NorleRaUtil.showProgressDialog(getActivity(), getString(R.string.save_changes));
        IterableManager.getInstance().trackNorleRaEvent(212, null, null);
        // Same timestamp as the edited entry: deletePumping is called with the new data, and its
        // result is reported as the save result.
        if (null != this.pumpingData && pumpingData.timestamp == this.pumpingData.timestamp) {
            viewModel.deletePumping(pumpingData).observe(this, success -> notifySaveResult(PumpingFragment2.this, success));
        } else
        if (null != this.pumpingData && pumpingData.timestamp != this.pumpingData.timestamp) {
            int timestamp = this.pumpingData.timestamp;
            viewModel.fetchPumpingByDate(userId, timestamp)
                    .observe(this, new Observer<Boolean>() {

                        @Override
                        public void onChanged(@Nullable Boolean success) {
                            viewModel.savePumping(pumpingData).observe(PumpingFragment2.this, new ResultObserver(PumpingFragment2.this));
                        }
                    });

        } else {
            // Only new entries set the pumping feedback flag and log the tracker_pumping event.
            prefs.putBoolean("enable_pumping_feedback", true);
            viewModel.savePumping(pumpingData).observe(this, success -> {
                notifySaveResult(PumpingFragment2.this, success);
                analyticsLogger.logEvent("tracker_pumping");
            });
        }
    }
}

/*
 * Lets the user create a new recurring schedule or edit an existing one passed in through the
 * fragment arguments. onCreateView builds the binding and view model, reads the required session
 * argument, and calls setupDefaults. setupDefaults either fills a default 09:00 schedule with no
 * days chosen, or parses the session's cron schedule to fill times and days. Each weekday label's
 * selected state and the matching flag in cronCreator are changed together so they stay in step.
 * saveSchedule picks the add or update call by whether sessionInfo is null, sets loading, and
 * observes the result; the observers show a snackbar and go back on success, or show an error
 * message on failure.
 */
package com.jalbebex.android.app.ui.account;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseFragment;
import app.account.login.DndAddScheduleFragmentArgs;
import app.account.login.DndViewModel;
import app.ui.dialog.SnackbarUtils;
import app.analytics.AnalyticsLogger;
import app.databinding2.DndAddScheduleBinding;
import app.di.component.Injectable;
import app.util.AppSettings;
import app.util.CronExpression;
import app.util.DndScheduleUtils;
import app.api.ResponseCodeParser;
import common.util.KeyBuilder;

import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.util.CronExpressionCreator;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.request.account.DNDRequest;
import com.jalbebex.sdk.model.vo.response.account.DndSessionInfo;
import com.hubbleconnected.hubbleready.R;

import java.io.Serializable;
import java.util.Calendar;

import javax.inject.Inject;

/**
 * The binding receives this instance through setFragment, so its public methods such as
 * saveSchedule, onDayToggled and setAllDayState are available to the layout's binding expressions.
 */
public class DndAddScheduleFragment extends BaseFragment implements Injectable {

    /**
     * Passed to ViewModelProvider in onCreateView, so it must be injected before the view is
     * created.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Supplies the time zone and session token that onViewCreated copies into the view model.
     */
    @Inject
    public AppSettings scheduleParams;
    @Inject
    public AnalyticsLogger analyticsTracker;
    /**
     * Null until onCreateView runs; every method that touches the toolbar or day labels depends on
     * it.
     */
    public DndAddScheduleBinding binding;
    public DndViewModel viewModel;
    /**
     * Kept as a field because updateObserver calls fetchDndSessions with the same array to remove
     * itself.
     */
    public DndSessionInfo[] sessionInfos;
    /**
     * Kept as a field because addObserver passes the same request to getDndSessionsByRequest to
     * remove itself.
     */
    public DNDRequest dndRequest;
    /**
     * Decides the mode: null means adding a new schedule, non-null means editing this session.
     */
    public DndSessionInfo sessionInfo;
    /**
     * Collects the seven weekday flags used to build the saved schedule; onCreateView replaces it,
     * so a recreated view starts from a fresh instance.
     */
    public CronExpressionCreator cronCreator = new CronExpressionCreator();
    /**
     * True while a save request is in flight; handed to the binding through setEnabled.
     */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Both colors are resolved in onCreateView and stay 0 before that; setDayState uses white for
     * selected days and black otherwise.
     */
    public int blackColor;
    public int whiteColor;

    /**
     * Edit mode fills every field from the stored session through populateSchedule; add mode
     * writes defaults and clears all days.
     */
    public void setupDefaults() {
        if (null != sessionInfo) {
            binding.toolbar.setTitle(R.string.edit_schedule);
            viewModel.setSameDayEnabled(true);
            populateSchedule();
        } else {
            binding.toolbar.setTitle(R.string.add_schedule);
            viewModel.setSameDayEnabled(false);
            boolean is24HourFormat = DateFormat.is24HourFormat(getContext());
            // default schedule starts at 09:00 and lasts 480 minutes
            viewModel.setStartTimeText(DndScheduleUtils.toLocalTimeString("0900", is24HourFormat));
            // The end text is the 09:00 start shifted by 480 minutes, which gives the eight-hour
            // default length.
            viewModel.setEndTimeText(DndScheduleUtils.shiftTime("0900", 480L, is24HourFormat));
            viewModel.setStartHour(DndScheduleUtils.getCalendarField("0900", Calendar.HOUR_OF_DAY));
            viewModel.setStartMinute(DndScheduleUtils.getCalendarField("0900", Calendar.MINUTE));
            // Asking for the 24-hour form and stripping the colon yields the four-digit form
            // getCalendarField takes, so a result such as "17:00" becomes "1700".
            String utcEndTime = DndScheduleUtils.shiftTime("0900", 480L, true).replace(":", "");
            viewModel.setEndHour(DndScheduleUtils.getCalendarField(utcEndTime, Calendar.HOUR_OF_DAY));
            viewModel.setEndMinute(DndScheduleUtils.getCalendarField(utcEndTime, Calendar.MINUTE));
            // Start and end must already be set here, because the range check reads them back from
            // the view model.
            viewModel.setValidRange(DndScheduleUtils.isAfterOrAt(viewModel.getStartHour(),
                    viewModel.getStartMinute(),
                    viewModel.getEndHour(),
                    viewModel.getEndMinute()));

            // The flag is true only when the span is exactly 86400 seconds (24 hours); a 09:00 to
            // 17:00 span gives 28800, so it stays false. setAllDayState reads this same flag as
            // the current whole-day state.
            viewModel.setSaving(DndScheduleUtils.secondsBetween(viewModel.getStartHour(),
                    viewModel.getStartMinute(),
                    viewModel.getEndHour(),
                    viewModel.getEndMinute()) == 86400);

            // Label-to-day mapping, as onDayToggled uses it: valueLabel Sunday, subtitleLabel
            // Monday, detailLabel Tuesday, footerLabel Wednesday, actionLabel Thursday, titleLabel
            // Friday, hintLabel Saturday.
            setDayState(binding.valueLabel, false);
            setDayState(binding.subtitleLabel, false);
            setDayState(binding.detailLabel, false);
            setDayState(binding.footerLabel, false);
            setDayState(binding.actionLabel, false);
            setDayState(binding.titleLabel, false);
            setDayState(binding.hintLabel, false);

            // The creator flags are cleared to match the unselected labels, so the saved days
            // agree with what is shown.
            cronCreator.setSunday(false);
            cronCreator.setMonday(false);
            cronCreator.setTuesday(false);
            cronCreator.setWednesday(false);
            cronCreator.setThursday(false);
            cronCreator.setFriday(false);
            cronCreator.setSaturday(false);

            viewModel.setValidRange(false);
            viewModel.setSaving(false);
        }
    }

    /**
     * Delegates to the activity's back handling; the toolbar navigation and both success paths use
     * it to leave the screen.
     */
    public void goBack() {
        requireActivity().onBackPressed();
    }


    /**
     * Add mode builds a new request; edit mode applies the chosen days to the existing session. If
     * the view model returns null, or in edit mode an empty array, nothing is sent and loading is
     * left unchanged.
     */
    public void saveSchedule() {
        if (null == sessionInfo) {
            dndRequest = viewModel.createCronRequest(requireContext(), cronCreator);
            if (null != dndRequest) {
                loading.setValue(true);
                // Observing with the view lifecycle owner detaches the observer when the view is
                // destroyed, even if no result arrives.
                viewModel.getDndSessionsByRequest(dndRequest).observe(getViewLifecycleOwner(), addObserver);
            }
        } else {
            sessionInfos = viewModel.applyCronToSession(getContext(), sessionInfo, cronCreator);
            if (null != sessionInfos && sessionInfos.length > 0) {
                loading.setValue(true);
                viewModel.fetchDndSessions(sessionInfos).observe(getViewLifecycleOwner(), updateObserver);
            }
        }
    }

    /**
     * Handles the add result. A null resource, or any status other than SUCCESS or ERROR, is
     * ignored, so loading stays true until a final status arrives.
     */
    public Observer<Resource<DndSessionInfo[]>> addObserver = new Observer<Resource<DndSessionInfo[]>>() {
        @Override
        public void onChanged(Resource<DndSessionInfo[]> dndSessionInfoResource) {
            if (null != dndSessionInfoResource) {
                if (Status.SUCCESS == dndSessionInfoResource.status) {
                    loading.setValue(false);
                    SnackbarUtils.showSnackbar(requireContext(), R.string.dnd_added_successfully, 0);
                    // Looks up the same request again to remove this observer before leaving, so a
                    // later emission cannot trigger a second snackbar or back press.
                    viewModel.getDndSessionsByRequest(dndRequest).removeObserver(this);
                    goBack();
                } else if (Status.ERROR == dndSessionInfoResource.status) {
                    loading.setValue(false);
                    if (null != dndSessionInfoResource.headers) {
                        // The X-Response-Code header is mapped to a message resource. A non-zero
                        // id is shown as is, and 0 falls back to the generic error text.
                        int resId = ResponseCodeParser.parseResponseCode(dndSessionInfoResource.headers.a("X-Response-Code"));
                        if (resId != 0) {
                            SnackbarUtils.showSnackbar(requireContext(), resId, 0);
                        } else {
                            SnackbarUtils.showSnackbar(requireContext(), R.string.dnd_error_msg, 0);
                        }

                    } else {
                        SnackbarUtils.showSnackbar(requireContext(), R.string.dnd_error_msg, 0);
                    }
                }
            }
        }
    };

    /**
     * Handles the update result in the same way as addObserver, but with the update message and
     * the fetchDndSessions source.
     */
    public Observer<Resource<DndSessionInfo[]>> updateObserver = new Observer<Resource<DndSessionInfo[]>>() {
        @Override
        public void onChanged(Resource<DndSessionInfo[]> dndSessionInfoResource) {
            if (null != dndSessionInfoResource) {
                if (Status.SUCCESS == dndSessionInfoResource.status) {
                    loading.setValue(false);
                    SnackbarUtils.showSnackbar(requireContext(), R.string.dnd_updated_successfully, 0);
                    viewModel.fetchDndSessions(sessionInfos).removeObserver(this);
                    goBack();
                } else if (Status.ERROR == dndSessionInfoResource.status) {
                    loading.setValue(false);
                    if (null != dndSessionInfoResource.headers) {
                        int resId = ResponseCodeParser.parseResponseCode(dndSessionInfoResource.headers.a("X-Response-Code"));
                        if (resId != 0) {
                            SnackbarUtils.showSnackbar(requireContext(), resId, 0);
                        } else {
                            SnackbarUtils.showSnackbar(requireContext(), R.string.dnd_error_msg, 0);
                        }

                    } else {
                        SnackbarUtils.showSnackbar(requireContext(), R.string.dnd_error_msg, 0);
                    }
                }
            }
        }
    };

    /**
     * Does nothing without a session. Otherwise the stored cron string supplies the start hour,
     * minute and weekdays, and the stored duration supplies the end.
     */
    public void populateSchedule() {
        if (null == sessionInfo) {
            return;
        }
        CronExpression cron = new CronExpression();
        cron.parseExpression(sessionInfo.getDndData().getSchedule());
        // Start text comes from the cron hour and minute through utcToLocalString; end text is
        // that start shifted by the stored duration.
        viewModel.setStartTimeText(DndScheduleUtils.utcToLocalString(cron.getHour(),
                cron.getMinute(), DateFormat.is24HourFormat(getContext())));
        viewModel.setEndTimeText(DndScheduleUtils.shiftedTimeString(cron.getHour(),
                cron.getMinute(), sessionInfo.getDndData().getDuration(), DateFormat.is24HourFormat(getContext())));
        viewModel.setValidRange(DndScheduleUtils.isInWindow(cron.getHour(), cron.getMinute(), sessionInfo.getDndData().getDuration()));
        // The numeric start and end are parsed back from the display texts set above, so those
        // setters must run first and the numbers match what the user sees.
        Calendar startTime = DndScheduleUtils.parseTimeToCalendar(viewModel.getStartTimeText().getValue(), DateFormat.is24HourFormat(getContext()));
        viewModel.setStartHour(startTime.get(Calendar.HOUR_OF_DAY));
        viewModel.setStartMinute(startTime.get(Calendar.MINUTE));
        Calendar endTime = DndScheduleUtils.parseTimeToCalendar(viewModel.getEndTimeText().getValue(), DateFormat.is24HourFormat(getContext()));
        viewModel.setEndHour(endTime.get(Calendar.HOUR_OF_DAY));
        viewModel.setEndMinute(endTime.get(Calendar.MINUTE));

        // The cron weekday flags drive both the labels and cronCreator, so saving unchanged days
        // reproduces the same set.
        setDayState(binding.valueLabel, cron.isSunday());
        setDayState(binding.subtitleLabel, cron.isMonday());
        setDayState(binding.detailLabel, cron.isTuesday());
        setDayState(binding.footerLabel, cron.isWednesday());
        setDayState(binding.actionLabel, cron.isThursday());
        setDayState(binding.titleLabel, cron.isFriday());
        setDayState(binding.hintLabel, cron.isSaturday());

        cronCreator.setSunday(cron.isSunday());
        cronCreator.setMonday(cron.isMonday());
        cronCreator.setTuesday(cron.isTuesday());
        cronCreator.setWednesday(cron.isWednesday());
        cronCreator.setThursday(cron.isThursday());
        cronCreator.setFriday(cron.isFriday());
        cronCreator.setSaturday(cron.isSaturday());

        // Marks the schedule as whole-day only when the parsed start and end are exactly 86400
        // seconds apart.
        viewModel.setSaving(DndScheduleUtils.secondsBetween(viewModel.getStartHour(),
                viewModel.getStartMinute(),
                viewModel.getEndHour(),
                viewModel.getEndMinute()) == 86400);

    }

    /**
     * The view's selected state is the record onDayToggled reads back, so day labels must only be
     * changed through this method.
     */
    public final void setDayState(AppCompatTextView view, boolean isSelected) {
        view.setSelected(isSelected);
        view.setTextColor(isSelected ? whiteColor : blackColor);
    }

    /**
     * Acts only for the all_day_enable view and only when the requested state differs from the
     * current flag. Turning it on resets the times to a 00:00 start lasting 1440 minutes; turning
     * it off changes only the flag and leaves the times as they were.
     */
    public void setAllDayState(View view, boolean b) {
        if (view.getId() == R.id.all_day_enable && viewModel.getSaving().getValue() != b) {
            if (b) {
                // whole day: starts at 00:00 and lasts 1440 minutes
                String newStart = "0000";
                boolean is24HourFormat = DateFormat.is24HourFormat(getContext());
                viewModel.setStartTimeText(DndScheduleUtils.toLocalTimeString(newStart, is24HourFormat));
                viewModel.setEndTimeText(DndScheduleUtils.shiftTime(newStart, 1440L, is24HourFormat));
                viewModel.setStartHour(DndScheduleUtils.getCalendarField(newStart, Calendar.HOUR_OF_DAY));
                viewModel.setStartMinute(DndScheduleUtils.getCalendarField(newStart, Calendar.MINUTE));
                // The end is derived the same way as in setupDefaults: a 24-hour string with the
                // colon removed before its fields are read.
                String utcEndTime = DndScheduleUtils.shiftTime(newStart, 1440L, true).replace(":", "");
                viewModel.setEndHour(DndScheduleUtils.getCalendarField(utcEndTime, Calendar.HOUR_OF_DAY));
                viewModel.setEndMinute(DndScheduleUtils.getCalendarField(utcEndTime, Calendar.MINUTE));
                viewModel.setValidRange(DndScheduleUtils.isAfterOrAt(viewModel.getStartHour(), viewModel.getStartMinute(),
                        viewModel.getEndHour(), viewModel.getEndMinute()));
                viewModel.setSaving(DndScheduleUtils.secondsBetween(viewModel.getStartHour(),
                        viewModel.getStartMinute(),
                        viewModel.getEndHour(),
                        viewModel.getEndMinute()) == 86400);
            }
            // The flag ends equal to the requested state, whatever the span check above produced.
            viewModel.setSaving(b);
        }
    }

    /**
     * Expects a Calendar weekday constant (SUNDAY through SATURDAY); any other value changes
     * nothing. Each case flips the label's current selection and stores the new value in
     * cronCreator; Tuesday updates them in the other order with the same result.
     */
    public void onDayToggled(int day) {
        boolean isSelected;
        switch (day) {
            case Calendar.SUNDAY:
                isSelected = binding.valueLabel.isSelected();
                cronCreator.setSunday(!isSelected);
                setDayState(binding.valueLabel, !isSelected);
                break;
            case Calendar.MONDAY:
                isSelected = binding.subtitleLabel.isSelected();
                cronCreator.setMonday(!isSelected);
                setDayState(binding.subtitleLabel, !isSelected);
                break;
            case Calendar.TUESDAY:
                isSelected = binding.detailLabel.isSelected();
                setDayState(binding.detailLabel, !isSelected);
                cronCreator.setTuesday(!isSelected);
                break;
            case Calendar.WEDNESDAY:
                isSelected = binding.footerLabel.isSelected();
                cronCreator.setWednesday(!isSelected);
                setDayState(binding.footerLabel, !isSelected);
                break;
            case Calendar.THURSDAY:
                isSelected = binding.actionLabel.isSelected();
                cronCreator.setThursday(!isSelected);
                setDayState(binding.actionLabel, !isSelected);
                break;
            case Calendar.FRIDAY:
                isSelected = binding.titleLabel.isSelected();
                cronCreator.setFriday(!isSelected);
                setDayState(binding.titleLabel, !isSelected);
                break;
            case Calendar.SATURDAY:
                isSelected = binding.hintLabel.isSelected();
                cronCreator.setSaturday(!isSelected);
                setDayState(binding.hintLabel, !isSelected);
                break;
        }
    }

    /**
     * The host activity must be both a MainActivity and a FlavourBaseActivity, otherwise these
     * casts throw ClassCastException.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) requireActivity()).setTopViewVisible(false);
        ((MainActivity) requireActivity()).toggleBottomView(false);
        ((FlavourBaseActivity) requireActivity()).setCurrentTab(FlavourBaseActivity.CURRENT_TAB.OTHERS);
    }

    /**
     * The view model is scoped to this fragment, and the binding gets this fragment, the view
     * model, this lifecycle owner and the loading flag before the arguments are read.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dnd_add_schedule, container, false);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(DndViewModel.class);
        binding.setFragment(this);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        binding.setEnabled(loading);
        Bundle arguments = getArguments();
        DndAddScheduleFragmentArgs args = new DndAddScheduleFragmentArgs();
        // The dndsessionsInfo key must be present, or an IllegalArgumentException is thrown.
        if (!KeyBuilder.hasArgument(DndAddScheduleFragmentArgs.class, arguments, "dndsessionsInfo")) {
            throw new IllegalArgumentException("Required argument \"dndsessionsInfo\" is missing and does not have an android:defaultValue");
        }
        // Both checks test the class itself, so the outcome is fixed by how DndSessionInfo is
        // declared, not by the argument's value.
        if (!Parcelable.class.isAssignableFrom(DndSessionInfo.class)
                && !Serializable.class.isAssignableFrom(DndSessionInfo.class)) {
            throw new UnsupportedOperationException(DndSessionInfo.class.getName()
                    + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // The value read here becomes sessionInfo, which setupDefaults uses to choose between add
        // and edit mode.
        DndSessionInfo info = (DndSessionInfo) arguments.get("dndsessionsInfo");
        args.arguments.put("dndsessionsInfo", info);
        sessionInfo = args.getDndsessionsInfo();
        // Colors and the fresh creator must be ready before setupDefaults, which writes day states
        // and creator flags.
        cronCreator = new CronExpressionCreator();
        blackColor = getContext().getResources().getColor(R.color.black_3);
        whiteColor = getContext().getResources().getColor(R.color.white);
        // Called before setupDefaults so the defaults or parsed values are written onto a reset
        // view model.
        viewModel.reset();
        setupDefaults();
        return binding.getRoot();
    }

    /**
     * Logs the screen view on every resume, including returns from other screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        analyticsTracker.logScreen(getActivity(), "DnD Settings");
    }

    /**
     * Runs on every start: installs the toolbar as the action bar with an up button, hides the
     * activity's top and bottom views, and makes the navigation icon call goBack.
     */
    @Override
    public void onStart() {
        super.onStart();
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((MainActivity) requireActivity()).setTopViewVisible(false);
        ((MainActivity) requireActivity()).toggleBottomView(false);
        binding.toolbar.setNavigationOnClickListener(v -> goBack());
        setHasOptionsMenu(true);
    }

    /**
     * Runs after onCreateView, so viewModel is already set when the values from scheduleParams are
     * copied into it.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.setSessionId(scheduleParams.getTimeZone());
        viewModel.setAccountId(scheduleParams.getSessionToken());
    }

}

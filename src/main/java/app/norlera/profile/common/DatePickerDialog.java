/*
 * An AlertDialog around a pair of month and year wheels. The picker's setters only store values;
 * build applies them, fixing the year range, clamping the activated year and month into it and
 * limiting the month wheel by the shown year, and each year scroll redoes that limit. On OK the
 * listener gets a calendar for the first day of the picked month at midnight.
 * DatePickerDialogBuilder holds the same settings for a caller to pass on.
 */
package app.norlera.profile.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * A month and year picker: the builder sets the month and year ranges, OK hands the first day of the
 * chosen month to the listener.
 */
public class DatePickerDialog extends AlertDialog {

    public final MonthYearPicker datePicker;

    public DatePickerDialog(Context context, final DatePickerDialogBuilder.OnDayPickListener listener, int year, int month,
                            DialogInterface.OnCancelListener cancelListener) {
        super(context);
        // The year and month are only stored here; the wheels take them when the picker's build
        // runs.
        datePicker = new MonthYearPicker(context);
        datePicker.setActivatedYear(year);
        datePicker.setActivatedMonth(month);
        setView(datePicker);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> {
            if (listener != null) {
                Calendar calendar = Calendar.getInstance();
                // Clearing first zeroes the time fields, so the result is exactly the start of the
                // day rather than carrying the current time.
                calendar.clear();
                calendar.set(datePicker.yearDisabled ? calendar.get(Calendar.YEAR) : datePicker.yearPicker.getValue(),
                        datePicker.monthDisabled ? 0 : datePicker.monthPicker.getValue(), 1);
                listener.onDayPicked(calendar);
            }
        });
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (dialog, which) -> cancel());
        setOnCancelListener(cancelListener);
    }

    /** A month and a year wheel under an optional title. */
    public static class MonthYearPicker extends LinearLayout {
        final TextView titleView;
        final NumberPicker monthPicker;
        final NumberPicker yearPicker;
        boolean yearDisabled;
        boolean monthDisabled;
        int minMonth = Calendar.JANUARY;
        int maxMonth = Calendar.DECEMBER;
        int minYear;
        int maxYear;
        int activatedMonth;
        int activatedYear;

        public MonthYearPicker(Context context) {
            super(context);
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER_HORIZONTAL);
            titleView = new TextView(context);
            titleView.setVisibility(GONE);
            addView(titleView);
            LinearLayout wheels = new LinearLayout(context);
            wheels.setGravity(Gravity.CENTER);
            monthPicker = new NumberPicker(context);
            monthPicker.setDisplayedValues(null);
            yearPicker = new NumberPicker(context);
            yearPicker.setWrapSelectorWheel(false);
            wheels.addView(monthPicker);
            wheels.addView(yearPicker);
            addView(wheels);
            // Scrolling the year recomputes which months are allowed, so moving into the first or
            // last year narrows the month wheel.
            yearPicker.setOnValueChangedListener((picker, oldVal, newVal) -> updateMonths(newVal));
        }

        public void hideYear() {
            yearDisabled = true;
            yearPicker.setVisibility(GONE);
        }

        public void hideMonth() {
            monthDisabled = true;
            monthPicker.setVisibility(GONE);
        }

        public void setMinMonth(int minMonth) {
            this.minMonth = minMonth;
        }

        public void setMaxMonth(int maxMonth) {
            this.maxMonth = maxMonth;
        }

        public void setMinYear(int minYear) {
            this.minYear = minYear;
        }

        public void setMaxYear(int maxYear) {
            this.maxYear = maxYear;
        }

        public void setActivatedMonth(int month) {
            activatedMonth = month;
        }

        public void setActivatedYear(int year) {
            activatedYear = year;
        }

        public void setTitle(String title) {
            titleView.setText(title);
            titleView.setVisibility(title == null || title.isEmpty() ? GONE : VISIBLE);
        }

        /** Applies the ranges and the activated month and year to the wheels. */
        public void build() {
            if (!yearDisabled) {
                yearPicker.setMinValue(minYear);
                // A max below the min collapses the range to minYear alone; the activated year is
                // clamped inside, e.g. 2015 with a range of 2018 to 2022 shows 2018.
                yearPicker.setMaxValue(Math.max(minYear, maxYear));
                yearPicker.setValue(Math.min(Math.max(activatedYear, minYear), Math.max(minYear, maxYear)));
            }
            // Months are set after the year so their range fits the year the wheel actually shows;
            // with the year hidden the argument is ignored.
            updateMonths(yearDisabled ? 0 : yearPicker.getValue());
            if (!monthDisabled) {
                // The activated month is clamped into the range updateMonths just set.
                monthPicker.setValue(Math.min(Math.max(activatedMonth, monthPicker.getMinValue()), monthPicker.getMaxValue()));
            }
        }

        // The first month is limited in the first year, the last month in the last year.
        void updateMonths(int year) {
            if (monthDisabled) {
                return;
            }
            // For example with minYear 2020, maxYear 2022, minMonth 3 and maxMonth 5, year 2020
            // allows 3 to 11, 2021 allows 0 to 11 and 2022 allows 0 to 5.
            int first = yearDisabled || year == minYear ? minMonth : Calendar.JANUARY;
            int last = yearDisabled || year == maxYear ? maxMonth : Calendar.DECEMBER;
            // An inverted pair, possible when one year is both first and last, is cut down to the
            // single first month.
            if (last < first) {
                last = first;
            }
            String[] names = new DateFormatSymbols().getShortMonths();
            String[] shown = new String[last - first + 1];
            // Short month names are indexed by Calendar month, so the copy starts at the name of
            // the first allowed month.
            System.arraycopy(names, first, shown, 0, shown.length);
            // The old names are cleared before the range changes so the picker never pairs an
            // array sized for the old range with the new one; the new names go on after.
            monthPicker.setDisplayedValues(null);
            monthPicker.setMinValue(first);
            monthPicker.setMaxValue(last);
            monthPicker.setDisplayedValues(shown);
        }
    }

    /** The settings of a DatePickerDialog; the caller builds the dialog from them. */
    public static class DatePickerDialogBuilder {

        public interface OnDayPickListener {
            void onDayPicked(Calendar selectedDate);
        }

        public final Context context;
        public final OnDayPickListener listener;
        public int year;
        public int month;
        public int minMonth = Calendar.JANUARY;
        public int maxMonth = Calendar.DECEMBER;
        public int minYear;
        public int maxYear;
        public boolean yearDisabled;
        public boolean monthDisabled;
        public String title;
        public DatePickerDialog dialog;

        public DatePickerDialogBuilder(Context context, OnDayPickListener listener, int year, int month) {
            this.context = context;
            this.listener = listener;
            this.year = year;
            this.month = month;
        }
    }
}

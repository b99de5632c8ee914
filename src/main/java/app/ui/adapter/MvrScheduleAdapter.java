/*
 * Lists MvrSchedule entries, one schedule_mvr_list_item binding per row. Each row shows the
 * schedule's start and end time in the 12- or 24-hour format the device used when the adapter was
 * built, its enabled switch, its days, and a value text whose visibility follows
 * DndScheduleUtils.isInWindow. The view model and the toggle listener are bound into each row for
 * the layout to use. bindSelected is a data-binding adapter for the "setSelected" attribute that
 * sets a TextView's selected state and text colour.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.MvrScheduleBinding3;
import app.device.settings.MvrScheduleListener;
import app.device.settings.MvrScheduleViewModel;
import app.util.DndScheduleUtils;

import common.util.KeyBuilder;

import com.jalbebex.android.app.ui.settings.MvrSchedule;
import com.hubbleconnected.hubbleready.R;

import java.util.List;

public class MvrScheduleAdapter extends SelectableAdapter {
    public Context context;
    public MvrScheduleViewModel dayClickListener;
    /**
     * Read once from the system setting in the constructor, so a later change of that setting is
     * not picked up by this adapter.
     */
    public boolean is24Hour;
    public List<MvrSchedule> schedules;
    public MvrScheduleListener toggleListener;

    @BindingAdapter("setSelected")
    public static void bindSelected(TextView textView, boolean selected) {
        // Selected labels get white text and others get black_6. Both branches set the state and
        // the colour, so a recycled view never keeps the other style.
        if (selected) {
            textView.setSelected(true);
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.white));
            return;
        }
        textView.setSelected(false);
        textView.setTextColor(textView.getContext().getResources().getColor(R.color.black_6));
    }

    /**
     * Every row uses this one layout; onCreateViewHolder ignores viewType and delegates here.
     */
    @NonNull
    public ScheduleViewHolder createViewHolder(@NonNull ViewGroup viewGroup) {
        MvrScheduleBinding3 mvrScheduleBinding3 = (MvrScheduleBinding3) KeyBuilder.inflate(viewGroup, R.layout.schedule_mvr_list_item, viewGroup, false);
        return new ScheduleViewHolder(mvrScheduleBinding3);
    }

    public static class ScheduleViewHolder extends RecyclerView.ViewHolder {
        public MvrScheduleBinding3 binding;

        public ScheduleViewHolder(MvrScheduleBinding3 mvrScheduleBinding3) {
            super(mvrScheduleBinding3.getRoot());
            this.binding = mvrScheduleBinding3;
        }
    }

    public MvrScheduleAdapter(Context context, List<MvrSchedule> list, MvrScheduleViewModel mvrScheduleViewModel, MvrScheduleListener mvrScheduleListener) {
        this.schedules = list;
        this.is24Hour = DateFormat.is24HourFormat(context);
        this.context = context;
        this.dayClickListener = mvrScheduleViewModel;
        this.toggleListener = mvrScheduleListener;
    }

    @Override // app.ui.adapter.SelectableAdapter, androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        onBindViewHolder((ScheduleViewHolder) viewHolder, position);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return createViewHolder(viewGroup);
    }

    public void onBindViewHolder(@NonNull ScheduleViewHolder scheduleViewHolder, int position) {
        MvrSchedule mvrSchedule = this.schedules.get(position);
        String localTimeString = DndScheduleUtils.toLocalTimeString(mvrSchedule.getStart_time(), this.is24Hour);
        // shiftTime derives the end time from start time plus duration, using the same 12- or
        // 24-hour format as the start.
        String shiftTime = DndScheduleUtils.shiftTime(mvrSchedule.getStart_time(), mvrSchedule.getDuration(), this.is24Hour);
        // time_text takes the start string and the end string as its two format arguments.
        scheduleViewHolder.binding.labelText.setText(String.format(this.context.getResources().getString(R.string.time_text), localTimeString, shiftTime));
        scheduleViewHolder.binding.enableSwitch.setChecked(mvrSchedule.isEnabled().equals(""));
        char[] days = {};
        char[] dayChars = mvrSchedule.getDays().toCharArray();
        int length = dayChars.length;
        for (int index = 0; index < length; index++) {
            char day = dayChars[index];
            days[Character.getNumericValue(day)] = day;
        }
        scheduleViewHolder.binding.setPinCode(days);
        scheduleViewHolder.binding.setSettingsState(this.dayClickListener);
        scheduleViewHolder.binding.setSchedule(mvrSchedule);
        // valueText is VISIBLE (0) when isInWindow is true for this schedule's start and duration.
        // Otherwise it is GONE (8), which frees its space in the row.
        if (DndScheduleUtils.isInWindow(mvrSchedule.getStart_time(), (long) mvrSchedule.getDuration())) {
            scheduleViewHolder.binding.valueText.setVisibility(0);
        } else {
            scheduleViewHolder.binding.valueText.setVisibility(8);
        }
        scheduleViewHolder.binding.setScheduleState(this.toggleListener);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.schedules.size();
    }
}

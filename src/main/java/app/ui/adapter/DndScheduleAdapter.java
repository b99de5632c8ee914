/*
 * Lists do-not-disturb sessions, one data-bound row per session. For each row it parses the
 * session's cron schedule, highlights the weekday labels the schedule covers, and shows a
 * start-to-end time range converted from UTC to local time in the device's 12- or 24-hour style. A
 * footer appears when DndScheduleUtils.isInWindow reports that the session's window is active.
 * Sessions arrive as an array through setSessions, and the shared DndSessionListener is bound to
 * every row.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.account.login.DndSessionListener;
import app.databinding2.DndSettingsBinding;
import app.util.CronExpression;
import app.util.DndScheduleUtils;

import com.jalbebex.sdk.model.vo.response.account.DndSessionInfo;
import com.hubbleconnected.hubbleready.R;

public class DndScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public DndSessionInfo[] sessions;
    public DndSessionListener callback;

    public DndScheduleAdapter(DndSessionListener callback) {
        this.callback = callback;
    }

    /**
     * Holds the array as given and does not notify, so the caller refreshes the list afterwards.
     */
    public void setSessions(DndSessionInfo[] sessions) {
        this.sessions = sessions;
    }

    @Override
    public int getItemCount() {
        // A null or empty array shows no rows.
        return sessions != null && sessions.length > 0 ? sessions.length : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DndViewHolder h = (DndViewHolder) holder;
        DndSessionInfo session = sessions[position];
        h.binding.setDndSession(session);
        h.binding.setViewModel(callback);

        // A fresh parser for every row; when the schedule string is empty it stays unparsed, and
        // its day flags, hour and minute keep their defaults.
        CronExpression cron = new CronExpression();
        String cronExp = session.getDndData().getSchedule();
        if (!TextUtils.isEmpty(cronExp)) {
            cron.parseExpression(cronExp);
        }

        Context context = h.binding.getRoot().getContext();
        final int grey = context.getResources().getColor(R.color.black_3);
        final int white = context.getResources().getColor(R.color.white);

        // One call per weekday, Sunday through Saturday, each styling its own text view in the
        // row.
        styleTextView(h.binding.summaryText, cron.isSunday(), grey, white);
        styleTextView(h.binding.startText, cron.isMonday(), grey, white);
        styleTextView(h.binding.weekendText, cron.isTuesday(), grey, white);
        styleTextView(h.binding.hintText, cron.isWednesday(), grey, white);
        styleTextView(h.binding.weekdaysText, cron.isThursday(), grey, white);
        styleTextView(h.binding.titleText, cron.isFriday(), grey, white);
        styleTextView(h.binding.endText, cron.isSaturday(), grey, white);

        boolean is24HourFormat = DateFormat.is24HourFormat(context);
        // The start is the cron hour and minute treated as UTC; the end is the same time shifted
        // by the session duration, and both follow the is24HourFormat setting.
        String startTime = DndScheduleUtils.utcToLocalString(cron.getHour(), cron.getMinute(), is24HourFormat);
        long delta = session.getDndData().getDuration();
        String endTime = DndScheduleUtils.shiftedTimeString(cron.getHour(), cron.getMinute(), delta, is24HourFormat);

        // GONE rather than INVISIBLE, so the footer takes no space when the window is not active.
        h.binding.footerText.setVisibility(DndScheduleUtils.isInWindow(cron.getHour(), cron.getMinute(), delta) ? View.VISIBLE : View.GONE);

        h.binding.labelText.setText(context.getString(R.string.do_not_disturb_time_text, startTime, endTime));

        // Pushes pending binding values immediately, so the row is complete before it is shown.
        h.binding.executePendingBindings();
    }

    /**
     * A selected day gets the selected state and white text; every other day gets grey text and no
     * selected state.
     */
    public final void styleTextView(AppCompatTextView textView, boolean day, int grey, int white) {
        textView.setSelected(day);
        textView.setTextColor(day ? white : grey);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DndSettingsBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.schedule_dnd_list_item, parent, false);
        return new DndViewHolder(binding);
    }

    public class DndViewHolder extends RecyclerView.ViewHolder {

        public DndSettingsBinding binding;

        public DndViewHolder(DndSettingsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

// Replaces horizontalcalendar (devs.mulham.horizontalcalendar, not served): a row of days that reports the one picked.
package devs.mulham.horizontalcalendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import devs.mulham.horizontalcalendar.utils.HorizontalCalendarListener;

/** A horizontal list of the days from a start day to an end day (two weeks up to today unless set). */
public class HorizontalCalendarView extends RecyclerView {
    private Calendar start;
    private int days;
    private int selected;
    private HorizontalCalendarListener listener;

    public HorizontalCalendarView(Context context) {
        this(context, null);
    }

    public HorizontalCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        Calendar end = Calendar.getInstance();
        Calendar begin = (Calendar) end.clone();
        begin.add(Calendar.DAY_OF_YEAR, -13);
        setRange(begin, end);
    }

    public void setRange(Calendar startDate, Calendar endDate) {
        start = (Calendar) startDate.clone();
        days = 1 + (int) ((endDate.getTimeInMillis() - startDate.getTimeInMillis()) / 86400000L);
        selected = days - 1;
        setAdapter(new DayAdapter());
        scrollToPosition(selected);
    }

    public void setCalendarListener(HorizontalCalendarListener listener) {
        this.listener = listener;
    }

    public Calendar getDateAt(int position) {
        Calendar day = (Calendar) start.clone();
        day.add(Calendar.DAY_OF_YEAR, position);
        return day;
    }

    public Calendar getSelectedDate() {
        return getDateAt(selected);
    }

    public void selectDate(int position) {
        if (position < 0 || position >= days) return;
        selected = position;
        getAdapter().notifyDataSetChanged();
        if (listener != null) listener.onDateSelected(getDateAt(position), position);
    }

    private class DayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final SimpleDateFormat format = new SimpleDateFormat("EEE\nd", Locale.getDefault());

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            text.setGravity(Gravity.CENTER);
            int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
            text.setPadding(pad, pad, pad, pad);
            return new RecyclerView.ViewHolder(text) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView text = (TextView) holder.itemView;
            text.setText(format.format(getDateAt(position).getTime()));
            boolean isSelected = position == selected;
            text.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
            text.setTextColor(isSelected ? Color.BLACK : Color.GRAY);
            text.setOnClickListener(v -> selectDate(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return days;
        }
    }
}

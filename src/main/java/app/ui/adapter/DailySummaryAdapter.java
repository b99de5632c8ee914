/*
 * Lists daily summary entries in a RecyclerView with two row layouts: entries with a remark use
 * the detailed layout, and those without use the placeholder one. Items, device and sleep mode
 * come in through setters. Each bound row gets the callback as its stats or view model, plus a
 * temperature line built from the entry's calories and distance fields. The context is taken from
 * the parent in onCreateViewHolder, and the device must be set before any row is bound.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.DailySummaryBinding;
import app.databinding2.DailySummaryItemBinding;
import app.ui.dailysummary.DailySummaryCallback;

import b.e.a.b_2;
import b.e.a.k.j.i_2;

import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.entity.DailySummaryDetail;
import com.hubbleconnected.hubbleready.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DailySummaryAdapter extends RecyclerView.Adapter<DailySummaryAdapter.DailySummaryViewHolder> {

    public List<DailySummaryDetail> items = new ArrayList<>();
    public Context context;
    /**
     * get() returns null once the callback has been collected, and that null is then handed to the
     * bindings.
     */
    public WeakReference<DailySummaryCallback> callback;
    public WeakReference<Device> device;
    public boolean sleepMode = false;

    public LifecycleOwner lifecycleOwner;

    public DailySummaryAdapter(WeakReference<DailySummaryCallback> callback) {
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the detailed layout and 1 the placeholder; onCreateViewHolder and
        // onBindViewHolder switch on the same numbers.
        return this.items.get(position).getRemark() != null ? 0 : 1;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @NonNull
    @Override
    public DailySummaryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The context is cached here because binding and buildTemperatureText read it, so it stays
        // null until the first holder is created.
        context = viewGroup.getContext();
        DailySummaryViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                DailySummaryItemBinding dailyBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.daily_summary_item, viewGroup, false);
                dailyBinding.setLifecycleOwner(lifecycleOwner);
                viewHolder = new DailySummaryViewHolder(dailyBinding);
                break;
            case 1:
                DailySummaryBinding dailySummaryBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.no_daily_summary_item, viewGroup, false);
                dailySummaryBinding.setLifecycleOwner(lifecycleOwner);
                viewHolder = new DailySummaryViewHolder(dailySummaryBinding);
                break;
        }
        return viewHolder;
    }

    public void setDevice(WeakReference<Device> device) {
        this.device = device;
    }

    public void setItems(List<DailySummaryDetail> items) {
        this.items = items;
        // This stores the caller's list itself rather than a copy, then refreshes every row.
        notifyDataSetChanged();
    }

    public void setSleepMode(boolean isHatchMode) {
        this.sleepMode = isHatchMode;
    }

    @Override
    public void onBindViewHolder(@NonNull DailySummaryViewHolder viewHolder, int position) {
        switch (viewHolder.getItemViewType()) {
            case 0:
                DailySummaryDetail detail = items.get(position);
                viewHolder.dailyBinding.setSummary(detail);
                viewHolder.dailyBinding.setStats(callback.get());
                viewHolder.dailyBinding.setPosition(position);
                viewHolder.dailyBinding.setSubtitle(buildTemperatureText(detail));
                // The title binding receives a date pattern, not a formatted date.
                viewHolder.dailyBinding.setTitle("dd MMM,yyyy");
                // The chain starts from the entry's unit, passes ic_ds_default, and ends on this
                // row's chevron icon.
                b_2.d(context)
                        .a(detail.getUnit())
                        .b()
                        .b(R.drawable.ic_ds_default)
                        .a(i_2.d)
                        .a(true)
                        .a(viewHolder.dailyBinding.chevronIcon);
                break;
            case 1:
                DailySummaryDetail emptySummary = items.get(position);
                viewHolder.emptyBinding.setDailySummary(emptySummary);
                viewHolder.emptyBinding.setViewModel(callback.get());
                viewHolder.emptyBinding.setUnit(buildTemperatureText(emptySummary));
                viewHolder.emptyBinding.setTitle("dd MMM,yyyy");
                viewHolder.emptyBinding.setSubtitle(sleepMode ? context.getString(R.string.video_sleep_diary_na) : context.getString(R.string.daily_summary_na));
                break;
        }

    }

    /**
     * Returns null when the device reports no temperature support or both values are zero. If
     * exactly one value is nonzero, a one-sided string is used: calories 3 with distance 0 gives
     * the "above" text with 3, and calories 0 with distance 2 gives the "below" text with 2. If
     * both are nonzero, the range text is used with distance first, then calories. device.get() is
     * dereferenced directly.
     */
    @Nullable
    private String buildTemperatureText(DailySummaryDetail detail) {
        String celsius = null;
        if (!device.get().doesSupportTemperature() || (detail.getCalories() == 0d && detail.getDistance() == 0d)) {
            return null;
        }

        if (detail.getCalories() == 0d || detail.getDistance() == 0d)
            if (detail.getCalories() != 0d) celsius = context.getString(R.string.summary_temperature_events_above, detail.getCalories());
            else if (detail.getDistance() != 0d) celsius = context.getString(R.string.summary_temperature_events_below, detail.getDistance());

        if (celsius == null) {
            celsius = context.getString(R.string.summary_temperature_events_range, detail.getDistance(), detail.getCalories());
        }

        return celsius;
    }

    public class DailySummaryViewHolder extends RecyclerView.ViewHolder {

        public DailySummaryItemBinding dailyBinding;
        public DailySummaryBinding emptyBinding;

        public DailySummaryViewHolder(DailySummaryItemBinding dailyBinding) {
            super(dailyBinding.getRoot());
            this.dailyBinding = dailyBinding;
        }

        /**
         * Each holder sets only one of the two binding fields and leaves the other null, so
         * callers pick the field by view type.
         */
        public DailySummaryViewHolder(DailySummaryBinding emptyBinding) {
            super(emptyBinding.getRoot());
            this.emptyBinding = emptyBinding;
        }
    }
}

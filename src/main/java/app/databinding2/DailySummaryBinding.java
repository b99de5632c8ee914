/*
 * Declares the abstract data-binding base for a daily summary layout. It holds five @Bindable
 * variables for the concrete binding to read while binding, and final references to the text and
 * image views it writes to. The superclass constructor receives the binding component, the root
 * view and the count of observed local fields. The concrete class supplies the setters that change
 * the variables.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.dailysummary.DailySummaryCallback;

import com.jalbebex.sdk.model.entity.DailySummaryDetail;

public abstract class DailySummaryBinding extends ViewDataBinding {

    @Bindable
    public DailySummaryDetail dailySummary;

    @Bindable
    public DailySummaryCallback viewModel;

    @Bindable
    public String title;

    @Bindable
    public String subtitle;

    @Bindable
    public String unit;

    @NonNull
    public final TextView unitView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ImageView dummyValueView;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView dateView;

    /**
     * Of the nine views passed in, seven are kept as fields; sensorQuality and iconView are not
     * stored.
     */
    public DailySummaryBinding(Object data, View root, int localFieldCount, TextView unitView,
                               TextView subtitleView, ImageView sensorQuality, ImageView iconView,
                               ImageView dummyValueView, TextView valueView, TextView titleView,
                               TextView timeView, TextView dateView) {
        super(data, root, localFieldCount);
        this.unitView = unitView;
        this.subtitleView = subtitleView;
        this.dummyValueView = dummyValueView;
        this.valueView = valueView;
        this.titleView = titleView;
        this.timeView = timeView;
        this.dateView = dateView;
    }

    public abstract void setViewModel(@Nullable DailySummaryCallback viewModel);

    public abstract void setDailySummary(@Nullable DailySummaryDetail dailySummary);

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setUnit(@Nullable String unit);

}

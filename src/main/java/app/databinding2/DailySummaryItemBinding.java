/*
 * Declares the abstract data binding for one daily summary item. It holds a date text, value,
 * summary and unit texts, a thumbnail and several icons. Its variables cover the summary detail, a
 * position, a title, a subtitle and a DailySummaryCallback. The constructor keeps views by
 * position, and the concrete subclass implements the setters.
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

public abstract class DailySummaryItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView dateText;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final ImageView alertIcon;

    @NonNull
    public final ImageView typeIcon;

    @NonNull
    public final ImageView badgeIcon;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final ImageView chevronIcon;

    @Bindable
    public DailySummaryDetail summary;

    /**
     * position is a boxed Integer and may be null. When a layout expression needs an int, data
     * binding unboxes null to 0.
     */
    @Bindable
    public Integer position;

    @Bindable
    public String title;

    @Bindable
    public DailySummaryCallback stats;

    /**
     * title and subtitle are plain Strings, so the views change only when their setters are called
     * again.
     */
    @Bindable
    public String subtitle;

    /**
     * Arguments map to fields by position. The badgeIcon field takes thumbnailBadgeIcon, not the
     * argument named badgeIcon. arrowIcon takes statsView, valueText takes descText, summaryText
     * takes durationText, and unitText takes timeText.
     */
    public DailySummaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView dateText, ImageView thumbnail, ImageView alertIcon, ImageView badgeIcon,
            ImageView typeIcon, ImageView thumbnailBadgeIcon, ImageView summaryView,
            ImageView statsView, TextView descText, TextView durationText, TextView timeText,
            ImageView chevron) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.thumbnail = thumbnail;
        this.alertIcon = alertIcon;
        this.typeIcon = typeIcon;
        this.badgeIcon = thumbnailBadgeIcon;
        // arrowIcon takes the argument named statsView.
        this.arrowIcon = statsView;
        this.valueText = descText;
        this.summaryText = durationText;
        this.unitText = timeText;
        this.chevronIcon = chevron;
    }

    public abstract void setSummary(@Nullable DailySummaryDetail summaryDetail);

    public abstract void setStats(@Nullable DailySummaryCallback stats);

    public abstract void setPosition(@Nullable Integer position);

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);
}

/*
 * Declares the abstract data binding for an event list item shown in a card. It holds title,
 * subtitle, time, date and detail texts, a thumbnail and several action and state icons. Two
 * variables are LiveData and follow their sources while a lifecycle owner is set. The rest are
 * boxed flags, a count, a label, a time zone, the event record and a DeviceEventListener, and
 * these change only through their setters. The constructor stores views by position.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.events.DeviceEventListener;

import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;

import java.util.TimeZone;

public abstract class EventItemBinding3 extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final CardView card;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView actionIcon;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final ImageView deleteIcon;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final ImageView pinIcon;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final ImageView stateIcon;

    @Bindable
    public DeviceEventListener viewModel;

    /**
     * loading and selected are LiveData and update the views without a new setter call, provided a
     * lifecycle owner is attached to the binding.
     */
    @Bindable
    public LiveData<Boolean> loading;

    /**
     * The Boolean variables are boxed and may be null. Data binding unboxes null to false when an
     * expression needs a boolean, and Integer count unboxes to 0.
     */
    @Bindable
    public Boolean enabled;

    @Bindable
    public Integer count;

    @Bindable
    public LiveData<Boolean> selected;

    @Bindable
    public Boolean visible;

    @Bindable
    public Boolean expanded;

    @Bindable
    public Boolean checked;

    @Bindable
    public String label;

    @Bindable
    public TimeZone timeZone;

    @Bindable
    public DeviceEventList.Events event;

    /**
     * Fields are filled by argument position, and names rarely match. titleText takes
     * activityText, dateText takes the argument named titleText, and shareIcon takes pinIcon.
     * pinIcon takes deleteIcon, deleteIcon takes playIcon, playIcon takes stateIcon, and stateIcon
     * takes shareIcon. A reorder in the concrete subclass would silently swap these icons.
     */
    public EventItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        TextView activityText, TextView detailText, View divider, CardView inner, TextView timeText,
        ImageView iconImage, ImageView typeIconText, ImageView pinIcon, ImageView playIcon,
        TextView titleText, ImageView thumbnail, ImageView thumbnailBadgeIcon, ImageView stateIcon,
        ImageView deleteIcon, TextView eventsCountText, ImageView shareIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = activityText;
        this.subtitleText = detailText;
        // card takes the CardView argument named inner.
        this.card = inner;
        this.timeText = timeText;
        this.iconImage = iconImage;
        this.actionIcon = typeIconText;
        this.shareIcon = pinIcon;
        this.deleteIcon = playIcon;
        this.dateText = titleText;
        // thumbnail takes thumbnailBadgeIcon.
        this.thumbnail = thumbnailBadgeIcon;
        this.playIcon = stateIcon;
        this.pinIcon = deleteIcon;
        // detailText takes the argument named eventsCountText.
        this.detailText = eventsCountText;
        this.stateIcon = shareIcon;
    }

    public abstract void setViewModel(@Nullable DeviceEventListener viewModel);

    public abstract void setLoading(@Nullable LiveData<Boolean> loading);

    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setCount(@Nullable Integer count);

    public abstract void setSelected(@Nullable LiveData<Boolean> selected);

    public abstract void setVisible(@Nullable Boolean visible);

    public abstract void setExpanded(@Nullable Boolean expanded);

    public abstract void setChecked(@Nullable Boolean checked);

    public abstract void setLabel(@Nullable String label);

    public abstract void setTimeZone(@Nullable TimeZone timeZone);

    public abstract void setEvent(@Nullable DeviceEventList.Events event);
}

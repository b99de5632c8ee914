/*
 * Declares the binding for one event row. Its variables are the event record, its time zone and
 * label, an icon resource, a listener, and selection, enable, highlight and visibility flags.
 * Selection and enable arrive as LiveData so they can change while the row stays bound. Highlight
 * and visibility are plain Booleans that change only when their setters are called again. Eight of
 * the row's views are kept as fields.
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

public abstract class EventItemBinding extends ViewDataBinding {
    // Variables declared from layout
    @Bindable public String mTimeZoneLabel;
    /**
     * The TimeZone object and its label string are separate variables. Neither is derived from the
     * other here, so each must be set.
     */
    @Bindable public TimeZone mTimeZone;
    @Bindable public DeviceEventList.Events mEvent;
    @Bindable public LiveData<Boolean> mIsSelected;
    @Bindable public LiveData<Boolean> mIsEnabled;
    /**
     * Boxed Booleans accept null, so code reading them must check for null before unboxing or it
     * throws NullPointerException.
     */
    @Bindable public Boolean mIsHighlighted;
    @Bindable public DeviceEventListener mEventViewModel;
    /**
     * Boxed Integer, so the icon resource id may be null as well as a real id.
     */
    @Bindable public Integer mIconResId;
    @Bindable public Boolean mIsVisible;
    // Views accessible from layout
    @NonNull public final CardView card;
    @NonNull public final TextView dateText;
    @NonNull public final TextView durationText;
    @NonNull public final ImageView menuIcon;
    @NonNull public final ImageView playIcon;
    @NonNull public final ImageView thumbnail;
    @NonNull public final TextView timeText;
    @NonNull public final TextView titleText;
    /**
     * Eleven views arrive positionally plus the three binding arguments. dividerView, selectIcon
     * and overlayIcon are accepted but not stored.
     */
    public EventItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView timeText,
            TextView dateText, View dividerView, CardView card, TextView titleText, ImageView thumbnail,
            ImageView playIcon, ImageView selectIcon, ImageView overlayIcon, TextView durationText,
            ImageView menuIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.dateText = dateText;
        this.durationText = durationText;
        this.menuIcon = menuIcon;
        this.playIcon = playIcon;
        this.thumbnail = thumbnail;
        this.timeText = timeText;
        this.titleText = titleText;
    }
    /**
     * Every setter accepts null, including the TimeZone and the event record.
     */
    public abstract void setTimeZoneLabel(@Nullable String TimeZoneLabel);
    public abstract void setTimeZone(@Nullable TimeZone TimeZone);
    public abstract void setEvent(@Nullable DeviceEventList.Events Event);
    public abstract void setIsSelected(@Nullable LiveData<Boolean> IsSelected);
    public abstract void setIsEnabled(@Nullable LiveData<Boolean> IsEnabled);
    public abstract void setIsHighlighted(@Nullable Boolean IsHighlighted);
    public abstract void setEventViewModel(@Nullable DeviceEventListener EventViewModel);
    public abstract void setIconResId(@Nullable Integer IconResId);
    public abstract void setIsVisible(@Nullable Boolean IsVisible);
}

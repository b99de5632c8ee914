/*
 * Declares the bound state of a selectable card: views, bindable values for selection, a count and
 * its maximum, a label, a PlanFragment item and a PlanViewModel. The constructor stores the views
 * that code addresses, and six abstract setters take the nullable values that a concrete subclass
 * turns into view state.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.account.settings.PlanFragment;
import app.account.settings.PlanViewModel;

public abstract class DeviceCardBinding extends ViewDataBinding {
    /**
     * A ConstraintLayout Group applies its visibility to every view it references. Each of the
     * three Group fields therefore shows or hides a set of views together.
     */
    @NonNull
    public final Group groupPrimary;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final Group groupSecondary;
    @NonNull
    public final AppCompatTextView valueView;
    @NonNull
    public final AppCompatTextView labelView;
    @NonNull
    public final Group groupTertiary;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatTextView countView;
    @NonNull
    public final AppCompatTextView detailView;
    /**
     * Boxed types let each value stay null until it is set. Code reading mSelected, mCount or
     * mMaxCount must handle null rather than assume false or zero.
     */
    @Bindable
    public Boolean mSelected;
    @Bindable
    public Integer mCount;
    @Bindable
    public Integer mMaxCount;
    @Bindable
    public String mLabel;
    @Bindable
    public PlanFragment mDeviceItem;
    @Bindable
    public PlanViewModel mStatusInfo;

    /**
     * subtitleView, captionView, divider, countLabelView and detailLabelView are accepted but not
     * kept in fields. Only the groups, the card and the texts stored below are reachable through
     * the binding.
     */
    public DeviceCardBinding(Object bindingComponent, View root, int localFieldCount, Group groupPrimary, AppCompatImageView iconView, AppCompatTextView titleView, AppCompatTextView subtitleView, Group groupSecondary, AppCompatTextView valueView, AppCompatTextView labelView, Group groupTertiary, AppCompatTextView captionView, CardView cardView, View divider, AppCompatTextView countLabelView, AppCompatTextView countView, AppCompatTextView detailLabelView, AppCompatTextView detailView) {
        super(bindingComponent, root, localFieldCount);
        this.groupPrimary = groupPrimary;
        this.iconView = iconView;
        this.titleView = titleView;
        this.groupSecondary = groupSecondary;
        this.valueView = valueView;
        this.labelView = labelView;
        this.groupTertiary = groupTertiary;
        this.cardView = cardView;
        this.countView = countView;
        this.detailView = detailView;
    }

    public abstract void setDeviceItem(@Nullable PlanFragment deviceItem);

    /**
     * This setter takes a PlanViewModel, the type of mStatusInfo, even though its name says
     * status.
     */
    public abstract void setDeviceStatus(@Nullable PlanViewModel statusInfo);

    public abstract void setSelected(@Nullable Boolean selected);

    public abstract void setCount(@Nullable Integer count);

    public abstract void setLabel(@Nullable String label);

    public abstract void setMaxCount(@Nullable Integer maxCount);
}

/*
 * Binds one event row from an event record, two Boolean values, two LiveData flags, a time zone
 * and a label, and passes thumbnail clicks to a listener. Each setter stores its value, ORs one
 * input bit into dirtyFlags and requests a rebind. The two LiveData inputs are also observed, and
 * onFieldChange sets their bits again when their values change. executeBindings takes and clears
 * the flags under the lock, adds derived bits while it works out texts, icons, visibility and the
 * card background, and then writes only the views whose masks match. onClick2 reads the event,
 * handler and icon id at the moment of the click.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;
import com.hubbleconnected.hubbleready.R;

import java.util.TimeZone;

import app.databinding.listeners.ClickListener;
import app.events.DeviceEventListener;
import app.util.EventMedia;

/**
 * Binds one event row. Input bits are 0x1 isEnabled (setIsSelected), 0x2 isSelected
 * (setIsEnabled), 0x4 event, 0x8 eventViewModel, 0x10 isVisible (setIsHighlighted), 0x20 timeZone,
 * 0x40 isHighlighted (setIsVisible), 0x80 iconResId (setIconResId), 0x100 timeZoneLabel (setTimeZoneLabel)
 * and 0x200 for a full rebind. Bits from 0x400 up are derived only inside executeBindings.
 */
public class EventItemBinding2 extends EventItemBinding implements ClickListener.ClickCallback {
    /**
     * Each field is written by exactly one setter and read in executeBindings or onClick2. The
     * setters assign the field outside the lock and update only dirtyFlags inside it.
     */
    private DeviceEventList.Events event;
    private DeviceEventListener eventViewModel;
    private java.lang.Integer iconResId;
    private LiveData<Boolean> isEnabled;
    private java.lang.Boolean isHighlighted;
    private LiveData<Boolean> isSelected;
    private java.lang.Boolean isVisible;
    private java.util.TimeZone timeZone;
    private java.lang.String timeZoneLabel;

    /**
     * With no included layouts, mapBindings collects only this layout's own views.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * These views carry no binding expression and are found by id. Each number is the view's slot
     * in the array that mapBindings returns, and the constructor casts by that slot; for example,
     * event_pin ends up in slot 9.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.event_pin, 9);
        viewIdMap.put(R.id.event_anchor, 10);
        viewIdMap.put(R.id.event_image_bg, 11);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x200.
     * 0x200 is part of every mask in executeBindings, so that bit alone rewrites every view.
     */
    public long dirtyFlags = -1L;

    public EventItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, bindings(bindingComponent, root));
    }

    /**
     * The 2 is the number of observed-field slots and matches the two updateLiveDataRegistration
     * slots, 0 and 1. The arguments are casts of array slots and must follow the superclass
     * constructor's order.
     */
    private EventItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (View) bindings[10]
            , (CardView) bindings[3]
            , (TextView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[4]
            , (ImageView) bindings[11]
            , (ImageView) bindings[9]
            , (TextView) bindings[5]
            , (ImageView) bindings[8]
            );

        // Clears the tags on the bound views once they have been located, then marks the root as
        // belonging to this binding.
        this.timeText.setTag(null);
        this.dateText.setTag(null);
        this.card.setTag(null);
        this.titleText.setTag(null);
        this.thumbnail.setTag(null);
        this.playIcon.setTag(null);
        this.durationText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.menuIcon.setTag(null);
        setRootTag(root);

        // Source id 1 comes back as sourceId in onClick2, which here does not test it.
        clickListener = new ClickListener(this, 1);

        // Queues the first full pass, so every view is written at least once before any setter
        // runs.
        invalidateAll();
    }

    /**
     * Walks the view tree from root into an array of 12 slots. Slot 0 is the ConstraintLayout, and
     * the other slots are the bound views plus the three id-mapped views.
     */
    private static Object[] bindings(DataBindingComponent component, View root) {
          return ViewDataBinding.mapBindings(component, root, 12, includedLayouts, viewIdMap);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the full-rebind bit already covers every input
                // that the older bits could flag.
                dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, input or derived, counts as pending. Only executeBindings resets
            // the flags to 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (266 == variableId) {
            setEvent((DeviceEventList.Events) variable);
        }
        else if (86 == variableId) {
            setEventViewModel((DeviceEventListener) variable);
        }
        else if (174 == variableId) {
            setIsHighlighted((java.lang.Boolean) variable);
        }
        else if (33 == variableId) {
            setTimeZone((java.util.TimeZone) variable);
        }
        else if (70 == variableId) {
            setIsVisible((java.lang.Boolean) variable);
        }
        else if (314 == variableId) {
            setIconResId((java.lang.Integer) variable);
        }
        else if (7 == variableId) {
            setIsSelected((LiveData<Boolean>) variable);
        }
        else if (256 == variableId) {
            setIsEnabled((LiveData<Boolean>) variable);
        }
        else if (270 == variableId) {
            setTimeZoneLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 lies in the masks for device name, play icon, time text and date text.
     * notifyPropertyChanged lets observers of this binding see the change before the rebind runs.
     */
    @Override
    public void setEvent(@Nullable DeviceEventList.Events Event) {
        this.event = Event;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }
    /**
     * executeBindings reads this stored value as use24Hour. Bit 0x10 is in 0x234 but not in 0x224
     * or 0x204, so it reformats only the time text and leaves the date, device name and icon
     * unchanged.
     */
    @Override
    public void setIsHighlighted(@Nullable java.lang.Boolean Use24Hour) {
        this.isVisible = Use24Hour;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is in both 0x234 and 0x224, so a new zone reformats both the time text and the date
     * text.
     */
    @Override
    public void setTimeZone(@Nullable java.util.TimeZone TimeZone) {
        this.timeZone = TimeZone;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    /**
     * executeBindings reads the stored value as isHighlighted. It counts only while the slot-0
     * LiveData value is true, and it picks the card background and the menu icon visibility.
     */
    @Override
    public void setIsVisible(@Nullable java.lang.Boolean Selected) {
        this.isHighlighted = Selected;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setIconResId(@Nullable java.lang.Integer AlertIndex) {
        // Bits 0x80 here and 0x8 in setEventViewModel change no view. iconResId and
        // eventViewModel are read only when the thumbnail is clicked.
        this.iconResId = AlertIndex;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(314);
        super.requestRebind();
    }
    /**
     * Before the field is replaced, the slot-0 observer moves from the old LiveData to this one,
     * so later onFieldChange calls for slot 0 refer to it. With null, no value is observed and
     * safeUnbox yields false.
     */
    @Override
    public void setIsSelected(@Nullable LiveData<Boolean> Playing) {
        updateLiveDataRegistration(0, Playing);
        this.isEnabled = Playing;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Observed in slot 1. Its value only chooses whether timeText is VISIBLE or GONE.
     */
    @Override
    public void setIsEnabled(@Nullable LiveData<Boolean> SelectedLive) {
        updateLiveDataRegistration(1, SelectedLive);
        this.isSelected = SelectedLive;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(256);
        super.requestRebind();
    }
    /**
     * Bit 0x100 falls only in mask 0x300, so it rewrites durationText and nothing else.
     */
    @Override
    public void setTimeZoneLabel(@Nullable java.lang.String Title) {
        this.timeZoneLabel = Title;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(270);
        super.requestRebind();
    }
    @Override
    public void setEventViewModel(@Nullable DeviceEventListener EventClickHandler) {
        this.eventViewModel = EventClickHandler;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    /**
     * localFieldId is the registration slot: 0 maps to bit 0x1 and 1 maps to bit 0x2. A true
     * return tells the framework that a rebind is needed. Any other slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsEnabled(fieldId);
            case 1 :
                return onChangeIsSelected(fieldId);
        }
        return false;
    }
    public final boolean onChangeIsEnabled(int fieldId) {
        // Only fieldId 0 marks the row dirty. Any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIsSelected(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter that runs during this pass
        // sets bits for the next pass and is not lost. The fields are read once into locals so one
        // pass uses one set of values.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DeviceEventList.Events event = this.event;
        java.lang.Boolean use24Hour = this.isVisible;
        TimeZone timeZone = this.timeZone;
        java.lang.Boolean isHighlighted = this.isHighlighted;
        LiveData<Boolean> isEnabled = this.isEnabled;
        LiveData<Boolean> isSelected = this.isSelected;
        java.lang.String timeZoneLabel = this.timeZoneLabel;
        Drawable eventIcon = null;
        boolean useTempIcon = false;
        int eventType;
        boolean isSoundEvent;
        java.lang.String eventDeviceDeviceName;
        java.lang.String eventTimeText;
        java.lang.String eventDateText;

        if ((dirtyFlags & 0x234L) != 0) {
            if ((dirtyFlags & 0x204L) != 0) {
                DeviceEventList.EventDevice eventDevice;
                // When event is null, eventType is 0 and the device is null. The row then gets a
                // null device name and, through the non-sound path, the ic_alert icon.
                if (event != null) {
                        eventType = event.getAlertType();
                        // read event.eventDevice
                        eventDevice = event.getEventDevice();
                }
                else {
                        eventDevice = null;
                        eventType = 0;
                }

                    // read event.alertType == 1
                    isSoundEvent = eventType == 1;
                // Derived bits: 0x2000 marks a sound event (alertType 1), and 0x1000 marks any
                // other type. 0x1000 gates the alert-type test and the alert icon choice below.
                if ((dirtyFlags & 0x204L) != 0) {
                    if (isSoundEvent) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                // read event.eventDevice.deviceName
                eventDeviceDeviceName = eventDevice != null ? eventDevice.getDeviceName() : null;
            }
            else {
                // Reached when only 0x10 or 0x20 changed. These defaults are not written, because
                // the views that use them need 0x204.
                eventDeviceDeviceName = null;
                eventType = 0;
                isSoundEvent = false;
            }

            java.lang.String eventTime;
            if (event != null) {
                    // read event.eventTime
                    eventTime = event.getEventTime();
            }
            else {
                    eventTime = null;
            }

            // read safeUnbox(use24Hour)
            boolean use24HourValue = ViewDataBinding.safeUnbox(use24Hour);
            // The date is formatted only when the event, the zone or a full rebind changed.
            // Otherwise it is null, and titleText is skipped because its mask is also 0x224.
            eventDateText = (dirtyFlags & 0x224L) != 0 ? EventMedia.formatEventDate(eventTime, timeZone) : null;
            // A null Boolean for the 24-hour setting unboxes to false before formatting.
            eventTimeText = EventMedia.formatEventTime(eventTime, use24HourValue, timeZone);
        }
        else {
            eventTimeText = null;
            eventDateText = null;
            eventDeviceDeviceName = null;
            eventType = 0;
            isSoundEvent = false;
        }

        boolean isEnabledValue;
        // Derived bit 0x8000 means the slot-0 LiveData value is true. Only then is the highlight
        // Boolean read further down.
        if ((dirtyFlags & 0x241L) != 0) {
                // read safeUnbox(isEnabled.value)
                isEnabledValue = ViewDataBinding.safeUnbox(isEnabled != null ? isEnabled.getValue() : null);
            if ((dirtyFlags & 0x241L) != 0) {
                if (isEnabledValue) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        else {
            isEnabledValue = false;
        }

        // 8 is View.GONE and 0 is View.VISIBLE. The menu icon stays GONE unless the highlight
        // survives the enabled check.
        int menuIconVisibility = 8;
        int deviceNameVisibility;
        if ((dirtyFlags & 0x202L) != 0) {
                // read safeUnbox(isSelected.value)
                boolean isSelectedValue = ViewDataBinding.safeUnbox(isSelected != null ? isSelected.getValue() : null);
            if ((dirtyFlags & 0x202L) != 0) {
                if (isSelectedValue) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
                // A false value, or a null LiveData or value, hides timeText. A true value shows
                // it.
                deviceNameVisibility = !isSelectedValue ? 8 : 0;
        }
        else {
            deviceNameVisibility = 0;
        }

        boolean isAlertTypeTwo;
        // Runs only for non-sound events and reads alertType again. Type 2 sets 0x800, and any
        // other type sets 0x400, which lets the type-3 test run.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (event != null) {
                    eventType = event.getAlertType();
            }
                // read event.alertType == 2
                isAlertTypeTwo = eventType == 2;
            if ((dirtyFlags & 0x1000L) != 0) {
                if (isAlertTypeTwo) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        else {
            isAlertTypeTwo = false;
        }

        boolean isHighlightedValue;
        // With the enabled value false, the highlight Boolean is never read and stays false.
        if ((dirtyFlags & 0x8000L) != 0) {
                // read safeUnbox(isHighlighted)
                isHighlightedValue = ViewDataBinding.safeUnbox(isHighlighted);
        }
        else {
            isHighlightedValue = false;
        }

        Drawable cardBackground;
        // Example: enabled true and highlight true give event_item_bg_selected and a visible menu
        // icon. Enabled false with highlight true gives event_item_bg and a hidden menu icon.
        if ((dirtyFlags & 0x241L) != 0) {
            // highlighted only while the enabled value is true as well
            if (!isEnabledValue) {
                    isHighlightedValue = false;
            }
            if ((dirtyFlags & 0x241L) != 0) {
                if (isHighlightedValue) {
                        dirtyFlags |= 0x20000L | 0x800000L;
                }
                else {
                        dirtyFlags |= 0x10000L | 0x400000L;
                }
            }
            if (isHighlightedValue) {
                    menuIconVisibility = 0;
            }
            cardBackground = ViewDataBinding.getDrawableFromResource(this.card,
                    isHighlightedValue ? R.drawable.event_item_bg_selected : R.drawable.event_item_bg);
        }
        else {
            // These defaults are never applied, because the card and the menu icon are written
            // only under the same 0x241 mask.
            cardBackground = null;
            menuIconVisibility = 0;
        }

        // alert types 2 and 3 use the temperature icon
        if ((dirtyFlags & 0x400L) != 0 && eventType == 3) {
                useTempIcon = true;
        }
        Drawable alertIcon;
        if ((dirtyFlags & 0x1000L) != 0) {
            if (isAlertTypeTwo) {
                    useTempIcon = true;
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                if (useTempIcon) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            // Both drawables are resolved through playIcon, so they use its context.
            alertIcon = ViewDataBinding.getDrawableFromResource(this.playIcon,
                    useTempIcon ? R.drawable.ic_temp_event : R.drawable.ic_alert);
        }
        else {
            alertIcon = null;
        }

        if ((dirtyFlags & 0x204L) != 0) {
            // The sound icon takes priority. alertIcon is used only when 0x1000 was set, which
            // happens exactly when isSoundEvent is false.
            eventIcon = isSoundEvent ? ViewDataBinding.getDrawableFromResource(this.playIcon, R.drawable.ic_sound_event)
                    : alertIcon;
        }

        if ((dirtyFlags & 0x204L) != 0) {

            // The device name goes into timeText, and the chosen icon goes into playIcon.
            TextViewBindingAdapter.setText(this.timeText, eventDeviceDeviceName);
            ImageViewBindingAdapter.setImageDrawable(this.playIcon, eventIcon);
        }
        if ((dirtyFlags & 0x202L) != 0) {

            this.timeText.setVisibility(deviceNameVisibility);
        }
        if ((dirtyFlags & 0x234L) != 0) {

            // The formatted time goes into dateText. Its mask includes 0x10, so toggling the
            // 24-hour value updates it.
            TextViewBindingAdapter.setText(this.dateText, eventTimeText);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            ViewBindingAdapter.setBackground(this.card, cardBackground);
            this.menuIcon.setVisibility(menuIconVisibility);
        }
        if ((dirtyFlags & 0x224L) != 0) {

            // The formatted date goes into titleText.
            TextViewBindingAdapter.setText(this.titleText, eventDateText);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Attached only on a full rebind. The listener stays in place afterwards and reads the
            // current fields at each click.
            this.thumbnail.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // The label goes into durationText on its own bit or on a full rebind.
            TextViewBindingAdapter.setText(this.durationText, timeZoneLabel);
        }
    }

    /**
     * sourceId is not checked. The event and icon id are passed exactly as stored, null included,
     * so a setter's value counts even before the next rebind. With a null handler, nothing
     * happens.
     */
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        java.lang.Integer iconResId = this.iconResId;
        DeviceEventList.Events event = this.event;
        DeviceEventListener eventViewModel = this.eventViewModel;
        // eventViewModel != null
        boolean eventViewModelJavaLangObjectNull = false;



        eventViewModelJavaLangObjectNull = (eventViewModel) != (null);
        if (eventViewModelJavaLangObjectNull) {




            eventViewModel.onEventSelected(event, iconResId);
        }
    }
}

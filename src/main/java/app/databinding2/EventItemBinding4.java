/*
 * Binds one event-list row to its views. Eleven setters store values and set dirty bits, and
 * executeBindings later reads and clears those bits under the instance lock, updating only the
 * views whose masks intersect them. Two LiveData values are observed through local field slots 0
 * and 1, so their changes mark the row dirty without a setter call. Bit 0x800 appears in every
 * update mask, so invalidateAll refreshes every view. Four click listeners carry source ids 1 to
 * 4, which onClick2 turns into calls on the current view model with the current event.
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

import app.databinding.listeners.ClickListener;
import app.events.DeviceEventListener;
import app.util.EventMedia;

import com.jalbebex.sdk.model.vo.response.event.DeviceEventList.EventDevice;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList.Events;
import com.hubbleconnected.hubbleready.R;

import java.util.TimeZone;

/**
 * Implements ClickCallback so the four ClickListener instances built in the constructor report
 * back to onClick2 with their source id.
 */
public class EventItemBinding4 extends EventItemBinding3 implements ClickListener.ClickCallback {

    /**
     * Always null, so there are no included bound layouts to map.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by resource id rather than by binding tag, mapped to their slots in the
     * bindings array: event_pin to 15 and event_anchor to 16.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    /**
     * Source id 4, attached to iconImage on a full rebind and routed by onClick2 to
     * onEventSelected.
     */
    public final View.OnClickListener mEventClickListener;
    /**
     * Source id 3, attached to playIcon and routed to onEventShare.
     */
    public final View.OnClickListener mShareListener;
    /**
     * Source id 1, attached to shareIcon through ViewBindingAdapter.setOnClick, so it fires only
     * while the value from setVisible is true.
     */
    public final View.OnClickListener mFullScreenListener;
    /**
     * Source id 2, attached to actionIcon and routed to onEventDownload.
     */
    public final View.OnClickListener mDownloadListener;
    // One bit per variable (0x1..0x400); 0x800 requests a full rebind.
    public long mDirtyFlags;

    /**
     * mapBindings fills a 17-slot array with the root at slot 0 and the other views found from
     * their binding tags or from the sViewsWithIds ids, and the second constructor unpacks that
     * array.
     */
    public EventItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private EventItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, matching the two LiveData slots
        // registered in setLoading and setSelected.
        super(bindingComponent, root, 2, (TextView) bindings[2], (TextView) bindings[1], (View) bindings[16], (CardView) bindings[3], (TextView) bindings[10], (ImageView) bindings[13], (ImageView) bindings[11], (ImageView) bindings[4], (ImageView) bindings[5], (TextView) bindings[6], (ImageView) bindings[15], (ImageView) bindings[7], (ImageView) bindings[12], (ImageView) bindings[9], (TextView) bindings[8], (ImageView) bindings[14]);
        // Marks everything dirty; invalidateAll below replaces this with the full-rebind flag
        // alone.
        this.mDirtyFlags = -1L;
        // Clears the tags that mapBindings read to locate each bound view.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.card.setTag(null);
        this.timeText.setTag(null);
        this.iconImage.setTag(null);
        this.actionIcon.setTag(null);
        this.shareIcon.setTag(null);
        this.deleteIcon.setTag(null);
        this.dateText.setTag(null);
        this.thumbnail.setTag(null);
        this.playIcon.setTag(null);
        this.pinIcon.setTag(null);
        this.detailText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stateIcon.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Each id given here must match a case in onClick2.
        this.mEventClickListener = new ClickListener(this, 4);
        this.mFullScreenListener = new ClickListener(this, 1);
        this.mDownloadListener = new ClickListener(this, 2);
        this.mShareListener = new ClickListener(this, 3);
        // Schedules the first full bind; no bound values appear on screen until executeBindings
        // runs.
        invalidateAll();
    }

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.event_pin, 15);
        sViewsWithIds.put(R.id.event_anchor, 16);
    }

    @Override
    public void setEvent(@Nullable Events event) {
        this.event = event;
        synchronized (this) {
            // Bit 16 drives the device name, storage icon, time and date texts; the event is also
            // read again at click time.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    public void setVisible(@Nullable Boolean visible) {
        // Stored into the field named checked; executeBindings reads it back into a local named
        // visible, and bit 4 gates the share, download, delete and date views.
        this.checked = visible;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(273);
        super.requestRebind();
    }

    @Override
    public void setExpanded(@Nullable Boolean expanded) {
        // Stored into the field named enabled; executeBindings reads it only while the LiveData
        // from setLoading holds true, to decide the card highlight.
        this.enabled = expanded;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void setChecked(@Nullable Boolean checked) {
        // Stored into the field named visible; bit 8 gates only the thumbnail visibility.
        this.visible = checked;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The bits are read and cleared in one locked step, so a setter that runs afterwards sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Each local takes the field its setter wrote; for example, the field checked holds the
        // value passed to setVisible.
        Boolean visible = this.checked;
        Boolean checked = this.visible;
        Events event = this.event;
        Boolean expanded = this.expanded;
        TimeZone timeZone = this.timeZone;
        Boolean enabled = this.enabled;
        LiveData<Boolean> playerState = this.selected;
        LiveData<Boolean> selected = this.loading;
        String playTime = this.label;
        int stateIconVisibility = 0;
        Drawable actionIconDrawable;
        Drawable shareIconDrawable;
        Drawable playIconDrawable;
        int deleteIconVisibility;
        int dateTextVisibility;
        boolean visibleValue;
        // Example: setVisible(true) gives deleteIcon GONE (8), dateText INVISIBLE (4), the enabled
        // share and download drawables, ic_eventdefault on shareIcon and a tappable shareIcon.
        // false gives deleteIcon VISIBLE (0), dateText GONE and the disabled drawables. A null
        // Boolean unboxes to false.
        if ((dirtyFlags & 0x804L) != 0L) {
            visibleValue = safeUnbox(visible);
            if ((dirtyFlags & 0x804L) != 0L) {
                if (visibleValue) {
                    dirtyFlags |= 0x2000L | 0x20000L | 0x2000000L | 0x80000000L | 0x200000000L;
                } else {
                    dirtyFlags |= 0x1000L | 0x10000L | 0x1000000L | 0x40000000L | 0x100000000L;
                }
            }
            deleteIconVisibility = visibleValue ? 8 : 0;
            playIconDrawable = getDrawableFromResource(this.playIcon,
                    visibleValue ? R.drawable.ic_share_event : R.drawable.ic_share_event_disable);
            dateTextVisibility = visibleValue ? 4 : 8;
            actionIconDrawable = getDrawableFromResource(this.actionIcon,
                    visibleValue ? R.drawable.ic_download : R.drawable.ic_download_disable);
            if (visibleValue) {
                shareIconDrawable = getDrawableFromResource(this.shareIcon, R.drawable.ic_eventdefault);
            } else {
                shareIconDrawable = getDrawableFromResource(this.shareIcon, R.drawable.ic_preview_motion_bg);
            }
        } else {
            // These placeholders are never applied, because the views they feed are written only
            // under the same 0x804 mask.
            shareIconDrawable = null;
            actionIconDrawable = null;
            playIconDrawable = null;
            deleteIconVisibility = 0;
            dateTextVisibility = 0;
            visibleValue = false;
        }
        int thumbnailVisibility;
        // The thumbnail is GONE unless the value from setChecked is true; null counts as false.
        if ((dirtyFlags & 0x808L) != 0L) {
            boolean checkedValue = safeUnbox(checked);
            if ((dirtyFlags & 0x808L) != 0L) {
                dirtyFlags |= checkedValue ? 0x8000L : 0x4000L;
            }
            if (!checkedValue) {
                thumbnailVisibility = 8;
            } else {
                thumbnailVisibility = 0;
            }
        } else {
            thumbnailVisibility = 0;
        }
        String name;
        Drawable pinIconDrawable;
        String formattedTime;
        String formattedDate;
        // Runs when the event (16), the value from setEnabled (64), the time zone (128) or a full
        // rebind is dirty. The device name and storage icon are recomputed only for the event or a
        // full rebind, since they depend on nothing else.
        if ((dirtyFlags & 0x8d0L) != 0L) {
            if ((dirtyFlags & 0x810L) != 0L) {
                EventDevice device;
                int storage;
                if (event != null) {
                    storage = event.getStorageMode();
                    device = event.getEventDevice();
                } else {
                    device = null;
                    storage = 0;
                }
                // Storage mode 1 picks the SD card icon; any other value, including the 0 used for
                // a null event, picks the cloud icon.
                boolean isSdCard = storage == 1;
                if ((dirtyFlags & 0x810L) != 0L) {
                    dirtyFlags |= isSdCard ? 0x80000L : 0x40000L;
                }
                // A null event or device leaves the name null, which clears titleText.
                name = device != null ? device.getDeviceName() : null;
                if (isSdCard) {
                    pinIconDrawable = getDrawableFromResource(this.pinIcon, R.drawable.ic_sdcard_event);
                } else {
                    pinIconDrawable = getDrawableFromResource(this.pinIcon, R.drawable.ic_cloud_event);
                }
            } else {
                // These nulls are never applied, because titleText and pinIcon are written only
                // under 0x810.
                name = null;
                pinIconDrawable = null;
            }
            String temp;
            if (event != null) {
                temp = event.getEventTime();
            } else {
                temp = null;
            }
            // The value from setEnabled, held in the field expanded, chooses the time format; null
            // unboxes to false.
            boolean expand = safeUnbox(expanded);
            // The date ignores that flag, so it is recomputed only for the event, time zone or
            // full-rebind bits. The time depends on all three inputs and is recomputed on any bit
            // of 0x8d0.
            formattedDate = (dirtyFlags & 0x890L) != 0L ? EventMedia.formatEventDate(temp, timeZone) : null;
            formattedTime = EventMedia.formatEventTime(temp, expand, timeZone);
        } else {
            name = null;
            formattedDate = null;
            formattedTime = null;
            pinIconDrawable = null;
        }
        boolean isSelected;
        // Bit 1 belongs to the LiveData from setLoading, and its observer sets that bit on each
        // change; a null LiveData or a null value reads as false.
        if ((dirtyFlags & 0x901L) != 0L) {
            isSelected = safeUnbox(playerState != null ? playerState.getValue() : null);
            if ((dirtyFlags & 0x901L) != 0L) {
                if (isSelected) {
                    // This flag gates the next step: the value from setExpanded is unboxed only
                    // when the observed value is true.
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
        } else {
            isSelected = false;
        }
        int titleVisibility;
        // Title visibility follows the LiveData from setSelected (bit 2): GONE unless its current
        // value is true.
        if ((dirtyFlags & 0x802L) != 0L) {
            boolean showTitle = safeUnbox(selected != null ? selected.getValue() : null);
            if ((dirtyFlags & 0x802L) != 0L) {
                dirtyFlags |= showTitle ? 0x8000000L : 0x4000000L;
            }
            if (!showTitle) {
                titleVisibility = 8;
            } else {
                titleVisibility = 0;
            }
        } else {
            titleVisibility = 0;
        }
        boolean downloading;
        if ((dirtyFlags & 0x200000L) != 0L) {
            downloading = safeUnbox(enabled);
        } else {
            downloading = false;
        }
        Drawable cardBackground;
        // The row is highlighted only when both values are true. Example: observed true with
        // setExpanded(true) gives the selected card background and a VISIBLE stateIcon; observed
        // false, or setExpanded(false) or null, gives the plain background and a GONE stateIcon.
        if ((dirtyFlags & 0x901L) != 0L) {
            if (!isSelected) {
                downloading = false;
            }
            if ((dirtyFlags & 0x901L) != 0L) {
                if (downloading) {
                    dirtyFlags |= 0x800000L | 0x20000000L;
                } else {
                    dirtyFlags |= 0x400000L | 0x10000000L;
                }
            }
            if (!downloading) {
                stateIconVisibility = 8;
            }
            if (downloading) {
                cardBackground = getDrawableFromResource(this.card, R.drawable.event_item_bg_selected);
            } else {
                cardBackground = getDrawableFromResource(this.card, R.drawable.event_item_bg);
            }
        } else {
            cardBackground = null;
            stateIconVisibility = 0;
        }
        // Writes are grouped by mask, so one changed variable touches only its own views, while
        // 0x800 reaches every group.
        if ((dirtyFlags & 0x810L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, name);
            ImageViewBindingAdapter.setImageDrawable(this.pinIcon, pinIconDrawable);
        }
        if ((dirtyFlags & 0x802L) != 0L) {
            this.titleText.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x8d0L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, formattedTime);
        }
        if ((dirtyFlags & 0x901L) != 0L) {
            ViewBindingAdapter.setBackground(this.card, cardBackground);
            this.stateIcon.setVisibility(stateIconVisibility);
        }
        if ((dirtyFlags & 0x890L) != 0L) {
            TextViewBindingAdapter.setText(this.timeText, formattedDate);
        }
        // Listeners are attached only on a full rebind, since the listener fields are final and
        // never change.
        if ((dirtyFlags & 0x800L) != 0L) {
            this.iconImage.setOnClickListener(this.mEventClickListener);
            this.actionIcon.setOnClickListener(this.mDownloadListener);
            this.playIcon.setOnClickListener(this.mShareListener);
        }
        if ((dirtyFlags & 0x804L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.actionIcon, actionIconDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.shareIcon, shareIconDrawable);
            // visibleValue is passed as the clickable flag, so shareIcon accepts taps only while
            // the setVisible value is true.
            ViewBindingAdapter.setOnClick(this.shareIcon, this.mFullScreenListener, visibleValue);
            this.deleteIcon.setVisibility(deleteIconVisibility);
            this.dateText.setVisibility(dateTextVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.playIcon, playIconDrawable);
        }
        if ((dirtyFlags & 0x808L) != 0L) {
            this.thumbnail.setVisibility(thumbnailVisibility);
        }
        // detailText shows the string from setLabel; a null label clears it.
        if ((dirtyFlags & 0xc00L) != 0L) {
            TextViewBindingAdapter.setText(this.detailText, playTime);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including one set by an observed LiveData change, means executeBindings has
        // work to do.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits rather than ORing them in, because every update mask
            // includes 0x800 and a full pass covers them all.
            this.mDirtyFlags = 2048L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Maps each variable id to its setter. An unknown id returns false, and a value of the
        // wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (273 == variableId) {
            setVisible((Boolean) variable);
        } else if (184 == variableId) {
            setChecked((Boolean) variable);
        } else if (266 == variableId) {
            setEvent((Events) variable);
        } else if (86 == variableId) {
            setViewModel((DeviceEventListener) variable);
        } else if (174 == variableId) {
            setEnabled((Boolean) variable);
        } else if (33 == variableId) {
            setTimeZone((TimeZone) variable);
        } else if (70 == variableId) {
            setExpanded((Boolean) variable);
        } else if (314 == variableId) {
            setCount((Integer) variable);
        } else if (7 == variableId) {
            setLoading((LiveData) variable);
        } else if (256 == variableId) {
            setSelected((LiveData) variable);
        } else if (270 == variableId) {
            setLabel((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DeviceEventListener viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // No update mask tests bit 32; the view model is read only in onClick2 when a listener
            // fires.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable LiveData<Boolean> selected) {
        // Registers the LiveData as local field 1 before storing it, replacing any earlier
        // registration in that slot, so its value changes reach onFieldChange.
        updateLiveDataRegistration(1, selected);
        this.loading = selected;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(256);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.expanded = enabled;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    @Override
    public void setTimeZone(@Nullable TimeZone timeZone) {
        this.timeZone = timeZone;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setCount(@Nullable Integer count) {
        this.count = count;
        synchronized (this) {
            // No update mask tests bit 512; count is read only when a row tap reaches onClick2.
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(314);
        super.requestRebind();
    }

    @Override
    public void setLoading(@Nullable LiveData<Boolean> loading) {
        // Registers the LiveData as local field 0, so each value change sets bit 1 through
        // onPlaybackChanged.
        updateLiveDataRegistration(0, loading);
        this.selected = loading;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable String label) {
        this.label = label;
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(270);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes an observed change by slot: slot 0 is the LiveData from setLoading and slot 1 the
        // one from setSelected. Returning true asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onPlaybackChanged(fieldId);
            case 1:
                return onStorageChanged(fieldId);
            default:
                return false;
        }
    }

    public final boolean onPlaybackChanged(int fieldId) {
        // Field id 0 reports a change to the whole value, which is how a LiveData update arrives;
        // any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public final boolean onStorageChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override 
    public final void onClick2(int sourceId, View view) {
        // Each case reads event, viewModel and count at tap time, so a row rebound to another
        // event reports the new one; with no view model the tap is dropped.
        switch (sourceId) {
            case 1:
                Events event = this.event;
                DeviceEventListener viewModel = this.viewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.onEventFullScreen(event);
                    return;
                }
                return;
            case 2:
                Events event2 = this.event;
                DeviceEventListener viewModel2 = this.viewModel;
                boolean viewModelNotNull2 = viewModel2 != null;
                if (viewModelNotNull2) {
                    viewModel2.onEventDownload(event2);
                    return;
                }
                return;
            case 3:
                Events event3 = this.event;
                DeviceEventListener viewModel3 = this.viewModel;
                boolean viewModelNotNull3 = viewModel3 != null;
                if (viewModelNotNull3) {
                    viewModel3.onEventShare(event3);
                    return;
                }
                return;
            case 4:
                Integer count = this.count;
                Events event4 = this.event;
                DeviceEventListener viewModel4 = this.viewModel;
                boolean viewModelNotNull4 = viewModel4 != null;
                if (viewModelNotNull4) {
                    // Only the row-tap path passes count along with the event, and count may be
                    // null.
                    viewModel4.onEventSelected(event4, count);
                    return;
                }
                return;
            default:
                return;
        }
    }
}

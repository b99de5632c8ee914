/*
 * Connects the event detail layout's views to this binding and records, in one bit mask, which
 * bound values changed since the last bind. Each typed setter stores its value, sets its own bit
 * in mDirtyFlags under the binding's lock and calls requestRebind. The three LiveData setters also
 * register an observer in slots 0 to 2, and a change there reaches onFieldChange, which sets bit 1
 * << slot. executeBindings clears the mask and attaches the play, share and download click
 * handlers to the current fragment, or removes them when no fragment is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import com.airbnb.lottie.LottieAnimationView;
import com.hubbleconnected.hubbleready.R;
import com.jalbebex.android.app.ui.events.EventDetailFragment;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;
import com.media.ffmpeg.android.FFMpegMovieViewAndroid;
import java.util.TimeZone;

/**
 * Binding of fragment_event_detail.xml: the views of EventDetailBinding found by id, the variables stored by their setters.
 */
public class FragmentEventDetailBinding extends EventDetailBinding {
    /**
     * Null, so mapBindings gets no table of included layouts to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to the slot in the bindings array where mapBindings stores that view. The
     * private constructor reads the same slots back with fixed casts, so an id moved to another
     * slot must move together with its cast.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.play_button, 1);
        sViewsWithIds.put(R.id.share_button, 2);
        sViewsWithIds.put(R.id.time_text, 3);
        sViewsWithIds.put(R.id.thumbnail_view, 4);
        sViewsWithIds.put(R.id.icon_view, 5);
        sViewsWithIds.put(R.id.date_text, 6);
        sViewsWithIds.put(R.id.video_view, 7);
        sViewsWithIds.put(R.id.loading_view, 8);
        sViewsWithIds.put(R.id.close_button, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
    }

    /**
     * One bit per variable in setter order, from 0x1 for timeZone up to 0x100 for hasNotification,
     * plus 0x200, which is set by invalidateAll. Any non-zero value means a bind is pending.
     */
    public long mDirtyFlags;
    /**
     * Download button taken from slot 11, which has no entry in sViewsWithIds. It is not passed to
     * the superclass, so this class keeps the reference itself.
     */
    @NonNull
    private final ImageButton mboundView11;

    public FragmentEventDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root, the views named in the layout in constructor order, then the download button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * The 3 passed on is the number of observer slots, matching indices 0, 1 and 2 used by
     * setPlaying, setPlayState and setMuted.
     */
    private FragmentEventDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 3, (ImageButton) bindings[1], (ImageButton) bindings[2], (TextView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5], (TextView) bindings[6], (FFMpegMovieViewAndroid) bindings[7], (LottieAnimationView) bindings[8], (ImageButton) bindings[9], (Toolbar) bindings[10]);
        // -1 sets every bit for the short span before invalidateAll replaces the mask with 0x200
        // at the end of this constructor.
        this.mDirtyFlags = -1;
        ((View) bindings[0]).setTag(null);
        this.mboundView11 = (ImageButton) bindings[11];
        this.mboundView11.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Schedules the first bind, so the buttons get their listeners even if no setter is ever
        // called.
        invalidateAll();
    }

    /**
     * Overwrites the mask rather than OR-ing into it, so variable bits set earlier are replaced by
     * 0x200; executeBindings does not read the individual bits.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set. For example, after setSelected the mask holds 0x20 and this
     * returns true until executeBindings clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No BR ids are generated here; variables are set through the typed setters.
        return false;
    }

    /**
     * Stores the value before setting the bit, so a bind triggered by that bit reads the new
     * value.
     */
    @Override
    public void setTimeZone(@Nullable TimeZone timeZone) {
        this.timeZone = timeZone;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setEventTitle(@Nullable String eventTitle) {
        this.eventTitle = eventTitle;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setEvent(@Nullable DeviceEventList.Events event) {
        this.event = event;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    /**
     * Registering before the field is stored moves slot 0's observer from the previous LiveData to
     * this one; passing null drops the observer.
     */
    @Override
    public void setPlaying(@Nullable LiveData<Boolean> playing) {
        updateLiveDataRegistration(0, playing);
        this.playing = playing;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public void setEventFragment(@Nullable EventDetailFragment eventFragment) {
        this.eventFragment = eventFragment;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }

    @Override
    public void setPlayState(@Nullable LiveData<EventDetailFragment.PLAY_STATE> playState) {
        updateLiveDataRegistration(1, playState);
        this.playState = playState;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        super.requestRebind();
    }

    @Override
    public void setMuted(@Nullable LiveData<Boolean> muted) {
        updateLiveDataRegistration(2, muted);
        this.muted = muted;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        super.requestRebind();
    }

    @Override
    public void setHasNotification(@Nullable Boolean hasNotification) {
        this.hasNotification = hasNotification;
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        super.requestRebind();
    }

    /**
     * Accepts every slot and field id. Returning true makes the library schedule a rebind; a
     * change in slot 2, for instance, sets 0x4.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A LiveData variable changed: bind again.
        synchronized (this) {
            this.mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    /**
     * Clears the whole mask first and then sets all three listeners on every pass, whatever bits
     * were set.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Copied into a local so each lambda keeps the fragment seen at this bind; a later
        // setEventFragment affects clicks only after the next bind.
        EventDetailFragment fragment = this.eventFragment;
        // With no fragment each button gets a null listener, which removes any handler left from
        // an earlier bind.
        this.playButton.setOnClickListener(fragment == null ? null : v -> fragment.startPlayback());
        this.shareButton.setOnClickListener(fragment == null ? null : v -> fragment.shareEvent());
        this.mboundView11.setOnClickListener(fragment == null ? null : v -> fragment.downloadEvent());
    }
}

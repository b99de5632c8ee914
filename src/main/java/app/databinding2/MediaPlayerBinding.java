/*
 * Binds a seek bar and four icon buttons to a player action listener, and shows a status string
 * read from a LiveData. The LiveData is watched in local slot 0: when its value changes,
 * onFieldChange marks bit 0x1, and executeBindings rereads the value, sets the text and swaps the
 * left icon between pause and play. Four ClickListener ids and one SeekStopListener route events
 * to onClick2 and onSeekStop, which read the listener field at event time. Listeners are attached
 * only when invalidation bit 0x4 is set.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.databinding.listeners.ClickListener;
import app.databinding.listeners.SeekStopListener;
import app.live.stream.session.PlayerActionListener;

import com.hubbleconnected.hubbleready.R;

/**
 * Dirty bits: 0x1 is the status text (new LiveData or a new value), 0x2 the action listener and
 * 0x4 full invalidation.
 */
public class MediaPlayerBinding extends SeekBarBinding implements ClickListener.ClickCallback, SeekStopListener.SeekStopCallback {
    private LiveData<String> statusText;
    private PlayerActionListener volumeState;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @Nullable
    public final View.OnClickListener nextClickListener;
    @Nullable
    public final SeekBarBindingAdapter.OnStopTrackingTouch seekBarListener;
    @Nullable
    public final View.OnClickListener playClickListener;
    @Nullable
    public final View.OnClickListener previousClickListener;
    @Nullable
    public final View.OnClickListener stopClickListener;

    public MediaPlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, matching the seven views handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    // the views are looked up once and handed to the superclass
    private MediaPlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // A local field count of 1 gives the single observable slot 0 that setStatusText
        // registers.
        super(bindingComponent, root, 1
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[6]
                , (ImageView) bindings[4]
                , (ImageView) bindings[2]
                , (ImageView) bindings[5]
                , (ImageView) bindings[3]
                , (SeekBar) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.valueText.setTag(null);
        this.upIcon.setTag(null);
        this.leftIcon.setTag(null);
        this.downIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.seekBar.setTag(null);
        setRootTag(root);
        // listeners
        this.nextClickListener = new ClickListener(this, 5);
        this.seekBarListener = new SeekStopListener(this, 1);
        this.playClickListener = new ClickListener(this, 2);
        this.previousClickListener = new ClickListener(this, 4);
        this.stopClickListener = new ClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (304 == variableId) {
            setStatusText((LiveData<String>) variable);
        } else if (93 == variableId) {
            setVolumeState((PlayerActionListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStatusText(@Nullable LiveData<String> StatusText) {
        // Registering in slot 0 links this LiveData's value changes to onFieldChange with
        // localFieldId 0.
        updateLiveDataRegistration(0, StatusText);
        this.statusText = StatusText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(304);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other localFieldId returns false.
        switch (localFieldId) {
            case 0:
                LiveData<?> data = (LiveData<?>) object;
                return updateTitleFlag(fieldId);
        }
        return false;
    }

    public final boolean updateTitleFlag(int fieldId) {
        // Only fieldId 0 marks the status bit; any other id returns false, and no rebind is
        // flagged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setVolumeState(@Nullable PlayerActionListener VolumeState) {
        this.volumeState = VolumeState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<String> statusText = this.statusText;
        Drawable androidRIdDrawableIc_playAndroidRIdDrawableIc_pause = null;
        String statusTextGetValue = null;
        boolean statusTextGetValueJavaLangObjectNull = false;

        // Mask 0x5 is the status bit or invalidation.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null LiveData and a null value are treated alike. In both cases the text becomes
            // "" and the play drawable is used.
            statusTextGetValue = statusText != null ? statusText.getValue() : null;
            statusTextGetValueJavaLangObjectNull = (statusTextGetValue) != (null);
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= statusTextGetValueJavaLangObjectNull ? 0x10L : 0x8L;
                dirtyFlags |= statusTextGetValueJavaLangObjectNull ? 0x40L : 0x20L;
            }

            // For example, a value of "Lullaby" shows that text with ic_pause on leftIcon, while a
            // null value shows an empty string with ic_play.
            androidRIdDrawableIc_playAndroidRIdDrawableIc_pause = getDrawableFromResource(leftIcon, statusTextGetValueJavaLangObjectNull ? R.drawable.ic_pause : R.drawable.ic_play);
            statusTextGetValue = statusTextGetValueJavaLangObjectNull ? statusTextGetValue : "";
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, statusTextGetValue);
            ImageViewBindingAdapter.setImageDrawable(this.leftIcon, androidRIdDrawableIc_playAndroidRIdDrawableIc_pause);
        }
        // Bit 0x2 from setVolumeState is in no mask, so changing the listener rebinds nothing; the
        // callbacks read the field when an event fires.
        if ((dirtyFlags & 0x4L) != 0) {
            this.upIcon.setOnClickListener(previousClickListener);
            this.leftIcon.setOnClickListener(playClickListener);
            this.downIcon.setOnClickListener(nextClickListener);
            this.rightIcon.setOnClickListener(stopClickListener);
            // Only the stop-tracking callback is attached; the other three seek bar callbacks are
            // passed as null.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBar, null, seekBarListener, null, null);
        }
    }

    /**
     * Fires once the user releases the seek bar. sourceId is ignored, and nothing happens while no
     * listener is set.
     */
    @Override
    public final void onSeekStop(int sourceId, SeekBar callbackArg_0) {
        // localize variables for thread safety
        // volumeState
        PlayerActionListener volumeState = this.volumeState;
        // volumeState != null
        boolean volumeStateJavaLangObjectNull = false;


        volumeStateJavaLangObjectNull = (volumeState) != (null);
        if (volumeStateJavaLangObjectNull) {
            volumeState.onVolumeChange();
        }
    }

    /**
     * Switch ids that do not match a case, including the seek listener's id 1, fall through
     * without any call.
     */
    @Override
    public final void onClick2(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // volumeState
        PlayerActionListener volumeState = this.volumeState;
        // volumeState != null
        boolean volumeStateJavaLangObjectNull = false;



        // Id 2 is the left icon (melody start), 3 the right icon (melody stop), 4 the up icon (previous) and 5
        // the down icon (next).
        switch (sourceId) {
            case 5: {

                volumeStateJavaLangObjectNull = (volumeState) != (null);
                if (volumeStateJavaLangObjectNull) {
                    volumeState.onMelodyNext();
                }
                break;
            }
            case 2: {

                volumeStateJavaLangObjectNull = (volumeState) != (null);
                if (volumeStateJavaLangObjectNull) {
                    volumeState.onMelodyStart();
                }
                break;
            }
            case 4: {

                volumeStateJavaLangObjectNull = (volumeState) != (null);
                if (volumeStateJavaLangObjectNull) {
                    volumeState.onMelodyPrevious();
                }
                break;
            }
            case 3: {

                volumeStateJavaLangObjectNull = (volumeState) != (null);
                if (volumeStateJavaLangObjectNull) {
                    volumeState.onJump();
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is in the 0x5 mask, so invalidation rebinds the status text as well as the
            // listeners, and any overwritten 0x1 or 0x2 bit loses nothing.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): statusText
        flag 1 (0x2L): volumeState
        flag 2 (0x4L): null
        flag 3 (0x8L): statusText.getValue() != null ? @drawable/ic_pause : @drawable/ic_play
        flag 4 (0x10L): statusText.getValue() != null ? @drawable/ic_pause : @drawable/ic_play
        flag 5 (0x20L): statusText.getValue() != null ? statusText.getValue() : ""
        flag 6 (0x40L): statusText.getValue() != null ? statusText.getValue() : ""
    flag mapping end*/
}

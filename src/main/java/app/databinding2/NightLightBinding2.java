/*
 * Concrete data binding for a night-light bottom sheet that turns one LiveData<Boolean> into view
 * state and forwards user input to a PlayerActionListener. Setters record a value, set a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears the flags under the
 * lock and updates only what changed. Click, checked-change and seek-stop events come back through
 * listener objects that carry a source id. The callback methods read mediaState at event time and
 * do nothing while it is null.
 */
package app.databinding2;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding.listeners.CheckedChangeListener;
import app.databinding.listeners.ClickListener;
import app.databinding.listeners.SeekStopListener;
import app.live.stream.session.PlayerActionListener;
import com.hubbleconnected.hubbleready.R;

public class NightLightBinding2 extends NightLightBottomSheetBinding implements ClickListener.ClickCallback,
        CheckedChangeListener.CheckedChangeCallback, SeekStopListener.SeekStopCallback {
    /**
     * Read only when an event arrives, never pushed into a view, so a new value takes effect from
     * the next event without any widget being touched.
     */
    private PlayerActionListener mediaState;
    /**
     * Only the LiveData holder is kept; its current value is read in executeBindings each time the
     * playing bit or the full-rebind bit is set.
     */
    private androidx.lifecycle.LiveData<java.lang.Boolean> playing;

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no binding expression to their slots in the bindings array, 13
     * to 18, after the root at 0 and the tagged views at 1 to 12.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.night_light_color, 13);
        sViewsWithIds.put(R.id.guideline, 14);
        sViewsWithIds.put(R.id.night_light_intensity, 15);
        sViewsWithIds.put(R.id.night_light_intensity_low, 16);
        sViewsWithIds.put(R.id.night_light_intensity_medium, 17);
        sViewsWithIds.put(R.id.night_light_intensity_high, 18);
    }
    // bit 0x1: playing, bit 0x2: mediaState, bit 0x4: full rebind including listeners
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Each callback is created once in the constructor and attached to its widget only during a
     * full rebind (bit 0x4).
     */
    @Nullable
    public final View.OnClickListener forwardButtonCallback;
    @Nullable
    public final View.OnClickListener previousButtonCallback;
    @Nullable
    public final CompoundButton.OnCheckedChangeListener repeatSwitchCallback;
    @Nullable
    public final View.OnClickListener playButtonCallback;
    @Nullable
    public final View.OnClickListener shuffleButtonCallback;
    @Nullable
    public final SeekBarBindingAdapter.OnStopTrackingTouch progressBarCallback;
    @Nullable
    public final View.OnClickListener rewindButtonCallback;
    @Nullable
    public final View.OnClickListener volumeButtonCallback;
    @Nullable
    public final View.OnClickListener nextButtonCallback;
    @Nullable
    public final View.OnClickListener muteButtonCallback;

    /**
     * 19 is the length of the bindings array: index 0 for the root layout, 1 to 12 for tagged
     * views, 13 to 18 for the ids in sViewsWithIds.
     */
    public NightLightBinding2(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private NightLightBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, slot 0, which holds the playing LiveData. Each
        // cast takes a view from bindings by index in the order the superclass constructor
        // expects, so an index and its cast type must change together.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.SeekBar) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Switch) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        // Clearing the tags that inflation set for binding lookup leaves these views untagged;
        // setRootTag then links the root view to this binding.
        this.backgroundView.setTag(null);
        this.progressBar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.playButton.setTag(null);
        this.nextButton.setTag(null);
        this.rewindButton.setTag(null);
        this.forwardButton.setTag(null);
        this.previousButton.setTag(null);
        this.shuffleButton.setTag(null);
        this.durationText.setTag(null);
        this.repeatSwitch.setTag(null);
        this.volumeButton.setTag(null);
        this.muteButton.setTag(null);
        setRootTag(root);
        // The second argument is the sourceId handed back to onClick2, onCheckedChange or
        // onSeekStop. The switch in onClick2 tells the buttons apart by ids 2 to 9, so these
        // numbers must stay in step with it.
        forwardButtonCallback = new ClickListener(this, 8);
        previousButtonCallback = new ClickListener(this, 4);
        repeatSwitchCallback = new CheckedChangeListener(this, 1);
        playButtonCallback = new ClickListener(this, 9);
        shuffleButtonCallback = new ClickListener(this, 5);
        progressBarCallback = new SeekStopListener(this, 10);
        rewindButtonCallback = new ClickListener(this, 6);
        volumeButtonCallback = new ClickListener(this, 2);
        nextButtonCallback = new ClickListener(this, 7);
        muteButtonCallback = new ClickListener(this, 3);
        // Marks everything dirty, so the first executeBindings both fills the views and attaches
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x4 already satisfies every mask tested in
                // executeBindings (0x5 and 0x4), so older bits add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set counts as pending, including a lone mediaState bit 0x2, although
            // executeBindings updates no view for that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (226 == variableId) {
            setPlaying((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (93 == variableId) {
            setMediaState((PlayerActionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlaying(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> Playing) {
        // Registering first moves observation in slot 0 from the old LiveData to the new one. A
        // null argument stops observing, and the next pass shows the off state.
        updateLiveDataRegistration(0, Playing);
        this.playing = Playing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with the same id 226 that setVariable accepts, then
        // schedules executeBindings.
        notifyPropertyChanged(226);
        super.requestRebind();
    }
    @Override
    public void setMediaState(@Nullable PlayerActionListener MediaState) {
        // Sets bit 0x2 and requests a rebind, but executeBindings tests no mask that contains 0x2,
        // so that pass changes no view. The new listener is used from the next callback on.
        this.mediaState = MediaState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlaying(fieldId);
        }
        return false;
    }
    public final boolean onChangePlaying(int fieldId) {
        // fieldId 0 is the whole-object change id that a LiveData update reports; any other id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setter that runs during this pass
        // sets its bit again and causes another pass, so the change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isPlaying = false;
        java.lang.Boolean playingValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> playing = this.playing;
        int backgroundVisibility = 0;
        Resources resources = null;
        java.lang.String statusText = null;

        // Mask 0x5 runs this block when playing changed (0x1) or on a full rebind (0x4). safeUnbox
        // turns a null LiveData or a null value into false. With true, the background is GONE, the
        // controls are enabled and the status uses the on string; with null or false, the
        // background is VISIBLE, the controls are disabled and the off string is used.
        if ((dirtyFlags & 0x5L) != 0) {
            playingValue = (playing != null) ? playing.getValue() : null;
            isPlaying = androidx.databinding.ViewDataBinding.safeUnbox(playingValue);
            if((dirtyFlags & 0x5L) != 0) {
                if(isPlaying) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            backgroundVisibility = ((isPlaying) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // The format string and the on or off word both come from durationText's Resources,
            // fetched again on every pass through this block.
            java.lang.String statusFormat = durationText.getResources().getString(R.string.night_light_status);
            resources = durationText.getResources();
            statusText = java.lang.String.format(statusFormat, (isPlaying) ? (resources.getString(R.string.on)) : (resources.getString(R.string.off)));
        }
        // Uses the same 0x5 mask as the computing block, so views are only set from values that
        // were actually computed. Otherwise the defaults would be applied (visibility 0, false,
        // null).
        if ((dirtyFlags & 0x5L) != 0) {
            this.backgroundView.setVisibility(backgroundVisibility);
            this.progressBar.setEnabled(isPlaying);
            this.playButton.setEnabled(isPlaying);
            this.nextButton.setEnabled(isPlaying);
            this.rewindButton.setEnabled(isPlaying);
            this.forwardButton.setEnabled(isPlaying);
            this.previousButton.setEnabled(isPlaying);
            this.shuffleButton.setEnabled(isPlaying);
            TextViewBindingAdapter.setText(this.durationText, statusText);
            // Changing the checked state fires repeatSwitchCallback, which forwards to
            // mediaState.onToggleChanged when mediaState is set. On the first pass, the listener is
            // attached only after this line runs.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.repeatSwitch, isPlaying);
            this.volumeButton.setEnabled(isPlaying);
            this.muteButton.setEnabled(isPlaying);
        }
        // Listeners are attached only on a full rebind. The constructor's invalidateAll guarantees
        // one for the first pass, and a change of playing alone never re-attaches them.
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the stop-tracking slot gets a listener; the start, progress-changed and
            // attribute-changed slots receive null.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.progressBar, null, progressBarCallback, null, null);
            this.playButton.setOnClickListener(playButtonCallback);
            // The second argument is null, so no two-way checked attribute listener is installed.
            CompoundButtonBindingAdapter.setListeners(this.repeatSwitch, repeatSwitchCallback, null);
            this.rewindButton.setOnClickListener(rewindButtonCallback);
            this.forwardButton.setOnClickListener(forwardButtonCallback);
            this.volumeButton.setOnClickListener(volumeButtonCallback);
            this.previousButton.setOnClickListener(previousButtonCallback);
            this.muteButton.setOnClickListener(muteButtonCallback);
            this.nextButton.setOnClickListener(nextButtonCallback);
            this.shuffleButton.setOnClickListener(shuffleButtonCallback);
        }
    }

    @Override
    public final void onCheckedChange(int sourceId , CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        PlayerActionListener mediaState = this.mediaState;
        boolean mediaStateNotNull = (mediaState) != (null);
        if (mediaStateNotNull) {
            mediaState.onToggleChanged(callbackArg_0, callbackArg_1);
        }
    }
    @Override
    public final void onSeekStop(int sourceId , SeekBar callbackArg_0) {
        // localize variables for thread safety
        PlayerActionListener mediaState = this.mediaState;
        boolean mediaStateNotNull = (mediaState) != (null);
        if (mediaStateNotNull) {
            mediaState.onNightLightIntensityChanged();
        }
    }
    @Override
    public final void onClick2(int sourceId , View callbackArg_0) {
        // Each click id maps to a fixed onNightLightColorSelected argument: volume 2 gives 7, mute
        // 3 gives 6, previous 4 gives 5, shuffle 5 gives 4, rewind 6 gives 3, next 7 gives 1,
        // forward 8 gives 2, play 9 gives 8. Each branch skips the call while mediaState is null,
        // and ids outside 2 to 9 do nothing.
        switch (sourceId) {
            case 2: {
                PlayerActionListener mediaState = this.mediaState;
                if (mediaState != null) {
                    mediaState.onNightLightColorSelected(7);
                }
                break;
            }
            case 3: {
                PlayerActionListener mediaState = this.mediaState;
                if (mediaState != null) {
                    mediaState.onNightLightColorSelected(6);
                }
                break;
            }
            case 4: {
                PlayerActionListener mediaState = this.mediaState;
                if (mediaState != null) {
                    mediaState.onNightLightColorSelected(5);
                }
                break;
            }
            case 5: {
                PlayerActionListener mediaState = this.mediaState;
                if (mediaState != null) {
                    mediaState.onNightLightColorSelected(4);
                }
                break;
            }
            case 6: {
                PlayerActionListener mediaState = this.mediaState;
                if (mediaState != null) {
                    mediaState.onNightLightColorSelected(3);
                }
                break;
            }
            case 7: {
                PlayerActionListener mediaState = this.mediaState;
                if (mediaState != null) {
                    mediaState.onNightLightColorSelected(1);
                }
                break;
            }
            case 8: {
                PlayerActionListener mediaState = this.mediaState;
                if (mediaState != null) {
                    mediaState.onNightLightColorSelected(2);
                }
                break;
            }
            case 9: {
                PlayerActionListener mediaState = this.mediaState;
                if (mediaState != null) {
                    mediaState.onNightLightColorSelected(8);
                }
                break;
            }
            default:
                break;
        }
    }
}

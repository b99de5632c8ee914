/*
 * Binds a night-light bottom sheet, made of a switch, a seek bar, several image buttons and a
 * status text, to one LiveData<Boolean> and a PlayerActionListener. setPlaying registers the
 * LiveData as local field 0, so its changes arrive through onFieldChange. Both setters set a bit
 * in dirtyFlags and request a rebind. executeBindings derives an on/off state from the LiveData
 * and uses it to enable or disable the controls, show or hide the background view, check the
 * switch and format the status text. Clicks, switch changes and seek-bar stops each go through a
 * shared callback that forwards to the listener, and does nothing while the listener is null.
 */
package app.databinding2;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.databinding.listeners.CheckedChangeListener;
import app.databinding.listeners.ClickListener;
import app.databinding.listeners.SeekStopListener;
import app.live.stream.session.PlayerActionListener;

import com.hubbleconnected.hubbleready.R;

public class NightLightBinding extends NightLightBottomSheetBinding implements ClickListener.ClickCallback, CheckedChangeListener.CheckedChangeCallback, SeekStopListener.SeekStopCallback {
    private PlayerActionListener mediaState;
    private LiveData<Boolean> playing;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIndexes;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener clickListener4;
    @Nullable
    public final CompoundButton.OnCheckedChangeListener checkedChangeListener;
    @Nullable
    public final View.OnClickListener clickListener5;
    @Nullable
    public final SeekBarBindingAdapter.OnStopTrackingTouch stopTrackingListener;
    @Nullable
    public final View.OnClickListener clickListener2;
    @Nullable
    public final View.OnClickListener clickListener6;
    @Nullable
    public final View.OnClickListener clickListener3;
    @Nullable
    public final View.OnClickListener clickListener7;
    @Nullable
    public final View.OnClickListener clickListener8;
    @Nullable
    public final View.OnClickListener clickListener9;
    // 0x1: playing, 0x2: mediaState, 0x4: initial bind of listeners
    public long dirtyFlags = -1;

    static {
        // Maps five view ids to slots 13 to 17, so mapBindings also finds those views by id. Views
        // without an entry here are found through their binding tags.
        includedLayouts = null;
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.night_light_color, 13);
        viewIndexes.put(R.id.night_light_intensity, 14);
        viewIndexes.put(R.id.night_light_intensity_low, 15);
        viewIndexes.put(R.id.night_light_intensity_medium, 16);
        viewIndexes.put(R.id.night_light_intensity_high, 17);
    }

    public NightLightBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 18 slots: tagged views at 0 to 12 and the id-mapped views at 13 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includedLayouts, viewIndexes));
    }
    private NightLightBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments must follow the base constructor's order. The second one is null because no
        // slot in this layout fills that parameter.
        super(bindingComponent, root, 1
                , (android.view.View) bindings[12]
                , null
                , (android.widget.SeekBar) bindings[11]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[13]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.widget.Switch) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
        );
        this.backgroundView.setTag(null);
        this.progressBar.setTag(null);
        // The root ConstraintLayout comes from slot 0 and is held only in this class, not in the
        // base class.
        this.rootLayout = (ConstraintLayout) bindings[0];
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
        // listeners
        clickListener4 = new ClickListener(this, 4);
        checkedChangeListener = new CheckedChangeListener(this, 1);
        clickListener5 = new ClickListener(this, 5);
        stopTrackingListener = new SeekStopListener(this, 10);
        clickListener2 = new ClickListener(this, 2);
        clickListener6 = new ClickListener(this, 6);
        clickListener3 = new ClickListener(this, 3);
        clickListener7 = new ClickListener(this, 7);
        clickListener8 = new ClickListener(this, 8);
        clickListener9 = new ClickListener(this, 9);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, so the first pass attaches the listeners. The state mask 0x5
                // includes 0x4, so that pass also applies the on/off state, treating a missing
                // LiveData as off.
                dirtyFlags = 0x4;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (226 == variableId) {
            setPlaying((LiveData<Boolean>) variable);
        } else if (93 == variableId) {
            setMediaState((PlayerActionListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setPlaying(@Nullable LiveData<Boolean> Playing) {
        // Registering the LiveData as local field 0 makes the base class observe it and stop
        // observing any earlier LiveData in that slot. Its value changes then reach onFieldChange.
        updateLiveDataRegistration(0, Playing);
        this.playing = Playing;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(226);
        super.requestRebind();
    }
    @Override
    public void setMediaState(@Nullable PlayerActionListener MediaState) {
        // The listener is read only by the click, switch and seek callbacks. That is why
        // executeBindings checks no 0x2 bit and this setter changes no view.
        this.mediaState = MediaState;
        synchronized(this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<Boolean> playing = this.playing;
        // The mask 0x5 is the playing bit plus the initial bit, so the state is recomputed after
        // setPlaying, after a LiveData change and on a full invalidation.
        long playingDirty = dirtyFlags & 0x5L;
        boolean isOn;
        int backgroundVisibility;
        String statusText;
        if (playingDirty != 0) {
            // safeUnbox turns a null LiveData or a null value into false. For example, a value of
            // TRUE gives isOn true, the background GONE, enabled controls and the "on" string in
            // the status text.
            isOn = ViewDataBinding.safeUnbox(playing != null ? playing.getValue() : null);
            if (playingDirty != 0) {
                if (isOn) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
            // The background view shows while off and is hidden while on.
            backgroundVisibility = isOn ? View.GONE : View.VISIBLE;
            // The night_light_status string is used as a format pattern, with either the on or the
            // off string as its single argument.
            String statusFormat = durationText.getResources().getString(R.string.night_light_status);
            Resources resources = durationText.getResources();
            statusText = String.format(statusFormat, new Object[]{isOn ? resources.getString(R.string.on) : resources.getString(R.string.off)});
        } else {
            statusText = null;
            isOn = false;
            // These defaults only satisfy definite assignment. The view block below uses the same
            // 0x5 mask, so they never reach the views.
            backgroundVisibility = 0;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.backgroundView.setVisibility(backgroundVisibility);
            this.progressBar.setEnabled(isOn);
            this.playButton.setEnabled(isOn);
            this.nextButton.setEnabled(isOn);
            this.rewindButton.setEnabled(isOn);
            this.forwardButton.setEnabled(isOn);
            this.previousButton.setEnabled(isOn);
            this.shuffleButton.setEnabled(isOn);
            TextViewBindingAdapter.setText(this.durationText, statusText);
            // setChecked changes the switch only when its state differs. A matching state fires no
            // callback; a differing one fires onCheckedChange, which forwards the change to the
            // listener.
            CompoundButtonBindingAdapter.setChecked(this.repeatSwitch, isOn);
            this.volumeButton.setEnabled(isOn);
            this.muteButton.setEnabled(isOn);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the stop-tracking callback is attached. The other three seek-bar callbacks are
            // passed as null.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.progressBar, null, stopTrackingListener, null, null);
            this.playButton.setOnClickListener(clickListener9);
            this.nextButton.setOnClickListener(clickListener7);
            this.rewindButton.setOnClickListener(clickListener6);
            this.forwardButton.setOnClickListener(clickListener8);
            this.previousButton.setOnClickListener(clickListener4);
            this.shuffleButton.setOnClickListener(clickListener5);
            // The null second argument means switch changes go only to the callback and are not
            // written back into the LiveData.
            CompoundButtonBindingAdapter.setListeners(this.repeatSwitch, checkedChangeListener, null);
            this.volumeButton.setOnClickListener(clickListener2);
            this.muteButton.setOnClickListener(clickListener3);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the playing LiveData, is observed. Any other slot is ignored.
        if (localFieldId != 0) {
            return false;
        }
        LiveData<?> data = (LiveData<?>) object;
        return updateStatusFlag(fieldId);
    }

    public final boolean updateStatusFlag(int localFieldId) {
        if (localFieldId == 0) {
            synchronized(this) {
                // Setting the playing bit makes the next executeBindings reread the value.
                // Returning true tells the base class to schedule that rebind.
                dirtyFlags |= 0x1;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick2(int sourceId, View view) {
        // Each click source maps to one fixed onSeekTo argument. For example, the play button (id
        // 9) sends 8 and the previous button (id 4) sends 5. Ids with no case do nothing.
        switch(sourceId) {
            case 5: {
                // The field is copied to a local so a setter cannot null it between the check and
                // the call. The other cases do the same.
                PlayerActionListener mediaState = this.mediaState;
                if (mediaState != null) {
                    mediaState.onSeekTo(4);
                }
                break;
            }
            case 2: {
                PlayerActionListener mediaState = this.mediaState;
                if (mediaState != null) {
                    mediaState.onSeekTo(7);
                }
                break;
            }
            case 7: {
                PlayerActionListener mediaState = this.mediaState;
                if (mediaState != null) {
                    mediaState.onSeekTo(1);
                }
                break;
            }
            case 6: {
                PlayerActionListener mediaState = this.mediaState;
                if (mediaState != null) {
                    mediaState.onSeekTo(3);
                }
                break;
            }
            case 4: {
                PlayerActionListener mediaState = this.mediaState;
                if (mediaState != null) {
                    mediaState.onSeekTo(5);
                }
                break;
            }
            case 8: {
                PlayerActionListener mediaState = this.mediaState;
                if (mediaState != null) {
                    mediaState.onSeekTo(2);
                }
                break;
            }
            case 3: {
                PlayerActionListener mediaState = this.mediaState;
                if (mediaState != null) {
                    mediaState.onSeekTo(6);
                }
                break;
            }
            case 9: {
                PlayerActionListener mediaState = this.mediaState;
                if (mediaState != null) {
                    mediaState.onSeekTo(8);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onCheckedChange(int sourceId, CompoundButton button, boolean isChecked) {
                // Forwards every switch change, including one caused by setChecked during
                // executeBindings.
                PlayerActionListener mediaState = this.mediaState;
                if ((mediaState != null)) {
                    mediaState.onToggleChanged(button, isChecked);
                }
    }

    @Override
    public final void onSeekStop(int sourceId, SeekBar seekBar) {
                // Runs when the user lifts off the seek bar. The bar's position is not passed on;
                // only onGoLive is called.
                PlayerActionListener mediaState = this.mediaState;
                if ((mediaState != null)) {
                    mediaState.onGoLive();
                }
    }
}

/*
 * Binds a camera live-stream screen to a set of LiveData values, plain objects and two listener
 * interfaces, and sends taps on twelve views back to those listeners. Values arrive through
 * setVariable or the typed setters. Each setter stores the value, sets a bit in mDirtyFlags and
 * requests a rebind, and LiveData values are also observed so that onFieldChange sets the same bit
 * when they emit. executeBindings later takes and clears both flag words under the object lock,
 * derives visibilities, drawables and texts only for the dirty bits, and writes them to the views.
 * It then forwards the raw values to six included layout bindings and runs their bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each cascade to those same six includes.
 */
package app.databinding2;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.constants.StreamConstants$PAN_TILT_MODE;
import com.jalbebex.android.app.constants.ZoneConstants$ZoneStatus;
import com.jalbebex.android.app.ui.cameraview.streaming.CustomHorizontalScrollView;
import com.jalbebex.android.app.ui.cameraview.streaming.CustomVerticalScrollView;
import com.jalbebex.sdk.model.device.Device;
import com.hubbleconnected.hubbleready.R;
import com.media.ffmpeg.android.FFMpegMovieViewAndroid;

import app.databinding.listeners.ClickListener;
import app.live.stream.session.PlayerActionListener;
import app.live.stream.session.PlayerConfig;
import app.live.stream.session.PlayerStateListener;
import app.api.DeviceUtils;

/**
 * Fills the view and include fields of CameraStreamBinding from the slot array that mapBindings
 * builds, and keeps the change tracking for that layout. Implementing ClickListener.ClickCallback
 * lets the listener objects it creates call onClick2 on it with their source id.
 */
public class CameraStreamBinding2 extends CameraStreamBinding implements ClickListener.ClickCallback {
    /**
     * Declared in this class, unlike the other bound values such as refreshing or muted, which are
     * inherited from CameraStreamBinding. setSelected writes it and executeBindings reads it; it
     * is observed under local field id 1 and marks dirty bit 1 (0x2).
     */
    private LiveData<Boolean> selected;

    /**
     * Tells mapBindings, for each parent slot, the tag names of its included layouts, the slots
     * the include bindings are stored in and the layout resources to bind them with.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives slots 37 to 46 to views that carry no binding expression but still need a field, so
     * mapBindings can place them in the array by their id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 47 slots, numbered 0 to 46. The count must equal the 47 passed to mapBindings and cover
        // every index that the private constructor reads.
        sIncludes = new ViewDataBinding.IncludedLayouts(47);
        // The presetList include is a child of slot 0 (videoContainer) and is stored in slot 31.
        sIncludes.setIncludes(0,
            new String[] {"camera_view_toolbar"},
            new int[] {31},
            new int[] {R.layout.camera_view_toolbar});
        // These five includes are children of slot 9 (overlayContainer) and fill slots 32 to 36 in
        // the listed order. The name, slot and layout arrays must stay aligned entry by entry.
        sIncludes.setIncludes(9,
            new String[] {"camera_view_land_controls", "talkback_layout", "capture_layout", "melody_layout", "pan_tilt_layout"},
            new int[] {32, 33, 34, 35, 36},
            new int[] {R.layout.camera_view_land_controls, R.layout.talkback_layout, R.layout.capture_layout, R.layout.melody_layout, R.layout.pan_tilt_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mute_hd_sep, 37);
        sViewsWithIds.put(R.id.hd_img, 38);
        sViewsWithIds.put(R.id.vscroll, 39);
        sViewsWithIds.put(R.id.hscroll, 40);
        sViewsWithIds.put(R.id.stream_view, 41);
        sViewsWithIds.put(R.id.preview_image, 42);
        sViewsWithIds.put(R.id.offline_title, 43);
        sViewsWithIds.put(R.id.offline_msg, 44);
        sViewsWithIds.put(R.id.error_title, 45);
        sViewsWithIds.put(R.id.error_msg, 46);
    }
    /**
     * Low dirty word. Bits 0 to 25 match local field ids 0 to 25 in onFieldChange. Bits 26 to 30
     * and 32 mark the plain setters (cameraViewModel, activity, device, adapter, streamUrl,
     * streamViewModel), and bit 33 (0x200000000) means refresh everything. During one pass
     * executeBindings also sets bits 34 to 63 in its local copy to record which side of a
     * condition it took. The field starts at -1 until the constructor's invalidateAll replaces it.
     */
    public long mDirtyFlags = -1L;
    /**
     * High dirty word. No setter or change handler sets bits in it. invalidateAll clears it, and
     * executeBindings uses only its local copy as branch markers within one pass, so after either
     * call it is zero.
     */
    public long mDirtyFlagsHigh = -1L;
    /**
     * Twelve final listeners, one per clickable view. Each is built in the constructor with the
     * numeric source id that onClick2 switches on. They are attached only in a pass where the
     * refresh-all bit is set.
     */
    @Nullable
    public final View.OnClickListener mClickListener4;
    @Nullable
    public final View.OnClickListener mClickListener9;
    @Nullable
    public final View.OnClickListener mClickListener3;
    @Nullable
    public final View.OnClickListener mClickListener7;
    @Nullable
    public final View.OnClickListener mClickListener5;
    @Nullable
    public final View.OnClickListener mClickListener10;
    @Nullable
    public final View.OnClickListener mClickListener2;
    @Nullable
    public final View.OnClickListener mClickListener11;
    @Nullable
    public final View.OnClickListener mClickListener12;
    @Nullable
    public final View.OnClickListener mClickListener6;
    @Nullable
    public final View.OnClickListener mClickListener8;
    @Nullable
    public final View.OnClickListener mClickListener1;

    /**
     * Public entry point. mapBindings walks the inflated root once, using sIncludes and
     * sViewsWithIds, and returns a 47-slot array of views and include bindings that the private
     * constructor unpacks.
     */
    public CameraStreamBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot to the type its field expects and passes 26, the number of observable local
     * fields that onFieldChange handles (ids 0 to 25). A layout whose view at a slot has another
     * type fails here with ClassCastException.
     */
    private CameraStreamBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 26, (TextView) bindings[8], (TextView) bindings[14], (ImageView) bindings[23],
                (ItemStatusBinding2) bindings[34], (View) bindings[24],
                (LinearLayout) bindings[20], (ImageView) bindings[7], (LinearLayout) bindings[18], (TextView) bindings[46],
                (Button) bindings[19],
                (TextView) bindings[45], (CardView) bindings[30], (TextView) bindings[13], (AppCompatImageView) bindings[11],
                (AppCompatImageView) bindings[38], (CustomHorizontalScrollView) bindings[40], (AppCompatImageView) bindings[4],
                (TextView) bindings[5], (EvriVoBinding) bindings[32], (AppCompatTextView) bindings[10],
                (ImageView) bindings[25], (SeekBarBinding) bindings[35],
                (View) bindings[26], (View) bindings[28], (View) bindings[37], (ImageView) bindings[6], (ImageView) bindings[27],
                (LinearLayout) bindings[17], (TextView) bindings[44], (TextView) bindings[43], (ImageView) bindings[29],
                (PanTiltControlBinding) bindings[36],
                (ImageView) bindings[42], (LottieAnimationView) bindings[16], (RelativeLayout) bindings[0], (ImageView) bindings[12],
                (RelativeLayout) bindings[9], (FFMpegMovieViewAndroid) bindings[41], (View) bindings[22], (ImageView) bindings[21],
                (LottieStateBinding) bindings[33],
                (View) bindings[3], (AppCompatImageView) bindings[1], (TextView) bindings[2], (DeviceListBinding4) bindings[31],
                (CustomVerticalScrollView) bindings[39], (AppCompatTextView) bindings[15]);
        // Clears the tags by which mapBindings found these views, now that they are held in
        // fields. setRootTag then attaches this binding to the root view.
        titleText.setTag(null);
        subtitleText.setTag(null);
        backIcon.setTag(null);
        divider.setTag(null);
        controlsLayout.setTag(null);
        fullscreenIcon.setTag(null);
        bottomBar.setTag(null);
        retryButton.setTag(null);
        cardContainer.setTag(null);
        timeText.setTag(null);
        snapshotButton.setTag(null);
        recordButton.setTag(null);
        dateText.setTag(null);
        clockText.setTag(null);
        micIcon.setTag(null);
        overlay.setTag(null);
        progressBar.setTag(null);
        speakerIcon.setTag(null);
        playIcon.setTag(null);
        timelineLayout.setTag(null);
        timelineIcon.setTag(null);
        loadingAnimation.setTag(null);
        videoContainer.setTag(null);
        muteIcon.setTag(null);
        overlayContainer.setTag(null);
        gestureView.setTag(null);
        zoomIcon.setTag(null);
        gridView.setTag(null);
        settingsIcon.setTag(null);
        statusText.setTag(null);
        hintText.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener4 = new ClickListener(this, 4);
        mClickListener9 = new ClickListener(this, 9);
        mClickListener3 = new ClickListener(this, 3);
        mClickListener7 = new ClickListener(this, 7);
        mClickListener5 = new ClickListener(this, 5);
        mClickListener10 = new ClickListener(this, 10);
        mClickListener2 = new ClickListener(this, 2);
        mClickListener11 = new ClickListener(this, 11);
        mClickListener12 = new ClickListener(this, 12);
        mClickListener6 = new ClickListener(this, 6);
        mClickListener8 = new ClickListener(this, 8);
        mClickListener1 = new ClickListener(this, 1);
        // Runs last, after every listener exists, so that the first pass, with refresh-all bit 33
        // set, attaches all twelve listeners and binds every view and include.
        invalidateAll();
    }

    /**
     * Replaces both dirty words rather than OR-ing into them, so only bit 33 remains. Every apply
     * mask in executeBindings contains bit 33, so the next pass rewrites every view. Each include
     * is invalidated as well, and then one rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200000000L;
                mDirtyFlagsHigh = 0L;
        }
        presetList.invalidateAll();
        ptzLayout.invalidateAll();
        zoomControls.invalidateAll();
        toolbarLayout.invalidateAll();
        speakerLayout.invalidateAll();
        timelineControls.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work while either dirty word is nonzero or any of the six includes has
     * pending bindings of its own. The word check holds the lock, and the include checks run after
     * it is released.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlagsHigh != 0) {
                return true;
            }
        }
        if (presetList.hasPendingBindings()) {
            return true;
        }
        if (ptzLayout.hasPendingBindings()) {
            return true;
        }
        if (zoomControls.hasPendingBindings()) {
            return true;
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (speakerLayout.hasPendingBindings()) {
            return true;
        }
        if (timelineControls.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Routes a variable id to its typed setter and returns false for an id it does not know, so
     * the caller can tell that the variable is not part of this layout. The cast to the setter's
     * type fails with ClassCastException for a known id given an object of the wrong class. A null
     * value is passed through to the setter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (165 == variableId) {
            setRefreshing((LiveData<Boolean>) variable);
        }
        else if (17 == variableId) {
            setSelected((LiveData<Boolean>) variable);
        }
        else if (241 == variableId) {
            setMuted((LiveData<Boolean>) variable);
        }
        else if (4 == variableId) {
            setCameraViewModel((PlayerStateListener) variable);
        }
        else if (52 == variableId) {
            setActivity((Activity) variable);
        }
        else if (328 == variableId) {
            setPanTiltMode((LiveData<StreamConstants$PAN_TILT_MODE>) variable);
        }
        else if (90 == variableId) {
            setOnline((LiveData<Boolean>) variable);
        }
        else if (244 == variableId) {
            setRecording((LiveData<Boolean>) variable);
        }
        else if (320 == variableId) {
            setConnected((LiveData<Boolean>) variable);
        }
        else if (192 == variableId) {
            setVisible((LiveData<Boolean>) variable);
        }
        else if (288 == variableId) {
            setPlaybackState((LiveData<PlayerConfig>) variable);
        }
        else if (277 == variableId) {
            setZoneName((LiveData<String>) variable);
        }
        else if (278 == variableId) {
            setErrorMessage((LiveData<String>) variable);
        }
        else if (42 == variableId) {
            setDevice((Device) variable);
        }
        else if (170 == variableId) {
            setAdapter((ArrayAdapter) variable);
        }
        else if (248 == variableId) {
            setSelectedPage((MutableLiveData<Integer>) variable);
        }
        else if (326 == variableId) {
            setZoneStatus((LiveData<ZoneConstants$ZoneStatus>) variable);
        }
        else if (9 == variableId) {
            setLoading((LiveData<Boolean>) variable);
        }
        else if (238 == variableId) {
            setPtzEnabled((LiveData<Boolean>) variable);
        }
        else if (64 == variableId) {
            setPlaying((LiveData<Boolean>) variable);
        }
        else if (304 == variableId) {
            setPresetName((LiveData<String>) variable);
        }
        else if (116 == variableId) {
            setFullscreen((LiveData<Boolean>) variable);
        }
        else if (252 == variableId) {
            setEnabled((LiveData<Boolean>) variable);
        }
        else if (220 == variableId) {
            setStreamUrl((String) variable);
        }
        else if (71 == variableId) {
            setProgress((LiveData<Integer>) variable);
        }
        else if (262 == variableId) {
            setSelectedDevice((Device) variable);
        }
        else if (93 == variableId) {
            setStreamViewModel((PlayerActionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Passes the owner to the base class and then to each include, so that LiveData handed down to
     * the includes is observed under the same lifecycle as this binding's own.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        presetList.setLifecycleOwner(lifecycleOwner);
        ptzLayout.setLifecycleOwner(lifecycleOwner);
        zoomControls.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        speakerLayout.setLifecycleOwner(lifecycleOwner);
        timelineControls.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Same shape as the other LiveData setters. updateLiveDataRegistration moves observation to
     * the new LiveData under local field id 19, so its later emissions reach onChangeFullscreen.
     * The field is then stored, bit 19 (0x80000) is set under the lock, the property change is
     * announced with id 116 and a rebind is requested.
     */
    @Override
    public void setFullscreen(@Nullable LiveData<Boolean> Fullscreen) {
        updateLiveDataRegistration(19, Fullscreen);

        this.fullscreen = Fullscreen;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    /**
     * Plain object, not observed. Bit 32 (0x100000000) only forwards it to toolbarLayout,
     * ptzLayout, speakerLayout and zoomControls, and onClick2 reads the field at tap time. Changes
     * inside the object schedule no rebind; only calling this setter again does.
     */
    @Override
    public void setStreamViewModel(@Nullable PlayerActionListener StreamViewModel) {
        this.streamViewModel = StreamViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100000000L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    /**
     * Bit 10 (0x400). executeBindings hands the LiveData itself to toolbarLayout and ptzLayout
     * rather than reading its value here.
     */
    @Override
    public void setZoneName(@Nullable LiveData<String> ZoneName) {
        updateLiveDataRegistration(10, ZoneName);

        this.zoneName = ZoneName;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(277);
        super.requestRebind();
    }
    /**
     * Bit 11 (0x800) drives both the text of the titleText view and ptzLayout's status text.
     */
    @Override
    public void setErrorMessage(@Nullable LiveData<String> ErrorMessage) {
        updateLiveDataRegistration(11, ErrorMessage);

        this.errorMessage = ErrorMessage;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(278);
        super.requestRebind();
    }
    /**
     * Bit 0 (0x1). Its only use in executeBindings is the call to ptzLayout.setPrivacyOn.
     */
    @Override
    public void setRefreshing(@Nullable LiveData<Boolean> Refreshing) {
        updateLiveDataRegistration(0, Refreshing);

        this.refreshing = Refreshing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }
    /**
     * Bit 17 (0x20000). playing matters only while selected is false, and there it feeds
     * bottomBar's visibility together with recording. Its bit is also in the mask that makes
     * executeBindings read selected.
     */
    @Override
    public void setPlaying(@Nullable LiveData<Boolean> Playing) {
        updateLiveDataRegistration(17, Playing);

        this.playing = Playing;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    /**
     * Bit 14 (0x4000) picks the muteIcon drawable. Together with selected and recording it also
     * decides muteIcon's visibility.
     */
    @Override
    public void setZoneStatus(@Nullable LiveData<ZoneConstants$ZoneStatus> ZoneStatus) {
        updateLiveDataRegistration(14, ZoneStatus);

        this.zoneStatus = ZoneStatus;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(326);
        super.requestRebind();
    }
    @Override
    public void setCameraViewModel(@Nullable PlayerStateListener CameraViewModel) {
        // Not observed. Bit 26 (0x4000000) only forwards the object to ptzLayout and the
        // presetList.
        this.cameraViewModel = CameraViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Bit 7 (0x80) chooses fullscreenIcon's drawable between the active and idle emergency icons
     * and forwards the LiveData to ptzLayout.setSwitchOn.
     */
    @Override
    public void setVisible(@Nullable LiveData<Boolean> Visible) {
        updateLiveDataRegistration(7, Visible);

        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(192);
        super.requestRebind();
    }
    /**
     * Bit 24 (0x1000000) forwards the LiveData to ptzLayout and zoomControls. The value is not
     * read for any view of this layout.
     */
    @Override
    public void setProgress(@Nullable LiveData<Integer> Progress) {
        updateLiveDataRegistration(24, Progress);

        this.progress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    /**
     * Not observed. Bit 27 (0x8000000) forwards the activity to ptzLayout and presetList.
     */
    @Override
    public void setActivity(@Nullable Activity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x8000000L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    /**
     * Bit 2 (0x4) feeds the visibility of clockText and loadingAnimation, both combined with
     * recording, and hands the LiveData to ptzLayout.setSoundOn.
     */
    @Override
    public void setMuted(@Nullable LiveData<Boolean> Muted) {
        updateLiveDataRegistration(2, Muted);

        this.muted = Muted;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }
    /**
     * Not observed, so capability changes inside the Device object are picked up only when this
     * setter or invalidateAll runs again. Bit 28 (0x10000000) recomputes every capability-driven
     * visibility and the temperature label.
     */
    @Override
    public void setDevice(@Nullable Device Device) {
        this.device = Device;
        synchronized(this) {
            mDirtyFlags |= 0x10000000L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    /**
     * Bit 8 (0x100) formats subtitleText, timeText and hintText from the current PlayerConfig and
     * forwards the LiveData to ptzLayout.setZoneItem.
     */
    @Override
    public void setPlaybackState(@Nullable LiveData<PlayerConfig> PlaybackState) {
        updateLiveDataRegistration(8, PlaybackState);

        this.playbackState = PlaybackState;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(288);
        super.requestRebind();
    }
    /**
     * Bit 13 (0x2000). The LiveData goes to ptzLayout and presetList, and its value is not used
     * for any view here.
     */
    @Override
    public void setSelectedPage(@Nullable MutableLiveData<Integer> selectedPage) {
        updateLiveDataRegistration(13, selectedPage);

        this.selectedPage = selectedPage;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(248);
        super.requestRebind();
    }
    /**
     * Bit 6 (0x40) swaps speakerIcon's drawable and forwards the LiveData to ptzLayout.setAlarmOn.
     */
    @Override
    public void setConnected(@Nullable LiveData<Boolean> Connected) {
        updateLiveDataRegistration(6, Connected);

        this.connected = Connected;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(320);
        super.requestRebind();
    }
    /**
     * Bit 4 (0x10). online is read only while selected is false, and there it controls
     * timelineLayout together with recording.
     */
    @Override
    public void setOnline(@Nullable LiveData<Boolean> Online) {
        updateLiveDataRegistration(4, Online);

        this.online = Online;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    @Override
    public void setSelectedDevice(@Nullable Device SelectedDevice) {
    }
    /**
     * Bit 15 (0x8000). loading decides fullscreenIcon's visibility only once selected and
     * recording are both false.
     */
    @Override
    public void setLoading(@Nullable LiveData<Boolean> Loading) {
        updateLiveDataRegistration(15, Loading);

        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Bit 18 (0x40000) forwards the LiveData to ptzLayout and speakerLayout.
     */
    @Override
    public void setPresetName(@Nullable LiveData<String> PresetName) {
        updateLiveDataRegistration(18, PresetName);

        this.presetName = PresetName;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(304);
        super.requestRebind();
    }
    /**
     * Bit 5 (0x20) has the widest reach. Many visibilities combine recording with selected, muted,
     * enabled, playing or online, which is why most apply masks in executeBindings contain 0x20 or
     * 0x22.
     */
    @Override
    public void setRecording(@Nullable LiveData<Boolean> Recording) {
        updateLiveDataRegistration(5, Recording);

        this.recording = Recording;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }
    /**
     * Bit 23 (0x800000) controls subtitleText, timeText and hintText together with recording and,
     * for hintText, the device's setup mode.
     */
    @Override
    public void setEnabled(@Nullable LiveData<Boolean> Enabled) {
        updateLiveDataRegistration(23, Enabled);

        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(252);
        super.requestRebind();
    }
    /**
     * Not an override and not observed. Bit 29 (0x20000000) hands the adapter to ptzLayout and
     * presetList.
     */
    public void setAdapter(@Nullable ArrayAdapter adapter) {
        this.adapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x20000000L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }
    /**
     * Bit 3 (0x8) forwards the LiveData to ptzLayout and timelineControls.
     */
    @Override
    public void setPanTiltMode(@Nullable LiveData<StreamConstants$PAN_TILT_MODE> PanTiltMode) {
        updateLiveDataRegistration(3, PanTiltMode);

        this.panTiltMode = PanTiltMode;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(328);
        super.requestRebind();
    }
    /**
     * Plain value with bit 30 (0x40000000). Its only use is as an argument to
     * DeviceUtils.getTemperatureValue, whose result becomes statusText's text.
     */
    @Override
    public void setStreamUrl(@Nullable String StreamUrl) {
        this.streamUrl = StreamUrl;
        synchronized(this) {
            mDirtyFlags |= 0x40000000L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }
    /**
     * Bit 1 (0x2). selected gates most of the screen: while it is true, controlsLayout,
     * cardContainer, snapshotButton, fullscreenIcon, speakerIcon, muteIcon, clockText,
     * timelineLayout, bottomBar, titleText and the sensor views all end up GONE.
     */
    @Override
    public void setSelected(@Nullable LiveData<Boolean> Selected) {
        updateLiveDataRegistration(1, Selected);

        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Bit 16 (0x10000) forwards the LiveData to ptzLayout.setMotionOn.
     */
    @Override
    public void setPtzEnabled(@Nullable LiveData<Boolean> PtzEnabled) {
        updateLiveDataRegistration(16, PtzEnabled);

        this.ptzEnabled = PtzEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(238);
        super.requestRebind();
    }

    /**
     * Called when an observed value changes. localFieldId is the id under which the value was
     * registered, and each id maps to the dirty bit with the same number. Ids 9, 12, 20, 21, 22
     * and 25 carry include bindings instead of LiveData. The return value tells the caller whether
     * a rebind is needed, and ids outside 0 to 25 return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                LiveData liveData = (LiveData) object;
                return onChangeRefreshing(fieldId);
            }
            case 1 : {
                LiveData liveData = (LiveData) object;
                return onChangeSelected(fieldId);
            }
            case 2 : {
                LiveData liveData = (LiveData) object;
                return onChangeMuted(fieldId);
            }
            case 3 : {
                LiveData liveData = (LiveData) object;
                return onChangePanTiltMode(fieldId);
            }
            case 4 : {
                LiveData liveData = (LiveData) object;
                return onChangeOnline(fieldId);
            }
            case 5 : {
                LiveData liveData = (LiveData) object;
                return onChangeRecording(fieldId);
            }
            case 6 : {
                LiveData liveData = (LiveData) object;
                return onChangeConnected(fieldId);
            }
            case 7 : {
                LiveData liveData = (LiveData) object;
                return onChangeVisible(fieldId);
            }
            case 8 : {
                LiveData liveData = (LiveData) object;
                return onChangePlaybackState(fieldId);
            }
            case 9 : {
                PanTiltLayoutBinding binding = (PanTiltLayoutBinding) object;
                return onChangePanTiltLayout(fieldId);
            }
            case 10 : {
                LiveData liveData = (LiveData) object;
                return onChangeZoneName(fieldId);
            }
            case 11 : {
                LiveData liveData = (LiveData) object;
                return onChangeErrorMessage(fieldId);
            }
            case 12 : {
                DeviceListBinding4 binding = (DeviceListBinding4) object;
                return onChangeToolbar(fieldId);
            }
            case 13 : {
                MutableLiveData liveData = (MutableLiveData) object;
                return onChangeSelectedPage(fieldId);
            }
            case 14 : {
                LiveData liveData = (LiveData) object;
                return onChangeZoneStatus(fieldId);
            }
            case 15 : {
                LiveData liveData = (LiveData) object;
                return onChangeLoading(fieldId);
            }
            case 16 : {
                LiveData liveData = (LiveData) object;
                return onChangePtzEnabled(fieldId);
            }
            case 17 : {
                LiveData liveData = (LiveData) object;
                return onChangePlaying(fieldId);
            }
            case 18 : {
                LiveData liveData = (LiveData) object;
                return onChangePresetName(fieldId);
            }
            case 19 : {
                LiveData liveData = (LiveData) object;
                return onChangeFullscreen(fieldId);
            }
            case 20 : {
                SeekBarBinding binding = (SeekBarBinding) object;
                return onChangeMelodyLayout(fieldId);
            }
            case 21 : {
                ItemStatusBinding2 binding = (ItemStatusBinding2) object;
                return onChangeCaptureLayout(fieldId);
            }
            case 22 : {
                CameraViewLandControlsBinding binding = (CameraViewLandControlsBinding) object;
                return onChangeLandControls(fieldId);
            }
            case 23 : {
                LiveData liveData = (LiveData) object;
                return onChangeEnabled(fieldId);
            }
            case 24 : {
                LiveData liveData = (LiveData) object;
                return onChangeProgress(fieldId);
            }
            case 25 : {
                LottieStateBinding binding = (LottieStateBinding) object;
                return onChangeTalkbackLayout(fieldId);
            }
        }
        return false;
    }
    /**
     * Every onChange handler below has this shape. Only fieldId 0 sets its bit and returns true.
     * Any other field id returns false, and no rebind follows.
     */
    public final boolean onChangeRefreshing(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSelected(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMuted(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePanTiltMode(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeOnline(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRecording(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeConnected(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePlaybackState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePanTiltLayout(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeZoneName(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeErrorMessage(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeToolbar(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSelectedPage(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeZoneStatus(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePtzEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePlaying(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePresetName(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFullscreen(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMelodyLayout(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCaptureLayout(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLandControls(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeProgress(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTalkbackLayout(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes both dirty words and clears them in one locked step, so a change that arrives during
     * the pass sets fresh bits and schedules another pass instead of being lost. Every bound field
     * is then copied to a local. The first half reads only the values whose bits are dirty and
     * derives texts, drawables and visibility ints (0 is VISIBLE, 8 is GONE). The second half
     * writes each result to its views, forwards values to the includes and runs their bindings.
     */
    @Override
    public void executeBindings() {
        long dirtyFlagsHigh;
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            dirtyFlagsHigh = mDirtyFlagsHigh;
            mDirtyFlagsHigh = 0L;
        }
        // Within the pass, bits 34 and up of dirtyFlags and bits of dirtyFlagsHigh record which
        // side of a condition was taken; for example, bit 47 of dirtyFlags is set when selected is
        // false. Later blocks test these bits to read a second value only when the outcome can
        // still depend on it, so online, playing, loading and several device properties are
        // fetched only when needed.
        LiveData<Boolean> refreshing = this.refreshing;
        LiveData<Boolean> selected = this.selected;
        LiveData<Boolean> muted = this.muted;
        PlayerStateListener cameraViewModel = this.cameraViewModel;
        Activity activity = this.activity;
        LiveData<StreamConstants$PAN_TILT_MODE> panTiltMode = this.panTiltMode;
        LiveData<Boolean> online = this.online;
        LiveData<Boolean> recording = this.recording;
        LiveData<Boolean> connected = this.connected;
        LiveData<Boolean> visible = this.visible;
        LiveData<PlayerConfig> playbackState = this.playbackState;
        LiveData<String> zoneName = this.zoneName;
        LiveData<String> errorMessage = this.errorMessage;
        Device device = this.device;
        ArrayAdapter adapter = this.adapter;
        MutableLiveData<Integer> selectedPage = this.selectedPage;
        LiveData<ZoneConstants$ZoneStatus> zoneStatus = this.zoneStatus;
        LiveData<Boolean> loading = this.loading;
        LiveData<Boolean> ptzEnabled = this.ptzEnabled;
        LiveData<Boolean> playing = this.playing;
        LiveData<String> presetName = this.presetName;
        LiveData<Boolean> fullscreen = this.fullscreen;
        LiveData<Boolean> enabled = this.enabled;
        String streamUrl = this.streamUrl;
        LiveData<Integer> progress = this.progress;
        PlayerActionListener streamViewModel = this.streamViewModel;
        if ((dirtyFlags & 0x200000001L) != 0L && refreshing != null) {
            Boolean refreshingValue = refreshing.getValue();
        }
        Device.SETUP_MODE noSetupMode = null;
        int defaultVisibility = 0;
        Boolean selectedValue;
        boolean selectedFlag;
        boolean notSelected;
        int selectedHiddenVisibility;
        // Reads selected when its own bit or a value combined with it is dirty: bits 1 selected, 4
        // online, 5 recording, 14 zoneStatus, 15 loading, 17 playing, 28 device, or 33
        // refresh-all. A null LiveData or a null value unboxes to false.
        if ((dirtyFlags & 0x21002c032L) != 0L) {
            if (selected != null) {
                selectedValue = selected.getValue();
            } else {
                selectedValue = null;
            }
            selectedFlag = ViewDataBinding.safeUnbox(selectedValue);
            if ((dirtyFlags & 0x200008022L) != 0L) {
                // Selected sets bit 51 and not selected sets bit 50. Bit 50 later makes the
                // snapshotButton block read recording, because when selected is true it alone
                // already makes that view GONE.
                dirtyFlags |= selectedFlag ? 2251799813685248L : 1125899906842624L;
            }
            long selectedDirty = dirtyFlags & 0x200000002L;
            if (selectedDirty != 0L) {
                dirtyFlagsHigh |= selectedFlag ? 32L : 16L;
            }
            if ((dirtyFlags & 0x210000002L) != 0L) {
                // Selected sets high bit 11 and not selected sets high bit 10. High bit 10 is what
                // later rereads hasNoSpeaker from the device for speakerIcon.
                dirtyFlagsHigh |= selectedFlag ? 2048L : 1024L;
            }
            // controlsLayout and cardContainer go GONE while selected is true.
            selectedHiddenVisibility = selectedDirty != 0L && selectedFlag ? 8 : 0;
            // notSelected is derived only when a dependent value is dirty (bits 1, 4, 5, 14, 17,
            // 28 or 33); otherwise it stays false.
            if ((dirtyFlags & 0x210024032L) != 0L) {
                notSelected = !selectedFlag;
                if ((dirtyFlags & 0x200000032L) != 0L) {
                    if (notSelected) {
                        // Bit 47 means not selected, so online must be read. While selected is
                        // true online is never fetched, because timelineLayout is hidden whatever
                        // its value.
                        dirtyFlags |= 0x800000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000L;
                    }
                }
                if ((dirtyFlags & 0x210004022L) != 0L) {
                    // High bit 1 marks not selected. It later causes recording to be reread for
                    // the combined not-selected-and-not-recording checks.
                    dirtyFlagsHigh |= notSelected ? 2L : 1L;
                }
                if ((dirtyFlags & 0x210000002L) != 0L) {
                    long updatedHigh;
                    long extraHigh;
                    // When not selected, high bits 31 and 41 ask for the device's temperature and
                    // humidity support. When selected, neither is read and the sensor views end up
                    // GONE.
                    if (notSelected) {
                        updatedHigh = dirtyFlagsHigh | 0x80000000L;
                        extraHigh = 2199023255552L;
                    } else {
                        updatedHigh = dirtyFlagsHigh | 0x40000000L;
                        extraHigh = 1099511627776L;
                    }
                    dirtyFlagsHigh = updatedHigh | extraHigh;
                }
                if ((dirtyFlags & 0x200020022L) != 0L) {
                    // High bit 59 (not selected) lets the later block read playing. With selected
                    // true, playing is forced to false.
                    if (notSelected) {
                        dirtyFlagsHigh |= 0x800000000000000L;
                    } else {
                        dirtyFlagsHigh |= 0x400000000000000L;
                    }
                }
            } else {
                notSelected = false;
            }
        } else {
            selectedValue = null;
            selectedHiddenVisibility = 0;
            selectedFlag = false;
            notSelected = false;
        }
        // clockText's visibility combines muted, recording and selected, so this mask covers all
        // three plus refresh-all.
        long mutedDirty = dirtyFlags & 0x200000026L;
        boolean mutedFlag;
        if (mutedDirty != 0L) {
            mutedFlag = ViewDataBinding.safeUnbox(muted != null ? muted.getValue() : null);
            if (mutedDirty != 0L) {
                // Not muted sets bit 44, which makes the recording reread below supply
                // mutedOrRecording for clockText even when recording itself is not dirty.
                dirtyFlags |= mutedFlag ? 35184372088832L : 17592186044416L;
            }
            if ((dirtyFlags & 0x200000024L) != 0L) {
                // Muted sets high bit 49, which makes the same reread supply notRecording for
                // loadingAnimation.
                dirtyFlagsHigh |= mutedFlag ? 562949953421312L : 281474976710656L;
            }
        } else {
            mutedFlag = false;
        }
        if ((dirtyFlags & 0x200000008L) != 0L && panTiltMode != null) {
            StreamConstants$PAN_TILT_MODE panTiltModeValue = panTiltMode.getValue();
        }
        Boolean onlineValue = (dirtyFlags & 0x200000010L) != 0L && online != null ? online.getValue() : null;
        long recordingDirty = dirtyFlags & 0x200000020L;
        Boolean recordingValue;
        boolean recordingFlag;
        int toolbarVisibility;
        boolean notRecording;
        // When recording is dirty, recordingValue, recordingFlag and notRecording are set here.
        // When it is not, they start as null, false and false, and the rereads further down fill
        // them in whenever a combined condition needs them.
        if (recordingDirty != 0L) {
            if (recording != null) {
                recordingValue = recording.getValue();
            } else {
                recordingValue = null;
            }
            // A null LiveData or a null value counts as not recording.
            recordingFlag = ViewDataBinding.safeUnbox(recordingValue);
            notRecording = !recordingFlag;
            if (recordingDirty != 0L) {
                dirtyFlags |= notRecording ? Long.MIN_VALUE : 4611686018427387904L;
            }
            // The presetList root hides while recording.
            toolbarVisibility = notRecording ? 0 : 8;
        } else {
            recordingValue = null;
            toolbarVisibility = 0;
            recordingFlag = false;
            notRecording = false;
        }
        long connectedDirty = dirtyFlags & 0x200000040L;
        Drawable muteDrawable;
        if (connectedDirty != 0L) {
            // Connected shows ic_soundoff, and disconnected shows ic_soundon. Both drawables are
            // loaded against speakerIcon.
            boolean connectedFlag = ViewDataBinding.safeUnbox(connected != null ? connected.getValue() : null);
            if (connectedDirty != 0L) {
                dirtyFlagsHigh |= connectedFlag ? 549755813888L : 274877906944L;
            }
            ImageView muteTarget;
            int muteIconRes;
            if (connectedFlag) {
                muteTarget = speakerIcon;
                muteIconRes = R.drawable.ic_soundoff;
            } else {
                muteTarget = speakerIcon;
                muteIconRes = R.drawable.ic_soundon;
            }
            muteDrawable = ViewDataBinding.getDrawableFromResource(muteTarget, muteIconRes);
        } else {
            muteDrawable = null;
        }
        long visibleDirty = dirtyFlags & 0x200000080L;
        Drawable emergencyDrawable;
        // visible true picks the active emergency drawable for fullscreenIcon; false or null picks
        // the idle one.
        if (visibleDirty != 0L) {
            boolean visibleFlag = ViewDataBinding.safeUnbox(visible != null ? visible.getValue() : null);
            if (visibleDirty != 0L) {
                dirtyFlagsHigh |= visibleFlag ? 524288L : 262144L;
            }
            ImageView emergencyTarget;
            int emergencyIconRes;
            if (visibleFlag) {
                emergencyTarget = this.fullscreenIcon;
                emergencyIconRes = R.drawable.ic_emergency_active;
            } else {
                emergencyTarget = this.fullscreenIcon;
                emergencyIconRes = R.drawable.ic_emergency_icon;
            }
            emergencyDrawable = ViewDataBinding.getDrawableFromResource(emergencyTarget, emergencyIconRes);
        } else {
            emergencyDrawable = null;
        }
        String detailText;
        String countText;
        // This local titleText is the playback title meant for hintText. It hides the view field
        // of the same name, so the view is reached as this.titleText further down.
        String titleText;
        // Reads the PlayerConfig once and derives three texts. With a null config the title is
        // null and both numbers are 0, yet both format strings are still applied. Example: a
        // config with 3 total pages on page 2 formats R.string.br with 3 for subtitleText, and
        // R.string.fr with the subtitle and 2 for timeText.
        if ((dirtyFlags & 0x200000100L) != 0L) {
            PlayerConfig playbackStateValue;
            if (playbackState != null) {
                playbackStateValue = playbackState.getValue();
            } else {
                playbackStateValue = null;
            }
            String playbackLabel;
            int playbackCount;
            int playbackPosition;
            if (playbackStateValue != null) {
                titleText = playbackStateValue.getTitle();
                playbackLabel = playbackStateValue.getSubtitle();
                playbackCount = playbackStateValue.getTotalPages();
                playbackPosition = playbackStateValue.getCurrentPage();
            } else {
                titleText = null;
                playbackLabel = null;
                playbackPosition = 0;
                playbackCount = 0;
            }
            countText = String.format(subtitleText.getResources().getString(R.string.br), Integer.valueOf(playbackCount));
            detailText = String.format(timeText.getResources().getString(R.string.fr), playbackLabel, Integer.valueOf(playbackPosition));
        } else {
            titleText = null;
            detailText = null;
            countText = null;
        }
        if ((dirtyFlags & 0x200000400L) != 0L && zoneName != null) {
            String zoneNameValue = zoneName.getValue();
        }
        String errorMessageValue;
        if ((dirtyFlags & 0x200000800L) != 0L && errorMessage != null) {
            errorMessageValue = errorMessage.getValue();
        } else {
            errorMessageValue = null;
        }
        boolean hasNoSpeaker;
        boolean hasSpeaker;
        String temperatureLabel;
        Drawable panTiltDrawable;
        int nightLightVisibility;
        int panTiltVisibility;
        int talkbackVisibility;
        // Runs when device (bit 28), streamUrl (bit 30) or refresh-all is dirty. Capabilities are
        // recomputed only when device or refresh-all is dirty, so a change to streamUrl alone
        // refreshes only the temperature label.
        if ((dirtyFlags & 0x250000000L) != 0L) {
            long deviceDirty = dirtyFlags & 0x210000000L;
            if (deviceDirty != 0L) {
                boolean nightLightColorPickerSupported;
                boolean doesHavePanTilt;
                boolean doesHaveTalkBack;
                boolean doesLeftRightPanTiltOnly;
                // A null device reports every capability as false, so the night light, pan-tilt
                // and talkback controls become GONE. hasNoSpeaker is also false, so a null device
                // counts as having a speaker.
                if (device != null) {
                    nightLightColorPickerSupported = device.isNightLightColorPickerSupported();
                    doesHavePanTilt = device.doesHavePanTilt();
                    hasNoSpeaker = device.hasNoSpeaker();
                    doesHaveTalkBack = device.doesHaveTalkBack();
                    doesLeftRightPanTiltOnly = device.doesLeftRightPanTiltOnly();
                } else {
                    nightLightColorPickerSupported = false;
                    doesHavePanTilt = false;
                    hasNoSpeaker = false;
                    doesHaveTalkBack = false;
                    doesLeftRightPanTiltOnly = false;
                }
                if (deviceDirty != 0L) {
                    dirtyFlagsHigh |= nightLightColorPickerSupported ? 131072L : 65536L;
                }
                if (deviceDirty != 0L) {
                    dirtyFlagsHigh |= doesHavePanTilt ? 8L : 4L;
                }
                if (deviceDirty != 0L) {
                    dirtyFlagsHigh |= doesHaveTalkBack ? 536870912L : 268435456L;
                }
                if (deviceDirty != 0L) {
                    dirtyFlags |= doesLeftRightPanTiltOnly ? 144115188075855872L : 72057594037927936L;
                }
                // Example: a device with pan-tilt but no talkback gives panTiltVisibility 0 for
                // progressBar and timelineIcon, and talkbackVisibility 8 for gestureView and
                // zoomIcon.
                nightLightVisibility = nightLightColorPickerSupported ? 0 : 8;
                panTiltVisibility = doesHavePanTilt ? 0 : 8;
                hasSpeaker = !hasNoSpeaker;
                talkbackVisibility = doesHaveTalkBack ? 0 : 8;
                ImageView panTiltTarget;
                int panTiltIconRes;
                // Left-right-only devices show pan_selector on timelineIcon. All others, including
                // a null device, show pan_tilt_selector.
                if (doesLeftRightPanTiltOnly) {
                    panTiltTarget = this.timelineIcon;
                    panTiltIconRes = R.drawable.pan_selector;
                } else {
                    panTiltTarget = this.timelineIcon;
                    panTiltIconRes = R.drawable.pan_tilt_selector;
                }
                panTiltDrawable = ViewDataBinding.getDrawableFromResource(panTiltTarget, panTiltIconRes);
                // Having a speaker sets dirtyFlags bit 59, the only path that reads
                // isMelodySupported below. Without a speaker, melody support is treated as false.
                if ((dirtyFlags & 0x210000000L) != 0L) {
                    if (hasSpeaker) {
                        dirtyFlags |= 0x800000000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000000L;
                    }
                }
            } else {
                panTiltDrawable = null;
                nightLightVisibility = 0;
                panTiltVisibility = 0;
                hasSpeaker = false;
                hasNoSpeaker = false;
                talkbackVisibility = 0;
            }
            // Called even when device is null. The result is written to statusText whenever bit
            // 28, 30 or 33 is dirty.
            temperatureLabel = DeviceUtils.getTemperatureValue(device, "tp", streamUrl);
        } else {
            panTiltDrawable = null;
            temperatureLabel = null;
            panTiltVisibility = 0;
            nightLightVisibility = 0;
            hasSpeaker = false;
            hasNoSpeaker = false;
            talkbackVisibility = 0;
        }
        if ((dirtyFlags & 0x200002000L) != 0L && selectedPage != null) {
            Integer selectedPageValue = selectedPage.getValue();
        }
        long zoneStatusDirty = dirtyFlags & 0x200004000L;
        ZoneConstants$ZoneStatus zoneStatusValue;
        Drawable evriVoDrawable;
        // Any status other than ZONE_DISABLED, including a null value or a null LiveData, counts
        // as enabled and shows ic_evrivo on muteIcon. ZONE_DISABLED shows the disabled variant.
        if (zoneStatusDirty != 0L) {
            if (zoneStatus != null) {
                zoneStatusValue = zoneStatus.getValue();
            } else {
                zoneStatusValue = null;
            }
            int zoneEnabled;
            if (zoneStatusValue != ZoneConstants$ZoneStatus.ZONE_DISABLED) {
                zoneEnabled = 1;
            } else {
                zoneEnabled = 0;
            }
            if (zoneStatusDirty != 0L) {
                dirtyFlags |= zoneEnabled != 0 ? 36028797018963968L : 18014398509481984L;
            }
            if (zoneEnabled != 0) {
                evriVoDrawable = ViewDataBinding.getDrawableFromResource(muteIcon, R.drawable.ic_evrivo);
            } else {
                evriVoDrawable = ViewDataBinding.getDrawableFromResource(muteIcon, R.drawable.ic_evrivo_disabled);
            }
        } else {
            evriVoDrawable = null;
            zoneStatusValue = null;
        }
        Boolean loadingValue;
        // loadingValue is only a fallback for the later read of loading. It is taken when loading
        // or refresh-all is dirty.
        if ((dirtyFlags & 0x200008000L) != 0L && loading != null) {
            loadingValue = loading.getValue();
        } else {
            loadingValue = null;
        }
        if ((dirtyFlags & 0x200010000L) != 0L && ptzEnabled != null) {
            Boolean ptzEnabledValue = ptzEnabled.getValue();
        }
        Boolean playingValue = (dirtyFlags & 0x200020000L) != 0L && playing != null ? playing.getValue() : null;
        if ((dirtyFlags & 0x200040000L) != 0L && presetName != null) {
            String presetNameValue = presetName.getValue();
        }
        // Fullscreen true gives clockText the rec background and R.string.rec. False gives it the
        // live background and R.string.live.
        long fullscreenDirty = dirtyFlags & 0x200080000L;
        String liveText;
        Drawable liveBackground;
        if (fullscreenDirty != 0L) {
            boolean fullscreenFlag = ViewDataBinding.safeUnbox(fullscreen != null ? fullscreen.getValue() : null);
            if (fullscreenDirty != 0L) {
                long updatedHigh;
                long extraHigh;
                if (fullscreenFlag) {
                    updatedHigh = dirtyFlagsHigh | 0x2000L;
                    extraHigh = 137438953472L;
                } else {
                    updatedHigh = dirtyFlagsHigh | 0x1000L;
                    extraHigh = 68719476736L;
                }
                dirtyFlagsHigh = updatedHigh | extraHigh;
            }
            if (fullscreenFlag) {
                liveBackground = ViewDataBinding.getDrawableFromResource(clockText, R.drawable.vf_rec_bg);
            } else {
                liveBackground = ViewDataBinding.getDrawableFromResource(clockText, R.drawable.vf_live_bg);
            }
            if (fullscreenFlag) {
                liveText = clockText.getResources().getString(R.string.rec);
            } else {
                liveText = clockText.getResources().getString(R.string.live);
            }
        } else {
            liveBackground = null;
            liveText = null;
        }
        // enabled is read when enabled, recording, device or refresh-all is dirty, because
        // hintText, subtitleText and timeText combine it with recording, and hintText also
        // combines it with setup mode.
        long enabledDirty = dirtyFlags & 0x210800020L;
        boolean enabledFlag;
        if (enabledDirty != 0L) {
            enabledFlag = ViewDataBinding.safeUnbox(enabled != null ? enabled.getValue() : null);
            if (enabledDirty != 0L) {
                // Enabled sets bit 39, which makes the next block reread recording. When enabled
                // is false the combination is already false, so recording is not needed.
                dirtyFlags |= enabledFlag ? 549755813888L : 274877906944L;
            }
        } else {
            enabledFlag = false;
        }
        if ((dirtyFlags & 0x201000000L) != 0L && progress != null) {
            Integer progressValue = progress.getValue();
        }
        boolean onlineFlag;
        // online is read only after the selected block set bit 47 (not selected). If the LiveData
        // is null, its fallback is also null and unboxes to false.
        if ((dirtyFlags & 0x800000000000L) != 0L) {
            onlineFlag = ViewDataBinding.safeUnbox(online != null ? online.getValue() : onlineValue);
        } else {
            onlineFlag = false;
        }
        // Rereads recording when a combined condition needs it but recording itself was not dirty:
        // bit 44 (not muted), bit 39 (enabled), high bit 1 (not selected) or high bit 49 (muted).
        if ((dirtyFlags & 0x108000000000L) != 0L || (dirtyFlagsHigh & 0x2000000000002L) != 0L) {
            if (recording != null) {
                recordingValue = recording.getValue();
            }
            recordingFlag = ViewDataBinding.safeUnbox(recordingValue);
            // The bit 44 path needs only recordingFlag for mutedOrRecording, so notRecording is
            // refreshed only for the other three paths.
            if ((dirtyFlags & 0x8000000000L) != 0L || (dirtyFlagsHigh & 0x2000000000002L) != 0L) {
                notRecording = !recordingFlag;
                if ((dirtyFlags & 0x200000020L) != 0L) {
                    dirtyFlags |= notRecording ? Long.MIN_VALUE : 4611686018427387904L;
                }
            }
        }
        // Reads device support flags only for the branches that asked for them: melody when the
        // device has a speaker (bit 59), and temperature and humidity when not selected (high bits
        // 31 and 41). With a null device each stays false.
        long melodyDirty = dirtyFlags & 0x800000000000000L;
        boolean melodySupported;
        boolean temperatureSupported;
        boolean humiditySupported;
        if (melodyDirty == 0L && (dirtyFlagsHigh & 0x20080000000L) == 0L) {
            melodySupported = false;
            temperatureSupported = false;
            humiditySupported = false;
        } else {
            if ((dirtyFlagsHigh & 0x80000000L) != 0L && device != null) {
                temperatureSupported = device.doesSupportTemperature();
            } else {
                temperatureSupported = false;
            }
            if ((dirtyFlagsHigh & 0x20000000000L) != 0L && device != null) {
                humiditySupported = device.doesSupportHumidity();
            } else {
                humiditySupported = false;
            }
            if (melodyDirty != 0L && device != null) {
                melodySupported = device.isMelodySupported();
            } else {
                melodySupported = false;
            }
        }
        boolean playingFlag;
        // playing is read only when not selected (high bit 59). A null LiveData falls back to
        // playingValue, which is null then too, and unboxes to false.
        if ((dirtyFlagsHigh & 0x800000000000000L) != 0L) {
            playingFlag = ViewDataBinding.safeUnbox(playing != null ? playing.getValue() : playingValue);
        } else {
            playingFlag = false;
        }
        boolean enabledNotRecording;
        int countVisibility;
        // enabledNotRecording is true only when enabled is true and recording is false. Example:
        // enabled true and recording false give countVisibility 0 for subtitleText and timeText;
        // recording true turns both GONE.
        if ((dirtyFlags & 0x210800020L) != 0L) {
            if (enabledFlag) {
                enabledNotRecording = notRecording;
            } else {
                enabledNotRecording = false;
            }
            if ((dirtyFlags & 0x200800020L) != 0L) {
                dirtyFlags |= enabledNotRecording ? 34359738368L : 17179869184L;
            }
            if ((dirtyFlags & 0x210800020L) != 0L) {
                // High bit 57 (enabled and not recording) asks for the device's setup mode further
                // down.
                dirtyFlagsHigh |= enabledNotRecording ? 144115188075855872L : 72057594037927936L;
            }
            if ((dirtyFlags & 0x200800020L) != 0L) {
                countVisibility = enabledNotRecording ? 0 : 8;
            } else {
                countVisibility = 0;
            }
        } else {
            countVisibility = 0;
            enabledNotRecording = false;
        }
        long mutedOrRecordingDirty = dirtyFlags & 0x200000026L;
        boolean mutedOrRecording;
        if (mutedOrRecordingDirty != 0L) {
            // True when muted or recording. clockText also takes selected into account further
            // down.
            if (mutedFlag) {
                mutedOrRecording = true;
            } else {
                mutedOrRecording = recordingFlag;
            }
            if (mutedOrRecordingDirty != 0L) {
                // High bit 8 (neither muted nor recording) makes the later block reread selected,
                // which then alone decides clockText.
                dirtyFlagsHigh |= mutedOrRecording ? 512L : 256L;
            }
        } else {
            mutedOrRecording = false;
        }
        long onlineDirty = dirtyFlags & 0x200000032L;
        // Forces online to false while selected, then records the result. High bit 43 (online
        // true) makes recording be reread for timelineLayout.
        if (onlineDirty != 0L) {
            if (!notSelected) {
                onlineFlag = false;
            }
            if (onlineDirty != 0L) {
                dirtyFlagsHigh |= onlineFlag ? 8796093022208L : 4398046511104L;
            }
        } else {
            onlineFlag = false;
        }
        long melodyVisibleDirty = dirtyFlags & 0x210000000L;
        int melodyVisibility;
        // divider and micIcon need both a speaker and melody support. Example: a device with a
        // speaker but no melody support gives melodyVisibility 8.
        if (melodyVisibleDirty != 0L) {
            if (!hasSpeaker) {
                melodySupported = false;
            }
            if (melodyVisibleDirty != 0L) {
                dirtyFlags |= melodySupported ? 562949953421312L : 281474976710656L;
            }
            melodyVisibility = melodySupported ? 0 : 8;
        } else {
            melodyVisibility = 0;
        }
        boolean notSelectedNotRecording;
        // notSelectedNotRecording is true only when selected and recording are both false. High
        // bit 7 then lets the zone status be read for muteIcon, and high bit 47 lets the bit-rate
        // flag be read for titleText.
        if ((dirtyFlags & 0x210004022L) != 0L) {
            if (notSelected) {
                notSelectedNotRecording = notRecording;
            } else {
                notSelectedNotRecording = false;
            }
            if ((dirtyFlags & 0x200004022L) != 0L) {
                dirtyFlagsHigh |= notSelectedNotRecording ? 128L : 64L;
            }
            if ((dirtyFlags & 0x210000022L) != 0L) {
                if (notSelectedNotRecording) {
                    dirtyFlagsHigh |= 0x800000000000L;
                } else {
                    dirtyFlagsHigh |= 0x400000000000L;
                }
            }
        } else {
            notSelectedNotRecording = false;
        }
        long sensorDirty = dirtyFlags & 0x210000002L;
        int humidityVisibility;
        int temperatureVisibility;
        // Sensor views show only while selected is false. temperatureVisibility drives
        // settingsIcon and statusText, and humidityVisibility drives recordButton and dateText.
        if (sensorDirty != 0L) {
            if (!notSelected) {
                temperatureSupported = false;
            }
            boolean showHumidity;
            if (notSelected) {
                showHumidity = humiditySupported;
            } else {
                showHumidity = false;
            }
            if (sensorDirty != 0L) {
                long updatedHigh;
                long extraHigh;
                // Temperature support sets high bit 33, which below rereads humidity support, so
                // that gridView can require both.
                if (temperatureSupported) {
                    updatedHigh = dirtyFlagsHigh | 0x200000000L;
                    extraHigh = 36028797018963968L;
                } else {
                    updatedHigh = dirtyFlagsHigh | 0x100000000L;
                    extraHigh = 18014398509481984L;
                }
                dirtyFlagsHigh = updatedHigh | extraHigh;
            }
            if (sensorDirty != 0L) {
                dirtyFlagsHigh |= showHumidity ? 9007199254740992L : 4503599627370496L;
            }
            temperatureVisibility = temperatureSupported ? 0 : 8;
            humidityVisibility = showHumidity ? 0 : 8;
        } else {
            temperatureSupported = false;
            humidityVisibility = 0;
            temperatureVisibility = 0;
        }
        long progressDirty = dirtyFlags & 0x200000024L;
        int progressVisibility;
        // loadingAnimation shows only when muted and not recording.
        if (progressDirty != 0L) {
            boolean mutedNotRecording;
            if (mutedFlag) {
                mutedNotRecording = notRecording;
            } else {
                mutedNotRecording = false;
            }
            if (progressDirty != 0L) {
                dirtyFlagsHigh |= mutedNotRecording ? 134217728L : 67108864L;
            }
            progressVisibility = mutedNotRecording ? 0 : 8;
        } else {
            progressVisibility = 0;
        }
        // Forces playing to false while selected. A true result sets dirtyFlags bit 43, so
        // recording is reread for bottomBar.
        long playingDirty = dirtyFlags & 0x200020022L;
        if (playingDirty != 0L) {
            if (!notSelected) {
                playingFlag = false;
            }
            if (playingDirty != 0L) {
                dirtyFlags |= playingFlag ? 8796093022208L : 4398046511104L;
            }
        } else {
            playingFlag = false;
        }
        // If only muted changed, the selected block above did not run. clockText still needs
        // selected when neither muted nor recording, so it is read here.
        if ((dirtyFlagsHigh & 0x100L) != 0L) {
            selectedFlag = ViewDataBinding.safeUnbox(selected != null ? selected.getValue() : selectedValue);
            if ((dirtyFlags & 0x200008022L) != 0L) {
                dirtyFlags |= selectedFlag ? 2251799813685248L : 1125899906842624L;
            }
            if ((dirtyFlags & 0x200000002L) != 0L) {
                dirtyFlagsHigh |= selectedFlag ? 32L : 16L;
            }
            if ((dirtyFlags & 0x210000002L) != 0L) {
                dirtyFlagsHigh |= selectedFlag ? 2048L : 1024L;
            }
        }
        // Reads recording again when the playing or online branches (bit 43 in each word) need it
        // for bottomBar or timelineLayout.
        if ((dirtyFlags & 0x80000000000L) != 0L || (dirtyFlagsHigh & 0x80000000000L) != 0L) {
            if (recording != null) {
                recordingValue = recording.getValue();
            }
            recordingFlag = ViewDataBinding.safeUnbox(recordingValue);
            notRecording = !recordingFlag;
            if ((dirtyFlags & 0x200000020L) != 0L) {
                dirtyFlags |= notRecording ? Long.MIN_VALUE : 4611686018427387904L;
            }
        }
        int notLanSetup;
        boolean shouldAdjustNeoVideoBitRate;
        // Reads three device properties only for the branches that need them: humidity when
        // temperature is supported (high bit 33), setup mode when enabled and not recording (high
        // bit 57), and the bit-rate flag when neither selected nor recording (high bit 47).
        if ((dirtyFlagsHigh & 0x200800200000000L) != 0L) {
            if ((dirtyFlagsHigh & 0x200000000L) != 0L && device != null) {
                humiditySupported = device.doesSupportHumidity();
            }
            if ((dirtyFlagsHigh & 0x200000000000000L) != 0L
                    && (device != null ? device.getSetupMode() : noSetupMode) != Device.SETUP_MODE.LAN) {
                notLanSetup = 1;
            } else {
                notLanSetup = 0;
            }
            if ((dirtyFlagsHigh & 0x800000000000L) != 0L && device != null) {
                shouldAdjustNeoVideoBitRate = device.shouldAdjustNeoVideoBitRate();
            } else {
                shouldAdjustNeoVideoBitRate = false;
            }
        } else {
            notLanSetup = 0;
            shouldAdjustNeoVideoBitRate = false;
        }
        int zoneAvailable;
        // Zone status is reread only when not selected and not recording (high bit 7). Any value
        // but ZONE_NA, including null, counts as available.
        if ((dirtyFlagsHigh & 0x80L) != 0L && (zoneStatus != null ? zoneStatus.getValue() : zoneStatusValue)
                != ZoneConstants$ZoneStatus.ZONE_NA) {
            zoneAvailable = 1;
        } else {
            zoneAvailable = 0;
        }
        // bottomBar shows only when playing, not selected and not recording.
        long infoDirty = dirtyFlags & 0x200020022L;
        int infoVisibility;
        if (infoDirty != 0L) {
            boolean playingNotRecording;
            if (playingFlag) {
                playingNotRecording = notRecording;
            } else {
                playingNotRecording = false;
            }
            if (infoDirty != 0L) {
                dirtyFlagsHigh |= playingNotRecording ? 34359738368L : 17179869184L;
            }
            if (!playingNotRecording) {
                infoVisibility = 8;
            } else {
                infoVisibility = 0;
            }
        } else {
            infoVisibility = 0;
        }
        long evriVoDirty = dirtyFlags & 0x200004022L;
        int evriVoVisibility;
        // Example: zoneStatus ZONE_NA with selected and recording both false gives zoneAvailable 0
        // and muteIcon GONE; any other status shows it.
        if (evriVoDirty != 0L) {
            if (!notSelectedNotRecording) {
                zoneAvailable = 0;
            }
            if (evriVoDirty != 0L) {
                dirtyFlagsHigh |= zoneAvailable != 0 ? 2097152L : 1048576L;
            }
            if (zoneAvailable == 0) {
                evriVoVisibility = 8;
            } else {
                evriVoVisibility = 0;
            }
        } else {
            evriVoVisibility = 0;
        }
        // clockText goes GONE when muted, recording or selected.
        long liveDirty = dirtyFlags & 0x200000026L;
        int liveVisibility;
        if (liveDirty != 0L) {
            boolean hideLiveLabel;
            if (mutedOrRecording) {
                hideLiveLabel = true;
            } else {
                hideLiveLabel = selectedFlag;
            }
            if (liveDirty != 0L) {
                dirtyFlagsHigh |= hideLiveLabel ? 8388608L : 4194304L;
            }
            liveVisibility = hideLiveLabel ? 8 : 0;
        } else {
            liveVisibility = 0;
        }
        long humidityDirty = dirtyFlags & 0x210000002L;
        int temperatureHumidityVisibility;
        // gridView shows only when temperature and humidity are both supported and selected is
        // false. Lacking temperature support hides it even if humidity is supported.
        if (humidityDirty != 0L) {
            if (!temperatureSupported) {
                humiditySupported = false;
            }
            if (humidityDirty != 0L) {
                dirtyFlagsHigh |= humiditySupported ? 35184372088832L : 17592186044416L;
            }
            temperatureHumidityVisibility = humiditySupported ? 0 : 8;
        } else {
            temperatureHumidityVisibility = 0;
        }
        // timelineLayout is VISIBLE only when not selected, online is true, and not recording.
        long offlineDirty = dirtyFlags & 0x200000032L;
        int offlineVisibility;
        if (offlineDirty != 0L) {
            if (!onlineFlag) {
                notRecording = false;
            }
            if (offlineDirty != 0L) {
                dirtyFlags |= notRecording ? 2305843009213693952L : 1152921504606846976L;
            }
            offlineVisibility = notRecording ? 0 : 8;
        } else {
            offlineVisibility = 0;
        }
        // titleText shows only when not selected, not recording, and the device asks to adjust
        // the video bit rate.
        long bitrateDirty = dirtyFlags & 0x210000022L;
        int bitrateVisibility;
        if (bitrateDirty != 0L) {
            if (!notSelectedNotRecording) {
                shouldAdjustNeoVideoBitRate = false;
            }
            if (bitrateDirty != 0L) {
                dirtyFlagsHigh |= shouldAdjustNeoVideoBitRate ? 33554432L : 16777216L;
            }
            bitrateVisibility = shouldAdjustNeoVideoBitRate ? 0 : 8;
        } else {
            bitrateVisibility = 0;
        }
        // hintText shows only when enabled, not recording, and not in LAN setup mode. A
        // null device counts as non-LAN.
        long titleDirty = dirtyFlags & 0x210800020L;
        int titleVisibility;
        if (titleDirty != 0L) {
            if (!enabledNotRecording) {
                notLanSetup = 0;
            }
            if (titleDirty != 0L) {
                dirtyFlags |= notLanSetup != 0 ? 9007199254740992L : 4503599627370496L;
            }
            titleVisibility = notLanSetup != 0 ? 0 : 8;
        } else {
            titleVisibility = 0;
        }
        // Reads recording for snapshotButton only when selected is false (bit 50). If selected is
        // true, the view is hidden anyway.
        if ((dirtyFlags & 0x4000000000000L) != 0L) {
            recordingFlag = ViewDataBinding.safeUnbox(recording != null ? recording.getValue() : recordingValue);
        }
        // When selected is false (high bit 10), speaker presence is read again from the device for
        // speakerIcon.
        boolean noSpeaker = (dirtyFlagsHigh & 0x400L) != 0L && device != null ? device.hasNoSpeaker() : hasNoSpeaker;
        // snapshotButton goes GONE when selected or recording.
        long expandDirty = dirtyFlags & 0x200008022L;
        int expandVisibility;
        if (expandDirty != 0L) {
            if (selectedFlag) {
                recordingFlag = true;
            }
            if (expandDirty != 0L) {
                // From here recordingFlag means selected or recording. When it is false, bit 40 is
                // set and loading is read next, because only then can loading change
                // fullscreenIcon.
                dirtyFlags |= recordingFlag ? 2199023255552L : 1099511627776L;
            }
            if ((dirtyFlags & 0x200000022L) != 0L) {
                expandVisibility = recordingFlag ? 8 : 0;
            } else {
                expandVisibility = 0;
            }
        } else {
            expandVisibility = 0;
            recordingFlag = false;
        }
        // speakerIcon goes GONE when selected or when the device has no speaker.
        int muteVisibility = (dirtyFlags & 0x210000002L) != 0L ? (selectedFlag ? true : noSpeaker) ? 8 : 0 : 0;
        boolean loadingFlag;
        if ((dirtyFlags & 0x10000000000L) != 0L) {
            loadingFlag = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : loadingValue);
        } else {
            loadingFlag = false;
        }
        // fullscreenIcon goes GONE when selected, recording or loading. A null loading value
        // counts as not loading.
        long emergencyDirty = dirtyFlags & 0x200008022L;
        int emergencyVisibility;
        if (emergencyDirty != 0L) {
            if (recordingFlag) {
                loadingFlag = true;
            }
            if (emergencyDirty != 0L) {
                dirtyFlags |= loadingFlag ? 137438953472L : 68719476736L;
            }
            emergencyVisibility = loadingFlag ? 8 : defaultVisibility;
        } else {
            emergencyVisibility = 0;
        }
        // Listeners are attached in every refresh-all pass, such as the one the constructor's
        // invalidateAll schedules. The listener objects are final, so other passes have nothing to
        // update.
        if ((dirtyFlags & 0x200000000L) != 0L) {
            this.titleText.setOnClickListener(mClickListener4);
            backIcon.setOnClickListener(mClickListener9);
            fullscreenIcon.setOnClickListener(mClickListener3);
            retryButton.setOnClickListener(mClickListener7);
            snapshotButton.setOnClickListener(mClickListener5);
            micIcon.setOnClickListener(mClickListener10);
            speakerIcon.setOnClickListener(mClickListener2);
            playIcon.setOnClickListener(mClickListener11);
            timelineIcon.setOnClickListener(mClickListener12);
            muteIcon.setOnClickListener(mClickListener6);
            zoomIcon.setOnClickListener(mClickListener8);
            statusText.setOnClickListener(mClickListener1);
        }
        // The error message text goes into titleText. ptzLayout receives the LiveData itself
        // and observes it there.
        if ((dirtyFlags & 0x200000800L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, errorMessageValue);
            ptzLayout.setStatusText(errorMessage);
        }
        // Each write below tests the same mask under which its value was computed, so a default 0
        // left by a skipped computation is never written to a view.
        if ((0x210000022L & dirtyFlags) != 0L) {
            this.titleText.setVisibility(bitrateVisibility);
        }
        // subtitleText and timeText share one visibility: VISIBLE only while enabled is true and
        // recording is false.
        if ((0x200800020L & dirtyFlags) != 0L) {
            subtitleText.setVisibility(countVisibility);
            timeText.setVisibility(countVisibility);
        }
        // hintText receives the local playback title, not anything read from the titleText view.
        if ((0x200000100L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(subtitleText, countText);
            TextViewBindingAdapter.setText(timeText, detailText);
            ptzLayout.setZoneItem(playbackState);
            TextViewBindingAdapter.setText(hintText, titleText);
        }
        // Bit 32 or refresh-all hands streamViewModel to four includes, and each include decides
        // how to use it.
        if ((0x300000000L & dirtyFlags) != 0L) {
            toolbarLayout.setItem(streamViewModel);
            ptzLayout.setCameraSettings(streamViewModel);
            speakerLayout.setVolumeState(streamViewModel);
            zoomControls.setAnimationViewModel(streamViewModel);
        }
        // The fullscreen LiveData is passed unchanged to toolbarLayout.setLoading and
        // ptzLayout.setSelected. The same flag has already chosen clockText's background and text.
        if ((0x200080000L & dirtyFlags) != 0L) {
            toolbarLayout.setLoading(fullscreen);
            ptzLayout.setSelected(fullscreen);
            ViewBindingAdapter.setBackground(clockText, liveBackground);
            TextViewBindingAdapter.setText(clockText, liveText);
        }
        if ((0x200000400L & dirtyFlags) != 0L) {
            toolbarLayout.setTitle(zoneName);
            ptzLayout.setZoneName(zoneName);
        }
        // melodyVisibility goes to divider and micIcon, nightLightVisibility to overlay and
        // playIcon, panTiltVisibility to progressBar and timelineIcon, and talkbackVisibility to
        // gestureView and zoomIcon. ptzLayout, timelineControls and presetList receive the Device
        // itself.
        if ((dirtyFlags & 0x210000000L) != 0L) {
            divider.setVisibility(melodyVisibility);
            ptzLayout.setDevice(device);
            micIcon.setVisibility(melodyVisibility);
            overlay.setVisibility(nightLightVisibility);
            progressBar.setVisibility(panTiltVisibility);
            playIcon.setVisibility(nightLightVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.timelineIcon, panTiltDrawable);
            this.timelineIcon.setVisibility(panTiltVisibility);
            timelineControls.setDevice(device);
            this.gestureView.setVisibility(talkbackVisibility);
            zoomIcon.setVisibility(talkbackVisibility);
            presetList.setDevice(device);
        }
        if ((0x200000002L & dirtyFlags) != 0L) {
            controlsLayout.setVisibility(selectedHiddenVisibility);
            cardContainer.setVisibility(selectedHiddenVisibility);
        }
        // visible sets only fullscreenIcon's drawable. Its visibility is set in the next block
        // from selected, recording and loading.
        if ((0x200000080L & dirtyFlags) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.fullscreenIcon, emergencyDrawable);
            ptzLayout.setSwitchOn(visible);
        }
        if ((dirtyFlags & 0x200008022L) != 0L) {
            this.fullscreenIcon.setVisibility(emergencyVisibility);
        }
        if ((dirtyFlags & 0x200020022L) != 0L) {
            this.bottomBar.setVisibility(infoVisibility);
        }
        if ((0x200000022L & dirtyFlags) != 0L) {
            snapshotButton.setVisibility(expandVisibility);
        }
        // These views depend on selected and the device: humidity for recordButton and dateText,
        // temperature for settingsIcon and statusText, both for gridView, and speaker presence for
        // speakerIcon.
        if ((dirtyFlags & 0x210000002L) != 0L) {
            recordButton.setVisibility(humidityVisibility);
            this.dateText.setVisibility(humidityVisibility);
            speakerIcon.setVisibility(muteVisibility);
            gridView.setVisibility(temperatureHumidityVisibility);
            settingsIcon.setVisibility(temperatureVisibility);
            statusText.setVisibility(temperatureVisibility);
        }
        // activity and cameraViewModel are plain objects, and their own bits (27 and 26) route
        // them to ptzLayout and presetList.
        if ((0x208000000L & dirtyFlags) != 0L) {
            ptzLayout.setActivity(activity);
            presetList.setHostActivity(activity);
        }
        if ((0x204000000L & dirtyFlags) != 0L) {
            ptzLayout.setZoneViewModel(cameraViewModel);
            presetList.setDeviceViewModel(cameraViewModel);
        }
        // connected goes to ptzLayout.setAlarmOn and picks speakerIcon's drawable. speakerIcon's
        // visibility comes from selected and the device instead.
        if ((0x200000040L & dirtyFlags) != 0L) {
            ptzLayout.setAlarmOn(connected);
            ImageViewBindingAdapter.setImageDrawable(speakerIcon, muteDrawable);
        }
        if ((0x201000000L & dirtyFlags) != 0L) {
            ptzLayout.setProgress(progress);
            zoomControls.setProgressData(progress);
        }
        if ((0x200000001L & dirtyFlags) != 0L) {
            ptzLayout.setPrivacyOn(refreshing);
        }
        if ((0x200040000L & dirtyFlags) != 0L) {
            ptzLayout.setNameText(presetName);
            speakerLayout.setStatusText(presetName);
        }
        // The presetList is an include, so its visibility is set on its root view.
        if ((dirtyFlags & 0x200000020L) != 0L) {
            ptzLayout.setRecording(recording);
            presetList.getRoot().setVisibility(toolbarVisibility);
        }
        if ((0x200000008L & dirtyFlags) != 0L) {
            ptzLayout.setPanTiltMode(panTiltMode);
            timelineControls.setPanTiltMode(panTiltMode);
        }
        // A new adapter (bit 29) reaches ptzLayout and presetList. Changes to the adapter's
        // contents are not observed here.
        if ((0x220000000L & dirtyFlags) != 0L) {
            ptzLayout.setZoneAdapter(adapter);
            presetList.setListAdapter(adapter);
        }
        if ((0x200002000L & dirtyFlags) != 0L) {
            ptzLayout.setZoneIndex(selectedPage);
            presetList.setSelectedIndex(selectedPage);
        }
        if ((0x200000004L & dirtyFlags) != 0L) {
            ptzLayout.setSoundOn(muted);
        }
        if ((0x200020000L & dirtyFlags) != 0L) {
            ptzLayout.setPlaying(playing);
        }
        if ((0x200000010L & dirtyFlags) != 0L) {
            ptzLayout.setZoneActive(online);
        }
        if ((0x200004000L & dirtyFlags) != 0L) {
            ptzLayout.setZoneStatus(zoneStatus);
            ImageViewBindingAdapter.setImageDrawable(muteIcon, evriVoDrawable);
        }
        if ((0x200010000L & dirtyFlags) != 0L) {
            ptzLayout.setMotionOn(ptzEnabled);
        }
        if ((0x200008000L & dirtyFlags) != 0L) {
            ptzLayout.setLoading(loading);
        }
        if ((0x200800000L & dirtyFlags) != 0L) {
            ptzLayout.setZoneEnabled(enabled);
        }
        if ((dirtyFlags & 0x200000026L) != 0L) {
            clockText.setVisibility(liveVisibility);
        }
        if ((dirtyFlags & 0x200000032L) != 0L) {
            timelineLayout.setVisibility(offlineVisibility);
        }
        if ((0x200000024L & dirtyFlags) != 0L) {
            loadingAnimation.setVisibility(progressVisibility);
        }
        if ((0x200004022L & dirtyFlags) != 0L) {
            muteIcon.setVisibility(evriVoVisibility);
        }
        // statusText's text is refreshed whenever device or streamUrl changes, even while
        // statusText itself is GONE.
        if ((0x250000000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(statusText, temperatureLabel);
        }
        if ((dirtyFlags & 0x210800020L) != 0L) {
            hintText.setVisibility(titleVisibility);
        }
        // Each include runs its pending bindings at the end of this pass, after it has received
        // the values set above.
        ViewDataBinding.executeBindingsOn(presetList);
        ViewDataBinding.executeBindingsOn(ptzLayout);
        ViewDataBinding.executeBindingsOn(zoomControls);
        ViewDataBinding.executeBindingsOn(toolbarLayout);
        ViewDataBinding.executeBindingsOn(speakerLayout);
        ViewDataBinding.executeBindingsOn(timelineControls);
    }

    // Dispatches clicks from the listeners created in the constructor by their source id
    @Override
    public final void onClick2(int sourceId, View view) {
        // Ids pair with views as follows: 4 titleText, 9 backIcon, 3 fullscreenIcon, 7
        // retryButton, 5 snapshotButton, 10 micIcon, 2 speakerIcon, 11 playIcon, 12
        // timelineIcon, 6 muteIcon, 8 zoomIcon, 1 statusText. A click that
        // arrives before its listener object is set does nothing, and an unknown id is ignored.
        switch(sourceId) {
            // Ids 4, 9, 7, 5, 10, 2, 11, 12 and 8 call into streamViewModel, a
            // PlayerActionListener. Ids 3, 6 and 1 call into cameraViewModel, a
            // PlayerStateListener, so those three depend on setCameraViewModel rather than
            // setStreamViewModel.
            case 4: {
                // localize variables for thread safety
                PlayerActionListener streamViewModel = this.streamViewModel;
                // streamViewModel != null
                boolean streamViewModelJavaLangObjectNull = false;



                streamViewModelJavaLangObjectNull = (streamViewModel) != (null);
                if (streamViewModelJavaLangObjectNull) {


                    streamViewModel.showSettings();
                }
                break;
            }
            // backIcon maps to onConnect. Its visibility is never set by this binding.
            case 9: {
                // localize variables for thread safety
                PlayerActionListener streamViewModel = this.streamViewModel;
                // streamViewModel != null
                boolean streamViewModelJavaLangObjectNull = false;



                streamViewModelJavaLangObjectNull = (streamViewModel) != (null);
                if (streamViewModelJavaLangObjectNull) {


                    streamViewModel.onConnect();
                }
                break;
            }
            // fullscreenIcon maps to onEmergencyCall. Its drawable follows visible, and it is GONE
            // while selected, recording or loading.
            case 3: {
                // localize variables for thread safety
                PlayerStateListener cameraViewModel = this.cameraViewModel;
                // cameraViewModel != null
                boolean cameraViewModelJavaLangObjectNull = false;



                cameraViewModelJavaLangObjectNull = (cameraViewModel) != (null);
                if (cameraViewModelJavaLangObjectNull) {


                    cameraViewModel.onEmergencyCall();
                }
                break;
            }
            // retryButton maps to onRetry, and this binding never sets its visibility either.
            case 7: {
                // localize variables for thread safety
                PlayerActionListener streamViewModel = this.streamViewModel;
                // streamViewModel != null
                boolean streamViewModelJavaLangObjectNull = false;



                streamViewModelJavaLangObjectNull = (streamViewModel) != (null);
                if (streamViewModelJavaLangObjectNull) {


                    streamViewModel.onRetry();
                }
                break;
            }
            // snapshotButton maps to onVolume. It is GONE while selected or recording and receives
            // no taps while GONE.
            case 5: {
                // localize variables for thread safety
                // streamViewModel != null
                boolean streamViewModelJavaLangObjectNull = false;
                PlayerActionListener streamViewModel = this.streamViewModel;



                streamViewModelJavaLangObjectNull = (streamViewModel) != (null);
                if (streamViewModelJavaLangObjectNull) {


                    streamViewModel.onVolume();
                }
                break;
            }
            // micIcon maps to onRecordToggle. It shows only for devices with a speaker and melody
            // support.
            case 10: {
                // localize variables for thread safety
                PlayerActionListener streamViewModel = this.streamViewModel;
                // streamViewModel != null
                boolean streamViewModelJavaLangObjectNull = false;



                streamViewModelJavaLangObjectNull = (streamViewModel) != (null);
                if (streamViewModelJavaLangObjectNull) {


                    streamViewModel.onRecordToggle();
                }
                break;
            }
            // speakerIcon maps to onMute. Its drawable follows connected, ic_soundoff when true.
            case 2: {
                // localize variables for thread safety
                // streamViewModel != null
                boolean streamViewModelJavaLangObjectNull = false;
                PlayerActionListener streamViewModel = this.streamViewModel;



                streamViewModelJavaLangObjectNull = (streamViewModel) != (null);
                if (streamViewModelJavaLangObjectNull) {


                    streamViewModel.onMute();
                }
                break;
            }
            // playIcon maps to onEnd. It shows only for devices that support the night light color
            // picker.
            case 11: {
                // localize variables for thread safety
                // streamViewModel != null
                boolean streamViewModelJavaLangObjectNull = false;
                PlayerActionListener streamViewModel = this.streamViewModel;



                streamViewModelJavaLangObjectNull = (streamViewModel) != (null);
                if (streamViewModelJavaLangObjectNull) {


                    streamViewModel.onEnd();
                }
                break;
            }
            // timelineIcon maps to showPanTiltControls. It shows only for devices with pan-tilt,
            // using the pan-only drawable for left-right-only devices.
            case 12: {
                // localize variables for thread safety
                PlayerActionListener streamViewModel = this.streamViewModel;
                // streamViewModel != null
                boolean streamViewModelJavaLangObjectNull = false;



                streamViewModelJavaLangObjectNull = (streamViewModel) != (null);
                if (streamViewModelJavaLangObjectNull) {


                    streamViewModel.showPanTiltControls();
                }
                break;
            }
            // muteIcon maps to onEvriVoClick. It shows only while selected and recording are both
            // false and the zone status is not ZONE_NA.
            case 6: {
                // localize variables for thread safety
                PlayerStateListener cameraViewModel = this.cameraViewModel;
                // cameraViewModel != null
                boolean cameraViewModelJavaLangObjectNull = false;



                cameraViewModelJavaLangObjectNull = (cameraViewModel) != (null);
                if (cameraViewModelJavaLangObjectNull) {


                    cameraViewModel.onEvriVoClick();
                }
                break;
            }
            // zoomIcon maps to onLoop. It shows only for devices with talkback.
            case 8: {
                // localize variables for thread safety
                // streamViewModel != null
                boolean streamViewModelJavaLangObjectNull = false;
                PlayerActionListener streamViewModel = this.streamViewModel;



                streamViewModelJavaLangObjectNull = (streamViewModel) != (null);
                if (streamViewModelJavaLangObjectNull) {


                    streamViewModel.onLoop();
                }
                break;
            }
            // statusText maps to onFinish. It shows only while selected is false on a device that
            // supports temperature.
            case 1: {
                // localize variables for thread safety
                PlayerStateListener cameraViewModel = this.cameraViewModel;
                // cameraViewModel != null
                boolean cameraViewModelJavaLangObjectNull = false;



                cameraViewModelJavaLangObjectNull = (cameraViewModel) != (null);
                if (cameraViewModelJavaLangObjectNull) {


                    cameraViewModel.onFinish();
                }
                break;
            }
        }
    }
}

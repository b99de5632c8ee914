/*
 * Binds a full-screen video layout to two LiveData flags, loading and controlsVisible, and to a
 * fragment that receives clicks. Each setter registers its LiveData in an observer slot, sets a
 * dirty bit and requests a rebind. Later value changes come back through onFieldChange and set the
 * same bits. executeBindings snapshots and clears the bits. It then shows the title and toolbar
 * only while not loading, and shows the share button and thumbnail only while not loading and
 * controls are visible. Click listeners go on during the first full pass and dispatch by source id
 * in onClick2.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.gallery.VideoFullScreenFragment;
import com.hubbleconnected.hubbleready.R;
import com.media.ffmpeg.android.FFMpegMovieViewAndroid;
import app.callbacks.ViewUtils;
import app.databinding.listeners.ClickListener;

@SuppressWarnings("unchecked")
public class FullScreenVideoBinding extends VideoFullScreenBinding implements ClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views with no bound expression to array slots 5 to 8. Slots 0 to 4 hold the
     * root and the views whose properties are bound.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout mboundView0;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    /**
     * Bits: 0x1 controlsVisible, 0x2 loading, 0x4 fragment, 0x8 full rebind. The value stays all
     * ones only until the constructor's invalidateAll sets it to 0x8.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.movieView, 5);
        sViewsWithIds.put(R.id.image_view, 6);
        sViewsWithIds.put(R.id.video_play, 7);
        sViewsWithIds.put(R.id.progress, 8);
    }

    public FullScreenVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 9 must match the highest index used by sViewsWithIds and by the casts
        // in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FullScreenVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves the observer slots used by setControlsVisible (slot 0)
        // and setLoading (slot 1).
        super(bindingComponent, root, 2
                , (TextView) bindings[2]
                , (ImageButton) bindings[4]
                , (ImageView) bindings[6]
                , (FFMpegMovieViewAndroid) bindings[5]
                , (LottieAnimationView) bindings[8]
                , (ImageButton) bindings[3]
                , (Toolbar) bindings[1]
                , (ImageButton) bindings[7]
        );
        this.title.setTag(null);
        this.shareButton.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.thumbnail.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        // invalidateAll comes last because its 0x8 pass is the only one that attaches the click
        // listeners, and those need mCallback1 and mCallback2 already built.
        invalidateAll();
    }

    @Override
    public void setControlsVisible(@Nullable LiveData<Boolean> ControlsVisible) {
        // Registering in slot 0 drops any LiveData observed there before, so the old object's
        // changes stop reaching onFieldChange.
        updateLiveDataRegistration(0, (LiveData<Boolean>) ControlsVisible);
        this.controlsVisible = ControlsVisible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    public void setLoading(@Nullable LiveData<Boolean> Loading) {
        updateLiveDataRegistration(1, (LiveData<Boolean>) Loading);
        this.loading = Loading;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshot and cleared under the lock. A setter or LiveData change arriving
        // mid-pass sets bits again and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> controlsVisible = this.controlsVisible;
        LiveData<Boolean> loading = this.loading;
        Boolean loadingGetValue = null;
        Boolean controlsVisibleValue = null;
        boolean androidDataBindingBooleanSafeUnboxLoadingGetValue = false;
        boolean androidDataBindingBooleanSafeUnboxLoadingGetValue1 = false;
        int viewGONEViewVISIBLE = 0;
        boolean booleanTrueBooleanFalseControlsVisibleGetValue = false;
        boolean controlsVisibleGetValue = false;

        // 0xb is 0x8|0x2|0x1: the block recomputes when loading, controlsVisible or a full rebind
        // is pending.
        if ((dirtyFlags & 0xbL) != 0) {
            if (loading != null) {
                // read loading.getValue()
                loadingGetValue = loading.getValue();
            }
            // safeUnbox maps a null value to false, so an unset LiveData or one with no value
            // counts as not loading.
            androidDataBindingBooleanSafeUnboxLoadingGetValue = ViewDataBinding.safeUnbox(loadingGetValue);
            if ((dirtyFlags & 0xbL) != 0) {
                // Bit 0x40 is set only when not loading, and it gates the read of controlsVisible
                // below, so that LiveData is not read while loading.
                if (androidDataBindingBooleanSafeUnboxLoadingGetValue) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            // 0xa is 0x8|0x2: title and toolbar depend only on loading, so a controlsVisible
            // change alone leaves them untouched.
            if ((dirtyFlags & 0xaL) != 0) {
                // read !loading
                androidDataBindingBooleanSafeUnboxLoadingGetValue1 = !androidDataBindingBooleanSafeUnboxLoadingGetValue;
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            if (controlsVisible != null) {
                // read controlsVisible.getValue()
                controlsVisibleValue = controlsVisible.getValue();
            }
            controlsVisibleGetValue = ViewDataBinding.safeUnbox(controlsVisibleValue);

            // read !controlsVisible.getValue()
            booleanTrueBooleanFalseControlsVisibleGetValue = !controlsVisibleGetValue;
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // read loading ? true : !controlsVisible.getValue()
            androidDataBindingBooleanSafeUnboxLoadingGetValue = androidDataBindingBooleanSafeUnboxLoadingGetValue ? true : booleanTrueBooleanFalseControlsVisibleGetValue;
            if ((dirtyFlags & 0xbL) != 0) {
                if (androidDataBindingBooleanSafeUnboxLoadingGetValue) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }

            // read loading ? true : !controlsVisible.getValue() ? View.GONE : View.VISIBLE
            viewGONEViewVISIBLE = androidDataBindingBooleanSafeUnboxLoadingGetValue ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0xaL) != 0) {
            ViewUtils.setVisible(this.title, androidDataBindingBooleanSafeUnboxLoadingGetValue1);
            ViewUtils.setVisible(this.toolbar, androidDataBindingBooleanSafeUnboxLoadingGetValue1);
        }
        // Listeners are set only on a full rebind. They read this.fragment at click time, so a new
        // fragment needs no rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.shareButton.setOnClickListener(mCallback2);
            this.thumbnail.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.shareButton.setVisibility(viewGONEViewVISIBLE);
            this.thumbnail.setVisibility(viewGONEViewVISIBLE);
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
            // Assigning rather than OR-ing is enough, because 0x8 is contained in both 0xb and 0xa
            // and is tested alone for listeners, so it drives every block.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only ids 144, 214 and 244 are accepted, and any other id returns false. The casts throw
        // ClassCastException if a value of the wrong type is passed.
        boolean variableSet = true;
        if (144 == variableId) {
            setControlsVisible((LiveData<Boolean>) variable);
        } else if (214 == variableId) {
            setFragment((VideoFullScreenFragment) variable);
        } else if (244 == variableId) {
            setLoading((LiveData<Boolean>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable VideoFullScreenFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for controlsVisible, 1
        // for loading. A true return lets the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onControlsChange(fieldId);
            case 1 :
                return onLoadingChange(fieldId);
        }
        return false;
    }

    /**
     * Sets bit 0x2 just as setLoading does, so a new value takes the same path through
     * executeBindings without re-registering.
     */
    public final boolean onLoadingChange(int fieldId) {
        switch (fieldId) {
            // any property of the observed value
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Works like onLoadingChange, but for slot 0 and bit 0x1.
     */
    public final boolean onControlsChange(int fieldId) {
        switch (fieldId) {
            // any property of the observed value
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick2(int sourceId, View view) {
        boolean androidDataBindingCallbackNotNull = false;
        // The thumbnail's mCallback1 arrives as source 1 and toggles the toolbar. The share
        // button's mCallback2 arrives as source 2 and calls showDeleteDialog. With no fragment
        // set, the click is dropped.
        switch(sourceId) {
            case 1: {
                VideoFullScreenFragment fragment = this.fragment;
                androidDataBindingCallbackNotNull = (fragment) != (null);

                if (androidDataBindingCallbackNotNull) {
                    fragment.toggleToolbarVisibility();
                }
                break;
            }
            case 2: {
                VideoFullScreenFragment fragment = this.fragment;
                androidDataBindingCallbackNotNull = (fragment) != (null);

                if (androidDataBindingCallbackNotNull) {
                    fragment.showDeleteDialog();
                }
                break;
            }
        }
    }
}

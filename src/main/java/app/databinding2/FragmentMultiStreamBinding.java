/*
 * Connects the stream player layout's sixteen named views to this binding and tracks its eleven
 * variables in a bit mask. The view model and device use plain setters. The other nine take
 * LiveData and register an observer in slots 0 to 8 before being stored, so their later value
 * changes come back through onFieldChange. Every setter sets its bit under the lock and requests a
 * rebind, but executeBindings only clears the mask and applies no value to any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import app.live.stream.session.StreamEventListener;
import com.airbnb.lottie.LottieAnimationView;
import com.hubbleconnected.hubbleready.R;
import com.jalbebex.sdk.model.device.Device;
import com.media.ffmpeg.android.FFMpegMovieViewAndroid;

/**
 * Binding of fragment_multi_stream.xml: the views of VideoPlayerBinding found by id, the variables stored by their setters.
 */
public class FragmentMultiStreamBinding extends VideoPlayerBinding {
    /**
     * Null, so mapBindings gets no included-layout table.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 1 to 16. The constructor casts by slot, for example slot 14 to
     * FFMpegMovieViewAndroid and slot 6 to LinearLayout, so ids and casts must move together.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.icon_image, 2);
        sViewsWithIds.put(R.id.close_button, 3);
        sViewsWithIds.put(R.id.back_button, 4);
        sViewsWithIds.put(R.id.thumbnail_image, 5);
        sViewsWithIds.put(R.id.content_container, 6);
        sViewsWithIds.put(R.id.status_text, 7);
        sViewsWithIds.put(R.id.progress_text, 8);
        sViewsWithIds.put(R.id.share_button, 9);
        sViewsWithIds.put(R.id.loading_animation, 10);
        sViewsWithIds.put(R.id.play_button, 11);
        sViewsWithIds.put(R.id.subtitle_text, 12);
        sViewsWithIds.put(R.id.overlay_layout, 13);
        sViewsWithIds.put(R.id.movie_view, 14);
        sViewsWithIds.put(R.id.controls_layout, 15);
        sViewsWithIds.put(R.id.fullscreen_button, 16);
    }

    /**
     * Bits follow setter order, from 0x1 for viewModel through 0x400 for progressValue, and 0x800
     * is set by invalidateAll. Bit numbers therefore differ from observer slot numbers.
     */
    public long mDirtyFlags;

    public FragmentMultiStreamBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root, then the views named in the layout in constructor order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentMultiStreamBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // 9 observer slots, matching indices 0 to 8 used by the LiveData setters.
        super(bindingComponent, root, 9, (AppCompatTextView) bindings[1], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[5], (LinearLayout) bindings[6], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[8], (AppCompatImageView) bindings[9], (LottieAnimationView) bindings[10], (AppCompatImageView) bindings[11], (AppCompatTextView) bindings[12], (RelativeLayout) bindings[13], (FFMpegMovieViewAndroid) bindings[14], (LinearLayout) bindings[15], (AppCompatImageView) bindings[16]);
        // -1 marks every bit until invalidateAll, at the end of this constructor, replaces it with
        // 0x800.
        this.mDirtyFlags = -1;
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x800 and schedules a bind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * For example, after setDevice alone the mask holds 0x4, so this returns true until
     * executeBindings runs.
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
     * Plain setter with no observer; changes inside the listener object set no bit.
     */
    @Override
    public void setViewModel(@Nullable StreamEventListener viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    /**
     * Observer slot 0; switching registration first moves the observer from the previous LiveData,
     * and null drops it.
     */
    @Override
    public void setShowProgress(@Nullable LiveData<Boolean> showProgress) {
        updateLiveDataRegistration(0, showProgress);
        this.mShowProgress = showProgress;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setDevice(@Nullable Device device) {
        this.mDevice = device;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setShowError(@Nullable LiveData<Boolean> showError) {
        updateLiveDataRegistration(1, showError);
        this.mShowError = showError;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public void setShowRetry(@Nullable LiveData<Boolean> showRetry) {
        updateLiveDataRegistration(2, showRetry);
        this.mShowRetry = showRetry;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable LiveData<Boolean> enabled) {
        updateLiveDataRegistration(3, enabled);
        this.mEnabled = enabled;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }

    @Override
    public void setConnected(@Nullable LiveData<Boolean> connected) {
        updateLiveDataRegistration(4, connected);
        this.mConnected = connected;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        super.requestRebind();
    }

    @Override
    public void setRecording(@Nullable LiveData<Boolean> recording) {
        updateLiveDataRegistration(5, recording);
        this.mRecording = recording;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        super.requestRebind();
    }

    /**
     * Observer slot 6, stored and recorded as 0x100.
     */
    @Override
    public void setPlaying(@Nullable LiveData<Boolean> playing) {
        updateLiveDataRegistration(6, playing);
        this.mPlaying = playing;
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        super.requestRebind();
    }

    /**
     * Observer slot 7, holding the status string.
     */
    @Override
    public void setStatusText(@Nullable LiveData<String> statusText) {
        updateLiveDataRegistration(7, statusText);
        this.mStatusText = statusText;
        synchronized (this) {
            this.mDirtyFlags |= 0x200L;
        }
        super.requestRebind();
    }

    /**
     * Observer slot 8, the highest slot in the count of 9 passed to the superclass.
     */
    @Override
    public void setProgressValue(@Nullable LiveData<Integer> progressValue) {
        updateLiveDataRegistration(8, progressValue);
        this.mProgressValue = progressValue;
        synchronized (this) {
            this.mDirtyFlags |= 0x400L;
        }
        super.requestRebind();
    }

    /**
     * Sets 1 << slot for any ids; for example, slot 8 sets 0x100. Returning true makes the library
     * schedule a rebind.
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
     * Clears the mask, so hasPendingBindings returns false until the next setter call or observed
     * change.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}

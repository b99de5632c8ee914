/*
 * Maps the do-not-disturb layout's 22 views plus an included loading overlay. It binds them to an
 * hour count, a LiveData<Boolean> that drives the overlay, and the fragment's click and switch
 * handlers. Setters mark bits in a dirty mask and request a rebind. executeBindings re-runs the
 * matching blocks and then the overlay's pending bindings. The overlay follows this binding in
 * invalidation, pending checks and lifecycle owner, while setViewModel only stores its value.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.account.login.DndViewModel;

import com.jalbebex.android.app.ui.account.DndFragment;
import com.hubbleconnected.hubbleready.R;

/**
 * Binds fragment_do_not_disturb: the hour count of the timer, the two modes (timer and until
 * turned off), the way to the schedules and the loading overlay.
 */
public class FragmentDoNotDisturbBinding extends DndSettingsBinding2 {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    static {
        // Declares that the root (index 0) includes the loading_animation layout, whose binding
        // lands in slot 23 of the 24-slot array mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, new String[]{"loading_animation"}, new int[]{23}, new int[]{R.layout.loading_animation});
    }

    @NonNull
    public final FrameLayout mRootView;
    @Nullable
    public final LoadingOverlayBinding loadingOverlay;
    @Nullable
    public LiveData<Integer> alarmCount;

    public long mDirtyFlags = -1;

    public FragmentDoNotDisturbBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private FragmentDoNotDisturbBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (AppCompatTextView) bindings[1], (View) bindings[2], (View) bindings[3]
                , (AppCompatTextView) bindings[4], (AppCompatImageView) bindings[5]
                , (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[8], (View) bindings[9], (AppCompatTextView) bindings[10]
                , (AppCompatImageView) bindings[11], (View) bindings[12], (AppCompatTextView) bindings[13]
                , (SwitchCompat) bindings[14], (AppCompatTextView) bindings[15]
                , (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[17]
                , (Toolbar) bindings[18], (View) bindings[19], (SwitchCompat) bindings[20]
                , (AppCompatTextView) bindings[21], (AppCompatTextView) bindings[22]);
        // Only slots 1 to 22 are plain views whose tags get cleared; slot 23 holds a binding, not
        // a View, so it is taken separately below.
        for (int i = 1; i <= 22; i++) {
            ((View) bindings[i]).setTag(null);
        }
        this.mRootView = (FrameLayout) bindings[0];
        this.mRootView.setTag(null);
        this.loadingOverlay = (LoadingOverlayBinding) bindings[23];
        // Besides this registration, invalidateAll, hasPendingBindings, setLifecycleOwner and
        // executeBindings each forward to the overlay explicitly.
        setContainedBinding(this.loadingOverlay);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-rebind bit; 0x1 is the alarm count, 0x2 the enabled state and 0x4
            // the fragment.
            mDirtyFlags = 0x10L;
        }
        loadingOverlay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the overlay counts as pending here, so a caller checking this binding
        // also sees the include's state.
        return loadingOverlay.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable DndViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void setEnabledState(@Nullable LiveData<Boolean> enabledState) {
        this.enabledState = enabledState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable DndFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    /** The hour count of the timer, shown in the label between the two steppers. */
    @Override
    public void setAlarmCount(@Nullable LiveData<Integer> alarmCount) {
        updateLiveDataRegistration(0, alarmCount);
        this.alarmCount = alarmCount;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The overlay gets the same owner so it can observe the LiveData it receives through
        // setLoading.
        loadingOverlay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x11L) != 0) {
            Integer hours = alarmCount != null ? alarmCount.getValue() : null;
            // After construction only 0x10 is set, and 0x10 & 0x11 is nonzero, so the label is
            // written. With no LiveData or a null value it reads "1"; with a value of 3 it reads
            // "3".
            label.setText(hours != null ? String.valueOf(hours) : "1");
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The LiveData itself is passed on, so the overlay decides what it shows; this binding
            // does not observe enabledState.
            loadingOverlay.setLoading(enabledState);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            final DndFragment fragment = this.fragment;
            // With a null fragment all five listeners are cleared, so no view still calls into an
            // earlier fragment.
            titleText.setOnClickListener(fragment == null ? null : v -> fragment.adjustHours(true));
            subtitleText.setOnClickListener(fragment == null ? null : v -> fragment.adjustHours(false));
            startTimeText.setOnClickListener(fragment == null ? null : v -> fragment.openScheduleList());
            CompoundButton.OnCheckedChangeListener modeListener = fragment == null ? null
                    : (button, isChecked) -> fragment.onOptionFocusChanged(button, isChecked);
            enableSwitch.setOnCheckedChangeListener(modeListener);
            dndSwitch.setOnCheckedChangeListener(modeListener);
        }
        // Runs last so the overlay binds in this same pass, after setLoading has handed it the
        // current LiveData.
        executeBindingsOn(loadingOverlay);
    }
}

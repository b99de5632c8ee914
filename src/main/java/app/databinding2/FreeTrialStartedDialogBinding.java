/*
 * Binds a free-trial dialog layout: it maps the inflated views into an array and hands them to the
 * superclass. It then formats a feedback message into the OK text view and routes that view's
 * clicks to the fragment variable. mDirtyFlags is set by the setters and read and cleared under
 * the object lock by executeBindings. Only the full-invalidation bit runs the text and listener
 * setup. The click callback reads the fragment when the click happens, so a new fragment takes
 * effect without a rebind.
 */
package app.databinding2;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding.listeners.ClickListener;
import app.evrivo.dialog.FreeTrialDialogFragment;

import com.jalbebex.android.app.ui.subs.FreeTrialStartedDialogFragment;
import com.hubbleconnected.hubbleready.R;

public class FreeTrialStartedDialogBinding extends FreeTrialBinding2 implements ClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps layout ids to slots in the six-entry bindings array that mapBindings fills; slots 0 and
     * 1 are not listed here, and the constructor reads slot 0 as the root layout and slot 1 as one
     * of the superclass views.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;

    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final android.view.View.OnClickListener feedbackClickListener;

    // bit 0: fragment, bit 1: invalidate all
    public long mDirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.feedback_iv, 2);
        viewIdMap.put(R.id.free_trial_dear_user_tv, 3);
        viewIdMap.put(R.id.free_trial_started_tv, 4);
        viewIdMap.put(R.id.enjoy_free_trial_tv, 5);
    }

    public FreeTrialStartedDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }

    /**
     * Casts array slots to the view types the superclass constructor expects, in its parameter
     * order, so a view of another type at a slot throws ClassCastException here; the setTag(null)
     * calls then clear the tags that mapBindings read.
     */
    private FreeTrialStartedDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[5],
                (AppCompatImageView) bindings[2],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[4]);
        this.okText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // onClick2 does not look at its source id, so the 1 given here does not change which
        // action a click runs.
        feedbackClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits are replaced by bit 1, the only bit
            // executeBindings tests.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (122 == variableId) {
            setFragment((FreeTrialStartedDialogFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0, which executeBindings never tests; the new fragment is still used because
     * onClick2 reads this field at click time.
     */
    @Override
    public void setFragment(@Nullable FreeTrialStartedDialogFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during this pass marks
        // a fresh pass instead of having its bit wiped afterwards.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            this.okText.setOnClickListener(this.feedbackClickListener);
            TextView okText = this.okText;
            // Inserts a fixed contact string into the free_trial_feedback resource as its format
            // argument, then parses the result as HTML, so the resource text may carry markup.
            TextViewBindingAdapter.setText(okText, Html.fromHtml(String.format(
                    okText.getResources().getString(R.string.free_trial_feedback), "support@vendor.example")));
        }
    }

    @Override
    public final void onClick2(int sourceId, android.view.View callbackArg_0) {
        // With no fragment set, the click does nothing.
        FreeTrialDialogFragment fragment = this.fragment;
        if (fragment != null) {
            fragment.resetPreferences();
        }
    }
}

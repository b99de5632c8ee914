/*
 * Binds the QR code instructions screen, whose one dynamic piece is a click handler on titleText
 * that forwards to the QrCodeInstructionsFragment. setFragment only stores the fragment and marks
 * bit 0x1. The listener is attached only on a full rebind (bit 0x2). onClick2 reads mFragment when
 * each click arrives, so a fragment set after binding still receives clicks.
 */
package app.databinding2;

import app.databinding.listeners.ClickListener;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hubbleconnected.hubbleready.R;

public class QrCodeInstructionsBinding2 extends QrCodeInstructionsBinding implements app.databinding.listeners.ClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so no child binding is created.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.guide_line, 3);
        sViewsWithIds.put(R.id.one, 4);
        sViewsWithIds.put(R.id.divider1, 5);
        sViewsWithIds.put(R.id.two, 6);
        sViewsWithIds.put(R.id.divider2, 7);
        sViewsWithIds.put(R.id.three, 8);
        sViewsWithIds.put(R.id.card_view, 9);
        sViewsWithIds.put(R.id.qr_code_heading, 10);
        sViewsWithIds.put(R.id.qr_code_instr_2, 11);
        sViewsWithIds.put(R.id.qr_instn_img, 12);
    }

    /**
     * Bits: 0x1 means a fragment was set and 0x2 means a full rebind. It holds -1 until the
     * constructor's invalidateAll sets it to 0x2.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback0;

    public QrCodeInstructionsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots, indexed 0 to 12. Slots 0 and 1 (the root and titleText) have no id entry and
        // are found by layout tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private QrCodeInstructionsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((androidx.cardview.widget.CardView) bindings[9]), ((androidx.appcompat.widget.AppCompatTextView) bindings[1]
            ), ((androidx.appcompat.widget.AppCompatTextView) bindings[5]), ((androidx.appcompat.widget.AppCompatTextView) bindings[7]), ((androidx.constraintlayout.widget.Guideline) bindings[3]
            ), ((androidx.appcompat.widget.AppCompatTextView) bindings[4]), ((androidx.appcompat.widget.AppCompatTextView) bindings[10]), ((androidx.appcompat.widget.AppCompatTextView) bindings[11])
            , ((com.airbnb.lottie.LottieAnimationView) bindings[12]), ((androidx.appcompat.widget.AppCompatTextView) bindings[8]), ((androidx.appcompat.widget.Toolbar) bindings[2]
            ), ((androidx.appcompat.widget.AppCompatTextView) bindings[6]));
        this.titleText.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // The id 1 goes to the listener, but onClick2 never reads sourceId, so every click reaches
        // the same handler.
        mCallback0 = new app.databinding.listeners.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment replaces any earlier bits, leaving only the full-rebind bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the variable is treated as not part of this layout.
        if (187 == variableId) {
            setFragment((com.jalbebex.android.app.ui.setup.QrCodeInstructionsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.jalbebex.android.app.ui.setup.QrCodeInstructionsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // executeBindings never tests bit 0x1, so the pass this schedules changes no view; the
            // new fragment takes effect at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after setFragment the flags are 0x1, and 0x1 & 0x2 = 0, so the listener is
        // not reattached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleText.setOnClickListener(mCallback0);
        }
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        com.jalbebex.android.app.ui.setup.QrCodeInstructionsFragment fragment = mFragment;
        boolean fragmentJavaLangObjectNull = false;

        // With no fragment set, the click is ignored.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.navigateToQrCodeGeneration();
        }
    }
}

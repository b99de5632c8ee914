/*
 * Binds the QR code compatibility layout to QRCodeCompatibilityBinding. Thirteen view ids are
 * mapped to slots 1 to 13, and the constructor casts each slot to the type the base constructor
 * expects, in that order. The two typed setters store the view model and the fragment, mark a bit
 * in mDirtyFlags and request a rebind. executeBindings later clears every bit. There is no
 * included layout, so pending work depends on this binding's flags alone.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.setup.listeners.DiscoverViewModel;
import com.hubbleconnected.hubbleready.R;
import com.jalbebex.android.app.ui.setup.QRCodeCompatibilityFragment;

/**
 * Binding of fragment_qr_code_compatibility.xml: the views of QRCodeCompatibilityBinding found by id, the variables stored by their setters.
 */
public class FragmentQrCodeCompatibilityBinding extends QRCodeCompatibilityBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // With no included layouts, mapBindings walks only this layout's own views.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is the slot the private constructor reads. Changing one here without
        // changing the matching cast below would hand the wrong view to the base constructor.
        sViewsWithIds.put(R.id.verification_container, 1);
        sViewsWithIds.put(R.id.submit_button, 2);
        sViewsWithIds.put(R.id.card_view, 3);
        sViewsWithIds.put(R.id.budget_section, 4);
        sViewsWithIds.put(R.id.left_text, 5);
        sViewsWithIds.put(R.id.security_text, 6);
        sViewsWithIds.put(R.id.navigate_back, 7);
        sViewsWithIds.put(R.id.security_image, 8);
        sViewsWithIds.put(R.id.center_text, 9);
        sViewsWithIds.put(R.id.small, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.main_card, 12);
        sViewsWithIds.put(R.id.about_key, 13);
    }

    /**
     * Bit 0x1 is the view model, 0x2 the fragment and 0x4 a full invalidation.
     */
    public long mDirtyFlags;

    public FragmentQrCodeCompatibilityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root, then the views named in the layout in constructor order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentQrCodeCompatibilityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Arguments follow the base constructor's order. Slot 1 is the CardView, slot 4 the
        // Guideline, slot 8 the ImageView and slot 11 the Toolbar; every other slot is an
        // AppCompatTextView.
        super(bindingComponent, root, 0, (CardView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (Guideline) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7], (ImageView) bindings[8], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[10], (Toolbar) bindings[11], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[13]);
        // -1 sets all 64 bits until invalidateAll narrows them to 0x4.
        this.mDirtyFlags = -1;
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment replaces the flags rather than ORing them, so bits from earlier
            // setters are folded into the one full-invalidation bit.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, for example 0x2 after setFragment.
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

    @Override
    public void setViewModel(@Nullable DiscoverViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Setting the bit under the lock keeps a concurrent executeBindings from clearing it
            // between the read and the write of the OR.
            this.mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable QRCodeCompatibilityFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A LiveData variable changed: bind again.
        synchronized (this) {
            // The flag is built as a shift by localFieldId; for example, id 1 sets 0x2.
            this.mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resets every bit, so hasPendingBindings returns false until the next setter,
            // invalidateAll or field change.
            this.mDirtyFlags = 0;
        }
    }
}

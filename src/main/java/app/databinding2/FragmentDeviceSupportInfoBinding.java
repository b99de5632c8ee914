/*
 * Maps the support info layout's eight id'd views into slots for DeviceSupportInfoBinding and
 * stores the fragment variable. Its only behaviour is the call-to-action click, which setFragment
 * wires straight onto the view. executeBindings merely clears the dirty mask, so a binding pass
 * updates no view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.hubbleconnected.hubbleready.R;
import com.jalbebex.android.app.ui.setup.DeviceSupportInfoFragment;

/**
 * Binding of fragment_device_support_info.xml: the views of DeviceSupportInfoBinding found by id, the variables stored by their setters.
 */
public class FragmentDeviceSupportInfoBinding extends DeviceSupportInfoBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot n of the mapBindings array holds the view whose id maps to n, and the private
        // constructor casts slots 1 to 8 in that order; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.call_to_action, 1);
        sViewsWithIds.put(R.id.card_title, 2);
        sViewsWithIds.put(R.id.card_text, 3);
        sViewsWithIds.put(R.id.card_image, 4);
        sViewsWithIds.put(R.id.trouble_text, 5);
        sViewsWithIds.put(R.id.error_title, 6);
        sViewsWithIds.put(R.id.error_text, 7);
        sViewsWithIds.put(R.id.app_toolbar, 8);
    }

    public long mDirtyFlags;

    public FragmentDeviceSupportInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root, then the views named in the layout in constructor order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentDeviceSupportInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The zero tells ViewDataBinding that this binding observes no local fields, so no
        // LiveData is registered here.
        super(bindingComponent, root, 0, (CardView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (ImageView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (Toolbar) bindings[8]);
        this.mDirtyFlags = -1;
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind and 0x1 the fragment; executeBindings reads neither.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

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

    @Override
    public void setFragment(@Nullable DeviceSupportInfoFragment fragment) {
        this.mFragment = fragment;
        // The lambda reads mFragment when clicked rather than the argument, so a later setFragment
        // changes which fragment opens the app. Each call also replaces the previous listener.
        getRoot().findViewById(R.id.call_to_action).setOnClickListener(v -> mFragment.openBlinkApp());
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A LiveData variable changed: bind again.
        synchronized (this) {
            this.mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        // Clearing the mask is enough to make hasPendingBindings return false after a pass.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}

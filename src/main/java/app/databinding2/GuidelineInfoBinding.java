/*
 * Binds three plain values, a Drawable and two Strings, to an icon and two text views; the
 * contents of these values are not observed. Each setter stores its value, sets one dirty bit and
 * requests a rebind. executeBindings writes only the views whose bit, or the full-refresh bit 0x8,
 * is set. The value passed to setTitle is kept in the field subtitle and shown in titleView, while
 * setSubtitle's value is kept in title and shown in subtitleView.
 */
package app.databinding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hubbleconnected.hubbleready.R;

public class GuidelineInfoBinding extends IconTitleBinding {
    private android.graphics.drawable.Drawable icon;
    private java.lang.String subtitle;
    private java.lang.String title;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray sparseIntArray = new android.util.SparseIntArray();

    static {
        // guide_line has no binding tag, so it is found by id and put in slot 4; slots 0 to 3 come
        // from tagged views.
        sparseIntArray.put(R.id.guide_line, 4);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public GuidelineInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, sparseIntArray));
    }
    private GuidelineInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Zero observer slots, since no LiveData or observable value is registered.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
        );
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // Slot 0 is the layout's root ConstraintLayout, kept in its own field here.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the single full-refresh bit, which every mask in executeBindings
                // includes.
                dirtyFlags = 0x8L;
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
        // Unknown ids return false, letting the caller know this layout has no such variable.
        if (246 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (309 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (183 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is matched by mask 0x9, so the next pass writes this value into titleView.
     */
    public void setTitle(@Nullable java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(246);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is matched by mask 0xa, which updates iconView.
     */
    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        this.icon = Icon;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(309);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is matched by mask 0xc, which writes this value into subtitleView.
     */
    public void setSubtitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed, no field change can ever request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear happen under the lock, so values set during the pass set new bits and
        // cause another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String subtitle = this.subtitle;
        android.graphics.drawable.Drawable icon = this.icon;
        java.lang.String title = this.title;

        // Each mask pairs one setter bit with 0x8. For example, after only setIcon the flags are
        // 0x2, so just 0xa matches and both text views are left as they are.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, subtitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, title);
        }
    }
}

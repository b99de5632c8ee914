/*
 * Binds a message string and a start drawable onto a single text view placed next to a Lottie
 * animation view and a bottom view. setMessage and setIcon each store their value, set their own
 * dirty bit under the lock and request a rebind. executeBindings then reapplies only the text or
 * the drawable whose bit, or the invalidation bit 0x4, is set.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.hubbleconnected.hubbleready.R;

/**
 * Dirty bits: 0x1 is the message, 0x2 the icon and 0x4 full invalidation.
 */
public class ConnectingViewBinding extends LottieTextBinding {
    /**
     * Set through setIcon and drawn at the start of messageView.
     */
    private Drawable drawable;
    /**
     * Set through setMessage and shown as the text of messageView.
     */
    private String title;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // These ids place the connecting view in slot 2 and the bottom view in slot 3, which the
        // constructor casts to LottieAnimationView and View.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.connecting, 2);
        sViewsWithIds.put(R.id.bottom_view, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public ConnectingViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, 1 the message text, and 2 and 3 come from the id map
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    // the views are looked up once and handed to the superclass
    private ConnectingViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[3]
                , (LottieAnimationView) bindings[2]
                , (TextView) bindings[1]
        );
        this.messageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Bit 0x4 appears in both masks in executeBindings, so the first pass applies both the
        // text and the drawable, even while they are still null.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than these two return false and change nothing.
        if (140 == variableId) {
            setMessage((String) variable);
        } else if (82 == variableId) {
            setIcon((Drawable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMessage(@Nullable String Message) {
        this.title = Message;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    public void setIcon(@Nullable Drawable Icon) {
        this.drawable = Icon;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        Drawable drawable = this.drawable;

        // Mask 0x5 is the message bit or invalidation. Calling only setIcon sets 0x2, which skips
        // this block and reapplies just the drawable.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.messageView, title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.messageView, drawable);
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable ever reports a change here.
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): icon
        flag 2 (0x4L): null
    flag mapping end*/
}

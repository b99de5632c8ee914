/*
 * Concrete data binding for event_list_load_more. mapBindings puts the Lottie animation view into
 * slot 1 of a two-entry array for LottieBinding. setLoading stores a Boolean, sets bit 0x1 and
 * requests a rebind; invalidateAll sets bit 0x2, and executeBindings clears the flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.hubbleconnected.hubbleready.R;

/**
 * Binding of event_list_load_more.xml: the views of LottieBinding found by id, the variables stored by their setters.
 */
public class EventListLoadMoreBinding extends LottieBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_animation_view, 1);
    }

    /**
     * 0x1 comes from setLoading and 0x2 from invalidateAll; hasPendingBindings is true while
     * either is set.
     */
    public long mDirtyFlags;

    public EventListLoadMoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root, then the views named in the layout in constructor order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private EventListLoadMoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Zero local fields because loading is a plain Boolean, not LiveData, so a new value
        // reaches the binding only when setLoading is called again.
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[1]);
        this.mDirtyFlags = -1;
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    /**
     * Takes a boxed Boolean, so null is stored as given; each call sets bit 0x1 even when the
     * value is unchanged.
     */
    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.loading = loading;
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
        // After this, hasPendingBindings returns false until setLoading or invalidateAll sets a
        // bit again.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}

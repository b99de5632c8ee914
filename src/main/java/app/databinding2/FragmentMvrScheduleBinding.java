/*
 * Binds the schedule screen layout to RecyclerToolbarBinding. A static table places the included
 * mvr_empty_screen layout in slot 1 and maps the recycler and toolbar ids to slots 2 and 3. The
 * constructor passes those slots to the base constructor. Each typed setter stores its value, sets
 * one bit of mDirtyFlags and requests a rebind. invalidateAll, hasPendingBindings and
 * executeBindings also reach into the included toolbarContent binding, so that child is refreshed
 * and checked together with this one.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.account.login.SignUpMarker;
import com.hubbleconnected.hubbleready.R;

/**
 * Binding of fragment_mvr_schedule.xml: the views of RecyclerToolbarBinding found by id, the variables stored by their setters.
 */
public class FragmentMvrScheduleBinding extends RecyclerToolbarBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Four slots match the count passed to mapBindings; the root in slot 0 includes
        // mvr_empty_screen, whose binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"mvr_empty_screen"}, new int[] {1}, new int[] {R.layout.mvr_empty_screen});
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the casts in the private constructor: slot 2 is read as a
        // RecyclerView and slot 3 as a Toolbar.
        sViewsWithIds.put(R.id.recycler, 2);
        sViewsWithIds.put(R.id.app_toolbar, 3);
    }

    /**
     * Bit 0x1 marks the view model, 0x2 the title, 0x4 the subtitle and 0x8 a full invalidation;
     * zero means nothing is pending.
     */
    public long mDirtyFlags;

    public FragmentMvrScheduleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, then the views named in the layout in constructor order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentMvrScheduleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextWithIconBinding) bindings[1], (RecyclerView) bindings[2], (Toolbar) bindings[3]);
        // Registers the included binding as a child of this one, so it takes part in this
        // binding's lifecycle.
        setContainedBinding((TextWithIconBinding) bindings[1]);
        // All bits are set until invalidateAll, at the end of this constructor, replaces them with
        // the single 0x8 bit.
        this.mDirtyFlags = -1;
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x8L;
        }
        // Runs after the lock is released; the included binding keeps its own flags and is
        // invalidated along with this one.
        toolbarContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first, under the lock; the child is asked only when this binding
        // is clean. For example, flags 0 with a pending child still returns true.
        if (toolbarContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No BR ids are generated here; variables are set through the typed setters.
        return false;
    }

    @Override
    public void setViewModel(@Nullable SignUpMarker viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // The bit is set under the lock and the rebind is requested outside it; bits from
            // several setters add up until executeBindings clears them.
            this.mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.mSubtitle = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A LiveData variable changed: bind again.
        synchronized (this) {
            // localFieldId n ORs in bit 1 << n, so id 3 gives 0x8; returning true reports the
            // change as taken.
            this.mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the child runs, so a setter called during the child's
            // pass leaves its bit set for the next pass.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarContent);
    }
}

/*
 * Binds a tabbed screen's ViewPager to a GalleryPagerAdapter. setTabModel stores the adapter,
 * marks bit 0x1 and requests a rebind. executeBindings passes the stored adapter to
 * viewPager.setAdapter whenever that bit or the full-rebind bit (0x2) is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hubbleconnected.hubbleready.R;

public class TabbedPagerBinding extends ViewPagerTabBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        // The toolbar and tab layout are found by id. The root and viewPager, in slots 0 and 1,
        // are found by layout tag.
        sViewsWithIds.put(R.id.tab_layout, 3);
    }

    /**
     * It holds -1 until the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    public TabbedPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the length of the bindings array, one slot for each index from 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TabbedPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((com.google.android.material.tabs.TabLayout) bindings[3]
            ), ((androidx.appcompat.widget.Toolbar) bindings[2]
            ), ((androidx.viewpager.widget.ViewPager) bindings[1]
            ));
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (15 == variableId) {
            setTabModel((app.ui.adapter.GalleryPagerAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTabModel(@Nullable app.ui.adapter.GalleryPagerAdapter TabModel) {
        // The adapter is stored before its bit is set, so the pass triggered by that bit reads the
        // new adapter.
        this.tabModel = TabModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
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
        app.ui.adapter.GalleryPagerAdapter tabModel = this.tabModel;

        // 0x3 is the full-rebind bit plus the model bit. For example, the first pass after
        // construction has flags of 0x2, so setAdapter runs even when no adapter has been set, and
        // null is passed. Setting the same adapter again calls setAdapter again.
        if ((dirtyFlags & 0x3L) != 0) {
            this.viewPager.setAdapter(tabModel);
        }
    }
}

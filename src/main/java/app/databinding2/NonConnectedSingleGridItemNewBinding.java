/*
 * Binds the new single grid item layout to the card, thumbnail and title views and the two
 * variables declared by NonConnectedSingleGridItemBinding. The public constructor lets mapBindings
 * collect the id-tagged views, and the private one casts them in slot order and passes them up.
 * The two setters store their value, mark a dirty bit and request a rebind. executeBindings only
 * clears the bits and sets nothing on the views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.account.settings.EventsFragmentCallback;
import com.hubbleconnected.hubbleready.R;

/**
 * Binding of non_connected_single_grid_item_new.xml: the views of NonConnectedSingleGridItemBinding found by id, the variables stored by their setters.
 */
public class NonConnectedSingleGridItemNewBinding extends NonConnectedSingleGridItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The numbers are array slots for mapBindings; slot 0 is kept for the root, so card,
        // thumbnail and title take 1, 2 and 3 and are cast in that order below.
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.thumbnail, 2);
        sViewsWithIds.put(R.id.title, 3);
    }

    public long mDirtyFlags;

    public NonConnectedSingleGridItemNewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, then the views named in the layout in constructor order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private NonConnectedSingleGridItemNewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[1], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[3]);
        // -1 sets every bit, but invalidateAll below overwrites it with 0x4 before the constructor
        // returns.
        this.mDirtyFlags = -1;
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 sits above the pager model bit 0x1 and the page index bit 0x2, so a full
            // invalidate is kept apart from either setter.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or any setter call until executeBindings next runs and zeroes
            // the bits.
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
    public void setPagerViewModel(@Nullable EventsFragmentCallback pagerViewModel) {
        this.mPagerViewModel = pagerViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setPageIndex(@Nullable Integer pageIndex) {
        this.mPageIndex = pageIndex;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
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
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}

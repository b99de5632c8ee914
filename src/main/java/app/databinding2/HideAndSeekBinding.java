/*
 * Binds a stats layout that has an image, title, subtitle and button but no variables. After the
 * constructor maps the views, each pass only clears the dirty flag. onFieldChange always returns
 * false, since nothing is observed.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hubbleconnected.hubbleready.R;

public class HideAndSeekBinding extends StatsItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 are the four views found by id; slot 0 is the root ConstraintLayout.
        sViewsWithIds.put(R.id.hide_and_seek_image, 1);
        sViewsWithIds.put(R.id.hide_and_seek_title, 2);
        sViewsWithIds.put(R.id.hide_and_seek_sub_title, 3);
        sViewsWithIds.put(R.id.got_it_button, 4);
    }

    public HideAndSeekBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private HideAndSeekBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observer slots. The array entries go to StatsItemBinding in
        // the order its constructor takes them, 4, 1, 3, 2, not in index order.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[4]
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so a pass only resets the flag, which makes hasPendingBindings return
        // false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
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
            // 0x1 is the only bit used; it marks the initial pass requested from the constructor.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Binds an error card layout with no data variables. It maps seven views (root ConstraintLayout,
 * card, image, two message texts, a guideline and a try-again text) into CardContainerBinding.
 * Only a dirty flag is kept: it starts at -1, invalidateAll sets it to 1 and executeBindings
 * clears it, so the class does no view updates of its own.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hubbleconnected.hubbleready.R;

public class ErrorViewBinding extends CardContainerBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.try_again_button, 1);
        sViewsWithIds.put(R.id.card_view, 2);
        // This id comes from another module's resource class rather than the app's own R; its slot
        // number, 3, still decides the ImageView cast in the constructor.
        sViewsWithIds.put(com.zenvivio.libm2m.R.id.image, 3);
        sViewsWithIds.put(R.id.setup_error, 4);
        sViewsWithIds.put(R.id.setup_error_msg, 5);
        sViewsWithIds.put(R.id.guide_line_1, 6);
    }

    public long mDirtyFlags;

    public ErrorViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are requested: 0 is the root ConstraintLayout and 1 to 6 follow the ids
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ErrorViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[2], (ConstraintLayout) bindings[0], (Guideline) bindings[6],
                (ImageView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[1]);
        this.mDirtyFlags = -1;
        // Only the root's tag is cleared here; the other six views are reached through the id map.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as handled and nothing is stored, so setting a variable here never
        // changes the views.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

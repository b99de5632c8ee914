/*
 * Binds a load-more row made of a RelativeLayout root and an animation view, with one Boolean
 * variable, visible, that sets the root's visibility. setVisible and setVariable store the value
 * and set dirty bit 1, and invalidateAll sets bit 2. executeBindings reads and clears the bits
 * under the lock and applies the visibility when either bit is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hubbleconnected.hubbleready.R;

public class LoadMoreBinding extends LottieSplashBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * It is -1 until the constructor's invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1;

    static {
        // The animation view has no bound expression, so it is found by id and placed at slot 1 of
        // the two-slot array; slot 0 is the root.
        viewIndexMap.put(R.id.load_more_animation_view, 1);
    }

    public LoadMoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIndexMap));
    }

    // Views are mapped once and handed to the super constructor
    private LoadMoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] mapBindings) {
        super(bindingComponent, root, 0, (LottieAnimationView) mapBindings[1]);
        rootLayout = (RelativeLayout) mapBindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setVisible(@Nullable Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(297);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirty;
        int visibility;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        Boolean visibleValue = visible;
        long visibleDirty = dirty & 3;
        if (visibleDirty != 0) {
            boolean safeUnbox = safeUnbox(visibleValue);
            if (visibleDirty != 0) {
                dirty |= safeUnbox ? 8 : 4;
            }
            // 8 is View.GONE and 0 is View.VISIBLE, so true hides the row. Example: visible = true
            // gives 8, while false or null, which safeUnbox turns into false, gives 0 and shows
            // the row.
            visibility = safeUnbox ? 8 : 0;
        } else {
            visibility = 0;
        }
        if ((dirty & 3) != 0) {
            this.rootLayout.setVisibility(visibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only id 297, the one setVisible notifies, is accepted. Any other id returns false so the
        // caller knows this layout lacks that variable.
        if (297 != i) {
            return false;
        }
        setVisible((Boolean) obj);
        return true;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}

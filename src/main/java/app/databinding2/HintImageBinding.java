/*
 * Binds two strings to two text views beside a hint image. Each setter stores its string, sets its
 * own dirty bit (1 or 2) and requests a rebind, and invalidateAll uses bit 4. executeBindings
 * takes and clears the flags under the lock. It then writes titleView when bit 1 or 4 is set and
 * subtitleView when bit 2 or 4 is set, so a change to one string leaves the other view untouched.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hubbleconnected.hubbleready.R;

public class HintImageBinding extends TwoLineTextBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the hint image is found by id, at slot 3; slots 0 to 2 (the root and the two text
        // views) are not in this map.
        sViewsWithIds.put(R.id.hint_image, 3);
    }

    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;

    public HintImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HintImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (ImageView) bindings[3], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTitleText(@Nullable String subtitleText) {
        // The value goes into the subtitleText field under dirty bit 1, and executeBindings writes
        // that field to titleView, so the text set here appears in titleView.
        this.subtitleText = subtitleText;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(296);
        super.requestRebind();
    }

    @Override
    public void setSubtitleText(@Nullable String titleText) {
        // Likewise, this value is kept in the titleText field under bit 2 and ends up in
        // subtitleView.
        this.titleText = titleText;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String subtitleText;
        String titleText;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        subtitleText = this.subtitleText;
        titleText = this.titleText;
        // Example: after only setSubtitleText the flags are 2, so 2 & 5 is 0 and titleView is
        // skipped, while 2 & 6 is 2 and subtitleView is written; after invalidateAll the flags are
        // 4 and both masks match.
        long j = dirtyFlags & 6;
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.titleView, subtitleText);
        }
        if (j != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, titleText);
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
            this.mDirtyFlags = 4;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Ids 156 and 296 route to the setters that notify with those same ids, so binding by
            // variable id and calling the setters directly behave the same.
            case 156:
                setSubtitleText((String) variable);
                return true;
            case 296:
                setTitleText((String) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

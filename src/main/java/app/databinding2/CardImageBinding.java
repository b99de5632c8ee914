/*
 * Binds a clickable card holding an image and a text view to an item callback and a resource id,
 * and forwards card clicks to that callback. Setters store the value, set a dirty bit and request
 * a rebind. executeBindings later clears the bits under the lock and acts only on the
 * full-invalidation bit, attaching the single click listener. The click handler reads the current
 * item and resource id at click time, so later setter calls take effect without another bind pass.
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
import app.databinding.listeners.ClickListener;
import com.zenvivio.libm2m.R;

public class CardImageBinding extends CardLayoutBinding implements ClickListener.ClickCallback {
    private EventsFragmentCallback mItem;
    private Integer mResId;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(androidx.work.R.id.text, 2);
    }
    /**
     * Bit 0x1 marks the item as changed, 0x2 the resource id and 0x4 a full invalidation. Starting
     * at all ones keeps hasPendingBindings true until the constructor resets the flags.
     */
    public long mDirtyFlags = -1L;

    @Nullable
    public final android.view.View.OnClickListener mCallback1;


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public CardImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CardImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[2]
                );
        // Clears the layout tag on the card view once mapBindings has used it to locate the view.
        this.cardView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Schedules the first bind pass that attaches the click listener. It must come after
        // mCallback1 is created so the listener is non-null when bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any earlier item or resource-id bits.
                // executeBindings reads neither of those bits.
                mDirtyFlags = 0x4L;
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
            // Variable id 334 selects the item and 227 the resource id. Any other id returns false
            // so the caller knows the variable is not part of this layout. A value of the wrong
            // type throws ClassCastException at the cast.
            if (334 == variableId) {
                setItem((EventsFragmentCallback) variable);
            }
            else if (227 == variableId) {
                setResId((Integer) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable EventsFragmentCallback item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(334);
        super.requestRebind();
    }

    public void setResId(@Nullable Integer resId) {
        this.mResId = resId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        // Example: after construction followed by setItem the flags are 0x4 | 0x1 = 0x5. The copy
        // sees 0x5 & 0x4 != 0 and sets the listener. A later setResId alone leaves 0x2, which this
        // method ignores.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared together under the lock, so a setter running
            // concurrently leaves its bit either in this copy or for the next pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
                    this.cardView.setOnClickListener(mCallback1);
        }
    }

    // callback impl
    @Override
    public final void onClick2(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        EventsFragmentCallback item = mItem;
        Integer resId = mResId;
        boolean itemJavaLangObjectNull = false;
        // The flag is true when an item is set; with no item the click does nothing. resId may
        // still be null and is passed on unchanged.
        itemJavaLangObjectNull = (item) != (null);

        if (itemJavaLangObjectNull) {
            item.onPageSelected(resId);
        }
    }


}

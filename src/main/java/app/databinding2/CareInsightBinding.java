/*
 * Binds one nullable string onto a text view kept by the superclass, inside a card layout. The
 * public constructor maps four views from the root once, passes three of them to the superclass
 * and keeps the card at index 0. setInsightText, or setVariable with id 282, stores the text, sets
 * bit 0x1 and requests a rebind. executeBindings then copies the text to the view when bit 0x1 or
 * the full-refresh bit 0x2 is set. Dirty bits are read and cleared under the instance lock, so a
 * bit set by another thread between the read and the reset is not lost.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hubbleconnected.hubbleready.R;

public class CareInsightBinding extends SimpleTextBinding  {

    // Static ------------------------------------------------------------------------------------------------------------------
    @Nullable
    public final static IncludedLayouts INCLUDES = null;
    /**
     * The ids listed here fill slots 2 and 3 of the array built by mapBindings; the remaining
     * slots come from the layout's binding tags.
     */
    @Nullable
    public final static SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {VIEWS_WITH_IDS.put(R.id.care_insight_icon, 2);
        VIEWS_WITH_IDS.put(androidx.work.R.id.title, 3);
    } // View with ID end

    // ------------------------------------------------------------------------------------------------------------------------

    //local -------------------------------------------------------------------------------------------------------------------

    @NonNull
    public final CardView cardView;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2 before any
     * binding runs.
     */
    public long                      mDirtyFlags = -1;


    // ------------------------------------------------------------------------------------------------------------------------

    public CareInsightBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root){
        // The array has four slots: the card at 0, the icon at 2 and the title at 3 by id, and a
        // text view at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    // The views are mapped once and handed to the superclass constructor.
    private CareInsightBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings){

        super(bindingComponent, root, 0,
                (ImageView) bindings[2],
                (TextView) bindings[1],
                (TextView) bindings[3]);

        this.titleView                     .setTag(null);
        this.cardView                      = (CardView) bindings[0];
        this.cardView                      .setTag(null);
        setRootTag(root);

        // Schedules the first pass, so the view is bound even if setInsightText is never called;
        // in that case it binds null.
        invalidateAll();
    }

    public void setInsightText(@Nullable String text) {
        this.mText = text;
        synchronized(this) {
            // Bit 0x1 means the text changed; OR keeps earlier pending bits until the next
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero local fields, so nothing is observed and there is no
        // change to handle.
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The text is read after the flags are cleared, so a set that lands in between marks 0x1
        // again and triggers another pass with the newer value.
        String insightText = this.mText;

        // Mask 0x3 covers a text change (0x1) and a full refresh (0x2). For example, after
        // setInsightText the flags are 0x1, and 0x1 & 0x3 is non-zero, so the text is applied.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, insightText);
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
            // Plain assignment rather than OR: the 0x3 mask in executeBindings already covers both
            // bits, so nothing pending is dropped.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 282 is accepted; any other id returns false and changes nothing.
        if (282 == variableId) {
            setInsightText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


}

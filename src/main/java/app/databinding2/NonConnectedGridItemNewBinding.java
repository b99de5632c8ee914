/*
 * Binds a media grid card: a Boolean selected shows or hides the badge, and a tap on the card
 * hands the current position to an EventsFragmentCallback. Setters mark bits in mDirtyFlags and
 * request a rebind. executeBindings clears them under the lock and updates the badge visibility,
 * plus the card listener on a full rebind. Media and position reach no view; they are read only
 * when the card is tapped.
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

import app.databinding.listeners.ClickListener;
import app.account.settings.EventsFragmentCallback;

import com.zenvivio.libm2m.R;

public class NonConnectedGridItemNewBinding extends ItemMediaBinding implements app.databinding.listeners.ClickListener.ClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    @Nullable
    public static final SparseIntArray VIEW_IDS;
    static {
        // Reserves slots 2 and 3 of the four-slot bindings array for the image and text ids.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.image, 2);
        VIEW_IDS.put(androidx.work.R.id.text, 3);
    }
    /**
     * Bits: 0x1 position, 0x2 selected, 0x4 media, 0x8 full rebind. Starts at -1 until the
     * constructor's invalidateAll sets 0x8.
     */
    public long mDirtyFlags = -1L;

    @Nullable
    public final android.view.View.OnClickListener cardClickListener;

    public NonConnectedGridItemNewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private NonConnectedGridItemNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (CardView) bindings[0],
                (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[3]);
        this.badge.setTag(null);
        this.card.setTag(null);
        this.setRootTag(root);
        // listeners
        cardClickListener = new ClickListener(this, 1);
        // Queues a full rebind so the first pass sets the badge and attaches the card listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks of executeBindings, so it alone refreshes everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps generated ids 334, 227 and 338 to media, position and selected; other ids return
        // false with no change.
        if (334 == variableId) {
            setMedia((EventsFragmentCallback) variable);
        }
        else if (227 == variableId) {
            setPosition((Integer) variable);
        }
        else if (338 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMedia(@Nullable EventsFragmentCallback Media) {
        this.mMedia = Media;
        synchronized(this) {
            // 0x4 is in no mask of executeBindings; a new media callback changes no view and is
            // used at the next tap.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(334);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // 0x1 is also in no mask; the position is only read in onClick2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // 0x2 is in mask 0xa, so the badge visibility is recomputed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(338);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a bit set by a concurrent setter survives for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean selected = mSelected;
        int selectedViewVISIBLEViewGONE = 0;

        // Mask 0xa: selected changed or full rebind. Example: TRUE gives VISIBLE; FALSE or null
        // gives GONE.
        if ((dirtyFlags & 0xaL) != 0) {
                // a null value counts as not selected
                boolean selectedSafeUnbox = ViewDataBinding.safeUnbox(selected);
                if ((dirtyFlags & 0xaL) != 0) {
                    if (selectedSafeUnbox) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                selectedViewVISIBLEViewGONE = ((selectedSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.badge.setVisibility(selectedViewVISIBLEViewGONE);
        }
        // Attached once per full rebind; the listener reads media and position at tap time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.card.setOnClickListener(cardClickListener);
        }
    }

    /**
     * sourceId is ignored because the card listener is the only one. A tap with null media does
     * nothing; otherwise the current position, possibly null, goes to onPageSelected.
     */
    @Override
    public final void onClick2(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // media
        EventsFragmentCallback Media = mMedia;
        // Media != null
        boolean MediaJavaLangObjectNull = false;
        // position
        Integer Position = mPosition;

        MediaJavaLangObjectNull = (Media) != (null);
        if (MediaJavaLangObjectNull) {
            Media.onPageSelected(Position);
        }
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

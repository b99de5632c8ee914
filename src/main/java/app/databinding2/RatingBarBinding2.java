/*
 * Binds a rating bar layout. The bar shows count as its rating and becomes read-only once that
 * rating is non-zero. The whole layout is hidden unless ratingType is STARS, and rating changes
 * are forwarded to the AppRatingContract. Setters mark bits 1, 2 and 4 of dirtyFlags and request a
 * rebind. executeBindings snapshots and clears those bits under the object's lock and writes only
 * the views whose bits are set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;

import com.jalbebex.android.app.ui.apprating.RatingType;

import app.databinding.listeners.RatingChangeListener;
import app.rating.feedback.AppRatingContract;
import app.rating.feedback.AppRatingFeedBack;

public class RatingBarBinding2 extends RatingBarBinding implements RatingChangeListener.RatingChangeCallback {
    private Integer count;
    private AppRatingContract rating;
    private RatingType ratingType;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray idIndexMap;
    /**
     * Bits: 1 count, 2 ratingType, 4 rating contract, 8 full refresh. 16 and 32 record which STARS
     * branch was taken.
     */
    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final RatingBar.OnRatingBarChangeListener ratingChangeListener;

    public RatingBarBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 2-slot array, with slot 0 the root and slot 1 the bar. idIndexMap is
        // null, so no view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, idIndexMap));
    }

    // The views are mapped once and then handed to the superclass.
    private RatingBarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RatingBar)bindings[1]);
        // -1 is replaced by 8 in invalidateAll. The first pass therefore sets the rating, the
        // visibility and the listener.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.ratingBar.setTag((Object)null);
        this.setRootTag(root);
        // Listener id 1 comes back as sourceId, which onRatingChange does not read.
        this.ratingChangeListener = new RatingChangeListener(this, 1);
        this.invalidateAll();
    }

    /**
     * 85 is the id setVariable routes here. Bit 1 feeds both the bar's rating and its indicator
     * mode on the next pass.
     */
    @Override
    public void setCount(@Nullable Integer count) {
        this.count = count;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized(this) {
            // Clearing under the lock keeps bits set by a setter during this pass for the next
            // rebind.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Integer count = this.count;
        RatingType ratingType = this.ratingType;
        boolean isStars = true;
        int rootVisibility = 0;
        int ratingValue;
        boolean isIndicator;
        // Mask 9 is count changed or full refresh. safeUnbox turns a null count into 0. Example:
        // count 4 gives rating 4 and a read-only bar, while null or 0 gives rating 0 and a bar the
        // user can change.
        if ((dirty & 9L) != 0L) {
            ratingValue = safeUnbox(count);
            // Once a rating is set the bar only displays it.
            if (ratingValue != 0) {
                isIndicator = true;
            } else {
                isIndicator = false;
            }
        } else {
            ratingValue = 0;
            isIndicator = false;
        }

        // Mask 10 is ratingType changed or full refresh. A null type counts as not STARS.
        long typeDirty = dirty & 10L;
        if (typeDirty != 0L) {
            if (ratingType != RatingType.STARS) {
                isStars = false;
            }

            if (typeDirty != 0L) {
                if (isStars) {
                    dirty |= 32L;
                } else {
                    dirty |= 16L;
                }
            }

            // 4 is View.INVISIBLE, so a non-STARS layout keeps its space but draws nothing. STARS
            // leaves the value at 0, which is VISIBLE.
            if (!isStars) {
                rootVisibility = 4;
            }
        }

        if ((dirty & 10L) != 0L) {
            this.rootLayout.setVisibility(rootVisibility);
        }

        if ((dirty & 9L) != 0L) {
            // The int rating is widened to float for the bar.
            RatingBarBindingAdapter.setRating(this.ratingBar, ratingValue);
            this.ratingBar.setIsIndicator(isIndicator);
        }

        if ((dirty & 8L) != 0L) {
            // Attached on full refreshes only, with no inverse binding listener, so no two-way
            // binding updates count.
            RatingBarBindingAdapter.setListeners(this.ratingBar, this.ratingChangeListener, null);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            boolean pending;
            if (this.dirtyFlags != 0L) {
                pending = true;
            } else {
                pending = false;
            }

            return pending;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning drops pending bits 1, 2 and 4, but bit 8 alone lies in masks 9 and 10, so
            // every view step still runs.
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        // A value of the wrong type throws ClassCastException at the cast. Unknown ids return
        // false so the caller knows the layout lacks that variable.
        if (85 == variableId) {
            this.setCount((Integer)variable);
            handled = true;
        } else if (169 == variableId) {
            this.setRatingType((RatingType)variable);
            handled = true;
        } else if (84 == variableId) {
            this.setRating((AppRatingContract)variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * Id 169. Bit 2 affects only the root visibility.
     */
    @Override
    public void setRatingType(@Nullable RatingType ratingType) {
        this.ratingType = ratingType;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(169);
        super.requestRebind();
    }

    /**
     * Stores the contract that receives rating changes. Bit 4 is in no view mask, because
     * onRatingChange reads the field at call time.
     */
    @Override
    public void setRating(@Nullable AppRatingContract rating) {
        this.rating = rating;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public final void onRatingChange(int sourceId, RatingBar bar, float rating, boolean fromUser) {
        // sourceId, bar and fromUser are not checked. A rating that executeBindings writes after
        // the listener is attached also reaches the contract, since RatingBar reports programmatic
        // changes too.
        AppRatingContract contract = this.rating;
        boolean hasContract;
        if (contract != null) {
            hasContract = true;
        } else {
            hasContract = false;
        }

        // Any contract that is not an AppRatingFeedBack throws ClassCastException here.
        if (hasContract) {
            ((AppRatingFeedBack)contract).onRatingChanged(rating);
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is reported because localFieldCount is 0, so no observable field is tracked.
        return false;
    }

    static {
        includedLayouts = null;
        idIndexMap = null;
    }
}

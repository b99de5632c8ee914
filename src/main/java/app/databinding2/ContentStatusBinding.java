/*
 * Toggles a screen between an empty-state header (title, icon, subtitle) and its RecyclerView from
 * a LiveData<Boolean> held in the parent's isEmpty field. setIsEmpty, or setVariable with id 198,
 * registers that LiveData in observer slot 0 and sets dirty bit 1. Later value changes come back
 * through onFieldChange and markDirty, which set the same bit. executeBindings takes and clears
 * the dirty bits under the object lock and applies visibility, while invalidateAll sets bit 2 to
 * force a full pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

public class ContentStatusBinding extends AbstractContentStatusBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ContentStatusBinding(@Nullable DataBindingComponent defaultComponent,
                                @NonNull View rootView) {
        // mapBindings walks the inflated hierarchy and returns 5 views indexed by binding tag: 0
        // is the root, 1 the RecyclerView, 2 the icon, and 3 and 4 the two text views.
        this(defaultComponent, rootView, mapBindings(defaultComponent, rootView, 5, sIncludes, sViewsWithIds));
    }

    private ContentStatusBinding(DataBindingComponent defaultComponent, View rootView, Object[] objects) {
        super(defaultComponent, rootView, 1, (TextView) objects[3], (AppCompatImageView) objects[2], (TextView) objects[4], (RecyclerView) objects[1]);
        // All bits set so hasPendingBindings reports true from the start; invalidateAll below then
        // narrows the flags to bit 2.
        this.dirtyFlags = -1;
        // Clearing each tag drops the binding tag mapBindings used to find that view, so it does
        // not stay on the view.
        this.titleView.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag((Object) null);
        this.iconView.setTag((Object) null);
        this.subtitleView.setTag((Object) null);
        this.recyclerView.setTag((Object) null);
        this.setRootTag(rootView);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object someLiveData, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.markDirty(fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setIsEmpty(@Nullable LiveData<Boolean> loading) {
        // Observes the new LiveData in slot 0 and stops observing any previous one; passing null
        // only removes the old observer.
        this.updateLiveDataRegistration(0, loading);
        super.isEmpty = loading;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        // Notifies listeners of property id 198, the same id setVariable routes to this setter.
        this.notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // The LiveData is read from the field at bind time, so the value applied is the one
        // current when the pass runs, not when the setter ran.
        Boolean loadingStateGetValue = null;
        LiveData loadingState1 = super.isEmpty;
        int loadingStateViewVISIBLEViewGONE = 0;
        int loadingStateViewGONEViewVISIBLE = 0;
        long loading = dirtyFlags & 3L;
        if(loading != 0L) {
            if(loadingState1 != null) {
                loadingStateGetValue = (Boolean)loadingState1.getValue();
            }

            // safeUnbox turns a null LiveData or null value into false. With true, title, icon and
            // subtitle get 0 (View.VISIBLE) and the list gets 8 (View.GONE); with false or null
            // the list is shown and the other three are hidden.
            boolean loadingStateGetValue1 = ViewDataBinding.safeUnbox(loadingStateGetValue);
            if(loading != 0L) {
                if(loadingStateGetValue1) {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 4L;
                    dirtyFlags |= 16L;
                }
            }

            loadingStateViewVISIBLEViewGONE = loadingStateGetValue1?0:8;
            loadingStateViewGONEViewVISIBLE = loadingStateGetValue1?8:0;
        }

        // Bit 1 (variable or its value changed) or bit 2 (invalidateAll) triggers the update; with
        // neither set, the views keep their last visibility.
        if((dirtyFlags & 3L) != 0L) {
            this.titleView.setVisibility(loadingStateViewVISIBLEViewGONE);
            this.iconView.setVisibility(loadingStateViewVISIBLEViewGONE);
            this.subtitleView.setVisibility(loadingStateViewVISIBLEViewGONE);
            this.recyclerView.setVisibility(loadingStateViewGONEViewVISIBLE);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the flags: bit 2 alone already falls inside the 3 mask that
            // covers every view.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 198:
                // The cast throws ClassCastException for a non-LiveData argument; null is accepted
                // and clears the registration.
                this.setIsEmpty((LiveData)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public final boolean markDirty(int fieldId) {
        // Any field id other than 0 is ignored and reported as no change.
        if(fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
    }

    static {
        // No included layouts and no views located by id only, so mapBindings finds every view by
        // binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
}

/*
 * Binds a list screen with an empty-state include and a loading-overlay include to a LiveData
 * loading flag, empty-state strings and action, and a list adapter. Each setter sets one dirty bit
 * and requests a rebind; setLoading also registers its LiveData in slot 0, so value changes set
 * bit 0x1 through onFieldChange. executeBindings snapshots the bits, pushes changed values into
 * the empty screen, the overlay and the RecyclerView, then runs both included bindings.
 * Invalidation, pending checks and the lifecycle owner are forwarded to both includes.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.hubbleconnected.hubbleready.R;

import app.account.login.SignUpMarker;
import app.ui.adapter.DndScheduleAdapter;

public class MvrListBinding extends FragmentDndScheduleBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 the RecyclerView found by tag, 2 and 3 the empty-screen and
        // loading-overlay includes, and 4 the toolbar found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"mvr_empty_screen", "loading_animation"},
            new int[] {2, 3},
            new int[] {R.layout.mvr_empty_screen,
                R.layout.loading_animation});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @Nullable
    public final LoadingOverlayBinding mboundView3;

    public MvrListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MvrListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
                , (TextWithIconBinding) bindings[2], (RecyclerView) bindings[1], (Toolbar) bindings[4]
        );
        // Clears the binding tag that mapBindings used to find the root and the RecyclerView; the
        // toolbar was found by id and keeps its tag.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (LoadingOverlayBinding) bindings[3];
        // Registers the overlay as a child binding so it follows this binding's rebind cycle.
        setContainedBinding(this.mboundView3);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A slot outside 0 and 1 returns false, so no rebind is requested for it.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged(fieldId);
            case 1 :
                return onEmptyScreenChanged(fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observed value changed
    public final boolean onLoadingChanged(int fieldId) {
        // Only fieldId 0, a whole-value change, sets a bit and returns true to request a rebind;
        // onEmptyScreenChanged does the same for 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEmptyScreenChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLoading(@Nullable LiveData<Boolean> Loading) {
        // Moves slot 0 observation to the new LiveData or, for null, stops observing.
        updateLiveDataRegistration(0, Loading);
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(305);
        super.requestRebind();
    }
    @Override
    public void setEmptyMessage(@Nullable String EmptyMessage) {
        // Strings, adapter and action are held as plain values without observation, so only
        // another setter call marks them dirty.
        this.mEmptyMessage = EmptyMessage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable DndScheduleAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setEmptyAction(@Nullable SignUpMarker EmptyAction) {
        this.mEmptyAction = EmptyAction;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(237);
        super.requestRebind();
    }
    @Override
    public void setEmptyTitle(@Nullable String EmptyTitle) {
        this.mEmptyTitle = EmptyTitle;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock so changes made during this pass set bits for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> loading = mLoading;
        String emptyMessage = mEmptyMessage;
        DndScheduleAdapter adapter = mAdapter;
        SignUpMarker emptyAction = mEmptyAction;
        String emptyTitle = mEmptyTitle;

        Boolean loadingGetValue = null;

        // Masks pair a source bit with 0x40, the full-rebind bit: 0x41 loading, 0x60 title, 0x44
        // message, 0x50 action, 0x48 adapter. Example: setEmptyTitle sets 0x20, so only the title
        // line and the included-binding runs act.
        if ((dirtyFlags & 0x41L) != 0) {

                    // read loading != null ? loading.getValue() : null
                    loadingGetValue = (loading != null) ? loading.getValue() : null;
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.emptyScreen.setTitle(emptyTitle);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.emptyScreen.setSubtitle(emptyMessage);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.emptyScreen.setItemModel(emptyAction);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // The overlay is handed the LiveData object itself rather than its current value.
            this.mboundView3.setLoading(loading);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // Passing a null adapter clears the RecyclerView's adapter.
            this.recyclerView.setAdapter(adapter);
        }
        // Runs the included bindings after their inputs were set above, so they show this pass's
        // values.
        executeBindingsOn(this.emptyScreen);
        executeBindingsOn(this.mboundView3);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): emptyScreen
        flag 2 (0x4L): emptyMessage
        flag 3 (0x8L): adapter
        flag 4 (0x10L): emptyAction
        flag 5 (0x20L): emptyTitle
        flag 6 (0x40L): null
    flag mapping end*/
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 appears in every mask of executeBindings, so this one bit makes the next
                // pass update every view.
                mDirtyFlags = 0x40L;
        }
        // Both includes are invalidated too, so they also redraw fully on their next pass.
        emptyScreen.invalidateAll();
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when this binding or either included binding has dirty bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
            if (emptyScreen.hasPendingBindings()) {
                return true;
            }
            if (mboundView3.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id to the matching setter; an unknown id returns false and sets
        // nothing, and a value of the wrong type fails the cast.
        boolean variableSet = true;
        if (305 == variableId) {
            setLoading((LiveData<Boolean>) variable);
        }
        else if (160 == variableId) {
            setEmptyMessage((String) variable);
        }
        else if (30 == variableId) {
            setAdapter((DndScheduleAdapter) variable);
        }
        else if (237 == variableId) {
            setEmptyAction((SignUpMarker) variable);
        }
        else if (158 == variableId) {
            setEmptyTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to both includes so their LiveData observation follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        emptyScreen.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }
}

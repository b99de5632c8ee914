/*
 * Binds a shortcuts row. It finds the row container and the arrow image, attaches one click
 * listener to the container on the first binding pass, and stores a Boolean flag and a
 * click-listener model for use at click time. Setting either variable marks a dirty bit and
 * requests a rebind, but neither bit changes any view. On a click, onClick2 casts the model to
 * NorleRaShortcuts and passes it the unboxed flag through handleEmptyAction.
 */
package app.databinding2;

import app.databinding.listeners.ClickListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalbebex.android.app.ui.norlera.shortcuts.NorleRaShortcuts;
import com.hubbleconnected.hubbleready.R;

public class NorleRaShortcutsBinding extends LinearContainerBinding implements ClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the arrow image is found by id, into slot 2. Slots 0 and 1 are filled from binding
        // tags.
        sViewsWithIds.put(R.id.arrow_image, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback4;

    public NorleRaShortcutsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout at 0, the container at 1 and the arrow at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NorleRaShortcutsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.container.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickListener(this, 1);
        // Invalidate-all (0x4) is the only bit that executeBindings tests, so this call is what
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 54 selects flag and 119 selects model. Any other id returns false and leaves the state
        // unchanged.
        if (54 == variableId) {
            setFlag((java.lang.Boolean) variable);
        }
        else if (119 == variableId) {
            setModel((app.norlera.shortcuts.ShortcutsAdapter.ShortcutsClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFlag(@Nullable java.lang.Boolean Flag) {
        this.mFlag = Flag;
        synchronized(this) {
            // No mask in executeBindings includes bit 0x1, so the requested pass updates nothing.
            // The new value only matters on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable app.norlera.shortcuts.ShortcutsAdapter.ShortcutsClickListener Model) {
        this.mModel = Model;
        synchronized(this) {
            // Like the flag, the model changes no view and is read only by onClick2.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock keeps a setter that runs during the pass
            // from being lost.
            mDirtyFlags = 0;
        }
        // The container is the click target. Its listener is set once, because mCallback4 is final
        // and only invalidate-all reaches this branch.
        if ((dirtyFlags & 0x4L) != 0) {
            this.container.setOnClickListener(mCallback4);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onClick2(int sourceId, View callbackArg) {
        // localize variables for thread safety
        // flag
        java.lang.Boolean flag = mFlag;
        // model
        app.norlera.shortcuts.ShortcutsAdapter.ShortcutsClickListener model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;

        // A click with no model set is ignored, and the flag is then never read, so a null flag
        // does no harm in that case.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            // The flag is unboxed to a primitive, so it must be set before a click that reaches
            // this point. handleEmptyAction is reached through NorleRaShortcuts, so the model
            // must be of that type.
            boolean flagValue = flag;



            ((NorleRaShortcuts) model).handleEmptyAction(flagValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): flag
        flag 1 (0x2L): model
        flag 2 (0x4L): invalidate all
    flag mapping end*/
    //end
}

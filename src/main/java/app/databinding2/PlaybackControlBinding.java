/*
 * Binds a playback control item made of a text view and an image view. executeBindings applies the
 * label text, a pause-or-play icon chosen from the enabled Boolean, and a click listener on the
 * image, according to which dirty bits the setters marked. The item model and the count appear in
 * no view. onClick2 reads them when the image is clicked: it calls onJump when enabled is true,
 * and onSpeedChange with the count otherwise.
 */
package app.databinding2;

import app.databinding.listeners.ClickListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hubbleconnected.hubbleready.R;

public class PlaybackControlBinding extends app.databinding2.StatusItemBinding implements ClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id. All three slots are filled from binding tags, because
        // every view here is bound.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback5;

    public PlaybackControlBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PlaybackControlBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickListener(this, 1);
        // Starts with only invalidate-all (0x10). Every mask in executeBindings includes that bit,
        // so the first pass sets the label, the icon and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Ids: 93 is the item model, 314 the count, 213 the label and 300 enabled. An unrecognized
        // id returns false.
        if (93 == variableId) {
            setItemModel((app.live.stream.session.PlayerActionListener) variable);
        }
        else if (314 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (213 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (300 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable app.live.stream.session.PlayerActionListener ItemModel) {
        // Bits 0x1 and 0x2 fall in no executeBindings mask, so the item model and the count are
        // read only when the image is clicked.
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable java.lang.Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(314);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        // Bit 0x4 is inside mask 0x14, so only the text view is refreshed.
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        // Bit 0x8 is inside mask 0x18, so only the icon is recomputed and reapplied.
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(300);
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
        // Taking and clearing the bits under the lock leaves changes made during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = mLabel;
        java.lang.Boolean enabled = mEnabled;
        boolean enabledUnboxed = false;
        android.graphics.drawable.Drawable enabledIconDrawable = null;

        // Mask 0x18 means enabled (0x8) or invalidate-all (0x10). safeUnbox maps null to false, so
        // a null enabled shows the play icon and TRUE shows the pause icon.
        if ((dirtyFlags & 0x18L) != 0) {

                // read safeUnbox(enabled)
                enabledUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0x18L) != 0) {
                // Records the chosen icon branch in the local copy only.
                if(enabledUnboxed) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read enabled ? @drawable/ic_np_pause : @drawable/ic_np_play
                enabledIconDrawable = ((enabledUnboxed) ? (getDrawableFromResource(imageView, R.drawable.ic_np_pause)) : (getDrawableFromResource(imageView, R.drawable.ic_np_play)));
        }
        // Mask 0x14, for example: after setLabel alone the flags are 0x4, and 0x4 & 0x14 = 0x4.
        // The text is rewritten, while the icon block (0x18) is skipped.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, label);
        }
        // Uses the same mask as the block that computed the drawable, so a drawable left null by a
        // skipped computation is never applied.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, enabledIconDrawable);
        }
        // Only invalidate-all attaches the listener; mCallback5 never changes after construction.
        if ((dirtyFlags & 0x10L) != 0) {
            this.imageView.setOnClickListener(mCallback5);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onClick2(int sourceId, View callbackArg) {
        // localize variables for thread safety
        // itemModel
        app.live.stream.session.PlayerActionListener itemModel = mItemModel;
        // enabled
        java.lang.Boolean enabled = mEnabled;
        // count
        java.lang.Integer count = mCount;
        // enabled
        boolean enabledJavaLangBooleanFalse = false;
        // itemModel != null
        boolean itemModelJavaLangObjectNull = false;


        // safeUnbox treats a null enabled as false, so a click made before enabled is set takes
        // the speed-change branch.
        enabledJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
        itemModelJavaLangObjectNull = (itemModel) != (null);
        // The branches exclude each other: a true enabled calls only onJump, and anything else
        // calls only onSpeedChange. With no item model neither runs, and the count is not read.
        if (enabledJavaLangBooleanFalse) {
            if (itemModelJavaLangObjectNull) {
                itemModel.onJump();
            }
        }
        else if (itemModelJavaLangObjectNull) {
            // The count is unboxed here, so this branch needs a non-null count whenever an item
            // model is set.
            itemModel.onSpeedChange(count.intValue());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel
        flag 1 (0x2L): count
        flag 2 (0x4L): label
        flag 3 (0x8L): enabled
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): enabled ? ... : @drawable/ic_np_play
        flag 6 (0x40L): enabled ? @drawable/ic_np_pause : ...
    flag mapping end*/
    //end
}

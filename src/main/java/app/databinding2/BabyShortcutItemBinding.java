/*
 * Binds one shortcut row to a checked flag, a shortcut data item and a click listener, and routes
 * taps on its views back to that listener. Each setter stores its value, ORs one bit into
 * mDirtyFlags under the object lock and asks for a rebind. executeBindings later snapshots and
 * clears that mask, then rewrites only the views whose bit masks intersect it. Three ClickListener
 * instances carry the ids 1, 2 and 3, and onClick2 switches on those ids to call the listener. The
 * listener field is read at tap time, not during binding.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.norlera.shortcuts.ShortcutsAdapter.ShortcutsClickListener;
import app.norlera.shortcuts.BabyShortcutsDataItem;
import app.callbacks.ViewUtils;
import app.databinding.listeners.ClickListener;

import com.jalbebex.android.app.ui.norlera.shortcuts.NorleRaShortcuts;
import com.hubbleconnected.hubbleready.R;

/**
 * Dirty bits: 0x1 is the checked flag, 0x2 the item, 0x4 the listener and 0x8 full invalidation.
 * Bit 0x8 is in both the 0x9 and 0xa masks, so invalidation rebinds every view.
 */
public class BabyShortcutItemBinding extends SelectableItemBinding implements ClickListener.ClickCallback {
    /**
     * Written by setCheckedFlag; a null value is unboxed as false when bound.
     */
    private Boolean checkedFlag;
    /**
     * Holds the value given to setSelectedItem and returned by getSelectedItem.
     */
    private BabyShortcutsDataItem itemInfo;
    /**
     * Holds the value given to setClickListener and returned by getClickListener; onClick2 reads
     * it when a view is tapped.
     */
    private ShortcutsClickListener selectedItem;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ImageView shortcutIcon;
    @NonNull
    public final ConstraintLayout shortcutContainer;
    @Nullable
    public final View.OnClickListener removeClickListener;
    @Nullable
    public final View.OnClickListener iconClickListener;
    @Nullable
    public final View.OnClickListener addClickListener;

    public BabyShortcutItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The binding array has six slots, and the private constructor reads indices 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    // the views are looked up once and handed to the superclass
    private BabyShortcutItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
                , (Button) bindings[5]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
        );
        this.frameContainer = (FrameLayout) bindings[0];
        // Each mapped view has its tag cleared here, so the tag that mapBindings used to find the
        // view is not left on it.
        this.frameContainer.setTag(null);
        this.shortcutIcon = (ImageView) bindings[1];
        this.shortcutIcon.setTag(null);
        this.shortcutContainer = (ConstraintLayout) bindings[2];
        this.shortcutContainer.setTag(null);
        this.actionButton.setTag(null);
        this.iconView.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        // listeners
        this.removeClickListener = new ClickListener(this, 3);
        this.iconClickListener = new ClickListener(this, 1);
        this.addClickListener = new ClickListener(this, 2);
        // Overwrites the all-ones initial mask with 0x8, so the first executeBindings pass binds
        // every view from the still-null variables and wires the listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids leave every field untouched and return false, so the caller can tell that
        // this layout has no such variable.
        if (290 == variableId) {
            setCheckedFlag((Boolean) variable);
        } else if (141 == variableId) {
            setSelectedItem((BabyShortcutsDataItem) variable);
        } else if (119 == variableId) {
            setClickListener((ShortcutsClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public Boolean getCheckedFlag() {
        return checkedFlag;
    }

    @Override
    public BabyShortcutsDataItem getSelectedItem() {
        return itemInfo;
    }

    @Override
    public ShortcutsClickListener getClickListener() {
        return selectedItem;
    }

    @Override
    public void setCheckedFlag(@Nullable Boolean CheckedFlag) {
        // Stores first and marks bit 0x1 second, so a rebind that is already running still sees
        // the bit and binds the new value on the next pass.
        this.checkedFlag = CheckedFlag;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    @Override
    public void setSelectedItem(@Nullable BabyShortcutsDataItem ItemInfo) {
        this.itemInfo = ItemInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    /**
     * Bit 0x4 is not part of any mask that executeBindings tests, so a new listener causes no view
     * writes; onClick2 picks it up at the next tap.
     */
    @Override
    public void setClickListener(@Nullable ShortcutsClickListener SelectedItem) {
        this.selectedItem = SelectedItem;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and cleared in one locked step, so a setter that runs during binding
        // sets its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean checkedFlag = this.checkedFlag;
        BabyShortcutsDataItem itemInfo = this.itemInfo;
        float itemInfoIsVisibleFloat0 = 0f;
        boolean checkedFlagBooleanValue = false;
        boolean javaLangBooleanBoxCheckedFlag = false;
        boolean itemInfoIsVisible = false;
        Drawable iconViewJavaLangObjectItemInfoTrackerImageshsh0 = null;
        Drawable itemInfoIsVisibleShortcutIconAndroidRIdDrawableAvd_shortcuts_removeShortcutIconAndroidRIdDrawableIc_add_shortcutsAndroidGetDrawableFromResourceShortcutIconItemInfo = null;
        String itemInfoTrackerName = null;

        // Runs when the checked flag changed (0x1) or on full invalidation (0x8).
        if ((dirtyFlags & 0x9L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset flag behaves as unchecked.
            checkedFlagBooleanValue = safeUnbox(checkedFlag);
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= checkedFlagBooleanValue ? 0x80L : 0x40L;
            }
            // The derived values come from a single flag. When it is true, the icon is passed
            // true, the container is disabled, the action button is passed false and the label
            // offset is 0.6f. When it is false, these become false, enabled, true and 0.3f.
            javaLangBooleanBoxCheckedFlag = !checkedFlagBooleanValue;
            itemInfoIsVisibleFloat0 = checkedFlagBooleanValue ? 0.6f : 0.3f;
        }
        // Runs when the item changed (0x2) or on full invalidation (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
            // With a null item, the tracker image and name stay null and isVisible stays false, so
            // the views are cleared and the add drawable is chosen.
            if (itemInfo != null) {
                // read itemInfo.trackerImages
                iconViewJavaLangObjectItemInfoTrackerImageshsh0 = itemInfo.getTrackerImages();
                // read itemInfo.isVisible
                itemInfoIsVisible = itemInfo.isVisible();
                // read itemInfo.trackerName
                itemInfoTrackerName = itemInfo.getTrackerName();
            }
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= itemInfoIsVisible ? 0x20L : 0x10L;
            }

            // A visible item shows the remove drawable on shortcutIcon and any other item shows
            // the add drawable, both resolved against shortcutIcon's resources.
            if (itemInfoIsVisible) {
                itemInfoIsVisibleShortcutIconAndroidRIdDrawableAvd_shortcuts_removeShortcutIconAndroidRIdDrawableIc_add_shortcutsAndroidGetDrawableFromResourceShortcutIconItemInfo = getDrawableFromResource(shortcutIcon, R.drawable.avd_shortcuts_remove);
            } else {
                itemInfoIsVisibleShortcutIconAndroidRIdDrawableAvd_shortcuts_removeShortcutIconAndroidRIdDrawableIc_add_shortcutsAndroidGetDrawableFromResourceShortcutIconItemInfo = getDrawableFromResource(shortcutIcon, R.drawable.ic_add_shortcuts);
            }
        }
        // Listeners are attached only on full invalidation. The listener objects are final, so
        // they never need to be reattached.
        if ((dirtyFlags & 0x8L) != 0) {
            this.shortcutIcon.setOnClickListener(iconClickListener);
            this.shortcutContainer.setOnClickListener(addClickListener);
            this.actionButton.setOnClickListener(removeClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.shortcutIcon, itemInfoIsVisibleShortcutIconAndroidRIdDrawableAvd_shortcuts_removeShortcutIconAndroidRIdDrawableIc_add_shortcutsAndroidGetDrawableFromResourceShortcutIconItemInfo);
            ImageViewBindingAdapter.setImageDrawable(this.iconView, iconViewJavaLangObjectItemInfoTrackerImageshsh0);
            TextViewBindingAdapter.setText(this.labelView, itemInfoTrackerName);
        }
        // shortcutIcon visibility follows the checked value, while the action button follows its
        // negation, so exactly one of the two is passed true.
        if ((dirtyFlags & 0x9L) != 0) {
            ViewUtils.setVisible(this.shortcutIcon, checkedFlagBooleanValue);
            this.shortcutContainer.setEnabled(javaLangBooleanBoxCheckedFlag);
            ViewUtils.setVisible(this.actionButton, javaLangBooleanBoxCheckedFlag);
            ViewUtils.setOffsets(this.labelView, 0f, itemInfoIsVisibleFloat0, 0f);
        }
    }

    /**
     * Reached from the ClickListener objects with the id each was built with. Both fields are
     * copied to locals once, and a null listener makes every tap a no-op.
     */
    @Override
    public final void onClick2(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // selectedItem != null
        boolean selectedItemJavaLangObjectNull = false;
        // itemInfo
        BabyShortcutsDataItem itemInfo = this.itemInfo;
        // selectedItem
        ShortcutsClickListener selectedItem = this.selectedItem;


        switch (sourceId) {
            // Ids 3 (action button) and 2 (container) both open the tracker, while id 1 (icon)
            // toggles selection. Each cast throws if the listener is not a NorleRaShortcuts.
            case 3: {
                selectedItemJavaLangObjectNull = (selectedItem) != (null);
                if (selectedItemJavaLangObjectNull) {
                    ((NorleRaShortcuts) selectedItem).openTracker(itemInfo);
                }
                break;
            }
            case 1: {
                selectedItemJavaLangObjectNull = (selectedItem) != (null);
                if (selectedItemJavaLangObjectNull) {
                    ((NorleRaShortcuts) selectedItem).toggleSelection(itemInfo);
                }
                break;
            }
            case 2: {
                selectedItemJavaLangObjectNull = (selectedItem) != (null);
                if (selectedItemJavaLangObjectNull) {
                    ((NorleRaShortcuts) selectedItem).openTracker(itemInfo);
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the 0x8 that invalidateAll leaves, counts as pending work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Plain assignment drops any pending 0x1, 0x2 or 0x4 bits. This loses nothing, because 0x8
        // already triggers every view update.
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checkedFlag
        flag 1 (0x2L): itemInfo
        flag 2 (0x4L): selectedItem
        flag 3 (0x8L): null
        flag 4 (0x10L): itemInfo.isVisible ? @drawable/avd_shortcuts_remove : @drawable/ic_add_shortcuts
        flag 5 (0x20L): itemInfo.isVisible ? @drawable/avd_shortcuts_remove : @drawable/ic_add_shortcuts
        flag 6 (0x40L): checkedFlag ? 0.6f : 0.3f
        flag 7 (0x80L): checkedFlag ? 0.6f : 0.3f
    flag mapping end*/
}

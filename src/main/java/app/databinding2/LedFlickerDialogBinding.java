/*
 * Wires two click handlers of an LED flicker info layout to a LedFlickerInfoDialog. The
 * constructor creates ClickListener objects with source ids 1 and 2 and then invalidates. The
 * first executeBindings (bit 0x2) therefore attaches them to the title and close views. A click
 * returns through onClick2, which reads the current mDialog and calls openLedFlickerPage for id 1
 * or onClose for id 2. setDialog only sets bit 0x1, because no view has to change when the dialog
 * is replaced.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.settings.LedFlickerInfoDialog;
import com.hubbleconnected.hubbleready.R;

import app.databinding.listeners.ClickListener;

public class LedFlickerDialogBinding extends LedFlickerInfoBinding
        implements ClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 9 are found by id. Slots 0 to 2 are the three tagged views cleared in the
        // constructor, which makes 10 slots in all.
        sViewsWithIds.put(R.id.flicker_msg, 3);
        sViewsWithIds.put(R.id.flicker_instr_1, 4);
        sViewsWithIds.put(R.id.flicker_instr_2, 5);
        sViewsWithIds.put(R.id.flicker_instr_3, 6);
        sViewsWithIds.put(R.id.flicker_instr_4, 7);
        sViewsWithIds.put(R.id.guide_line, 8);
        sViewsWithIds.put(R.id.guide_line_v, 9);
    }

    // 0x1 dialog, 0x2 all
    public long mDirtyFlags = -1L;
    @Nullable
    public final View.OnClickListener dismissClickListener;
    @Nullable
    public final View.OnClickListener closeClickListener;

    public LedFlickerDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LedFlickerDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[4]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[6]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[3]
                , (Guideline) bindings[8]
                , (Guideline) bindings[9]
                , (AppCompatTextView) bindings[1]
        );
        // Clears the binding tags that mapBindings used to find these views.
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        this.closeView.setTag(null);
        setRootTag(root);
        // listeners
        dismissClickListener = new app.databinding.listeners.ClickListener(this, 1);
        closeClickListener = new app.databinding.listeners.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setDialog(@Nullable LedFlickerInfoDialog Dialog) {
        this.mDialog = Dialog;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation (0x2) attaches the listeners. After the first pass, a setDialog
        // call leaves only 0x1 set, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            // dialog::onClose
            this.titleView.setOnClickListener(this.closeClickListener);
            // dialog::openLedFlickerPage
            this.closeView.setOnClickListener(this.dismissClickListener);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 81 is the same id that setDialog reports through notifyPropertyChanged.
        if (81 == variableId) {
            setDialog((LedFlickerInfoDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered.
        return false;
    }

    @Override
    public final void onClick2(int sourceId, View callbackView) {
        switch (sourceId) {
            case 1: {
                boolean dialogJavaLangObjectNull = false;
                // The dialog is read at click time, so a dialog set after binding is still used. A
                // null dialog means the click is ignored.
                LedFlickerInfoDialog dialog = mDialog;

                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.openLedFlickerPage();
                }
                break;
            }
            case 2: {
                boolean dialogJavaLangObjectNull = false;
                LedFlickerInfoDialog dialog = mDialog;

                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.onClose();
                }
                break;
            }
        }
    }
}

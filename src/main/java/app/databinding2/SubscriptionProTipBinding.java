/*
 * Wires the two buttons of a subscription tip layout to a bound dialog object; no view content
 * depends on data. setSubscriptionDialog stores the dialog and sets bit 0x1, and invalidateAll
 * sets 0x2. executeBindings acts only on 0x2, attaching both click listeners. onClick2 resolves
 * each click by source id and reads the dialog at that moment, so a dialog set after binding still
 * receives taps.
 */
package app.databinding2;

import app.databinding.listeners.ClickListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hubbleconnected.hubbleready.R;

public class SubscriptionProTipBinding extends SubscriptionProDialogBinding implements app.databinding.listeners.ClickListener.ClickCallback {
    private com.jalbebex.android.app.ui.subs.SubscriptionProTioDialog subscriptionDialog;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray sparseIntArray = new android.util.SparseIntArray();

    static {
        // These three views have no binding tags, so they are found by id and put in slots 3, 4
        // and 5; slots 0 to 2 come from tags.
        sparseIntArray.put(R.id.subscription_pro_tip_header_title_tv, 3);
        sparseIntArray.put(R.id.subscription_pro_tip_content_iv, 4);
        sparseIntArray.put(R.id.subscription_pro_tip_content_2_iv, 5);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    @Nullable
    public final android.view.View.OnClickListener onClickListenerTwo;
    @Nullable
    public final android.view.View.OnClickListener onClickListenerOne;
    public long dirtyFlags = -1L;

    public SubscriptionProTipBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, sparseIntArray));
    }
    private SubscriptionProTipBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Zero observer slots, since the only variable is a plain object that is not observed.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatButton) bindings[2]
        );
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.subscribeButton.setTag(null);
        this.closeButton.setTag(null);
        setRootTag(root);
        // listeners
        onClickListenerTwo = new app.databinding.listeners.ClickListener(this, 2);
        onClickListenerOne = new app.databinding.listeners.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-refresh bit, the only bit executeBindings acts on.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, so the caller can tell this layout has no such variable.
        if (95 == variableId) {
            setSubscriptionDialog((com.jalbebex.android.app.ui.subs.SubscriptionProTioDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubscriptionDialog(@Nullable com.jalbebex.android.app.ui.subs.SubscriptionProTioDialog SubscriptionDialog) {
        // Bit 0x1 is not tested in executeBindings; the stored dialog is only read when a click
        // arrives.
        this.subscriptionDialog = SubscriptionDialog;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this never schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear happen under the lock, so bits set during the pass survive and cause
        // another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are attached only on a full refresh; setting the dialog alone changes nothing
        // here.
        if ((dirtyFlags & 0x2L) != 0) {

            this.subscribeButton.setOnClickListener(onClickListenerOne);
            this.closeButton.setOnClickListener(onClickListenerTwo);
        }
    }

    @Override
    public final void onClick2(int sourceId , android.view.View view) {
        // subscriptionDialog != null
        boolean subscriptionDialogJavaLangObjectNull = false;
        com.jalbebex.android.app.ui.subs.SubscriptionProTioDialog subscriptionDialog = this.subscriptionDialog;


        // The dialog is read once per click, and a null dialog makes both ids do nothing. Ids
        // other than 1 and 2 are ignored.
        switch(sourceId) {
            case 2: {
                // subscriptionDialog != null
                subscriptionDialogJavaLangObjectNull = (subscriptionDialog) != (null);
                if (subscriptionDialogJavaLangObjectNull) {



                    subscriptionDialog.goToManagePage();
                }
                break;
            }
            case 1: {
                // subscriptionDialog != null
                subscriptionDialogJavaLangObjectNull = (subscriptionDialog) != (null);
                if (subscriptionDialogJavaLangObjectNull) {



                    subscriptionDialog.closeDialog();
                }
                break;
            }
        }
    }
}

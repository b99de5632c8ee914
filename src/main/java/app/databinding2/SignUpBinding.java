/*
 * Binds a sign-up screen's two check boxes to a SignUpViewModel. setViewModel stores the model and
 * marks bit 0x1, and executeBindings then attaches one OnCheckedChangeListener per box, each
 * passing the new checked state to a different model setter. The listener objects are created on
 * first use and afterwards only retargeted. With no model, both boxes are left without a listener.
 * The four text views are looked up by id but receive no bound values.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hubbleconnected.hubbleready.R;

public class SignUpBinding extends SignUpBinding7  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Four layout ids map to slots 3 to 6 of the 7 slots mapBindings fills; those views go to
        // the superclass and are not bound here.
        sViewsWithIds.put(R.id.privacy_policy_title, 3);
        sViewsWithIds.put(R.id.terms_text, 4);
        sViewsWithIds.put(R.id.email_text, 5);
        sViewsWithIds.put(R.id.privacy_policy_done_btn, 6);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public TermsCheckListener mTermsListenerCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    @Nullable
    public PrivacyCheckListener mPrivacyListenerCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;

    public SignUpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SignUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.termsCheckBox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.marketingCheckBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 test in executeBindings, so a full refresh rebuilds both
                // listeners from the current model.
                mDirtyFlags = 0x2L;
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
        // Only id 88 is accepted; every other id returns false.
        if (88 == variableId) {
            setViewModel((com.jalbebex.android.app.ui.account.SignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalbebex.android.app.ui.account.SignUpViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Example: setViewModel sets 0x1, and 0x1 & 0x3 is nonzero, so the next pass
            // reattaches both listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases, so field changes never mark this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock so that a setViewModel call during this pass is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalbebex.android.app.ui.account.SignUpViewModel viewModel = this.viewModel;
        TermsCheckListener androidWidgetCompoundButtonOnCheckedChangeListenerViewModelAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        PrivacyCheckListener androidWidgetCompoundButtonOnCheckedChangeListenerViewModelAndroidWidgetCompoundButtonOnCheckedChangeListener1 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both locals stay null, so the boxes get no listener and
                // toggling them reaches no model.
                if (viewModel != null) {
                    // The listener is created the first time a non-null model arrives and is
                    // reused after that; setViewModel swaps its target and returns the same
                    // object.
                    androidWidgetCompoundButtonOnCheckedChangeListenerViewModelAndroidWidgetCompoundButtonOnCheckedChangeListener = ((mTermsListenerCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mTermsListenerCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new TermsCheckListener()) : mTermsListenerCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setViewModel(viewModel);
                    androidWidgetCompoundButtonOnCheckedChangeListenerViewModelAndroidWidgetCompoundButtonOnCheckedChangeListener1 = ((mPrivacyListenerCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mPrivacyListenerCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new PrivacyCheckListener()) : mPrivacyListenerCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setViewModel(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null inverse listener, the box's OnCheckedChangeListener is set straight to
            // the given listener, or cleared when that listener is null.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.termsCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener) androidWidgetCompoundButtonOnCheckedChangeListenerViewModelAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
            // The marketing box gets the privacy listener, so its toggles reach setTermsRequired
            // rather than setTermsAccepted.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.marketingCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener) androidWidgetCompoundButtonOnCheckedChangeListenerViewModelAndroidWidgetCompoundButtonOnCheckedChangeListener1, (androidx.databinding.InverseBindingListener)null);
        }
    }
    /**
     * Holds the model to notify. setViewModel returns null for a null model, so a caller attaches
     * nothing instead of a listener with no target.
     */
    public static class TermsCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener{
        public com.jalbebex.android.app.ui.account.SignUpViewModel value;
        public TermsCheckListener setViewModel(com.jalbebex.android.app.ui.account.SignUpViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            // value is non-null whenever this binding attached the listener, because
            // executeBindings calls setViewModel only with a non-null model before attaching it.
            this.value.setTermsAccepted(arg1);
        }
    }
    /**
     * Same shape as TermsCheckListener, but it forwards the checked state to setTermsRequired.
     */
    public static class PrivacyCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener{
        public com.jalbebex.android.app.ui.account.SignUpViewModel value;
        public PrivacyCheckListener setViewModel(com.jalbebex.android.app.ui.account.SignUpViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.setTermsRequired(arg1);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

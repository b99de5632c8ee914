/*
 * Abstract data-binding base for a sign-up layout with terms and marketing checkboxes and a link
 * text. It is bound to one nullable view model through setViewModel.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.account.SignUpViewModel;

public abstract class SignUpBinding7 extends ViewDataBinding {
    // views
    @NonNull
    public final AppCompatCheckBox termsCheckBox;
    @NonNull
    public final AppCompatCheckBox marketingCheckBox;
    @NonNull
    public final AppCompatTextView linkText;

    // variables
    @Nullable
    @Bindable
    public SignUpViewModel viewModel;

    /**
     * The root and local field count go to ViewDataBinding first, because Java requires the
     * superclass constructor to run before any field of this class is assigned.
     */
    public SignUpBinding7(Object bindingComponent, View root, int localFieldCount
            , AppCompatCheckBox termsCheckBox, AppCompatTextView termsLabel, AppCompatTextView subTitle
            , AppCompatTextView marketingLabel, AppCompatCheckBox marketingCheckBox, AppCompatTextView linkText
    ) {
        super(bindingComponent, root, localFieldCount);
        // initialize views
        this.termsCheckBox = termsCheckBox;
        this.marketingCheckBox = marketingCheckBox;
        this.linkText = linkText;
    }

    /**
     * The concrete binding implements this setter, and a null view model is accepted.
     */
    public abstract void setViewModel(@Nullable SignUpViewModel viewModel);


}

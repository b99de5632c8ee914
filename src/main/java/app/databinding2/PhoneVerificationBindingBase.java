/*
 * Declares the seven views of the phone verification layout and four abstract setters that a
 * subclass implements. The constructor stores each view in a final field, so the references never
 * change after creation. The LiveData and fragment setters leave both storage and view updates to
 * the subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import com.jalbebex.android.app.ui.account.BtPrimaryNumberVerificationFragment;

/**
 * Base of the PhoneVerificationBinding binding: the views it passes up, in constructor order, and the setters
 * its screen calls.
 */
public abstract class PhoneVerificationBindingBase extends ViewDataBinding {
    @NonNull
    public final View progressView;

    @NonNull
    public final View emailDivider;

    @NonNull
    public final View titleDivider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView continueText;

    @NonNull
    public final TextView emailText;

    /**
     * Order matters here: three parameters are plain Views and four are TextViews, so swapping two
     * of the same type compiles but binds the wrong widget.
     */
    public PhoneVerificationBindingBase(Object bindingComponent, View root, int localFieldCount,
            View progressView,
            View emailDivider,
            View titleDivider,
            TextView titleText,
            TextView cancelButton,
            TextView continueText,
            TextView emailText) {
        super(bindingComponent, root, localFieldCount);
        this.progressView = progressView;
        this.emailDivider = emailDivider;
        this.titleDivider = titleDivider;
        this.titleText = titleText;
        this.cancelButton = cancelButton;
        this.continueText = continueText;
        this.emailText = emailText;
    }

    /**
     * Each setter is abstract, and this class keeps no field for the values.
     */
    public abstract void setPrimaryNumber(@Nullable LiveData<String> title);

    public abstract void setSecondaryNumber(@Nullable LiveData<String> email);

    public abstract void setSecondaryVerified(@Nullable LiveData<Boolean> loading);

    public abstract void setFragment(@Nullable BtPrimaryNumberVerificationFragment fragment);
}

/*
 * Declares an abstract binding for a Wi-Fi password dialog with a title, a password input, an
 * error text and a help text. It also holds bindable fields for a discovery view model, the
 * discovery fragment and the remote device. The three setters are left to a concrete subclass. The
 * static inflate method builds that subclass from the dialog layout resource and returns it typed
 * as this class.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.setup.listeners.DiscoverViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalbebex.android.app.ui.setup.DeviceDiscoverSuccessFragment;
import com.jalbebex.sdk.discover.RemoteDevice;
import com.hubbleconnected.hubbleready.R;

public abstract class WifiPasswordDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText passwordInput;
    /**
     * Public and not final, so these bindable fields can be replaced from outside this class
     * between binding passes.
     */
    @Bindable
    public DiscoverViewModel viewModel;
    @Bindable
    public DeviceDiscoverSuccessFragment discoverFragment;
    @Bindable
    public RemoteDevice remoteDevice;
    // Fields
    @NonNull
    public final AppCompatTextView errorText;
    @NonNull
    public final AppCompatTextView helpText;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The separator, errorText and textInputLayout arguments are not kept. The errorText field
     * takes errorText1, the sixth view argument, and passwordInput takes passwordText.
     */
    public WifiPasswordDialogBinding(Object bindingComponent, View root_, int localFieldCount,

                                        AppCompatTextView titleText,
                                        View separator,
                                        AppCompatTextView errorText,
                                        TextInputEditText passwordText,
                                        TextInputLayout textInputLayout,
                                        AppCompatTextView errorText1,
                                        AppCompatTextView helpText
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.titleText = titleText;
        this.passwordInput = passwordText;
        this.errorText = errorText1;
        this.helpText = helpText;
    }

    public abstract void setViewModel(@Nullable DiscoverViewModel viewModel);

    public abstract void setDiscoverFragment(@Nullable DeviceDiscoverSuccessFragment discoverFragment);

    public abstract void setRemoteDevice(@Nullable RemoteDevice remoteDevice);

    @NonNull
    public static WifiPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToParent false, so the caller must add the root view
        // to a dialog or container itself. It uses the default binding component, and the cast
        // relies on the layout producing a subclass of this binding.
        return (WifiPasswordDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_wifi_password_layout, null, false, DataBindingUtil.getDefaultComponent());
    }
}
